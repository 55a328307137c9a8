/*
 * Entry screen that branches on whether lock setup is finished. Until the stored setup flag reads
 * "Done", it offers PIN and pattern setup; after that it shows only a start button. The state is
 * re-read in onResume, so coming back here after setup shows the right buttons. The start button
 * goes to Home when the top-app flag is "Done", and otherwise to the permission screen tagged as
 * coming from "TopApplication".
 */
package garbedor.applock.security.app.locker.Splash.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.activity.HomeActivity;
import garbedor.applock.security.app.locker.activity.PermissionActivity;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.firsttry.FirstSetPasswordActivity;
import garbedor.applock.security.app.locker.firsttry.FirstSetPatternActivity;

public class Sec_Start_Activity extends AppCompatActivity implements View.OnClickListener {

    /* true while the Home FB interstitial is still owed (read and cleared by HomeActivity) */
    public static boolean firstfb = true;

    View sec_pin_btn;
    View sec_pattern_btn;
    View sec_start_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_sec__start);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_SECURE keeps this window out of screenshots and the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        bind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showState();
    }

    private void bind() {
        sec_pin_btn = findViewById(R.id.sec_pin_btn);
        sec_pattern_btn = findViewById(R.id.sec_pattern_btn);
        sec_start_btn = findViewById(R.id.sec_start_btn);
        sec_pin_btn.setOnClickListener(this);
        sec_pattern_btn.setOnClickListener(this);
        sec_start_btn.setOnClickListener(this);
    }

    private boolean isSetupDone() {
        // The match on "Done" ignores case, and a missing or different value counts as not done.
        return "Done".equalsIgnoreCase(SharedPrefrencesData.getPasswordDone(Constant.SETPASSWORD_DONE));
    }

    private void showState() {
        if (isSetupDone()) {
            sec_pin_btn.setVisibility(View.GONE);
            sec_pattern_btn.setVisibility(View.GONE);
            sec_start_btn.setVisibility(View.VISIBLE);
        } else {
            sec_pin_btn.setVisibility(View.VISIBLE);
            sec_pattern_btn.setVisibility(View.VISIBLE);
            sec_start_btn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sec_pin_btn:
                // Only the PIN branch writes LOCK_TYPE here; the pattern branch below does not.
                SharedPrefrencesData.SetPasswordType(Constant.LOCK_TYPE, getString(R.string.password_type_pin_lock));
                startActivity(new Intent(Sec_Start_Activity.this, FirstSetPasswordActivity.class));
                // Each branch finishes this screen, so Back from the next screen does not return
                // here.
                finish();
                break;
            case R.id.sec_pattern_btn:
                startActivity(new Intent(Sec_Start_Activity.this, FirstSetPatternActivity.class));
                finish();
                break;
            case R.id.sec_start_btn:
                if ("Done".equalsIgnoreCase(SharedPrefrencesData.getStringName(Constant.IS_CLICK_TOP_APP))) {
                    startActivity(new Intent(Sec_Start_Activity.this, HomeActivity.class));
                } else {
                    Intent in = new Intent(Sec_Start_Activity.this, PermissionActivity.class);
                    in.putExtra(Constant.INTENT_CHECk_FROM, "TopApplication");
                    startActivity(in);
                }
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity, so Back leaves the app instead of going to an earlier screen.
        finishAffinity();
    }
}
