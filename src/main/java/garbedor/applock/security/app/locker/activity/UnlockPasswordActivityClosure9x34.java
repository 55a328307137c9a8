package garbedor.applock.security.app.locker.activity;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.common.Constant;

class UnlockPasswordActivityClosure9x34 implements Runnable {
    final UnlockPasswordCallback callback;

    UnlockPasswordActivityClosure9x34(UnlockPasswordCallback unlockPasswordCallback) {
        this.callback = unlockPasswordCallback;
    }

    public void run() {
        this.callback.owner.tvFillPinForgotConfirm.setText("");
        this.callback.owner.NumberOfFillForgotConfirm = 0;
        this.callback.owner.FillUnFillOasswordBoxAllClearForgotConfirm();
        Constant.ShowCustomToast(this.callback.owner.activity, this.callback.owner.getString(R.string.passcode_not_match));
    }
}
