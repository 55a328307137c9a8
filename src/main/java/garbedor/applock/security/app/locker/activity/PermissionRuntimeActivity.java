/*
 * Asks for storage read, storage write and camera permissions through Dexter and reports the
 * outcome to the caller as RESULT_OK or RESULT_CANCELED, finishing itself in every case. When all
 * three permissions are already held, it returns RESULT_OK at once without asking.
 */
package garbedor.applock.security.app.locker.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.common.Constant;

import java.util.List;

public class PermissionRuntimeActivity extends BaseActivity {
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    private Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        if (AllGranted()) {
            setResult(RESULT_OK);
            finish();
            // Returning here stops the Dexter request below from starting after finish.
            return;
        }
        // This shared static flag is set just before the system permission dialog appears and is
        // not reset in this class.
        Constant.LockScreenShowPermission = true;
        Dexter.withActivity(activity)
                .withPermissions(PERMISSIONS)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            setResult(RESULT_OK);
                        } else {
                            setResult(RESULT_CANCELED);
                            // Denying any single permission counts as failure, and a toast is
                            // shown before the screen finishes.
                            Constant.ShowCustomToast(activity, getString(R.string.enable_permission_setting));
                        }
                        finish();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // The request goes straight to the system dialog without showing any
                        // rationale first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    private boolean AllGranted() {
        for (String permission : PERMISSIONS) {
            // The loop stops at the first permission that is not granted.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
