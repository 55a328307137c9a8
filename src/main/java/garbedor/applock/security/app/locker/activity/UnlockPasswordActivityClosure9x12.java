package garbedor.applock.security.app.locker.activity;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.common.Constant;

class UnlockPasswordActivityClosure9x12 implements Runnable {
    final UnlockPasswordCallback callback;

    UnlockPasswordActivityClosure9x12(UnlockPasswordCallback unlockPasswordCallback) {
        this.callback = unlockPasswordCallback;
    }

    public void run() {
        this.callback.owner.tvFillPin.setText("");
        this.callback.owner.NumberOfFill = 0;
        this.callback.owner.FillUnFillOasswordBoxAllClear();
        Constant.ShowCustomToast(this.callback.owner.activity, this.callback.owner.getString(R.string.passcode_not_match));

        Constant.StartCameraService(this.callback.owner.activity);
    }
}
