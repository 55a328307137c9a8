/*
 * Lets the user set an unlock pattern by drawing it twice, on a screen styled by the chosen theme.
 * InitComponant picks the theme from the intent or from Constant, sets the background images,
 * loads the line colours and node images, and installs the drawing callback. The first drawing is
 * kept in mPassword and the second is compared with it. A match saves the pattern as a
 * comma-joined list of nodes, sets isSetSuccessFully and leaves through onBackPressed.
 * onBackPressed writes "themepatterndone" as yes or no and returns to ThemeActivity. The reset
 * button drops the first drawing so the next one starts over.
 */
package garbedor.applock.security.app.locker.firsttry;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.activity.BaseActivity;
import garbedor.applock.security.app.locker.activity.ThemeActivity;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.model.PatternTheme;
import garbedor.applock.security.app.locker.view.PatternLockView;

import java.util.ArrayList;

public class ThemeSetPatternActivity extends BaseActivity implements View.OnClickListener {


    public Activity activity;
    private PatternLockView PatternLock;
    public TextView tvPatternStatus;
    private ImageView ivPinBg, ivThemeTop;
    private TextView tvCancel, tvReset;


    /**
     * True only after a confirmed match; onBackPressed stores it as "yes" or "no".
     */
    public boolean isSetSuccessFully = false;
    /**
     * The first drawing awaiting confirmation; null means the next drawing is the first.
     */
    public PatternLockView.Password mPassword = null;
    private String ThemeName = "";
    private String SecurityQuestion = "";
    private ArrayList<PatternTheme> patternThemes;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constant.FullScreenActivity(this);
        setContentView(R.layout.activity_set_pattern);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        sharedPreferences = getSharedPreferences("Hits", MODE_PRIVATE);
        editor = sharedPreferences.edit();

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
            // Without the extra, the theme falls back to Constant.getThemeName().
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


            // "theme8" and any unknown name both use the theme7 images with the top image visible.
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

        // Only the first element of the returned list is read, in SetPatternLockData.
        patternThemes.addAll(Constant.GetPatternLockArrayLisy(ThemeName));
        SetPatternLockData();


        PatternLock.setCallBack(new PatternLockView.CallBack() {
            @Override
            public int onFinish(PatternLockView.Password password) {
                Log.e("password length", "" + password.list.size());
                if (mPassword == null) {
                    CallSetPatternStatusMessage(getString(R.string.pattern_draw_to_confirm));
                    mPassword = password;
                    isSetSuccessFully = false;
                } else {

                    // An empty second drawing is ignored and the first one is kept.
                    if (password.string.length() == 0) {
                        return 0;
                    }

                    if (mPassword.equals(password)) {
                        Constant.ShowCustomToast(activity, getString(R.string.patern_set_suc));
                        if (password.list.size() > 0) {
                            // Joins the string form of each node with commas and no trailing
                            // comma. For example, nodes 0, 4 and 8 give "0,4,8".
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < password.list.size(); i++) {
                                Log.e("Pin==>", "pattern node " + i);
                                String pin = password.list.get(i).toString();
                                if (i == password.list.size() - 1) {
                                    builder.append(pin);
                                } else {
                                    builder.append(pin);
                                    builder.append(",");
                                }
                            }

                            CallSetPatternStatusMessage(getString(R.string.patern_set_suc));
                            SharedPrefrencesData.SetPasswordPattern(Constant.SETPASSWORD_PATTERN, builder.toString());
                        }

                        // Cleared so that a later session on this view starts from a first
                        // drawing.
                        mPassword = null;
                        isSetSuccessFully = true;
                        onBackPressed();

                        return 1;
                    } else {
                        Constant.ShowCustomToast(activity, getString(R.string.pattern_dont_match));
                        CallSetPatternStatusMessage(getString(R.string.pattern_dont_match));
                        tvPatternStatus.setTextColor(ContextCompat.getColor(activity, R.color.red));
                        // On a mismatch the status turns red, then after 700 ms turns black with
                        // the confirm prompt. mPassword is kept, so only the confirmation has to
                        // be redrawn.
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
                return 0;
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
     * Shows msg both as a toast and in the status label.
     */
    public void CallSetPatternStatusMessage(String msg) {
        Constant.ShowCustomToast(activity, msg);
        tvPatternStatus.setText(msg);
    }

    /**
     * Styles the view from the first theme entry; with no entries, the view keeps its own
     * defaults.
     */
    private void SetPatternLockData() {
        if (patternThemes.size() > 0) {
            String LineColor = patternThemes.get(0).getLineColor();
            String LineCorrectColor = patternThemes.get(0).getLineCorrectColor();
            String LineErrorColor = patternThemes.get(0).getLineErrorColor();

            int Src_CorrectNode = patternThemes.get(0).getNodeCorrectSrc();
            int Src_WrongNode = patternThemes.get(0).getNodeErrorSrc();
            int Src_HightNode = patternThemes.get(0).getNodeHighlightSrc();
            int Src_Node = patternThemes.get(0).getNodeSrc();

            // When hiding the pattern is turned on, all three line colours become fully
            // transparent, so lines are not drawn but the node images still are.
            if (SharedPrefrencesData.getBoolenValueSetting(Constant.SETTING_HIDE_PATTERN)) {
                LineColor = "#00000000";
                LineCorrectColor = "#00000000";
                LineErrorColor = "#00000000";
            }

            PatternLock.MyCustomDrawablea(activity, LineColor, LineCorrectColor, LineErrorColor, Src_CorrectNode, Src_WrongNode, Src_HightNode, Src_Node);

        }
    }


    /**
     * Both branches return to ThemeActivity; they differ only in the "themepatterndone" value
     * written to the "Hits" preferences.
     */
    @Override
    public void onBackPressed() {
        if (isSetSuccessFully) {
            editor.putString("themepatterndone", "yes");
            editor.apply();
            editor.commit();
            startActivity(new Intent(activity, ThemeActivity.class));
            finish();
        } else {
            editor.putString("themepatterndone", "no");
            editor.apply();
            editor.commit();
            startActivity(new Intent(activity, ThemeActivity.class));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvCancel) {
            onBackPressed();
        } else if (id == R.id.tvReset) {
            // The status label is left unchanged; only the stored first drawing is dropped.
            mPassword = null;
            Constant.ShowCustomToast(activity, getString(R.string.patter_reset_suc));
        }
    }
}
