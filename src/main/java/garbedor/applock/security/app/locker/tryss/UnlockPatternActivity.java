/*
 * Shows a full-screen pattern check for the locked package named in the launching intent, with
 * optional fingerprint unlock and a security-question route to set a new pattern. At startup the
 * stored pattern is parsed into mPasswordUnlock, and both pattern views get the same theme
 * drawables. A matching unlock draw or a fingerprint success records the time and package,
 * broadcasts UNLOCK_ACTION, tells CommLockInfoManager to unlock and finishes with RESULT_OK. A
 * correct security answer opens a second PatternLockView, where a pattern drawn twice alike is
 * saved and reloaded, so the unlock view accepts it at once.
 */
package garbedor.applock.security.app.locker.tryss;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.activity.BaseActivity;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.common.myUttils;
import garbedor.applock.security.app.locker.db.CommLockInfoManager;
import garbedor.applock.security.app.locker.model.PatternTheme;
import garbedor.applock.security.app.locker.utils.SpUtil;
import garbedor.applock.security.app.locker.view.FingerprintHandlerChange;
import garbedor.applock.security.app.locker.view.PatternLockView;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;

/**
 * Implements CheckFinger and registers itself with FingerprintHandlerChange, so fingerprint
 * results come back to this class; unlock and reset views share the click handler below.
 */
public class UnlockPatternActivity extends BaseActivity implements View.OnClickListener, FingerprintHandlerChange.CheckFinger {
    public Activity activity;
    public CommLockInfoManager mLockInfoManager;
    /**
     * First draw of a new pattern on the reset view; null means the next draw starts a new pair
     * rather than confirming one.
     */
    public PatternLockView.Password mPassword = null;
    /**
     * Stored pattern that unlock draws are compared with; it stays null when nothing is stored,
     * and it is cleared after a successful unlock.
     */
    public PatternLockView.Password mPasswordUnlock = null;
    public String pkgName;
    public TextView tvPatternStatus;
    public TextView tvPatternStatusUnlock;
    /**
     * Stored security answer, read once in CallForgotPassword and compared exactly with the
     * trimmed typed answer.
     */
    private String AnswerSharePreference = "";
    private Cipher cipher;
    private EditText edtAnswer;
    private FingerprintManager fingerprintManager;
    private ImageView ivBack;
    private ImageView ivEnableFingerPrint;
    private ImageView ivPinBg;
    private ImageView ivPinBgUnlock;
    private ImageView ivSelectDown;
    private ImageView ivThemeTop;
    private ImageView ivThemeTopUnlock;
    private KeyStore keyStore;
    private KeyguardManager keyguardManager;
    private LinearLayout llForgotPassword;
    private LinearLayout llSetPattern;
    private PatternLockView PatternLock;
    private PatternLockView PatternLockUnlock;
    private PackageManager packageManager;
    /**
     * Set true only after the second draw matches the first and the pattern is saved; any mismatch
     * or new first draw sets it back to false.
     */
    public boolean isSetSuccessFully = false;
    private String actionFrom;
    private String ThemeName = "";
    private TextView tvSequrityQuestion;
    private TextView tvSubmit;
    private TextView tvTitle;
    private String SecurityQuestion = "";
    /**
     * Only read by the log line in onActivityResult.
     */
    private int BACK_CODE = 100;
    private ArrayList<PatternTheme> patternThemes;
    /**
     * Keeps the same Password object as mPasswordUnlock, so it survives when mPasswordUnlock is
     * cleared after an unlock.
     */
    private PatternLockView.Password sDefaultPasswordUnlock = null;
    private RelativeLayout rlForgotPassword;
    /**
     * Keystore alias shared by generateKey and cipherInit, so the cipher is initialised with the
     * key that was just generated.
     */
    private String KEY_NAME = "AndroidKey";
    private TextView tvCancel;
    private TextView tvCancelUnlock;
    private TextView tvReset;
    private TextView tvResetUnlock;
    /**
     * Read from settings in FingerPerint; CheckSucOrFail ignores all fingerprint results while it
     * is false.
     */
    private boolean isEnableFingerPrint = false;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the full-screen window flags again after the content view exists.
        Constant.FullScreenActivity(this);
        setContentView(R.layout.activity_unlock_pattern);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.activity = this;
        // The toolbar is wired before InitComponant, whose set-pattern callback later calls
        // onBackPressed.
        InitTollBar();
        InitComponant();
    }

    private void InitTollBar() {
        this.ivBack = (ImageView) findViewById(R.id.ivBack);
        this.tvTitle = (TextView) findViewById(R.id.tvTitle);
        // Routes the toolbar arrow through onBackPressed, so an open forgot-password overlay
        // closes first instead of the screen.
        this.ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                UnlockPatternActivity.this.onBackPressed();
            }
        });
        this.tvTitle.setText(getString(R.string.forgot_password));
    }

    /**
     * Order matters: CallForgotPassword and CallForgotPatternSet bind views used later by the
     * theme block and onBackPressed, and CallStorePattern must run before the first unlock draw is
     * compared.
     */
    private void InitComponant() {
        this.patternThemes = new ArrayList<>();
        this.PatternLockUnlock = (PatternLockView) findViewById(R.id.PatternLockUnlock);
        this.tvPatternStatusUnlock = (TextView) findViewById(R.id.tvPatternStatusUnlock);
        this.ivPinBgUnlock = (ImageView) findViewById(R.id.ivPinBgUnlock);
        this.ivThemeTopUnlock = (ImageView) findViewById(R.id.ivThemeTopUnlock);
        this.ivEnableFingerPrint = (ImageView) findViewById(R.id.ivEnableFingerPrint);
        this.tvCancelUnlock = (TextView) findViewById(R.id.tvCancelUnlock);
        this.tvResetUnlock = (TextView) findViewById(R.id.tvResetUnlock);
        SpannableString spannableString = new SpannableString(getString(R.string.forgot_password_with_question));
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        this.tvResetUnlock.setText(spannableString);
        // The icon only shows the setting; FingerPerint still starts a scan when the device
        // supports it.
        if (SharedPrefrencesData.getBoolenValueSetting(Constant.SETTING_ENABLE_FINGER_PRINT)) {
            this.ivEnableFingerPrint.setVisibility(View.VISIBLE);
        } else {
            this.ivEnableFingerPrint.setVisibility(View.GONE);
        }
        CallForgotPassword();
        CallForgotPatternSet();
        FingerPerint();
        this.tvCancelUnlock.setOnClickListener(this);
        this.tvResetUnlock.setOnClickListener(this);
        // Loads the saved pattern into mPasswordUnlock and sDefaultPasswordUnlock.
        CallStorePattern();
        this.packageManager = getPackageManager();
        this.mLockInfoManager = new CommLockInfoManager(this.activity);
        // Package this screen unlocks; it is null if the launching intent lacks the extra, and
        // that null is then stored and broadcast.
        this.pkgName = getIntent().getStringExtra("lock_package_name");
        this.actionFrom = getIntent().getStringExtra("lock_from");
        CallSetPatternStatusMessage("Draw pattern to continues");
        // Each theme sets the same images on both pattern screens; theme4, theme5 and theme6 use
        // white text and icon tint, while theme8 and every other name use the theme7 images with
        // dark_color.
        String themeName = Constant.getThemeName();
        if (themeName.equalsIgnoreCase("theme4")) {
            this.ivPinBgUnlock.setImageResource(R.drawable.theme4);
            this.ivThemeTopUnlock.setVisibility(View.VISIBLE);
            this.ivThemeTopUnlock.setImageResource(R.drawable.theme4_top);
            this.ivThemeTopUnlock.setVisibility(View.INVISIBLE);
            this.ivPinBg.setImageResource(R.drawable.theme4);
            this.ivThemeTop.setVisibility(View.VISIBLE);
            this.ivThemeTop.setImageResource(R.drawable.theme4_top);
            this.ivThemeTop.setVisibility(View.INVISIBLE);
            this.tvResetUnlock.setTextColor(getResources().getColor(R.color.white));
            this.ivEnableFingerPrint.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
        } else if (themeName.equalsIgnoreCase("theme5")) {
            this.ivPinBgUnlock.setImageResource(R.drawable.theme5);
            this.ivThemeTopUnlock.setVisibility(View.INVISIBLE);
            this.ivThemeTopUnlock.setImageResource(R.drawable.theme4_top);
            this.ivThemeTopUnlock.setVisibility(View.INVISIBLE);
            this.ivPinBg.setImageResource(R.drawable.theme5);
            this.ivThemeTop.setVisibility(View.INVISIBLE);
            this.ivThemeTop.setImageResource(R.drawable.theme4_top);
            this.ivThemeTop.setVisibility(View.INVISIBLE);
            this.tvResetUnlock.setTextColor(getResources().getColor(R.color.white));
            this.ivEnableFingerPrint.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
        } else if (themeName.equalsIgnoreCase("theme6")) {
            this.ivPinBgUnlock.setImageResource(R.drawable.theme6);
            this.ivThemeTopUnlock.setVisibility(View.VISIBLE);
            this.ivThemeTopUnlock.setImageResource(R.drawable.theme6_top);
            this.ivThemeTopUnlock.setVisibility(View.INVISIBLE);
            this.ivPinBg.setImageResource(R.drawable.theme6);
            this.ivThemeTop.setVisibility(View.VISIBLE);
            this.ivThemeTop.setImageResource(R.drawable.theme6_top);
            this.ivThemeTop.setVisibility(View.INVISIBLE);
            this.tvResetUnlock.setTextColor(getResources().getColor(R.color.white));
            this.ivEnableFingerPrint.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
        } else if (themeName.equalsIgnoreCase("theme8")) {
            this.ivPinBgUnlock.setImageResource(R.drawable.theme7);
            this.ivThemeTopUnlock.setVisibility(View.VISIBLE);
            this.ivThemeTopUnlock.setImageResource(R.drawable.theme7_top);
            this.ivPinBg.setImageResource(R.drawable.theme7);
            this.ivThemeTop.setVisibility(View.VISIBLE);
            this.ivThemeTop.setImageResource(R.drawable.theme7_top);
            this.tvResetUnlock.setTextColor(getResources().getColor(R.color.dark_color));
            this.ivEnableFingerPrint.setColorFilter(ContextCompat.getColor(this, R.color.dark_color), PorterDuff.Mode.MULTIPLY);
        } else {
            this.ivPinBgUnlock.setImageResource(R.drawable.theme7);
            this.ivThemeTopUnlock.setVisibility(View.VISIBLE);
            this.ivThemeTopUnlock.setImageResource(R.drawable.theme7_top);
            this.ivPinBg.setImageResource(R.drawable.theme7);
            this.ivThemeTop.setVisibility(View.VISIBLE);
            this.ivThemeTop.setImageResource(R.drawable.theme7_top);
            this.tvResetUnlock.setTextColor(getResources().getColor(R.color.dark_color));
            this.ivEnableFingerPrint.setColorFilter(ContextCompat.getColor(this, R.color.dark_color), PorterDuff.Mode.MULTIPLY);
        }
        // Fills the list before SetPatternLockData reads its first entry; with an empty list both
        // views keep their default look.
        this.patternThemes.addAll(Constant.GetPatternLockArrayLisy(""));
        SetPatternLockData();
        this.PatternLockUnlock.setCallBack(new PatternLockView.CallBack() {
            // Returns 0 when no pattern is stored or the draw is empty, 1 after an unlock and 2 on
            // a mismatch.
            public int onFinish(PatternLockView.Password password) {
                Log.e("password length", "" + password.list.size());
                // An empty stored pattern leaves mPasswordUnlock null, so no draw can unlock and
                // only fingerprint or the reset route remain.
                if (UnlockPatternActivity.this.mPasswordUnlock == null || password.string.length() == 0) {
                    return 0;
                }
                // Compared with Password.equals, whose rules come from PatternLockView.
                if (UnlockPatternActivity.this.mPasswordUnlock.equals(password)) {
                    // Records when and for which package the unlock happened in SpUtil, then
                    // announces the same pair with the UNLOCK_ACTION broadcast.
                    SpUtil.getInstance().putLong("lock_curr_milliseconds", System.currentTimeMillis());
                    SpUtil.getInstance().putString("last_load_package_name", UnlockPatternActivity.this.pkgName);
                    Intent intent = new Intent("UNLOCK_ACTION");
                    intent.putExtra("LOCK_SERVICE_LASTTIME", System.currentTimeMillis());
                    intent.putExtra("LOCK_SERVICE_LASTAPP", UnlockPatternActivity.this.pkgName);
                    UnlockPatternActivity.this.sendBroadcast(intent);
                    UnlockPatternActivity.this.mLockInfoManager.unlockCommApplication(UnlockPatternActivity.this.pkgName);
                    UnlockPatternActivity.this.setResult(RESULT_OK);
                    UnlockPatternActivity.this.finish();
                    // Cleared after finish(), so any draw arriving before the activity closes
                    // returns 0 instead of unlocking again.
                    UnlockPatternActivity.this.mPasswordUnlock = null;
                    return 1;
                }
                // Every mismatched draw calls Constant.StartCameraService before the error message
                // is shown.
                Constant.StartCameraService(UnlockPatternActivity.this.activity);
                UnlockPatternActivity.this.CallSetPatternStatusMessage(UnlockPatternActivity.this.getString(R.string.pattern_dont_match));
                UnlockPatternActivity.this.tvPatternStatusUnlock.setTextColor(ContextCompat.getColor(UnlockPatternActivity.this.activity, R.color.red));
                // After 700 ms the status returns to black with the confirm prompt, so the red
                // error is shown only briefly.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        UnlockPatternActivity.this.tvPatternStatusUnlock.setTextColor(ContextCompat.getColor(UnlockPatternActivity.this.activity, R.color.black));
                        UnlockPatternActivity.this.CallSetPatternStatusMessage(UnlockPatternActivity.this.getString(R.string.pattern_draw_to_confirm));
                    }
                }, 700);
                return 2;
            }
        });
        this.PatternLockUnlock.setOnNodeTouchListener(new PatternLockView.OnNodeTouchListener() {
            public void onNodeTouched(int nodeId) {
                Log.e("node", "node touched");
            }
        });
        this.PatternLock.setCallBack(new PatternLockView.CallBack() {
            // Two-step setup: the first draw is kept in mPassword, and a second non-empty draw
            // must equal it to be saved; returns 1 when saved, 2 on a mismatch and 0 otherwise.
            public int onFinish(PatternLockView.Password password) {
                Log.e("password length", "" + password.list.size());
                // The first draw is stored without the empty-draw check that the second draw gets.
                if (UnlockPatternActivity.this.mPassword == null) {
                    Constant.ShowCustomToast(UnlockPatternActivity.this.activity, UnlockPatternActivity.this.getString(R.string.pattern_draw_to_confirm));
                    UnlockPatternActivity.this.tvPatternStatus.setText(UnlockPatternActivity.this.getString(R.string.pattern_draw_to_confirm));
                    UnlockPatternActivity.this.mPassword = password;
                    UnlockPatternActivity.this.isSetSuccessFully = false;
                } else if (password.string.length() != 0) {
                    if (UnlockPatternActivity.this.mPassword.equals(password)) {
                        Constant.ShowCustomToast(UnlockPatternActivity.this.activity, UnlockPatternActivity.this.getString(R.string.patern_set_suc));
                        // Node ids are joined with commas and no trailing comma, e.g. nodes 1, 5
                        // and 9 give "1,5,9", the format CallStorePattern splits.
                        if (password.list.size() > 0) {
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < password.list.size(); i++) {
                                String node = password.list.get(i).toString();
                                if (i == password.list.size() - 1) {
                                    sb.append(node);
                                } else {
                                    sb.append(node);
                                    sb.append(",");
                                }
                            }
                            UnlockPatternActivity.this.tvPatternStatus.setText(UnlockPatternActivity.this.getString(R.string.forgot_ptn_suc));
                            SharedPrefrencesData.SetPasswordPattern(Constant.SETPASSWORD_PATTERN, sb.toString());
                            // Reloads the saved string at once, so the unlock view checks the new
                            // pattern without a restart.
                            UnlockPatternActivity.this.CallStorePattern();
                        }
                        // Clearing the first draw lets the next setup start fresh.
                        UnlockPatternActivity.this.mPassword = null;
                        UnlockPatternActivity.this.isSetSuccessFully = true;
                        // With the forgot-password overlay open, this only hides it, returning the
                        // user to the unlock view with the new pattern.
                        UnlockPatternActivity.this.onBackPressed();
                        Constant.ShowCustomToast(UnlockPatternActivity.this.activity, UnlockPatternActivity.this.getString(R.string.forgot_pin_suc));
                        return 1;
                    }
                    Constant.ShowCustomToast(UnlockPatternActivity.this.activity, UnlockPatternActivity.this.getString(R.string.pattern_dont_match));
                    UnlockPatternActivity.this.tvPatternStatus.setText(UnlockPatternActivity.this.getString(R.string.pattern_dont_match));
                    UnlockPatternActivity.this.tvPatternStatus.setTextColor(ContextCompat.getColor(UnlockPatternActivity.this.activity, R.color.red));
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            UnlockPatternActivity.this.tvPatternStatus.setTextColor(ContextCompat.getColor(UnlockPatternActivity.this.activity, R.color.black));
                            UnlockPatternActivity.this.tvPatternStatus.setText(UnlockPatternActivity.this.getString(R.string.pattern_draw_to_confirm));
                        }
                    }, 700);
                    // mPassword keeps the first draw, so the next attempt is compared with it
                    // again; tvReset clears it.
                    UnlockPatternActivity.this.isSetSuccessFully = false;
                    return 2;
                }
                return 0;
            }
        });
        this.PatternLock.setOnNodeTouchListener(new PatternLockView.OnNodeTouchListener() {
            public void onNodeTouched(int nodeId) {
                Log.e("node", "node touched");
            }
        });
    }

    /**
     * Parses the comma-separated ids back into a Password, e.g. "1,5,9" gives [1, 5, 9]; a token
     * that is not an integer makes Integer.valueOf throw NumberFormatException.
     */
    public void CallStorePattern() {
        String passwordPattern = SharedPrefrencesData.getPasswordPattern(Constant.SETPASSWORD_PATTERN);
        // An empty stored value leaves both pattern fields as they were, which is null at startup.
        if (!passwordPattern.equalsIgnoreCase("")) {
            List<String> nodes = Arrays.asList(passwordPattern.split(","));
            ArrayList<Integer> nodeIds = new ArrayList<>();
            for (int i = 0; i < nodes.size(); i++) {
                nodeIds.add(Integer.valueOf(nodes.get(i)));
            }
            PatternLockView.Password password = new PatternLockView.Password(nodeIds);
            this.sDefaultPasswordUnlock = password;
            this.mPasswordUnlock = password;
            return;
        }
        Log.e("PatternCode", " Blank");
    }

    private void CallForgotPassword() {
        this.rlForgotPassword = (RelativeLayout) findViewById(R.id.rlForgotPassword);
        this.llForgotPassword = (LinearLayout) findViewById(R.id.llForgotPassword);
        this.llSetPattern = (LinearLayout) findViewById(R.id.llSetPattern);
        this.tvSequrityQuestion = (TextView) findViewById(R.id.tvSequrityQuestion);
        this.edtAnswer = (EditText) findViewById(R.id.edtAnswer);
        this.tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        this.ivSelectDown = (ImageView) findViewById(R.id.ivSelectDown);
        this.tvSubmit.setOnClickListener(this);
        this.tvSequrityQuestion.setOnClickListener(this);
        this.ivSelectDown.setOnClickListener(this);
        String question = SharedPrefrencesData.getStringName(Constant.SEQURITY_QUESTION);
        this.AnswerSharePreference = SharedPrefrencesData.getStringName(Constant.SEQURITY_ANSWER);
        this.tvSequrityQuestion.setText(question);
    }

    /**
     * Binds the set-pattern views; the fresh patternThemes list here is replaced again in
     * InitComponant before themes are added.
     */
    private void CallForgotPatternSet() {
        this.patternThemes = new ArrayList<>();
        this.PatternLock = (PatternLockView) findViewById(R.id.PatternLock);
        this.tvPatternStatus = (TextView) findViewById(R.id.tvPatternStatus);
        this.ivPinBg = (ImageView) findViewById(R.id.ivPinBg);
        this.ivThemeTop = (ImageView) findViewById(R.id.ivThemeTop);
        this.tvCancel = (TextView) findViewById(R.id.tvCancel);
        this.tvReset = (TextView) findViewById(R.id.tvReset);
        this.tvCancel.setOnClickListener(this);
        this.tvReset.setOnClickListener(this);
    }

    /**
     * Starts a fingerprint scan only from API 23 on, with hardware present, the USE_FINGERPRINT
     * permission granted, a secure keyguard and at least one enrolled finger.
     */
    private void FingerPerint() {
        this.isEnableFingerPrint = SharedPrefrencesData.getBoolenValueSetting(Constant.SETTING_ENABLE_FINGER_PRINT);
        Log.e("isEnableFingerPrint", "" + this.isEnableFingerPrint);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
            this.keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            if (this.fingerprintManager != null && this.fingerprintManager.isHardwareDetected() && ContextCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED && this.keyguardManager.isKeyguardSecure() && this.fingerprintManager.hasEnrolledFingerprints()) {
                // Creates the keystore key before cipherInit reads it under the same alias.
                generateKey();
                // A false result means the key could not be loaded or used, so no scan starts.
                if (cipherInit()) {
                    FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(this.cipher);
                    FingerprintHandlerChange fingerprintHandlerChange = new FingerprintHandlerChange(this);
                    // Registers this activity as the CheckFinger listener before the scan starts,
                    // so results can reach it.
                    fingerprintHandlerChange.RegisterInterface(this);
                    fingerprintHandlerChange.startAuth(this.fingerprintManager, cryptoObject);
                }
            }
        }
    }

    /**
     * Writes only the unlock status text; the reset view's status is set directly on
     * tvPatternStatus.
     */
    public void CallSetPatternStatusMessage(String msg) {
        this.tvPatternStatusUnlock.setText(msg);
    }

    /**
     * Both pattern views take their colours and node images from the first theme entry, so they
     * always match.
     */
    private void SetPatternLockData() {
        if (this.patternThemes.size() > 0) {
            String lineColor = this.patternThemes.get(0).getLineColor();
            String lineCorrectColor = this.patternThemes.get(0).getLineCorrectColor();
            String lineErrorColor = this.patternThemes.get(0).getLineErrorColor();
            int nodeCorrectSrc = this.patternThemes.get(0).getNodeCorrectSrc();
            int nodeErrorSrc = this.patternThemes.get(0).getNodeErrorSrc();
            int nodeHighlightSrc = this.patternThemes.get(0).getNodeHighlightSrc();
            int nodeSrc = this.patternThemes.get(0).getNodeSrc();
            if (SharedPrefrencesData.getBoolenValueSetting(Constant.SETTING_HIDE_PATTERN)) {
                // Transparent lines keep the drawn pattern hidden
                lineColor = "#00000000";
                // Chained assignment gives the normal, correct and error lines the same value.
                lineCorrectColor = lineColor;
                lineErrorColor = lineCorrectColor;
            }
            this.PatternLockUnlock.MyCustomDrawablea(this.activity, lineColor, lineCorrectColor, lineErrorColor, nodeCorrectSrc, nodeErrorSrc, nodeHighlightSrc, nodeSrc);
            this.PatternLock.MyCustomDrawablea(this.activity, lineColor, lineCorrectColor, lineErrorColor, nodeCorrectSrc, nodeErrorSrc, nodeHighlightSrc, nodeSrc);
        }
    }

    /**
     * While the forgot-password overlay is visible, back closes it and the set-pattern panel and
     * keeps the screen; otherwise the activity and the task's lower activities finish.
     */
    public void onBackPressed() {
        if (this.rlForgotPassword.getVisibility() == View.VISIBLE) {
            // Hides the keyboard first, which may still be open over the answer field.
            myUttils.hideKeyBoard(this.rlForgotPassword, this.activity);
            this.rlForgotPassword.setVisibility(View.GONE);
            this.llForgotPassword.setVisibility(View.GONE);
            this.llSetPattern.setVisibility(View.GONE);
            return;
        }
        finish();
        finishAffinity();
    }

    public void onClick(View view) {
        int id = view.getId();
        // Both cancel buttons behave like back.
        if (id == R.id.tvCancel || id == R.id.tvCancelUnlock) {
            onBackPressed();
            return;
        } else if (id == R.id.tvReset) {
            // Discards the first draw, so the next draw on the reset view starts a new pair.
            this.mPassword = null;
            Constant.ShowCustomToast(this.activity, getString(R.string.patter_reset_suc));
            return;
        } else if (id != R.id.tvResetUnlock) {
            if (id == R.id.tvSubmit) {
                // Checks in order: a question is set and is not the placeholder prompt, an answer
                // was typed, and it equals the stored answer exactly, letter case included.
                String question = this.tvSequrityQuestion.getText().toString().trim();
                String answer = this.edtAnswer.getText().toString().trim();
                if (TextUtils.isEmpty(question)) {
                    Constant.ShowCustomToast(this.activity, getString(R.string.select_your_security_question));
                    return;
                } else if (question.equalsIgnoreCase(getString(R.string.select_your_security_question))) {
                    Constant.ShowCustomToast(this.activity, getString(R.string.select_your_security_question));
                    return;
                } else if (TextUtils.isEmpty(answer)) {
                    Constant.ShowCustomToast(this.activity, getString(R.string.please_enter_sequrity));
                    return;
                } else if (!TextUtils.equals(answer, this.AnswerSharePreference)) {
                    Constant.ShowCustomToast(this.activity, "Answer don't match");
                    return;
                } else {
                    Log.e("SelectedLockType", SharedPrefrencesData.getPasswordType(Constant.LOCK_TYPE));
                    // A correct answer shows the set-pattern panel and clears the field, so the
                    // answer is gone if the panel is later closed.
                    this.llSetPattern.setVisibility(View.VISIBLE);
                    this.edtAnswer.setText("");
                    myUttils.hideKeyBoard(this.rlForgotPassword, this.activity);
                    return;
                }
            } else {
                return;
            }
        } else {
            Log.e("Ok", "okkkkk");
            // Opens the overlay at the question step; the set-pattern panel stays hidden until the
            // answer is accepted.
            this.rlForgotPassword.setVisibility(View.VISIBLE);
            this.llForgotPassword.setVisibility(View.VISIBLE);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("UNLOCKACTIVTI", "RESULT_OK" + this.BACK_CODE);
    }

    /**
     * Creates an AES key in AndroidKeyStore for CBC with PKCS7 padding that needs user
     * authentication, so it can only be used once the fingerprint scan succeeds; each call
     * generates a new key under KEY_NAME.
     */
    private void generateKey() {
        try {
            this.keyStore = KeyStore.getInstance("AndroidKeyStore");
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // The keystore must be loaded before keys can be read from it; a null parameter loads
            // it without a stream or password.
            this.keyStore.load(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                keyGenerator.init(new KeyGenParameterSpec.Builder(this.KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes(KeyProperties.BLOCK_MODE_CBC).setUserAuthenticationRequired(true).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build());
            }
            keyGenerator.generateKey();
        } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | CertificateException | IOException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true once the cipher is in encrypt mode with the keystore key; key and keystore
     * errors return false, while a missing cipher algorithm throws a RuntimeException.
     */
    public boolean cipherInit() {
        try {
            this.cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            try {
                // Reloads the keystore so the key generated just before can be read.
                this.keyStore.load(null);
                this.cipher.init(Cipher.ENCRYPT_MODE, this.keyStore.getKey(this.KEY_NAME, null));
                return true;
            } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException | NoSuchAlgorithmException | InvalidKeyException e) {
                e.printStackTrace();
                return false;
            }
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        }
    }

    /**
     * Logs every message; with fingerprint disabled in settings nothing else happens. A failure
     * calls Constant.StartCameraService, and a success runs the same record, broadcast, unlock and
     * finish steps as a matching pattern.
     */
    public void CheckSucOrFail(boolean success, String message) {
        Log.e("OKKKKK", message);
        if (this.isEnableFingerPrint) {
            if (!success) {
                Constant.StartCameraService(this.activity);
            } else if (this.activity != null) {
                SpUtil.getInstance().putLong("lock_curr_milliseconds", System.currentTimeMillis());
                SpUtil.getInstance().putString("last_load_package_name", this.pkgName);
                Intent intent = new Intent("UNLOCK_ACTION");
                intent.putExtra("LOCK_SERVICE_LASTTIME", System.currentTimeMillis());
                intent.putExtra("LOCK_SERVICE_LASTAPP", this.pkgName);
                sendBroadcast(intent);
                this.mLockInfoManager.unlockCommApplication(this.pkgName);
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
