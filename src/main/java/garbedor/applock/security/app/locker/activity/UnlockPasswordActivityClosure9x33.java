package garbedor.applock.security.app.locker.activity;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.common.Constant;

class UnlockPasswordActivityClosure9x33 implements Runnable {
    final UnlockPasswordCallback callback;

    UnlockPasswordActivityClosure9x33(UnlockPasswordCallback unlockPasswordCallback) {
        this.callback = unlockPasswordCallback;
    }

    public void run() {
        Constant.ShowCustomToast(this.callback.owner.activity, this.callback.owner.getString(R.string.forgot_pin_suc));

        this.callback.owner.onBackPressed();
    }
}
