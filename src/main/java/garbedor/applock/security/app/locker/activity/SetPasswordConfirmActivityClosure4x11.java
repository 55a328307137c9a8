package garbedor.applock.security.app.locker.activity;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.common.Constant;

class SetPasswordConfirmActivityClosure4x11 implements Runnable {
    final SetPasswordConfirmActivity host;

    SetPasswordConfirmActivityClosure4x11(SetPasswordConfirmActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.tvFillPin.setText("");

        host.NumberOfFill = 0;
        host.FillUnFillOasswordBoxAllClear();
        Constant.ShowCustomToast(host.activity,
                host.getString(R.string.passcode_not_match));
    }
}
