/*
 * Lets the user build a round PIN-pad lock theme by choosing a photo for each of ten digit buttons
 * and for the screen background. Digit photos are looked up as ro_<digit>.png files under the
 * app's Android/data folder on external storage, and the background as Background/lock4_bg.jpg.
 * Tapping a digit saves that file's base name in ThemeModel.imagename and opens the gallery with
 * request code 1; the gallery button uses code 1000 for the background. Either result is sent on
 * to CropImageActivity, and onResume reloads whichever digit files exist on return. Apply stores
 * the theme name; reset restores a bundled background and deletes every digit photo.
 */
package garbedor.applock.security.app.locker.themesphotoset;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

/**
 * State comes in parallel sets of ten, one per digit: view zero..nine, label txt_zero..txt_nine,
 * path p0..p9 and File f0..f9 share an index, so a change to one digit's file name or view must be
 * made in each set and in onResume.
 */
public class Round_Round_Activity extends AppCompatActivity {
    LinearLayout lin;
    PanZoomViewDraw zero, one, two, three, four, five, six, seven, eight, nine;
    /**
     * Decoded from mask_round; shown on any digit without a saved photo, and again on every digit
     * after reset.
     */
    Bitmap placeholder;
    /**
     * Holds only the most recently decoded digit photo, because each digit's load overwrites it.
     */
    Bitmap keyPhoto;
    ImageView Apply, reset;
    DisplayMetrics displayMetrics;
    TextView title;
    /**
     * Filled from the MediaStore DATA column after a digit pick; keeps its earlier value when the
     * cursor has no row or no such column.
     */
    String selectedpath;
    /**
     * Replaced with a fresh ARGB_8888 options object before each file decode in setimage.
     */
    private BitmapFactory.Options options;
    ImageView gallery;

    String p0, p1, p2, p3, p4, p5, p6, p7, p8, p9;
    File f0, f1, f2, f3, f4, f5, f6, f7, f8, f9;
    /**
     * Static so the static setImageLinear can reach the layout; it points at the layout of
     * whichever instance ran onCreate last.
     */
    public static LinearLayout rll_main_rnd;
    LinearLayout ll_date;
    TextView txt_one, txt_two, txt_three, txt_four, txt_five, txt_six, txt_seven, txt_eight, txt_nine, txt_zero, mTextTime, mTextTime_AM_PM, mTextDate;
    File bg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, or every lookup would return
        // null.
        setContentView(R.layout.activity_round__round_);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Same path as the decode on the next line; reset writes its restored image back to this
        // path, so the next onCreate shows it.
        bg = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + this.getApplicationContext().getPackageName() + "/Background/" + "lock4_bg.jpg");
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, as
        // on a first run before reset has written it.
        BitmapDrawable bg2 = new BitmapDrawable(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/" + "lock4_bg.jpg"));
        findViewById(R.id.rll_main_rnd).setBackground(bg2);

        displayMetrics = new DisplayMetrics();
        // Screen size in pixels, read later by the pre-draw listener to scale the digit positions.
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        New_Face_Theme_Activity.check = true;

        Apply = findViewById(R.id.apply);
        reset = findViewById(R.id.reset);
        gallery = findViewById(R.id.gallery);
        rll_main_rnd = findViewById(R.id.rll_main_rnd);

        txt_zero = findViewById(R.id.zerotxtr);
        txt_one = findViewById(R.id.onetxtr);
        txt_two = findViewById(R.id.twotxtr);
        txt_three = findViewById(R.id.threetxtr);
        txt_four = findViewById(R.id.fourtxtr);
        txt_five = findViewById(R.id.fivetxtr);
        txt_six = findViewById(R.id.sixtxtr);
        txt_seven = findViewById(R.id.seventxtr);
        txt_eight = findViewById(R.id.eighttxtr);
        txt_nine = findViewById(R.id.ninetxtr);
        ll_date = findViewById(R.id.ll_date);
        mTextTime = findViewById(R.id.rnd_theme_txt_time);
        mTextTime_AM_PM = findViewById(R.id.rnd_theme_txt_AM_PM);
        mTextDate = findViewById(R.id.rnd_theme_txt_date);
        title = findViewById(R.id.rnd_theme_textview_titlelock);

        // Abbreviated weekday, full month name and two-digit day, in the device's default locale;
        // set once here and not refreshed while the screen stays open.
        String currentDateTimeString = new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()).format(Calendar.getInstance().getTime());
        mTextDate.setText(currentDateTimeString);

        Calendar calendar = Calendar.getInstance();
        // hh gives a two-digit 12-hour hour, and aa the AM/PM marker, upper-cased below; like the
        // date, the time is fixed at creation.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
        SimpleDateFormat sdf1 = new SimpleDateFormat("aa");
        final String Time = sdf.format(calendar.getTime());
        final String AM_PM = sdf1.format(calendar.getTime()).toUpperCase();
        mTextTime.setText(Time);
        mTextTime_AM_PM.setText(AM_PM);

        zero = findViewById(R.id.img_zeror);
        one = findViewById(R.id.img_oner);

        two = findViewById(R.id.img_twor);
        three = findViewById(R.id.img_threer);
        four = findViewById(R.id.img_fourr);
        five = findViewById(R.id.img_fiver);
        six = findViewById(R.id.img_sixr);
        seven = findViewById(R.id.img_sevenr);
        eight = findViewById(R.id.img_eightr);
        nine = findViewById(R.id.img_ninieer);

        lin = findViewById(R.id.roundlin);
        // Its pixel size sets the width and height of every digit and label, and each digit view
        // gets it through setMask.
        final Bitmap mask = BitmapFactory.decodeResource(getResources(), R.drawable.mask_new_round);
        placeholder = BitmapFactory.decodeResource(getResources(), R.drawable.mask_round);
        // Positions are applied just before the first draw, once the layout is attached, instead
        // of directly in onCreate.
        ViewTreeObserver viewTreeObserver = lin.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                lin.getViewTreeObserver().removeOnPreDrawListener(this); // once: setLayoutParams below relays the screen every frame
                // places the ten digit buttons in a circle, scaled from a 720x1280 layout
                int height = 608 * displayMetrics.heightPixels / 1280;
                // Scales to the full screen width; with 1080x1920 pixels, width = 1080 and height
                // = 608*1920/1280 = 912.
                int width = 720 * displayMetrics.widthPixels / 720;
                FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                // Multiplying before dividing keeps integer precision; on 1080x912 this gives left
                // 1080*308/720 = 462 and top 912*233/608 = 349, placing zero near the centre of
                // the ring.
                flp.leftMargin = width * 308 / 720;
                flp.topMargin = height * 233 / 608;
                zero.setLayoutParams(flp);
                zero.setMask(mask);
                // The label shares the same LayoutParams instance, so it sits exactly over its
                // digit image.
                txt_zero.setLayoutParams(flp);

                FrameLayout.LayoutParams flp1 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                flp1.leftMargin = width * 309 / 720;
                // One sits at the top of the ring; digits one to nine then run clockwise around
                // zero.
                flp1.topMargin = height * 53 / 608;
                one.setLayoutParams(flp1);
                one.setMask(mask);
                txt_one.setLayoutParams(flp1);

                FrameLayout.LayoutParams flp2 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                flp2.leftMargin = width * 429 / 720;
                flp2.topMargin = height * 97 / 608;
                two.setLayoutParams(flp2);
                two.setMask(mask);
                txt_two.setLayoutParams(flp2);


                FrameLayout.LayoutParams flp3 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                flp3.leftMargin = width * 493 / 720;
                flp3.topMargin = height * 212 / 608;
                three.setLayoutParams(flp3);
                three.setMask(mask);
                txt_three.setLayoutParams(flp3);


                FrameLayout.LayoutParams flp4 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                flp4.leftMargin = width * 471 / 720;
                flp4.topMargin = height * 334 / 608;
                four.setLayoutParams(flp4);
                four.setMask(mask);
                txt_four.setLayoutParams(flp4);


                FrameLayout.LayoutParams flp5 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                flp5.leftMargin = width * 373 / 720;
                flp5.topMargin = height * 420 / 608;
                five.setLayoutParams(flp5);
                five.setMask(mask);
                txt_five.setLayoutParams(flp5);

                FrameLayout.LayoutParams flp6 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                flp6.leftMargin = width * 245 / 720;
                // Six mirrors five across the vertical axis, so it reuses five's top margin;
                // seven, eight and nine likewise reuse those of four, three and two.
                flp6.topMargin = flp5.topMargin;
                six.setLayoutParams(flp6);
                six.setMask(mask);
                txt_six.setLayoutParams(flp6);

                FrameLayout.LayoutParams flp7 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                flp7.leftMargin = width * 146 / 720;
                flp7.topMargin = flp4.topMargin;
                seven.setLayoutParams(flp7);
                seven.setMask(mask);
                txt_seven.setLayoutParams(flp7);

                FrameLayout.LayoutParams flp8 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                flp8.leftMargin = width * 124 / 720;
                flp8.topMargin = flp3.topMargin;
                eight.setLayoutParams(flp8);
                eight.setMask(mask);
                txt_eight.setLayoutParams(flp8);


                FrameLayout.LayoutParams flp9 = new FrameLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                flp9.leftMargin = width * 188 / 720;
                flp9.topMargin = flp2.topMargin;
                nine.setLayoutParams(flp9);
                nine.setMask(mask);
                txt_nine.setLayoutParams(flp9);


                // Returning true lets the current frame go ahead with the new positions.
                return true;
            }
        });

        // Each path is built once here and used by setimage and reset; onResume rebuilds the same
        // strings itself.
        p0 = Environment.getExternalStorageDirectory() + "/Android/data/" + this.getApplicationContext().getPackageName() + "/ro_zero.png";
        f0 = new File(p0);

        p1 = Environment.getExternalStorageDirectory() + "/Android/data/" + this.getApplicationContext().getPackageName() + "/ro_one.png";
        f1 = new File(p1);

        p2 = Environment.getExternalStorageDirectory() + "/Android/data/" + this.getApplicationContext().getPackageName() + "/ro_two.png";
        f2 = new File(p2);

        p3 = Environment.getExternalStorageDirectory() + "/Android/data/" + this.getApplicationContext().getPackageName() + "/ro_three.png";
        f3 = new File(p3);

        p4 = Environment.getExternalStorageDirectory() + "/Android/data/" + this.getApplicationContext().getPackageName() + "/ro_four.png";
        f4 = new File(p4);

        p5 = Environment.getExternalStorageDirectory() + "/Android/data/" + this.getApplicationContext().getPackageName() + "/ro_five.png";
        f5 = new File(p5);

        p6 = Environment.getExternalStorageDirectory() + "/Android/data/" + this.getApplicationContext().getPackageName() + "/ro_six.png";
        f6 = new File(p6);

        p7 = Environment.getExternalStorageDirectory() + "/Android/data/" + this.getApplicationContext().getPackageName() + "/ro_seven.png";
        f7 = new File(p7);

        p8 = Environment.getExternalStorageDirectory() + "/Android/data/" + this.getApplicationContext().getPackageName() + "/ro_eight.png";
        f8 = new File(p8);

        p9 = Environment.getExternalStorageDirectory() + "/Android/data/" + this.getApplicationContext().getPackageName() + "/ro_nine.png";
        f9 = new File(p9);

        // Must run after the paths and File objects above exist and after placeholder is decoded,
        // since it reads both.
        setimage();

        Apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records "theme13" under Constant.THEME_NAME through SharedPrefrencesData, then
                // returns to ThemeActivity without leaving this screen on the back stack.
                SharedPrefrencesData.SetThemName(Constant.THEME_NAME, "theme13");
                startActivity(new Intent(Round_Round_Activity.this, ThemeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
                finish();

            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;

                try {
                    // Overwrites the background file that onCreate loads, so the restored image
                    // also persists for later launches; mkdirs creates the Background folder when
                    // absent.
                    File myFile = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + Round_Round_Activity.this.getPackageName() + "/Background/" + "lock4_bg.jpg");
                    myFile.getParentFile().mkdirs();

                    DisplayMetrics metrics = new DisplayMetrics();
                    Round_Round_Activity.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    // Target size for downsampling is the screen width and the height less 100
                    // pixels.
                    int heightSize = metrics.heightPixels;
                    int widthSize = metrics.widthPixels;

                    InputStream is = null;
                    options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    Rect rect = new Rect(0, 0, 0, 0);
                    // Uses the fifth name returned by the asset listing of "set", so that folder
                    // needs at least five entries; a shorter listing throws an index error, which
                    // the IOException catch does not handle.
                    String files[] = Round_Round_Activity.this.getAssets().list("set");
                    is = Round_Round_Activity.this.getAssets().open("set/" + files[4]);
                    // The asset stream is opened twice because a consumed stream cannot be
                    // rewound; this first pass fills options.outWidth and outHeight, which
                    // calculateInSampleSize reads.
                    BitmapFactory.decodeStream(is, rect, options);
                    is.close();
                    options.inSampleSize = BitmapHelper.calculateInSampleSize(options, widthSize, heightSize - 100);
                    options.inJustDecodeBounds = false;
                    is = Round_Round_Activity.this.getAssets().open("set/" + files[4]);
                    Bitmap bitmap = BitmapFactory.decodeStream(is, rect, options);
                    is.close();
                    FileOutputStream out = new FileOutputStream(myFile);
                    // JPEG at quality 70, replacing any background saved earlier.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
                    out.close();

                    // The freshly decoded bitmap is shown at once, without re-reading the file
                    // just written.
                    Drawable bg = new BitmapDrawable(bitmap);
                    findViewById(R.id.rll_main_rnd).setBackground(bg);


                    placeholder = BitmapFactory.decodeResource(getResources(), R.drawable.mask_round);

                    // Every digit goes back to the placeholder before the photo files are deleted,
                    // so no view keeps showing a removed image.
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


                    // Runs the deletes when at least one photo exists; File.delete on an absent
                    // file just returns false.
                    if (f0.exists() || f1.exists() || f2.exists() || f3.exists() || f4.exists() || f5.exists() || f6.exists() || f7.exists() || f8.exists() || f9.exists()) {
                        f0.delete();
                        f1.delete();
                        f2.delete();
                        f3.delete();
                        f4.delete();
                        f5.delete();
                        f6.delete();
                        f7.delete();
                        f8.delete();
                        f9.delete();
                    }
                } catch (IOException e) {
                    // An IOException from the asset listing, asset reads or file write lands here;
                    // steps after the failing one, such as the placeholder reset and deletions,
                    // are skipped.
                    e.printStackTrace();
                }
            }
        });


        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Code 1000 marks a background pick; digit taps use code 1, and onActivityResult
                // branches on the two.
                Round_Round_Activity.this.startActivityForResult(intent, 1000);
            }
        });

        // All ten digits share one listener, which tells them apart by view id.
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
    }

    /**
     * For each digit, a saved file is decoded in ARGB_8888, keeping its alpha, and shown with
     * setImageBitmap; otherwise the placeholder goes in through setBitmap. Called only from
     * onCreate, after the paths and placeholder are set.
     */
    public void setimage() {

        if (f0.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            keyPhoto = BitmapFactory.decodeFile(p0, options);
            zero.setImageBitmap(keyPhoto);
        } else {
            zero.setBitmap(placeholder);
        }
        if (f1.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            keyPhoto = BitmapFactory.decodeFile(p1, options);
            one.setImageBitmap(keyPhoto);
        } else {
            one.setBitmap(placeholder);
        }
        if (f2.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            keyPhoto = BitmapFactory.decodeFile(p2, options);
            two.setImageBitmap(keyPhoto);
        } else {
            two.setBitmap(placeholder);
        }
        if (f3.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            keyPhoto = BitmapFactory.decodeFile(p3, options);
            three.setImageBitmap(keyPhoto);
        } else {
            three.setBitmap(placeholder);
        }
        if (f4.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            keyPhoto = BitmapFactory.decodeFile(p4, options);
            four.setImageBitmap(keyPhoto);
        } else {
            four.setBitmap(placeholder);
        }
        if (f5.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            keyPhoto = BitmapFactory.decodeFile(p5, options);
            five.setImageBitmap(keyPhoto);
        } else {
            five.setBitmap(placeholder);
        }
        if (f6.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            keyPhoto = BitmapFactory.decodeFile(p6, options);
            six.setImageBitmap(keyPhoto);
        } else {
            six.setBitmap(placeholder);
        }
        if (f7.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            keyPhoto = BitmapFactory.decodeFile(p7, options);
            seven.setImageBitmap(keyPhoto);
        } else {
            seven.setBitmap(placeholder);
        }
        if (f8.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            keyPhoto = BitmapFactory.decodeFile(p8, options);
            eight.setImageBitmap(keyPhoto);
        } else {
            eight.setBitmap(placeholder);
        }
        if (f9.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            keyPhoto = BitmapFactory.decodeFile(p9, options);
            nine.setImageBitmap(keyPhoto);
        } else {
            nine.setBitmap(placeholder);
        }
    }

    /**
     * Each case stores the base name of that digit's photo file in the static ThemeModel.imagename
     * before opening the picker with code 1. The names match the ro_*.png files that setimage and
     * onResume read, so a renamed case must match those paths. Ids of other views fall to default
     * and are ignored.
     */
    View.OnClickListener btnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_zeror:
                    ThemeModel.imagename = "ro_zero";
                    Intent intent_1 = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    Round_Round_Activity.this.startActivityForResult(intent_1, 1);

                    break;
                case R.id.img_oner:
                    ThemeModel.imagename = "ro_one";
                    Intent intent_2 = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    Round_Round_Activity.this.startActivityForResult(intent_2, 1);

                    break;
                case R.id.img_twor:
                    ThemeModel.imagename = "ro_two";
                    Intent intent_3 = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    Round_Round_Activity.this.startActivityForResult(intent_3, 1);

                    break;
                case R.id.img_threer:
                    ThemeModel.imagename = "ro_three";
                    Intent intent_4 = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    Round_Round_Activity.this.startActivityForResult(intent_4, 1);

                    break;
                case R.id.img_fourr:
                    ThemeModel.imagename = "ro_four";
                    Intent intent_5 = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    Round_Round_Activity.this.startActivityForResult(intent_5, 1);

                    break;
                case R.id.img_fiver:
                    ThemeModel.imagename = "ro_five";
                    Intent intent_6 = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    Round_Round_Activity.this.startActivityForResult(intent_6, 1);

                    break;
                case R.id.img_sixr:
                    ThemeModel.imagename = "ro_six";
                    Intent intent_7 = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    Round_Round_Activity.this.startActivityForResult(intent_7, 1);

                    break;
                case R.id.img_sevenr:
                    ThemeModel.imagename = "ro_seven";
                    Intent intent_8 = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    Round_Round_Activity.this.startActivityForResult(intent_8, 1);

                    break;
                case R.id.img_eightr:
                    ThemeModel.imagename = "ro_eight";
                    Intent intent_9 = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    Round_Round_Activity.this.startActivityForResult(intent_9, 1);

                    break;
                case R.id.img_ninieer:
                    ThemeModel.imagename = "ro_nine";
                    Intent intent_10 = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    Round_Round_Activity.this.startActivityForResult(intent_10, 1);

                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Goes back to ThemeActivity, flagged to keep no history, in place of the normal back
        // navigation.
        startActivity(new Intent(Round_Round_Activity.this, ThemeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Digit-photo pick: a cancelled pick or null data skips the branch. The picked Uri is
        // stored in ThemeModel.selectedImageUri before the crop screen opens.
        if (requestCode == 1 && resultCode == RESULT_OK && null != data) {
            Uri currImageURI = data.getData();

            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // Get the cursor
            Cursor cursor = getContentResolver().query(currImageURI,
                    filePathColumn, null, null, null);
            ThemeModel.selectedImageUri = currImageURI;
            if (cursor != null) {
                // The DATA column can be missing from the provider's result, which getColumnIndex
                // reports as -1, so the path is read only when the row and column both exist.
                if (cursor.moveToFirst() && cursor.getColumnIndex(filePathColumn[0]) != -1) {
                    selectedpath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                }
                cursor.close();
            }

            // The crop screen is opened with isFromMain true and camera set to "gallery"; the
            // background branch below sends no extras.
            final Intent intent = new Intent(Round_Round_Activity.this, CropImageActivity.class).putExtra("isFromMain", true);
            intent.putExtra("camera", "gallery");
            startActivity(intent);

        }

        // Background pick: sets the static ThemeModel flags cropimg and locRoundRound along with
        // the Uri, then opens the crop screen.
        if (requestCode == 1000 && resultCode == RESULT_OK && null != data) {
            Uri selectedImage = data.getData();

            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // Get the cursor
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            if (cursor != null) {
                // Move to first row
                cursor.moveToFirst();
                cursor.close();
            }

            ThemeModel.selectedImageUri = selectedImage;
            ThemeModel.cropimg = true;
            ThemeModel.locRoundRound = true;
            startActivity(new Intent(Round_Round_Activity.this, CropImageActivity.class));

        }
    }


    /**
     * Static, so it works only after some instance's onCreate has set rll_main_rnd; before that
     * the field is null and this call throws.
     */
    public static void setImageLinear(Bitmap bmap) {
        Drawable drawm = new BitmapDrawable(bmap);
        rll_main_rnd.setBackgroundDrawable(drawm);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // One options object is reused for all ten decodes here, since each call only reads its
        // config.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        String newPath = Environment.getExternalStorageDirectory() + "/Android/data/" + this.getApplicationContext().getPackageName() + "/ro_zero.png";
        File newFile = new File(newPath);
        // Only digits whose file now exists are reloaded; a digit without a file keeps whatever it
        // already shows and is not reset to the placeholder. On the first resume this repeats the
        // loads setimage just did.
        if (newFile.exists()) {
            keyPhoto = BitmapFactory.decodeFile(newPath, options);
            zero.setImageBitmap(keyPhoto);
        }
        String newPath1 = Environment.getExternalStorageDirectory() + "/Android/data/" + this.getApplicationContext().getPackageName() + "/ro_one.png";
        File newFile1 = new File(newPath1);
        if (newFile1.exists()) {
            keyPhoto = BitmapFactory.decodeFile(newPath1, options);
            one.setImageBitmap(keyPhoto);
        }
        String newPath2 = Environment.getExternalStorageDirectory() + "/Android/data/" + this.getApplicationContext().getPackageName() + "/ro_two.png";
        File newFile2 = new File(newPath2);
        if (newFile2.exists()) {
            keyPhoto = BitmapFactory.decodeFile(newPath2, options);
            two.setImageBitmap(keyPhoto);
        }

        String newPath3 = Environment.getExternalStorageDirectory() + "/Android/data/" + this.getApplicationContext().getPackageName() + "/ro_three.png";
        File newFile3 = new File(newPath3);
        if (newFile3.exists()) {
            keyPhoto = BitmapFactory.decodeFile(newPath3, options);
            three.setImageBitmap(keyPhoto);
        }
        String newPath4 = Environment.getExternalStorageDirectory() + "/Android/data/" + this.getApplicationContext().getPackageName() + "/ro_four.png";
        File newFile4 = new File(newPath4);
        if (newFile4.exists()) {
            keyPhoto = BitmapFactory.decodeFile(newPath4, options);
            four.setImageBitmap(keyPhoto);
        }
        String newPath5 = Environment.getExternalStorageDirectory() + "/Android/data/" + this.getApplicationContext().getPackageName() + "/ro_five.png";
        File newFile5 = new File(newPath5);
        if (newFile5.exists()) {
            keyPhoto = BitmapFactory.decodeFile(newPath5, options);
            five.setImageBitmap(keyPhoto);
        }

        String newPath6 = Environment.getExternalStorageDirectory() + "/Android/data/" + this.getApplicationContext().getPackageName() + "/ro_six.png";
        File newFile6 = new File(newPath6);
        if (newFile6.exists()) {
            keyPhoto = BitmapFactory.decodeFile(newPath6, options);
            six.setImageBitmap(keyPhoto);
        }
        String newPath7 = Environment.getExternalStorageDirectory() + "/Android/data/" + this.getApplicationContext().getPackageName() + "/ro_seven.png";
        File newFile7 = new File(newPath7);
        if (newFile7.exists()) {
            keyPhoto = BitmapFactory.decodeFile(newPath7, options);
            seven.setImageBitmap(keyPhoto);
        }
        String newPath8 = Environment.getExternalStorageDirectory() + "/Android/data/" + this.getApplicationContext().getPackageName() + "/ro_eight.png";
        File newFile8 = new File(newPath8);
        if (newFile8.exists()) {
            keyPhoto = BitmapFactory.decodeFile(newPath8, options);
            eight.setImageBitmap(keyPhoto);
        }
        String newPath9 = Environment.getExternalStorageDirectory() + "/Android/data/" + this.getApplicationContext().getPackageName() + "/ro_nine.png";
        File newFile9 = new File(newPath9);
        if (newFile9.exists()) {
            keyPhoto = BitmapFactory.decodeFile(newPath9, options);
            nine.setImageBitmap(keyPhoto);
        }
    }
}
