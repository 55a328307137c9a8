/*
 * Records a new unlock pattern by having the user draw it twice on a themed PatternLockView. Setup
 * picks background images from the ThemeName extra or the saved theme, applies that theme's
 * pattern styling and registers the draw callback. The first drawing is held in mPassword, and the
 * next non-empty drawing is compared with it. A match saves the node list as a comma-separated
 * string and leaves for the settings screen. A mismatch keeps the first drawing so the user can
 * retry against it. Reset clears the held drawing, so the next one counts as a first attempt
 * again.
 */
package garbedor.applock.security.app.locker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.model.PatternTheme;
import garbedor.applock.security.app.locker.view.PatternLockView;

import java.util.ArrayList;

public class SetPatternActivity extends BaseActivity implements View.OnClickListener {
    public TextView tvPatternStatus;
    public Activity activity;
    /**
     * Set true only after a matching second drawing; set back to false on a first drawing and on a
     * mismatch.
     */
    public boolean isSetSuccessFully = false;
    /**
     * First drawing, kept between callbacks; null means the next drawing is treated as the first
     * attempt.
     */
    public PatternLockView.Password mPassword = null;
    private PatternLockView PatternLock;
    private ImageView ivPinBg;
    private ImageView ivThemeTop;
    private String ThemeName = "";
    private String SecurityQuestion = "";
    private TextView tvCancel;
    private TextView tvReset;
    private ArrayList<PatternTheme> patternThemes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constant.FullScreenActivity(this);
        setContentView(R.layout.activity_set_pattern);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = this;
        InitTollBar();
        InitComponant();

    }

    private void InitTollBar() {

    }

    private void InitComponant() {
        patternThemes = new ArrayList<>();
        PatternLock = findViewById(R.id.PatternLock);
        tvPatternStatus = findViewById(R.id.tvPatternStatus);
        ivPinBg = findViewById(R.id.ivPinBg);
        ivThemeTop = findViewById(R.id.ivThemeTop);
        tvCancel = findViewById(R.id.tvCancel);
        tvReset = findViewById(R.id.tvReset);
        tvCancel.setOnClickListener(this);
        tvReset.setOnClickListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra, the theme saved in settings is used instead.
            if (intent.hasExtra("ThemeName")) {
                ThemeName = intent.getStringExtra("ThemeName");
                Log.e("ThemeSelectedTmp==>", ThemeName);
            } else {
                Log.e("ThemeSelectedTmp==>", "Null Key");
                ThemeName = Constant.getThemeName();
            }
            if (intent.hasExtra("SecurityQuestion")) {
                SecurityQuestion = intent.getStringExtra("SecurityQuestion");
            }

            // Theme names are compared ignoring case. Any name not listed here, including an empty
            // one, falls to the theme7 images, the same as theme8.
            if (ThemeName.equalsIgnoreCase("theme4")) {
                ivPinBg.setImageResource(R.drawable.theme4);
                ivThemeTop.setVisibility(View.VISIBLE);
                ivThemeTop.setImageResource(R.drawable.theme4_top);
                ivThemeTop.setVisibility(View.INVISIBLE);
            } else if (ThemeName.equalsIgnoreCase("theme5")) {
                ivPinBg.setImageResource(R.drawable.theme5);
                ivThemeTop.setVisibility(View.INVISIBLE);
                ivThemeTop.setImageResource(R.drawable.theme4_top);
                ivThemeTop.setVisibility(View.INVISIBLE);
            } else if (ThemeName.equalsIgnoreCase("theme6")) {
                ivPinBg.setImageResource(R.drawable.theme6);
                ivThemeTop.setVisibility(View.VISIBLE);
                ivThemeTop.setImageResource(R.drawable.theme6_top);
                ivThemeTop.setVisibility(View.INVISIBLE);
            } else if (ThemeName.equalsIgnoreCase("theme8")) {
                ivPinBg.setImageResource(R.drawable.theme7);
                ivThemeTop.setVisibility(View.VISIBLE);
                ivThemeTop.setImageResource(R.drawable.theme7_top);
            } else {
                ivPinBg.setImageResource(R.drawable.theme7);
                ivThemeTop.setVisibility(View.VISIBLE);
                ivThemeTop.setImageResource(R.drawable.theme7_top);
            }
        } else {
            Log.e("ThemeSelectedTmp==>", "Null Intent");
        }

        // Styling list for the chosen theme; only its first entry is applied. With a null intent,
        // ThemeName is still empty at this point.
        patternThemes.addAll(Constant.GetPatternLockArrayLisy(ThemeName));

        SetPatternLockData();

        PatternLock.setCallBack(new PatternLockView.CallBack() {
            @Override
            public int onFinish(PatternLockView.Password password) {
                Log.e("password length", password.list.size() + "");
                if (mPassword == null) {
                    CallSetPatternStatusMessage(getString(R.string.pattern_draw_to_confirm));
                    mPassword = password;
                    isSetSuccessFully = false;
                    return 0;
                } else if (password.string.length() == 0) {
                    return 0;
                } else if (mPassword.equals(password)) {
                    Constant.ShowCustomToast(activity, getString(R.string.patern_set_suc));
                    if (password.list.size() > 0) {
                        // Joins node values with commas and no trailing comma. For example, three
                        // nodes whose toString gives 1, 5 and 9 are stored as "1,5,9" under
                        // SETPASSWORD_PATTERN.
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < password.list.size(); i++) {
                            Log.e("Pin==>", "pattern node " + i);
                            String mPin = password.list.get(i).toString();
                            if (i == password.list.size() - 1) {
                                stringBuilder.append(mPin);
                            } else {
                                stringBuilder.append(mPin).append(",");
                            }
                        }
                        CallSetPatternStatusMessage(getString(R.string.patern_set_suc));
                        SharedPrefrencesData.SetPasswordPattern(Constant.SETPASSWORD_PATTERN, stringBuilder.toString());

                    }
                    // The held drawing is cleared and the flag set before onBackPressed, which
                    // opens settings and finishes this screen.
                    mPassword = null;
                    isSetSuccessFully = true;
                    onBackPressed();
                    return 1;
                } else {
                    Constant.ShowCustomToast(activity, getString(R.string.pattern_dont_match));
                    CallSetPatternStatusMessage(getString(R.string.pattern_dont_match));
                    tvPatternStatus.setTextColor(ContextCompat.getColor(activity, R.color.red));
                    // After 700 ms the label turns back to black and shows the confirm prompt
                    // again. mPassword is kept, so the next drawing is checked against the same
                    // first one.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            tvPatternStatus.setTextColor(ContextCompat.getColor(activity, R.color.black));
                            CallSetPatternStatusMessage(getString(R.string.pattern_draw_to_confirm));
                        }
                    }, 700);
                    isSetSuccessFully = false;
                    return 2;
                }
            }
        });
        PatternLock.setOnNodeTouchListener(new PatternLockView.OnNodeTouchListener() {
            @Override
            public void onNodeTouched(int nodeId) {
                Log.e("node", "node touched");
            }
        });
    }

    /**
     * Every status message is shown both as a toast and in the status label.
     */
    public void CallSetPatternStatusMessage(String mMessage) {
        Constant.ShowCustomToast(activity, mMessage);
        tvPatternStatus.setText(mMessage);
    }

    /**
     * Styling is applied only when the theme list has an entry; otherwise no styling call is made.
     */
    private void SetPatternLockData() {
        if (patternThemes.size() > 0) {
            String mlineColor = patternThemes.get(0).getLineColor();
            String mlineCorrectColor = patternThemes.get(0).getLineCorrectColor();
            String mlineErrorColor = patternThemes.get(0).getLineErrorColor();
            int mNodeCorrectSrc = patternThemes.get(0).getNodeCorrectSrc();
            int mNodeErrorSrc = patternThemes.get(0).getNodeErrorSrc();
            int mNodeHighlightSrc = patternThemes.get(0).getNodeHighlightSrc();
            int mNodeSrc = patternThemes.get(0).getNodeSrc();

            // With the hide-pattern setting on, all three line colours become fully transparent
            // ARGB, so the drawn path does not show. The node images are still passed on
            // unchanged.
            if (SharedPrefrencesData.getBoolenValueSetting(Constant.SETTING_HIDE_PATTERN)) {
                mlineColor = "#00000000";
                mlineCorrectColor = "#00000000";
                mlineErrorColor = "#00000000";
            }
            PatternLock.MyCustomDrawablea(activity, mlineColor, mlineCorrectColor, mlineErrorColor, mNodeCorrectSrc, mNodeErrorSrc, mNodeHighlightSrc, mNodeSrc);
        }
    }

    @Override
    public void onBackPressed() {
        if (isSetSuccessFully) {
            startActivity(new Intent(this, SettingActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, SettingActivity.class));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                onBackPressed();
                break;
            case R.id.tvReset:
                // Drops the held first drawing so the next one is treated as a new first attempt.
                // isSetSuccessFully is left unchanged.
                mPassword = null;
                Constant.ShowCustomToast(activity, getString(R.string.patter_reset_suc));
                break;
        }
    }
}
