/*
 * Shows a four-digit PIN entry screen, styles it by the theme name from Constant.getThemeName(),
 * saves the typed PIN and hands off to SetPasswordConfirmActivity. For plain themes, a
 * RecyclerView keypad built from Constant.GetSetPasswordArrayList reports taps through
 * ClickNumber. For theme11 to theme16, InitComponant builds a custom keypad instead: masked images
 * in a hexagon, heart or ring layout, or tiles cut from a background picture, with the keys wired
 * to btnClickListener. Both paths share NumberOfFill and the text of tvFillPin, update the four
 * dot images, and store the text once the fourth digit arrives. A RESULT_OK reply to BACK_CODE is
 * passed back to this screen's caller with its DONE extra, and the screen then finishes.
 */
package garbedor.applock.security.app.locker.firsttry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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

import androidx.recyclerview.widget.RecyclerView;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.activity.BaseActivity;
import garbedor.applock.security.app.locker.activity.SetPasswordConfirmActivity;
import garbedor.applock.security.app.locker.activity.SettingActivity;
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
 * Implements SetPasswordAdapter.SetPassword so the recycler keypad can call ClickNumber with the
 * position of the tapped key. The custom theme keypads do not use this interface; their views call
 * btnClickListener directly, so key handling exists twice and the two copies must be kept in step.
 */
public class forgotSetPasswordActivity extends BaseActivity implements SetPasswordAdapter.SetPassword{

    /**
     * Key models for the recycler keypad. The list is filled only on the plain-theme path, so it
     * stays empty for theme11 to theme16, and the size check at the top of ClickNumber then turns
     * any call into a no-op.
     */
    private ArrayList<SetPasswordModel> setPasswordModels;
    /**
     * Created only when setPasswordModels has at least one entry; otherwise it stays null and
     * rvSetPassword gets no adapter.
     */
    private SetPasswordAdapter setPasswordAdapter;
    private RecyclerView rvSetPassword;
    /**
     * Request code passed to startActivityForResult when opening SetPasswordConfirmActivity.
     * onActivityResult forwards a result only when the returned request code equals this value,
     * 1000.
     */
    private int BACK_CODE = 1000;
    private Activity activity;
    /**
     * Number of digits entered so far, kept between 0 and 4 by the guards in ClickNumber and
     * btnClickListener. It selects which of ivFirst, ivSecond, ivThree and ivFourth show the
     * filled image. Reaching 4 after a digit saves the PIN. tvFillPin holds the matching text, so
     * the two must change together.
     */
    private int NumberOfFill = 0;
    /**
     * Starts empty and keeps that value unless the launching intent carries a SecurityQuestion
     * extra. Empty selects the Constant.SETPASSWORD key; any other value selects
     * Constant.SETPASSWORD_CHANGE and is forwarded to the confirm screen as the same extra.
     */
    private String SecurityQuestion = "";
    /**
     * The four dot images track NumberOfFill, with the first N showing a fill drawable. ivPinBg
     * carries the theme background, either as its image or as its background drawable.
     */
    private ImageView ivFirst, ivSecond, ivThree, ivFourth, ivAppLogo ,ivPinBg;
    /**
     * tvFillPin holds the entered digits separated by single spaces, for example "1 2 3". That
     * text is read back, trimmed and extended on every key, and is the exact string stored as the
     * PIN.
     */
    private TextView tvFillPin,tvAppName;
    /**
     * Fetched from the system service in InitComponant. Every vibration site checks it for null
     * before use.
     */
    private Vibrator vibrator = null;
    /**
     * Container for the theme11 hexagon keypad, shown only when that theme is active.
     */
    LinearLayout theme11lin;
    /**
     * Hexagon keypad views for theme11, found by id in InitComponant. Each gets the same mask and
     * either a custom picture or mask1.
     */
    PanZoomViewDraw zero = null, one = null, two = null;
    PanZoomViewDraw three = null;
    PanZoomViewDraw four = null, five = null, six = null;
    PanZoomViewDraw seven = null, eight = null;

    PanZoomViewDraw nine = null;
    /**
     * Fallback picture for theme11 to theme13 keys whose custom image file does not exist.
     * InitComponant decodes it before calling setimage, heart_setimage or round_setimage, since
     * those methods read it.
     */
    Bitmap mask1;
    /**
     * Holds only the most recently decoded key picture. Each decode in the set-image methods
     * overwrites it after the bitmap has already been handed to its view.
     */
    Bitmap newsigle;
    /**
     * Replaced by a fresh Options object before every decode in the set-image methods, each asking
     * for ARGB_8888 output.
     */
    private BitmapFactory.Options options;
    /**
     * Absolute paths of the theme11 per-digit pictures under Android/data/<package> on external
     * storage. The paired File fields below are built from them so setimage can test exists()
     * before decoding.
     */
    String zeroImagePath;
    String oneImagePath;
    String twoImagePath;
    String threeImagePath;
    String fourImagePath;
    String fiveImagePath;
    String sixImagePath;
    String sevenImagePath;
    String eightImagePath;
    String nineImagePath;
    File zeroImageFile;
    File oneImageFile;
    File twoImageFile;
    File threeImageFile;
    File fourImageFile;
    File fiveImageFile;
    File sixImageFile;
    File sevenImageFile;
    File eightImageFile;
    File nineImageFile;
    /**
     * Digit labels for the theme12 heart keypad. Each label receives the same LayoutParams object
     * as its heart image, so the text sits exactly over the picture.
     */
    TextView txt_one, txt_two, txt_three,
            txt_four, txt_five, txt_six,
            txt_seven, txt_eight, txt_nine, txt_zero;
    /**
     * Heart keypad container. InitComponant looks it up again inside the theme12 branch before
     * attaching the pre-draw listener.
     */
    LinearLayout hertlin;
    /**
     * Heart-shaped key images for theme12, positioned in the pre-draw callback and filled by
     * heart_setimage.
     */
    PanZoomViewDraw heart_zero = null, heart_one = null, heart_two = null;
    PanZoomViewDraw heart_three = null;
    PanZoomViewDraw heart_four = null, heart_five = null, heart_six = null;
    PanZoomViewDraw heart_seven = null, heart_eight = null;

    PanZoomViewDraw heart_nine = null;
    /**
     * Paths and File handles of the theme12 per-digit pictures, with the he_ prefix, checked by
     * heart_setimage.
     */
    String heart_p0;
    String heart_p1;
    String heart_p2;
    String heart_p3;
    String heart_p4;
    String heart_p5;
    String heart_p6;
    String heart_p7;
    String heart_p8;
    String heart_p9;
    File heart_f0;
    File heart_f1;
    File heart_f2;
    File heart_f3;
    File heart_f4;
    File heart_f5;
    File heart_f6;
    File heart_f7;
    File heart_f8;
    File heart_f9;
    /**
     * Ring keypad container for theme13, positioned in its own pre-draw callback.
     */
    LinearLayout roundlin;
    /**
     * Digit labels for the theme13 ring keypad. They share LayoutParams with the round images in
     * the same way as the heart labels.
     */
    TextView round_txt_zero, round_txt_one, round_txt_two, round_txt_three
            , round_txt_four, round_txt_five, round_txt_six, round_txt_seven,
            round_txt_eight, round_txt_nine;
    PanZoomViewDraw round_zero = null, round_one = null, round_two = null,
            round_three = null, round_four = null, round_five = null, round_six = null,
            round_seven = null, round_eight = null, round_nine = null;
    /**
     * Container for the theme14 keypad, which is a grid of 12 tiles cut 4 rows by 3 columns from
     * the background picture.
     */
    RelativeLayout squarelin;
    /**
     * Unblurred background picture for theme14 to theme16. InitComponant decodes it first and the
     * split methods cut it into tiles afterwards, so it must be set and non-null before
     * splitImage, splitImage1 or splitImage2 runs.
     */
    Bitmap DefaultBitmap;
    /**
     * Container for theme15, whose 18 tiles are cut 6 rows by 3 columns. vertireclin holds those;
     * horlin holds the theme16 tiles, cut 3 rows by 6 columns.
     */
    RelativeLayout vertireclin;
    LinearLayout horlin;
    /**
     * One view per theme15 tile. verti_ivN receives chunk N-1 of the 6 by 3 split, counted row by
     * row from the top left. Only some of them get the click listener.
     */
    TextView verti_iv1,verti_iv2,verti_iv3,verti_iv4,verti_iv5,verti_iv6,
            verti_iv7,verti_iv8,verti_iv9,verti_iv10,verti_iv11,verti_iv12,verti_iv13,verti_iv14,
            verti_iv15,verti_iv16,verti_iv17,verti_iv18;

    /**
     * Views for theme16 tiles in a 3 by 6 split. Fields exist for positions 1 to 5, 7 to 12 and 15
     * to 18, so chunks 5, 12 and 13 are never shown.
     */
    TextView hori_iv1,hori_iv2,hori_iv3,hori_iv4,hori_iv5,hori_iv7,
            hori_iv8,hori_iv9,hori_iv10,hori_iv11,hori_iv12,hori_iv15,hori_iv16,hori_iv17,hori_iv18;
    /**
     * Views for the 12 theme14 tiles. ivN receives chunk N-1 of the 4 by 3 split, counted row by
     * row from the top left.
     */
    TextView iv1,iv2,iv3,iv4,iv5,iv6,iv7,iv8,iv9,iv10,iv11,iv12;
    /**
     * Paths and File handles of the theme13 per-digit pictures, with the ro_ prefix, checked by
     * round_setimage.
     */
    File round_f0;
    File round_f1;
    File round_f2;
    File round_f3;
    File round_f4;
    File round_f5;
    File round_f6;
    File round_f7;
    File round_f8;
    File round_f9;
    String round_p0;
    String round_p1;
    String round_p2;
    String round_p3;
    String round_p4;
    String round_p5;
    String round_p6;
    String round_p7;
    String round_p8;
    String round_p9;

    /**
     * Screen size captured in onCreate. The heart and ring pre-draw callbacks scale every key
     * position from it.
     */
    DisplayMetrics displayMetrics;
    /**
     * Goes full screen twice, once through Constant.FullScreenActivity and once with
     * FLAG_FULLSCREEN, then inflates the layout and records the display metrics. activity and
     * displayMetrics are assigned before InitComponant because the adapter creation and the
     * pre-draw callbacks read them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constant.FullScreenActivity(this);
        setContentView(R.layout.activity_set_password);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        activity = this;
        InitComponant();
    }

    /**
     * Hides the recycler keypad and all six custom keypad containers. Each theme11 to theme16
     * branch calls it first and then makes only its own container visible, so at most one keypad
     * shows. Plain themes never call it.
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
     * Looks up the shared views and reads the SecurityQuestion extra. It then picks the background
     * from the theme name and builds one keypad: the recycler for plain themes, or one of six
     * custom layouts for theme11 to theme16. It must run after setContentView, since every
     * findViewById here depends on the inflated layout.
     */
    private void InitComponant() {
        setPasswordModels = new ArrayList<>();
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        rvSetPassword = findViewById(R.id.rvSetPassword);
        theme11lin = findViewById(R.id.theme11lin);
        hertlin = findViewById(R.id.hertlin);
        roundlin = findViewById(R.id.roundlin);
        horlin = findViewById(R.id.horlin);
        squarelin = findViewById(R.id.squarelin);
        vertireclin = findViewById(R.id.vertireclin);
        tvFillPin = findViewById(R.id.tvFillPin);
        tvFillPin = findViewById(R.id.tvFillPin);
        ivFirst = findViewById(R.id.ivFirst);
        ivSecond = findViewById(R.id.ivSecond);
        ivThree = findViewById(R.id.ivThree);
        ivFourth = findViewById(R.id.ivFourth);
        ivAppLogo = findViewById(R.id.ivAppLogo);
        ivPinBg = findViewById(R.id.ivPinBg);
        tvAppName = findViewById(R.id.tvAppName);
        tvAppName.setVisibility(View.VISIBLE);
        // The header shows the create_pin_code string resource for both the first-time and the
        // change flows.
        tvAppName.setText(getString(R.string.create_pin_code));
        Intent intent = getIntent();
        // The extra is optional. When it is absent, SecurityQuestion keeps its empty initial
        // value, which later selects the first-time storage key.
        if (intent != null) {
            if (intent.hasExtra("SecurityQuestion")) {
                SecurityQuestion = intent.getStringExtra("SecurityQuestion");
                Log.e("SecurityQuestion", SecurityQuestion);
            } else {
                Log.e("SecurityQuestion", "Null");
            }
        }

        // Every comparison below uses equalsIgnoreCase on this value, so Constant.getThemeName()
        // must not return null. Names such as "THEME2" match the same branch as "theme2".
        String themeName = Constant.getThemeName();
        // theme1, theme2, theme3 and theme7 set ivPinBg's image from a bundled drawable. Any name
        // not listed also falls back to the theme7 drawable.
        if (themeName.equalsIgnoreCase("theme1")) {
            ivPinBg.setImageResource(R.drawable.theme1);
        } else if (themeName.equalsIgnoreCase("theme2")) {
            ivPinBg.setImageResource(R.drawable.theme2);
        } else if (themeName.equalsIgnoreCase("theme3")) {
            ivPinBg.setImageResource(R.drawable.theme3);
        } else if (themeName.equalsIgnoreCase("theme7")) {
            ivPinBg.setImageResource(R.drawable.theme7);
        } else if (themeName.equalsIgnoreCase("theme9")) {
            Bitmap bitmap;
            bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getPackageName()
                    + "/Background/lock_bg.jpg");
            Drawable d = new BitmapDrawable(bitmap);
            findViewById(R.id.ivPinBg).setBackground(d);
        } else if (themeName.equalsIgnoreCase("theme10")) {
            Bitmap bitmap;
            bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getPackageName()
                    + "/Background/lock1_bg.jpg");
            Drawable d = new BitmapDrawable(bitmap);
            findViewById(R.id.ivPinBg).setBackground(d);
        } else if (themeName.equalsIgnoreCase("theme11")) {
            Bitmap bitmap;
            // Hides every keypad container, then shows only the hexagon one. The later theme11
            // branch fills that container with views.
            callvisibility();
            theme11lin.setVisibility(View.VISIBLE);
            bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getPackageName()
                    + "/Background/lock2_bg.jpg");
            Drawable d = new BitmapDrawable(bitmap);
            findViewById(R.id.ivPinBg).setBackground(d);
        } else if (themeName.equalsIgnoreCase("theme12")) {
            Bitmap bitmap;
            callvisibility();
            hertlin.setVisibility(View.VISIBLE);
            bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getPackageName()
                    + "/Background/lock3_bg.jpg");
            Drawable d = new BitmapDrawable(bitmap);
            findViewById(R.id.ivPinBg).setBackground(d);
        } else if (themeName.equalsIgnoreCase("theme13")) {
            Bitmap bitmap;
            callvisibility();
            roundlin.setVisibility(View.VISIBLE);
            bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getPackageName()
                    + "/Background/lock4_bg.jpg");
            Drawable d = new BitmapDrawable(bitmap);
            findViewById(R.id.ivPinBg).setBackground(d);
        } else if (themeName.equalsIgnoreCase("theme14")) {
            callvisibility();
            squarelin.setVisibility(View.VISIBLE);
            // The picture is kept in DefaultBitmap because splitImage cuts the theme14 tiles from
            // the unblurred original. ivPinBg gets a blurred copy. The file must decode here,
            // since blurImage reads its width straight away.
            DefaultBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getPackageName()
                    + "/Background/lock5_bg.jpg");
            findViewById(R.id.ivPinBg).setBackgroundDrawable(new BitmapDrawable(blurImage(DefaultBitmap)));

        } else if (themeName.equalsIgnoreCase("theme15")) {
            callvisibility();
            vertireclin.setVisibility(View.VISIBLE);
            // Same pattern as theme14, but lock6_bg.jpg feeds splitImage1 for the 6 by 3 tile
            // grid.
            DefaultBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getPackageName()
                    + "/Background/lock6_bg.jpg");
            findViewById(R.id.ivPinBg).setBackgroundDrawable(new BitmapDrawable(blurImage(DefaultBitmap)));

        } else if (themeName.equalsIgnoreCase("theme16")) {
            callvisibility();
            horlin.setVisibility(View.VISIBLE);
            // Same pattern again, with lock7_bg.jpg feeding splitImage2 for the 3 by 6 tile grid.
            DefaultBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getPackageName()
                    + "/Background/lock7_bg.jpg");
            findViewById(R.id.ivPinBg).setBackgroundDrawable(new BitmapDrawable(blurImage(DefaultBitmap)));
        } else {
            ivPinBg.setImageResource(R.drawable.theme7);
        }


        // Second pass over the theme name. The first pass set the background; this one builds the
        // keypad. The six custom themes each get their own views and btnClickListener, and every
        // other theme takes the recycler branch at the end.
        if (themeName.equalsIgnoreCase("theme13") ||
                themeName.equalsIgnoreCase("theme15") ||
                themeName.equalsIgnoreCase("theme16") ||
                themeName.equalsIgnoreCase("theme12") ||
                themeName.equalsIgnoreCase("theme14") ||
                themeName.equalsIgnoreCase("theme11")) {
            if (themeName.equalsIgnoreCase("theme11")) {
                // The theme11 key for digit 3 uses the id img_three_new, which btnClickListener
                // lists alongside the other themes' digit-3 ids.
                zero = findViewById(R.id.img_zero);
                one = findViewById(R.id.img_one);
                two = findViewById(R.id.img_two);
                three = findViewById(R.id.img_three_new);
                four = findViewById(R.id.img_four);
                five = findViewById(R.id.img_five);
                six = findViewById(R.id.img_six);
                seven = findViewById(R.id.img_seven);
                eight = findViewById(R.id.img_eight);
                nine = findViewById(R.id.img_nine);
                // mask shapes all ten hexagon views. mask1, from hex_image, is kept in the field
                // for setimage to use on keys that have no custom picture.
                Bitmap mask;
                mask = BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.mask_2);
                mask1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.hex_image);

                zero.setMask(mask);
                one.setMask(mask);
                two.setMask(mask);
                three.setMask(mask);
                four.setMask(mask);
                five.setMask(mask);
                six.setMask(mask);
                seven.setMask(mask);
                eight.setMask(mask);
                nine.setMask(mask);
                // The th_ files are per-digit pictures under Android/data/<package> on external
                // storage. Only their existence is checked here; nothing in this class writes
                // them.
                zeroImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_zero.png";
                zeroImageFile = new File(zeroImagePath);

                oneImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_one.png";
                oneImageFile = new File(oneImagePath);
                twoImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_two.png";
                twoImageFile = new File(twoImagePath);
                threeImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_three.png";
                threeImageFile = new File(threeImagePath);
                fourImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_four.png";
                fourImageFile = new File(fourImagePath);
                fiveImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_five.png";
                fiveImageFile = new File(fiveImagePath);
                sixImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_six.png";
                sixImageFile = new File(sixImagePath);
                sevenImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_seven.png";
                sevenImageFile = new File(sevenImagePath);
                eightImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_eight.png";
                eightImageFile = new File(eightImagePath);
                nineImagePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_nine.png";
                nineImageFile = new File(nineImagePath);
                // Must follow both the mask1 decode and the path assignments, because setimage
                // reads both.
                setimage();
                // All ten hexagon keys share btnClickListener, which tells the digit apart by view
                // id.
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
                // Sets the static New_Face_Theme_Activity.check flag before the heart keypad is
                // built. The theme13 branch does the same.
                New_Face_Theme_Activity.check = true;
                txt_zero = findViewById(R.id.zerotxt);
                txt_one = findViewById(R.id.onetxt);
                txt_two = findViewById(R.id.twotxt);
                txt_three = findViewById(R.id.threetxt);
                txt_four = findViewById(R.id.fourtxt);
                txt_five = findViewById(R.id.fivetxt);
                txt_six = findViewById(R.id.sixtxt);
                txt_seven = findViewById(R.id.seventxt);
                txt_eight = findViewById(R.id.eighttxt);
                txt_nine = findViewById(R.id.ninetxt);

                heart_zero = findViewById(R.id.heart_img_zero);
                heart_one = findViewById(R.id.heart_img_one);
                heart_two = findViewById(R.id.heart_img_two);
                heart_three = findViewById(R.id.heart_img_three);
                heart_four = findViewById(R.id.heart_img_four);
                heart_five = findViewById(R.id.heart_img_five);
                heart_six = findViewById(R.id.heart_img_six);
                heart_seven = findViewById(R.id.heart_img_seven);
                heart_eight = findViewById(R.id.heart_img_eight);
                heart_nine = findViewById(R.id.heart_img_niniee);
                hertlin = findViewById(R.id.hertlin);

                // The heart mask's pixel size becomes the size of every key box in the callback
                // below. mask1, from mask_heart, is the fallback for keys whose he_ file is
                // missing.
                Bitmap mask = BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.heart_mask);
                mask1 = BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.mask_heart);

                // Positions are applied just before the first draw, after the container has been
                // laid out. All ten keys are placed with absolute FrameLayout margins.
                hertlin.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        hertlin.getViewTreeObserver().removeOnPreDrawListener(this); // once: setLayoutParams below relays the screen every frame
                        int leftMargin_two = 0, topMargin_two = 0;
                        int leftMargin_three = 0, topMargin_three = 0;
                        int leftMargin_four = 0, topMargin_four = 0;
                        int leftMargin_five = 0, topMargin_five = 0;
                        int leftMargin_six = 0, topMargin_six = 0;
                        int leftMargin_seven = 0, topMargin_seven = 0;
                        int leftMargin_eight = 0, topMargin_eight = 0;
                        int leftMargin_nine = 0, topMargin_nine = 0;
                        int leftMargin_zero = 0, topMargin_zero = 0;
                        int leftMargin_one = 0, topMargin_one = 0;

                        // Scales a 1280-pixel design height down to the 608-pixel band the key
                        // coordinates were laid out in. On a 1080 by 1920 screen, height is
                        // 1920*608/1280 = 912. The multiplication happens before the integer
                        // division, so there is no early truncation.
                        int height = displayMetrics.heightPixels * 608 / 1280;
                        // Multiplying and dividing by 720 leaves width equal to widthPixels. Each
                        // x coordinate below is then converted as width*x/720.
                        int width = displayMetrics.widthPixels * 720 / 720;


                        FrameLayout.LayoutParams layoutParams;
                        // Each key needs its own LayoutParams instance with its own margins. The
                        // box size is the mask bitmap's pixel size, not a size taken from the
                        // screen.
                        layoutParams = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        // On a 1080 by 1920 screen, zero lands at left 1080*303/720 = 454 and top
                        // 912*85/608 = 127, after integer truncation of 454.5 and 127.5.
                        leftMargin_zero = (width * 303) / 720;
                        topMargin_zero = (height * 85) / 608;
                        layoutParams.leftMargin = leftMargin_zero;
                        layoutParams.topMargin = topMargin_zero;
                        heart_zero.setLayoutParams(layoutParams);
                        heart_zero.setMask(mask);
                        // The label gets the very same LayoutParams object as the heart image, so
                        // it covers the same box.
                        txt_zero.setLayoutParams(layoutParams);


                        layoutParams = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        leftMargin_one = (width * 425) / 720;
                        topMargin_one = (height * 55) / 608;
                        layoutParams.leftMargin = leftMargin_one;
                        layoutParams.topMargin = topMargin_one;
                        heart_one.setLayoutParams(layoutParams);
                        heart_one.setMask(mask);
                        txt_one.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        leftMargin_two = (width * 503) / 720;
                        topMargin_two = (height * 140) / 608;
                        layoutParams.leftMargin = leftMargin_two;
                        layoutParams.topMargin = topMargin_two;
                        heart_two.setLayoutParams(layoutParams);
                        heart_two.setMask(mask);
                        txt_two.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        leftMargin_three = (width * 487) / 720;
                        topMargin_three = (height * 255) / 608;
                        layoutParams.leftMargin = leftMargin_three;
                        layoutParams.topMargin = topMargin_three;
                        heart_three.setLayoutParams(layoutParams);
                        heart_three.setMask(mask);
                        txt_three.setLayoutParams(layoutParams);


                        layoutParams = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        leftMargin_four = (width * 408) / 720;
                        topMargin_four = (height * 350) / 608;
                        layoutParams.leftMargin = leftMargin_four;
                        layoutParams.topMargin = topMargin_four;
                        heart_four.setLayoutParams(layoutParams);
                        heart_four.setMask(mask);
                        txt_four.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        leftMargin_five = (width * 306) / 720;
                        topMargin_five = (height * 440) / 608;
                        layoutParams.leftMargin = leftMargin_five;
                        layoutParams.topMargin = topMargin_five;
                        heart_five.setLayoutParams(layoutParams);
                        heart_five.setMask(mask);
                        txt_five.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        leftMargin_six = (width * 206) / 720;
                        // Six reuses four's top and sits on the left half, mirroring four. Seven
                        // mirrors three, eight mirrors two and nine mirrors one, which keeps the
                        // heart shape symmetric.
                        topMargin_six = topMargin_four;
                        layoutParams.leftMargin = leftMargin_six;
                        layoutParams.topMargin = topMargin_six;

                        heart_six.setLayoutParams(layoutParams);
                        heart_six.setMask(mask);
                        txt_six.setLayoutParams(layoutParams);


                        layoutParams = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        leftMargin_seven = (width * 124) / 720;
                        topMargin_seven = topMargin_three;
                        layoutParams.leftMargin = leftMargin_seven;
                        layoutParams.topMargin = topMargin_seven;
                        heart_seven.setLayoutParams(layoutParams);
                        heart_seven.setMask(mask);
                        txt_seven.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        leftMargin_eight = (width * 109) / 720;
                        topMargin_eight = topMargin_two;
                        layoutParams.leftMargin = leftMargin_eight;
                        layoutParams.topMargin = topMargin_eight;
                        heart_eight.setLayoutParams(layoutParams);
                        heart_eight.setMask(mask);
                        txt_eight.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        leftMargin_nine = (width * 189) / 720;
                        topMargin_nine = topMargin_one;
                        layoutParams.leftMargin = leftMargin_nine;
                        layoutParams.topMargin = topMargin_nine;
                        heart_nine.setLayoutParams(layoutParams);
                        heart_nine.setMask(mask);
                        txt_nine.setLayoutParams(layoutParams);


                        // Returning true lets the current frame draw with the new positions.
                        return true;
                    }
                });

                // Same pattern as theme11, with he_ prefixed files and heart_setimage as the
                // reader.
                heart_p0 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/he_zero.png";
                heart_f0 = new File(heart_p0);

                heart_p1 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/he_one.png";
                heart_f1 = new File(heart_p1);
                heart_p2 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/he_two.png";
                heart_f2 = new File(heart_p2);
                heart_p3 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/he_three.png";
                heart_f3 = new File(heart_p3);
                heart_p4 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/he_four.png";
                heart_f4 = new File(heart_p4);
                heart_p5 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/he_five.png";
                heart_f5 = new File(heart_p5);
                heart_p6 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/he_six.png";
                heart_f6 = new File(heart_p6);
                heart_p7 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/he_seven.png";
                heart_f7 = new File(heart_p7);
                heart_p8 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/he_eight.png";
                heart_f8 = new File(heart_p8);
                heart_p9 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/he_nine.png";
                heart_f9 = new File(heart_p9);
                // Runs before the pre-draw callback has positioned the keys. Only the pictures are
                // set here, so the order does not matter.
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
                New_Face_Theme_Activity.check = true;
                round_txt_zero = findViewById(R.id.zerotxtr);
                round_txt_one = findViewById(R.id.onetxtr);
                round_txt_two = findViewById(R.id.twotxtr);
                round_txt_three = findViewById(R.id.threetxtr);
                round_txt_four = findViewById(R.id.fourtxtr);
                round_txt_five = findViewById(R.id.fivetxtr);
                round_txt_six = findViewById(R.id.sixtxtr);
                round_txt_seven = findViewById(R.id.seventxtr);
                round_txt_eight = findViewById(R.id.eighttxtr);
                round_txt_nine = findViewById(R.id.ninetxtr);

                round_zero = findViewById(R.id.img_zeror);
                round_one = findViewById(R.id.img_oner);
                round_two = findViewById(R.id.img_twor);
                round_three = findViewById(R.id.img_threer);
                round_four = findViewById(R.id.img_fourr);
                round_five = findViewById(R.id.img_fiver);
                round_six = findViewById(R.id.img_sixr);
                round_seven = findViewById(R.id.img_sevenr);
                round_eight = findViewById(R.id.img_eightr);
                round_nine = findViewById(R.id.img_ninieer);
                roundlin = findViewById(R.id.roundlin);

                // mask_new_round sizes every ring key box. mask_round becomes mask1, the fallback
                // for keys without an ro_ file.
                Bitmap mask = BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.mask_new_round);
                mask1 = BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.mask_round);

                roundlin.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        roundlin.getViewTreeObserver().removeOnPreDrawListener(this); // once: setLayoutParams below relays the screen every frame
                        int leftMargin_two = 0, topMargin_two = 0;
                        int leftMargin_three = 0, topMargin_three = 0;
                        int leftMargin_four = 0, topMargin_four = 0;
                        int leftMargin_five = 0, topMargin_five = 0;
                        int leftMargin_six = 0, topMargin_six = 0;
                        int leftMargin_seven = 0, topMargin_seven = 0;
                        int leftMargin_eight = 0, topMargin_eight = 0;
                        int leftMargin_nine = 0, topMargin_nine = 0;
                        int leftMargin_zero = 0, topMargin_zero = 0;
                        int leftMargin_one = 0, topMargin_one = 0;

                        // Same scaling as the heart layout: height maps the 608-pixel design band
                        // onto the screen and width equals widthPixels.
                        int height = displayMetrics.heightPixels * 608 / 1280;
                        int width = displayMetrics.widthPixels * 720 / 720;


                        FrameLayout.LayoutParams layoutParams;
                        layoutParams = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        // Zero sits near the middle of the ring. With a 1080 by 1920 screen it
                        // lands at left 1080*308/720 = 462 and top 912*233/608 = 349, after
                        // truncating 349.5.
                        leftMargin_zero = (width * 308) / 720;
                        topMargin_zero = (height * 233) / 608;
                        layoutParams.leftMargin = leftMargin_zero;
                        layoutParams.topMargin = topMargin_zero;
                        round_zero.setLayoutParams(layoutParams);
                        round_zero.setMask(mask);
                        round_txt_zero.setLayoutParams(layoutParams);


                        layoutParams = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        leftMargin_one = (width * 309) / 720;
                        topMargin_one = (height * 53) / 608;
                        layoutParams.leftMargin = leftMargin_one;
                        layoutParams.topMargin = topMargin_one;
                        round_one.setLayoutParams(layoutParams);
                        round_one.setMask(mask);
                        round_txt_one.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        leftMargin_two = (width * 429) / 720;
                        topMargin_two = (height * 97) / 608;
                        layoutParams.leftMargin = leftMargin_two;
                        layoutParams.topMargin = topMargin_two;
                        round_two.setLayoutParams(layoutParams);
                        round_two.setMask(mask);
                        round_txt_two.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        leftMargin_three = (width * 493) / 720;
                        topMargin_three = (height * 212) / 608;
                        layoutParams.leftMargin = leftMargin_three;
                        layoutParams.topMargin = topMargin_three;
                        round_three.setLayoutParams(layoutParams);
                        round_three.setMask(mask);
                        round_txt_three.setLayoutParams(layoutParams);


                        layoutParams = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        leftMargin_four = (width * 471) / 720;
                        topMargin_four = (height * 334) / 608;
                        layoutParams.leftMargin = leftMargin_four;
                        layoutParams.topMargin = topMargin_four;
                        round_four.setLayoutParams(layoutParams);
                        round_four.setMask(mask);
                        round_txt_four.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        leftMargin_five = (width * 373) / 720;
                        topMargin_five = (height * 420) / 608;
                        layoutParams.leftMargin = leftMargin_five;
                        layoutParams.topMargin = topMargin_five;
                        round_five.setLayoutParams(layoutParams);
                        round_five.setMask(mask);
                        round_txt_five.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        leftMargin_six = (width * 245) / 720;
                        // From six onward the tops are copied so the left half mirrors the right:
                        // six matches five, seven matches four, eight matches three and nine
                        // matches two.
                        topMargin_six = topMargin_five;
                        layoutParams.leftMargin = leftMargin_six;
                        layoutParams.topMargin = topMargin_six;

                        round_six.setLayoutParams(layoutParams);
                        round_six.setMask(mask);
                        round_txt_six.setLayoutParams(layoutParams);


                        layoutParams = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        leftMargin_seven = (width * 146) / 720;
                        topMargin_seven = topMargin_four;
                        layoutParams.leftMargin = leftMargin_seven;
                        layoutParams.topMargin = topMargin_seven;
                        round_seven.setLayoutParams(layoutParams);
                        round_seven.setMask(mask);
                        round_txt_seven.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        leftMargin_eight = (width * 124) / 720;
                        topMargin_eight = topMargin_three;
                        layoutParams.leftMargin = leftMargin_eight;
                        layoutParams.topMargin = topMargin_eight;
                        round_eight.setLayoutParams(layoutParams);
                        round_eight.setMask(mask);
                        round_txt_eight.setLayoutParams(layoutParams);

                        layoutParams = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        leftMargin_nine = (width * 188) / 720;
                        topMargin_nine = topMargin_two;
                        layoutParams.leftMargin = leftMargin_nine;
                        layoutParams.topMargin = topMargin_nine;
                        round_nine.setLayoutParams(layoutParams);
                        round_nine.setMask(mask);
                        round_txt_nine.setLayoutParams(layoutParams);


                        return true;
                    }
                });

                // ro_ prefixed per-digit pictures under Android/data/<package> on external
                // storage, checked by round_setimage.
                round_p0 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/ro_zero.png";
                round_f0 = new File(round_p0);

                round_p1 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/ro_one.png";
                round_f1 = new File(round_p1);
                round_p2 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/ro_two.png";
                round_f2 = new File(round_p2);
                round_p3 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/ro_three.png";
                round_f3 = new File(round_p3);
                round_p4 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/ro_four.png";
                round_f4 = new File(round_p4);
                round_p5 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/ro_five.png";
                round_f5 = new File(round_p5);
                round_p6 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/ro_six.png";
                round_f6 = new File(round_p6);
                round_p7 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/ro_seven.png";
                round_f7 = new File(round_p7);
                round_p8 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/ro_eight.png";
                round_f8 = new File(round_p8);
                round_p9 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/ro_nine.png";
                round_f9 = new File(round_p9);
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

                iv1 = findViewById(R.id.imageView1);
                iv2 = findViewById(R.id.imageView2);
                iv3 = findViewById(R.id.imageView3);
                iv4 = findViewById(R.id.imageView4);
                iv5 = findViewById(R.id.imageView5);
                iv6 = findViewById(R.id.imageView6);
                iv7 = findViewById(R.id.ImageView7);
                iv8 = findViewById(R.id.ImageView8);
                iv9 = findViewById(R.id.ImageView9);
                iv10 = findViewById(R.id.ImageView10);
                iv11 = findViewById(R.id.ImageView11);
                iv12 = findViewById(R.id.ImageView12);

                // splitImage publishes its 12 chunks through the static Util.chunkedImages2, which
                // is read on the next line. It must run after DefaultBitmap was decoded in the
                // theme14 background branch above.
                splitImage();

                // Chunks are stored row by row across 3 columns, so index i is row i/3 and column
                // i%3. Index 10, used for iv11, is the middle of the bottom row, the usual place
                // of 0 on a phone keypad.
                ArrayList<Bitmap> imageParts = Util.chunkedImages2;
                // getRoundedCornerBitmap insets each tile by a fifteenth of its width at the top
                // and left and rounds the corners, which leaves transparent gaps between
                // neighbouring tiles.
                Bitmap one = getRoundedCornerBitmap(imageParts.get(0));
                Bitmap two = getRoundedCornerBitmap(imageParts.get(1));
                Bitmap three = getRoundedCornerBitmap(imageParts.get(2));
                Bitmap four = getRoundedCornerBitmap(imageParts.get(3));
                Bitmap five = getRoundedCornerBitmap(imageParts.get(4));
                Bitmap six = getRoundedCornerBitmap(imageParts.get(5));
                Bitmap seven = getRoundedCornerBitmap(imageParts.get(6));
                Bitmap eight = getRoundedCornerBitmap(imageParts.get(7));
                Bitmap nine = getRoundedCornerBitmap(imageParts.get(8));
                Bitmap tens = getRoundedCornerBitmap(imageParts.get(9));
                Bitmap eleven = getRoundedCornerBitmap(imageParts.get(10));
                Bitmap twelve = getRoundedCornerBitmap(imageParts.get(11));


                // Each picture goes in as the view's background, so the TextView content, if any,
                // draws over it.
                iv1.setBackgroundDrawable(new BitmapDrawable(one));
                iv2.setBackgroundDrawable(new BitmapDrawable(two));
                iv3.setBackgroundDrawable(new BitmapDrawable(three));
                iv4.setBackgroundDrawable(new BitmapDrawable(four));
                iv5.setBackgroundDrawable(new BitmapDrawable(five));
                iv6.setBackgroundDrawable(new BitmapDrawable(six));
                iv7.setBackgroundDrawable(new BitmapDrawable(seven));
                iv8.setBackgroundDrawable(new BitmapDrawable(eight));
                iv9.setBackgroundDrawable(new BitmapDrawable(nine));


                iv10.setBackgroundDrawable(new BitmapDrawable(tens));
                iv11.setBackgroundDrawable(new BitmapDrawable(eleven));
                iv12.setBackgroundDrawable(new BitmapDrawable(twelve));
                // All twelve theme14 tiles get the listener; btnClickListener decides by id which
                // digit or backspace each stands for.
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

                verti_iv1 = findViewById(R.id.textView1);
                verti_iv2 = findViewById(R.id.textView2);
                verti_iv3 = findViewById(R.id.textView3);
                verti_iv4 = findViewById(R.id.textView4);
                verti_iv5 = findViewById(R.id.textView5);
                verti_iv6 = findViewById(R.id.textView6);
                verti_iv7 = findViewById(R.id.textView7);
                verti_iv8 = findViewById(R.id.textView8);
                verti_iv9 = findViewById(R.id.textView9);
                verti_iv10 = findViewById(R.id.textView10);
                verti_iv11 = findViewById(R.id.textView11);
                verti_iv12 = findViewById(R.id.textView12);
                verti_iv13 = findViewById(R.id.textView13);
                verti_iv14 = findViewById(R.id.textView14);
                verti_iv15 = findViewById(R.id.textView15);
                verti_iv16 = findViewById(R.id.textView16);
                verti_iv17 = findViewById(R.id.textView17);
                verti_iv18 = findViewById(R.id.textView18);

                // splitImage1 replaces Util.chunkedImages2 with 18 chunks cut 6 rows by 3 columns.
                // Index i is row i/3 and column i%3; for example, index 13, used for verti_iv14,
                // is row 4, column 1.
                splitImage1();

                ArrayList<Bitmap> chunkedImages2 = Util.chunkedImages2;
                // getRoundedCornerBitmap1 leaves the left eighth of each chunk transparent and
                // draws the rest with square corners.
                Bitmap one = getRoundedCornerBitmap1(chunkedImages2.get(0));
                Bitmap two = getRoundedCornerBitmap1(chunkedImages2.get(1));
                Bitmap three = getRoundedCornerBitmap1(chunkedImages2.get(2));
                Bitmap four = getRoundedCornerBitmap1(chunkedImages2.get(3));
                Bitmap five = getRoundedCornerBitmap1(chunkedImages2.get(4));
                Bitmap six = getRoundedCornerBitmap1(chunkedImages2.get(5));
                Bitmap seven = getRoundedCornerBitmap1(chunkedImages2.get(6));
                Bitmap eight = getRoundedCornerBitmap1(chunkedImages2.get(7));
                Bitmap nine = getRoundedCornerBitmap1(chunkedImages2.get(8));
                Bitmap tens = getRoundedCornerBitmap1(chunkedImages2.get(9));
                Bitmap eleven = getRoundedCornerBitmap1(chunkedImages2.get(10));
                Bitmap twelve = getRoundedCornerBitmap1(chunkedImages2.get(11));
                Bitmap ON = getRoundedCornerBitmap1(chunkedImages2.get(12));
                Bitmap TWO = getRoundedCornerBitmap1(chunkedImages2.get(13));
                Bitmap THR = getRoundedCornerBitmap1(chunkedImages2.get(14));
                Bitmap FOUR = getRoundedCornerBitmap1(chunkedImages2.get(15));
                Bitmap FIVE = getRoundedCornerBitmap1(chunkedImages2.get(16));
                Bitmap SIX = getRoundedCornerBitmap1(chunkedImages2.get(17));
                verti_iv1.setBackgroundDrawable(new BitmapDrawable(one));
                verti_iv2.setBackgroundDrawable(new BitmapDrawable(two));
                verti_iv3.setBackgroundDrawable(new BitmapDrawable(three));
                verti_iv4.setBackgroundDrawable(new BitmapDrawable(four));
                verti_iv5.setBackgroundDrawable(new BitmapDrawable(five));
                verti_iv6.setBackgroundDrawable(new BitmapDrawable(six));
                verti_iv7.setBackgroundDrawable(new BitmapDrawable(seven));
                verti_iv8.setBackgroundDrawable(new BitmapDrawable(eight));
                verti_iv9.setBackgroundDrawable(new BitmapDrawable(nine));
                verti_iv10.setBackgroundDrawable(new BitmapDrawable(tens));
                verti_iv11.setBackgroundDrawable(new BitmapDrawable(eleven));
                verti_iv12.setBackgroundDrawable(new BitmapDrawable(twelve));
                verti_iv13.setBackgroundDrawable(new BitmapDrawable(ON));
                verti_iv14.setBackgroundDrawable(new BitmapDrawable(TWO));
                verti_iv15.setBackgroundDrawable(new BitmapDrawable(THR));
                verti_iv16.setBackgroundDrawable(new BitmapDrawable(FOUR));
                verti_iv17.setBackgroundDrawable(new BitmapDrawable(FIVE));
                verti_iv18.setBackgroundDrawable(new BitmapDrawable(SIX));

                // Twelve of the eighteen tiles get the listener. verti_iv1, 2, 4, 15, 17 and 18
                // only show their piece of the picture.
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
                hori_iv1 = findViewById(R.id.hori_textView1);
                hori_iv2 = findViewById(R.id.hori_textView2);
                hori_iv3 = findViewById(R.id.hori_textView3);
                hori_iv4 = findViewById(R.id.hori_textView4);
                hori_iv5 = findViewById(R.id.hori_textView5);
                hori_iv7 = findViewById(R.id.hori_textView7);
                hori_iv8 = findViewById(R.id.hori_textView8);
                hori_iv9 = findViewById(R.id.hori_textView9);
                hori_iv10 = findViewById(R.id.hori_textView10);
                hori_iv11 = findViewById(R.id.hori_textView11);
                hori_iv12 = findViewById(R.id.hori_textView12);
                hori_iv15 = findViewById(R.id.hori_textView15);
                hori_iv16 = findViewById(R.id.hori_textView16);
                hori_iv17 = findViewById(R.id.hori_textView17);
                hori_iv18 = findViewById(R.id.hori_textView18);

                // splitImage2 replaces Util.chunkedImages2 with 18 chunks cut 3 rows by 6 columns,
                // so index i is row i/6 and column i%6.
                splitImage2();

                ArrayList<Bitmap> chunkedImages2 = Util.chunkedImages2;
                // getRoundedCornerBitmap2 redraws each chunk unchanged into a new ARGB_8888
                // bitmap, because its rectangle covers the whole chunk and its corner radius is 0.
                Bitmap one = getRoundedCornerBitmap2(chunkedImages2.get(0));
                Bitmap two = getRoundedCornerBitmap2(chunkedImages2.get(1));
                Bitmap three = getRoundedCornerBitmap2(chunkedImages2.get(2));
                Bitmap four = getRoundedCornerBitmap2(chunkedImages2.get(3));
                Bitmap five = getRoundedCornerBitmap2(chunkedImages2.get(4));
                // Chunk 5, the end of the first row, is not read, and neither are chunks 12 and 13
                // below. There are no fields for those positions.
                Bitmap seven = getRoundedCornerBitmap2(chunkedImages2.get(6));
                Bitmap eight = getRoundedCornerBitmap2(chunkedImages2.get(7));
                Bitmap nine = getRoundedCornerBitmap2(chunkedImages2.get(8));
                Bitmap tens = getRoundedCornerBitmap2(chunkedImages2.get(9));
                Bitmap eleven = getRoundedCornerBitmap2(chunkedImages2.get(10));
                Bitmap twelve = getRoundedCornerBitmap2(chunkedImages2.get(11));

                Bitmap THR = getRoundedCornerBitmap2(chunkedImages2.get(14));
                Bitmap FOUR = getRoundedCornerBitmap2(chunkedImages2.get(15));
                Bitmap FIVE = getRoundedCornerBitmap2(chunkedImages2.get(16));
                Bitmap SIX = getRoundedCornerBitmap2(chunkedImages2.get(17));
                hori_iv1.setBackgroundDrawable(new BitmapDrawable(one));
                hori_iv2.setBackgroundDrawable(new BitmapDrawable(two));
                hori_iv3.setBackgroundDrawable(new BitmapDrawable(three));
                hori_iv4.setBackgroundDrawable(new BitmapDrawable(four));
                hori_iv5.setBackgroundDrawable(new BitmapDrawable(five));
                // Sets hori_iv5's alpha to 50/255, about 0.2, so that tile shows faintly.
                hori_iv5.setAlpha(50F / 255F);
                hori_iv7.setBackgroundDrawable(new BitmapDrawable(seven));
                hori_iv8.setBackgroundDrawable(new BitmapDrawable(eight));
                hori_iv9.setBackgroundDrawable(new BitmapDrawable(nine));
                hori_iv10.setBackgroundDrawable(new BitmapDrawable(tens));
                hori_iv11.setBackgroundDrawable(new BitmapDrawable(eleven));
                hori_iv12.setBackgroundDrawable(new BitmapDrawable(twelve));
                hori_iv15.setBackgroundDrawable(new BitmapDrawable(THR));
                hori_iv16.setBackgroundDrawable(new BitmapDrawable(FOUR));
                hori_iv17.setBackgroundDrawable(new BitmapDrawable(FIVE));
                hori_iv18.setBackgroundDrawable(new BitmapDrawable(SIX));
                // Twelve theme16 tiles get the listener; hori_iv5, hori_iv7 and hori_iv12 only
                // show the picture.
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
            // Plain themes use the recycler keypad. The helper receives the recycler and the value
            // 3 before the adapter is attached, and the dots start all unfilled.
            Constant.RecyclerViewGridLayout(activity, rvSetPassword, 3);
            FillUnFillOasswordBoxAllClear();
            // The key models come from Constant.GetSetPasswordArrayList. Each one's
            // getNumberOrBack() is either a digit string or "BackSpace", which ClickNumber relies
            // on.
            setPasswordModels.addAll(Constant.GetSetPasswordArrayList(activity));
            // With an empty list no adapter is made and no listener registered, so ClickNumber is
            // never called.
            if (setPasswordModels.size() > 0) {
                setPasswordAdapter = new SetPasswordAdapter(activity, setPasswordModels);
                // Registers this activity so the adapter can report taps by position into
                // ClickNumber.
                setPasswordAdapter.RegisterInterface(this);
                rvSetPassword.setAdapter(setPasswordAdapter);
            }

            rvSetPassword.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    // Returns true only while the recycler is being dragged. Such gestures are
                    // taken by this listener instead of reaching the key views, so a drag does not
                    // enter a digit.
                    return rv.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING;
                }
            });
        }
    }


    /**
     * Cuts DefaultBitmap into 3 rows of 6 equal chunks, stores them row by row and publishes the
     * list as Util.chunkedImages2. DefaultBitmap must be non-null and at least 6 pixels wide and 3
     * high, or a chunk size of 0 makes Bitmap.createBitmap throw.
     */
    private void splitImage2() {
        ArrayList<Bitmap> chunkedImages = new ArrayList<>();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(DefaultBitmap);
        Bitmap bitmap = bitmapDrawable.getBitmap();
        // Scales to the bitmap's own width and height, so the dimensions do not change.
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        int rows, cols;
        int chunkHeight, chunkWidth;

        // The square roots give whole numbers, 3 rows and 6 columns, for 18 chunks in total.
        rows = (int) Math.sqrt(9);
        cols = (int) Math.sqrt(36);
        // Integer division drops the remainder. A 720 by 1280 picture gives chunks 120 wide and
        // 426 high, and the bottom 2 rows of pixels, 1280 - 3*426, are not included in any chunk.
        chunkHeight = bitmap.getHeight() / rows;
        chunkWidth = bitmap.getWidth() / cols;
        int yCoord = 0;
        for (int x = 0; x < rows; x++) {
            int xCoord = 0;
            for (int y = 0; y < cols; y++) {
                // xCoord + chunkWidth never exceeds the width, because cols * chunkWidth is at
                // most the width, so each region stays inside the bitmap.
                Bitmap chunk = Bitmap.createBitmap(bitmap, xCoord, yCoord, chunkWidth, chunkHeight);
                chunkedImages.add(chunk);
                xCoord += chunkWidth;
                // Runs after every chunk, but it assigns the same list each time, so the published
                // list ends up holding all chunks once the loops finish.
                Util.chunkedImages2 = chunkedImages;
            }
            yCoord += chunkHeight;
        }


    }

    /**
     * Copies the chunk into a new ARGB_8888 bitmap of the same size. The whole-chunk rectangle and
     * zero corner radius mean the SRC_IN step keeps every pixel.
     */
    public static Bitmap getRoundedCornerBitmap2(Bitmap bitmap)

    {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),

                bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();


        final Rect rect = new Rect(0,

                0, bitmap.getWidth(), bitmap.getHeight());


        final RectF rectF = new RectF(rect);


        final float roundPx = 0;


        paint.setAntiAlias(true);

        // Clears the new bitmap to fully transparent, so only the shape drawn next has alpha.
        canvas.drawARGB(0, 0, 0, 0);

        // The shape is opaque, which is what SRC_IN needs to keep the picture's pixels inside it.
        paint.setColor(0xff424242);

        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);


        // SRC_IN keeps the picture only where the shape already has alpha. Everything outside the
        // shape stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // Source and destination rectangles are the same, so the kept area is drawn 1:1 at its
        // original position.
        canvas.drawBitmap(bitmap, rect, rect, paint);


        return output;

    }

    /**
     * Cuts DefaultBitmap into 6 rows of 3 equal chunks, row by row, and publishes them as
     * Util.chunkedImages2. A 720 by 1280 picture gives chunks 240 wide and 213 high, leaving 2
     * pixel rows unused.
     */
    private void splitImage1() {
        ArrayList<Bitmap> chunkedImages = new ArrayList<>();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(DefaultBitmap);
        Bitmap bitmap = bitmapDrawable.getBitmap();
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        int rows, cols;
        int chunkHeight, chunkWidth;

        // The square roots give 6 rows and 3 columns, for 18 chunks.
        rows = (int) Math.sqrt(36);
        cols = (int) Math.sqrt(9);

        chunkHeight = bitmap.getHeight() / rows;
        chunkWidth = bitmap.getWidth() / cols;
        int yCoord = 0;
        for (int x = 0; x < rows; x++) {
            int xCoord = 0;
            for (int y = 0; y < cols; y++) {
                Bitmap chunk = Bitmap.createBitmap(bitmap, xCoord, yCoord, chunkWidth, chunkHeight);
                chunkedImages.add(chunk);
                xCoord += chunkWidth;
                Util.chunkedImages2 = chunkedImages;
            }
            yCoord += chunkHeight;
        }


    }

    /**
     * Draws the chunk minus its left eighth into a new ARGB_8888 bitmap with square corners; the
     * left strip stays transparent.
     */
    public static Bitmap getRoundedCornerBitmap1(Bitmap bitmap)

    {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),

                bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();


        // For a 240-pixel-wide chunk, the kept rectangle starts at x = 240/8 = 30, so a 30-pixel
        // strip on the left is empty.
        final Rect rect = new Rect(bitmap.getWidth() / 8,

                0, bitmap.getWidth(), bitmap.getHeight());


        final RectF rectF = new RectF(rect);


        final float roundPx = 0;


        paint.setAntiAlias(true);

        canvas.drawARGB(0, 0, 0, 0);

        paint.setColor(0xff424242);

        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);


        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);


        return output;

    }

    /**
     * Cuts DefaultBitmap into 4 rows of 3 chunks, 12 in total, and publishes them as
     * Util.chunkedImages2. The initial capacity of 16 only sizes the list's backing array; its
     * length is 12.
     */
    private void splitImage() {
        ArrayList<Bitmap> chunkedImages = new ArrayList<>(16);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(DefaultBitmap);
        Bitmap bitmap = bitmapDrawable.getBitmap();


        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        int rows, cols;
        int chunkHeight, chunkWidth;

        // The square roots give 4 rows and 3 columns. A 720 by 1280 picture gives chunks 240 by
        // 320 with no remainder.
        rows = (int) Math.sqrt(16);
        cols = (int) Math.sqrt(9);

        chunkHeight = bitmap.getHeight() / rows;
        chunkWidth = bitmap.getWidth() / cols;
        int yCoord = 0;
        for (int x = 0; x < rows; x++) {
            int xCoord = 0;
            for (int y = 0; y < cols; y++) {
                Bitmap chunk = Bitmap.createBitmap(bitmap, xCoord, yCoord, chunkWidth, chunkHeight);
                chunkedImages.add(chunk);
                xCoord += chunkWidth;
                Util.chunkedImages2 = chunkedImages;
            }
            yCoord += chunkHeight;
        }
    }

    /**
     * Shrinks the picture eightfold, blurs the small copy with BlurView.doBlur, then stretches it
     * back to the original size, which softens it further. src must be non-null and at least 8
     * pixels on each side, because a size of 0 makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    private Bitmap blurImage(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        float blurRatio = 8.0f;
        // Truncates toward zero. A 720 by 1280 source gives a 90 by 160 working bitmap.
        int w = (int) (width / blurRatio);
        int h = (int) (height / blurRatio);
        //Reduce Image Size by scale
        Bitmap smallBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(smallBitmap);
        // Scaling the canvas by 1/8 makes the full-size source fit the small bitmap when drawn at
        // the origin.
        c.scale(1 / blurRatio, 1 / blurRatio);
        Paint paint = new Paint();
        // The bitmap filter flag makes the downscale interpolate instead of picking single pixels.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        c.drawBitmap(src, 0, 0, paint);
        // Hands the small bitmap to BlurView.doBlur with the values 1 and true, and keeps the
        // bitmap it returns.
        smallBitmap = BlurView.doBlur(smallBitmap, 1, true);
        // Height is passed before width to match getResizedBitmap's parameter order. For 720 by
        // 1280, 90 by 160 is scaled back up to 720 by 1280.
        smallBitmap = getResizedBitmap(smallBitmap, height, width, true);
        return smallBitmap;
    }

    /**
     * Scales bm to newWidth by newHeight with a matrix and filtering. The filter argument is
     * accepted but not read. Both original sides must be non-zero, since they divide the target
     * sizes.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth, boolean filter) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        Matrix matrix = new Matrix();
        // For a 90 by 160 input and a 720 by 1280 target, both factors are 8.0.
        matrix.postScale(((float) newWidth) / width, ((float) newHeight) / height);
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return resizedBitmap;
    }

    /**
     * Copies the chunk into a new ARGB_8888 bitmap, keeping only a rounded rectangle inset from
     * the top and left by a fifteenth of the width. The transparent margins space the tiles apart.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();

        // The top inset also uses the width. For a 240 by 320 chunk the kept rectangle is 16,16 to
        // 240,320.
        final Rect rect = new Rect(bitmap.getWidth() / 15,
                bitmap.getWidth() / 15, bitmap.getWidth(), bitmap.getHeight());

        final RectF rectF = new RectF(rect);
        // Integer division happens before the float conversion: a 240-wide chunk gives a radius of
        // 24, and a 235-wide chunk gives 23.
        final float roundPx = bitmap.getWidth() / 10;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * Needs round_f0 to round_f9, round_p0 to round_p9, the ten round views and mask1 to be set
     * first, all of which the theme13 branch does. For each digit, it decodes the ro_ file into
     * the view if the file exists, and otherwise passes mask1 to setBitmap.
     */
    public void round_setimage() {

        if (round_f0.exists()) {
            // A fresh Options object with ARGB_8888 is used for every decode. decodeFile can still
            // return null for a file that exists but cannot be decoded.
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(round_p0, options);
            round_zero.setImageBitmap(newsigle);
        } else {
            // No custom picture for this key, so the shared mask1 fallback is handed to the view.
            round_zero.setBitmap(mask1);

        }
        if (round_f1.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(round_p1, options);
            round_one.setImageBitmap(newsigle);


        } else {
            round_one.setBitmap(mask1);

        }
        if (round_f2.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(round_p2, options);
            round_two.setImageBitmap(newsigle);


        } else {
            round_two.setBitmap(mask1);

        }
        if (round_f3.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(round_p3, options);
            round_three.setImageBitmap(newsigle);


        } else {
            round_three.setBitmap(mask1);

        }
        if (round_f4.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(round_p4, options);
            round_four.setImageBitmap(newsigle);


        } else {
            round_four.setBitmap(mask1);

        }
        if (round_f5.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(round_p5, options);
            round_five.setImageBitmap(newsigle);


        } else {
            round_five.setBitmap(mask1);

        }
        if (round_f6.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(round_p6, options);
            round_six.setImageBitmap(newsigle);


        } else {
            round_six.setBitmap(mask1);

        }
        if (round_f7.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(round_p7, options);
            round_seven.setImageBitmap(newsigle);


        } else {
            round_seven.setBitmap(mask1);

        }
        if (round_f8.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(round_p8, options);
            round_eight.setImageBitmap(newsigle);


        } else {
            round_eight.setBitmap(mask1);

        }
        if (round_f9.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(round_p9, options);
            round_nine.setImageBitmap(newsigle);


        } else {
            round_nine.setBitmap(mask1);

        }
    }

    /**
     * Same per-digit logic as round_setimage, for the he_ files and the ten heart views. It needs
     * those fields and mask1 from the theme12 branch.
     */
    public void heart_setimage() {

        if (heart_f0.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(heart_p0, options);
            heart_zero.setImageBitmap(newsigle);
        } else {
            // The heart fallback comes from mask_heart, decoded into mask1 just before this method
            // runs.
            heart_zero.setBitmap(mask1);

        }
        if (heart_f1.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(heart_p1, options);
            heart_one.setImageBitmap(newsigle);


        } else {

            heart_one.setBitmap(mask1);

        }
        if (heart_f2.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(heart_p2, options);
            heart_two.setImageBitmap(newsigle);


        } else {

            heart_two.setBitmap(mask1);

        }
        if (heart_f3.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(heart_p3, options);
            heart_three.setImageBitmap(newsigle);


        } else {

            heart_three.setBitmap(mask1);

        }
        if (heart_f4.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(heart_p4, options);
            heart_four.setImageBitmap(newsigle);


        } else {

            heart_four.setBitmap(mask1);

        }
        if (heart_f5.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(heart_p5, options);
            heart_five.setImageBitmap(newsigle);


        } else {

            heart_five.setBitmap(mask1);

        }
        if (heart_f6.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(heart_p6, options);
            heart_six.setImageBitmap(newsigle);


        } else {

            heart_six.setBitmap(mask1);

        }
        if (heart_f7.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(heart_p7, options);
            heart_seven.setImageBitmap(newsigle);


        } else {

            heart_seven.setBitmap(mask1);

        }
        if (heart_f8.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(heart_p8, options);
            heart_eight.setImageBitmap(newsigle);


        } else {

            heart_eight.setBitmap(mask1);

        }
        if (heart_f9.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(heart_p9, options);
            heart_nine.setImageBitmap(newsigle);


        } else {

            heart_nine.setBitmap(mask1);

        }
    }

    /**
     * Same per-digit logic for the theme11 hexagon keys and th_ files. It needs the ten views,
     * paths, File handles and mask1 from the theme11 branch.
     */
    public void setimage() {

        if (zeroImageFile.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(zeroImagePath, options);
            zero.setImageBitmap(newsigle);


        } else {
            // The hexagon fallback comes from hex_image, decoded into mask1 in the theme11 branch.
            zero.setBitmap(mask1);

        }
        if (oneImageFile.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(oneImagePath, options);
            one.setImageBitmap(newsigle);
        } else {
            one.setBitmap(mask1);

        }
        if (twoImageFile.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(twoImagePath, options);
            two.setImageBitmap(newsigle);


        } else {
            two.setBitmap(mask1);

        }
        if (threeImageFile.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(threeImagePath, options);
            three.setImageBitmap(newsigle);


        } else {
            three.setBitmap(mask1);

        }
        if (fourImageFile.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(fourImagePath, options);
            four.setImageBitmap(newsigle);


        } else {
            four.setBitmap(mask1);

        }
        if (fiveImageFile.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(fiveImagePath, options);
            five.setImageBitmap(newsigle);


        } else {
            five.setBitmap(mask1);

        }
        if (sixImageFile.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(sixImagePath, options);
            six.setImageBitmap(newsigle);


        } else {
            six.setBitmap(mask1);

        }
        if (sevenImageFile.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(sevenImagePath, options);
            seven.setImageBitmap(newsigle);


        } else {
            seven.setBitmap(mask1);

        }
        if (eightImageFile.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(eightImagePath, options);
            eight.setImageBitmap(newsigle);


        } else {
            eight.setBitmap(mask1);

        }
        if (nineImageFile.exists()) {
            this.options = new BitmapFactory.Options();
            options.inPreferredConfig = (Bitmap.Config.ARGB_8888);
            newsigle = BitmapFactory.decodeFile(nineImagePath, options);
            nine.setImageBitmap(newsigle);


        } else {
            nine.setBitmap(mask1);

        }
    }

    /**
     * Called by the recycler adapter with the index of the tapped key in setPasswordModels. It
     * optionally vibrates, appends the digit or removes the last one, updates the four dots, and
     * on the fourth digit stores the PIN and opens SetPasswordConfirmActivity.
     */
    @Override
    public void ClickNumber(int position) {
        // The guard also protects the get(position) lookups below. position must be a valid index
        // into the same list the adapter was built from.
        if (setPasswordModels.size() > 0) {
            String themeName = Constant.getThemeName();
            // Vibrates for 200 ms when the SETTING_VIBRATE preference is on. VibrationEffect needs
            // API 26, so older releases use the long-argument vibrate call.
            if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                if (vibrator != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(200);
                    }
                }

            }
            String NumberOrBack = setPasswordModels.get(position).getNumberOrBack();
            // With four digits already entered, any further digit only writes a log line; only
            // BackSpace is processed.
            if (NumberOfFill == 4 && !NumberOrBack.equalsIgnoreCase("BackSpace")) {
                Log.e("Done==>", "PIN complete");

            } else {
                // Backspace drops the last character. From "1 2 3" this leaves "1 2", and
                // NumberOfFill goes from 3 to 2.
                if (setPasswordModels.get(position).getNumberOrBack().equals("BackSpace")) {
                    String oldPin = tvFillPin.getText().toString().trim();
                    // On empty text the count is forced to 0 instead of being decremented, so it
                    // cannot go negative.
                    if (!TextUtils.isEmpty(oldPin)) {
                        tvFillPin.setText(oldPin.substring(0, oldPin.length() - 1));
                        NumberOfFill--;
                    } else {
                        // Resetting to 0 sends the dots to the all-unfilled state below.
                        NumberOfFill = 0;
                    }
                } else {
                    // Reads the trimmed text so a trailing space never doubles up. "1 2" plus
                    // digit 3 becomes "1 2 3", and the first digit is written without a leading
                    // space.
                    String oldPin = tvFillPin.getText().toString().trim();
                    if (TextUtils.isEmpty(oldPin)) {
                        NumberOfFill++;
                        tvFillPin.setText(NumberOrBack);
                    } else {
                        NumberOfFill++;
                        tvFillPin.setText(oldPin + " " + NumberOrBack);
                    }
                }
                Log.e("NumberOfFill", "" + NumberOfFill);
                // Redraws all four dots from the count. After a backspace, the box that was just
                // emptied is switched back to the unfilled image.
                if (NumberOfFill == 0) {
                    FillUnFillOasswordBoxAllClear();
                } else if (NumberOfFill == 1) {
                    // theme1 uses the theme_one drawables; theme2, theme3, theme7, theme9 and
                    // theme10 use theme_two; any other name uses theme_one.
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

                // Saves only when a digit, not a backspace, brings the count to 4. The stored
                // value is the displayed text with spaces, so digits 1, 2, 3, 4 are saved as "1 2
                // 3 4".
                if (NumberOfFill == 4 && !NumberOrBack.equalsIgnoreCase("BackSpace")) {
                    String pin = tvFillPin.getText().toString().trim();
                    if (!TextUtils.isEmpty(pin)) {
                        // An empty SecurityQuestion means first-time setup under
                        // Constant.SETPASSWORD. Otherwise the PIN goes under
                        // Constant.SETPASSWORD_CHANGE and the question travels to the confirm
                        // screen as an extra.
                        if (SecurityQuestion.equalsIgnoreCase("")) {
                            SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, pin);
                            // Started for a result with BACK_CODE so onActivityResult can pass the
                            // outcome on and close this screen.
                            startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class), BACK_CODE);
                        } else {
                            SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, pin);
                            startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class)
                                    .putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets all four dots to the unfilled image for the current theme. It is used at start-up on
     * the recycler path and whenever the count drops to 0.
     */
    private void FillUnFillOasswordBoxAllClear() {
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
        } else if (themeName.equalsIgnoreCase("theme7")) {
            ivFirst.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
        } else if (themeName.matches("theme(9|1[0-6])")) {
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
     * When the confirm screen returns RESULT_OK for BACK_CODE, its DONE extra is copied into this
     * activity's own result, and the screen then finishes, so the caller receives it directly.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == BACK_CODE) {
                Log.e("requestCode", "Back");
                Intent intent = new Intent();
                // data must be non-null on this path, because getStringExtra is called on it
                // directly.
                intent.putExtra("DONE", data.getStringExtra("DONE"));
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Back does not return to the previous screen: it starts SettingActivity and finishes this
     * one.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, SettingActivity.class));
        finish();
    }


    /**
     * Key handler for theme11 to theme16. The tapped view's id decides the digit, with one case
     * group per digit across the six themes, plus a backspace group. It follows the same count and
     * text rules as ClickNumber but always uses the theme_two dot images.
     */
    View.OnClickListener btnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String themeName = Constant.getThemeName();
            // Each case group lists the ids that mean one digit across the hexagon, ring,
            // square-tile, horizontal-tile, vertical-tile and heart keypads. The tile views are
            // mapped by position, not by their number, so for example textView10 stands for 4.
            switch (v.getId()) {
                // Digit 3 group. The tile ids mapped here are imageView3, hori_textView3 and
                // textView3.
                case R.id.img_three_new:
                case R.id.img_threer:
                case R.id.imageView3:
                case R.id.hori_textView3:
                case R.id.textView3:
                case R.id.heart_img_three:
                    // The same 200 ms vibration as ClickNumber, gated by the SETTING_VIBRATE
                    // preference and a non-null vibrator.
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200);
                            }
                        }

                    }
                    // Digits are ignored once four are entered; only the backspace group can lower
                    // the count.
                    if (NumberOfFill != 4) {
                        String oldPin = tvFillPin.getText().toString().trim();
                        // The first digit is written alone, and later ones are appended after a
                        // space, so three digits read "1 2 3".
                        if (TextUtils.isEmpty(oldPin)) {
                            NumberOfFill++;
                            tvFillPin.setText("3");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(oldPin + " 3");
                        }
                        if (NumberOfFill == 0) {
                            FillUnFillOasswordBoxAllClear();
                        } else if (NumberOfFill == 1) {
                            // Always uses the theme_two dots, the set
                            // FillUnFillOasswordBoxAllClear also picks for theme9 to theme16.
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
                        // A fourth digit stores the spaced text, for example "3 3 3 3", under the
                        // same key choice as ClickNumber, and opens the confirm screen with
                        // BACK_CODE.
                        if (NumberOfFill == 4) {
                            String pin = tvFillPin.getText().toString().trim();
                            if (!TextUtils.isEmpty(pin)) {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, pin);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, pin);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class)
                                            .putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);
                                }
                            }
                        }
                    }
                    break;
                // Digit 4 group. The tiles mapped here are imageView4, hori_textView4 and
                // textView10.
                case R.id.img_four:
                case R.id.img_fourr:
                case R.id.imageView4:
                case R.id.hori_textView4:
                case R.id.textView10:
                case R.id.heart_img_four:

                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200);
                            }
                        }

                    }
                    if (NumberOfFill != 4) {
                        String oldPin = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(oldPin)) {
                            NumberOfFill++;
                            tvFillPin.setText("4");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(oldPin + " 4");
                        }
                        if (NumberOfFill == 0) {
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
                            String pin = tvFillPin.getText().toString().trim();
                            if (!TextUtils.isEmpty(pin)) {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, pin);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, pin);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class)
                                            .putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);
                                }
                            }
                        }
                    }
                    break;
                // Digit 5 group. The tiles mapped here are imageView5, hori_textView8, the second
                // row and column of the 3 by 6 split, and textView8.
                case R.id.img_five:
                case R.id.img_fiver:
                case R.id.imageView5:
                case R.id.hori_textView8:
                case R.id.textView8:
                case R.id.heart_img_five:
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200);
                            }
                        }

                    }
                    if (NumberOfFill != 4) {
                        String oldPin = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(oldPin)) {
                            NumberOfFill++;
                            tvFillPin.setText("5");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(oldPin + " 5");
                        }
                        if (NumberOfFill == 0) {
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
                            String pin = tvFillPin.getText().toString().trim();
                            if (!TextUtils.isEmpty(pin)) {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, pin);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, pin);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class)
                                            .putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);
                                }
                            }
                        }
                    }
                    break;
                // Digit 6 group. The tiles mapped here are imageView6, hori_textView9 and
                // textView6.
                case R.id.img_six:
                case R.id.img_sixr:
                case R.id.imageView6:
                case R.id.hori_textView9:
                case R.id.textView6:
                case R.id.heart_img_six:
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200);
                            }
                        }

                    }

                    if (NumberOfFill != 4) {
                        String oldPin = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(oldPin)) {
                            NumberOfFill++;
                            tvFillPin.setText("6");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(oldPin + " 6");
                        }
                        if (NumberOfFill == 0) {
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
                            String pin = tvFillPin.getText().toString().trim();
                            if (!TextUtils.isEmpty(pin)) {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, pin);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, pin);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class)
                                            .putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);
                                }
                            }
                        }
                    }
                    break;
                // Digit 7 group. The tiles mapped here are hori_textView10, textView13 and
                // ImageView7, the first tile of the third row in the 4 by 3 split.
                case R.id.img_seven:
                case R.id.img_sevenr:
                case R.id.hori_textView10:
                case R.id.textView13:
                case R.id.heart_img_seven:
                case R.id.ImageView7:
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200);
                            }
                        }

                    }
                    if (NumberOfFill != 4) {
                        String oldPin = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(oldPin)) {
                            NumberOfFill++;
                            tvFillPin.setText("7");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(oldPin + " 7");
                        }
                        if (NumberOfFill == 0) {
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
                            String pin = tvFillPin.getText().toString().trim();
                            if (!TextUtils.isEmpty(pin)) {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, pin);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, pin);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class)
                                            .putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);
                                }
                            }
                        }
                    }
                    break;
                // Digit 8 group. The tiles mapped here are hori_textView11, textView11 and
                // ImageView8.
                case R.id.img_eight:
                case R.id.img_eightr:
                case R.id.hori_textView11:
                case R.id.textView11:
                case R.id.heart_img_eight:
                case R.id.ImageView8:
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200);
                            }
                        }

                    }
                    if (NumberOfFill != 4) {
                        String oldPin = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(oldPin)) {
                            NumberOfFill++;
                            tvFillPin.setText("8");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(oldPin + " 8");
                        }
                        if (NumberOfFill == 0) {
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
                            String pin = tvFillPin.getText().toString().trim();
                            if (!TextUtils.isEmpty(pin)) {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, pin);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, pin);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class)
                                            .putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);
                                }
                            }
                        }
                    }
                    break;
                // Digit 9 group. The tiles mapped here are ImageView9, hori_textView15 and
                // textView9.
                case R.id.img_nine:
                case R.id.img_ninieer:
                case R.id.ImageView9:
                case R.id.hori_textView15:
                case R.id.textView9:
                case R.id.heart_img_niniee:
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200);
                            }
                        }

                    }

                    if (NumberOfFill != 4) {
                        String oldPin = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(oldPin)) {
                            NumberOfFill++;
                            tvFillPin.setText("9");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(oldPin + " 9");
                        }
                        if (NumberOfFill == 0) {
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
                            String pin = tvFillPin.getText().toString().trim();
                            if (!TextUtils.isEmpty(pin)) {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, pin);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, pin);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class)
                                            .putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);
                                }
                            }
                        }
                    }
                    break;
                // Digit 1 group. The tiles mapped here are imageView1, the top-left tile,
                // hori_textView1 and textView7.
                case R.id.img_oner:
                case R.id.imageView1:
                case R.id.hori_textView1:
                case R.id.textView7:
                case R.id.img_one:
                case R.id.heart_img_one:
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200);
                            }
                        }

                    }

                    if (NumberOfFill != 4) {
                        String oldPin = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(oldPin)) {
                            NumberOfFill++;
                            tvFillPin.setText("1");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(oldPin + " 1");
                        }
                        if (NumberOfFill == 0) {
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
                            String pin = tvFillPin.getText().toString().trim();
                            if (!TextUtils.isEmpty(pin)) {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, pin);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, pin);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class)
                                            .putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);
                                }
                            }
                        }
                    }
                    break;
                // Digit 2 group. The tiles mapped here are textView5, imageView2 and
                // hori_textView2.
                case R.id.img_two:
                case R.id.img_twor:
                case R.id.textView5:
                case R.id.imageView2:
                case R.id.hori_textView2:
                case R.id.heart_img_two:
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200);
                            }
                        }

                    }

                    if (NumberOfFill != 4) {
                        String oldPin = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(oldPin)) {
                            NumberOfFill++;
                            tvFillPin.setText("2");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(oldPin + " 2");
                        }
                        if (NumberOfFill == 0) {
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
                            String pin = tvFillPin.getText().toString().trim();
                            if (!TextUtils.isEmpty(pin)) {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, pin);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, pin);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class)
                                            .putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);
                                }
                            }
                        }
                    }
                    break;
                // Digit 0 group. The tiles mapped here are ImageView11, the bottom-middle tile of
                // the 4 by 3 split, hori_textView17 and textView14.
                case R.id.img_zero:
                case R.id.img_zeror:
                case R.id.ImageView11:
                case R.id.hori_textView17:
                case R.id.textView14:
                case R.id.heart_img_zero:
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200);
                            }
                        }

                    }
                    if (NumberOfFill != 4) {
                        String oldPin = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(oldPin)) {
                            NumberOfFill++;
                            tvFillPin.setText("0");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(oldPin + " 0");
                        }
                        if (NumberOfFill == 0) {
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
                            String pin = tvFillPin.getText().toString().trim();
                            if (!TextUtils.isEmpty(pin)) {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, pin);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, pin);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class)
                                            .putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);
                                }
                            }
                        }
                    }
                    break;

                // Backspace group, which exists only in the tile themes: ImageView12 is the
                // bottom-right tile of the 4 by 3 split, alongside hori_textView18 and textView12.
                // It vibrates the same way as the digit keys.
                case R.id.ImageView12:
                case R.id.hori_textView18:
                case R.id.textView12:
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200);
                            }
                        }

                    }

                    // The trim matters because removing a digit from "1 2" leaves "1 ", and
                    // trimming returns "1" before the next edit.
                    String oldPin = tvFillPin.getText().toString().trim();
                    if (!TextUtils.isEmpty(oldPin)) {
                        // Only one character is removed. The space left before the removed digit
                        // is dropped by the trim on the next read.
                        tvFillPin.setText(oldPin.substring(0, oldPin.length() - 1));
                        NumberOfFill--;
                    } else {
                        // Empty text forces the count to 0, so repeated backspaces on an empty
                        // entry cannot make it negative.
                        NumberOfFill = 0;
                    }
                    if (NumberOfFill == 0) {
                        FillUnFillOasswordBoxAllClear();
                    } else {
                        // After removal, NumberOfFill is the zero-based index of the box to empty.
                        // Going from 3 digits to 2 clears ivThree at index 2, while ivFirst and
                        // ivSecond stay filled.
                        new ImageView[]{ivFirst, ivSecond, ivThree, ivFourth}[NumberOfFill].setImageResource(R.drawable.ic_password_unfill_theme_two);
                    }
                    break;

            }
        }
    };



}
