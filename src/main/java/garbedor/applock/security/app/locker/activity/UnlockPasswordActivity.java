/*
 * Checks a four-digit PIN to unlock an app, and lets the user replace a forgotten PIN after
 * answering the security question. onCreate builds three keypads over one shared list of twelve
 * cells, so a tapped position means the same key in each. Each keypad has its own TextView of
 * space-separated digits and its own digit count; AddNumberOrBackSpace keeps the two in step and
 * FillUnFillOasswordBox draws the four boxes. A correct PIN records the time and package,
 * broadcasts UNLOCK_ACTION and finishes; a wrong one clears the entry and starts the camera
 * service. The forgot flow goes from question panel to new PIN to confirmation, then saves and
 * returns to the unlock panel through onBackPressed.
 */
package garbedor.applock.security.app.locker.activity;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.adapter.SetPasswordAdapter;
import garbedor.applock.security.app.locker.adapter.SetPasswordForgotAdapter;
import garbedor.applock.security.app.locker.adapter.SetPasswordForgotConfirmAdapter;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.common.myUttils;
import garbedor.applock.security.app.locker.db.CommLockInfoManager;
import garbedor.applock.security.app.locker.model.SetPasswordModel;
import garbedor.applock.security.app.locker.themesphotoset.PanZoomViewDraw;
import garbedor.applock.security.app.locker.utils.SpUtil;

import java.io.File;
import java.util.ArrayList;

/* PIN unlock screen, the PIN twin of tryss.UnlockPatternActivity: the list keypad checks the
   "d d d d" PIN stored under Constant.SETPASSWORD; the forgot panel asks the security question,
   then takes the new PIN twice (SetPasswordForgotAdapter, SetPasswordForgotConfirmAdapter).
   Themes 11-16 put their photo keypad (photo_keypads.xml) in place of the list keypad. */
public class UnlockPasswordActivity extends BaseActivity implements SetPasswordAdapter.SetPassword, SetPasswordForgotAdapter.SetPasswordForgot, SetPasswordForgotConfirmAdapter.SetPasswordForgotConfirm, View.OnClickListener {
    /* The photo keypads of themes 11-16 and their keys, in the order of the list keypad's cells
       (1-9, the blank cell, 0, BackSpace); 0 where the keypad has no such key */
    private static final int[] PHOTO_KEYPADS = {R.id.theme11lin, R.id.hertlin, R.id.roundlin, R.id.squarelin, R.id.vertireclin, R.id.horlin};
    /**
     * Row = theme - 11, column = the position handed to ClickNumber; for theme 12 heart_img_zero
     * sits in column 10, which is the "0" cell of the list keypad.
     */
    private static final int[][] PHOTO_KEYS = {
            {R.id.img_one, R.id.img_two, R.id.img_three_new, R.id.img_four, R.id.img_five, R.id.img_six, R.id.img_seven, R.id.img_eight, R.id.img_nine, 0, R.id.img_zero, 0},
            {R.id.heart_img_one, R.id.heart_img_two, R.id.heart_img_three, R.id.heart_img_four, R.id.heart_img_five, R.id.heart_img_six, R.id.heart_img_seven, R.id.heart_img_eight, R.id.heart_img_niniee, 0, R.id.heart_img_zero, 0},
            {R.id.img_oner, R.id.img_twor, R.id.img_threer, R.id.img_fourr, R.id.img_fiver, R.id.img_sixr, R.id.img_sevenr, R.id.img_eightr, R.id.img_ninieer, 0, R.id.img_zeror, 0},
            {R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5, R.id.imageView6, R.id.ImageView7, R.id.ImageView8, R.id.ImageView9, 0, R.id.ImageView11, R.id.ImageView12},
            {R.id.textView7, R.id.textView5, R.id.textView3, R.id.textView10, R.id.textView8, R.id.textView6, R.id.textView13, R.id.textView11, R.id.textView9, 0, R.id.textView14, R.id.textView12},
            {R.id.hori_textView1, R.id.hori_textView2, R.id.hori_textView3, R.id.hori_textView4, R.id.hori_textView8, R.id.hori_textView9, R.id.hori_textView10, R.id.hori_textView11, R.id.hori_textView15, 0, R.id.hori_textView17, R.id.hori_textView18}};
    /* Themes 11-13: the mask and the default picture of the digit keys, and the prefix of the digit photos */
    private static final int[][] PHOTO_KEY_MASKS = {{R.drawable.mask_2, R.drawable.hex_image}, {R.drawable.heart_mask, R.drawable.mask_heart}, {R.drawable.mask_new_round, R.drawable.mask_round}};
    /**
     * Joined with DIGITS to name a digit photo: theme 12, digit 3 gives "he_three.png" in the
     * app's external data folder.
     */
    private static final String[] PHOTO_PREFIXES = {"th_", "he_", "ro_"};
    /**
     * Index is the digit itself, so DIGITS[0] names the photo of key 0.
     */
    private static final String[] DIGITS = {"zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine"};
    /* Themes 12 (heart) and 13 (round): left and top of the keys 0-9 in a 720 x 608 area */
    private static final int[][] PHOTO_KEY_PLACES = {
            {303, 85, 425, 55, 503, 140, 487, 255, 408, 350, 306, 440, 206, 350, 124, 255, 109, 140, 189, 55},
            {308, 233, 309, 53, 429, 97, 493, 212, 471, 334, 373, 420, 245, 420, 146, 334, 124, 212, 188, 97}};
    /**
     * Set to this screen in onCreate; passed wherever the helpers need an Activity.
     */
    public Activity activity;
    public CommLockInfoManager mLockInfoManager;
    /**
     * Package of the app being unlocked, from the "lock_package_name" extra; echoed in the
     * preferences, the broadcast and the unlock call.
     */
    public String pkgName;
    private String actionFrom;
    /**
     * Holds the typed PIN as "d d d d"; NumberOfFill counts its digits, from 0 to 4.
     */
    public TextView tvFillPin;
    public int NumberOfFill = 0;
    public TextView tvFillPinForgot;
    public int NumberOfFillForgot = 0;
    public TextView tvFillPinForgotConfirm;
    public int NumberOfFillForgotConfirm = 0;
    private RecyclerView rvSetPassword;
    private RecyclerView rvSetPasswordForgot;
    private RecyclerView rvSetPasswordForgotConfirm;
    private ArrayList<SetPasswordModel> setPasswordModels;
    private SetPasswordAdapter setPasswordAdapter;
    private SetPasswordForgotAdapter setPasswordForgotAdapter;
    private SetPasswordForgotConfirmAdapter setPasswordForgotConfirmAdapter;
    private ImageView ivFirst, ivSecond, ivThree, ivFourth;
    private ImageView ivFirstForgot, ivSecondForgot, ivThreeForgot, ivFourthForgot;
    private ImageView ivFirstForgotConfirm, ivSecondForgotConfirm, ivThreeForgotConfirm, ivFourthForgotConfirm;
    private ImageView ivPinBg;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvAppName;
    private TextView tvAppNameForgot;
    private TextView tvAppNameForgotConfirm;
    private TextView tvCancelUnlock;
    private TextView tvResetUnlock;
    private TextView tvSequrityQuestion;
    private TextView tvSubmit;
    private EditText edtAnswer;
    private LinearLayout llUnlockPassword;
    private LinearLayout llForgotPassword;
    private LinearLayout llSetPassword;
    private LinearLayout llSetPasswordForgot;
    private LinearLayout llSetPasswordForgotConfirm;
    private RelativeLayout rlForgotPassword;
    /**
     * Read once in CallForgotPassword; the submitted answer is compared to this copy.
     */
    private String AnswerSharePreference = "";
    private Vibrator vibrator = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes before setContentView, since window features can only be requested before content
        // is set.
        Constant.FullScreenActivity(this);
        setContentView(R.layout.activity_unlock_password);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = this;
        InitTollBar();
        InitComponant();
    }

    private void InitTollBar() {
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                UnlockPasswordActivity.this.onBackPressed();
            }
        });
        // The toolbar is shown by the forgot panel, hence this title.
        tvTitle.setText(getString(R.string.forgot_password));
    }

    private void InitComponant() {
        setPasswordModels = new ArrayList<>();
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        mLockInfoManager = new CommLockInfoManager(this);
        // May be null if the starter left the extra out; it is stored and broadcast as it is.
        pkgName = getIntent().getStringExtra("lock_package_name");
        actionFrom = getIntent().getStringExtra("lock_from");

        ivPinBg = findViewById(R.id.ivPinBg);
        llUnlockPassword = findViewById(R.id.llUnlockPassword);
        tvAppName = findViewById(R.id.tvAppName);
        tvAppName.setText(getString(R.string.enter_pin_code));
        rvSetPassword = findViewById(R.id.rvSetPassword);
        tvFillPin = findViewById(R.id.tvFillPin);
        ivFirst = findViewById(R.id.ivFirst);
        ivSecond = findViewById(R.id.ivSecond);
        ivThree = findViewById(R.id.ivThree);
        ivFourth = findViewById(R.id.ivFourth);
        tvCancelUnlock = findViewById(R.id.tvCancelUnlock);
        tvResetUnlock = findViewById(R.id.tvResetUnlock);
        SpannableString spannableString = new SpannableString(getString(R.string.forgot_password_with_question));
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        tvResetUnlock.setText(spannableString);
        tvCancelUnlock.setOnClickListener(this);
        tvResetUnlock.setOnClickListener(this);
        // These look up the forgot views first, because the keypad setup and the visibility calls
        // below use rvSetPasswordForgot, llSetPassword and the others.
        CallForgotPassword();
        CallForgotPasswordSet();

        String themeName = Constant.getThemeName();
        if (themeName.equalsIgnoreCase("theme1")) {
            ivPinBg.setImageResource(R.drawable.theme1);
        } else if (themeName.equalsIgnoreCase("theme2")) {
            ivPinBg.setImageResource(R.drawable.theme2);
        } else if (themeName.equalsIgnoreCase("theme3")) {
            ivPinBg.setImageResource(R.drawable.theme3);
        } else if (themeName.matches("theme(9|1[0-6])")) {
            InitPhotoTheme(Integer.parseInt(themeName.substring(5)));
        } else {
            // Every other name, "" included, gets the theme7 background.
            ivPinBg.setImageResource(R.drawable.theme7);
        }

        // The forgot panels use the list keypad in every theme
        setPasswordModels.addAll(Constant.GetSetPasswordArrayList(activity));
        // Each grid gets its layout manager before its adapter is set below.
        InitKeypad(rvSetPassword);
        InitKeypad(rvSetPasswordForgot);
        InitKeypad(rvSetPasswordForgotConfirm);
        // With an empty list no adapter is made and each click handler returns at once.
        if (setPasswordModels.size() > 0) {
            setPasswordAdapter = new SetPasswordAdapter(activity, setPasswordModels);
            setPasswordAdapter.RegisterInterface(this);
            rvSetPassword.setAdapter(setPasswordAdapter);
            setPasswordForgotAdapter = new SetPasswordForgotAdapter(activity, setPasswordModels);
            setPasswordForgotAdapter.RegisterInterface(this);
            rvSetPasswordForgot.setAdapter(setPasswordForgotAdapter);
            setPasswordForgotConfirmAdapter = new SetPasswordForgotConfirmAdapter(activity, setPasswordModels);
            setPasswordForgotConfirmAdapter.RegisterInterface(this);
            rvSetPasswordForgotConfirm.setAdapter(setPasswordForgotConfirmAdapter);
        }
        // Start with all twelve boxes empty in the colours of the current theme.
        FillUnFillOasswordBoxAllClear();
        FillUnFillOasswordBoxAllClearForgot();
        FillUnFillOasswordBoxAllClearForgotConfirm();
        // Open on the unlock panel; the forgot panels are hidden until tvResetUnlock is tapped.
        rlForgotPassword.setVisibility(View.GONE);
        llForgotPassword.setVisibility(View.GONE);
        llSetPassword.setVisibility(View.GONE);
        llUnlockPassword.setVisibility(View.VISIBLE);
    }

    private void CallForgotPassword() {
        rlForgotPassword = findViewById(R.id.rlForgotPassword);
        llForgotPassword = findViewById(R.id.llForgotPassword);
        tvSequrityQuestion = findViewById(R.id.tvSequrityQuestion);
        edtAnswer = findViewById(R.id.edtAnswer);
        tvSubmit = findViewById(R.id.tvSubmit);
        tvSubmit.setOnClickListener(this);
        // Both values are read once here; a question or answer changed while this screen lives is
        // not picked up.
        String question = SharedPrefrencesData.getStringName(Constant.SEQURITY_QUESTION);
        AnswerSharePreference = SharedPrefrencesData.getStringName(Constant.SEQURITY_ANSWER);
        tvSequrityQuestion.setText(question);
    }

    private void CallForgotPasswordSet() {
        llSetPassword = findViewById(R.id.llSetPassword);
        llSetPasswordForgot = findViewById(R.id.llSetPasswordForgot);
        tvAppNameForgot = findViewById(R.id.tvAppNameForgot);
        tvAppNameForgot.setText(getString(R.string.create_pin_code));
        rvSetPasswordForgot = findViewById(R.id.rvSetPasswordForgot);
        tvFillPinForgot = findViewById(R.id.tvFillPinForgot);
        ivFirstForgot = findViewById(R.id.ivFirstForgot);
        ivSecondForgot = findViewById(R.id.ivSecondForgot);
        ivThreeForgot = findViewById(R.id.ivThreeForgot);
        ivFourthForgot = findViewById(R.id.ivFourthForgot);
        llSetPasswordForgotConfirm = findViewById(R.id.llSetPasswordForgotConfirm);
        tvAppNameForgotConfirm = findViewById(R.id.tvAppNameForgotConfirm);
        tvAppNameForgotConfirm.setText(getString(R.string.confirm_pin_code));
        rvSetPasswordForgotConfirm = findViewById(R.id.rvSetPasswordForgotConfirm);
        tvFillPinForgotConfirm = findViewById(R.id.tvFillPinForgotConfirm);
        ivFirstForgotConfirm = findViewById(R.id.ivFirstForgotConfirm);
        ivSecondForgotConfirm = findViewById(R.id.ivSecondForgotConfirm);
        ivThreeForgotConfirm = findViewById(R.id.ivThreeForgotConfirm);
        ivFourthForgotConfirm = findViewById(R.id.ivFourthForgotConfirm);
    }

    /* Themes 9-16 as SetPasswordConfirmActivity draws them: the background that the theme's editor saved
       (blurred for 14-16) and, for 11-16, the photo keypad, whose keys tap the list keypad's cells */
    private void InitPhotoTheme(int theme) {
        // The folder where the theme editors save backgrounds and digit photos.
        String dir = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName();
        // Theme 9 reads "lock_bg.jpg", theme 10 "lock1_bg.jpg", theme 14 "lock5_bg.jpg";
        // decodeFile gives null when the file is missing.
        Bitmap background = BitmapFactory.decodeFile(dir + "/Background/lock" + (theme == 9 ? "" : theme - 9) + "_bg.jpg");
        if (background != null) {
            // Set as the view's background; themes 14 to 16 get a blurred copy, and with no file
            // the view keeps its layout look.
            ivPinBg.setBackground(new BitmapDrawable(getResources(), theme >= 14 ? SetPasswordConfirmActivity.blurImage(background) : background));
        }
        // Themes 9 and 10 stop here with the list keypad. Themes 14 to 16 also stop without a
        // background, since their tiles are cut from it; 11 to 13 go on either way.
        if (theme < 11 || (theme >= 14 && background == null)) { // 14-16 cut their keys from the background
            return;
        }
        // Each key taps ClickNumber with its column, so it acts as that list keypad cell; zero
        // columns (blank cell, and backspace on 11 to 13) get no listener.
        int[] keys = PHOTO_KEYS[theme - 11];
        for (int i = 0; i < keys.length; i++) {
            final int position = i;
            if (keys[i] != 0) {
                findViewById(keys[i]).setOnClickListener(view -> ClickNumber(position));
            }
        }
        // The photo keypad replaces the list keypad only on the unlock panel; the forgot panels
        // keep the list.
        ViewGroup keypad = findViewById(PHOTO_KEYPADS[theme - 11]);
        rvSetPassword.setVisibility(View.GONE);
        keypad.setVisibility(View.VISIBLE);
        if (theme <= 13) {
            // the digit photos that the editor saved, or the default picture
            Bitmap mask = BitmapFactory.decodeResource(getResources(), PHOTO_KEY_MASKS[theme - 11][0]);
            Bitmap none = BitmapFactory.decodeResource(getResources(), PHOTO_KEY_MASKS[theme - 11][1]);
            // The 608-tall design area scaled to this screen: a 1920 px tall screen gives 912.
            int height = (608 * getResources().getDisplayMetrics().heightPixels) / 1280;
            for (int digit = 0; digit < 10; digit++) {
                // Digit 0 is column 10, digits 1 to 9 are columns 0 to 8: digit 3 uses keys[2].
                PanZoomViewDraw key = findViewById(keys[digit == 0 ? 10 : digit - 1]);
                File photo = new File(dir, PHOTO_PREFIXES[theme - 11] + DIGITS[digit] + ".png");
                key.setMask(mask);
                // A missing photo falls back to the theme's default picture.
                key.setImageBitmap(photo.exists() ? BitmapFactory.decodeFile(photo.getPath()) : none);
                if (theme > 11) {
                    // placed in the heart or circle together with its label, 10 views further in its frame
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                    // Scales the design place to the screen: theme 12, digit 3 is (487, 255); on a
                    // 1080 x 1920 screen that is 487 * 1080 / 720 = 730 left and 255 * 912 / 608 =
                    // 382 top, truncated by integer division.
                    params.leftMargin = (PHOTO_KEY_PLACES[theme - 12][2 * digit] * getResources().getDisplayMetrics().widthPixels) / 720;
                    params.topMargin = (PHOTO_KEY_PLACES[theme - 12][2 * digit + 1] * height) / 608;
                    ViewGroup frame = (ViewGroup) key.getParent();
                    key.setLayoutParams(params);
                    // The label must sit ten children after its key in the frame; it gets the same
                    // params so it lands on the key.
                    frame.getChildAt(frame.indexOfChild(key) + 10).setLayoutParams(params);
                }
            }
        } else {
            // tiles cut from the background: 4 rows x 3, 6 x 3 or 3 x 6; the number in a tile's id is its place, row by row
            int cols = theme == 16 ? 6 : 3;
            int w = background.getWidth() / cols;
            int h = background.getHeight() / (theme == 14 ? 4 : theme == 15 ? 6 : 3);
            for (int i = 0; i < keypad.getChildCount(); i++) {
                View tile = keypad.getChildAt(i);
                // The digits of the tile's id name, less 1: "textView7" gives 6, which with 3
                // columns is column 0, row 2, so the chunk starts at (0, 2h).
                int place = Integer.parseInt(getResources().getResourceEntryName(tile.getId()).replaceAll("\\D", "")) - 1;
                Bitmap chunk = Bitmap.createBitmap(background, place % cols * w, place / cols * h, w, h);
                // Each theme rounds its tiles with its own corner helper.
                tile.setBackground(new BitmapDrawable(getResources(), theme == 14 ? SetPasswordConfirmActivity.getRoundedCornerBitmap(chunk)
                        : theme == 15 ? SetPasswordConfirmActivity.getRoundedCornerBitmap1(chunk) : SetPasswordConfirmActivity.getRoundedCornerBitmap2(chunk)));
            }
        }
    }

    private void InitKeypad(RecyclerView recyclerView) {
        // Three columns turn the twelve cells into a 4 x 3 keypad.
        Constant.RecyclerViewGridLayout(activity, recyclerView, 3);
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // While the grid is being dragged, touches go to this listener and are dropped, so
                // a scroll can't also press a key; otherwise they reach the cells.
                return rv.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING;
            }
        });
    }

    private void Vibrate() {
        // Vibrates 200 ms, only when the setting is on; Android O and later need a
        // VibrationEffect, older versions take the duration.
        if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(200);
            }
        }
    }

    /* Appends the digit to the "d d d d" PIN shown in tvFill, or removes its last digit on
       BackSpace; returns the new number of digits */
    private int AddNumberOrBackSpace(TextView tvFill, int numberOfFill, String number) {
        // The trimmed text has no trailing space, so its last character is always the last digit.
        String pin = tvFill.getText().toString().trim();
        if (number.equals("BackSpace")) {
            if (!TextUtils.isEmpty(pin)) {
                // "1 2 3" loses its last character and is trimmed to "1 2"; the count goes from 3
                // to 2.
                tvFill.setText(pin.substring(0, pin.length() - 1).trim());
                numberOfFill--;
            } else {
                // BackSpace on an empty PIN keeps the count at 0 instead of going negative.
                numberOfFill = 0;
            }
        } else if (TextUtils.isEmpty(pin)) {
            numberOfFill++;
            tvFill.setText(number);
        } else {
            numberOfFill++;
            // "1 2" and "3" become "1 2 3", the same form SETPASSWORD is saved in.
            tvFill.setText(pin + " " + number);
        }
        Log.e("NumberOfFill", "" + numberOfFill);
        return numberOfFill;
    }

    @Override
    public void ClickNumber(int position) {
        if (setPasswordModels.size() > 0) {
            Vibrate();
            String number = setPasswordModels.get(position).getNumberOrBack();
            // With four digits, only BackSpace is taken; any more digits are ignored.
            if (NumberOfFill != 4 || number.equalsIgnoreCase("BackSpace")) {
                NumberOfFill = AddNumberOrBackSpace(tvFillPin, NumberOfFill, number);
                FillUnFillOasswordBox(NumberOfFill, ivFirst, ivSecond, ivThree, ivFourth);

                // The comparison runs only when a digit completes the PIN, not after BackSpace
                // brings the count back to 4.
                if (NumberOfFill == 4 && !number.equalsIgnoreCase("BackSpace")) {
                    if (SharedPrefrencesData.getPassword(Constant.SETPASSWORD).equals(tvFillPin.getText().toString().trim())) {
                        // Records when and for which package the last unlock happened.
                        SpUtil.getInstance().putLong("lock_curr_milliseconds", System.currentTimeMillis());
                        SpUtil.getInstance().putString("last_load_package_name", pkgName);
                        // Receivers of "UNLOCK_ACTION" get the same time and package as extras.
                        Intent intent = new Intent("UNLOCK_ACTION");
                        intent.putExtra("LOCK_SERVICE_LASTTIME", System.currentTimeMillis());
                        intent.putExtra("LOCK_SERVICE_LASTAPP", pkgName);
                        sendBroadcast(intent);
                        mLockInfoManager.unlockCommApplication(pkgName);
                        // RESULT_OK tells a caller that started this screen for a result that the
                        // PIN was right.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // The 200 ms delay leaves the fourth box filled briefly before everything
                        // is cleared.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                tvFillPin.setText("");
                                NumberOfFill = 0;
                                FillUnFillOasswordBoxAllClear();
                                Constant.ShowCustomToast(activity, getString(R.string.passcode_not_match));

                                // Runs after each wrong PIN; StartCameraService does nothing
                                // without the CAMERA permission.
                                Constant.StartCameraService(activity);
                            }
                        }, 200);
                    }
                }
            }
        }
    }

    @Override
    public void ClickNumberForgot(int position) {
        if (setPasswordModels.size() > 0) {
            Vibrate();
            String number = setPasswordModels.get(position).getNumberOrBack();
            if (NumberOfFillForgot != 4 || number.equalsIgnoreCase("BackSpace")) {
                NumberOfFillForgot = AddNumberOrBackSpace(tvFillPinForgot, NumberOfFillForgot, number);
                FillUnFillOasswordBox(NumberOfFillForgot, ivFirstForgot, ivSecondForgot, ivThreeForgot, ivFourthForgot);

                if (NumberOfFillForgot == 4 && !number.equalsIgnoreCase("BackSpace")) {
                    // New PIN taken: ask for it again
                    tvFillPinForgotConfirm.setText("");
                    NumberOfFillForgotConfirm = 0;
                    FillUnFillOasswordBoxAllClearForgotConfirm();
                    llSetPasswordForgot.setVisibility(View.GONE);
                    llSetPasswordForgotConfirm.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void ClickNumberForgotConfirm(int position) {
        if (setPasswordModels.size() > 0) {
            Vibrate();
            String number = setPasswordModels.get(position).getNumberOrBack();
            if (NumberOfFillForgotConfirm != 4 || number.equalsIgnoreCase("BackSpace")) {
                NumberOfFillForgotConfirm = AddNumberOrBackSpace(tvFillPinForgotConfirm, NumberOfFillForgotConfirm, number);
                FillUnFillOasswordBox(NumberOfFillForgotConfirm, ivFirstForgotConfirm, ivSecondForgotConfirm, ivThreeForgotConfirm, ivFourthForgotConfirm);

                if (NumberOfFillForgotConfirm == 4 && !number.equalsIgnoreCase("BackSpace")) {
                    // The first entry is kept in tvFillPinForgot while the confirm panel is shown,
                    // so the two can be compared here.
                    String pin = tvFillPinForgot.getText().toString().trim();
                    if (pin.equals(tvFillPinForgotConfirm.getText().toString().trim())) {
                        // Saved in the "d d d d" form that ClickNumber compares against.
                        SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, pin);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                Constant.ShowCustomToast(activity, getString(R.string.forgot_pin_suc));

                                // rlForgotPassword is still visible, so onBackPressed clears the
                                // forgot panels and shows the unlock panel instead of finishing.
                                onBackPressed();
                            }
                        }, 200);
                    } else {
                        // On a mismatch only the confirmation is cleared; the first entry is kept
                        // for the next try.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                tvFillPinForgotConfirm.setText("");
                                NumberOfFillForgotConfirm = 0;
                                FillUnFillOasswordBoxAllClearForgotConfirm();
                                Constant.ShowCustomToast(activity, getString(R.string.passcode_not_match));
                            }
                        }, 200);
                    }
                }
            }
        }
    }

    /* Shows the first numberOfFill of the four PIN boxes filled, with the images of the
       current theme */
    private void FillUnFillOasswordBox(int numberOfFill, ImageView... boxes) {
        String themeName = Constant.getThemeName();
        int fill;
        int unFill;
        // Themes 2, 3, 7, 9 and 10 use the second set of box images; all others, "" included, use
        // the first.
        if (themeName.equalsIgnoreCase("theme2") || themeName.equalsIgnoreCase("theme3") || themeName.equalsIgnoreCase("theme7")
                || themeName.equalsIgnoreCase("theme9") || themeName.equalsIgnoreCase("theme10")) {
            fill = R.drawable.ic_password_fill_theme_two;
            unFill = R.drawable.ic_password_unfill_theme_two;
        } else {
            fill = R.drawable.ic_password_fill_theme_one;
            unFill = R.drawable.ic_password_unfill_theme_one;
        }
        for (int i = 0; i < boxes.length; i++) {
            // With numberOfFill 2 the first two boxes are filled and the last two empty.
            boxes[i].setImageResource(i < numberOfFill ? fill : unFill);
        }
    }

    public void FillUnFillOasswordBoxAllClear() {
        FillUnFillOasswordBox(0, ivFirst, ivSecond, ivThree, ivFourth);
    }

    public void FillUnFillOasswordBoxAllClearForgot() {
        FillUnFillOasswordBox(0, ivFirstForgot, ivSecondForgot, ivThreeForgot, ivFourthForgot);
    }

    public void FillUnFillOasswordBoxAllClearForgotConfirm() {
        FillUnFillOasswordBox(0, ivFirstForgotConfirm, ivSecondForgotConfirm, ivThreeForgotConfirm, ivFourthForgotConfirm);
    }

    @Override
    public void onBackPressed() {
        // Inside the forgot flow, back clears both new-PIN entries and shows the unlock panel
        // again instead of leaving.
        if (rlForgotPassword.getVisibility() == View.VISIBLE) {
            myUttils.hideKeyBoard(rlForgotPassword, activity);
            tvFillPinForgot.setText("");
            NumberOfFillForgot = 0;
            FillUnFillOasswordBoxAllClearForgot();
            tvFillPinForgotConfirm.setText("");
            NumberOfFillForgotConfirm = 0;
            FillUnFillOasswordBoxAllClearForgotConfirm();
            rlForgotPassword.setVisibility(View.GONE);
            llForgotPassword.setVisibility(View.GONE);
            llSetPassword.setVisibility(View.GONE);
            llUnlockPassword.setVisibility(View.VISIBLE);
            return;
        }
        finish();
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity.
        finishAffinity();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Cancel behaves exactly like the back key.
        if (id == R.id.tvCancelUnlock) {
            onBackPressed();
        } else if (id == R.id.tvResetUnlock) {
            // Opens the question panel; the keypads for the new PIN stay hidden until the answer
            // matches.
            llUnlockPassword.setVisibility(View.GONE);
            rlForgotPassword.setVisibility(View.VISIBLE);
            llForgotPassword.setVisibility(View.VISIBLE);
            llSetPassword.setVisibility(View.GONE);
        } else if (id == R.id.tvSubmit) {
            String question = tvSequrityQuestion.getText().toString().trim();
            String answer = edtAnswer.getText().toString().trim();
            // An empty question or the placeholder text means no question was set up, so there is
            // nothing to check.
            if (TextUtils.isEmpty(question)) {
                Constant.ShowCustomToast(activity, getString(R.string.select_your_security_question));
            } else if (question.equalsIgnoreCase(getString(R.string.select_your_security_question))) {
                Constant.ShowCustomToast(activity, getString(R.string.select_your_security_question));
            } else if (TextUtils.isEmpty(answer)) {
                Constant.ShowCustomToast(activity, getString(R.string.please_enter_sequrity));
            } else if (!TextUtils.equals(answer, AnswerSharePreference)) {
                Constant.ShowCustomToast(activity, "Answer don't match");
            } else {
                Log.e("SelectedLockType", SharedPrefrencesData.getPasswordType(Constant.LOCK_TYPE));
                edtAnswer.setText("");
                myUttils.hideKeyBoard(rlForgotPassword, activity);
                // A correct answer opens the new-PIN step first; the confirm step follows after
                // four digits.
                llForgotPassword.setVisibility(View.GONE);
                llSetPassword.setVisibility(View.VISIBLE);
                llSetPasswordForgot.setVisibility(View.VISIBLE);
                llSetPasswordForgotConfirm.setVisibility(View.GONE);
            }
        }
    }
}
