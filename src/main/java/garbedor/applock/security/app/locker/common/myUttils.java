package garbedor.applock.security.app.locker.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class myUttils {

    /* Opens the soft keyboard for the view that has the focus once the caller has finished
       (callers pass the tapped icon and request focus on their EditText right after) */
    public static void showKeyBoard(final View view, final Activity activity) {
        view.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    View focus = activity.getCurrentFocus();
                    imm.showSoftInput(focus != null ? focus : view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    public static void hideKeyBoard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
