/*
 * Confirms a four-digit PIN by having the user enter it again and comparing it with a PIN already
 * held in SharedPrefrencesData. InitComponant reads the theme name and builds one of two keypads:
 * for theme11 to theme16 a custom pad of masked images or photo tiles whose taps go to
 * btnClickListener, and for every other theme a RecyclerView grid whose SetPasswordAdapter calls
 * back into ClickNumber. Both input paths share NumberOfFill, the spaced digit text in tvFillPin
 * and the four indicator dots, and both run the same comparison once the fourth digit arrives. A
 * match stores the PIN under SETPASSWORD and then either opens FirstSecurityQuestionActivity or
 * returns RESULT_OK through onBackPressed. A mismatch clears the entry after 200 ms, and leaving
 * without a match reopens FirstSetPasswordActivity and writes a cancel flag to the "Hits"
 * preferences.
 */
package garbedor.applock.security.app.locker.firsttry;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.activity.BaseActivity;
import garbedor.applock.security.app.locker.adapter.SetPasswordAdapter;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.model.SetPasswordModel;
import garbedor.applock.security.app.locker.themesphotoset.BlurView;
import garbedor.applock.security.app.locker.themesphotoset.New_Face_Theme_Activity;
import garbedor.applock.security.app.locker.themesphotoset.PanZoomViewDraw;
import garbedor.applock.security.app.locker.themesphotoset.Util;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements SetPasswordAdapter.SetPassword so the grid keypad can report taps to ClickNumber.
 * InitComponant registers this activity with RegisterInterface only on the grid path, so for the
 * custom-pad themes ClickNumber is never wired up and btnClickListener carries all input instead.
 */
public class FirstSetPasswordConfirmActivity extends BaseActivity implements SetPasswordAdapter.SetPassword {

    /**
     * Count of digits entered so far, kept in the range 0 to 4. Digit paths refuse to add a fifth
     * digit, backspace lowers it by one, and backspace on empty text forces it back to 0. The
     * value picks how many indicator dots are drawn filled, and reaching 4 starts the comparison.
     * The delayed mismatch runnable also writes it, resetting it to 0 after 200 ms.
     */
    public int NumberOfFill = 0;
    /**
     * tvFillPin holds the entered digits separated by single spaces, for example "1 2 3 4". That
     * trimmed, spaced text is exactly what the comparison tests, so a stored PIN matches only if
     * it was saved in the same spaced form.
     */
    @SuppressLint("StaticFieldLeak")
    public TextView tvFillPin;
    /**
     * Assigned to this in onCreate before InitComponant runs, because InitComponant hands it to
     * the grid helper and the adapter, and the mismatch runnables later pass it to the toast
     * helper.
     */
    @SuppressLint("StaticFieldLeak")
    public Activity activity;
    /**
     * Both refer to the private "Hits" preferences file. The editor is only written in
     * onBackPressed, where it records the cancel flag.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    /**
     * Obtained with getSystemService, which can return null, so every vibration site checks for
     * null before vibrating.
     */
    private Vibrator vibrator = null;

    /**
     * Stays empty in first-time setup. Any value from the "SecurityQuestion" extra switches the
     * screen into change mode, which compares against SETPASSWORD_CHANGE and ends by returning a
     * result instead of opening the security question screen.
     */
    private String SecurityQuestion = "";
    /**
     * Filled from preferences each time a fourth digit arrives, so it always reflects the stored
     * value at the moment of comparison rather than at screen start.
     */
    private String SetPasswordFirst = "";
    /**
     * Becomes true only after a successful match in change mode. onBackPressed reads it to choose
     * between returning RESULT_OK and sending the user back to FirstSetPasswordActivity.
     */
    private boolean isSetDone = false;

    //-----------------------------Simple-ThemesForSetPassword-----------------------------//
    @SuppressLint("StaticFieldLeak")
    private ImageView ivFirst, ivSecond, ivThree, ivFourth, ivAppLogo, ivPinBg;
    /**
     * tvAppName is reused as the screen title; InitComponant makes it visible and sets the confirm
     * prompt text.
     */
    @SuppressLint("StaticFieldLeak")
    private TextView tvAppName;
    @SuppressLint("StaticFieldLeak")
    private RecyclerView rvSetPassword;
    /**
     * setPasswordModels is filled from Constant.GetSetPasswordArrayList for the grid keypad only.
     * The position that ClickNumber receives indexes into this list, and getNumberOrBack on each
     * entry yields either a digit string or "BackSpace".
     */
    private ArrayList<SetPasswordModel> setPasswordModels;
    private SetPasswordAdapter setPasswordAdapter;

    /**
     * The order of steps here matters. displayMetrics is filled and activity is assigned before
     * InitComponant, because the theme12 and theme13 pre-draw listeners read the screen size and
     * the grid path passes activity to its helpers. Fullscreen is requested both through
     * Constant.FullScreenActivity and through FLAG_FULLSCREEN on the window.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constant.FullScreenActivity(this);
        setContentView(R.layout.activity_set_password_confirm);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The screen size captured here is the only input, besides the mask bitmap, to the margin
        // arithmetic in the heart and round pad listeners.
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        sharedPreferences = getSharedPreferences("Hits", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        activity = FirstSetPasswordConfirmActivity.this;
        InitComponant();
    }

    /**
     * Hides the RecyclerView and all five custom pad containers. Each custom-pad theme branch
     * calls it first and then shows exactly one container, so only one keypad is ever visible.
     * Themes that use the grid never call it, which leaves whatever visibility the layout
     * declares.
     */
    private void callvisibility() {
        theme11lin.setVisibility(View.GONE);
        rvSetPassword.setVisibility(View.GONE);
        hertlin.setVisibility(View.GONE);
        roundlin.setVisibility(View.GONE);
        squarelin.setVisibility(View.GONE);
        vertireclin.setVisibility(View.GONE);
        horlin.setVisibility(View.GONE);
    }

    /**
     * Binds the shared views, reads the mode extra, applies the theme background and then builds
     * the keypad. Each custom-pad theme binds only its own views and registers btnClickListener on
     * them, so the fields of the other themes stay null. The shared dots (ivFirst to ivFourth) and
     * tvFillPin are bound for every theme, since both input paths update them.
     */
    private void InitComponant() {
        setPasswordModels = new ArrayList<>();
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        rvSetPassword = (RecyclerView) findViewById(R.id.rvSetPassword);
        theme11lin = (LinearLayout) findViewById(R.id.theme11lin);
        hertlin = (LinearLayout) findViewById(R.id.hertlin);
        roundlin = (LinearLayout) findViewById(R.id.roundlin);
        squarelin = (RelativeLayout) findViewById(R.id.squarelin);
        vertireclin = (RelativeLayout) findViewById(R.id.vertireclin);
        horlin = (LinearLayout) findViewById(R.id.horlin);
        tvFillPin = (TextView) findViewById(R.id.tvFillPin);
        tvFillPin = (TextView) findViewById(R.id.tvFillPin);
        ivFirst = (ImageView) findViewById(R.id.ivFirst);
        ivSecond = (ImageView) findViewById(R.id.ivSecond);
        ivThree = (ImageView) findViewById(R.id.ivThree);
        ivFourth = (ImageView) findViewById(R.id.ivFourth);
        ivAppLogo = (ImageView) findViewById(R.id.ivAppLogo);
        ivPinBg = (ImageView) findViewById(R.id.ivPinBg);

        tvAppName = (TextView) findViewById(R.id.tvAppName);
        // The layout's title view is reused to show the confirm prompt instead of the app name.
        tvAppName.setVisibility(View.VISIBLE);
        tvAppName.setText(getString(R.string.confirm_pin_code));

        // The presence of the extra, not its content, decides the mode. When it is missing,
        // SecurityQuestion keeps its empty initial value and the screen behaves as first-time
        // setup.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("SecurityQuestion")) {
                SecurityQuestion = intent.getStringExtra("SecurityQuestion");
                Log.e("SecurityQuestion", SecurityQuestion);
            } else {
                Log.e("SecurityQuestion", "Null");
            }
        }

        /*Theme*/
        String themeName = Constant.getThemeName();
        // theme1, theme2, theme3 and theme7 set a bundled drawable as the image of ivPinBg. theme9
        // and later instead set a background decoded from a file under the app's folder on
        // external storage. BitmapFactory.decodeFile returns null when that file is missing or
        // cannot be decoded. Theme names are compared with equalsIgnoreCase, so "Theme9" selects
        // the same branch as "theme9".
        if (themeName.equalsIgnoreCase("theme1")) {
            ivPinBg.setImageResource(R.drawable.theme1);
        } else if (themeName.equalsIgnoreCase("theme2")) {
            ivPinBg.setImageResource(R.drawable.theme2);
        } else if (themeName.equalsIgnoreCase("theme3")) {
            ivPinBg.setImageResource(R.drawable.theme3);
        } else if (themeName.equalsIgnoreCase("theme7")) {
            ivPinBg.setImageResource(R.drawable.theme7);
        } else if (themeName.equalsIgnoreCase("theme9")) {
            // theme9 and theme10 change only the background. They keep the grid keypad, because
            // they are not among the custom-pad names checked further down.
            findViewById(R.id.ivPinBg).setBackground(new BitmapDrawable(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/" + "Background/lock_bg.jpg")));
        } else if (themeName.equalsIgnoreCase("theme10")) {
            findViewById(R.id.ivPinBg).setBackground(new BitmapDrawable(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/" + "Background/lock1_bg.jpg")));
        } else if (themeName.equalsIgnoreCase("theme11")) {
            // theme11 through theme13 swap in their own pad container and use the stored
            // background file unblurred.
            callvisibility();
            theme11lin.setVisibility(View.VISIBLE);
            findViewById(R.id.ivPinBg).setBackground(new BitmapDrawable(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/" + "Background/lock2_bg.jpg")));
        } else if (themeName.equalsIgnoreCase("theme12")) {
            callvisibility();
            hertlin.setVisibility(View.VISIBLE);
            findViewById(R.id.ivPinBg).setBackground(new BitmapDrawable(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/" + "Background/lock3_bg.jpg")));
        } else if (themeName.equalsIgnoreCase("theme13")) {
            callvisibility();
            roundlin.setVisibility(View.VISIBLE);
            findViewById(R.id.ivPinBg).setBackground(new BitmapDrawable(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/" + "Background/lock4_bg.jpg")));
        } else if (themeName.equalsIgnoreCase("theme14")) {
            callvisibility();
            squarelin.setVisibility(View.VISIBLE);
            // DefaultBitmap keeps the unblurred photo because splitImage later cuts the keypad
            // tiles from it, while only the background receives the blurred copy. The file has to
            // decode, since blurImage and splitImage both read its width and height.
            DefaultBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/" + "Background/lock5_bg.jpg");
            findViewById(R.id.ivPinBg).setBackgroundDrawable(new BitmapDrawable(blurImage(DefaultBitmap)));
        } else if (themeName.equalsIgnoreCase("theme15")) {
            callvisibility();
            vertireclin.setVisibility(View.VISIBLE);
            // theme15 uses the same photo-tile approach as theme14 but reads lock6_bg.jpg, and the
            // later split uses 6 rows by 3 columns.
            DefaultBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/" + "Background/lock6_bg.jpg");
            findViewById(R.id.ivPinBg).setBackgroundDrawable(new BitmapDrawable(blurImage(DefaultBitmap)));
        } else if (themeName.equalsIgnoreCase("theme16")) {
            callvisibility();
            horlin.setVisibility(View.VISIBLE);
            // theme16 reads lock7_bg.jpg, and its split uses 3 rows by 6 columns.
            DefaultBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/" + "Background/lock7_bg.jpg");
            findViewById(R.id.ivPinBg).setBackgroundDrawable(new BitmapDrawable(blurImage(DefaultBitmap)));
        }

        // Second pass over the custom-pad themes. The first chain only chose the background and
        // which container is visible; this one binds that container's keys, masks, images and
        // click handlers. Any other theme name falls through to the RecyclerView grid in the else
        // branch.
        if (themeName.equalsIgnoreCase("theme11") || themeName.equalsIgnoreCase("theme12") || themeName.equalsIgnoreCase("theme13")
                || themeName.equalsIgnoreCase("theme14") || themeName.equalsIgnoreCase("theme15") || themeName.equalsIgnoreCase("theme16")) {
            if (themeName.equalsIgnoreCase("theme11")) {
                // The theme11 positions come from the layout itself. Unlike theme12 and theme13,
                // no margins are computed in code.
                zero = (PanZoomViewDraw) findViewById(R.id.img_zero);
                one = (PanZoomViewDraw) findViewById(R.id.img_one);
                two = (PanZoomViewDraw) findViewById(R.id.img_two);
                three = (PanZoomViewDraw) findViewById(R.id.img_three_new);
                four = (PanZoomViewDraw) findViewById(R.id.img_four);
                five = (PanZoomViewDraw) findViewById(R.id.img_five);
                six = (PanZoomViewDraw) findViewById(R.id.img_six);
                seven = (PanZoomViewDraw) findViewById(R.id.img_seven);
                eight = (PanZoomViewDraw) findViewById(R.id.img_eight);
                nine = (PanZoomViewDraw) findViewById(R.id.img_nine);

                /*Set Mask Bitmap Method*/
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_2);
                // Every theme11 key receives the same mask bitmap. mask1 is the fallback picture
                // that setimage gives to a key whose saved th_*.png file does not exist.
                mask1 = BitmapFactory.decodeResource(getResources(), R.drawable.hex_image);
                zero.setMask(bitmap);
                one.setMask(bitmap);
                two.setMask(bitmap);
                three.setMask(bitmap);
                four.setMask(bitmap);
                five.setMask(bitmap);
                six.setMask(bitmap);
                seven.setMask(bitmap);
                eight.setMask(bitmap);
                nine.setMask(bitmap);

                /*Set Path Method*/
                zeroPath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "th_zero.png");
                // Both the path and the File are kept as fields because setimage needs the File
                // for the exists() check and the path string for decodeFile.
                zeroFile = new File(zeroPath);

                onePath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "th_one.png");
                oneFile = new File(onePath);

                twoPath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "th_two.png");
                twoFile = new File(twoPath);

                threePath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "th_three.png");
                threeFile = new File(threePath);

                fourPath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "th_four.png");
                fourFile = new File(fourPath);

                fivePath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "th_five.png");
                fiveFile = new File(fivePath);

                sixPath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "th_six.png");
                sixFile = new File(sixPath);

                sevenPath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "th_seven.png");
                sevenFile = new File(sevenPath);

                eightPath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "th_eight.png");
                eightFile = new File(eightPath);

                ninePath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "th_nine.png");
                nineFile = new File(ninePath);
                // This call must come after all ten paths and mask1 are set, since setimage reads
                // both for every key.
                setimage();

                // All ten keys share btnClickListener, which tells them apart by view id.
                zero.setOnClickListener(btnClickListener);
                one.setOnClickListener(btnClickListener);
                two.setOnClickListener(btnClickListener);
                three.setOnClickListener(btnClickListener);
                four.setOnClickListener(btnClickListener);
                five.setOnClickListener(btnClickListener);
                six.setOnClickListener(btnClickListener);
                seven.setOnClickListener(btnClickListener);
                eight.setOnClickListener(btnClickListener);
                nine.setOnClickListener(btnClickListener);

            } else if (themeName.equalsIgnoreCase("theme12")) {
                // The static check flag on New_Face_Theme_Activity is set to true whenever the
                // heart or round pad is built.
                New_Face_Theme_Activity.check = true;
                // Each txt_ label later receives the same layout params object as its heart image,
                // so the label sits exactly over that key.
                txt_zero = (TextView) findViewById(R.id.zerotxt);
                txt_one = (TextView) findViewById(R.id.onetxt);
                txt_two = (TextView) findViewById(R.id.twotxt);
                txt_three = (TextView) findViewById(R.id.threetxt);
                txt_four = (TextView) findViewById(R.id.fourtxt);
                txt_five = (TextView) findViewById(R.id.fivetxt);
                txt_six = (TextView) findViewById(R.id.sixtxt);
                txt_seven = (TextView) findViewById(R.id.seventxt);
                txt_eight = (TextView) findViewById(R.id.eighttxt);
                txt_nine = (TextView) findViewById(R.id.ninetxt);

                heart_zero = (PanZoomViewDraw) findViewById(R.id.heart_img_zero);
                heart_one = (PanZoomViewDraw) findViewById(R.id.heart_img_one);
                heart_two = (PanZoomViewDraw) findViewById(R.id.heart_img_two);
                heart_three = (PanZoomViewDraw) findViewById(R.id.heart_img_three);
                heart_four = (PanZoomViewDraw) findViewById(R.id.heart_img_four);
                heart_five = (PanZoomViewDraw) findViewById(R.id.heart_img_five);
                heart_six = (PanZoomViewDraw) findViewById(R.id.heart_img_six);
                heart_seven = (PanZoomViewDraw) findViewById(R.id.heart_img_seven);
                heart_eight = (PanZoomViewDraw) findViewById(R.id.heart_img_eight);
                heart_nine = (PanZoomViewDraw) findViewById(R.id.heart_img_niniee);

                hertlin = (LinearLayout) findViewById(R.id.hertlin);
                // The mask is declared final so the anonymous listener can read it. Its pixel
                // width and height become the size of every heart cell, unscaled for screen
                // density.
                final Bitmap mask = BitmapFactory.decodeResource(getResources(), R.drawable.heart_mask);
                mask1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask_heart);

                // Margins for the heart cells are assigned in a one-time pre-draw callback on the
                // pad container instead of directly in this method.
                ViewTreeObserver vto = hertlin.getViewTreeObserver();
                vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        hertlin.getViewTreeObserver().removeOnPreDrawListener(this); // once: setLayoutParams below relays the screen every frame
                        // Positions are designed on a 720 x 1280 reference, with a pad area 608
                        // pixels high (640 - 32). CalculatedHeight scales that area to the real
                        // screen height, while CalculatedWidth works out to the screen width
                        // itself, since newwidth * 720 / 720 = newwidth. For a 1080 x 1920 screen:
                        // CalculatedHeight = 1920 * 608 / 1280 = 912 and CalculatedWidth = 1080.
                        int oldheight = 1280;
                        int newheight = displayMetrics.heightPixels;
                        int oldwidth = 720;
                        int newwidth = displayMetrics.widthPixels;
                        int CalculatedHeight = (newheight * (640 - 32)) / (oldheight);
                        int CalculatedWidth = (newwidth * oldwidth) / (oldwidth);

                        int width = mask.getWidth();
                        int height = mask.getHeight();

                        // Digit 0 sits near the top centre. For a 1080 x 1920 screen: left = 1080
                        // * 303 / 720 = 454 (454.5 truncated) and top = 912 * 85 / 608 = 127
                        // (127.5 truncated).
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                        layoutParams.leftMargin = CalculatedWidth * (218 + 85) / oldwidth;
                        layoutParams.topMargin = CalculatedHeight * 85 / 608;
                        heart_zero.setLayoutParams(layoutParams);
                        heart_zero.setMask(mask);
                        txt_zero.setLayoutParams(layoutParams);

                        // Each cell gets a fresh params object. setLayoutParams keeps the object
                        // it is given, so reusing one object would leave every cell sharing the
                        // last margins.
                        layoutParams = new FrameLayout.LayoutParams(width, height);
                        layoutParams.leftMargin = CalculatedWidth * (165 + 260) / oldwidth;
                        // The chained assignment also saves this top margin, so digit 9 can reuse
                        // it on the mirrored left side.
                        int oneotopmargin = layoutParams.topMargin = CalculatedHeight * (0 + 55) / 608;
                        heart_one.setLayoutParams(layoutParams);
                        heart_one.setMask(mask);
                        txt_one.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(width, height);
                        layoutParams.leftMargin = CalculatedWidth * (0 + 503) / oldwidth;
                        // Digits 1 to 5 run down the right side and along the bottom (tops 55,
                        // 140, 255, 350 and 440 on the 608 scale). Digits 6 to 9 climb back up the
                        // left side.
                        int twotopmargin = layoutParams.topMargin = CalculatedHeight * (0 + 140) / 608;
                        heart_two.setLayoutParams(layoutParams);
                        heart_two.setMask(mask);
                        txt_two.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(width, height);
                        layoutParams.leftMargin = CalculatedWidth * (5 + 482) / oldwidth;
                        int threetopmargin = layoutParams.topMargin = CalculatedHeight * (0 + 255) / 608;
                        heart_three.setLayoutParams(layoutParams);
                        heart_three.setMask(mask);
                        txt_three.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(width, height);
                        layoutParams.leftMargin = CalculatedWidth * (6 + 402) / oldwidth;
                        int fourtopmargin = layoutParams.topMargin = CalculatedHeight * (0 + 350) / 608;
                        heart_four.setLayoutParams(layoutParams);
                        heart_four.setMask(mask);
                        txt_four.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(width, height);
                        layoutParams.leftMargin = CalculatedWidth * (7 + 299) / oldwidth;
                        layoutParams.topMargin = CalculatedHeight * (0 + 440) / 608;
                        heart_five.setLayoutParams(layoutParams);
                        heart_five.setMask(mask);
                        txt_five.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(width, height);
                        layoutParams.leftMargin = CalculatedWidth * (8 + 198) / oldwidth;
                        // Digit 6 copies digit 4's height, digit 7 copies digit 3's, digit 8
                        // copies digit 2's and digit 9 copies digit 1's, so the two sides of the
                        // heart line up row by row.
                        layoutParams.topMargin = fourtopmargin;
                        heart_six.setLayoutParams(layoutParams);
                        heart_six.setMask(mask);
                        txt_six.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(width, height);
                        // Left margins on this side are plain reference x values: 124 for digit 7,
                        // 109 for digit 8 and 189 for digit 9. They are scaled by CalculatedWidth
                        // / 720 like the others.
                        layoutParams.leftMargin = CalculatedWidth * 124 / oldwidth;
                        layoutParams.topMargin = threetopmargin;
                        heart_seven.setLayoutParams(layoutParams);
                        heart_seven.setMask(mask);
                        txt_seven.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(width, height);
                        layoutParams.leftMargin = CalculatedWidth * 109 / oldwidth;
                        layoutParams.topMargin = twotopmargin;
                        heart_eight.setLayoutParams(layoutParams);
                        heart_eight.setMask(mask);
                        txt_eight.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(width, height);
                        layoutParams.leftMargin = CalculatedWidth * 189 / oldwidth;
                        layoutParams.topMargin = oneotopmargin;
                        heart_nine.setLayoutParams(layoutParams);
                        heart_nine.setMask(mask);
                        txt_nine.setLayoutParams(layoutParams);
                        // Returning true lets the current frame draw. Because the listener removed
                        // itself first, the margins are computed only once.
                        return true;
                    }
                });

                // Per-digit images for the heart pad use the he_ prefix in the same folder.
                // heart_setimage decodes each image if its file exists and otherwise falls back to
                // mask1.
                heartZeroPath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_zero.png");
                heartZeroFile = new File(heartZeroPath);

                heartOnePath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_one.png");
                heartOneFile = new File(heartOnePath);

                heartTwoPath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_two.png");
                heartTwoFile = new File(heartTwoPath);

                heartThreePath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_three.png");
                heartThreeFile = new File(heartThreePath);

                heartFourPath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_four.png");
                heartFourFile = new File(heartFourPath);

                heartFivePath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_five.png");
                heartFiveFile = new File(heartFivePath);

                heartSixPath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_six.png");
                heartSixFile = new File(heartSixPath);

                heartSevenPath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_seven.png");
                heartSevenFile = new File(heartSevenPath);

                heartEightPath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_eight.png");
                heartEightFile = new File(heartEightPath);

                heartNinePath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_nine.png");
                heartNineFile = new File(heartNinePath);
                // heart_setimage runs now, before the pre-draw callback. So images are assigned
                // first, and masks and margins are applied when the first frame is about to draw.
                heart_setimage();

                heart_zero.setOnClickListener(btnClickListener);
                heart_one.setOnClickListener(btnClickListener);
                heart_two.setOnClickListener(btnClickListener);
                heart_three.setOnClickListener(btnClickListener);
                heart_four.setOnClickListener(btnClickListener);
                heart_five.setOnClickListener(btnClickListener);
                heart_six.setOnClickListener(btnClickListener);
                heart_seven.setOnClickListener(btnClickListener);
                heart_eight.setOnClickListener(btnClickListener);
                heart_nine.setOnClickListener(btnClickListener);

            } else if (themeName.equalsIgnoreCase("theme13")) {
                // The round pad mirrors the heart pad: labels and images are bound in pairs,
                // positioned in a pre-draw callback, and filled from ro_*.png files with mask1 as
                // the fallback.
                New_Face_Theme_Activity.check = true;
                round_txt_zero = (TextView) findViewById(R.id.zerotxtr);
                round_txt_one = (TextView) findViewById(R.id.onetxtr);
                round_txt_two = (TextView) findViewById(R.id.twotxtr);
                round_txt_three = (TextView) findViewById(R.id.threetxtr);
                round_txt_four = (TextView) findViewById(R.id.fourtxtr);
                round_txt_five = (TextView) findViewById(R.id.fivetxtr);
                round_txt_six = (TextView) findViewById(R.id.sixtxtr);
                round_txt_seven = (TextView) findViewById(R.id.seventxtr);
                round_txt_eight = (TextView) findViewById(R.id.eighttxtr);
                round_txt_nine = (TextView) findViewById(R.id.ninetxtr);

                round_zero = (PanZoomViewDraw) findViewById(R.id.img_zeror);
                round_one = (PanZoomViewDraw) findViewById(R.id.img_oner);
                round_two = (PanZoomViewDraw) findViewById(R.id.img_twor);
                round_three = (PanZoomViewDraw) findViewById(R.id.img_threer);
                round_four = (PanZoomViewDraw) findViewById(R.id.img_fourr);
                round_five = (PanZoomViewDraw) findViewById(R.id.img_fiver);
                round_six = (PanZoomViewDraw) findViewById(R.id.img_sixr);
                round_seven = (PanZoomViewDraw) findViewById(R.id.img_sevenr);
                round_eight = (PanZoomViewDraw) findViewById(R.id.img_eightr);
                round_nine = (PanZoomViewDraw) findViewById(R.id.img_ninieer);

                roundlin = (LinearLayout) findViewById(R.id.roundlin);
                // mask_new_round is used as the per-cell mask and sets the cell size. mask_round
                // becomes the fallback picture for keys without a saved image.
                final Bitmap mask = BitmapFactory.decodeResource(getResources(), R.drawable.mask_new_round);
                mask1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask_round);

                ViewTreeObserver vto = roundlin.getViewTreeObserver();
                vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        roundlin.getViewTreeObserver().removeOnPreDrawListener(this); // once: setLayoutParams below relays the screen every frame
                        int oldheight = 1280;
                        int newheight = displayMetrics.heightPixels;
                        int oldwidth = 720;
                        int newwidth = displayMetrics.widthPixels;
                        int CalculatedHeight = (newheight * (640 - 32)) / (oldheight);
                        int CalculatedWidth = (newwidth * oldwidth) / (oldwidth);

                        int width = mask.getWidth();
                        int height = mask.getHeight();

                        // Digit 0 sits in the centre of a ring formed by digits 1 to 9 (1 at the
                        // top, then clockwise). For a 1080 x 1920 screen: left = 1080 * 308 / 720
                        // = 462 and top = 912 * 233 / 608 = 349 (349.5 truncated).
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                        layoutParams.leftMargin = CalculatedWidth * (305 + 3) / oldwidth;
                        layoutParams.topMargin = CalculatedHeight * (298 - 65) / 608;
                        round_zero.setLayoutParams(layoutParams);
                        round_zero.setMask(mask);
                        round_txt_zero.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(width, height);
                        layoutParams.leftMargin = CalculatedWidth * (305 + 4) / oldwidth;
                        layoutParams.topMargin = CalculatedHeight * (116 - 63) / 608;
                        round_one.setLayoutParams(layoutParams);
                        round_one.setMask(mask);
                        round_txt_one.setLayoutParams(layoutParams);

                        // Reference centres for the ring, written as x and y on the 720 and 608
                        // scales: 2 at 429,97; 3 at 493,212; 4 at 471,334; 5 at 373,420; 6 at
                        // 245,420; 7 at 146,334; 8 at 124,212; 9 at 188,97.
                        layoutParams = new FrameLayout.LayoutParams(width, height);
                        layoutParams.leftMargin = CalculatedWidth * (436 - 7) / oldwidth;
                        layoutParams.topMargin = CalculatedHeight * (163 - 66) / 608;
                        round_two.setLayoutParams(layoutParams);
                        round_two.setMask(mask);
                        round_txt_two.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(width, height);
                        layoutParams.leftMargin = CalculatedWidth * (500 - 7) / oldwidth;
                        layoutParams.topMargin = CalculatedHeight * (265 - 53) / 608;
                        round_three.setLayoutParams(layoutParams);
                        round_three.setMask(mask);
                        round_txt_three.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(width, height);
                        layoutParams.leftMargin = CalculatedWidth * (474 - 3) / oldwidth;
                        layoutParams.topMargin = CalculatedHeight * (395 - 61) / 608;
                        round_four.setLayoutParams(layoutParams);
                        round_four.setMask(mask);
                        round_txt_four.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(width, height);
                        layoutParams.leftMargin = CalculatedWidth * 373 / oldwidth;
                        layoutParams.topMargin = CalculatedHeight * (497 - 77) / 608;
                        round_five.setLayoutParams(layoutParams);
                        round_five.setMask(mask);
                        round_txt_five.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(width, height);
                        layoutParams.leftMargin = CalculatedWidth * (253 - 8) / oldwidth;
                        layoutParams.topMargin = CalculatedHeight * (497 - 77) / 608;
                        round_six.setLayoutParams(layoutParams);
                        round_six.setMask(mask);
                        round_txt_six.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(width, height);
                        layoutParams.leftMargin = CalculatedWidth * (153 - 7) / oldwidth;
                        layoutParams.topMargin = CalculatedHeight * (396 - 62) / 608;
                        round_seven.setLayoutParams(layoutParams);
                        round_seven.setMask(mask);
                        round_txt_seven.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(width, height);
                        layoutParams.leftMargin = CalculatedWidth * (134 - 10) / oldwidth;
                        layoutParams.topMargin = CalculatedHeight * (265 - 53) / 608;
                        round_eight.setLayoutParams(layoutParams);
                        round_eight.setMask(mask);
                        round_txt_eight.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(width, height);
                        layoutParams.leftMargin = CalculatedWidth * (189 - 1) / oldwidth;
                        layoutParams.topMargin = CalculatedHeight * (163 - 66) / 608;
                        round_nine.setLayoutParams(layoutParams);
                        round_nine.setMask(mask);
                        round_txt_nine.setLayoutParams(layoutParams);

                        return true;
                    }
                });

                // Images for the round pad use the ro_ prefix. round_setimage must run after all
                // ten paths and mask1 are set.
                roundZeroPath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "ro_zero.png");
                roundZeroFile = new File(roundZeroPath);

                roundOnePath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "ro_one.png");
                roundOneFile = new File(roundOnePath);

                roundTwoPath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "ro_two.png");
                roundTwoFile = new File(roundTwoPath);

                roundThreePath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "ro_three.png");
                roundThreeFile = new File(roundThreePath);

                roundFourPath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "ro_four.png");
                roundFourFile = new File(roundFourPath);

                roundFivePath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "ro_five.png");
                roundFiveFile = new File(roundFivePath);

                roundSixPath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "ro_six.png");
                roundSixFile = new File(roundSixPath);

                roundSevenPath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "ro_seven.png");
                roundSevenFile = new File(roundSevenPath);

                roundEightPath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "ro_eight.png");
                roundEightFile = new File(roundEightPath);

                roundNinePath = (Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "ro_nine.png");
                roundNineFile = new File(roundNinePath);
                round_setimage();

                round_zero.setOnClickListener(btnClickListener);
                round_one.setOnClickListener(btnClickListener);
                round_two.setOnClickListener(btnClickListener);
                round_three.setOnClickListener(btnClickListener);
                round_four.setOnClickListener(btnClickListener);
                round_five.setOnClickListener(btnClickListener);
                round_six.setOnClickListener(btnClickListener);
                round_seven.setOnClickListener(btnClickListener);
                round_eight.setOnClickListener(btnClickListener);
                round_nine.setOnClickListener(btnClickListener);

            } else if (themeName.equalsIgnoreCase("theme14")) {
                // theme14 uses TextViews as photo tiles. Each tile shows one piece of
                // DefaultBitmap as its background and is identified by its view id in
                // btnClickListener.
                iv1 = (TextView) findViewById(R.id.imageView1);
                iv2 = (TextView) findViewById(R.id.imageView2);
                iv3 = (TextView) findViewById(R.id.imageView3);
                iv4 = (TextView) findViewById(R.id.imageView4);
                iv5 = (TextView) findViewById(R.id.imageView5);
                iv6 = (TextView) findViewById(R.id.imageView6);
                iv7 = (TextView) findViewById(R.id.ImageView7);
                iv8 = (TextView) findViewById(R.id.ImageView8);
                iv9 = (TextView) findViewById(R.id.ImageView9);
                iv10 = (TextView) findViewById(R.id.ImageView10);
                iv11 = (TextView) findViewById(R.id.ImageView11);
                iv12 = (TextView) findViewById(R.id.ImageView12);
                // splitImage has to run before the reads below, because it replaces the shared
                // Util.chunkedImages2 list that those reads index into.
                splitImage();

                // Pieces are stored in row-major order, three per row over four rows, so iv1 to
                // iv12 get pieces 0 to 11 in that order. The switch maps them as a phone keypad: 1
                // 2 3 / 4 5 6 / 7 8 9 / (iv10) 0 back.
                ArrayList<Bitmap> chunkedImages = Util.chunkedImages2;
                iv1.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(chunkedImages.get(0))));
                iv2.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(chunkedImages.get(1))));
                iv3.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(chunkedImages.get(2))));
                iv4.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(chunkedImages.get(3))));
                iv5.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(chunkedImages.get(4))));
                iv6.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(chunkedImages.get(5))));
                iv7.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(chunkedImages.get(6))));
                iv8.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(chunkedImages.get(7))));
                iv9.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(chunkedImages.get(8))));
                iv10.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(chunkedImages.get(9))));
                iv11.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(chunkedImages.get(10))));
                iv12.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(chunkedImages.get(11))));

                // iv10 also gets the listener, but its ImageView10 id has no case in the switch,
                // so a tap on it leaves the PIN unchanged.
                iv1.setOnClickListener(btnClickListener);
                iv2.setOnClickListener(btnClickListener);
                iv3.setOnClickListener(btnClickListener);
                iv4.setOnClickListener(btnClickListener);
                iv5.setOnClickListener(btnClickListener);
                iv6.setOnClickListener(btnClickListener);
                iv7.setOnClickListener(btnClickListener);
                iv8.setOnClickListener(btnClickListener);
                iv9.setOnClickListener(btnClickListener);
                iv11.setOnClickListener(btnClickListener);
                iv10.setOnClickListener(btnClickListener);
                iv12.setOnClickListener(btnClickListener);

            } else if (themeName.equalsIgnoreCase("theme15")) {
                // theme15 binds all eighteen tiles of a 6-row by 3-column split. Each textViewN
                // shows piece N - 1.
                verti_iv1 = (TextView) findViewById(R.id.textView1);
                verti_iv2 = (TextView) findViewById(R.id.textView2);
                verti_iv3 = (TextView) findViewById(R.id.textView3);
                verti_iv4 = (TextView) findViewById(R.id.textView4);
                verti_iv5 = (TextView) findViewById(R.id.textView5);
                verti_iv6 = (TextView) findViewById(R.id.textView6);
                verti_iv7 = (TextView) findViewById(R.id.textView7);
                verti_iv8 = (TextView) findViewById(R.id.textView8);
                verti_iv9 = (TextView) findViewById(R.id.textView9);
                verti_iv10 = (TextView) findViewById(R.id.textView10);
                verti_iv11 = (TextView) findViewById(R.id.textView11);
                verti_iv12 = (TextView) findViewById(R.id.textView12);
                verti_iv13 = (TextView) findViewById(R.id.textView13);
                verti_iv14 = (TextView) findViewById(R.id.textView14);
                verti_iv15 = (TextView) findViewById(R.id.textView15);
                verti_iv16 = (TextView) findViewById(R.id.textView16);
                verti_iv17 = (TextView) findViewById(R.id.textView17);
                verti_iv18 = (TextView) findViewById(R.id.textView18);

                // splitImage1 fills Util.chunkedImages2 with 18 pieces, which the reads below
                // consume by index.
                splitImage1();

                ArrayList<Bitmap> chunkedImages = Util.chunkedImages2;
                verti_iv1.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(chunkedImages.get(0))));
                verti_iv2.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(chunkedImages.get(1))));
                verti_iv3.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(chunkedImages.get(2))));
                verti_iv4.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(chunkedImages.get(3))));
                verti_iv5.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(chunkedImages.get(4))));
                verti_iv6.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(chunkedImages.get(5))));
                verti_iv7.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(chunkedImages.get(6))));
                verti_iv8.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(chunkedImages.get(7))));
                verti_iv9.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(chunkedImages.get(8))));
                verti_iv10.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(chunkedImages.get(9))));
                verti_iv11.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(chunkedImages.get(10))));
                verti_iv12.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(chunkedImages.get(11))));
                verti_iv13.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(chunkedImages.get(12))));
                verti_iv14.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(chunkedImages.get(13))));
                verti_iv15.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(chunkedImages.get(14))));
                verti_iv16.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(chunkedImages.get(15))));
                verti_iv17.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(chunkedImages.get(16))));
                verti_iv18.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(chunkedImages.get(17))));

                // Only twelve tiles take taps. textView1, textView2, textView4, textView15,
                // textView17 and textView18 are shown but not clickable. textView16 has a listener
                // but no case in the switch, so tapping it changes nothing.
                verti_iv12.setOnClickListener(btnClickListener);
                verti_iv16.setOnClickListener(btnClickListener);
                verti_iv3.setOnClickListener(btnClickListener);
                verti_iv5.setOnClickListener(btnClickListener);
                verti_iv6.setOnClickListener(btnClickListener);
                verti_iv7.setOnClickListener(btnClickListener);
                verti_iv8.setOnClickListener(btnClickListener);
                verti_iv9.setOnClickListener(btnClickListener);
                verti_iv10.setOnClickListener(btnClickListener);
                verti_iv14.setOnClickListener(btnClickListener);
                verti_iv13.setOnClickListener(btnClickListener);
                verti_iv11.setOnClickListener(btnClickListener);

            } else if (themeName.equalsIgnoreCase("theme16")) {
                // theme16 binds fifteen of the eighteen tiles of a 3-row by 6-column split. The
                // pieces at indices 5, 12 and 13 are cut but never shown, because hori_textView6,
                // 13 and 14 are not bound.
                hori_iv1 = (TextView) findViewById(R.id.hori_textView1);
                hori_iv2 = (TextView) findViewById(R.id.hori_textView2);
                hori_iv3 = (TextView) findViewById(R.id.hori_textView3);
                hori_iv4 = (TextView) findViewById(R.id.hori_textView4);
                hori_iv5 = (TextView) findViewById(R.id.hori_textView5);
                hori_iv7 = (TextView) findViewById(R.id.hori_textView7);
                hori_iv8 = (TextView) findViewById(R.id.hori_textView8);
                hori_iv9 = (TextView) findViewById(R.id.hori_textView9);
                hori_iv10 = (TextView) findViewById(R.id.hori_textView10);
                hori_iv11 = (TextView) findViewById(R.id.hori_textView11);
                hori_iv12 = (TextView) findViewById(R.id.hori_textView12);
                hori_iv15 = (TextView) findViewById(R.id.hori_textView15);
                hori_iv16 = (TextView) findViewById(R.id.hori_textView16);
                hori_iv17 = (TextView) findViewById(R.id.hori_textView17);
                hori_iv18 = (TextView) findViewById(R.id.hori_textView18);

                splitImage2();

                ArrayList<Bitmap> chunkedImages = Util.chunkedImages2;
                hori_iv1.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(chunkedImages.get(0))));
                hori_iv2.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(chunkedImages.get(1))));
                hori_iv3.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(chunkedImages.get(2))));
                hori_iv4.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(chunkedImages.get(3))));
                hori_iv5.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(chunkedImages.get(4))));
                // An alpha of 50/255, about 0.2, leaves this tile faint. It also has no click
                // listener.
                hori_iv5.setAlpha(50F / 255F);

                hori_iv7.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(chunkedImages.get(6))));
                hori_iv8.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(chunkedImages.get(7))));
                hori_iv9.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(chunkedImages.get(8))));
                hori_iv10.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(chunkedImages.get(9))));
                hori_iv11.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(chunkedImages.get(10))));
                hori_iv12.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(chunkedImages.get(11))));
                hori_iv15.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(chunkedImages.get(14))));
                hori_iv16.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(chunkedImages.get(15))));
                hori_iv17.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(chunkedImages.get(16))));
                hori_iv18.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(chunkedImages.get(17))));

                // In the switch, hori_textView1 to hori_textView4 are digits 1 to 4; 8, 9, 10 and
                // 11 are digits 5 to 8; 15 is 9; 17 is 0; and 18 is backspace. hori_textView16 has
                // a listener but no case, and tiles 5, 7 and 12 are not clickable.
                hori_iv16.setOnClickListener(btnClickListener);
                hori_iv18.setOnClickListener(btnClickListener);
                hori_iv1.setOnClickListener(btnClickListener);
                hori_iv2.setOnClickListener(btnClickListener);
                hori_iv3.setOnClickListener(btnClickListener);
                hori_iv4.setOnClickListener(btnClickListener);
                hori_iv8.setOnClickListener(btnClickListener);
                hori_iv9.setOnClickListener(btnClickListener);
                hori_iv10.setOnClickListener(btnClickListener);
                hori_iv11.setOnClickListener(btnClickListener);
                hori_iv15.setOnClickListener(btnClickListener);
                hori_iv17.setOnClickListener(btnClickListener);
            }
        } else {
            // All other themes use the grid keypad. The dots are cleared up front so they match
            // the empty tvFillPin before the first tap.
            Constant.RecyclerViewGridLayout(activity, rvSetPassword, 3);
            FillUnFillOasswordBoxAllClear();

            // The adapter is attached only when Constant supplies at least one key. ClickNumber
            // repeats the same size check, so an empty list leaves the screen inert.
            setPasswordModels.addAll(Constant.GetSetPasswordArrayList(activity));
            if (setPasswordModels.size() > 0) {
                setPasswordAdapter = new SetPasswordAdapter(activity, setPasswordModels);
                setPasswordAdapter.RegisterInterface(this);
                rvSetPassword.setAdapter(setPasswordAdapter);
            }

            // While the grid is being dragged, this listener claims the touch stream. Its own
            // onTouchEvent does nothing, so a drag across the keys does not reach them as taps.
            rvSetPassword.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    return rv.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING;
                }
            });
        }
    }

    /**
     * Cuts DefaultBitmap into 3 rows by 6 columns (sqrt 9 = 3, sqrt 36 = 6), giving 18 pieces in
     * row-major order. createScaledBitmap keeps the original size here. Integer division drops
     * leftover pixels at the right and bottom edges. For example, a 1000 x 1920 image gives pieces
     * 166 wide and 640 high, losing 4 columns of pixels. An image narrower than 6 or shorter than
     * 3 pixels gives a zero size, which Bitmap.createBitmap rejects.
     */
    private void splitImage2() {
        ArrayList<Bitmap> chunkedImage = new ArrayList<>();
        BitmapDrawable drawable = new BitmapDrawable(DefaultBitmap);
        Bitmap bitmap = drawable.getBitmap();
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        int rows, cols;
        int chunkHeight, chunkWidth;

        rows = (int) Math.sqrt(9);
        cols = (int) Math.sqrt(36);
        chunkHeight = bitmap.getHeight() / rows;
        chunkWidth = bitmap.getWidth() / cols;
        int yCord = 0;
        for (int x = 0; x < rows; x++) {
            int xCord = 0;
            for (int y = 0; y < cols; y++) {
                chunkedImage.add(Bitmap.createBitmap(scaledBitmap, xCord, yCord, chunkWidth, chunkHeight));
                // Util.chunkedImages2 is pointed at the same list on every pass, so once the loops
                // end it holds all the pieces, and any earlier list is replaced.
                Util.chunkedImages2 = chunkedImage;
                xCord += chunkWidth;
            }
            yCord += chunkHeight;
        }
    }

    /**
     * Returns an ARGB_8888 copy of a whole tile. The grey round rect is drawn with radius 0 across
     * the full bounds, and SRC_IN then keeps the source pixels wherever that rect is opaque, which
     * here is everywhere. The grey colour only supplies alpha and never appears in the output.
     */
    public static Bitmap getRoundedCornerBitmap2(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = 0;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * Cuts DefaultBitmap into 6 rows by 3 columns (sqrt 36 = 6, sqrt 9 = 3), giving 18 pieces in
     * row-major order. For a 1080 x 1920 photo, each piece is 360 x 320.
     */
    private void splitImage1() {
        ArrayList<Bitmap> chunkedImage = new ArrayList<>();
        BitmapDrawable drawable = new BitmapDrawable(DefaultBitmap);
        Bitmap bitmap = drawable.getBitmap();
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        int rows, cols;
        int chunkHeight, chunkWidth;
        rows = (int) Math.sqrt(36);
        cols = (int) Math.sqrt(9);
        chunkHeight = bitmap.getHeight() / rows;
        chunkWidth = bitmap.getWidth() / cols;
        int yCord = 0;
        for (int x = 0; x < rows; x++) {
            int xCord = 0;
            for (int y = 0; y < cols; y++) {
                chunkedImage.add(Bitmap.createBitmap(scaledBitmap, xCord, yCord, chunkWidth, chunkHeight));
                Util.chunkedImages2 = chunkedImage;
                xCord += chunkWidth;
            }
            yCord += chunkHeight;
        }
    }

    /**
     * Keeps each tile only from one-eighth of its width onward, with square corners. Everything to
     * the left stays transparent. For a 360-wide piece, the rect starts at x = 45, so a 45-pixel
     * clear strip separates neighbouring tiles.
     */
    public static Bitmap getRoundedCornerBitmap1(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(bitmap.getWidth() / 8, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = 0;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * Cuts DefaultBitmap into 4 rows by 3 columns, giving 12 pieces. For a 1080 x 1920 photo, each
     * piece is 360 x 480. The list is created with capacity 16, but only 12 pieces are added.
     */
    private void splitImage() {
        ArrayList<Bitmap> chunkedImage = new ArrayList<>(16);
        BitmapDrawable drawable = new BitmapDrawable(DefaultBitmap);
        Bitmap bitmap = drawable.getBitmap();
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        int rows, cols;
        int chunkHeight, chunkWidth;
        rows = (int) Math.sqrt(16);
        cols = (int) Math.sqrt(9);
        chunkHeight = bitmap.getHeight() / rows;
        chunkWidth = bitmap.getWidth() / cols;
        int yCord = 0;
        for (int x = 0; x < rows; x++) {
            int xCord = 0;
            for (int y = 0; y < cols; y++) {
                chunkedImage.add(Bitmap.createBitmap(scaledBitmap, xCord, yCord, chunkWidth, chunkHeight));
                Util.chunkedImages2 = chunkedImage;
                xCord += chunkWidth;
            }
            yCord += chunkHeight;
        }
    }


    /*BLUR-IMAGE*/
    private Bitmap blurImage(Bitmap image) {
        // Blurs cheaply. The image is drawn at one-eighth size with bitmap filtering,
        // BlurView.doBlur runs on that small copy, and getResizedBitmap stretches the result back
        // to the original dimensions, where the filtered upscale softens it further. For 1080 x
        // 1920: the intermediate is 135 x 240, scaled back by 8.0 on each axis. An image smaller
        // than 8 pixels on either side gives a zero dimension, which Bitmap.createBitmap rejects.
        int width = image.getWidth();
        int height = image.getHeight();

        int scaledWidth = (int) (width / 8.0f);
        int scaledHeight = (int) (height / 8.0f);
        Bitmap outputBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outputBitmap);
        // Scaling the canvas by 0.125 lets the full-size image be drawn at 0,0 and land exactly
        // inside the one-eighth bitmap.
        canvas.scale(0.125F, 0.125F);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(image, 0, 0, paint);
        Bitmap newBitmap = BlurView.doBlur(outputBitmap, 1, true);
        // Arguments are passed as height then width, matching getResizedBitmap's (bm, newHeight,
        // newWidth) order.
        return getResizedBitmap(newBitmap, height, width, true);
    }


    /**
     * Computes separate x and y scale factors from the target size and applies them through a
     * Matrix in Bitmap.createBitmap with filtering on. For example, 135 x 240 resized to 1080 x
     * 1920 gives scaleWidth = 8.0 and scaleHeight = 8.0.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth, boolean filter) {

        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    /**
     * Produces a rounded photo tile. The visible rect starts at width / 15 on both axes (the top
     * offset is also based on width) and runs to the tile's right and bottom edges, with corner
     * radius width / 10. For a 360 x 480 piece: rect (24,24)-(360,480) with radius 36, leaving a
     * 24-pixel transparent band along the top and left that shows as a gap between tiles.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(bitmap.getWidth() / 15, bitmap.getWidth() / 15, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = bitmap.getWidth() / 10;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * For each of the ten round keys, a saved ro_ image is decoded as ARGB_8888 if its file exists
     * and shown with setImageBitmap. Otherwise the key receives the mask1 fallback through
     * setBitmap. options and newsigle are shared fields, overwritten for each key, so after the
     * call newsigle holds only the last decoded image.
     */
    public void round_setimage() {
        if (roundZeroFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(roundZeroPath, options);
            round_zero.setImageBitmap(newsigle);
        } else {
            round_zero.setBitmap(mask1);
        }

        if (roundOneFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(roundOnePath, options);
            round_one.setImageBitmap(newsigle);
        } else {
            round_one.setBitmap(mask1);
        }

        if (roundTwoFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(roundTwoPath, options);
            round_two.setImageBitmap(newsigle);
        } else {
            round_two.setBitmap(mask1);
        }

        if (roundThreeFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(roundThreePath, options);
            round_three.setImageBitmap(newsigle);
        } else {
            round_three.setBitmap(mask1);
        }

        if (roundFourFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(roundFourPath, options);
            round_four.setImageBitmap(newsigle);
        } else {
            round_four.setBitmap(mask1);
        }

        if (roundFiveFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(roundFivePath, options);
            round_five.setImageBitmap(newsigle);
        } else {
            round_five.setBitmap(mask1);
        }

        if (roundSixFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(roundSixPath, options);
            round_six.setImageBitmap(newsigle);
        } else {
            round_six.setBitmap(mask1);
        }

        if (roundSevenFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(roundSevenPath, options);
            round_seven.setImageBitmap(newsigle);
        } else {
            round_seven.setBitmap(mask1);
        }

        if (roundEightFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(roundEightPath, options);
            round_eight.setImageBitmap(newsigle);
        } else {
            round_eight.setBitmap(mask1);
        }

        if (roundNineFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(roundNinePath, options);
            round_nine.setImageBitmap(newsigle);
        } else {
            round_nine.setBitmap(mask1);
        }
    }

    /**
     * Same per-key rule as round_setimage, applied to the he_ files and the heart views. It is
     * called from InitComponant before the heart pre-draw callback runs, so the images are in
     * place before the masks and margins are applied.
     */
    public void heart_setimage() {
        if (heartZeroFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heartZeroPath, options);
            heart_zero.setImageBitmap(newsigle);
        } else {
            heart_zero.setBitmap(mask1);
        }

        if (heartOneFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heartOnePath, options);
            heart_one.setImageBitmap(newsigle);
        } else {
            heart_one.setBitmap(mask1);
        }

        if (heartTwoFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heartTwoPath, options);
            heart_two.setImageBitmap(newsigle);
        } else {
            heart_two.setBitmap(mask1);
        }

        if (heartThreeFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heartThreePath, options);
            heart_three.setImageBitmap(newsigle);
        } else {
            heart_three.setBitmap(mask1);
        }

        if (heartFourFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heartFourPath, options);
            heart_four.setImageBitmap(newsigle);
        } else {
            heart_four.setBitmap(mask1);
        }

        if (heartFiveFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heartFivePath, options);
            heart_five.setImageBitmap(newsigle);
        } else {
            heart_five.setBitmap(mask1);
        }

        if (heartSixFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heartSixPath, options);
            heart_six.setImageBitmap(newsigle);
        } else {
            heart_six.setBitmap(mask1);
        }

        if (heartSevenFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heartSevenPath, options);
            heart_seven.setImageBitmap(newsigle);
        } else {
            heart_seven.setBitmap(mask1);
        }

        if (heartEightFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heartEightPath, options);
            heart_eight.setImageBitmap(newsigle);
        } else {
            heart_eight.setBitmap(mask1);
        }

        if (heartNineFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heartNinePath, options);
            heart_nine.setImageBitmap(newsigle);
        } else {
            heart_nine.setBitmap(mask1);
        }

    }

    /**
     * Same per-key rule for theme11, using the th_ files. Here the mask was already applied in
     * InitComponant, before the images are assigned.
     */
    public void setimage() {
        if (zeroFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(zeroPath, options);
            zero.setImageBitmap(newsigle);
        } else {
            zero.setBitmap(mask1);
        }

        if (oneFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(onePath, options);
            one.setImageBitmap(newsigle);
        } else {
            one.setBitmap(mask1);
        }

        if (twoFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(twoPath, options);
            two.setImageBitmap(newsigle);
        } else {
            two.setBitmap(mask1);
        }

        if (threeFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(threePath, options);
            three.setImageBitmap(newsigle);
        } else {
            three.setBitmap(mask1);
        }

        if (fourFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(fourPath, options);
            four.setImageBitmap(newsigle);
        } else {
            four.setBitmap(mask1);
        }

        if (fiveFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(fivePath, options);
            five.setImageBitmap(newsigle);
        } else {
            five.setBitmap(mask1);
        }

        if (sixFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(sixPath, options);
            six.setImageBitmap(newsigle);
        } else {
            six.setBitmap(mask1);
        }

        if (sevenFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(sevenPath, options);
            seven.setImageBitmap(newsigle);
        } else {
            seven.setBitmap(mask1);
        }

        if (eightFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(eightPath, options);
            eight.setImageBitmap(newsigle);
        } else {
            eight.setBitmap(mask1);
        }

        if (nineFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(ninePath, options);
            nine.setImageBitmap(newsigle);
        } else {
            nine.setBitmap(mask1);
        }

    }


    /**
     * Handles a tap on the grid keypad at the given list position. It vibrates if enabled, appends
     * a digit or applies backspace, redraws the dots in the current theme's style, and on the
     * fourth digit runs the same comparison as btnClickListener.
     */
    @Override
    public void ClickNumber(int position) {
        if (setPasswordModels.size() > 0) {
            String themeName = Constant.getThemeName();

            // Vibration happens on every tap, including taps that are ignored because the PIN is
            // already full. Android O and later use a 200 ms one-shot VibrationEffect at default
            // amplitude. Older versions use the plain duration call.
            if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                if (vibrator != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(200L);
                    }
                }
            }
            String number = setPasswordModels.get(position).getNumberOrBack();
            // A full PIN accepts only backspace. Any further digit is logged and dropped, which
            // also protects the 200 ms window before a mismatch reset.
            if (NumberOfFill == 4 && !number.equalsIgnoreCase("BackSpace")) {
                Log.e("Done==>", "PIN already complete");
            } else {
                // Backspace removes the last character of the trimmed text, and trimming on the
                // next read removes the dangling space. Trace: "1 2" becomes "1 ", the count drops
                // from 2 to 1, and the next read sees "1". On empty text the count is simply
                // forced to 0.
                if (setPasswordModels.get(position).getNumberOrBack().equals("BackSpace")) {
                    String pin = tvFillPin.getText().toString().trim();
                    if (!TextUtils.isEmpty(pin)) {
                        tvFillPin.setText(pin.substring(0, pin.length() - 1));
                        NumberOfFill--;
                    } else {
                        NumberOfFill = 0;
                    }
                } else {
                    String pin = tvFillPin.getText().toString().trim();
                    // The first digit is written alone and later digits are added after a single
                    // space, so four taps of 1, 2, 3 and 4 build "1 2 3 4".
                    if (TextUtils.isEmpty(pin)) {
                        NumberOfFill++;
                        tvFillPin.setText(number);
                    } else {
                        NumberOfFill++;
                        tvFillPin.setText(pin + " " + number);
                    }
                }
                Log.e("NumberOfFill", NumberOfFill + "");
                // Dots are redrawn from the count alone. A count of k fills the first k dots and
                // empties the rest, so backspace and digit taps share the same redraw code.
                if (NumberOfFill == 0) {
                    // All Clear
                    FillUnFillOasswordBoxAllClear();
                } else if (NumberOfFill == 1) {
                    // theme1 uses the theme_one dot drawables. theme2, theme3, theme7, theme9 and
                    // theme10 use theme_two. Any other name reaching the grid, such as theme4,
                    // falls to the final else and uses theme_one.
                    if (themeName.equalsIgnoreCase("theme1")) {
                        ivFirst.setImageResource(R.drawable.ic_password_fill_theme_one);
                        ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_one);
                        ivThree.setImageResource(R.drawable.ic_password_unfill_theme_one);
                        ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_one);
                    } else if (themeName.equalsIgnoreCase("theme2")) {
                        ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                    } else if (themeName.equalsIgnoreCase("theme3")) {
                        ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                    } else if (themeName.equalsIgnoreCase("theme7")) {
                        ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                    } else if (themeName.equalsIgnoreCase("theme9") || themeName.equalsIgnoreCase("theme10")) {
                        ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                    } else {
                        ivFirst.setImageResource(R.drawable.ic_password_fill_theme_one);
                        ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_one);
                        ivThree.setImageResource(R.drawable.ic_password_unfill_theme_one);
                        ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_one);
                    }
                } else if (NumberOfFill == 2) {
                    if (themeName.equalsIgnoreCase("theme1")) {
                        ivFirst.setImageResource(R.drawable.ic_password_fill_theme_one);
                        ivSecond.setImageResource(R.drawable.ic_password_fill_theme_one);
                        ivThree.setImageResource(R.drawable.ic_password_unfill_theme_one);
                        ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_one);
                    } else if (themeName.equalsIgnoreCase("theme2")) {
                        ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                    } else if (themeName.equalsIgnoreCase("theme3")) {
                        ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                    } else if (themeName.equalsIgnoreCase("theme7")) {
                        ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                    } else if (themeName.equalsIgnoreCase("theme9") || themeName.equalsIgnoreCase("theme10")) {
                        ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                    } else {
                        ivFirst.setImageResource(R.drawable.ic_password_fill_theme_one);
                        ivSecond.setImageResource(R.drawable.ic_password_fill_theme_one);
                        ivThree.setImageResource(R.drawable.ic_password_unfill_theme_one);
                        ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_one);
                    }
                } else if (NumberOfFill == 3) {
                    if (themeName.equalsIgnoreCase("theme1")) {
                        ivFirst.setImageResource(R.drawable.ic_password_fill_theme_one);
                        ivSecond.setImageResource(R.drawable.ic_password_fill_theme_one);
                        ivThree.setImageResource(R.drawable.ic_password_fill_theme_one);
                        ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_one);
                    } else if (themeName.equalsIgnoreCase("theme2")) {
                        ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                    } else if (themeName.equalsIgnoreCase("theme3")) {
                        ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                    } else if (themeName.equalsIgnoreCase("theme7")) {
                        ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                    } else if (themeName.equalsIgnoreCase("theme9") || themeName.equalsIgnoreCase("theme10")) {
                        ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                    } else {
                        ivFirst.setImageResource(R.drawable.ic_password_fill_theme_one);
                        ivSecond.setImageResource(R.drawable.ic_password_fill_theme_one);
                        ivThree.setImageResource(R.drawable.ic_password_fill_theme_one);
                        ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_one);
                    }
                } else if (NumberOfFill == 4) {
                    if (themeName.equalsIgnoreCase("theme1")) {
                        ivFirst.setImageResource(R.drawable.ic_password_fill_theme_one);
                        ivSecond.setImageResource(R.drawable.ic_password_fill_theme_one);
                        ivThree.setImageResource(R.drawable.ic_password_fill_theme_one);
                        ivFourth.setImageResource(R.drawable.ic_password_fill_theme_one);
                    } else if (themeName.equalsIgnoreCase("theme2")) {
                        ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                    } else if (themeName.equalsIgnoreCase("theme3")) {
                        ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                    } else if (themeName.equalsIgnoreCase("theme7")) {
                        ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                    } else if (themeName.equalsIgnoreCase("theme9") || themeName.equalsIgnoreCase("theme10")) {
                        ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                        ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                    } else {
                        ivFirst.setImageResource(R.drawable.ic_password_fill_theme_one);
                        ivSecond.setImageResource(R.drawable.ic_password_fill_theme_one);
                        ivThree.setImageResource(R.drawable.ic_password_fill_theme_one);
                        ivFourth.setImageResource(R.drawable.ic_password_fill_theme_one);
                    }
                }

                // The comparison runs only when a digit has just brought the count to 4. A
                // backspace that leaves the count at 4 cannot start it.
                if (NumberOfFill == 4 && !number.equalsIgnoreCase("BackSpace")) {
                    // First-time setup compares with the PIN under SETPASSWORD. Change mode
                    // compares with the one under SETPASSWORD_CHANGE. The comparison uses
                    // equalsIgnoreCase on the spaced, trimmed text in tvFillPin.
                    if (SecurityQuestion.equalsIgnoreCase("")) {
                        SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD);
                    } else {
                        SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE);
                    }
                    if (SetPasswordFirst.equalsIgnoreCase(tvFillPin.getText().toString().trim())) {
                        // A match writes the PIN under SETPASSWORD. In change mode this moves the
                        // new PIN from SETPASSWORD_CHANGE into the main key. In first-time setup
                        // it writes the same value back.
                        SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, SetPasswordFirst);

                        if (SecurityQuestion.equalsIgnoreCase("")) {
                            // First-time setup goes on to FirstSecurityQuestionActivity, tagged as
                            // coming from this screen. finishAffinity then finishes this activity
                            // and those below it in the task, so Back from the question screen
                            // does not return here.
                            Intent intent = new Intent(activity, FirstSecurityQuestionActivity.class);
                            intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
                            startActivity(intent);
                            ActivityCompat.finishAffinity(this);
                        } else {
                            // Change mode sets isSetDone before calling onBackPressed, so that
                            // method takes the result branch and finishes with RESULT_OK.
                            isSetDone = true;
                            onBackPressed();
                        }
                    } else {
                        // On a mismatch, the filled dots stay visible for 200 ms before the text,
                        // count and dots are cleared and the mismatch toast appears. Until then
                        // the count stays at 4, so further digit taps are ignored.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tvFillPin.setText("");
                                NumberOfFill = 0;
                                FillUnFillOasswordBoxAllClear();
                                Constant.ShowCustomToast(activity, getString(R.string.passcode_not_match));
                            }
                        }, 200);
                    }
                }
            }
        }
    }


    /**
     * Resets all four dots to the unfilled drawable for the current theme. It is called at grid
     * setup, when the count drops to 0 and after a mismatch.
     */
    public void FillUnFillOasswordBoxAllClear() {
        String themeName = Constant.getThemeName();
        if (themeName.equalsIgnoreCase("theme1")) {
            ivFirst.setImageResource(R.drawable.ic_password_unfill_theme_one);
            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_one);
            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_one);
            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_one);
        } else if (themeName.equalsIgnoreCase("theme2")) {
            ivFirst.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
        } else if (themeName.equalsIgnoreCase("theme3")) {
            ivFirst.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
        } else if (themeName.equalsIgnoreCase("theme7") || themeName.matches("theme(9|1[0-6])")) {
            ivFirst.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
        } else {
            ivFirst.setImageResource(R.drawable.ic_password_unfill_theme_one);
            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_one);
            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_one);
            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_one);
        }
    }

    /**
     * Photo tiles for theme14. Only these twelve are declared, matching the 4 x 3 split.
     */
    TextView iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv8, iv9, iv10, iv11, iv12;
    TextView verti_iv1, verti_iv2, verti_iv3, verti_iv4, verti_iv5, verti_iv6, verti_iv7, verti_iv8, verti_iv9, verti_iv10, verti_iv11, verti_iv12, verti_iv13, verti_iv14, verti_iv15, verti_iv16, verti_iv17, verti_iv18;
    /**
     * Field names follow the 3 x 6 tile positions. hori_iv6, hori_iv13 and hori_iv14 do not exist,
     * so pieces 5, 12 and 13 of that split are never displayed.
     */
    TextView hori_iv1, hori_iv2, hori_iv3, hori_iv4, hori_iv5, hori_iv7, hori_iv8, hori_iv9, hori_iv10, hori_iv11, hori_iv12, hori_iv15, hori_iv16, hori_iv17, hori_iv18;

    /**
     * theme11 keys, one per digit. They stay null for other themes, which is safe only because
     * just the active theme's views receive btnClickListener.
     */
    PanZoomViewDraw zero = null;
    PanZoomViewDraw one = null;
    PanZoomViewDraw two = null;
    PanZoomViewDraw three = null;
    PanZoomViewDraw four = null;
    PanZoomViewDraw five = null;
    PanZoomViewDraw six = null;
    PanZoomViewDraw seven = null;
    PanZoomViewDraw eight = null;
    PanZoomViewDraw nine = null;
    LinearLayout theme11lin;

    /**
     * The theme11 image files and their path strings, filled in InitComponant and read by
     * setimage.
     */
    File zeroFile, oneFile, twoFile, threeFile, fourFile, fiveFile, sixFile, sevenFile, eightFile, nineFile;
    String zeroPath, onePath, twoPath, threePath, fourPath, fivePath, sixPath, sevenPath, eightPath, ninePath;

    /**
     * heart pad keys, positioned by the theme12 pre-draw callback and filled by heart_setimage.
     */
    PanZoomViewDraw heart_zero = null;
    PanZoomViewDraw heart_one = null;
    PanZoomViewDraw heart_two = null;
    PanZoomViewDraw heart_three = null;
    PanZoomViewDraw heart_four = null;
    PanZoomViewDraw heart_five = null;
    PanZoomViewDraw heart_six = null;
    PanZoomViewDraw heart_seven = null;
    PanZoomViewDraw heart_eight = null;
    PanZoomViewDraw heart_nine = null;

    /**
     * Digit labels for the heart pad. Each one shares its key's layout params so it is drawn over
     * that key.
     */
    TextView txt_zero, txt_one, txt_two, txt_three, txt_four, txt_five, txt_six, txt_seven, txt_eight, txt_nine;

    File heartZeroFile, heartOneFile, heartTwoFile, heartThreeFile, heartFourFile, heartFiveFile, heartSixFile, heartSevenFile, heartEightFile, heartNineFile;
    String heartZeroPath, heartOnePath, heartTwoPath, heartThreePath, heartFourPath, heartFivePath, heartSixPath, heartSevenPath, heartEightPath, heartNinePath;

    /**
     * hertlin is bound twice in InitComponant with the same id. The pre-draw listener is
     * registered on its view tree.
     */
    LinearLayout hertlin;

    /**
     * round pad keys, positioned by the theme13 pre-draw callback and filled by round_setimage.
     */
    PanZoomViewDraw round_zero = null;
    PanZoomViewDraw round_one = null;
    PanZoomViewDraw round_two = null;
    PanZoomViewDraw round_three = null;
    PanZoomViewDraw round_four = null;
    PanZoomViewDraw round_five = null;
    PanZoomViewDraw round_six = null;
    PanZoomViewDraw round_seven = null;
    PanZoomViewDraw round_eight = null;
    PanZoomViewDraw round_nine = null;

    /**
     * Digit labels for the round pad. Each one shares its key's layout params.
     */
    TextView round_txt_zero, round_txt_one, round_txt_two, round_txt_three, round_txt_four, round_txt_five, round_txt_six, round_txt_seven, round_txt_eight, round_txt_nine;

    LinearLayout roundlin;

    File roundZeroFile, roundOneFile, roundTwoFile, roundThreeFile, roundFourFile, roundFiveFile, roundSixFile, roundSevenFile, roundEightFile, roundNineFile;
    String roundZeroPath, roundOnePath, roundTwoPath, roundThreePath, roundFourPath, roundFivePath, roundSixPath, roundSevenPath, roundEightPath, roundNinePath;

    /**
     * Containers for theme14, theme15 and theme16. callvisibility hides all of them, and
     * InitComponant then shows the one that matches the theme.
     */
    RelativeLayout squarelin;

    RelativeLayout vertireclin;

    LinearLayout horlin;

    /**
     * The unblurred photo for the tile themes. It is set in InitComponant before blurImage and
     * read by every split method, so it must be non-null before any split runs.
     */
    Bitmap DefaultBitmap;
    /**
     * The fallback picture for round, heart and theme11 keys whose saved image file is absent.
     * Each of those themes reassigns it before calling its setimage method.
     */
    Bitmap mask1;
    /**
     * newsigle holds the most recently decoded key image, and options holds the decode options
     * rebuilt for every decode. Both are overwritten once per key.
     */
    Bitmap newsigle;
    /**
     * Filled in onCreate and read later inside the pre-draw callbacks to scale the key margins.
     */
    DisplayMetrics displayMetrics;
    private BitmapFactory.Options options;

    /**
     * Shared by every custom pad. The switch matches the tapped view's id, and each case lists one
     * id per theme for the same key. Unlike ClickNumber, the dots here always use the theme_two
     * drawables. An id with no case does nothing.
     */
    View.OnClickListener btnClickListener = new View.OnClickListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            String themeName = Constant.getThemeName();
            // Each digit case repeats the same sequence: vibrate, append the digit unless four are
            // present, redraw the dots, and compare on the fourth digit. Only the number string
            // differs between cases.
            switch (v.getId()) {
                //****************************************
                case R.id.img_one:
                // Digit 1 maps to img_one (theme11), heart_img_one (theme12), img_oner (theme13),
                // imageView1 (theme14), hori_textView1 (theme16) and textView7 (theme15).
                case R.id.heart_img_one:
                case R.id.img_oner:
                case R.id.imageView1:
                case R.id.hori_textView1:
                case R.id.textView7:
                    // 1
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200L);
                            }
                        }
                    }
                    // At four digits the tap still vibrates but changes nothing. Backspace has its
                    // own case and is not limited by this guard.
                    if (NumberOfFill != 4) {
                        String number = "1";
                        String pin = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(pin)) {
                            NumberOfFill++;
                            tvFillPin.setText(number);
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(pin + " " + number);
                        }

                        // The count has just been incremented, so it is at least 1 here. The dots
                        // step from one filled to four filled.
                        if (NumberOfFill == 0) {
                            // All Clear
                            FillUnFillOasswordBoxAllClear();
                        } else if (NumberOfFill == 1) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 2) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 3) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 4) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                        }

                        // The same comparison as in ClickNumber. In first-time setup a match goes
                        // to FirstSecurityQuestionActivity. In change mode it returns RESULT_OK. A
                        // mismatch clears everything after 200 ms.
                        if (NumberOfFill == 4) {
                            if (SecurityQuestion.equalsIgnoreCase("")) {
                                SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD);
                            } else {
                                SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE);
                            }
                            if (SetPasswordFirst.equalsIgnoreCase(tvFillPin.getText().toString().trim())) {
                                SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, SetPasswordFirst);

                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    Intent intent = new Intent(activity, FirstSecurityQuestionActivity.class);
                                    intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
                                    startActivity(intent);
                                    ActivityCompat.finishAffinity(FirstSetPasswordConfirmActivity.this);
                                } else {
                                    isSetDone = true;
                                    onBackPressed();
                                }
                            } else {
                                // Handler() binds to the looper of the thread running this click
                                // callback, which is the UI thread, so the posted reset can safely
                                // touch the views.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvFillPin.setText("");
                                        NumberOfFill = 0;
                                        FillUnFillOasswordBoxAllClear();
                                        Constant.ShowCustomToast(activity, getString(R.string.passcode_not_match));
                                    }
                                }, 200);
                            }
                        }
                    }

                    break;
                case R.id.img_two:
                // Digit 2 maps to img_two (theme11), heart_img_two (theme12), textView5 (theme15),
                // img_twor (theme13), hori_textView2 (theme16) and imageView2 (theme14).
                case R.id.heart_img_two:
                case R.id.textView5:
                case R.id.img_twor:
                case R.id.hori_textView2:
                case R.id.imageView2:
                    // 2
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200L);
                            }
                        }
                    }
                    // Trace for digit 2 starting from "1": the count goes from 1 to 2, the text
                    // becomes "1 2", and the first two dots turn filled.
                    if (NumberOfFill != 4) {
                        String number = "2";
                        String pin = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(pin)) {
                            NumberOfFill++;
                            tvFillPin.setText(number);
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(pin + " " + number);
                        }

                        if (NumberOfFill == 0) {
                            // All Clear
                            FillUnFillOasswordBoxAllClear();
                        } else if (NumberOfFill == 1) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 2) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 3) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 4) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                        }

                        if (NumberOfFill == 4) {
                            if (SecurityQuestion.equalsIgnoreCase("")) {
                                SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD);
                            } else {
                                SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE);
                            }
                            if (SetPasswordFirst.equalsIgnoreCase(tvFillPin.getText().toString().trim())) {
                                SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, SetPasswordFirst);
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    Intent intent = new Intent(activity, FirstSecurityQuestionActivity.class);
                                    intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
                                    startActivity(intent);
                                    ActivityCompat.finishAffinity(FirstSetPasswordConfirmActivity.this);
                                } else {
                                    isSetDone = true;
                                    onBackPressed();
                                }
                            } else {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvFillPin.setText("");
                                        NumberOfFill = 0;
                                        FillUnFillOasswordBoxAllClear();
                                        Constant.ShowCustomToast(activity, getString(R.string.passcode_not_match));
                                    }
                                }, 200);
                            }
                        }
                    }

                    break;
                case R.id.img_three_new:
                // Digit 3 maps to img_three_new (theme11), heart_img_three (theme12), textView3
                // (theme15), img_threer (theme13), hori_textView3 (theme16) and imageView3
                // (theme14).
                case R.id.heart_img_three:
                case R.id.textView3:
                case R.id.img_threer:
                case R.id.hori_textView3:
                case R.id.imageView3:
                    // 3
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200L);
                            }
                        }
                    }
                    if (NumberOfFill != 4) {
                        String number = "3";
                        String pin = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(pin)) {
                            NumberOfFill++;
                            tvFillPin.setText(number);
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(pin + " " + number);
                        }

                        if (NumberOfFill == 0) {
                            // All Clear
                            FillUnFillOasswordBoxAllClear();
                        } else if (NumberOfFill == 1) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 2) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 3) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 4) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                        }

                        // Trace for a third digit 3 after "1 2": the count becomes 3 and the text
                        // "1 2 3". The comparison does not run yet.
                        if (NumberOfFill == 4) {
                            if (SecurityQuestion.equalsIgnoreCase("")) {
                                SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD);
                            } else {
                                SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE);
                            }
                            if (SetPasswordFirst.equalsIgnoreCase(tvFillPin.getText().toString().trim())) {
                                SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, SetPasswordFirst);
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    Intent intent = new Intent(activity, FirstSecurityQuestionActivity.class);
                                    intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
                                    startActivity(intent);
                                    ActivityCompat.finishAffinity(FirstSetPasswordConfirmActivity.this);
                                } else {
                                    isSetDone = true;
                                    onBackPressed();
                                }
                            } else {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvFillPin.setText("");
                                        NumberOfFill = 0;
                                        FillUnFillOasswordBoxAllClear();
                                        Constant.ShowCustomToast(activity, getString(R.string.passcode_not_match));
                                    }
                                }, 200);
                            }
                        }
                    }

                    break;
                case R.id.img_four:
                // Digit 4 maps to img_four (theme11), heart_img_four (theme12), textView10
                // (theme15), img_fourr (theme13), hori_textView4 (theme16) and imageView4
                // (theme14).
                case R.id.heart_img_four:
                case R.id.textView10:
                case R.id.img_fourr:
                case R.id.hori_textView4:
                case R.id.imageView4:
                    // 4
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200L);
                            }
                        }
                    }
                    if (NumberOfFill != 4) {
                        String number = "4";
                        String pin = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(pin)) {
                            NumberOfFill++;
                            tvFillPin.setText(number);
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(pin + " " + number);
                        }

                        if (NumberOfFill == 0) {
                            // All Clear
                            FillUnFillOasswordBoxAllClear();
                        } else if (NumberOfFill == 1) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 2) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 3) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 4) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                        }

                        // Trace for a fourth digit 4 after "1 2 3": the text becomes "1 2 3 4" and
                        // the count 4. That string is compared with the stored PIN, and only an
                        // equal spaced string counts as a match.
                        if (NumberOfFill == 4) {
                            if (SecurityQuestion.equalsIgnoreCase("")) {
                                SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD);
                            } else {
                                SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE);
                            }
                            if (SetPasswordFirst.equalsIgnoreCase(tvFillPin.getText().toString().trim())) {
                                SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, SetPasswordFirst);
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    Intent intent = new Intent(activity, FirstSecurityQuestionActivity.class);
                                    intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
                                    startActivity(intent);
                                    ActivityCompat.finishAffinity(FirstSetPasswordConfirmActivity.this);
                                } else {
                                    isSetDone = true;
                                    onBackPressed();
                                }
                            } else {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvFillPin.setText("");
                                        NumberOfFill = 0;
                                        FillUnFillOasswordBoxAllClear();
                                        Constant.ShowCustomToast(activity, getString(R.string.passcode_not_match));
                                    }
                                }, 200);
                            }
                        }
                    }
                    break;
                case R.id.img_five:
                // Digit 5 maps to img_five (theme11), heart_img_five (theme12), textView8
                // (theme15), img_fiver (theme13), hori_textView8 (theme16) and imageView5
                // (theme14).
                case R.id.heart_img_five:
                case R.id.textView8:
                case R.id.img_fiver:
                case R.id.hori_textView8:
                case R.id.imageView5:
                    // 5
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200L);
                            }
                        }
                    }
                    if (NumberOfFill != 4) {
                        String number = "5";
                        String pin = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(pin)) {
                            NumberOfFill++;
                            tvFillPin.setText(number);
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(pin + " " + number);
                        }

                        if (NumberOfFill == 0) {
                            // All Clear
                            FillUnFillOasswordBoxAllClear();
                        } else if (NumberOfFill == 1) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 2) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 3) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 4) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                        }

                        if (NumberOfFill == 4) {
                            if (SecurityQuestion.equalsIgnoreCase("")) {
                                SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD);
                            } else {
                                SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE);
                            }
                            if (SetPasswordFirst.equalsIgnoreCase(tvFillPin.getText().toString().trim())) {
                                SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, SetPasswordFirst);
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    Intent intent = new Intent(activity, FirstSecurityQuestionActivity.class);
                                    intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
                                    startActivity(intent);
                                    ActivityCompat.finishAffinity(FirstSetPasswordConfirmActivity.this);
                                } else {
                                    isSetDone = true;
                                    onBackPressed();
                                }
                            } else {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvFillPin.setText("");
                                        NumberOfFill = 0;
                                        FillUnFillOasswordBoxAllClear();
                                        Constant.ShowCustomToast(activity, getString(R.string.passcode_not_match));
                                    }
                                }, 200);
                            }
                        }
                    }

                    break;
                case R.id.img_six:
                // Digit 6 maps to img_six (theme11), heart_img_six (theme12), textView6 (theme15),
                // img_sixr (theme13), hori_textView9 (theme16) and imageView6 (theme14).
                case R.id.heart_img_six:
                case R.id.textView6:
                case R.id.img_sixr:
                case R.id.hori_textView9:
                case R.id.imageView6:
                    // 6
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200L);
                            }
                        }
                    }
                    if (NumberOfFill != 4) {
                        String number = "6";
                        String pin = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(pin)) {
                            NumberOfFill++;
                            tvFillPin.setText(number);
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(pin + " " + number);
                        }

                        if (NumberOfFill == 0) {
                            // All Clear
                            FillUnFillOasswordBoxAllClear();
                        } else if (NumberOfFill == 1) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 2) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 3) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 4) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                        }

                        if (NumberOfFill == 4) {
                            if (SecurityQuestion.equalsIgnoreCase("")) {
                                SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD);
                            } else {
                                SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE);
                            }
                            if (SetPasswordFirst.equalsIgnoreCase(tvFillPin.getText().toString().trim())) {
                                SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, SetPasswordFirst);
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    Intent intent = new Intent(activity, FirstSecurityQuestionActivity.class);
                                    intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
                                    startActivity(intent);
                                    ActivityCompat.finishAffinity(FirstSetPasswordConfirmActivity.this);
                                } else {
                                    isSetDone = true;
                                    onBackPressed();
                                }
                            } else {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvFillPin.setText("");
                                        NumberOfFill = 0;
                                        FillUnFillOasswordBoxAllClear();
                                        Constant.ShowCustomToast(activity, getString(R.string.passcode_not_match));
                                    }
                                }, 200);
                            }
                        }
                    }

                    break;
                case R.id.img_seven:
                // Digit 7 maps to img_seven (theme11), heart_img_seven (theme12), textView13
                // (theme15), img_sevenr (theme13), ImageView7 (theme14) and hori_textView10
                // (theme16).
                case R.id.heart_img_seven:
                case R.id.textView13:
                case R.id.img_sevenr:
                case R.id.ImageView7:
                case R.id.hori_textView10:
                    // 7
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200L);
                            }
                        }
                    }
                    if (NumberOfFill != 4) {
                        String number = "7";
                        String pin = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(pin)) {
                            NumberOfFill++;
                            tvFillPin.setText(number);
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(pin + " " + number);
                        }

                        if (NumberOfFill == 0) {
                            // All Clear
                            FillUnFillOasswordBoxAllClear();
                        } else if (NumberOfFill == 1) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 2) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 3) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 4) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                        }

                        if (NumberOfFill == 4) {
                            if (SecurityQuestion.equalsIgnoreCase("")) {
                                SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD);
                            } else {
                                SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE);
                            }
                            if (SetPasswordFirst.equalsIgnoreCase(tvFillPin.getText().toString().trim())) {
                                SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, SetPasswordFirst);
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    Intent intent = new Intent(activity, FirstSecurityQuestionActivity.class);
                                    intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
                                    startActivity(intent);
                                    ActivityCompat.finishAffinity(FirstSetPasswordConfirmActivity.this);
                                } else {
                                    isSetDone = true;
                                    onBackPressed();
                                }
                            } else {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvFillPin.setText("");
                                        NumberOfFill = 0;
                                        FillUnFillOasswordBoxAllClear();
                                        Constant.ShowCustomToast(activity, getString(R.string.passcode_not_match));
                                    }
                                }, 200);
                            }
                        }
                    }

                    break;
                case R.id.img_eight:
                // Digit 8 maps to img_eight (theme11), heart_img_eight (theme12), textView11
                // (theme15), img_eightr (theme13), ImageView8 (theme14) and hori_textView11
                // (theme16).
                case R.id.heart_img_eight:
                case R.id.textView11:
                case R.id.img_eightr:
                case R.id.ImageView8:
                case R.id.hori_textView11:
                    // 8
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200L);
                            }
                        }
                    }
                    if (NumberOfFill != 4) {
                        String number = "8";
                        String pin = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(pin)) {
                            NumberOfFill++;
                            tvFillPin.setText(number);
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(pin + " " + number);
                        }

                        if (NumberOfFill == 0) {
                            // All Clear
                            FillUnFillOasswordBoxAllClear();
                        } else if (NumberOfFill == 1) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 2) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 3) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 4) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                        }

                        if (NumberOfFill == 4) {
                            if (SecurityQuestion.equalsIgnoreCase("")) {
                                SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD);
                            } else {
                                SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE);
                            }
                            if (SetPasswordFirst.equalsIgnoreCase(tvFillPin.getText().toString().trim())) {
                                SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, SetPasswordFirst);
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    Intent intent = new Intent(activity, FirstSecurityQuestionActivity.class);
                                    intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
                                    startActivity(intent);
                                    ActivityCompat.finishAffinity(FirstSetPasswordConfirmActivity.this);
                                } else {
                                    isSetDone = true;
                                    onBackPressed();
                                }
                            } else {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvFillPin.setText("");
                                        NumberOfFill = 0;
                                        FillUnFillOasswordBoxAllClear();
                                        Constant.ShowCustomToast(activity, getString(R.string.passcode_not_match));
                                    }
                                }, 200);
                            }
                        }
                    }

                    break;
                case R.id.img_nine:
                // Digit 9 maps to img_nine (theme11), heart_img_niniee (theme12), textView9
                // (theme15), img_ninieer (theme13), ImageView9 (theme14) and hori_textView15
                // (theme16).
                case R.id.heart_img_niniee:
                case R.id.textView9:
                case R.id.img_ninieer:
                case R.id.ImageView9:
                case R.id.hori_textView15:
                    // 9
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200L);
                            }
                        }
                    }
                    if (NumberOfFill != 4) {
                        String number = "9";
                        String pin = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(pin)) {
                            NumberOfFill++;
                            tvFillPin.setText(number);
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(pin + " " + number);
                        }

                        if (NumberOfFill == 0) {
                            // All Clear
                            FillUnFillOasswordBoxAllClear();
                        } else if (NumberOfFill == 1) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 2) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 3) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 4) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                        }

                        if (NumberOfFill == 4) {
                            if (SecurityQuestion.equalsIgnoreCase("")) {
                                SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD);
                            } else {
                                SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE);
                            }
                            if (SetPasswordFirst.equalsIgnoreCase(tvFillPin.getText().toString().trim())) {
                                SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, SetPasswordFirst);
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    Intent intent = new Intent(activity, FirstSecurityQuestionActivity.class);
                                    intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
                                    startActivity(intent);
                                    ActivityCompat.finishAffinity(FirstSetPasswordConfirmActivity.this);
                                } else {
                                    isSetDone = true;
                                    onBackPressed();
                                }
                            } else {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvFillPin.setText("");
                                        NumberOfFill = 0;
                                        FillUnFillOasswordBoxAllClear();
                                        Constant.ShowCustomToast(activity, getString(R.string.passcode_not_match));
                                    }
                                }, 200);
                            }
                        }
                    }

                    break;
                case R.id.img_zero:
                // Digit 0 maps to img_zero (theme11), heart_img_zero (theme12), hori_textView17
                // (theme16), img_zeror (theme13), textView14 (theme15) and ImageView11 (theme14).
                case R.id.heart_img_zero:
                case R.id.hori_textView17:
                case R.id.img_zeror:
                case R.id.textView14:
                case R.id.ImageView11:
                    // 0
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200L);
                            }
                        }
                    }
                    if (NumberOfFill != 4) {
                        String number = "0";
                        String pin = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(pin)) {
                            NumberOfFill++;
                            tvFillPin.setText(number);
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(pin + " " + number);
                        }

                        if (NumberOfFill == 0) {
                            // All Clear
                            FillUnFillOasswordBoxAllClear();
                        } else if (NumberOfFill == 1) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 2) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 3) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 4) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                        }

                        if (NumberOfFill == 4) {
                            if (SecurityQuestion.equalsIgnoreCase("")) {
                                SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD);
                            } else {
                                SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE);
                            }

                            if (SetPasswordFirst.equalsIgnoreCase(tvFillPin.getText().toString().trim())) {
                                SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, SetPasswordFirst);

                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    Intent intent = new Intent(activity, FirstSecurityQuestionActivity.class);
                                    intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
                                    startActivity(intent);
                                    ActivityCompat.finishAffinity(FirstSetPasswordConfirmActivity.this);
                                } else {
                                    isSetDone = true;
                                    onBackPressed();
                                }
                            } else {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvFillPin.setText("");
                                        NumberOfFill = 0;
                                        FillUnFillOasswordBoxAllClear();
                                        Constant.ShowCustomToast(activity, getString(R.string.passcode_not_match));
                                    }
                                }, 200);
                            }
                        }
                    }

                    break;
                // Backspace exists only on the tile themes (hori_textView18, ImageView12 and
                // textView12). The heart, round and theme11 pads bind no backspace key, so there a
                // wrong digit can only be cleared by the mismatch reset.
                case R.id.hori_textView18:
                case R.id.ImageView12:
                case R.id.textView12:
                    // back
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200L);
                            }
                        }
                    }
                    // Unlike the digit cases, this one has no four-digit guard, so a full PIN can
                    // be shortened. Removing the last character and trimming on the next read
                    // drops the trailing space: "1 2 3" becomes "1 2 ", which is read back as "1
                    // 2".
                    String pin = tvFillPin.getText().toString().trim();
                    if (!TextUtils.isEmpty(pin)) {
                        tvFillPin.setText(pin.substring(0, pin.length() - 1));
                        NumberOfFill--;
                    } else {
                        NumberOfFill = 0;
                    }
                    // After the decrement, the count equals the index of the dot that has to be
                    // emptied. Trace: three dots filled, backspace, count 2, so index 2 (ivThree)
                    // is emptied. A non-zero count here is at most 3, so the index always stays
                    // inside the four-element array.
                    if (NumberOfFill == 0) {
                        // All Clear
                        FillUnFillOasswordBoxAllClear();
                    } else {
                        new ImageView[]{ivFirst, ivSecond, ivThree, ivFourth}[NumberOfFill].setImageResource(R.drawable.ic_password_unfill_theme_two);
                    }

                    break;
            }
        }
    };

    /**
     * Also reached programmatically after a successful change-mode match. isSetDone is what
     * separates that successful exit from a user backing out.
     */
    @Override
    public void onBackPressed() {
        if (isSetDone) {
            // Reports success to the calling activity with RESULT_OK and a "DONE" extra, then
            // finishes without opening another screen.
            Intent intent = new Intent();
            intent.putExtra("DONE", "DONE");
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Backing out before a match reopens FirstSetPasswordActivity so the PIN can be chosen
            // again, and records "cancel" under "passconfail" in the "Hits" preferences.
            startActivity(new Intent(FirstSetPasswordConfirmActivity.this, FirstSetPasswordActivity.class));
            editor.putString("passconfail", "cancel");
            // apply queues the write in the background, and the following commit writes the
            // preferences synchronously, so the flag is on disk before finish runs.
            editor.apply();
            editor.commit();
            finish();
        }
    }

}
