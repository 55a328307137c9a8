package garbedor.applock.security.app.locker.firsttry;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.common.Constant;

class PasschangeSetPasswordConfirmActivityClosure4x11 implements Runnable {
    final passchangeSetPasswordConfirmActivity$4 parent;

    PasschangeSetPasswordConfirmActivityClosure4x11(final passchangeSetPasswordConfirmActivity$4 outer) {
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
