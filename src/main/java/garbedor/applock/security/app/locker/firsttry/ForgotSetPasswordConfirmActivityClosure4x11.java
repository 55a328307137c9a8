package garbedor.applock.security.app.locker.firsttry;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.common.Constant;

class ForgotSetPasswordConfirmActivityClosure4x11 implements Runnable {
    final forgotSetPasswordConfirmActivity$4 parent;

    ForgotSetPasswordConfirmActivityClosure4x11(final forgotSetPasswordConfirmActivity$4 outer) {
        this.parent = outer;
    }

    @Override
    public void run() {
        this.parent.owner.tvFillPin.setText("");
        this.parent.owner.NumberOfFill = 0;
        this.parent.owner.FillUnFillOasswordBoxAllClear();
        Constant.ShowCustomToast(this.parent.owner.activity, this.parent.owner.getString(R.string.passcode_not_match));
    }
}
