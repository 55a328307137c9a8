package garbedor.applock.security.app.locker.firsttry;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.common.Constant;

// Clears the entered PIN and reports that the passcodes did not match.
class FirstSetPasswordConfirmActivityClosure4x11 implements Runnable {

    final FirstSetPasswordConfirmActivity owner;

    FirstSetPasswordConfirmActivityClosure4x11(FirstSetPasswordConfirmActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.tvFillPin.setText("");
        this.owner.NumberOfFill = 0;
        this.owner.FillUnFillOasswordBoxAllClear();
        Constant.ShowCustomToast(this.owner.activity, this.owner.getString(R.string.passcode_not_match));
    }
}
