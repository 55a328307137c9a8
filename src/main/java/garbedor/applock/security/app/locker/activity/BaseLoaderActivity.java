package garbedor.applock.security.app.locker.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

/* Base of the screens that show a "please wait" dialog; the dialog is static so that
   AsyncTasks, other screens and InstallAppDialogService (a Service) can show and hide it */
public abstract class BaseLoaderActivity extends BaseActivity {
    private static ProgressDialog progressDialog;

    public static void ShowProgressDialog(Context context, String message) {
        hideProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        if (!(context instanceof Activity) && progressDialog.getWindow() != null) {
            // No Activity window to attach to (e.g. a Service): show it as an overlay
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                progressDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                progressDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
            }
        }
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
