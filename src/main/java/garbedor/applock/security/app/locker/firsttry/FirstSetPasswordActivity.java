/*
 * Runs the screen where a four-digit PIN is first entered, keeps it as digits joined by single
 * spaces in tvFillPin, saves that text through SharedPrefrencesData and then opens a confirmation
 * activity. onCreate builds everything through InitComponant, which reads Constant.getThemeName()
 * to pick a background and one keypad. Themes theme11 to theme16 use custom digit views whose taps
 * reach btnClickListener; every other name uses a three-column RecyclerView whose adapter calls
 * ClickNumber. Both input paths share NumberOfFill, tvFillPin, the four indicator images and
 * SecurityQuestion, and both stop taking digits at four. For theme14 to theme16 a stored
 * background is blurred, cut into a grid of tiles passed through Util.chunkedImages2, and each
 * tile is masked before it becomes a key background.
 */
package garbedor.applock.security.app.locker.firsttry;

import android.app.Activity;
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
import garbedor.applock.security.app.locker.Splash.Activity.Sec_Start_Activity;
import garbedor.applock.security.app.locker.activity.BaseActivity;
import garbedor.applock.security.app.locker.activity.SetPasswordConfirmActivity;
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
 * Implements SetPasswordAdapter.SetPassword so the RecyclerView adapter can report taps to
 * ClickNumber by position. The fields cover every theme at once, but InitComponant fills in only
 * the group for the theme in use. The others keep their null or default values, so any new code
 * that touches theme views must first check which theme is active.
 */
public class FirstSetPasswordActivity extends BaseActivity implements SetPasswordAdapter.SetPassword {

    /**
     * Set to this in onCreate before InitComponant runs, then used as the Context for the grid
     * helper, the adapter and every Intent that opens a confirmation screen.
     */
    private Activity activity;
    private RecyclerView rvSetPassword;
    /**
     * Request code passed with each startActivityForResult call to a confirmation screen.
     * onActivityResult only forwards to super, so this value is never compared anywhere in this
     * class.
     */
    final private int BACK_CODE = 1000;
    /**
     * Keypad models for the RecyclerView, filled from Constant.GetSetPasswordArrayList.
     * ClickNumber looks up the tapped position here and reads getNumberOrBack(): the literal
     * "BackSpace" deletes, and any other value is appended as the key text. While the list is
     * empty, ClickNumber does nothing.
     */
    private ArrayList<SetPasswordModel> setPasswordModels;
    private SetPasswordAdapter setPasswordAdapter;
    /**
     * Holds the PIN typed so far, with digits joined by single spaces, for example "1 2 3 4". Both
     * input paths read it trimmed, then append to it or cut its last character. The trimmed text
     * at the fourth digit is exactly what gets saved.
     */
    private TextView tvFillPin;
    /**
     * The four PIN indicators, left to right. Indicator k (counting from 1) shows the filled image
     * when k is less than or equal to NumberOfFill.
     */
    private ImageView ivFirst, ivSecond, ivThree, ivFourth;
    /**
     * Number of digits entered, from 0 to 4. Each digit tap raises it and each back-space lowers
     * it. A value of 4 blocks further digits and triggers saving. The indicators are drawn from
     * this count and not from the text, so it must change in step with tvFillPin.
     */
    private int NumberOfFill = 0;
    /**
     * An empty value means a new PIN, which is saved under Constant.SETPASSWORD. Any other value
     * comes from the launching Intent's "SecurityQuestion" extra; it makes the save use
     * Constant.SETPASSWORD_CHANGE and is passed on to the confirmation screen as the same extra.
     */
    private String SecurityQuestion = "";
    /**
     * Taken from getSystemService in InitComponant. Every tap checks it for null, and checks the
     * SETTING_VIBRATE preference, before buzzing for 200 ms.
     */
    private Vibrator vibrator = null;

    /**
     * ivPinBg takes the theme background. Themes 1, 2, 3 and 7 set it as the image; themes 9 to 16
     * set it as the view background.
     */
    private ImageView ivAppLogo, ivPinBg;
    private TextView tvAppName;
    /**
     * Containers for the custom keypads: theme11lin for theme11, hertlin for theme12, roundlin for
     * theme13 and horlin for theme16. callvisibility hides all of them before InitComponant shows
     * the one that matches the theme.
     */
    LinearLayout theme11lin, hertlin, roundlin, horlin;
    /**
     * squarelin holds the theme14 tile keypad and vertireclin holds the theme15 tile keypad.
     * callvisibility hides both of them as well.
     */
    RelativeLayout vertireclin, squarelin;

    /**
     * Digit views for theme11, one for each digit from zero to nine. Each gets the shared mask_2
     * mask, then either a stored picture or mask1 from setimage, and btnClickListener as its click
     * handler.
     */
    PanZoomViewDraw zero = null, one = null, two = null, three = null, four = null, five = null, six = null, seven = null, eight = null, nine = null;
    /**
     * Digit views for theme12. Their size and position are set inside a pre-draw listener, and
     * heart_setimage gives them pictures.
     */
    PanZoomViewDraw heart_zero = null, heart_one = null, heart_two = null, heart_three = null, heart_four = null, heart_five = null, heart_six = null, heart_seven = null, heart_eight = null, heart_nine = null;
    /**
     * Digit views for theme13. Their size and position are set inside a pre-draw listener, and
     * round_setimage gives them pictures.
     */
    PanZoomViewDraw round_zero = null, round_one = null, round_two = null, round_three = null, round_four = null, round_five = null, round_six = null, round_seven = null, round_eight = null, round_nine = null;

    /**
     * mask1 is the fallback bitmap that setimage, heart_setimage and round_setimage give to a
     * digit view whose picture file is missing, so it must be decoded before any of them runs.
     * newsigle is overwritten by each decoded picture in turn and holds only the last one.
     */
    Bitmap mask1, newsigle;
    /**
     * Replaced with a fresh instance before every decode in the three set-image methods.
     */
    private BitmapFactory.Options options;
    /**
     * File objects and matching path strings for the theme11 pictures (th_*.png) and the theme12
     * pictures (he_*.png). The File objects are used only for the exists() tests, and the path
     * strings are what decodeFile reads.
     */
    File zeroFile, oneFile, twoFile, threeFile, fourFile, fiveFile, sixFile, sevenFile, eightFile, nineFile, heart_f0, heart_f1, heart_f2, heart_f3, heart_f4, heart_f5, heart_f6, heart_f7, heart_f8, heart_f9;
    String zeroPath, onePath, twoPath, threePath, fourPath, fivePath, sixPath, sevenPath, eightPath, ninePath, heart_p0, heart_p1, heart_p2, heart_p3, heart_p4, heart_p5, heart_p6, heart_p7, heart_p8, heart_p9;
    /**
     * File objects and path strings for the theme13 pictures (ro_*.png), used the same way as the
     * theme11 and theme12 sets.
     */
    File round_f0, round_f1, round_f2, round_f3, round_f4, round_f5, round_f6, round_f7, round_f8, round_f9;
    String round_p0, round_p1, round_p2, round_p3, round_p4, round_p5, round_p6, round_p7, round_p8, round_p9;
    /**
     * The "Hits" preferences file. onCreate reads its "passconfail" flag and clears it through the
     * editor.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Labels for the theme12 digits. Each one receives the same layout params object as its digit
     * view, so it covers the same box.
     */
    TextView txt_zero, txt_one, txt_two, txt_three, txt_four, txt_five, txt_six, txt_seven, txt_eight, txt_nine;
    /**
     * Labels for the theme13 digits, positioned with the same params as their digit views.
     */
    TextView round_txt_zero, round_txt_one, round_txt_two, round_txt_three, round_txt_four, round_txt_five, round_txt_six, round_txt_seven, round_txt_eight, round_txt_nine;
    /**
     * The twelve theme14 tiles. View N shows chunk N-1 of the 4 by 3 grid built by splitImage.
     */
    TextView iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv8, iv9, iv10, iv11, iv12;
    /**
     * The eighteen theme15 tiles. View N shows chunk N-1 of the 6 by 3 grid built by splitImage1.
     */
    TextView verti_iv1, verti_iv2, verti_iv3, verti_iv4, verti_iv5, verti_iv6, verti_iv7, verti_iv8, verti_iv9, verti_iv10, verti_iv11, verti_iv12, verti_iv13, verti_iv14, verti_iv15, verti_iv16, verti_iv17, verti_iv18;
    /**
     * The theme16 tiles, for a 3 by 6 grid built by splitImage2. Numbers 6, 13 and 14 are not
     * declared or looked up, so those grid cells get no view in code.
     */
    TextView hori_iv1, hori_iv2, hori_iv3, hori_iv4, hori_iv5, hori_iv7, hori_iv8, hori_iv9, hori_iv10, hori_iv11, hori_iv12, hori_iv15, hori_iv16, hori_iv17, hori_iv18;
    /**
     * Screen size in pixels, filled once in onCreate. The theme12 and theme13 pre-draw listeners
     * scale their digit positions from it.
     */
    DisplayMetrics displayMetrics;
    /**
     * Background decoded for theme14 to theme16. blurImage turns it into the blurred window
     * background, and splitImage, splitImage1 or splitImage2 cut the key tiles from it. It must
     * therefore be set before any of those methods runs.
     */
    Bitmap DefaultBitmap;

    /**
     * Sets up a full-screen window, reads the display size, opens preferences and builds the
     * keypad. If "passconfail" then holds "cancel", it clears that flag, opens Sec_Start_Activity
     * and finishes. In that case the keypad is built and the screen closes at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Constant's full-screen helper runs before setContentView. FLAG_FULLSCREEN, set
        // afterwards, hides the status bar while this window is in front.
        Constant.FullScreenActivity(this);
        setContentView(R.layout.activity_set_password);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        displayMetrics = new DisplayMetrics();
        // getMetrics fills displayMetrics in place with the display size in pixels. This must
        // happen before the theme12 and theme13 pre-draw listeners run, because they read it.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // MODE_PRIVATE keeps the "Hits" file readable only by this app's processes. The editor is
        // kept in a field for the flag reset below.
        sharedPreferences = getSharedPreferences("Hits", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Assigned before InitComponant because the grid helper, the adapter and the Intents all
        // take activity as their Context.
        activity = FirstSetPasswordActivity.this;
        // Runs before the "passconfail" check, so the views, the keypad and any tile bitmaps are
        // built even on the path that leaves immediately.
        InitComponant();
        // getString falls back to "" when the key is absent, so a fresh install never matches
        // "cancel" and stays on this screen.
        if (sharedPreferences.getString("passconfail", "").equals("cancel")) {
            startActivity(new Intent(FirstSetPasswordActivity.this, Sec_Start_Activity.class));
            // Clears the flag so that the next launch of this screen stays here. apply writes in
            // the background, and commit then also writes synchronously.
            editor.putString("passconfail", "");
            editor.apply();
            editor.commit();
            // Closes this screen after starting Sec_Start_Activity. The order matters because
            // finish does not stop the activity that has already been started.
            finish();
        }
    }

    /**
     * Hides the RecyclerView keypad and all five custom keypad containers. The theme11 to theme16
     * branches call it first and then make exactly one of them visible again.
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
     * Looks up the shared views and reads the SecurityQuestion extra, then branches twice on the
     * theme name. The first pass sets the background and chooses which keypad is visible. The
     * second pass wires that keypad's keys to btnClickListener. Names outside theme11 to theme16
     * fall through to the RecyclerView keypad, which reports taps to ClickNumber.
     */
    private void InitComponant() {
        setPasswordModels = new ArrayList<>();
        // getSystemService can return null when no vibrator service exists; every tap handler
        // checks for that before vibrating.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        rvSetPassword = (RecyclerView) findViewById(R.id.rvSetPassword);
        theme11lin = (LinearLayout) findViewById(R.id.theme11lin);
        hertlin = (LinearLayout) findViewById(R.id.hertlin);
        roundlin = (LinearLayout) findViewById(R.id.roundlin);
        squarelin = (RelativeLayout) findViewById(R.id.squarelin);
        vertireclin = (RelativeLayout) findViewById(R.id.vertireclin);
        horlin = (LinearLayout) findViewById(R.id.horlin);
        tvFillPin = (TextView) findViewById(R.id.tvFillPin);
        // The second findViewById returns the same TextView and simply assigns it again.
        tvFillPin = (TextView) findViewById(R.id.tvFillPin);
        ivFirst = (ImageView) findViewById(R.id.ivFirst);
        ivSecond = (ImageView) findViewById(R.id.ivSecond);
        ivThree = (ImageView) findViewById(R.id.ivThree);
        ivFourth = (ImageView) findViewById(R.id.ivFourth);
        ivAppLogo = (ImageView) findViewById(R.id.ivAppLogo);
        ivPinBg = (ImageView) findViewById(R.id.ivPinBg);
        tvAppName = (TextView) findViewById(R.id.tvAppName);
        // The heading above the indicators is forced visible and set to the create_pin_code string
        // for every theme.
        tvAppName.setVisibility(View.VISIBLE);
        tvAppName.setText(getString(R.string.create_pin_code));
        Intent intent = getIntent();
        // If the extra is absent, SecurityQuestion stays "" and every save uses the new-PIN key.
        // If it is present, the extra's value is logged and kept.
        if (intent != null) {
            if (intent.hasExtra("SecurityQuestion")) {
                SecurityQuestion = intent.getStringExtra("SecurityQuestion");
                Log.e("SecurityQuestion", SecurityQuestion);
            } else {
                Log.e("SecurityQuestion", "Null");
            }
        }

        // Final so the same name drives both theme passes below. equalsIgnoreCase makes "THEME1"
        // choose the same branch as "theme1".
        final String ThemeName = Constant.getThemeName();
        // Themes 1, 2, 3 and 7 use bundled drawables as the image of ivPinBg and keep the
        // RecyclerView keypad visible.
        if (ThemeName.equalsIgnoreCase("theme1")) {
            ivPinBg.setImageResource(R.drawable.theme1);
        } else if (ThemeName.equalsIgnoreCase("theme2")) {
            ivPinBg.setImageResource(R.drawable.theme2);
        } else if (ThemeName.equalsIgnoreCase("theme3")) {
            ivPinBg.setImageResource(R.drawable.theme3);
        } else if (ThemeName.equalsIgnoreCase("theme7")) {
            ivPinBg.setImageResource(R.drawable.theme7);
        } else if (ThemeName.equalsIgnoreCase("theme9")) {
            // theme9 and theme10 decode a JPEG from the app folder under external storage and set
            // it as the background of ivPinBg. They do not call callvisibility, so the
            // RecyclerView keypad stays in use. decodeFile returns null when the file is missing
            // or cannot be decoded.
            findViewById(R.id.ivPinBg).setBackground(new BitmapDrawable(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock_bg.jpg")));
        } else if (ThemeName.equalsIgnoreCase("theme10")) {
            findViewById(R.id.ivPinBg).setBackground(new BitmapDrawable(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock1_bg.jpg")));
        } else if (ThemeName.equalsIgnoreCase("theme11")) {
            // theme11 to theme13 hide every keypad, show their own container and read
            // lock2_bg.jpg, lock3_bg.jpg or lock4_bg.jpg as the background.
            callvisibility();
            theme11lin.setVisibility(View.VISIBLE);
            findViewById(R.id.ivPinBg).setBackground(new BitmapDrawable(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock2_bg.jpg")));
        } else if (ThemeName.equalsIgnoreCase("theme12")) {
            callvisibility();
            hertlin.setVisibility(View.VISIBLE);
            findViewById(R.id.ivPinBg).setBackground(new BitmapDrawable(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock3_bg.jpg")));
        } else if (ThemeName.equalsIgnoreCase("theme13")) {
            callvisibility();
            roundlin.setVisibility(View.VISIBLE);
            findViewById(R.id.ivPinBg).setBackground(new BitmapDrawable(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock4_bg.jpg")));
        } else if (ThemeName.equalsIgnoreCase("theme14")) {
            callvisibility();
            // theme14 to theme16 keep the decoded bitmap in DefaultBitmap because the tile code
            // further down cuts it again. The window background is the blurred copy from
            // blurImage, so the file must decode; a null bitmap would fail inside blurImage.
            DefaultBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock5_bg.jpg");
            findViewById(R.id.ivPinBg).setBackgroundDrawable(new BitmapDrawable(blurImage(DefaultBitmap)));
            squarelin.setVisibility(View.VISIBLE);
        } else if (ThemeName.equalsIgnoreCase("theme15")) {
            callvisibility();
            vertireclin.setVisibility(View.VISIBLE);
            DefaultBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock6_bg.jpg");
            // theme15 uses lock6_bg.jpg. Here the container is shown before decoding, whereas
            // theme14 shows it after; either order gives the same visible result.
            findViewById(R.id.ivPinBg).setBackgroundDrawable(new BitmapDrawable(blurImage(DefaultBitmap)));
        } else if (ThemeName.equalsIgnoreCase("theme16")) {
            callvisibility();
            horlin.setVisibility(View.VISIBLE);
            DefaultBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock7_bg.jpg");
            findViewById(R.id.ivPinBg).setBackgroundDrawable(new BitmapDrawable(blurImage(DefaultBitmap)));
        } else {
            // Any unrecognised name gets the theme7 drawable and the RecyclerView keypad.
            // FillUnFillOasswordBoxAllClear later chooses the theme_one indicator images for it.
            ivPinBg.setImageResource(R.drawable.theme7);
        }

        // Second pass over the same theme names. Custom keypads are wired in these branches, and
        // every other name goes to the RecyclerView branch at the end.
        if (ThemeName.equalsIgnoreCase("theme11") || ThemeName.equalsIgnoreCase("theme12") || ThemeName.equalsIgnoreCase("theme13") || ThemeName.equalsIgnoreCase("theme14") || ThemeName.equalsIgnoreCase("theme15") || ThemeName.equalsIgnoreCase("theme16")) {
            if (ThemeName.equalsIgnoreCase("theme11")) {

                // The id for three is img_three_new instead of following the pattern of the other
                // digits. btnClickListener lists that same id, so the two places must be changed
                // together.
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

                // mask (from mask_2) shapes every theme11 digit view through setMask. mask1 (from
                // hex_image) is the fallback picture that setimage uses, so it is assigned here,
                // before setimage runs.
                Bitmap mask = BitmapFactory.decodeResource(getResources(), R.drawable.mask_2);
                mask1 = BitmapFactory.decodeResource(getResources(), R.drawable.hex_image);


                // theme11 keeps the positions and sizes from the layout file. Only theme12 and
                // theme13 reposition their digit views in code.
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


                // Each theme11 digit's picture is looked up as th_<digit>.png directly inside the
                // app folder under external storage, next to the Background folder used for the
                // backgrounds.
                String pac = getApplicationContext().getPackageName();
                zeroPath = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/th_zero.png";
                zeroFile = new File(zeroPath);

                onePath = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/th_one.png";
                oneFile = new File(onePath);

                twoPath = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/th_two.png";
                twoFile = new File(twoPath);

                threePath = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/th_three.png";
                threeFile = new File(threePath);

                fourPath = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/th_four.png";
                fourFile = new File(fourPath);

                fivePath = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/th_five.png";
                fiveFile = new File(fivePath);

                sixPath = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/th_six.png";
                sixFile = new File(sixPath);

                sevenPath = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/th_seven.png";
                sevenFile = new File(sevenPath);

                eightPath = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/th_eight.png";
                eightFile = new File(eightPath);

                ninePath = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/th_nine.png";
                nineFile = new File(ninePath);

                // Needs all ten File and path fields above and mask1 to be in place. Called before
                // the listeners are attached, so every view already has a picture when it first
                // becomes tappable.
                setimage();


                // All ten views share btnClickListener, which works out the digit from the view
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

            } else if (ThemeName.equalsIgnoreCase("theme12")) {

                New_Face_Theme_Activity.check = true;
                // Labels are looked up first because the pre-draw listener below assigns each one
                // the same layout params as its heart digit view.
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

                // The nine view uses the id heart_img_niniee. btnClickListener matches that exact
                // id.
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
                // Final so the anonymous listener can read it. Its pixel width and height become
                // the size of every heart digit view and label.
                final Bitmap mask = BitmapFactory.decodeResource(getResources(), R.drawable.heart_mask);
                mask1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask_heart);

                // Positions are set in a pre-draw listener because it runs after the first layout
                // pass and before hertlin first draws.
                ViewTreeObserver vto = hertlin.getViewTreeObserver();
                vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        hertlin.getViewTreeObserver().removeOnPreDrawListener(this); // once: setLayoutParams below relays the screen every frame

                        // Positions come from a 720 by 608 design grid. height scales the screen
                        // height by 608/1280, and width stays the full screen width (720/720). On
                        // a 1080 by 1920 screen that gives height = 1920*608/1280 = 912 and width
                        // = 1080.
                        int height = (displayMetrics.heightPixels * 608) / 1280;
                        int width = (displayMetrics.widthPixels * 720) / 720;
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        // For heart_zero on that screen, left = 1080*303/720 = 454 and top =
                        // 912*85/608 = 127, because integer division rounds both down.
                        layoutParams.leftMargin = (width * 303) / 720;
                        layoutParams.topMargin = (height * 85) / 608;
                        // The same params object goes to the digit view and to its label, so the
                        // label's text lies over the same box as the picture.
                        heart_zero.setLayoutParams(layoutParams);
                        heart_zero.setMask(mask);
                        txt_zero.setLayoutParams(layoutParams);


                        // Digits one to nine step clockwise around the outline from the upper
                        // right. x peaks at 503 for two, y peaks at 440 for five, and then both
                        // move back toward nine at (189, 55).
                        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        layoutParams1.leftMargin = (width * 425) / 720;
                        layoutParams1.topMargin = (height * 55) / 608;
                        heart_one.setLayoutParams(layoutParams1);
                        heart_one.setMask(mask);
                        txt_one.setLayoutParams(layoutParams1);

                        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        layoutParams2.leftMargin = (width * 503) / 720;
                        layoutParams2.topMargin = (height * 140) / 608;
                        heart_two.setLayoutParams(layoutParams2);
                        heart_two.setMask(mask);
                        txt_two.setLayoutParams(layoutParams2);

                        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        layoutParams3.leftMargin = (width * 487) / 720;
                        layoutParams3.topMargin = (height * 255) / 608;
                        heart_three.setLayoutParams(layoutParams3);
                        heart_three.setMask(mask);
                        txt_three.setLayoutParams(layoutParams3);


                        FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        layoutParams4.leftMargin = (width * 408) / 720;
                        layoutParams4.topMargin = (height * 350) / 608;
                        heart_four.setLayoutParams(layoutParams4);
                        heart_four.setMask(mask);
                        txt_four.setLayoutParams(layoutParams4);


                        // five sits lowest, at design point (306, 440). On the 1080 by 1920
                        // example, top = 912*440/608 = 660.
                        FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        layoutParams5.leftMargin = (width * 306) / 720;
                        layoutParams5.topMargin = (height * 440) / 608;
                        heart_five.setLayoutParams(layoutParams5);
                        heart_five.setMask(mask);
                        txt_five.setLayoutParams(layoutParams5);


                        FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        layoutParams6.leftMargin = (width * 206) / 720;
                        layoutParams6.topMargin = (height * 350) / 608;
                        heart_six.setLayoutParams(layoutParams6);
                        heart_six.setMask(mask);
                        txt_six.setLayoutParams(layoutParams6);


                        FrameLayout.LayoutParams layoutParams7 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        layoutParams7.leftMargin = (width * 124) / 720;
                        layoutParams7.topMargin = (height * 255) / 608;
                        heart_seven.setLayoutParams(layoutParams7);
                        heart_seven.setMask(mask);
                        txt_seven.setLayoutParams(layoutParams7);


                        FrameLayout.LayoutParams layoutParams8 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        layoutParams8.leftMargin = (width * 109) / 720;
                        layoutParams8.topMargin = (height * 140) / 608;
                        heart_eight.setLayoutParams(layoutParams8);
                        heart_eight.setMask(mask);
                        txt_eight.setLayoutParams(layoutParams8);


                        FrameLayout.LayoutParams layoutParams9 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        layoutParams9.leftMargin = (width * 189) / 720;
                        layoutParams9.topMargin = (height * 55) / 608;
                        heart_nine.setLayoutParams(layoutParams9);
                        heart_nine.setMask(mask);
                        txt_nine.setLayoutParams(layoutParams9);
                        // Returning true lets the pending frame draw with the new params. The
                        // existing removal at the top keeps this code from running again.
                        return true;
                    }
                });


                // Heart pictures are named he_<digit>.png in the same folder as the theme11
                // pictures.
                String pac = getApplicationContext().getPackageName();
                heart_p0 = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/he_zero.png";
                heart_f0 = new File(heart_p0);

                heart_p1 = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/he_one.png";
                heart_f1 = new File(heart_p1);

                heart_p2 = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/he_two.png";
                heart_f2 = new File(heart_p2);

                heart_p3 = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/he_three.png";
                heart_f3 = new File(heart_p3);

                heart_p4 = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/he_four.png";
                heart_f4 = new File(heart_p4);

                heart_p5 = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/he_five.png";
                heart_f5 = new File(heart_p5);

                heart_p6 = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/he_six.png";
                heart_f6 = new File(heart_p6);

                heart_p7 = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/he_seven.png";
                heart_f7 = new File(heart_p7);

                heart_p8 = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/he_eight.png";
                heart_f8 = new File(heart_p8);

                heart_p9 = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/he_nine.png";
                heart_f9 = new File(heart_p9);

                // Needs the ten heart File and path fields and mask1 in place. It runs before the
                // pre-draw listener, so pictures are set before the views are sized.
                heart_setimage();

                // Same handler as theme11. The heart ids have their own case labels in
                // btnClickListener.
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

            } else if (ThemeName.equalsIgnoreCase("theme13")) {

                New_Face_Theme_Activity.check = true;
                // The theme13 labels use ids ending in "r", matching the digit view ids below.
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
                // The nine view uses the id img_ninieer. btnClickListener matches that exact id.
                round_nine = (PanZoomViewDraw) findViewById(R.id.img_ninieer);
                roundlin = (LinearLayout) findViewById(R.id.roundlin);
                // Final so the pre-draw listener can read it. Its pixel size sets the box of every
                // round digit view and label.
                final Bitmap mask = BitmapFactory.decodeResource(getResources(), R.drawable.mask_new_round);
                mask1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask_round);

                // Same pre-draw approach as theme12, applied to the roundlin container.
                ViewTreeObserver vto = roundlin.getViewTreeObserver();
                vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        roundlin.getViewTreeObserver().removeOnPreDrawListener(this); // once: setLayoutParams below relays the screen every frame

                        // Same 720 by 608 design grid as theme12. On a 1080 by 1920 screen, height
                        // is 912 and width is 1080.
                        int height = (displayMetrics.heightPixels * 608) / 1280;
                        int width = (displayMetrics.widthPixels * 720) / 720;

                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        // round_zero sits in the middle of the ring at design point (308, 233).
                        // That gives left = 1080*308/720 = 462 and top = 912*233/608 = 349 on the
                        // example screen.
                        layoutParams.leftMargin = (width * 308) / 720;
                        layoutParams.topMargin = (height * 233) / 608;
                        round_zero.setLayoutParams(layoutParams);
                        round_zero.setMask(mask);
                        round_txt_zero.setLayoutParams(layoutParams);

                        // one starts the ring at the top (309, 53). The later digits go clockwise
                        // to nine at (188, 97).
                        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        layoutParams1.leftMargin = (width * 309) / 720;
                        layoutParams1.topMargin = (height * 53) / 608;
                        round_one.setLayoutParams(layoutParams1);
                        round_one.setMask(mask);
                        round_txt_one.setLayoutParams(layoutParams1);

                        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        layoutParams2.leftMargin = (width * 429) / 720;
                        layoutParams2.topMargin = (height * 97) / 608;
                        round_two.setLayoutParams(layoutParams2);
                        round_two.setMask(mask);
                        round_txt_two.setLayoutParams(layoutParams2);

                        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        layoutParams3.leftMargin = (width * 493) / 720;
                        layoutParams3.topMargin = (height * 212) / 608;
                        round_three.setLayoutParams(layoutParams3);
                        round_three.setMask(mask);
                        round_txt_three.setLayoutParams(layoutParams3);

                        FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        layoutParams4.leftMargin = (width * 471) / 720;
                        layoutParams4.topMargin = (height * 334) / 608;
                        round_four.setLayoutParams(layoutParams4);
                        round_four.setMask(mask);
                        round_txt_four.setLayoutParams(layoutParams4);

                        // five and six share the lowest row, y 420, with five on the right (373)
                        // and six on the left (245).
                        FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        layoutParams5.leftMargin = (width * 373) / 720;
                        layoutParams5.topMargin = (height * 420) / 608;
                        round_five.setLayoutParams(layoutParams5);
                        round_five.setMask(mask);
                        round_txt_five.setLayoutParams(layoutParams5);

                        FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        layoutParams6.leftMargin = (width * 245) / 720;
                        layoutParams6.topMargin = (height * 420) / 608;
                        round_six.setLayoutParams(layoutParams6);
                        round_six.setMask(mask);
                        round_txt_six.setLayoutParams(layoutParams6);

                        FrameLayout.LayoutParams layoutParams7 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        layoutParams7.leftMargin = (width * 146) / 720;
                        layoutParams7.topMargin = (height * 334) / 608;
                        round_seven.setLayoutParams(layoutParams7);
                        round_seven.setMask(mask);
                        round_txt_seven.setLayoutParams(layoutParams7);

                        FrameLayout.LayoutParams layoutParams8 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        layoutParams8.leftMargin = (width * 124) / 720;
                        layoutParams8.topMargin = (height * 212) / 608;
                        round_eight.setLayoutParams(layoutParams8);
                        round_eight.setMask(mask);
                        round_txt_eight.setLayoutParams(layoutParams8);

                        FrameLayout.LayoutParams layoutParams9 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        layoutParams9.leftMargin = (width * 188) / 720;
                        layoutParams9.topMargin = (height * 97) / 608;
                        round_nine.setLayoutParams(layoutParams9);
                        round_nine.setMask(mask);
                        round_txt_nine.setLayoutParams(layoutParams9);
                        // Returning true allows the current frame to be drawn.
                        return true;
                    }
                });

                // Round pictures are named ro_<digit>.png in the same folder as the theme11
                // pictures.
                String pac = getApplicationContext().getPackageName();
                round_p0 = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/ro_zero.png";
                round_f0 = new File(round_p0);

                round_p1 = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/ro_one.png";
                round_f1 = new File(round_p1);

                round_p2 = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/ro_two.png";
                round_f2 = new File(round_p2);

                round_p3 = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/ro_three.png";
                round_f3 = new File(round_p3);

                round_p4 = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/ro_four.png";
                round_f4 = new File(round_p4);

                round_p5 = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/ro_five.png";
                round_f5 = new File(round_p5);

                round_p6 = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/ro_six.png";
                round_f6 = new File(round_p6);

                round_p7 = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/ro_seven.png";
                round_f7 = new File(round_p7);

                round_p8 = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/ro_eight.png";
                round_f8 = new File(round_p8);

                round_p9 = Environment.getExternalStorageDirectory() + "/Android/data/" + pac + "/ro_nine.png";
                round_f9 = new File(round_p9);

                // Needs the round File and path fields and mask1 to be set first.
                round_setimage();

                // All ten round digits go to btnClickListener, which matches their "r"-suffixed
                // ids.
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

            } else if (ThemeName.equalsIgnoreCase("theme14")) {


                // The theme14 tiles use ids imageView1 to imageView6 and ImageView7 to
                // ImageView12, with the capital letter from 7 onward. btnClickListener uses the
                // same spellings.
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


                // Fills Util.chunkedImages2 with 12 tiles of DefaultBitmap, in 4 rows of 3
                // columns, for the reads just below. The list must hold at least 12 entries, or
                // get(11) throws IndexOutOfBoundsException.
                splitImage();

                // A static list shared through Util. It holds whatever the most recent split call
                // stored, so the split call must come directly before this read.
                ArrayList<Bitmap> imageList = Util.chunkedImages2;


                // Tiles go in row-major order and view N takes chunk N-1, so iv1 to iv3 form the
                // top row. getRoundedCornerBitmap cuts in each tile's top-left edge and rounds its
                // corners.
                iv1.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(imageList.get(0))));
                iv2.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(imageList.get(1))));
                iv3.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(imageList.get(2))));
                iv4.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(imageList.get(3))));
                iv5.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(imageList.get(4))));
                iv6.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(imageList.get(5))));
                iv7.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(imageList.get(6))));
                iv8.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(imageList.get(7))));
                iv9.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(imageList.get(8))));
                iv10.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(imageList.get(9))));
                iv11.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(imageList.get(10))));
                iv12.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(imageList.get(11))));

                // In btnClickListener, ImageView11 enters zero and ImageView12 is back-space. The
                // other listed ids enter the digit of their case.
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

            } else if (ThemeName.equalsIgnoreCase("theme15")) {
                // The eighteen theme15 tiles, with ids textView1 to textView18.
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


                // splitImage1 stores 18 tiles, 6 rows of 3 columns, in Util.chunkedImages2.
                splitImage1();

                ArrayList<Bitmap> imageList = Util.chunkedImages2;


                // View N takes chunk N-1. getRoundedCornerBitmap1 leaves the left eighth of each
                // tile transparent and keeps square corners.
                verti_iv1.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(0))));
                verti_iv2.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(1))));
                verti_iv3.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(2))));
                verti_iv4.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(3))));
                verti_iv5.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(4))));
                verti_iv6.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(5))));
                verti_iv7.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(6))));
                verti_iv8.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(7))));
                verti_iv9.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(8))));
                verti_iv10.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(9))));
                verti_iv11.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(10))));
                verti_iv12.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(11))));
                verti_iv13.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(12))));
                verti_iv14.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(13))));
                verti_iv15.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(14))));
                verti_iv16.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(15))));
                verti_iv17.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(16))));
                verti_iv18.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(17))));

                // Twelve tiles are given the listener. In btnClickListener, textView14 enters
                // zero, textView12 is back-space, and the rest map to digits one to nine.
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


            } else if (ThemeName.equalsIgnoreCase("theme16")) {

                // Views 6, 13 and 14 are not looked up, so cells 6, 13 and 14 of the grid get no
                // view here.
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


                // splitImage2 stores 18 tiles, 3 rows of 6 columns, in Util.chunkedImages2.
                splitImage2();

                ArrayList<Bitmap> imageList = Util.chunkedImages2;


                // View N takes chunk N-1, so hori_iv1 to hori_iv5 cover the first row, hori_iv7 to
                // hori_iv12 the second, and hori_iv15 to hori_iv18 the end of the third.
                // getRoundedCornerBitmap2 keeps each tile whole.
                hori_iv1.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(0))));
                hori_iv2.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(1))));
                hori_iv3.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(2))));
                hori_iv4.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(3))));
                hori_iv5.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(4))));
                // Alpha 50/255, about 0.196, makes the fifth tile mostly see-through.
                hori_iv5.setAlpha(50F / 255F);
                hori_iv7.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(6))));
                hori_iv8.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(7))));
                hori_iv9.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(8))));
                hori_iv10.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(9))));
                hori_iv11.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(10))));
                hori_iv12.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(11))));
                hori_iv15.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(14))));
                hori_iv16.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(15))));
                hori_iv17.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(16))));
                hori_iv18.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(17))));

                // Twelve tiles are given the listener. In btnClickListener, hori_textView17 enters
                // zero, hori_textView18 is back-space, and the rest map to digits one to nine.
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
            // The RecyclerView keypad gets three columns through the Constant grid helper. The
            // indicators are reset to the theme's empty image before any input arrives.
            Constant.RecyclerViewGridLayout(activity, rvSetPassword, 3);
            FillUnFillOasswordBoxAllClear();
            // The adapter is created only when the model list has entries. With an empty list the
            // grid stays without an adapter, and ClickNumber ignores any calls.
            setPasswordModels.addAll(Constant.GetSetPasswordArrayList(activity));
            if (setPasswordModels.size() > 0) {
                setPasswordAdapter = new SetPasswordAdapter(activity, setPasswordModels);
                // Registers this activity so the adapter can call ClickNumber with the position of
                // the tapped key.
                setPasswordAdapter.RegisterInterface(this);
                rvSetPassword.setAdapter(setPasswordAdapter);
            }
            // Returning true while the grid is being dragged sends the rest of that gesture to
            // this listener. Its inherited onTouchEvent does nothing, so the drag stops and no key
            // receives the touch.
            rvSetPassword.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    return rv.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING;
                }
            });
        }

    }


    /**
     * Cuts DefaultBitmap into 3 rows of 6 columns and stores the 18 tiles, row by row, in
     * Util.chunkedImages2 for the theme16 keypad. With a 1080 by 1920 bitmap each tile is 180 by
     * 640. Integer division drops leftover pixels at the right and bottom edges: a 1085-wide
     * bitmap still gives 180-wide tiles, and its last 5 columns of pixels are left out.
     */
    private void splitImage2() {
        ArrayList<Bitmap> chunkedImages = new ArrayList<Bitmap>();

        // Wrapping DefaultBitmap in a BitmapDrawable and calling getBitmap gives the same bitmap
        // back. DefaultBitmap must not be null, because getWidth is called on it next.
        Bitmap bitmap = new BitmapDrawable(DefaultBitmap).getBitmap();
        // The target size equals the source size, so the tiles are cut from a bitmap with the same
        // dimensions as DefaultBitmap.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(),
                bitmap.getHeight(), true);

        int rows, cols;
        int chunkHeight, chunkWidth;
        int chunkNumbers = 9;
        // Square roots of perfect squares are exact in double, so the casts give rows = 3 and cols
        // = 6.
        rows = (int) Math.sqrt(chunkNumbers);
        cols = (int) Math.sqrt(36);
        chunkHeight = bitmap.getHeight() / rows;
        chunkWidth = bitmap.getWidth() / cols;
        int yCoord = 0;
        for (int x = 0; x < rows; x++) {
            int xCoord = 0;
            for (int y = 0; y < cols; y++) {

                // The chunk at row x and column y starts at (y*chunkWidth, x*chunkHeight). The
                // last one ends at 6*chunkWidth, which is no more than the width, so every
                // rectangle lies inside the source.
                Bitmap b = Bitmap.createBitmap(scaledBitmap, xCoord, yCoord,
                        chunkWidth, chunkHeight);
                chunkedImages.add(b);
                // The same list object is stored on every pass, so once the loops end
                // Util.chunkedImages2 holds all 18 tiles in order.
                Util.chunkedImages2 = chunkedImages;
                xCoord += chunkWidth;
            }
            yCoord += chunkHeight;
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap that holds the whole tile. roundPx is 0, so the grey
     * rectangle covers the full output, and SRC_IN keeps every source pixel.
     */
    public static Bitmap getRoundedCornerBitmap2(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = 0;

        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent, so any area outside the shape stays empty.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // The opaque grey shape marks where the tile may show. The grey itself is then replaced by
        // the tile.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN draws source pixels only where the destination already has alpha, scaled by that
        // alpha. Everything outside the shape therefore stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Source and destination use the same rect, so the tile is copied pixel for pixel inside
        // the shape.
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * Cuts DefaultBitmap into 6 rows of 3 columns and stores the 18 tiles, row by row, in
     * Util.chunkedImages2 for the theme15 keypad. With a 1080 by 1920 bitmap each tile is 360 by
     * 320.
     */
    private void splitImage1() {
        ArrayList<Bitmap> chunkedImages = new ArrayList<Bitmap>();

        Bitmap bitmap = new BitmapDrawable(DefaultBitmap).getBitmap();
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(),
                bitmap.getHeight(), true);

        int rows, cols;
        int chunkHeight, chunkWidth;
        // rows = sqrt(36) = 6 and cols = sqrt(9) = 3, the reverse of splitImage2's 3 by 6 grid.
        rows = (int) Math.sqrt(36);
        cols = (int) Math.sqrt(9);
        chunkHeight = bitmap.getHeight() / rows;
        chunkWidth = bitmap.getWidth() / cols;
        int yCoord = 0;
        for (int x = 0; x < rows; x++) {
            int xCoord = 0;
            for (int y = 0; y < cols; y++) {

                Bitmap b = Bitmap.createBitmap(scaledBitmap, xCoord, yCoord,
                        chunkWidth, chunkHeight);
                chunkedImages.add(b);
                // Stored on each pass as the same list, so the full 18-tile list is present after
                // the loops.
                Util.chunkedImages2 = chunkedImages;
                xCoord += chunkWidth;
            }
            yCoord += chunkHeight;
        }
    }

    /**
     * Keeps the tile only from x = width/8 to the right edge, with square corners, and leaves the
     * left strip transparent. For a 360-wide tile, columns 0 to 44 stay clear and the copy covers
     * x 45 to 360.
     */
    public static Bitmap getRoundedCornerBitmap1(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        // The left edge uses integer division, so a 100-wide tile gives an offset of 12, not 12.5.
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
     * Cuts DefaultBitmap into 4 rows of 3 columns and stores the 12 tiles, row by row, in
     * Util.chunkedImages2 for the theme14 keypad. With a 1080 by 1920 bitmap each tile is 360 by
     * 480. The initial capacity of 16 only sizes the list; it does not limit how many tiles are
     * added.
     */
    private void splitImage() {
        ArrayList<Bitmap> chunkedImages = new ArrayList<Bitmap>(16);

        Bitmap bitmap = new BitmapDrawable(DefaultBitmap).getBitmap();
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(),
                bitmap.getHeight(), true);

        int rows, cols;
        int chunkHeight, chunkWidth;
        // rows = sqrt(16) = 4 and cols = sqrt(9) = 3, which gives the 12 chunks that the theme14
        // views read.
        rows = (int) Math.sqrt(16);
        cols = (int) Math.sqrt(9);
        chunkHeight = bitmap.getHeight() / rows;
        chunkWidth = bitmap.getWidth() / cols;
        int yCoord = 0;
        for (int x = 0; x < rows; x++) {
            int xCoord = 0;
            for (int y = 0; y < cols; y++) {

                Bitmap b = Bitmap.createBitmap(scaledBitmap, xCoord, yCoord,
                        chunkWidth, chunkHeight);
                chunkedImages.add(b);
                // The same list is stored each time, so all 12 tiles are present after the loops.
                Util.chunkedImages2 = chunkedImages;
                xCoord += chunkWidth;
            }
            yCoord += chunkHeight;
        }
    }

    /*This is for image blurring*/
    private Bitmap blurImage(Bitmap orgBitmap) {

        // Blurs by shrinking the bitmap to one eighth in each direction, blurring the small copy
        // with BlurView.doBlur, and stretching the result back to the original size. For example,
        // 1080 by 1920 becomes 135 by 240 and returns as 1080 by 1920. A side shorter than 8
        // pixels would give a zero size, which createBitmap rejects with an
        // IllegalArgumentException.
        int width = orgBitmap.getWidth();
        int height = orgBitmap.getHeight();

        Bitmap scaledBitmap = Bitmap.createBitmap((int) (width / 8f),
                (int) (height / 8f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        // With the canvas scaled to 1/8, drawing the full bitmap at (0, 0) fills exactly the small
        // target. FILTER_BITMAP_FLAG smooths the pixels during that reduction.
        canvas.scale(1 / 8f, 1 / 8f);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(orgBitmap, 0, 0, paint);

        // The blur runs on the small copy, which has 1/64 as many pixels as the original.
        // Stretching it back then softens it further.
        Bitmap blurred = BlurView.doBlur(scaledBitmap, 1, true);
        // The arguments go height before width, matching the parameter order of getResizedBitmap.
        return getResizedBitmap(blurred, height, width, true);
    }

    /**
     * Scales bm to newWidth by newHeight using a scale matrix. The parameters take height before
     * width. For 135 by 240 scaled to 1080 by 1920, both factors are 8.0.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth,
                                   boolean filter) {
        int width = bm.getWidth();
        int height = bm.getHeight();

        Matrix matrix = new Matrix();
        // Float division keeps fractional factors exact enough. If 1085 was cut down to 135
        // earlier, scale1 is 1085/135, about 8.037, and the result is about 1085 wide again.
        float scale1 = (float) newWidth / width;
        float scale2 = (float) newHeight / height;
        matrix.postScale(scale1, scale2);

        // createBitmap applies the matrix to the full source rectangle, so the result has the
        // requested size instead of bm's size.
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    /**
     * @param bitmap the Bitmap to be used
     * @return new rounded cornered Bitmap
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        // Keeps the tile inside a rectangle inset by width/15 from the left and from the top, with
        // corners of radius width/10. Outside that shape the output is transparent. For a 360 by
        // 480 tile, both insets are 24 pixels and the radius is 36.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        // The top inset is computed from the width as well, so the top and left insets are always
        // equal, whatever the tile's height.
        final Rect rect = new Rect(bitmap.getWidth() / 15, bitmap.getWidth() / 15, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        // Integer division happens before the conversion to float, so a 365-wide tile gets a
        // radius of 36, not 36.5.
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
     * For each digit from zero to nine, shows the stored ro_<digit>.png, decoded as ARGB_8888,
     * when its file exists, and otherwise gives mask1 to the view's setBitmap. The round File and
     * path fields and mask1 must be set before the call. A file that exists but cannot be decoded
     * makes decodeFile return null, and that null is passed on.
     */
    public void round_setimage() {


        if (round_f0.exists()) {
            // A fresh Options object for each decode. inPreferredConfig asks for ARGB_8888 so that
            // transparent areas in the PNG keep their alpha.
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(round_p0, options);
            round_zero.setImageBitmap(newsigle);
        } else {
            // Without a stored picture, the digit shows the mask_round fallback bitmap.
            round_zero.setBitmap(mask1);
        }
        if (round_f1.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(round_p1, options);
            round_one.setImageBitmap(newsigle);
        } else {
            round_one.setBitmap(mask1);
        }

        if (round_f2.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(round_p2, options);
            round_two.setImageBitmap(newsigle);
        } else {
            round_two.setBitmap(mask1);
        }
        if (round_f3.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(round_p3, options);
            round_three.setImageBitmap(newsigle);
        } else {
            round_three.setBitmap(mask1);
        }

        if (round_f4.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(round_p4, options);
            round_four.setImageBitmap(newsigle);
        } else {
            round_four.setBitmap(mask1);
        }

        if (round_f5.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(round_p5, options);
            round_five.setImageBitmap(newsigle);
        } else {
            round_five.setBitmap(mask1);
        }

        if (round_f6.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(round_p6, options);
            round_six.setImageBitmap(newsigle);
        } else {
            round_six.setBitmap(mask1);
        }

        if (round_f7.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(round_p7, options);
            round_seven.setImageBitmap(newsigle);
        } else {
            round_seven.setBitmap(mask1);
        }

        if (round_f8.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(round_p8, options);
            round_eight.setImageBitmap(newsigle);
        } else {
            round_eight.setBitmap(mask1);
        }

        if (round_f9.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(round_p9, options);
            round_nine.setImageBitmap(newsigle);
        } else {
            round_nine.setBitmap(mask1);
        }
    }

    /**
     * Same picture-or-fallback steps as round_setimage, for the theme12 digits and the
     * he_<digit>.png files. The fallback is mask1 decoded from mask_heart.
     */
    public void heart_setimage() {

        if (heart_f0.exists()) {
            // A new Options object with ARGB_8888 keeps the PNG's alpha before the picture goes to
            // the heart view.
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heart_p0, options);
            heart_zero.setImageBitmap(newsigle);
        } else {
            // Without a stored picture, the heart digit shows mask1.
            heart_zero.setBitmap(mask1);
        }
        if (heart_f1.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heart_p1, options);
            heart_one.setImageBitmap(newsigle);
        } else {
            heart_one.setBitmap(mask1);
        }
        if (heart_f2.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heart_p2, options);
            heart_two.setImageBitmap(newsigle);
        } else {
            heart_two.setBitmap(mask1);
        }
        if (heart_f3.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heart_p3, options);
            heart_three.setImageBitmap(newsigle);
        } else {
            heart_three.setBitmap(mask1);
        }

        if (heart_f4.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heart_p4, options);
            heart_four.setImageBitmap(newsigle);
        } else {
            heart_four.setBitmap(mask1);
        }

        if (heart_f5.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heart_p5, options);
            heart_five.setImageBitmap(newsigle);
        } else {
            heart_five.setBitmap(mask1);
        }

        if (heart_f6.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heart_p6, options);
            heart_six.setImageBitmap(newsigle);
        } else {
            heart_six.setBitmap(mask1);
        }

        if (heart_f7.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heart_p7, options);
            heart_seven.setImageBitmap(newsigle);
        } else {
            heart_seven.setBitmap(mask1);
        }

        if (heart_f8.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heart_p8, options);
            heart_eight.setImageBitmap(newsigle);
        } else {
            heart_eight.setBitmap(mask1);
        }

        if (heart_f9.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heart_p9, options);
            heart_nine.setImageBitmap(newsigle);
        } else {
            heart_nine.setBitmap(mask1);
        }
    }

    /**
     * Same picture-or-fallback steps for the theme11 digits, using th_<digit>.png, with mask1 from
     * hex_image as the fallback. It needs the ten File and path fields set by the theme11 branch
     * of InitComponant.
     */
    public void setimage() {

        if (zeroFile.exists()) {
            // Each decode gets its own ARGB_8888 Options. The shared field is replaced every time.
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(zeroPath, options);
            zero.setImageBitmap(newsigle);
        } else {
            // Without a stored picture, zero shows the hex_image fallback.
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
     * Single click handler for the custom keypads of theme11 to theme16. Each case groups the view
     * ids from all six layouts that stand for the same key, so one block of logic serves every
     * theme. Digit cases vibrate, append their digit while fewer than four are entered, update the
     * indicators with the theme_two images and, at the fourth digit, save the PIN and open
     * SetPasswordConfirmActivity. The back-space case removes the last character.
     */
    View.OnClickListener btnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            Constant.getThemeName();
            // Dispatches on the id of the tapped view. Adding a key to a layout means adding its
            // id to the matching case here.
            switch (view.getId()) {

                // Digit zero: ImageView11 (theme14), heart_img_zero (theme12), textView14
                // (theme15), hori_textView17 (theme16), img_zero (theme11) and img_zeror
                // (theme13).
                case R.id.ImageView11:
                case R.id.heart_img_zero:
                case R.id.textView14:
                case R.id.hori_textView17:
                case R.id.img_zero:
                case R.id.img_zeror:
                    // Each tap first vibrates for 200 ms when the setting is on. API 26 and later
                    // use a one-shot VibrationEffect, and older versions use the millisecond
                    // overload.
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(200);
                        }
                    }
                    // At four digits the tap still vibrates but changes nothing else. Back-space
                    // is the only way to lower the count.
                    if (NumberOfFill != 4) {     // First Time Fill Time
                        String PinSetValue = tvFillPin.getText().toString().trim();
                        // The first digit is written alone and later digits follow a single space.
                        // Taps of 0, 5 and 5 give "0", then "0 5", then "0 5 5".
                        if (TextUtils.isEmpty(PinSetValue)) {
                            NumberOfFill++;
                            tvFillPin.setText("0");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(PinSetValue + " " + "0");
                        }

                        // Indicator k shows the filled theme_two image when k is no more than
                        // NumberOfFill. For example, a count of 2 fills ivFirst and ivSecond and
                        // empties ivThree and ivFourth.
                        switch (NumberOfFill) {
                            case 0:
                                FillUnFillOasswordBoxAllClear();
                                break;
                            case 1:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 2:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 3:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 4:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                                break;
                        }

                        // When the fourth digit lands, the spaced text, for example "0 5 5 0", is
                        // saved. It goes under SETPASSWORD when SecurityQuestion is empty, or
                        // under SETPASSWORD_CHANGE with the question passed on as an extra.
                        if (NumberOfFill == 4) {
                            String ConfirmPinValue = tvFillPin.getText().toString().trim();
                            if (TextUtils.isEmpty(ConfirmPinValue)) {

                            } else {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, ConfirmPinValue);
                                    // Opened with BACK_CODE. The count stays at 4 and the text
                                    // stays in place, and onActivityResult does not reset them
                                    // when the user returns.
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class), BACK_CODE);

                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, ConfirmPinValue);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class).putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);
                                }
                            }
                        }
                    }
                    break;

                // Back-space is handled only for the tile keypads: ImageView12 (theme14),
                // textView12 (theme15) and hori_textView18 (theme16).
                case R.id.ImageView12:
                case R.id.textView12:
                case R.id.hori_textView18:
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(200,
                                    VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(200);
                        }
                    }
                    // Removes the last character of the trimmed text. "1 2 3" becomes "1 2 ", and
                    // the next read trims that to "1 2", so the count and the digits stay in step.
                    String PinSetBackSpaceValue = tvFillPin.getText().toString().trim();
                    if (!TextUtils.isEmpty(PinSetBackSpaceValue)) {
                        tvFillPin.setText(PinSetBackSpaceValue.substring(0, PinSetBackSpaceValue.length() - 1));
                        NumberOfFill--;
                    } else {
                        // Back-space on empty text sets the count to 0 instead of decrementing it,
                        // so the count never goes below zero.
                        NumberOfFill = 0;
                    }
                    Log.e("NumberOfFill", NumberOfFill + "");
                    // At 0, all four indicators are reset. Otherwise the indicator at index
                    // NumberOfFill in the array is emptied: going from 3 to 2 empties index 2,
                    // ivThree. After a decrement the count is at most 3, so the index stays inside
                    // the four-element array.
                    if (NumberOfFill == 0) {
                        FillUnFillOasswordBoxAllClear();
                    } else {
                        new ImageView[]{ivFirst, ivSecond, ivThree, ivFourth}[NumberOfFill].setImageResource(R.drawable.ic_password_unfill_theme_two);
                    }
                    break;


                // Digit nine: heart_img_niniee, img_nine, img_ninieer, textView9, hori_textView15
                // and ImageView9.
                case R.id.heart_img_niniee:
                case R.id.img_nine:
                case R.id.img_ninieer:
                case R.id.textView9:
                case R.id.hori_textView15:
                case R.id.ImageView9:
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(200);
                        }
                    }
                    // Same steps as digit zero. With "4 4" shown and a count of 2, this tap gives
                    // "4 4 9" and a count of 3, which fills the first three indicators.
                    if (NumberOfFill != 4) {
                        String PinSetValue = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(PinSetValue)) {
                            NumberOfFill++;
                            tvFillPin.setText("9");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(PinSetValue + " " + "9");
                        }
                        switch (NumberOfFill) {
                            case 0:
                                FillUnFillOasswordBoxAllClear();
                                break;
                            case 1:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 2:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 3:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 4:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                                break;
                        }
                        // If this tap was the fourth, the PIN is saved and the confirmation screen
                        // opens, exactly as for digit zero.
                        if (NumberOfFill == 4) {
                            String ConfirmPinValue = tvFillPin.getText().toString().trim();
                            if (TextUtils.isEmpty(ConfirmPinValue)) {
                            } else {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, ConfirmPinValue);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, ConfirmPinValue);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class).putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);
                                }
                            }
                        }
                    }
                    break;

                // Digit eight: heart_img_eight, img_eight, img_eightr, textView11, hori_textView11
                // and ImageView8.
                case R.id.heart_img_eight:
                case R.id.img_eight:
                case R.id.img_eightr:
                case R.id.textView11:
                case R.id.hori_textView11:
                case R.id.ImageView8:
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(200);
                        }
                    }
                    // With "2 4" and a count of 2, a tap on eight gives "2 4 8" and a count of 3.
                    // With a count of 4 the tap is ignored apart from the vibration.
                    if (NumberOfFill != 4) {
                        String PinSetValue = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(PinSetValue)) {
                            NumberOfFill++;
                            tvFillPin.setText("8");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(PinSetValue + " " + "8");
                        }
                        switch (NumberOfFill) {
                            case 0:
                                FillUnFillOasswordBoxAllClear();
                                break;
                            case 1:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 2:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 3:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 4:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                                break;
                        }
                        // The saved value keeps its spaces. For example, "2 4 8 8" is stored, not
                        // "2488".
                        if (NumberOfFill == 4) {
                            String ConfirmPinValue = tvFillPin.getText().toString().trim();
                            if (TextUtils.isEmpty(ConfirmPinValue)) {
                            } else {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, ConfirmPinValue);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, ConfirmPinValue);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class).putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);

                                }
                            }


                        }
                    }
                    break;

                // Digit seven: heart_img_seven, img_seven, img_sevenr, textView13, hori_textView10
                // and ImageView7.
                case R.id.heart_img_seven:
                case R.id.img_seven:
                case R.id.img_sevenr:
                case R.id.textView13:
                case R.id.hori_textView10:
                case R.id.ImageView7:
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(200,
                                    VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(200);
                        }
                    }
                    // With "9 9 9" and a count of 3, a tap on seven gives "9 9 9 7", fills all
                    // four indicators, and the block below saves the PIN.
                    if (NumberOfFill != 4) {
                        String PinSetValue = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(PinSetValue)) {
                            NumberOfFill++;
                            tvFillPin.setText("7");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(PinSetValue + " " + "7");
                        }
                        switch (NumberOfFill) {
                            case 0:
                                FillUnFillOasswordBoxAllClear();
                                break;
                            case 1:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 2:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 3:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 4:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                                break;
                        }
                        // The same SecurityQuestion test chooses the storage key and decides
                        // whether the question is passed on to the confirmation screen.
                        if (NumberOfFill == 4) {
                            String ConfirmPinValue = tvFillPin.getText().toString().trim();
                            if (TextUtils.isEmpty(ConfirmPinValue)) {
                            } else {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, ConfirmPinValue);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, ConfirmPinValue);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class).putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);

                                }
                            }
                        }
                    }

                    break;

                // Digit six: heart_img_six, img_six, img_sixr, textView6, hori_textView9 and
                // imageView6. From here down, the theme14 ids use a lower-case "imageView".
                case R.id.heart_img_six:
                case R.id.img_six:
                case R.id.img_sixr:
                case R.id.textView6:
                case R.id.hori_textView9:
                case R.id.imageView6:

                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(200);
                        }
                    }
                    // Same append steps as the other digits. On empty text, the count goes from 0
                    // to 1 and the text becomes "6".
                    if (NumberOfFill != 4) {
                        String PinSetValue = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(PinSetValue)) {
                            NumberOfFill++;
                            tvFillPin.setText("6");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(PinSetValue + " " + "6");
                        }
                        switch (NumberOfFill) {
                            case 0:
                                FillUnFillOasswordBoxAllClear();
                                break;
                            case 1:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 2:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 3:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 4:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                                break;
                        }
                        // A fourth digit saves the PIN and opens SetPasswordConfirmActivity.
                        if (NumberOfFill == 4) {
                            String ConfirmPinValue = tvFillPin.getText().toString().trim();
                            if (TextUtils.isEmpty(ConfirmPinValue)) {
                            } else {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, ConfirmPinValue);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, ConfirmPinValue);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class).putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);

                                }
                            }


                        }
                    }
                    break;

                // Digit five: heart_img_five, img_five, img_fiver, textView8, hori_textView8 and
                // imageView5.
                case R.id.heart_img_five:
                case R.id.img_five:
                case R.id.img_fiver:
                case R.id.textView8:
                case R.id.hori_textView8:
                case R.id.imageView5:
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(200);
                        }
                    }
                    // With "1" and a count of 1, this tap gives "1 5" and a count of 2, which
                    // fills ivFirst and ivSecond.
                    if (NumberOfFill != 4) {
                        String PinSetValue = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(PinSetValue)) {
                            NumberOfFill++;
                            tvFillPin.setText("5");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(PinSetValue + " " + "5");
                        }
                        switch (NumberOfFill) {
                            case 0:
                                FillUnFillOasswordBoxAllClear();
                                break;
                            case 1:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 2:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 3:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 4:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                                break;
                        }
                        // A fourth digit saves the text and opens the confirmation screen with
                        // BACK_CODE.
                        if (NumberOfFill == 4) {
                            String ConfirmPinValue = tvFillPin.getText().toString().trim();
                            if (TextUtils.isEmpty(ConfirmPinValue)) {
                            } else {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, ConfirmPinValue);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, ConfirmPinValue);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class).putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);

                                }
                            }


                        }
                    }
                    break;

                // Digit four: heart_img_four, img_four, img_fourr, textView10, hori_textView4 and
                // imageView4.
                case R.id.heart_img_four:
                case R.id.img_four:
                case R.id.img_fourr:
                case R.id.textView10:
                case R.id.hori_textView4:
                case R.id.imageView4:
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(200);
                        }
                    }
                    // Same append steps. The count check above keeps the text to at most four
                    // digits and three spaces.
                    if (NumberOfFill != 4) {
                        String PinSetValue = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(PinSetValue)) {
                            NumberOfFill++;
                            tvFillPin.setText("4");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(PinSetValue + " " + "4");
                        }
                        switch (NumberOfFill) {
                            case 0:
                                FillUnFillOasswordBoxAllClear();
                                break;
                            case 1:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 2:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 3:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 4:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                                break;
                        }
                        // A fourth digit saves the PIN under the key chosen by SecurityQuestion.
                        if (NumberOfFill == 4) {
                            String ConfirmPinValue = tvFillPin.getText().toString().trim();
                            if (TextUtils.isEmpty(ConfirmPinValue)) {
                            } else {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, ConfirmPinValue);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, ConfirmPinValue);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class).putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);

                                }
                            }


                        }
                    }
                    break;

                // Digit three: img_three_new (theme11), heart_img_three, imageView3, textView3,
                // hori_textView3 and img_threer.
                case R.id.img_three_new:
                case R.id.heart_img_three:
                case R.id.imageView3:
                case R.id.textView3:
                case R.id.hori_textView3:
                case R.id.img_threer:
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(200,
                                    VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(200);
                        }
                    }
                    // With "7 7" and a count of 2, this tap gives "7 7 3" and a count of 3.
                    if (NumberOfFill != 4) {
                        String PinSetValue = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(PinSetValue)) {
                            NumberOfFill++;
                            tvFillPin.setText("3");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(PinSetValue + " " + "3");
                        }
                        switch (NumberOfFill) {
                            case 0:
                                FillUnFillOasswordBoxAllClear();
                                break;
                            case 1:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 2:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 3:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 4:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                                break;
                        }
                        // A fourth digit triggers the same save and screen change as the other
                        // digit cases.
                        if (NumberOfFill == 4) {
                            String ConfirmPinValue = tvFillPin.getText().toString().trim();
                            if (TextUtils.isEmpty(ConfirmPinValue)) {
                            } else {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, ConfirmPinValue);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, ConfirmPinValue);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class).putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);

                                }
                            }


                        }
                    }
                    break;

                // Digit two: heart_img_two, img_two, img_twor, textView5, hori_textView2 and
                // imageView2.
                case R.id.heart_img_two:
                case R.id.img_two:
                case R.id.img_twor:
                case R.id.textView5:
                case R.id.hori_textView2:
                case R.id.imageView2:
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(200);
                        }
                    }
                    // Same append steps. Every digit case repeats this block, so a change in one
                    // should be made in all ten.
                    if (NumberOfFill != 4) {
                        String PinSetValue = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(PinSetValue)) {
                            NumberOfFill++;
                            tvFillPin.setText("2");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(PinSetValue + " " + "2");
                        }
                        switch (NumberOfFill) {
                            case 0:
                                FillUnFillOasswordBoxAllClear();
                                break;
                            case 1:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 2:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 3:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 4:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                                break;
                        }
                        // A fourth digit saves the PIN and opens SetPasswordConfirmActivity.
                        if (NumberOfFill == 4) {
                            String ConfirmPinValue = tvFillPin.getText().toString().trim();
                            if (TextUtils.isEmpty(ConfirmPinValue)) {
                            } else {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, ConfirmPinValue);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, ConfirmPinValue);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class).putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);

                                }
                            }


                        }
                    }
                    break;

                // Digit one: heart_img_one, img_one, img_oner, textView7, hori_textView1 and
                // imageView1.
                case R.id.heart_img_one:
                case R.id.img_one:
                case R.id.img_oner:
                case R.id.textView7:
                case R.id.hori_textView1:
                case R.id.imageView1:
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(200,
                                    VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(200);
                        }
                    }
                    // With "0 0 0" and a count of 3, this tap gives "0 0 0 1" and a count of 4,
                    // which fills every indicator and leads to the save below.
                    if (NumberOfFill != 4) {
                        String PinSetValue = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(PinSetValue)) {
                            NumberOfFill++;
                            tvFillPin.setText("1");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(PinSetValue + " " + "1");
                        }
                        switch (NumberOfFill) {
                            case 0:
                                FillUnFillOasswordBoxAllClear();
                                break;
                            case 1:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 2:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 3:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                                break;
                            case 4:
                                ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                                ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                                break;
                        }
                        // The saved text is the trimmed content of tvFillPin, for example "0 0 0
                        // 1".
                        if (NumberOfFill == 4) {
                            String ConfirmPinValue = tvFillPin.getText().toString().trim();
                            if (TextUtils.isEmpty(ConfirmPinValue)) {
                            } else {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, ConfirmPinValue);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, ConfirmPinValue);
                                    startActivityForResult(new Intent(activity, SetPasswordConfirmActivity.class).putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);

                                }
                            }


                        }
                    }
                    break;
            }
        }
    };


    /**
     * Callback from SetPasswordAdapter for the RecyclerView keypad. position indexes
     * setPasswordModels. A model whose getNumberOrBack() is "BackSpace" deletes, and any other
     * value is appended as the key's text. After each change the indicators are redrawn with the
     * current theme's images, and the fourth digit saves the PIN and opens
     * FirstSetPasswordConfirmActivity, a different screen from the one btnClickListener opens.
     */
    @Override
    public void ClickNumber(int position) {
        // With no models loaded, every tap is ignored, including the vibration.
        if (setPasswordModels.size() > 0) {
            final String ThemeName = Constant.getThemeName();
            // Vibrates for 200 ms when the setting is on and a vibrator exists, choosing the API
            // by platform version.
            if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(200);
                }
            }
            // The key text decides everything below: "BackSpace" or a digit string.
            String SecPin = setPasswordModels.get(position).getNumberOrBack();
            // A full PIN blocks further digits but still lets back-space through.
            if (NumberOfFill == 4 && !SecPin.equalsIgnoreCase("BackSpace")) {
                Log.e("Done==>", "PIN already complete");
            } else {
                if (setPasswordModels.get(position).getNumberOrBack().equals("BackSpace")) {
                    String PinSetBackSpaceValue = tvFillPin.getText().toString().trim();
                    if (!TextUtils.isEmpty(PinSetBackSpaceValue)) {
                        // Cuts the last character of the trimmed text. "5 6" becomes "5 ", and the
                        // next append trims that back to "5".
                        tvFillPin.setText(PinSetBackSpaceValue.substring(0, PinSetBackSpaceValue.length() - 1));
                        NumberOfFill--;
                    } else {
                        // Back-space on empty text keeps the count at 0.
                        NumberOfFill = 0;
                    }
                } else {
                    // The key text is appended after a single space, or written alone when the
                    // text is empty, so "3" then "1" gives "3 1".
                    String PinSetValue = tvFillPin.getText().toString().trim();
                    if (TextUtils.isEmpty(PinSetValue)) {
                        NumberOfFill++;
                        tvFillPin.setText(SecPin);
                    } else {
                        NumberOfFill++;
                        tvFillPin.setText(PinSetValue + " " + SecPin);
                    }
                }
                Log.e("NumberOfFill", NumberOfFill + "");
                // Picks indicator images from the count and the theme: theme2, theme3, theme7,
                // theme9 and theme10 use theme_two, while theme1 and every other name use
                // theme_one. A count of 0, reached only through back-space, resets all four.
                switch (NumberOfFill) {
                    case 0:
                        FillUnFillOasswordBoxAllClear();
                        break;
                    case 1:
                        // For theme1 with a count of 1, only ivFirst shows the filled theme_one
                        // image.
                        if (ThemeName.equalsIgnoreCase("theme1")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_one);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_one);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_one);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_one);
                        } else if (ThemeName.equalsIgnoreCase("theme2")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (ThemeName.equalsIgnoreCase("theme3")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (ThemeName.equalsIgnoreCase("theme7")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else {
                            // theme9 and theme10 share the theme_two images. Names that reach the
                            // last else, such as theme8, use theme_one.
                            if (ThemeName.equalsIgnoreCase("theme9") || ThemeName.equalsIgnoreCase("theme10")) {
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
                        }
                        break;
                    // A count of 2 fills the first two indicators, with the same theme-to-image
                    // mapping as a count of 1.
                    case 2:
                        if (ThemeName.equalsIgnoreCase("theme1")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_one);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_one);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_one);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_one);
                        } else if (ThemeName.equalsIgnoreCase("theme2")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (ThemeName.equalsIgnoreCase("theme3")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (ThemeName.equalsIgnoreCase("theme7")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else {
                            if (ThemeName.equalsIgnoreCase("theme9") || ThemeName.equalsIgnoreCase("theme10")) {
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
                        }
                        break;
                    // A count of 3 fills the first three indicators and leaves ivFourth empty.
                    case 3:
                        if (ThemeName.equalsIgnoreCase("theme1")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_one);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_one);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_one);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_one);
                        } else if (ThemeName.equalsIgnoreCase("theme2")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (ThemeName.equalsIgnoreCase("theme3")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (ThemeName.equalsIgnoreCase("theme7")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else {
                            if (ThemeName.equalsIgnoreCase("theme9") || ThemeName.equalsIgnoreCase("theme10")) {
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
                        }
                        break;
                    // A count of 4 fills all four indicators. The save block below then runs,
                    // unless the key was back-space.
                    case 4:
                        if (ThemeName.equalsIgnoreCase("theme1")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_one);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_one);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_one);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_one);
                        } else if (ThemeName.equalsIgnoreCase("theme2")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                        } else if (ThemeName.equalsIgnoreCase("theme3")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                        } else if (ThemeName.equalsIgnoreCase("theme7")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                        } else {
                            if (ThemeName.equalsIgnoreCase("theme9") || ThemeName.equalsIgnoreCase("theme10")) {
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
                        break;
                }
                // Only a digit tap that brings the count to four saves. For example, "3 1 4 1" is
                // stored under the key chosen by SecurityQuestion.
                if (NumberOfFill == 4 && !SecPin.equalsIgnoreCase("BackSpace")) {
                    String PinSetValue = tvFillPin.getText().toString().trim();
                    if (TextUtils.isEmpty(PinSetValue)) {

                    } else {
                        if (SecurityQuestion.equalsIgnoreCase("")) {
                            SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, PinSetValue);
                            Log.e("TAG", "ClickNumber: =========");
                            // FirstSetPasswordConfirmActivity is in the same package as this
                            // class, which is why it needs no import. It is opened with BACK_CODE.
                            startActivityForResult(new Intent(activity, FirstSetPasswordConfirmActivity.class), BACK_CODE);
                        } else {
                            Log.e("TAG", "ClickNumber: =========1");
                            SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, PinSetValue);
                            // A change flow saves under SETPASSWORD_CHANGE and passes the question
                            // on as the "SecurityQuestion" extra.
                            startActivityForResult(new Intent(activity, FirstSetPasswordConfirmActivity.class).putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);
                        }
                    }
                }
            }
        }
    }


    /* Resets the four PIN indicators to their unfilled image for the current theme */
    private void FillUnFillOasswordBoxAllClear() {
        // The first four checks ignore case. The regular expression below is case-sensitive and
        // must match the whole name.
        String Theme = Constant.getThemeName();
        if (Theme.equalsIgnoreCase("theme1")) {
            ivFirst.setImageResource(R.drawable.ic_password_unfill_theme_one);
            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_one);
            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_one);
            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_one);
        } else if (Theme.equalsIgnoreCase("theme2")) {
            ivFirst.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
        } else if (Theme.equalsIgnoreCase("theme3")) {
            ivFirst.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
        } else if (Theme.equalsIgnoreCase("theme7")) {
            ivFirst.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
        } else {

            // theme(9|1[0-6]) matches theme9 and theme10 through theme16, so "theme13" gets the
            // theme_two images. "theme8" and "Theme12" fall to theme_one.
            if (Theme.matches("theme(9|1[0-6])")) {
                ivFirst.setImageResource(R.drawable.ic_password_unfill_theme_two);
                ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
            } else {
                // Every other name, including theme1's neighbours outside the listed set, uses the
                // theme_one empty image.
                ivFirst.setImageResource(R.drawable.ic_password_unfill_theme_one);
                ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_one);
                ivThree.setImageResource(R.drawable.ic_password_unfill_theme_one);
                ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_one);
            }
        }
    }


    /**
     * Only forwards to the superclass. The result from either confirmation screen is not handled
     * here, so NumberOfFill and tvFillPin keep their values when the user returns.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An empty body with no call to super, so the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {
    }

}
