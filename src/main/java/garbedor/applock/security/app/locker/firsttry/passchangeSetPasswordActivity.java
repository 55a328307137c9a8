/*
 * Collects a new four-digit PIN on a themed keypad and hands it on to
 * passchangeSetPasswordConfirmActivity. InitComponant reads the theme name from Constant and
 * builds one of two input paths: a RecyclerView keypad fed by SetPasswordAdapter, whose taps come
 * back through ClickNumber, or, for theme11 to theme16, a picture keypad whose views all share
 * btnClickListener. Both paths keep the typed digits as space-separated text in tvFillPin and
 * their count in NumberOfFill. Both redraw four dot images from that count, and on the fourth
 * digit store the text through SharedPrefrencesData and start the confirm screen for a result. The
 * tile themes, theme14 to theme16, blur a stored background and cut it into key tiles, which pass
 * from the split methods to InitComponant through the shared static list Util.chunkedImages2.
 */
package garbedor.applock.security.app.locker.firsttry;

import android.annotation.SuppressLint;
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
import garbedor.applock.security.app.locker.activity.ChangePasswordTypeActivity;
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
 * Implements SetPasswordAdapter.SetPassword so that the adapter, once InitComponant registers this
 * activity with it, can report numeric keypad taps through ClickNumber. The picture keypads bypass
 * the adapter and go through btnClickListener. A change to the PIN rules, such as the length of
 * four, therefore has to be made both in ClickNumber and in every digit case of btnClickListener,
 * together with the dot-drawing switches each of them carries.
 */
public class passchangeSetPasswordActivity extends BaseActivity implements SetPasswordAdapter.SetPassword {

    /**
     * The Activity reference passed to the Constant helpers, the adapter and the Intents that
     * start the confirm screen. It is the same object as this, and onCreate assigns it before
     * InitComponant runs, so none of those calls see null.
     */
    private Activity activity;

    /**
     * ivFirst to ivFourth are the four PIN dots; both input paths swap their drawable between a
     * fill and an unfill resource according to NumberOfFill. ivPinBg receives the theme
     * background, either as an image resource or as a background drawable.
     */
    private ImageView ivFirst, ivSecond, ivThree, ivFourth, ivAppLogo, ivPinBg;
    /**
     * The numeric keypad list. callvisibility hides it for the picture themes, and it gets
     * setPasswordAdapter only in the grid-theme branch of InitComponant.
     */
    private RecyclerView rvSetPassword;
    private SetPasswordAdapter setPasswordAdapter;

    /**
     * Key models from Constant.GetSetPasswordArrayList. ClickNumber looks up the tapped position
     * here and reads getNumberOrBack, where the text BackSpace marks the delete key and any other
     * value is appended as the digit. The list stays empty for the picture themes, which is why
     * ClickNumber checks its size before anything else.
     */
    private ArrayList<SetPasswordModel> setPasswordModels;

    /**
     * Holds the typed digits joined by single spaces, for example 1 2 3 after three taps. It is
     * the only record of the digits on this screen: submission reads it back, trims it and stores
     * that text, spaces included.
     */
    private TextView tvFillPin;
    private TextView tvAppName;

    /**
     * Request code for the confirm screen; onActivityResult acts only on results that carry it.
     */
    private int BACK_CODE = 1000;
    /**
     * Number of digits entered, kept in step with tvFillPin: each accepted digit adds one and each
     * backspace that removes a character takes one away. It stays within 0 to 4; at 4 further
     * digits are ignored. The value also decides how many dots are drawn filled.
     */
    private int NumberOfFill = 0;
    /**
     * Security question text handed in by the caller, empty when the extra is absent. At
     * submission an empty value stores the PIN under Constant.SETPASSWORD and any other value
     * under Constant.SETPASSWORD_CHANGE; a non-empty value is also forwarded to the confirm screen
     * as the SecurityQuestion extra.
     */
    private String SecurityQuestion = "";
    /**
     * Stays null until InitComponant fetches the system service; both vibration paths test it for
     * null before use.
     */
    private Vibrator vibrator = null;

    /**
     * Sets up the window, records the screen size and then builds the keypad. The order matters
     * because InitComponant registers pre-draw listeners that read displayMetrics when they fire.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Constant.FullScreenActivity(this);

        setContentView(R.layout.activity_set_password);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // displayMetrics must be filled before InitComponant: the theme12 and theme13 pre-draw
        // listeners scale every key position from heightPixels and widthPixels, and would
        // dereference a null field without this step.
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


        activity = this;
        InitComponant();
    }

    /**
     * Hides the numeric keypad list and all six picture keypad containers, so that the caller can
     * then make exactly one of them visible. The picture-theme branches of InitComponant call it
     * first and then show their own container. The other themes never call it, which leaves the
     * layout's own visibility in place and keeps the grid keypad showing.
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
     * Reads the caller's extras and the stored theme name, applies that theme's background, and
     * builds one of the input paths. Grid themes get the RecyclerView keypad. theme11, theme12 and
     * theme13 get ten masked PanZoomViewDraw keys with optional saved key pictures, and theme14 to
     * theme16 get TextView tiles cut from the background. It has to finish before any key tap,
     * since the tap handlers read fields it sets, such as tvFillPin and the dot views.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void InitComponant() {
        // Created before any branch, so ClickNumber's size check works even when no models are
        // added.
        setPasswordModels = new ArrayList<>();
        // The null checks made before each vibrate call guard this lookup.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        rvSetPassword = findViewById(R.id.rvSetPassword);

        theme11lin = findViewById(R.id.theme11lin);
        hertlin = findViewById(R.id.hertlin);
        roundlin = findViewById(R.id.roundlin);
        squarelin = findViewById(R.id.squarelin);
        vertireclin = findViewById(R.id.vertireclin);
        horlin = findViewById(R.id.horlin);
        tvFillPin = findViewById(R.id.tvFillPin);

        ivFirst = findViewById(R.id.ivFirst);
        tvFillPin = findViewById(R.id.tvFillPin);
        ivSecond = findViewById(R.id.ivSecond);
        ivThree = findViewById(R.id.ivThree);
        ivFourth = findViewById(R.id.ivFourth);

        ivAppLogo = findViewById(R.id.ivAppLogo);
        ivPinBg = findViewById(R.id.ivPinBg);
        tvAppName = findViewById(R.id.tvAppName);
        // The title row is forced visible with the create-PIN string, whatever the theme.
        tvAppName.setVisibility(View.VISIBLE);
        tvAppName.setText(getString(R.string.create_pin_code));

        // SecurityQuestion keeps its empty default when the extra is absent; the two Log lines
        // only record which case occurred.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("SecurityQuestion")) {
                SecurityQuestion = intent.getStringExtra("SecurityQuestion");
                Log.e("SecurityQuestion", "Present");
            } else {
                Log.e("SecurityQuestion", "Null");
            }
        }

        // The theme name decides both the background here and which input path is built below. It
        // is read again on every ClickNumber call and in FillUnFillOasswordBoxAllClear rather than
        // cached in a field.
        String ThemeName = Constant.getThemeName();

        // Matching is case-insensitive, so THEME1 takes the same branch as theme1. theme1, theme2,
        // theme3 and theme7 use bundled drawables; theme9 to theme16 decode a JPEG from the app's
        // folder under external storage, each theme with its own file name.
        if (ThemeName.equalsIgnoreCase("theme1")) {
            ivPinBg.setImageResource(R.drawable.theme1);
        } else if (ThemeName.equalsIgnoreCase("theme2")) {
            ivPinBg.setImageResource(R.drawable.theme2);
        } else if (ThemeName.equalsIgnoreCase("theme3")) {
            ivPinBg.setImageResource(R.drawable.theme3);
        } else if (ThemeName.equalsIgnoreCase("theme7")) {
            ivPinBg.setImageResource(R.drawable.theme7);
        } else if (ThemeName.equalsIgnoreCase("theme9")) {

            // Sets the decoded file as the view's background rather than its image. The grid
            // keypad stays visible, because callvisibility is not called for theme9 or theme10.
            findViewById(R.id.ivPinBg).setBackground(new BitmapDrawable(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock_bg.jpg")));
        } else if (ThemeName.equalsIgnoreCase("theme10")) {

            findViewById(R.id.ivPinBg).setBackground(new BitmapDrawable(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock1_bg.jpg")));
        } else if (ThemeName.equalsIgnoreCase("theme11")) {
            // Hides the grid and every picture container first, then shows theme11lin, the
            // container whose keys are wired further down.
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
            squarelin.setVisibility(View.VISIBLE);
            // theme14 to theme16 keep the unblurred decode in DefaultBitmap, because splitImage,
            // splitImage1 and splitImage2 cut their tiles from it later in this method. Only the
            // blurred copy made by blurImage becomes the background of ivPinBg.
            DefaultBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock5_bg.jpg");
            findViewById(R.id.ivPinBg).setBackgroundDrawable(new BitmapDrawable(blurImage(DefaultBitmap)));

        } else if (ThemeName.equalsIgnoreCase("theme15")) {
            callvisibility();
            vertireclin.setVisibility(View.VISIBLE);
            DefaultBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock6_bg.jpg");
            findViewById(R.id.ivPinBg).setBackgroundDrawable(new BitmapDrawable(blurImage(DefaultBitmap)));

        } else if (ThemeName.equalsIgnoreCase("theme16")) {
            callvisibility();
            horlin.setVisibility(View.VISIBLE);
            DefaultBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock7_bg.jpg");
            findViewById(R.id.ivPinBg).setBackgroundDrawable(new BitmapDrawable(blurImage(DefaultBitmap)));

        } else {
            // Any unmatched theme name falls back to the theme7 drawable and, by the test that
            // follows, to the numeric grid keypad.
            ivPinBg.setImageResource(R.drawable.theme7);
        }

        // The six picture themes are excluded here, so every other name, unknown ones included,
        // builds the RecyclerView keypad.
        if (!ThemeName.equalsIgnoreCase("theme11") && !ThemeName.equalsIgnoreCase("theme12") && !ThemeName.equalsIgnoreCase("theme13") && !ThemeName.equalsIgnoreCase("theme14") && !ThemeName.equalsIgnoreCase("theme15") && !ThemeName.equalsIgnoreCase("theme16")) {

            // The grid's layout is delegated to Constant.RecyclerViewGridLayout, called with 3;
            // the key order comes from the model list loaded below.
            Constant.RecyclerViewGridLayout(activity, rvSetPassword, 3);
            // Starts with four empty dots in the theme's unfill drawable, matching NumberOfFill at
            // 0.
            FillUnFillOasswordBoxAllClear();
            setPasswordModels.addAll(Constant.GetSetPasswordArrayList(activity));
            // The adapter is built and registered only when the model list has entries.
            // RegisterInterface(this) is what routes taps into ClickNumber, so it has to happen
            // before any user input.
            if (setPasswordModels.size() > 0) {
                setPasswordAdapter = new SetPasswordAdapter(activity, setPasswordModels);
                setPasswordAdapter.RegisterInterface(this);
                rvSetPassword.setAdapter(setPasswordAdapter);
            }

            // Claims the touch stream while the list is being dragged, so a finger sliding across
            // the keypad is taken by the RecyclerView instead of reaching key views as taps. In
            // any other scroll state the listener returns false and item views receive touches
            // normally.
            rvSetPassword.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
                    if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                        return true;
                    }
                    return false;
                }
            });

        } else {

            // theme11 keys: ten PanZoomViewDraw views for the digits zero to nine. They share
            // mask_2 as their mask and fall back to hex_image when no saved picture exists for a
            // key.
            if (ThemeName.equalsIgnoreCase("theme11")) {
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

                // mask1 has to be assigned before setimage runs, because setimage hands it to
                // setBitmap for every key whose saved file is missing.
                Bitmap default_mask = BitmapFactory.decodeResource(getResources(), R.drawable.mask_2); //default mask image for all background
                mask1 = BitmapFactory.decodeResource(getResources(), R.drawable.hex_image);     //default image  for background

                zero.setMask(default_mask);
                one.setMask(default_mask);
                two.setMask(default_mask);
                three.setMask(default_mask);
                four.setMask(default_mask);
                five.setMask(default_mask);
                six.setMask(default_mask);
                seven.setMask(default_mask);
                eight.setMask(default_mask);
                nine.setMask(default_mask);

                // Each pN and fN pair is the path and File of the picture saved for digit N,
                // th_zero.png to th_nine.png in the app's folder under external storage; setimage
                // chooses per key between that file and mask1.
                p0 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_zero.png";
                f0 = new File(p0);
                p1 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_one.png";
                f1 = new File(p1);
                p2 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_two.png";
                f2 = new File(p2);
                p3 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_three.png";
                f3 = new File(p3);
                p4 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_four.png";
                f4 = new File(p4);
                p5 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_five.png";
                f5 = new File(p5);
                p6 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_six.png";
                f6 = new File(p6);
                p7 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_seven.png";
                f7 = new File(p7);
                p8 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_eight.png";
                f8 = new File(p8);
                p9 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_nine.png";
                f9 = new File(p9);
                setimage();

                // The ten keys share btnClickListener, which tells them apart by view id: img_zero
                // to img_nine, with img_three_new for three.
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
                // Sets the static flag New_Face_Theme_Activity.check before the heart keys are
                // built; the theme13 branch makes the same assignment.
                New_Face_Theme_Activity.check = true;

                //this is for theme 12 heart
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

                // heart_nine uses the layout id heart_img_niniee, and btnClickListener matches
                // that same id for digit nine, so both places must change together if the id is
                // renamed.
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

                // mask sizes every heart key: its pixel width and height become the LayoutParams
                // size in the pre-draw listener, and it is applied to each key as its mask. mask1
                // is the fallback picture for keys without a saved file.
                final Bitmap mask = BitmapFactory.decodeResource(getResources(), R.drawable.heart_mask);
                mask1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask_heart);

                // Positions are set in a pre-draw listener, which runs after hertlin has been
                // measured and laid out, just before it is drawn, so the key views already exist
                // in a laid-out tree.
                hertlin.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        hertlin.getViewTreeObserver().removeOnPreDrawListener(this); // once: setLayoutParams below relays the screen every frame
                        // Xwidth equals the screen width in pixels, since the 720/720 factor
                        // cancels, and Xheight is 608/1280 of the screen height. Each key
                        // coordinate is then scaled by Xwidth/720 or Xheight/608 with integer
                        // division. On a 1080 by 1920 screen, Xheight = 1920*608/1280 = 912 and
                        // Xwidth = 1080.
                        int multiple = 0;
                        int multYheight = 0;
                        int Xheight = displayMetrics.heightPixels * 608 / 1280;
                        int Xwidth = displayMetrics.widthPixels * 720 / 720;

                        //zero img
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        // Key zero on that 1080 by 1920 screen: leftMargin = 303*1080/720 = 454
                        // after truncating 454.5, and topMargin = 85*912/608 = 127 after
                        // truncating 127.5. The key's size is the mask's pixel size and does not
                        // scale with the screen.
                        multiple = (303 * Xwidth) / 720;
                        layoutParams.leftMargin = multiple;
                        multYheight = (85 * Xheight) / 608;
                        layoutParams.topMargin = multYheight;
                        // The digit's TextView receives the very same LayoutParams object, so the
                        // label sits exactly over its key; changing the margins of either one
                        // later would move both.
                        heart_zero.setLayoutParams(layoutParams);
                        heart_zero.setMask(mask);
                        txt_zero.setLayoutParams(layoutParams);

                        //one img
                        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        // Key one with the same formula on the same screen: left = 425*1080/720 =
                        // 637 after truncating 637.5, top = 55*912/608 = 82 after truncating 82.5.
                        multiple = (425 * Xwidth) / 720;
                        layoutParams2.leftMargin = multiple;
                        multYheight = (55 * Xheight) / 608;
                        layoutParams2.topMargin = multYheight;
                        heart_one.setLayoutParams(layoutParams2);
                        heart_one.setMask(mask);
                        txt_one.setLayoutParams((layoutParams2));

                        //two img
                        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        multiple = (503 * Xwidth) / 720;
                        layoutParams3.leftMargin = multiple;
                        // Keys two and eight share the top value 140, three and seven share 255,
                        // four and six share 350, and one and nine share 55, so each pair lies on
                        // one row.
                        multYheight = (140 * Xheight) / 608;
                        layoutParams3.topMargin = multYheight;
                        heart_two.setLayoutParams(layoutParams3);
                        heart_two.setMask(mask);
                        txt_two.setLayoutParams((layoutParams3));

                        //three img
                        FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        multiple = (487 * Xwidth) / 720;
                        layoutParams4.leftMargin = multiple;
                        multYheight = (255 * Xheight) / 608;
                        layoutParams4.topMargin = multYheight;
                        heart_three.setLayoutParams(layoutParams4);
                        heart_three.setMask(mask);
                        txt_three.setLayoutParams(layoutParams4);

                        //four img
                        FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        multiple = (408 * Xwidth) / 720;
                        layoutParams5.leftMargin = multiple;
                        multYheight = (350 * Xheight) / 608;
                        layoutParams5.topMargin = multYheight;
                        heart_four.setLayoutParams(layoutParams5);
                        heart_four.setMask(mask);
                        txt_four.setLayoutParams(layoutParams5);

                        //five img
                        FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        multiple = (306 * Xwidth) / 720;
                        layoutParams6.leftMargin = multiple;
                        multYheight = (440 * Xheight) / 608;
                        layoutParams6.topMargin = multYheight;
                        heart_five.setLayoutParams(layoutParams6);
                        heart_five.setMask(mask);
                        txt_five.setLayoutParams(layoutParams6);

                        //six img
                        FrameLayout.LayoutParams layoutParams7 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        multiple = (206 * Xwidth) / 720;
                        layoutParams7.leftMargin = multiple;
                        multYheight = (350 * Xheight) / 608;
                        layoutParams7.topMargin = multYheight;
                        heart_six.setLayoutParams(layoutParams7);
                        heart_six.setMask(mask);
                        txt_six.setLayoutParams(layoutParams7);

                        //seven img
                        FrameLayout.LayoutParams layoutParams8 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        multiple = (124 * Xwidth) / 720;
                        layoutParams8.leftMargin = multiple;
                        multYheight = (255 * Xheight) / 608;
                        layoutParams8.topMargin = multYheight;
                        heart_seven.setLayoutParams(layoutParams8);
                        heart_seven.setMask(mask);
                        txt_seven.setLayoutParams(layoutParams8);

                        //eight img
                        FrameLayout.LayoutParams layoutParams9 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        multiple = (109 * Xwidth) / 720;
                        layoutParams9.leftMargin = multiple;
                        multYheight = (140 * Xheight) / 608;
                        layoutParams9.topMargin = multYheight;
                        heart_eight.setLayoutParams(layoutParams9);
                        heart_eight.setMask(mask);
                        txt_eight.setLayoutParams(layoutParams9);

                        //nine img
                        FrameLayout.LayoutParams layoutParams10 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        multiple = (189 * Xwidth) / 720;
                        layoutParams10.leftMargin = multiple;
                        multYheight = (55 * Xheight) / 608;
                        layoutParams10.topMargin = multYheight;
                        heart_nine.setLayoutParams(layoutParams10);
                        heart_nine.setMask(mask);
                        txt_nine.setLayoutParams(layoutParams10);

                        // Returning true lets the pending draw go ahead; the new LayoutParams take
                        // effect on a following layout pass.
                        return true;
                    }
                });

                //this main image picture
                heart_p0 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/he_zero.png";
                // he_zero.png to he_nine.png are this theme's saved key pictures; heart_setimage
                // loads them by the same exists-or-mask1 rule that setimage uses.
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
                // Runs now, before the pre-draw listener fires, so key pictures are assigned first
                // and the masks and positions are applied when hertlin is about to draw.
                heart_setimage();
//this main clicking id
                heart_zero.setOnClickListener(btnClickListener);
                // Same shared listener as theme11; the heart ids are matched in the same switch as
                // every other theme's keys.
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
                // As for theme12, sets the static check flag on New_Face_Theme_Activity before the
                // round keys are built.
                New_Face_Theme_Activity.check = true;

                //this is for theme 13  round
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

                // mask_new_round sizes and masks the round keys, and mask_round is the fallback
                // picture for keys without a saved file.
                final Bitmap mask = BitmapFactory.decodeResource(getResources(), R.drawable.mask_new_round);
                mask1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask_round);

                // Same one-shot pre-draw placement as for the heart keys, using the round
                // coordinates.
                roundlin.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        roundlin.getViewTreeObserver().removeOnPreDrawListener(this); // once: setLayoutParams below relays the screen every frame
                        int multiple = 0;
                        int multYheight = 0;
                        // On a 1080 by 1920 screen this gives Xheight 912 and Xwidth 1080, as for
                        // theme12.
                        int Xheight = displayMetrics.heightPixels * 608 / 1280;
                        int Xwidth = displayMetrics.widthPixels * 720 / 720;

                        //zero img
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        // Key zero on that screen: left = 308*1080/720 = 462, top = 233*912/608 =
                        // 349 after truncating 349.5.
                        multiple = (308 * Xwidth) / 720;
                        layoutParams.leftMargin = multiple;
                        multYheight = (233 * Xheight) / 608;
                        layoutParams.topMargin = multYheight;
                        round_zero.setLayoutParams(layoutParams);
                        round_zero.setMask(mask);
                        round_txt_zero.setLayoutParams(layoutParams);

                        //one img
                        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        // Key one sits almost straight above zero: left = 309*1080/720 = 463 after
                        // truncating 463.5, top = 53*912/608 = 79 after truncating 79.5.
                        multiple = (309 * Xwidth) / 720;
                        layoutParams2.leftMargin = multiple;
                        multYheight = (53 * Xheight) / 608;
                        layoutParams2.topMargin = multYheight;
                        round_one.setLayoutParams(layoutParams2);
                        round_one.setMask(mask);
                        round_txt_one.setLayoutParams(layoutParams2);

                        //two img
                        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        multiple = (429 * Xwidth) / 720;
                        layoutParams3.leftMargin = multiple;
                        multYheight = (97 * Xheight) / 608;
                        layoutParams3.topMargin = multYheight;
                        round_two.setLayoutParams(layoutParams3);
                        round_two.setMask(mask);
                        round_txt_two.setLayoutParams(layoutParams3);

                        //three img
                        FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        multiple = (493 * Xwidth) / 720;
                        layoutParams4.leftMargin = multiple;
                        multYheight = (212 * Xheight) / 608;
                        layoutParams4.topMargin = multYheight;
                        round_three.setLayoutParams(layoutParams4);
                        round_three.setMask(mask);
                        round_txt_three.setLayoutParams(layoutParams4);

                        //four img
                        FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        multiple = (471 * Xwidth) / 720;
                        layoutParams5.leftMargin = multiple;
                        multYheight = (334 * Xheight) / 608;
                        layoutParams5.topMargin = multYheight;
                        round_four.setLayoutParams(layoutParams5);
                        round_four.setMask(mask);
                        round_txt_four.setLayoutParams(layoutParams5);

                        //five img
                        FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        multiple = (373 * Xwidth) / 720;
                        layoutParams6.leftMargin = multiple;
                        multYheight = (420 * Xheight) / 608;
                        layoutParams6.topMargin = multYheight;
                        round_five.setLayoutParams(layoutParams6);
                        round_five.setMask(mask);
                        round_txt_five.setLayoutParams(layoutParams6);

                        //six img
                        FrameLayout.LayoutParams layoutParams7 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        multiple = (245 * Xwidth) / 720;
                        layoutParams7.leftMargin = multiple;
                        multYheight = (420 * Xheight) / 608;
                        layoutParams7.topMargin = multYheight;
                        round_six.setLayoutParams(layoutParams7);
                        round_six.setMask(mask);
                        round_txt_six.setLayoutParams(layoutParams7);

                        //seven img
                        FrameLayout.LayoutParams layoutParams8 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        multiple = (146 * Xwidth) / 720;
                        layoutParams8.leftMargin = multiple;
                        multYheight = (334 * Xheight) / 608;
                        layoutParams8.topMargin = multYheight;
                        round_seven.setLayoutParams(layoutParams8);
                        round_seven.setMask(mask);
                        round_txt_seven.setLayoutParams(layoutParams8);

                        //eight img
                        FrameLayout.LayoutParams layoutParams9 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        multiple = (124 * Xwidth) / 720;
                        layoutParams9.leftMargin = multiple;
                        multYheight = (212 * Xheight) / 608;
                        layoutParams9.topMargin = multYheight;
                        round_eight.setLayoutParams(layoutParams9);
                        round_eight.setMask(mask);
                        round_txt_eight.setLayoutParams(layoutParams9);

                        //nine img
                        FrameLayout.LayoutParams layoutParams10 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                        multiple = (188 * Xwidth) / 720;
                        layoutParams10.leftMargin = multiple;
                        multYheight = (97 * Xheight) / 608;
                        layoutParams10.topMargin = multYheight;
                        round_nine.setLayoutParams(layoutParams10);
                        round_nine.setMask(mask);
                        round_txt_nine.setLayoutParams(layoutParams10);

                        // Returning true lets this frame draw; the margins apply on the next
                        // layout pass.
                        return true;
                    }
                });

                //this main image picture
                round_p0 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/ro_zero.png";
                // ro_zero.png to ro_nine.png are the saved round key pictures that round_setimage
                // checks.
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
                // Loads the saved pictures before the pre-draw listener applies masks and
                // positions.
                round_setimage();
//this main clicking id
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
                // theme14 builds a 4 by 3 tile grid: twelve TextViews whose backgrounds are cut
                // from DefaultBitmap.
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

                //this for spliting image
                splitImage();

                // Util.chunkedImages2 is the static list that splitImage has just filled. It holds
                // 12 tiles in row-major order, index 0 top-left and index 11 bottom-right, so
                // get(0) to get(11) depend on splitImage having run first, and any later split
                // call replaces the list.
                ArrayList<Bitmap> imageList = Util.chunkedImages2;
                // Each tile is clipped to a rounded rectangle that leaves a transparent strip
                // along its top and left edges, which shows as a gap between neighbouring tiles.
                Bitmap icon1 = getRoundedCornerBitmap(imageList.get(0));
                Bitmap icon2 = getRoundedCornerBitmap(imageList.get(1));
                Bitmap icon3 = getRoundedCornerBitmap(imageList.get(2));
                Bitmap icon4 = getRoundedCornerBitmap(imageList.get(3));
                Bitmap icon5 = getRoundedCornerBitmap(imageList.get(4));
                Bitmap icon6 = getRoundedCornerBitmap(imageList.get(5));
                Bitmap icon7 = getRoundedCornerBitmap(imageList.get(6));
                Bitmap icon8 = getRoundedCornerBitmap(imageList.get(7));
                Bitmap icon9 = getRoundedCornerBitmap(imageList.get(8));
                Bitmap icon10 = getRoundedCornerBitmap(imageList.get(9));
                Bitmap icon11 = getRoundedCornerBitmap(imageList.get(10));
                Bitmap icon12 = getRoundedCornerBitmap(imageList.get(11));

                // Tiles are set as backgrounds, so any text the TextViews show is drawn over the
                // picture.
                iv1.setBackgroundDrawable(new BitmapDrawable(icon1));
                iv2.setBackgroundDrawable(new BitmapDrawable(icon2));
                iv3.setBackgroundDrawable(new BitmapDrawable(icon3));
                iv4.setBackgroundDrawable(new BitmapDrawable(icon4));
                iv5.setBackgroundDrawable(new BitmapDrawable(icon5));
                iv6.setBackgroundDrawable(new BitmapDrawable(icon6));
                iv7.setBackgroundDrawable(new BitmapDrawable(icon7));
                iv8.setBackgroundDrawable(new BitmapDrawable(icon8));
                iv9.setBackgroundDrawable(new BitmapDrawable(icon9));
                iv10.setBackgroundDrawable(new BitmapDrawable(icon10));
                iv11.setBackgroundDrawable(new BitmapDrawable(icon11));
                iv12.setBackgroundDrawable(new BitmapDrawable(icon12));


                //this for clicking
                iv1.setOnClickListener(btnClickListener);
                // Mapping in btnClickListener: imageView1 to imageView6 and ImageView7 to
                // ImageView9 are the digits one to nine, ImageView11 is zero and ImageView12 is
                // the backspace key.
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
                // theme15 builds a 6 by 3 grid of eighteen TextViews; twelve of them get click
                // listeners below.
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

                //this for spliting image
                splitImage1();

                // After splitImage1 the shared list holds 18 tiles, six rows of three in row-major
                // order, so verti_ivN shows tile N-1.
                ArrayList<Bitmap> imageList = Util.chunkedImages2;
                // getRoundedCornerBitmap1 keeps square corners and leaves only a transparent strip
                // along the left edge of each tile.
                Bitmap icon1 = getRoundedCornerBitmap1(imageList.get(0));
                Bitmap icon2 = getRoundedCornerBitmap1(imageList.get(1));
                Bitmap icon3 = getRoundedCornerBitmap1(imageList.get(2));
                Bitmap icon4 = getRoundedCornerBitmap1(imageList.get(3));
                Bitmap icon5 = getRoundedCornerBitmap1(imageList.get(4));
                Bitmap icon6 = getRoundedCornerBitmap1(imageList.get(5));
                Bitmap icon7 = getRoundedCornerBitmap1(imageList.get(6));
                Bitmap icon8 = getRoundedCornerBitmap1(imageList.get(7));
                Bitmap icon9 = getRoundedCornerBitmap1(imageList.get(8));
                Bitmap icon10 = getRoundedCornerBitmap1(imageList.get(9));
                Bitmap icon11 = getRoundedCornerBitmap1(imageList.get(10));
                Bitmap icon12 = getRoundedCornerBitmap1(imageList.get(11));
                Bitmap icon13 = getRoundedCornerBitmap1(imageList.get(12));
                Bitmap icon14 = getRoundedCornerBitmap1(imageList.get(13));
                Bitmap icon15 = getRoundedCornerBitmap1(imageList.get(14));
                Bitmap icon16 = getRoundedCornerBitmap1(imageList.get(15));
                Bitmap icon17 = getRoundedCornerBitmap1(imageList.get(16));
                Bitmap icon18 = getRoundedCornerBitmap1(imageList.get(17));

                verti_iv1.setBackgroundDrawable(new BitmapDrawable(icon1));
                verti_iv2.setBackgroundDrawable(new BitmapDrawable(icon2));
                verti_iv3.setBackgroundDrawable(new BitmapDrawable(icon3));
                verti_iv4.setBackgroundDrawable(new BitmapDrawable(icon4));
                verti_iv5.setBackgroundDrawable(new BitmapDrawable(icon5));
                verti_iv6.setBackgroundDrawable(new BitmapDrawable(icon6));
                verti_iv7.setBackgroundDrawable(new BitmapDrawable(icon7));
                verti_iv8.setBackgroundDrawable(new BitmapDrawable(icon8));
                verti_iv9.setBackgroundDrawable(new BitmapDrawable(icon9));
                verti_iv10.setBackgroundDrawable(new BitmapDrawable(icon10));
                verti_iv11.setBackgroundDrawable(new BitmapDrawable(icon11));
                verti_iv12.setBackgroundDrawable(new BitmapDrawable(icon12));
                verti_iv13.setBackgroundDrawable(new BitmapDrawable(icon13));
                verti_iv14.setBackgroundDrawable(new BitmapDrawable(icon14));
                verti_iv15.setBackgroundDrawable(new BitmapDrawable(icon15));
                verti_iv16.setBackgroundDrawable(new BitmapDrawable(icon16));
                verti_iv17.setBackgroundDrawable(new BitmapDrawable(icon17));
                verti_iv18.setBackgroundDrawable(new BitmapDrawable(icon18));


                //this for clicking
                verti_iv12.setOnClickListener(btnClickListener);
                // Mapping in btnClickListener: textView14 is zero, textView7 one, textView5 two,
                // textView3 three, textView10 four, textView8 five, textView6 six, textView13
                // seven, textView11 eight, textView9 nine and textView12 backspace. Tiles 1, 2, 4,
                // 15, 17 and 18 get no listener.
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
                // theme16 splits into a 3 by 6 grid but looks up only fifteen TextViews: there are
                // no fields for positions 6, 13 and 14.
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

                //this for spliting image
                splitImage2();

                // After splitImage2 the list holds 18 tiles, three rows of six in row-major order,
                // and hori_ivN takes tile N-1. Tiles at indices 5, 12 and 13 have no view, which
                // is why the icon numbers and the get indices drift apart from icon6 on.
                ArrayList<Bitmap> imageList = Util.chunkedImages2;
                Bitmap icon1 = getRoundedCornerBitmap2(imageList.get(0));
                Bitmap icon2 = getRoundedCornerBitmap2(imageList.get(1));
                Bitmap icon3 = getRoundedCornerBitmap2(imageList.get(2));
                Bitmap icon4 = getRoundedCornerBitmap2(imageList.get(3));
                Bitmap icon5 = getRoundedCornerBitmap2(imageList.get(4));
                Bitmap icon6 = getRoundedCornerBitmap2(imageList.get(6));
                Bitmap icon7 = getRoundedCornerBitmap2(imageList.get(7));
                Bitmap icon8 = getRoundedCornerBitmap2(imageList.get(8));
                Bitmap icon9 = getRoundedCornerBitmap2(imageList.get(9));
                Bitmap icon10 = getRoundedCornerBitmap2(imageList.get(10));
                Bitmap icon11 = getRoundedCornerBitmap2(imageList.get(11));
                Bitmap icon12 = getRoundedCornerBitmap2(imageList.get(14));
                Bitmap icon13 = getRoundedCornerBitmap2(imageList.get(15));
                Bitmap icon14 = getRoundedCornerBitmap2(imageList.get(16));
                Bitmap icon15 = getRoundedCornerBitmap2(imageList.get(17));

                hori_iv1.setBackgroundDrawable(new BitmapDrawable(icon1));
                hori_iv2.setBackgroundDrawable(new BitmapDrawable(icon2));
                hori_iv3.setBackgroundDrawable(new BitmapDrawable(icon3));
                hori_iv4.setBackgroundDrawable(new BitmapDrawable(icon4));
                hori_iv5.setBackgroundDrawable(new BitmapDrawable(icon5));
                // hori_iv5 is drawn at 50/255, about 0.196, of full opacity.
                hori_iv5.setAlpha(50F / 255F);
                hori_iv7.setBackgroundDrawable(new BitmapDrawable(icon6));
                hori_iv8.setBackgroundDrawable(new BitmapDrawable(icon7));
                hori_iv9.setBackgroundDrawable(new BitmapDrawable(icon8));
                hori_iv10.setBackgroundDrawable(new BitmapDrawable(icon9));
                hori_iv11.setBackgroundDrawable(new BitmapDrawable(icon10));
                hori_iv12.setBackgroundDrawable(new BitmapDrawable(icon11));
                hori_iv15.setBackgroundDrawable(new BitmapDrawable(icon12));
                hori_iv16.setBackgroundDrawable(new BitmapDrawable(icon13));
                hori_iv17.setBackgroundDrawable(new BitmapDrawable(icon14));
                hori_iv18.setBackgroundDrawable(new BitmapDrawable(icon15));

                // Mapping in btnClickListener: hori_textView17 is zero, hori_textView1 to
                // hori_textView4 are one to four, hori_textView8 to hori_textView11 are five to
                // eight, hori_textView15 is nine and hori_textView18 is backspace. hori_iv5,
                // hori_iv7 and hori_iv12 get no listener.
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
        }
    }

    /**
     * Tile views for theme16, assigned only in InitComponant's theme16 branch and null for every
     * other theme.
     */
    TextView hori_iv1;
    TextView hori_iv2, hori_iv18, hori_iv16, hori_iv15, hori_iv17;
    TextView hori_iv3;
    TextView hori_iv4;
    TextView hori_iv5;
    TextView hori_iv7;
    TextView hori_iv8;
    TextView hori_iv9;
    TextView hori_iv10;
    TextView hori_iv11;
    TextView hori_iv12;

    /**
     * Cuts DefaultBitmap into 3 rows and 6 columns, 18 tiles, for theme16 and publishes them in
     * Util.chunkedImages2. DefaultBitmap has to be decoded before the call.
     */
    private void splitImage2() {
        ArrayList<Bitmap> chunkedImages = new ArrayList<Bitmap>();
        BitmapDrawable drawable = new BitmapDrawable(DefaultBitmap);
        Bitmap bitmap = drawable.getBitmap();
        // Scaling to the bitmap's own width and height gives a bitmap of the same size, so offsets
        // and chunk sizes measured on bitmap stay valid on scaledBitmap.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        int rows, cols;
        int chunkHeight, chunkWidth;
        // (int) Math.sqrt(9) gives 3 rows and (int) Math.sqrt(36) gives 6 columns; both arguments
        // are exact squares, so no rounding is involved.
        rows = (int) Math.sqrt(9);
        cols = (int) Math.sqrt(36);
        // Integer division drops the remainder: a 1080 by 1920 picture gives 180 by 640 pixel
        // tiles that cover it exactly, while a width of 1000 gives 166-pixel tiles and leaves the
        // rightmost 4 pixel columns out of every tile.
        chunkHeight = bitmap.getHeight() / rows;
        chunkWidth = bitmap.getWidth() / cols;

        int xCoord = 0;
        int yCoord = 0;
        // The outer loop walks rows top to bottom and the inner loop columns left to right, so the
        // tile index is row * 6 + column; xCoord restarts at 0 for each row while yCoord advances
        // by one tile height.
        for (int x = 0; x < rows; x++) {
            xCoord = 0;
            for (int y = 0; y < cols; y++) {
                chunkedImages.add(Bitmap.createBitmap(scaledBitmap, xCoord, yCoord, chunkWidth, chunkHeight));
                // The shared static field is pointed at the list still being filled; because it is
                // the same list object, a caller reading it after this method returns sees all 18
                // tiles.
                Util.chunkedImages2 = chunkedImages;
                xCoord += chunkWidth;
            }

            yCoord += chunkHeight;
        }
    }


    /**
     * Returns an ARGB_8888 copy of the tile with square corners. With roundPx at 0 and the
     * rectangle covering the whole bitmap, the shape-then-SRC_IN steps reproduce the source
     * pixels. It is static and reads no activity state.
     */
    public static Bitmap getRoundedCornerBitmap2(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // Only the coverage of the shape drawn with this paint matters: under SRC_IN the tile's
        // own colours replace the paint colour wherever the shape was drawn.
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(),
                bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = 0;

        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent, so pixels outside the shape stay transparent
        // after the SRC_IN draw.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps the source tile only where the destination already has alpha, which is
        // inside the shape drawn just before, so that shape must be drawn first.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * Cuts DefaultBitmap into 6 rows and 3 columns, 18 tiles in row-major order, for theme15 and
     * publishes them in Util.chunkedImages2. A 1080 by 1920 picture gives tiles 360 wide and 320
     * high.
     */
    private void splitImage1() {
        ArrayList<Bitmap> chunkedImages = new ArrayList<Bitmap>();
        BitmapDrawable drawable = new BitmapDrawable(DefaultBitmap);
        Bitmap bitmap = drawable.getBitmap();
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        int rows, cols;
        int chunkHeight, chunkWidth;
        // (int) Math.sqrt(36) gives 6 rows and (int) Math.sqrt(9) gives 3 columns.
        rows = (int) Math.sqrt(36);
        cols = (int) Math.sqrt(9);
        chunkHeight = bitmap.getHeight() / rows;
        chunkWidth = bitmap.getWidth() / cols;

        int xCoord = 0;
        int yCoord = 0;
        for (int x = 0; x < rows; x++) {
            xCoord = 0;
            for (int y = 0; y < cols; y++) {
                chunkedImages.add(Bitmap.createBitmap(scaledBitmap, xCoord, yCoord, chunkWidth, chunkHeight));
                Util.chunkedImages2 = chunkedImages;
                xCoord += chunkWidth;
            }

            yCoord += chunkHeight;
        }
    }

    /**
     * Clips a tile to a square-cornered rectangle that starts an eighth of the width in from the
     * left, so that left strip stays transparent and the rest keeps the tile's pixels.
     */
    public static Bitmap getRoundedCornerBitmap1(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        // For a 360-pixel-wide tile the rectangle begins at x = 360/8 = 45. Using rect as both
        // source and destination keeps the kept pixels in their original place.
        final Rect rect = new Rect(bitmap.getWidth() / 8, 0, bitmap.getWidth(),
                bitmap.getHeight());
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
     * Cuts DefaultBitmap into 4 rows and 3 columns, 12 tiles in row-major order, for theme14 and
     * publishes them in Util.chunkedImages2; the ArrayList capacity of 16 is only a sizing hint.
     */
    private void splitImage() {
        ArrayList<Bitmap> chunkedImages = new ArrayList<Bitmap>(16);
        BitmapDrawable drawable = new BitmapDrawable(DefaultBitmap);
        Bitmap bitmap = drawable.getBitmap();
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        int rows, cols;
        int chunkHeight, chunkWidth;
        // (int) Math.sqrt(16) gives 4 rows and (int) Math.sqrt(9) gives 3 columns; a 1080 by 1920
        // picture gives 360 by 480 tiles.
        rows = (int) Math.sqrt(16);
        cols = (int) Math.sqrt(9);
        chunkHeight = bitmap.getHeight() / rows;
        chunkWidth = bitmap.getWidth() / cols;

        int xCoord = 0;
        int yCoord = 0;
        for (int x = 0; x < rows; x++) {
            xCoord = 0;
            for (int y = 0; y < cols; y++) {
                chunkedImages.add(Bitmap.createBitmap(scaledBitmap, xCoord, yCoord, chunkWidth, chunkHeight));
                Util.chunkedImages2 = chunkedImages;
                xCoord += chunkWidth;
            }

            yCoord += chunkHeight;
        }
    }


    /**
     * Blurs a picture by shrinking it eight times, passing the small copy to BlurView.doBlur and
     * stretching the result back to the input's width and height. Working on the reduced copy
     * means the blur handles 1/64 of the pixels, and the shrink-then-stretch itself softens
     * detail.
     */
    private Bitmap blurImage(Bitmap input) {
        int width = input.getWidth();
        int height = input.getHeight();
        Bitmap blurImg;
        Bitmap smallBitmap;
        // The size comes from a float division, then truncation: 1080 by 1920 gives a 135 by 240
        // bitmap, and a width of 1001 would give (int) 125.125 = 125.
        smallBitmap = Bitmap.createBitmap((int) (width / BLUR_RATIO), (int) (height / BLUR_RATIO), Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(smallBitmap);
        // Scaling the canvas by 1/8 makes drawing the full-size input at 0,0 fill the small
        // bitmap.
        cv.scale(1 / BLUR_RATIO, 1 / BLUR_RATIO);
        Paint p = new Paint();
        // FILTER_BITMAP_FLAG samples with filtering during the reduction instead of picking single
        // pixels, which avoids jagged artifacts in the small copy.
        p.setFlags(Paint.FILTER_BITMAP_FLAG);
        cv.drawBitmap(input, 0, 0, p);
        // BlurView.doBlur receives the reduced copy with the arguments 1 and true; its result is
        // what gets enlarged next.
        blurImg = BlurView.doBlur(smallBitmap, 1, true);
        // getResizedBitmap takes height before width, and the arguments follow that order: 135 by
        // 240 returns to 1080 by 1920, a factor of 8.0 on both axes.
        blurImg = getResizedBitmap(blurImg, height, width, true);
        return blurImg;
    }

    /**
     * Scales image to w by h pixels with a Matrix and returns the new bitmap; note that the height
     * parameter comes before the width. When blurImage's truncation lost pixels, the factor grows
     * to match, for example 1001/125 = 8.008.
     */
    public Bitmap getResizedBitmap(Bitmap image, int h, int w, boolean filter) {
        int width = image.getWidth();
        int height = image.getHeight();
        Matrix matrix = new Matrix();
        // Float division keeps fractional factors; with int division a 125-pixel source stretched
        // to 1001 would get 8 instead of 8.008 and come out 1000 pixels wide.
        float scaleWidth = ((float) w) / width;
        float scaleHeight = ((float) h) / height;
        matrix.postScale(scaleWidth, scaleHeight);
        // The matrix applies both factors in one pass, and the final true asks for filtered
        // sampling while stretching.
        Bitmap resizedBitmap = Bitmap.createBitmap(image, 0, 0, width, height, matrix, true);
        return resizedBitmap;
    }

    /**
     * theme14's tile shape: a rounded rectangle inset by a fifteenth of the width from the top and
     * left, with a corner radius of a tenth of the width; everything outside it becomes
     * transparent. It is static and reads no activity state.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        // For a 360 by 480 tile the rectangle runs from (24, 24) to (360, 480); the top inset is
        // also taken from the width, not the height.
        final Rect rect = new Rect(bitmap.getWidth() / 15, bitmap.getWidth() / 15, bitmap.getWidth(),
                bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        // A 360-pixel tile gets a radius of 36. The integer division happens before the float
        // conversion, so a 95-pixel tile gets 9, not 9.5.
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
     * Assigns a picture to each of the ten round keys: a key whose saved file exists gets that
     * file decoded as ARGB_8888 through setImageBitmap, and any other key gets mask1 through
     * setBitmap. It relies on round_f0 to round_f9, round_p0 to round_p9, the round key views and
     * mask1 all being assigned by InitComponant first.
     */
    public void round_setimage() {


        if (round_f0.exists()) {
            // A new Options object per decode asks for ARGB_8888, 4 bytes per pixel, and stays in
            // the shared options field afterwards.
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(round_p0, options);
            round_zero.setImageBitmap(newsigle);
        } else {
            // The fallback reaches PanZoomViewDraw through setBitmap, while a saved picture goes
            // through setImageBitmap.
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
     * Same per-key rule as round_setimage for the heart keys: decode he_N.png when heart_fN
     * exists, otherwise fall back to mask1, which the theme12 branch sets to mask_heart before the
     * call.
     */
    public void heart_setimage() {
        if (heart_f0.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heart_p0, options);
            heart_zero.setImageBitmap(newsigle);
        } else {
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
    //starting this for theme11

    public void setimage() {
        // setimage applies the same rule for theme11 with the pN and fN fields: a saved th_N.png
        // wins, otherwise mask1, which InitComponant sets to hex_image before calling it.
        if (f0.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(p0, options);
            zero.setImageBitmap(newsigle);
        } else {
            zero.setBitmap(mask1);
        }

        if (f1.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(p1, options);
            one.setImageBitmap(newsigle);
        } else {
            one.setBitmap(mask1);
        }


        if (f2.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(p2, options);
            two.setImageBitmap(newsigle);
        } else {
            two.setBitmap(mask1);
        }


        if (f3.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(p3, options);
            three.setImageBitmap(newsigle);

        } else {
            three.setBitmap(mask1);
        }

        if (f4.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(p4, options);
            four.setImageBitmap(newsigle);
        } else {
            four.setBitmap(mask1);
        }


        if (f5.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(p5, options);
            five.setImageBitmap(newsigle);
        } else {
            five.setBitmap(mask1);
        }


        if (f6.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(p6, options);
            six.setImageBitmap(newsigle);
        } else {
            six.setBitmap(mask1);
        }

        if (f7.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(p7, options);
            seven.setImageBitmap(newsigle);

        } else {
            seven.setBitmap(mask1);
        }


        if (f8.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(p8, options);
            eight.setImageBitmap(newsigle);
        } else {
            eight.setBitmap(mask1);
        }


        if (f9.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(p9, options);
            nine.setImageBitmap(newsigle);

        } else {
            nine.setBitmap(mask1);
        }


    }

    /**
     * Paths of theme11's saved key pictures, set in InitComponant and read by setimage; they stay
     * null for the other themes.
     */
    String p0;
    String p1;
    String p2;
    String p3;
    String p4;
    String p5;
    String p6;
    String p7;
    String p8;
    String p9;
    /**
     * File handles for the same paths, used only for the exists() test in setimage.
     */
    File f0;
    File f1;
    File f2;
    File f3;
    File f4;
    File f5;
    File f6;
    File f7;
    File f8;
    File f9;
    /**
     * Scratch slot shared by the three setimage methods; it ends up holding the last saved picture
     * decoded, and stays null when no saved file existed.
     */
    Bitmap newsigle;
    /**
     * Scratch decode options, replaced with a new ARGB_8888 request before every decode.
     */
    private BitmapFactory.Options options;


    /**
     * Handles a tap on the grid keypad at the given adapter position: vibrates if enabled, appends
     * a digit or removes the last character, redraws the dots for the new count and, when a digit
     * makes the fourth, stores the PIN and opens the confirm screen. With NumberOfFill already at
     * 4, digits are ignored while backspace still works.
     */
    @Override
    public void ClickNumber(int position) {
        // Guards the model lookup; with an empty list no tap is processed at all.
        if (setPasswordModels.size() > 0) {
            String ThemeName = Constant.getThemeName();

            // Vibration needs both the SETTING_VIBRATE preference and a vibrator service.
            if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                // From API 26 (VERSION_CODES.O) a VibrationEffect one-shot of 200 ms at the
                // default amplitude is used; older versions pass the 200 ms duration directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    //deprecated in API 26
                    vibrator.vibrate(200);
                }
            }

            // st is either the digit text to append or BackSpace for the delete key.
            String st = setPasswordModels.get(position).getNumberOrBack();
            // A full entry ignores digits but lets a backspace through to the branch below.
            if (NumberOfFill == 4 && !st.equalsIgnoreCase("BackSpace")) {
                Log.e("Done==>", "PIN already complete");
            } else {
                if (setPasswordModels.get(position).getNumberOrBack().equals("BackSpace")) {
                    // Trims first, then drops one character: 1 2 3 becomes 1 2 followed by a
                    // space, and the next read's trim gives 1 2, so the count and the visible
                    // digits stay in step.
                    String strOld = tvFillPin.getText().toString().trim();
                    if (!TextUtils.isEmpty(strOld)) {
                        strOld = strOld.substring(0, strOld.length() - 1);
                        tvFillPin.setText(strOld);
                        NumberOfFill = NumberOfFill - 1;
                    } else {
                        // Backspace on empty text pins the count at 0 instead of letting it go
                        // negative.
                        NumberOfFill = 0;
                    }
                } else {
                    String strOld = tvFillPin.getText().toString().trim();
                    // The first digit is written alone and later ones get a leading space, so taps
                    // of 1, 2, 3 and 4 produce 1 2 3 4.
                    if (TextUtils.isEmpty(strOld)) {
                        NumberOfFill = NumberOfFill + 1;
                        tvFillPin.setText(st);
                    } else {
                        NumberOfFill = NumberOfFill + 1;
                        strOld += " " + st;
                        tvFillPin.setText(strOld);
                    }
                }
                Log.e("NumberOfFill", "" + NumberOfFill);

                // Redraws all four dots from the new count; case 0 resets them through
                // FillUnFillOasswordBoxAllClear.
                switch (NumberOfFill) {
                    case 0:
                        FillUnFillOasswordBoxAllClear();
                        break;

                    case 1:

                        // theme1 uses the theme_one pair; theme2, theme3, theme7, theme9 and
                        // theme10 use theme_two, and any other name falls to theme_one. Cases 2 to
                        // 4 repeat this choice with one more filled dot each.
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
                        } else if (ThemeName.equalsIgnoreCase("theme7") || ThemeName.equalsIgnoreCase("theme9") || ThemeName.equalsIgnoreCase("theme10")) {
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

                        break;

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
                        } else if (ThemeName.equalsIgnoreCase("theme7") || ThemeName.equalsIgnoreCase("theme9") || ThemeName.equalsIgnoreCase("theme10")) {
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

                        break;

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
                        } else if (ThemeName.equalsIgnoreCase("theme7") || ThemeName.equalsIgnoreCase("theme9") || ThemeName.equalsIgnoreCase("theme10")) {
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

                        break;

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
                        } else if (ThemeName.equalsIgnoreCase("theme7") || ThemeName.equalsIgnoreCase("theme9") || ThemeName.equalsIgnoreCase("theme10")) {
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

                        break;
                }

                // Submission happens only on the tap that adds the fourth digit, not on a
                // backspace that leaves four; the empty-text return guards the store.
                if (NumberOfFill == 4 && !st.equalsIgnoreCase("BackSpace")) {
                    String strOld = tvFillPin.getText().toString().trim();
                    if (TextUtils.isEmpty(strOld)) {
                        return;
                    } else {
                        // The store key depends on whether a security question came in, and the
                        // value stored is the spaced text read from tvFillPin, for example 1 2 3
                        // 4.
                        if (SecurityQuestion.equalsIgnoreCase("")) {
                            SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, strOld);
                            // NumberOfFill is not reset before the confirm screen starts, so if
                            // that screen comes back without RESULT_OK the entry is still full and
                            // only a backspace makes room for a new digit.
                            startActivityForResult(new Intent(activity, passchangeSetPasswordConfirmActivity.class), BACK_CODE);
                        } else {
                            SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, strOld);
                            startActivityForResult(new Intent(activity, passchangeSetPasswordConfirmActivity.class).putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets all four dots to the unfill drawable of the current theme. InitComponant calls it for
     * the grid themes before any tap, and both ClickNumber and btnClickListener call it when the
     * count returns to 0.
     */
    private void FillUnFillOasswordBoxAllClear() {

        String ThemeName = Constant.getThemeName();

        if (ThemeName.equalsIgnoreCase("theme1")) {
            ivFirst.setImageResource(R.drawable.ic_password_unfill_theme_one);
            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_one);
            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_one);
            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_one);
        } else if (ThemeName.equalsIgnoreCase("theme2")) {
            ivFirst.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
        } else if (ThemeName.equalsIgnoreCase("theme3")) {
            ivFirst.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
        } else if (ThemeName.equalsIgnoreCase("theme7") || ThemeName.matches("theme(9|1[0-6])")) {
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
     * Chains a successful confirm result back to this screen's caller: the confirm screen's DONE
     * extra is copied into a new Intent, set as RESULT_OK, and this activity finishes. Any other
     * result code, or another request code, leaves this screen open with its current entry.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == BACK_CODE) {
                Log.e("requestCode", "Back");

                // The DONE string is passed through unchanged; this screen adds nothing else to
                // the result.
                Intent resultIntent = new Intent();
                resultIntent.putExtra("DONE", data.getStringExtra("DONE"));
                setResult(RESULT_OK, resultIntent);
                // finish comes after setResult, so the caller receives that result.
                finish();
            }
        }
    }


    /**
     * Back does not return a result: instead of the default behaviour it starts
     * ChangePasswordTypeActivity and finishes, so a caller waiting for a result gets
     * RESULT_CANCELED, the Activity default when setResult is not called.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, ChangePasswordTypeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Downscale factor for blurImage; being a float, 1 / BLUR_RATIO is 0.125 rather than the
     * integer 0.
     */
    private static final float BLUR_RATIO = 8;

    /**
     * Screen size in pixels, filled in onCreate and read by the theme12 and theme13 pre-draw
     * listeners.
     */
    DisplayMetrics displayMetrics;
    /**
     * Unblurred background decoded for theme14 to theme16; the split methods cut tiles from it,
     * while the blurred version lives only on ivPinBg.
     */
    Bitmap DefaultBitmap;
    /**
     * Fallback picture for keys without a saved file: hex_image for theme11, mask_heart for
     * theme12 and mask_round for theme13.
     */
    Bitmap mask1;
    /**
     * Saved picture files and paths for theme13 (round_) and theme12 (heart_), assigned in their
     * InitComponant branches.
     */
    File round_f0, round_f1, round_f2, round_f3, round_f4, round_f5, round_f6, round_f7, round_f8, round_f9;
    File heart_f0, heart_f1, heart_f2, heart_f3, heart_f4, heart_f5, heart_f6, heart_f7, heart_f8, heart_f9;
    String round_p0, round_p1, round_p2, round_p3, round_p4, round_p5, round_p6, round_p7, round_p8, round_p9;
    String heart_p0, heart_p1, heart_p2, heart_p3, heart_p4, heart_p5, heart_p6, heart_p7, heart_p8, heart_p9;
    /**
     * theme11 keys, one per digit; null for every other theme.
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

    /**
     * theme12 keys, null for every other theme.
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
     * theme12 digit labels; each is placed with its heart key's LayoutParams in the pre-draw
     * listener.
     */
    TextView txt_zero;
    TextView txt_one;
    TextView txt_two, txt_nine, txt_eight, txt_six, txt_five, txt_four, txt_three, txt_seven;

    /**
     * theme13 keys, null unless that theme is active.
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
     * theme13 digit labels, laid out with the same LayoutParams objects as their round keys.
     */
    TextView round_txt_zero, round_txt_one, round_txt_two, round_txt_three;
    TextView round_txt_four, round_txt_five;
    TextView round_txt_six, round_txt_seven;
    TextView round_txt_eight, round_txt_nine;

    /**
     * theme14 tiles, iv1 to iv12 in the row-major order of splitImage.
     */
    TextView iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv8, iv9, iv10, iv11, iv12;
    /**
     * theme15 tiles, verti_iv1 to verti_iv18 matching the 18 tiles from splitImage1.
     */
    TextView verti_iv1, verti_iv2, verti_iv3, verti_iv4, verti_iv5, verti_iv6, verti_iv7, verti_iv8, verti_iv9, verti_iv10, verti_iv11, verti_iv12, verti_iv13, verti_iv14, verti_iv15, verti_iv16, verti_iv17, verti_iv18;

    /**
     * Containers for the six picture keypads; callvisibility hides them all and the matching theme
     * branch shows one.
     */
    LinearLayout horlin, theme11lin, hertlin, roundlin;
    RelativeLayout squarelin, vertireclin;

    // Key handler for the picture themes (theme11 - theme16); the dots always use the theme_two drawables
    View.OnClickListener btnClickListener = new View.OnClickListener() {
        // Each digit case follows one pattern: optional vibration, then, while NumberOfFill is
        // below 4, append the digit, redraw the dots and submit on the fourth digit. A case groups
        // the ids of one digit across the six picture themes; the backspace case lists ids for
        // theme14 to theme16 only.
        @Override
        public void onClick(View v) {

            // v.getId() picks the case; the same case serves whichever theme's view was tapped.
            switch (v.getId()) {

                // Digit 0: ImageView11 (theme14), heart_img_zero (theme12), hori_textView17
                // (theme16), img_zero (theme11), img_zeror (theme13) and textView14 (theme15).
                case R.id.ImageView11:
                case R.id.heart_img_zero:
                case R.id.hori_textView17:
                case R.id.img_zero:
                case R.id.img_zeror:
                case R.id.textView14: {
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            //deprecated in API 26
                            vibrator.vibrate(200);
                        }
                    }
                    // The guard keeps the count from passing 4; a tap on a full entry still
                    // vibrates but changes nothing.
                    if (NumberOfFill != 4) {
                        String strOld = tvFillPin.getText().toString().trim();
                        // Text is built as in ClickNumber: the first digit alone, later ones after
                        // a space.
                        if (TextUtils.isEmpty(strOld)) {
                            NumberOfFill = NumberOfFill + 1;
                            tvFillPin.setText("0");
                        } else {
                            NumberOfFill = NumberOfFill + 1;
                            strOld += " " + 0;
                            tvFillPin.setText(strOld);
                        }
                        // Dots are redrawn from the incremented count, which is 1 to 4 at this
                        // point.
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
                        // Submission mirrors ClickNumber: the same choice between SETPASSWORD and
                        // SETPASSWORD_CHANGE, the same request code, and the SecurityQuestion
                        // extra only when one came in.
                        if (NumberOfFill == 4) {
                            String pin = tvFillPin.getText().toString().trim();
                            if (TextUtils.isEmpty(pin)) {
                                return;
                            } else {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, pin);
                                    startActivityForResult(new Intent(activity, passchangeSetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, pin);
                                    startActivityForResult(new Intent(activity, passchangeSetPasswordConfirmActivity.class).putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);
                                }
                            }
                        }
                    }
                    break;
                }

                // Digit 1: heart_img_one, hori_textView1, imageView1, img_one, img_oner and
                // textView7.
                case R.id.heart_img_one:
                case R.id.hori_textView1:
                case R.id.imageView1:
                case R.id.img_one:
                case R.id.img_oner:
                case R.id.textView7: {
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            //deprecated in API 26
                            vibrator.vibrate(200);
                        }
                    }
                    if (NumberOfFill != 4) {
                        String strOld = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(strOld)) {
                            NumberOfFill = NumberOfFill + 1;
                            tvFillPin.setText("1");
                        } else {
                            NumberOfFill = NumberOfFill + 1;
                            strOld += " " + 1;
                            tvFillPin.setText(strOld);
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
                        if (NumberOfFill == 4) {
                            String pin = tvFillPin.getText().toString().trim();
                            if (TextUtils.isEmpty(pin)) {
                                return;
                            } else {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, pin);
                                    startActivityForResult(new Intent(activity, passchangeSetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, pin);
                                    startActivityForResult(new Intent(activity, passchangeSetPasswordConfirmActivity.class).putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);
                                }
                            }
                        }
                    }
                    break;
                }

                // Backspace for the tile themes: hori_textView18 (theme16), textView12 (theme15)
                // and ImageView12 (theme14). Unlike the digit cases it has no check on
                // NumberOfFill, so it also works on a full entry.
                case R.id.hori_textView18:
                case R.id.textView12:
                case R.id.ImageView12: {

                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            //deprecated in API 26
                            vibrator.vibrate(200);
                        }
                    }

                    // Drops the last character of the trimmed text, as in ClickNumber, and lowers
                    // the count only when there was text to remove.
                    String strOld = tvFillPin.getText().toString().trim();
                    if (!TextUtils.isEmpty(strOld)) {
                        strOld = strOld.substring(0, strOld.length() - 1);
                        tvFillPin.setText(strOld);
                        NumberOfFill = NumberOfFill - 1;
                    } else {
                        NumberOfFill = 0;
                    }

                    // At 0 all dots are cleared; otherwise only the dot at index NumberOfFill is
                    // unfilled, which is the one just vacated: going from 3 digits to 2 unfills
                    // index 2, ivThree.
                    if (NumberOfFill == 0) {
                        FillUnFillOasswordBoxAllClear();
                    } else {
                        // The index is 1 to 3 on this path, because the count was at most 4 before
                        // the decrement and is not 0 here.
                        new ImageView[]{ivFirst, ivSecond, ivThree, ivFourth}[NumberOfFill].setImageResource(R.drawable.ic_password_unfill_theme_two);
                    }

                    break;

                }

                // Digit 5: heart_img_five, hori_textView8, imageView5, img_five, img_fiver and
                // textView8.
                case R.id.heart_img_five:
                case R.id.hori_textView8:
                case R.id.imageView5:
                case R.id.img_five:
                case R.id.img_fiver:
                case R.id.textView8: {
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            //deprecated in API 26
                            vibrator.vibrate(200);
                        }
                    }
                    if (NumberOfFill != 4) {
                        String strOld = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(strOld)) {
                            NumberOfFill = NumberOfFill + 1;
                            tvFillPin.setText("5");
                        } else {
                            NumberOfFill = NumberOfFill + 1;
                            strOld += " " + 5;
                            tvFillPin.setText(strOld);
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
                        if (NumberOfFill == 4) {
                            String pin = tvFillPin.getText().toString().trim();
                            if (TextUtils.isEmpty(pin)) {
                                return;
                            } else {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, pin);
                                    startActivityForResult(new Intent(activity, passchangeSetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, pin);
                                    startActivityForResult(new Intent(activity, passchangeSetPasswordConfirmActivity.class).putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);
                                }
                            }
                        }
                    }
                    break;
                }

                // Digit 7: ImageView7, heart_img_seven, hori_textView10, img_seven, img_sevenr and
                // textView13.
                case R.id.ImageView7:
                case R.id.heart_img_seven:
                case R.id.hori_textView10:
                case R.id.img_seven:
                case R.id.img_sevenr:
                case R.id.textView13: {

                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            //deprecated in API 26
                            vibrator.vibrate(200);
                        }
                    }
                    if (NumberOfFill != 4) {
                        String strOld = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(strOld)) {
                            NumberOfFill = NumberOfFill + 1;
                            tvFillPin.setText("7");
                        } else {
                            NumberOfFill = NumberOfFill + 1;
                            strOld += " " + 7;
                            tvFillPin.setText(strOld);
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
                        if (NumberOfFill == 4) {
                            String pin = tvFillPin.getText().toString().trim();
                            if (TextUtils.isEmpty(pin)) {
                                return;
                            } else {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, pin);
                                    startActivityForResult(new Intent(activity, passchangeSetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, pin);
                                    startActivityForResult(new Intent(activity, passchangeSetPasswordConfirmActivity.class).putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);
                                }
                            }
                        }
                    }
                    break;
                }

                // Digit 8: ImageView8, heart_img_eight, hori_textView11, img_eight, img_eightr and
                // textView11.
                case R.id.ImageView8:
                case R.id.heart_img_eight:
                case R.id.hori_textView11:
                case R.id.img_eight:
                case R.id.img_eightr:
                case R.id.textView11: {
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            //deprecated in API 26
                            vibrator.vibrate(200);
                        }
                    }
                    if (NumberOfFill != 4) {
                        String strOld = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(strOld)) {
                            NumberOfFill = NumberOfFill + 1;
                            tvFillPin.setText("8");
                        } else {
                            NumberOfFill = NumberOfFill + 1;
                            strOld += " " + 8;
                            tvFillPin.setText(strOld);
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
                        if (NumberOfFill == 4) {
                            String pin = tvFillPin.getText().toString().trim();
                            if (TextUtils.isEmpty(pin)) {
                                return;
                            } else {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, pin);
                                    startActivityForResult(new Intent(activity, passchangeSetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, pin);
                                    startActivityForResult(new Intent(activity, passchangeSetPasswordConfirmActivity.class).putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);
                                }
                            }
                        }
                    }
                    break;
                }

                // Digit 3: heart_img_three, hori_textView3, imageView3, img_three_new, img_threer
                // and textView3.
                case R.id.heart_img_three:
                case R.id.hori_textView3:
                case R.id.imageView3:
                case R.id.img_three_new:
                case R.id.img_threer:
                case R.id.textView3: {
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            //deprecated in API 26
                            vibrator.vibrate(200);
                        }
                    }
                    if (NumberOfFill != 4) {
                        String strOld = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(strOld)) {
                            NumberOfFill = NumberOfFill + 1;
                            tvFillPin.setText("3");
                        } else {
                            NumberOfFill = NumberOfFill + 1;
                            strOld += " " + 3;
                            tvFillPin.setText(strOld);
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
                        if (NumberOfFill == 4) {
                            String pin = tvFillPin.getText().toString().trim();
                            if (TextUtils.isEmpty(pin)) {
                                return;
                            } else {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, pin);
                                    startActivityForResult(new Intent(activity, passchangeSetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, pin);
                                    startActivityForResult(new Intent(activity, passchangeSetPasswordConfirmActivity.class).putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);
                                }
                            }
                        }
                    }
                    break;
                }

                // Digit 9: ImageView9, heart_img_niniee, hori_textView15, img_nine, img_ninieer
                // and textView9.
                case R.id.ImageView9:
                case R.id.heart_img_niniee:
                case R.id.hori_textView15:
                case R.id.img_nine:
                case R.id.img_ninieer:
                case R.id.textView9: {
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            //deprecated in API 26
                            vibrator.vibrate(200);
                        }
                    }
                    if (NumberOfFill != 4) {
                        String strOld = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(strOld)) {
                            NumberOfFill = NumberOfFill + 1;
                            tvFillPin.setText("9");
                        } else {
                            NumberOfFill = NumberOfFill + 1;
                            strOld += " " + 9;
                            tvFillPin.setText(strOld);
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
                        if (NumberOfFill == 4) {
                            String pin = tvFillPin.getText().toString().trim();
                            if (TextUtils.isEmpty(pin)) {
                                return;
                            } else {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, pin);
                                    startActivityForResult(new Intent(activity, passchangeSetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, pin);
                                    startActivityForResult(new Intent(activity, passchangeSetPasswordConfirmActivity.class).putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);
                                }
                            }
                        }
                    }
                    break;
                }

                // Digit 6: heart_img_six, hori_textView9, imageView6, img_six, img_sixr and
                // textView6.
                case R.id.heart_img_six:
                case R.id.hori_textView9:
                case R.id.imageView6:
                case R.id.img_six:
                case R.id.img_sixr:
                case R.id.textView6: {

                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            //deprecated in API 26
                            vibrator.vibrate(200);
                        }
                    }
                    if (NumberOfFill != 4) {
                        String strOld = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(strOld)) {
                            NumberOfFill = NumberOfFill + 1;
                            tvFillPin.setText("6");
                        } else {
                            NumberOfFill = NumberOfFill + 1;
                            strOld += " " + 6;
                            tvFillPin.setText(strOld);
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
                        if (NumberOfFill == 4) {
                            String pin = tvFillPin.getText().toString().trim();
                            if (TextUtils.isEmpty(pin)) {
                                return;
                            } else {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, pin);
                                    startActivityForResult(new Intent(activity, passchangeSetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, pin);
                                    startActivityForResult(new Intent(activity, passchangeSetPasswordConfirmActivity.class).putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);
                                }
                            }
                        }
                    }
                    break;
                }

                // Digit 2: heart_img_two, hori_textView2, imageView2, img_two, img_twor and
                // textView5.
                case R.id.heart_img_two:
                case R.id.hori_textView2:
                case R.id.imageView2:
                case R.id.img_two:
                case R.id.img_twor:
                case R.id.textView5: {
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            //deprecated in API 26
                            vibrator.vibrate(200);
                        }
                    }
                    if (NumberOfFill != 4) {
                        String strOld = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(strOld)) {
                            NumberOfFill = NumberOfFill + 1;
                            tvFillPin.setText("2");
                        } else {
                            NumberOfFill = NumberOfFill + 1;
                            strOld += " " + 2;
                            tvFillPin.setText(strOld);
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
                        if (NumberOfFill == 4) {
                            String pin = tvFillPin.getText().toString().trim();
                            if (TextUtils.isEmpty(pin)) {
                                return;
                            } else {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, pin);
                                    startActivityForResult(new Intent(activity, passchangeSetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, pin);
                                    startActivityForResult(new Intent(activity, passchangeSetPasswordConfirmActivity.class).putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);
                                }
                            }
                        }
                    }
                    break;
                }

                // Digit 4: heart_img_four, hori_textView4, imageView4, img_four, img_fourr and
                // textView10.
                case R.id.heart_img_four:
                case R.id.hori_textView4:
                case R.id.imageView4:
                case R.id.img_four:
                case R.id.img_fourr:
                case R.id.textView10: {
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            //deprecated in API 26
                            vibrator.vibrate(200);
                        }
                    }
                    if (NumberOfFill != 4) {
                        String strOld = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(strOld)) {
                            NumberOfFill = NumberOfFill + 1;
                            tvFillPin.setText("4");
                        } else {
                            NumberOfFill = NumberOfFill + 1;
                            strOld += " " + 4;
                            tvFillPin.setText(strOld);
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
                        if (NumberOfFill == 4) {
                            String pin = tvFillPin.getText().toString().trim();
                            if (TextUtils.isEmpty(pin)) {
                                return;
                            } else {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, pin);
                                    startActivityForResult(new Intent(activity, passchangeSetPasswordConfirmActivity.class), BACK_CODE);
                                } else {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, pin);
                                    startActivityForResult(new Intent(activity, passchangeSetPasswordConfirmActivity.class).putExtra("SecurityQuestion", SecurityQuestion), BACK_CODE);
                                }
                            }
                        }
                    }
                    break;
                }

                // A view id listed in no case leaves the entry, the count and the dots untouched.
                default:
                    break;
            }
        }
    };

}
