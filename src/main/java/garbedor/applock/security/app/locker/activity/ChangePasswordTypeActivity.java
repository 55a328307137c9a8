/*
 * Screen for choosing between PIN and pattern lock. Picking an option opens the matching
 * passchange screen and finishes this one. Each time the screen resumes, it checks completion
 * flags in the "Hits" preferences, clears each flag it finds, and records the new lock type. It
 * then marks the currently stored type as selected.
 */
package garbedor.applock.security.app.locker.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.firsttry.passchangeSetPasswordActivity;
import garbedor.applock.security.app.locker.firsttry.passchangeSetPatternActivity;

public class ChangePasswordTypeActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvPinLock;
    private TextView tvPatternLock;
    private SharedPreferences sharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_type);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The "Hits" file holds the one-shot completion flags checked in CheckChangeDone.
        sharedPreferences = getSharedPreferences("Hits", MODE_PRIVATE);
        InitTollBar();
        InitComponant();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CheckChangeDone();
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
        tvTitle.setText(getString(R.string.change_password_type));
    }

    private void InitComponant() {
        tvPinLock = findViewById(R.id.tvPinLock);
        tvPatternLock = findViewById(R.id.tvPatternLock);
        tvPinLock.setOnClickListener(this);
        tvPatternLock.setOnClickListener(this);
    }

    /* the passchange screens write these flags when the new PIN / pattern is confirmed */
    private void CheckChangeDone() {
        if ("done".equals(sharedPreferences.getString("passchangetypepin", ""))) {
            // The flag is cleared before the change is applied, so a later resume does not apply
            // it again.
            sharedPreferences.edit().putString("passchangetypepin", "").apply();
            SharedPrefrencesData.SetPasswordType(Constant.LOCK_TYPE, getString(R.string.password_type_pin_lock));
        }
        if ("done".equals(sharedPreferences.getString("passchangetypepattern", ""))) {
            sharedPreferences.edit().putString("passchangetypepattern", "").apply();
            String pattern = getString(R.string.password_type_pattern_lock);
            // The pattern-lock string is passed as both arguments of SetAllPasswordSet before the
            // type is saved.
            SharedPrefrencesData.SetAllPasswordSet(pattern, pattern);
            SharedPrefrencesData.SetPasswordType(Constant.LOCK_TYPE, pattern);
        }
        // If both flags were set, the pattern branch runs last, so the stored type ends up as
        // pattern.
        String LockType = SharedPrefrencesData.getPasswordType(Constant.LOCK_TYPE);
        // Selection follows the stored type, compared without regard to case; an unknown or empty
        // type leaves neither option selected.
        tvPinLock.setSelected(getString(R.string.password_type_pin_lock).equalsIgnoreCase(LockType));
        tvPatternLock.setSelected(getString(R.string.password_type_pattern_lock).equalsIgnoreCase(LockType));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvPinLock:
                String question = SharedPrefrencesData.getStringName(Constant.SEQURITY_QUESTION);
                if (TextUtils.isEmpty(question)) {
                    // When no security question is saved, this screen's name is passed instead, so
                    // the extra is never empty.
                    question = "ChangePasswordTypeActivity";
                }
                Intent intent = new Intent(this, passchangeSetPasswordActivity.class);
                intent.putExtra("SecurityQuestion", question);
                startActivity(intent);
                finish();
                break;
            case R.id.tvPatternLock:
                startActivity(new Intent(this, passchangeSetPatternActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back starts Settings again instead of popping the stack, because Settings finishes
        // itself when it opens this screen.
        startActivity(new Intent(this, SettingActivity.class));
        finish();
    }
}
