/*
 * Gates entry to First_Start_Activity on storage read and write permission, requested through
 * Dexter when the button is pressed. A full grant is remembered as "myper" in the "permissiondone"
 * preferences. Later launches therefore forward straight away in onCreate without showing the
 * button.
 */
package garbedor.applock.security.app.locker.Splash.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import garbedor.applock.security.app.locker.R;

import java.util.List;

public class Permissions_Activity extends AppCompatActivity {
    SharedPreferences.Editor editor;
    Button permission_done_btn;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_permissions);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        preferences = getApplicationContext().getSharedPreferences("permissiondone", MODE_PRIVATE);
        editor = preferences.edit();
        // Permission was already granted earlier, so the screen forwards at once and finishes to
        // stay out of the back stack.
        if (preferences.getBoolean("myper", false)) {
            startActivity(new Intent(Permissions_Activity.this, First_Start_Activity.class));
            finish();
        } else {
            permission_done_btn = (Button) findViewById(R.id.permission_done_btn);
            permission_done_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both permissions are requested together; the listener runs after the user
                    // answers.
                    Dexter.withActivity(Permissions_Activity.this)
                            .withPermissions(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // A partial grant counts as refusal; the flag stays false and the user
                            // can press the button again.
                            if (report.areAllPermissionsGranted()) {
                                // commit writes synchronously, so the flag is stored before the
                                // next screen starts.
                                editor = editor.putBoolean("myper", true);
                                editor.commit();
                                editor.apply();
                                // NO_HISTORY keeps First_Start_Activity out of the back stack once
                                // the user leaves it.
                                startActivity(new Intent(Permissions_Activity.this, First_Start_Activity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
                                finish();
                            } else {

                                Toast.makeText(Permissions_Activity.this, "Please Give permission to access This App", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Goes straight on to the system prompt without showing an explanation
                            // first.
                            token.continuePermissionRequest();

                        }
                    }).check();
                }
            });
        }
    }

    /**
     * Back is ignored, so this screen can only be left by granting the permissions.
     */
    @Override
    public void onBackPressed() {

    }
}
