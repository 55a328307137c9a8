/*
 * Lets a first-time user draw an unlock pattern twice and, when both draws match, saves it and
 * hands off to the security question screen. InitComponant picks background images from a theme
 * name, styles the PatternLockView from the first theme entry, and registers the draw callback.
 * The callback keeps the first draw in mPassword and compares the second draw with it. A match
 * stores the node sequence, sets isSetSuccessFully and calls onBackPressed, which records the lock
 * type and theme and starts FirstSecurityQuestionActivity with the caller tag that selects its
 * first-run branch. Without a match, back and Cancel return to Sec_Start_Activity.
 */
package garbedor.applock.security.app.locker.firsttry;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.Splash.Activity.Sec_Start_Activity;
import garbedor.applock.security.app.locker.activity.BaseActivity;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.model.PatternTheme;

public class FirstSetPatternActivity extends BaseActivity implements View.OnClickListener {
    public android.app.Activity activity;

    private android.widget.ImageView ivThemeTop;
    private android.widget.TextView tvCancel, tvReset;
    private android.widget.ImageView ivPinBg;
    private garbedor.applock.security.app.locker.view.PatternLockView PatternLock;
    public android.widget.TextView tvPatternStatus;
    /**
     * Read by onBackPressed to choose between finishing setup and leaving for the start screen. It
     * is set true only after a matching second draw.
     */
    public boolean isSetSuccessFully = false;
    private java.util.ArrayList<PatternTheme> patternThemes;
    /**
     * First draw awaiting confirmation; null means the next finished draw is treated as a first
     * draw.
     */
    public garbedor.applock.security.app.locker.view.PatternLockView.Password mPassword = null;
    /**
     * ThemeName stays empty when the Intent is null. In that case no background is chosen and the
     * empty name goes to GetPatternLockArrayLisy.
     */
    private java.lang.String ThemeName = "", SecurityQuestion = "";

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constant.FullScreenActivity(FirstSetPatternActivity.this);
        setContentView(R.layout.activity_set_pattern);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = this;
        InitTollBar();
        InitComponant();
    }

    private void InitTollBar() {

    }

    private void InitComponant() {
        patternThemes = new java.util.ArrayList<>();
        PatternLock = (garbedor.applock.security.app.locker.view.PatternLockView) findViewById(R.id.PatternLock);
        tvPatternStatus = (android.widget.TextView) findViewById(R.id.tvPatternStatus);
        ivPinBg = (android.widget.ImageView) findViewById(R.id.ivPinBg);
        ivThemeTop = (android.widget.ImageView) findViewById(R.id.ivThemeTop);
        tvCancel = (android.widget.TextView) findViewById(R.id.tvCancel);
        tvReset = (android.widget.TextView) findViewById(R.id.tvReset);
        tvCancel.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        android.content.Intent mIntent = getIntent();
        if (mIntent != null) {
            // A missing ThemeName extra falls back to Constant.getThemeName().
            if (mIntent.hasExtra("ThemeName")) {
                ThemeName = mIntent.getStringExtra("ThemeName");
                android.util.Log.e("ThemeSelectedTmp==>", ThemeName);
            } else {
                android.util.Log.e("ThemeSelectedTmp==>", "Null Key");
                ThemeName = Constant.getThemeName();
            }
            if (mIntent.hasExtra("SecurityQuestion")) {
                SecurityQuestion = mIntent.getStringExtra("SecurityQuestion");
            }

            // Theme names are matched ignoring case. theme4, theme5 and theme6 set their own
            // background and end with the top image invisible, while theme8 and any unknown name
            // use the theme7 background with its top image shown.
            if (ThemeName.equalsIgnoreCase("theme4")) {
                ivPinBg.setImageResource(R.drawable.theme4);
                ivThemeTop.setVisibility(android.view.View.VISIBLE);
                ivThemeTop.setImageResource(R.drawable.theme4_top);
                ivThemeTop.setVisibility(android.view.View.INVISIBLE);
            } else if (ThemeName.equalsIgnoreCase("theme5")) {
                ivPinBg.setImageResource(R.drawable.theme5);
                ivThemeTop.setVisibility(android.view.View.INVISIBLE);
                ivThemeTop.setImageResource(R.drawable.theme4_top);
                ivThemeTop.setVisibility(android.view.View.INVISIBLE);
            } else if (ThemeName.equalsIgnoreCase("theme6")) {
                ivPinBg.setImageResource(R.drawable.theme6);
                ivThemeTop.setVisibility(android.view.View.VISIBLE);
                ivThemeTop.setImageResource(R.drawable.theme6_top);
                ivThemeTop.setVisibility(android.view.View.INVISIBLE);
            } else if (ThemeName.equalsIgnoreCase("theme8")) {
                ivPinBg.setImageResource(R.drawable.theme7);
                ivThemeTop.setVisibility(android.view.View.VISIBLE);
                ivThemeTop.setImageResource(R.drawable.theme7_top);
            } else {
                ivPinBg.setImageResource(R.drawable.theme7);
                ivThemeTop.setVisibility(android.view.View.VISIBLE);
                ivThemeTop.setImageResource(R.drawable.theme7_top);
            }

        } else {
            android.util.Log.e("ThemeSelectedTmp==>", "Null Intent");
        }
        // SetPatternLockData uses only the first returned theme, and styles nothing if the list is
        // empty.
        patternThemes.addAll(Constant.GetPatternLockArrayLisy(ThemeName));
        SetPatternLockData();
        PatternLock.setCallBack(new garbedor.applock.security.app.locker.view.PatternLockView.CallBack() {
            @Override
            public int onFinish(garbedor.applock.security.app.locker.view.PatternLockView.Password password) {
                android.util.Log.e("password length", "" + password.list.size());

                // First draw: keep it and prompt for confirmation; the callback returns 0.
                if (mPassword == null) {
                    CallSetPatternStatusMessage(getString(R.string.pattern_draw_to_confirm));
                    FirstSetPatternActivity.this.mPassword = password;
                    isSetSuccessFully = false;
                } else {
                    // An empty second draw is ignored, and the stored first draw is kept.
                    if (password.string.length() == 0) {
                        return 0;
                    }
                    if (mPassword.equals(password)) {
                        Constant.ShowCustomToast(activity, getString(R.string.patern_set_suc));

                        // Joins each node's toString with commas and no trailing comma, so nodes
                        // printing as 3, 5 and 7 give "3,5,7". An empty list skips saving.
                        if (password.list.size() > 0) {
                            StringBuilder PinBuilder = new StringBuilder();

                            for (int i = 0; i < password.list.size(); i++) {
                                android.util.Log.e("Pin==>", "pattern node " + i);
                                String value = password.list.get(i).toString();
                                if (i == password.list.size() - 1) {
                                    PinBuilder.append(value);
                                } else {
                                    PinBuilder.append(value).append(",");
                                }
                            }
                            CallSetPatternStatusMessage(getString(R.string.patern_set_suc));
                            SharedPrefrencesData.SetPasswordPattern(Constant.SETPASSWORD_PATTERN, PinBuilder.toString());
                        }

                        // Clearing mPassword before leaving means any further draw starts over.
                        FirstSetPatternActivity.this.mPassword = null;

                        isSetSuccessFully = true;
                        // isSetSuccessFully is already true here, so onBackPressed takes the
                        // finish-setup branch; 1 is returned to the view for a match.
                        onBackPressed();
                        return 1;
                    } else {
                        Constant.ShowCustomToast(activity, getString(R.string.pattern_dont_match));
                        CallSetPatternStatusMessage(getString(R.string.pattern_dont_match));
                        // On a mismatch the status turns red, and after 700 ms it returns to black
                        // with the confirm prompt. The first draw stays stored, so the user only
                        // redraws the confirmation, and 2 is returned.
                        tvPatternStatus.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.red));
                        android.os.Handler mHandler = new android.os.Handler();
                        mHandler.postDelayed(new java.lang.Runnable() {

                            @Override
                            public void run() {
                                tvPatternStatus.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.black));
                                CallSetPatternStatusMessage(getString(R.string.pattern_draw_to_confirm));
                            }
                        }, 700);
                        isSetSuccessFully = false;
                        return 2;
                    }
                }
                return 0;
            }
        });
        PatternLock.setOnNodeTouchListener(new garbedor.applock.security.app.locker.view.PatternLockView.OnNodeTouchListener() {
            @Override
            public void onNodeTouched(int nodeId) {
                Log.e("node", "node touched");
            }
        });

    }

    /**
     * Shows the message both as a toast and in the status line.
     */
    public void CallSetPatternStatusMessage(String msg) {
        Constant.ShowCustomToast(activity, msg);
        tvPatternStatus.setText(msg);
    }

    private void SetPatternLockData() {
        if (patternThemes.size() > 0) {
            java.lang.String LineNormalColor = patternThemes.get(0).getLineColor(), LineCorrectColor = patternThemes.get(0).getLineCorrectColor(), LineErrorColor = patternThemes.get(0).getLineErrorColor();
            int nodeCorrectSrc = patternThemes.get(0).getNodeCorrectSrc(), nodeErrorSrc = patternThemes.get(0).getNodeErrorSrc(), nodeHighlightSrc = patternThemes.get(0).getNodeHighlightSrc(), nodeSrc = patternThemes.get(0).getNodeSrc();
            // With the hide-pattern setting on, all three line colors become #00000000, which has
            // zero alpha in Android's #AARRGGBB form, so no trail shows while the nodes keep their
            // images.
            if (SharedPrefrencesData.getBoolenValueSetting(Constant.SETTING_HIDE_PATTERN)) {
                LineNormalColor = "#00000000";
                LineCorrectColor = "#00000000";
                LineErrorColor = "#00000000";
            }

            PatternLock.MyCustomDrawablea(activity,
                    LineNormalColor,
                    LineCorrectColor, LineErrorColor,
                    nodeCorrectSrc,
                    nodeErrorSrc, nodeHighlightSrc, nodeSrc);
        }
    }

    @Override
    public void onBackPressed() {
        // Success path: records Pattern Lock as the lock type and forces theme8. It then opens the
        // security question screen with the first-run caller tag and finishes this activity and
        // those below it with the same affinity.
        if (isSetSuccessFully) {
            SharedPrefrencesData.SetAllPasswordSet("Pattern Lock", "Pattern Lock");
            SharedPrefrencesData.SetPasswordType(Constant.LOCK_TYPE, "Pattern Lock");
            SharedPrefrencesData.SetThemName(Constant.THEME_NAME, "theme8");
            Intent mIntent = new Intent(activity, FirstSecurityQuestionActivity.class);
            mIntent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
            startActivity(mIntent);

            androidx.core.app.ActivityCompat.finishAffinity(this);
        } else {
            startActivity(new Intent(this, Sec_Start_Activity.class));
            finish();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                onBackPressed();
                break;

            case R.id.tvReset:
                // Dropping the first draw makes the next draw the new first draw.
                mPassword = null;
                Constant.ShowCustomToast(activity, getString(R.string.patter_reset_suc));
                break;
        }
    }
}
