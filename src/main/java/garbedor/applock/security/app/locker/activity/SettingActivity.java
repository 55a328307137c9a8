/*
 * Settings screen with three switches that save the vibration, hide-pattern and fingerprint
 * choices to SharedPrefrencesData as soon as they change. Three rows lead to changing the lock
 * type, the current PIN or pattern, or the security question. Each row opens its screen and
 * finishes this one, and Back goes to Home. Navigation between these screens therefore runs
 * through explicit starts rather than through the back stack.
 */
package garbedor.applock.security.app.locker.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.firsttry.changeSecurityQuestionActivity;
import garbedor.applock.security.app.locker.firsttry.forgotSetPasswordActivity;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivBack;
    private TextView tvTitle;
    private SwitchCompat swVibrate;
    private SwitchCompat swHidePattern;
    private SwitchCompat swFingerPrint;
    private TextView llChangePasswordType;
    private TextView llChangePassword;
    private TextView llChangeSecurityQuestion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        InitTollBar();
        InitComponant();
    }

    private void InitTollBar() {
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tvTitle.setText(getString(R.string.setting));
    }

    private void InitComponant() {
        swVibrate = findViewById(R.id.swVibrate);
        swHidePattern = findViewById(R.id.swHidePattern);
        swFingerPrint = findViewById(R.id.swFingerPrint);
        llChangePasswordType = findViewById(R.id.llChangePasswordType);
        llChangePassword = findViewById(R.id.llChangePassword);
        llChangeSecurityQuestion = findViewById(R.id.llChangeSecurityQuestion);

        // Vibrate is read with getBoolenValue, while the other two switches use
        // getBoolenValueSetting; each switch writes back through the matching setter, so these
        // pairs must stay matched.
        swVibrate.setChecked(SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE));
        swHidePattern.setChecked(SharedPrefrencesData.getBoolenValueSetting(Constant.SETTING_HIDE_PATTERN));
        swFingerPrint.setChecked(SharedPrefrencesData.getBoolenValueSetting(Constant.SETTING_ENABLE_FINGER_PRINT));
        // Only the switch is hidden; the stored fingerprint flag keeps its last value.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // the unlock screen only sets up fingerprint on API 23+
            swFingerPrint.setVisibility(View.GONE);
        }

        // Listeners are attached after setChecked, so the initial values are not written back.
        swVibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once; there is no separate save step.
                SharedPrefrencesData.SetBoolenValue(Constant.SETTING_VIBRATE, isChecked);
            }
        });
        swHidePattern.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPrefrencesData.SetBoolenValueSetting(Constant.SETTING_HIDE_PATTERN, isChecked);
            }
        });
        swFingerPrint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPrefrencesData.SetBoolenValueSetting(Constant.SETTING_ENABLE_FINGER_PRINT, isChecked);
            }
        });

        llChangePasswordType.setOnClickListener(this);
        llChangePassword.setOnClickListener(this);
        llChangeSecurityQuestion.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llChangePasswordType:
                startActivity(new Intent(this, ChangePasswordTypeActivity.class));
                // Finishing here means Back from the next screen cannot return to this one;
                // ChangePasswordTypeActivity starts Settings again itself.
                finish();
                break;
            case R.id.llChangePassword:
                // This branch depends on the stored lock type: PIN opens forgotSetPasswordActivity
                // with the security question, pattern opens SetPatternActivity, and any other
                // value does nothing and leaves this screen open.
                String LockType = SharedPrefrencesData.getPasswordType(Constant.LOCK_TYPE);
                if (getString(R.string.password_type_pin_lock).equalsIgnoreCase(LockType)) {
                    String question = SharedPrefrencesData.getStringName(Constant.SEQURITY_QUESTION);
                    if (TextUtils.isEmpty(question)) {
                        // This fallback keeps the extra from being empty when no question is
                        // saved.
                        question = "SettingActivity";
                    }
                    Intent intent = new Intent(this, forgotSetPasswordActivity.class);
                    intent.putExtra("SecurityQuestion", question);
                    startActivity(intent);
                    finish();
                } else if (getString(R.string.password_type_pattern_lock).equalsIgnoreCase(LockType)) {
                    startActivity(new Intent(this, SetPatternActivity.class));
                    finish();
                }
                break;
            case R.id.llChangeSecurityQuestion:
                Intent intent = new Intent(this, changeSecurityQuestionActivity.class);
                // The extra tags the request as coming from Settings.
                intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SettingActivity");
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always starts Home and finishes this screen, wherever Settings was opened from.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
