/*
 * Edits a heart-shaped photo lock screen. Ten PanZoomViewDraw keys, zero to nine, are laid out on
 * a heart, and each key can show a user photo stored as he_<digit>.png in the app's folder under
 * external storage. Tapping a key records its file name in ThemeModel.imagename and opens the
 * system image picker. onActivityResult then passes the picked Uri to CropImageActivity through
 * ThemeModel, and onResume reloads whichever key photos exist when the user returns. The gallery
 * button takes the same route with request code 1000 and flags for the background. Reset restores
 * a bundled background and deletes the key photos, while Apply stores "theme12" and returns to
 * ThemeActivity.
 */
package garbedor.applock.security.app.locker.themesphotoset;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.activity.ThemeActivity;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Heart_Activity extends AppCompatActivity {
    /**
     * Static so that setImageLinear12 can reach the background layout without an instance. It
     * holds the view of the most recently created instance and is null until onCreate has run
     * once.
     */
    static LinearLayout rll_main_rnd;
    ImageView Apply;
    File bg;
    /**
     * Both picker results in onActivityResult reuse cursor and filePathColumn. Each query's cursor
     * is closed there before the method returns.
     */
    Cursor cursor;
    PanZoomViewDraw eight;
    File eightFile;
    String[] filePathColumn;
    PanZoomViewDraw five;
    File fiveFile;
    PanZoomViewDraw four;
    File fourFile;
    ImageView gallery;
    LinearLayout lin;
    private LinearLayout ll_date;
    private TextView mTextDate;
    private TextView mTextTime;
    private TextView mTextTime_AM_PM;

    /**
     * Heart outline drawn on keys that have no saved photo. Reset decodes it again before putting
     * it back on every key.
     */
    Bitmap placeholder;
    /**
     * Last decoded key photo. Each load overwrites it, so it refers only to the most recent key
     * that was set.
     */
    Bitmap keyPhoto;
    DisplayMetrics metrics;
    PanZoomViewDraw nine = null;
    File nineFile;
    PanZoomViewDraw one;
    File oneFile;
    /**
     * setimage replaces this with fresh Options for every key, so decode settings never carry over
     * from one key to the next.
     */
    private BitmapFactory.Options options;
    PanZoomViewDraw seven;
    File sevenFile;
    PanZoomViewDraw six;
    File sixFile;
    PanZoomViewDraw three;
    File threeFile;
    TextView title;
    PanZoomViewDraw two;
    File twoFile;
    File zeroFile;
    /**
     * Full paths of the ten key photos, built in onCreate. The matching File fields wrap the same
     * paths, and setimage and reset check and delete those Files.
     */
    String zeroPath, onePath, twoPath, threePath, fourPath, fivePath, sixPath, sevenPath, eightPath, ninePath;

    TextView txt_eight;
    TextView txt_five;
    TextView txt_four;
    TextView txt_nine;
    TextView txt_one;
    TextView txt_seven;
    TextView txt_six;
    TextView txt_three;
    TextView txt_two;
    TextView txt_zero;
    ImageView reset;
    Uri selectedImage;
    /**
     * Set only when the picked row has a readable DATA column. Otherwise it keeps whatever value
     * it had before.
     */
    String selectedpath;
    PanZoomViewDraw zero;
    /**
     * Every key shares this listener and the same request code 1, so onActivityResult cannot tell
     * keys apart by code. The key is identified instead by the name stored in ThemeModel.imagename
     * before the picker opens. That name matches the base name of the key's he_ file.
     */
    View.OnClickListener btnClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_eight:
                    ThemeModel.imagename = "he_eight";
                    // ACTION_PICK on the external images content Uri opens the system gallery, and
                    // the choice comes back through onActivityResult.
                    Heart_Activity.this.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    return;
                case R.id.img_five:
                    ThemeModel.imagename = "he_five";
                    Heart_Activity.this.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    return;
                case R.id.img_four:
                    ThemeModel.imagename = "he_four";
                    Heart_Activity.this.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    return;
                // The layout id for key nine is spelled img_niniee, the same as in the
                // findViewById call in onCreate, and it maps to he_nine.
                case R.id.img_niniee:
                    ThemeModel.imagename = "he_nine";
                    Heart_Activity.this.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    return;
                case R.id.img_one:
                    ThemeModel.imagename = "he_one";
                    Heart_Activity.this.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    return;
                case R.id.img_seven:
                    ThemeModel.imagename = "he_seven";
                    Heart_Activity.this.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    return;
                case R.id.img_six:
                    ThemeModel.imagename = "he_six";
                    Heart_Activity.this.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    return;
                case R.id.img_three:
                    ThemeModel.imagename = "he_three";
                    Heart_Activity.this.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    return;
                case R.id.img_two:
                    ThemeModel.imagename = "he_two";
                    Heart_Activity.this.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    return;
                case R.id.img_zero:
                    ThemeModel.imagename = "he_zero";
                    Heart_Activity.this.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    return;
                // Any other view id is ignored, so attaching this listener to another view does
                // nothing.
                default:
                    return;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_);
        // Hides the status bar for the whole preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.metrics = new DisplayMetrics();
        // Screen size in pixels is read once here, and the pre-draw listener scales every key
        // position from it.
        getWindowManager().getDefaultDisplay().getMetrics(this.metrics);
        this.bg = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/Background/" + "lock1_bg" + ".jpg");
        // The preview background is whatever lock3_bg.jpg currently holds, and reset rewrites that
        // same file. If the file is missing, decodeFile returns null and the drawable draws
        // nothing.
        findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/" + "lock3_bg" + ".jpg")));
        New_Face_Theme_Activity.check = true;
        rll_main_rnd = findViewById(R.id.rll_main_rnd);
        this.Apply = findViewById(R.id.apply);
        this.reset = findViewById(R.id.reset);
        this.gallery = findViewById(R.id.gallery);
        this.txt_zero = findViewById(R.id.zerotxt);
        this.txt_one = findViewById(R.id.onetxt);
        this.txt_two = findViewById(R.id.twotxt);
        this.txt_three = findViewById(R.id.threetxt);
        this.txt_four = findViewById(R.id.fourtxt);
        this.txt_five = findViewById(R.id.fivetxt);
        this.txt_six = findViewById(R.id.sixtxt);
        this.txt_seven = findViewById(R.id.seventxt);
        this.txt_eight = findViewById(R.id.eighttxt);
        this.txt_nine = findViewById(R.id.ninetxt);
        this.ll_date = findViewById(R.id.ll_date);
        this.mTextTime = findViewById(R.id.rnd_theme_txt_time);
        this.mTextTime_AM_PM = findViewById(R.id.rnd_theme_txt_AM_PM);
        this.mTextDate = findViewById(R.id.rnd_theme_txt_date);
        this.title = findViewById(R.id.rnd_theme_textview_titlelock);
        // The date uses the default locale. In an English locale, a Monday in March shows as "Mon,
        // March 04". The date and time are set once and do not tick while the screen is open.
        this.mTextDate.setText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()).format(Calendar.getInstance().getTime()));
        Calendar instance = Calendar.getInstance();
        // hh gives a 12-hour clock and aa the day-half marker, so 14:05 shows as "02:05" with
        // "PM". Both formats use the default locale.
        String time = new SimpleDateFormat("hh:mm").format(instance.getTime());
        String amPm = new SimpleDateFormat("aa").format(instance.getTime()).toUpperCase();
        this.mTextTime.setText(time);
        this.mTextTime_AM_PM.setText(amPm);
        this.zero = findViewById(R.id.img_zero);
        this.one = findViewById(R.id.img_one);
        this.two = findViewById(R.id.img_two);
        this.three = findViewById(R.id.img_three);
        this.four = findViewById(R.id.img_four);
        this.five = findViewById(R.id.img_five);
        this.six = findViewById(R.id.img_six);
        this.seven = findViewById(R.id.img_seven);
        this.eight = findViewById(R.id.img_eight);
        nine = findViewById(R.id.img_niniee);
        lin = findViewById(R.id.hertlin);
        // mask gives each key both its heart shape and its size in pixels. Only the margins are
        // scaled to the screen; the key size is not.
        final Bitmap mask = BitmapFactory.decodeResource(getResources(), R.drawable.heart_mask);
        this.placeholder = BitmapFactory.decodeResource(getResources(), R.drawable.mask_heart);
        // Lays the ten heart-shaped keys out, scaled from a 720x1280 design
        lin.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                lin.getViewTreeObserver().removeOnPreDrawListener(this); // once: setLayoutParams below relays the screen every frame
                // Heights are scaled to a 608-pixel-tall heart area of the 1280 design height, and
                // widths to the full 720 width, so areaWidth equals the screen width. On a
                // 1080x1920 screen, areaHeight is 1920*608/1280 = 912 and areaWidth is 1080.
                int areaHeight = (Heart_Activity.this.metrics.heightPixels * 608) / 1280;
                int areaWidth = (Heart_Activity.this.metrics.widthPixels * 720) / 720;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                // Each key sits at its design coordinates scaled by area over design size. For key
                // zero on that screen, left is 303*1080/720 = 454 (integer division drops the .5)
                // and top is 85*912/608 = 127.
                layoutParams.leftMargin = (303 * areaWidth) / 720;
                layoutParams.topMargin = (85 * areaHeight) / 608;
                Heart_Activity.this.zero.setLayoutParams(layoutParams);
                Heart_Activity.this.zero.setMask(mask);
                // The image and its digit label share one LayoutParams object, so the label lands
                // exactly over the key. Any later change to these params moves both.
                Heart_Activity.this.txt_zero.setLayoutParams(layoutParams);
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                layoutParams2.leftMargin = (425 * areaWidth) / 720;
                layoutParams2.topMargin = (55 * areaHeight) / 608;
                Heart_Activity.this.one.setLayoutParams(layoutParams2);
                Heart_Activity.this.one.setMask(mask);
                Heart_Activity.this.txt_one.setLayoutParams(layoutParams2);
                FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                layoutParams3.leftMargin = (503 * areaWidth) / 720;
                layoutParams3.topMargin = (140 * areaHeight) / 608;
                Heart_Activity.this.two.setLayoutParams(layoutParams3);
                Heart_Activity.this.two.setMask(mask);
                Heart_Activity.this.txt_two.setLayoutParams(layoutParams3);
                FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                layoutParams4.leftMargin = (487 * areaWidth) / 720;
                layoutParams4.topMargin = (255 * areaHeight) / 608;
                Heart_Activity.this.three.setLayoutParams(layoutParams4);
                Heart_Activity.this.three.setMask(mask);
                Heart_Activity.this.txt_three.setLayoutParams(layoutParams4);
                FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                layoutParams5.leftMargin = (408 * areaWidth) / 720;
                layoutParams5.topMargin = (350 * areaHeight) / 608;
                Heart_Activity.this.four.setLayoutParams(layoutParams5);
                Heart_Activity.this.four.setMask(mask);
                Heart_Activity.this.txt_four.setLayoutParams(layoutParams5);
                FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                layoutParams6.leftMargin = (306 * areaWidth) / 720;
                layoutParams6.topMargin = (440 * areaHeight) / 608;
                Heart_Activity.this.five.setLayoutParams(layoutParams6);
                Heart_Activity.this.five.setMask(mask);
                Heart_Activity.this.txt_five.setLayoutParams(layoutParams6);
                FrameLayout.LayoutParams layoutParams7 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                layoutParams7.leftMargin = (206 * areaWidth) / 720;
                // Keys six to nine reuse the top margins of four, three, two and one. Each key on
                // one side therefore sits level with its partner on the other side of the heart.
                layoutParams7.topMargin = layoutParams5.topMargin;
                Heart_Activity.this.six.setLayoutParams(layoutParams7);
                Heart_Activity.this.six.setMask(mask);
                Heart_Activity.this.txt_six.setLayoutParams(layoutParams7);
                FrameLayout.LayoutParams layoutParams8 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                layoutParams8.leftMargin = (124 * areaWidth) / 720;
                layoutParams8.topMargin = layoutParams4.topMargin;
                Heart_Activity.this.seven.setLayoutParams(layoutParams8);
                Heart_Activity.this.seven.setMask(mask);
                Heart_Activity.this.txt_seven.setLayoutParams(layoutParams8);
                FrameLayout.LayoutParams layoutParams9 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                layoutParams9.leftMargin = (109 * areaWidth) / 720;
                layoutParams9.topMargin = layoutParams3.topMargin;
                Heart_Activity.this.eight.setLayoutParams(layoutParams9);
                Heart_Activity.this.eight.setMask(mask);
                Heart_Activity.this.txt_eight.setLayoutParams(layoutParams9);
                FrameLayout.LayoutParams layoutParams10 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                // The factors are written in the other order here, but the integer result is the
                // same as 189*areaWidth/720.
                layoutParams10.leftMargin = (areaWidth * 189) / 720;
                layoutParams10.topMargin = layoutParams2.topMargin;
                Heart_Activity.this.nine.setLayoutParams(layoutParams10);
                Heart_Activity.this.nine.setMask(mask);
                Heart_Activity.this.txt_nine.setLayoutParams(layoutParams10);
                // Returning true lets this frame draw with the new params; returning false would
                // cancel it.
                return true;
            }
        });
        // These names must match the he_ names set in btnClickListener and rebuilt in onResume.
        // Renaming one without the others breaks the link between a key and its photo.
        zeroPath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_zero" + ".png";
        this.zeroFile = new File(zeroPath);
        onePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_one" + ".png";
        this.oneFile = new File(onePath);
        twoPath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_two" + ".png";
        this.twoFile = new File(twoPath);
        threePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_three" + ".png";
        this.threeFile = new File(threePath);
        fourPath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_four" + ".png";
        this.fourFile = new File(fourPath);
        fivePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_five" + ".png";
        this.fiveFile = new File(fivePath);
        sixPath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_six" + ".png";
        this.sixFile = new File(sixPath);
        sevenPath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_seven" + ".png";
        this.sevenFile = new File(sevenPath);
        eightPath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_eight" + ".png";
        this.eightFile = new File(eightPath);
        ninePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_nine" + ".png";
        this.nineFile = new File(ninePath);
        // Runs before the listeners are attached, so every key starts with either its saved photo
        // or the placeholder.
        setimage();
        this.Apply.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only the theme name is stored here; the key photos and background already live
                // on disk.
                SharedPrefrencesData.SetThemName(Constant.THEME_NAME, "theme12");
                // setFlags replaces any flags on the intent. NO_HISTORY drops ThemeActivity from
                // the stack once the user leaves it, and finish removes this editor.
                Heart_Activity.this.startActivity(new Intent(Heart_Activity.this, ThemeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
                Heart_Activity.this.finish();
            }
        });
        this.reset.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new BitmapFactory.Options().inJustDecodeBounds = false;
                try {
                    // Reset writes the same lock3_bg.jpg that onCreate loads, so the restored
                    // background persists into later visits.
                    File file = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock3_bg.jpg");
                    // mkdirs creates the Background folder on first use. Without it, the
                    // FileOutputStream below could not create the file.
                    file.getParentFile().mkdirs();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int heightPixels = displayMetrics.heightPixels;
                    int widthPixels = displayMetrics.widthPixels;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    // Takes the fourth name that AssetManager lists under set/, so the chosen file
                    // depends on listing order. The folder needs at least four entries; with
                    // fewer, an ArrayIndexOutOfBoundsException is thrown, and the IOException
                    // catch does not handle it.
                    InputStream in = getAssets().open("set/" + getAssets().list("set")[3]);
                    // This first pass decodes the whole image, but it is kept for the outWidth and
                    // outHeight it leaves in options, which go to the sample-size call. The stream
                    // is then used up, so the asset is opened again.
                    BitmapFactory.decodeStream(in, new Rect(0, 0, 0, 0), options);
                    in.close();
                    // The sample size is computed against the screen width and the screen height
                    // less 100 pixels.
                    options.inSampleSize = BitmapHelper.calculateInSampleSize(options, widthPixels, heightPixels - 100);
                    options.inJustDecodeBounds = false;
                    in = getAssets().open("set/" + getAssets().list("set")[3]);
                    Bitmap bitmap = BitmapFactory.decodeStream(in, new Rect(0, 0, 0, 0), options);
                    in.close();
                    FileOutputStream out = new FileOutputStream(file);
                    // Saved as JPEG at quality 70. FileOutputStream truncates, so any earlier
                    // background file is fully replaced.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
                    out.close();
                    // Shows the new background at once instead of waiting for the next onCreate.
                    findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(bitmap));
                    placeholder = BitmapFactory.decodeResource(getResources(), R.drawable.mask_heart);
                    zero.setImageBitmap(placeholder);
                    one.setImageBitmap(placeholder);
                    two.setImageBitmap(placeholder);
                    three.setImageBitmap(placeholder);
                    four.setImageBitmap(placeholder);
                    five.setImageBitmap(placeholder);
                    six.setImageBitmap(placeholder);
                    seven.setImageBitmap(placeholder);
                    eight.setImageBitmap(placeholder);
                    nine.setImageBitmap(placeholder);
                    // Deletes all ten files as soon as any one of them exists. Calling delete on
                    // an absent file just returns false.
                    if (zeroFile.exists() || oneFile.exists() || twoFile.exists() || threeFile.exists() || fourFile.exists() || fiveFile.exists() || sixFile.exists() || sevenFile.exists() || eightFile.exists() || nineFile.exists()) {
                        zeroFile.delete();
                        oneFile.delete();
                        twoFile.delete();
                        threeFile.delete();
                        fourFile.delete();
                        fiveFile.delete();
                        sixFile.delete();
                        sevenFile.delete();
                        eightFile.delete();
                        nineFile.delete();
                    }
                } catch (IOException e) {
                    // An IOException at any step above skips every later step. A failed asset read
                    // therefore leaves the shown photos and the key files untouched.
                    e.printStackTrace();
                }
            }
        });
        this.gallery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Request code 1000 marks a background pick and keeps it apart from the key code 1
                // in onActivityResult.
                Heart_Activity.this.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1000);
            }
        });
        // All ten keys route taps to the shared listener, which tells them apart by view id.
        this.zero.setOnClickListener(this.btnClickListener);
        this.one.setOnClickListener(this.btnClickListener);
        this.two.setOnClickListener(this.btnClickListener);
        this.three.setOnClickListener(this.btnClickListener);
        this.four.setOnClickListener(this.btnClickListener);
        this.five.setOnClickListener(this.btnClickListener);
        this.six.setOnClickListener(this.btnClickListener);
        this.seven.setOnClickListener(this.btnClickListener);
        this.eight.setOnClickListener(this.btnClickListener);
        nine.setOnClickListener(this.btnClickListener);
    }

    /**
     * Loads each key's photo if its file exists; otherwise it gives the key the placeholder
     * through setBitmap. It is called once from onCreate and needs the key views, File fields and
     * path strings to be set before it runs.
     */
    public void setimage() {
        if (this.zeroFile.exists()) {
            this.options = new BitmapFactory.Options();
            this.options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // ARGB_8888 keeps the PNG's alpha channel. decodeFile returns null if the file exists
            // but cannot be decoded.
            this.keyPhoto = BitmapFactory.decodeFile(zeroPath, this.options);
            this.zero.setImageBitmap(this.keyPhoto);
        } else {
            this.zero.setBitmap(this.placeholder);
        }
        if (this.oneFile.exists()) {
            this.options = new BitmapFactory.Options();
            this.options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.keyPhoto = BitmapFactory.decodeFile(onePath, this.options);
            this.one.setImageBitmap(this.keyPhoto);
        } else {
            this.one.setBitmap(this.placeholder);
        }
        if (this.twoFile.exists()) {
            this.options = new BitmapFactory.Options();
            this.options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.keyPhoto = BitmapFactory.decodeFile(twoPath, this.options);
            this.two.setImageBitmap(this.keyPhoto);
        } else {
            this.two.setBitmap(this.placeholder);
        }
        if (this.threeFile.exists()) {
            this.options = new BitmapFactory.Options();
            this.options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.keyPhoto = BitmapFactory.decodeFile(threePath, this.options);
            this.three.setImageBitmap(this.keyPhoto);
        } else {
            this.three.setBitmap(this.placeholder);
        }
        if (this.fourFile.exists()) {
            this.options = new BitmapFactory.Options();
            this.options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.keyPhoto = BitmapFactory.decodeFile(fourPath, this.options);
            this.four.setImageBitmap(this.keyPhoto);
        } else {
            this.four.setBitmap(this.placeholder);
        }
        if (this.fiveFile.exists()) {
            this.options = new BitmapFactory.Options();
            this.options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.keyPhoto = BitmapFactory.decodeFile(fivePath, this.options);
            this.five.setImageBitmap(this.keyPhoto);
        } else {
            this.five.setBitmap(this.placeholder);
        }
        if (this.sixFile.exists()) {
            this.options = new BitmapFactory.Options();
            this.options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.keyPhoto = BitmapFactory.decodeFile(sixPath, this.options);
            this.six.setImageBitmap(this.keyPhoto);
        } else {
            this.six.setBitmap(this.placeholder);
        }
        if (this.sevenFile.exists()) {
            this.options = new BitmapFactory.Options();
            this.options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.keyPhoto = BitmapFactory.decodeFile(sevenPath, this.options);
            this.seven.setImageBitmap(this.keyPhoto);
        } else {
            this.seven.setBitmap(this.placeholder);
        }
        if (this.eightFile.exists()) {
            this.options = new BitmapFactory.Options();
            this.options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.keyPhoto = BitmapFactory.decodeFile(eightPath, this.options);
            this.eight.setImageBitmap(this.keyPhoto);
        } else {
            this.eight.setBitmap(this.placeholder);
        }
        if (this.nineFile.exists()) {
            this.options = new BitmapFactory.Options();
            this.options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.keyPhoto = BitmapFactory.decodeFile(ninePath, this.options);
            nine.setImageBitmap(this.keyPhoto);
            // This early return takes the place of the else branch used for the other keys.
            return;
        }
        nine.setBitmap(this.placeholder);
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        if (request == 1 && result == RESULT_OK && data != null) {
            this.selectedImage = data.getData();
            // Asks the content provider for the DATA column of the picked row.
            this.filePathColumn = new String[]{MediaStore.Images.Media.DATA};
            this.cursor = getContentResolver().query(this.selectedImage, this.filePathColumn, null, null, null);
            // The Uri is passed through the static ThemeModel field, not through the Intent
            // extras.
            ThemeModel.selectedImageUri = this.selectedImage;
            if (this.cursor != null) {
                // moveToFirst fails on an empty result, and getColumnIndex returns -1 when the
                // provider has no DATA column. In either case selectedpath keeps its earlier value
                // and the crop screen still starts.
                if (this.cursor.moveToFirst() && this.cursor.getColumnIndex(this.filePathColumn[0]) != -1) {
                    this.selectedpath = this.cursor.getString(this.cursor.getColumnIndex(this.filePathColumn[0]));
                }
                this.cursor.close();
            }
            // Starts the crop screen without waiting for a result. onResume picks up any saved key
            // photo when the user returns.
            Intent intent = new Intent(this, CropImageActivity.class);
            intent.putExtra("isFromMain", true);
            intent.putExtra("camera", "gallery");
            startActivity(intent);
        }
        if (request == 1000 && result == RESULT_OK && data != null) {
            this.selectedImage = data.getData();
            this.filePathColumn = new String[]{MediaStore.Images.Media.DATA};
            this.cursor = getContentResolver().query(this.selectedImage, this.filePathColumn, null, null, null);
            if (this.cursor != null) {
                this.cursor.moveToFirst();
                this.cursor.close();
            }
            ThemeModel.selectedImageUri = this.selectedImage;
            // On the background path ThemeModel carries the Uri plus these two flags. A key pick
            // instead sends the isFromMain and camera extras in its Intent.
            ThemeModel.cropimg = true;
            ThemeModel.lockheart = true;
            startActivity(new Intent(this, CropImageActivity.class));
        }
    }

    public static void setImageLinear12(Bitmap bitmap) {
        // Lets other code replace the preview background. An instance's onCreate must have run
        // first, because rll_main_rnd is null until then.
        rll_main_rnd.setBackgroundDrawable(new BitmapDrawable(bitmap));
    }

    @Override
    protected void onResume() {
        // Reloads every key photo that exists on disk each time the screen returns, which is how a
        // newly saved photo appears. Missing files are skipped rather than set to the placeholder,
        // so those keys keep what they showed. On first start, this repeats the loads setimage has
        // just made.
        super.onResume();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Paths are rebuilt here rather than taken from the fields, so they must stay in step with
        // onCreate.
        String zeroPng = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_zero" + ".png";
        if (new File(zeroPng).exists()) {
            this.keyPhoto = BitmapFactory.decodeFile(zeroPng, options);
            this.zero.setImageBitmap(this.keyPhoto);
        }
        String onePng = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_one" + ".png";
        if (new File(onePng).exists()) {
            this.keyPhoto = BitmapFactory.decodeFile(onePng, options);
            this.one.setImageBitmap(this.keyPhoto);
        }
        String twoPng = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_two" + ".png";
        if (new File(twoPng).exists()) {
            this.keyPhoto = BitmapFactory.decodeFile(twoPng, options);
            this.two.setImageBitmap(this.keyPhoto);
        }
        String threePng = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_three" + ".png";
        if (new File(threePng).exists()) {
            this.keyPhoto = BitmapFactory.decodeFile(threePng, options);
            this.three.setImageBitmap(this.keyPhoto);
        }
        String fourPng = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_four" + ".png";
        if (new File(fourPng).exists()) {
            this.keyPhoto = BitmapFactory.decodeFile(fourPng, options);
            this.four.setImageBitmap(this.keyPhoto);
        }
        String fivePng = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_five" + ".png";
        if (new File(fivePng).exists()) {
            this.keyPhoto = BitmapFactory.decodeFile(fivePng, options);
            this.five.setImageBitmap(this.keyPhoto);
        }
        String sixPng = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_six" + ".png";
        if (new File(sixPng).exists()) {
            this.keyPhoto = BitmapFactory.decodeFile(sixPng, options);
            this.six.setImageBitmap(this.keyPhoto);
        }
        String sevenPng = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_seven" + ".png";
        if (new File(sevenPng).exists()) {
            this.keyPhoto = BitmapFactory.decodeFile(sevenPng, options);
            this.seven.setImageBitmap(this.keyPhoto);
        }
        String eightPng = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_eight" + ".png";
        if (new File(eightPng).exists()) {
            this.keyPhoto = BitmapFactory.decodeFile(eightPng, options);
            this.eight.setImageBitmap(this.keyPhoto);
        }
        String ninePng = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/" + "he_nine" + ".png";
        if (new File(ninePng).exists()) {
            this.keyPhoto = BitmapFactory.decodeFile(ninePng, options);
            nine.setImageBitmap(this.keyPhoto);
        }
    }

    public void onBackPressed() {
        // super finishes this activity as usual. ThemeActivity is then opened with NO_HISTORY, so
        // it too leaves the stack once the user moves on.
        super.onBackPressed();
        startActivity(new Intent(this, ThemeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
        finish();
    }
}
