/*
 * Lets the user build a lock-screen face theme from ten image slots and a background, previewed
 * over the current date and time. onCreate binds the views, builds the ten slot file paths under
 * the app's folder on external storage and calls setimage, which fills each slot from its file or
 * from a placeholder. Tapping a slot stores its name in ThemeModel.imagename and opens the gallery
 * with request code 1, while the gallery button uses code 1000 for the background;
 * onActivityResult puts the picked URI in ThemeModel and opens CropImageActivity. onResume reloads
 * slot files that exist, reset restores an asset background and clears every slot, and apply saves
 * the theme name and returns to ThemeActivity.
 */
package garbedor.applock.security.app.locker.themesphotoset;

import android.annotation.SuppressLint;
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
import android.view.WindowManager;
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

public class New_Face_Theme_Activity extends AppCompatActivity {
    /**
     * Static flag set to true each time onCreate runs; nothing in this class reads it or sets it
     * back to false.
     */
    public static boolean check;
    ImageView Apply;
    File bg;
    /**
     * Query state for the latest gallery pick: cursor reads the MediaStore DATA column for
     * selectedImage and is closed within the same onActivityResult call.
     */
    private Cursor cursor;
    /**
     * File handles for the ten slot images th_zero.png to th_nine.png; setimage checks them and
     * reset deletes them.
     */
    File zeroFile;
    File oneFile;
    File twoFile;
    File threeFile;
    File fourFile;
    File fiveFile, sixFile, sevenFile;
    File eightFile, nineFile;
    private String[] filePathColumn = null;
    ImageView gallery;
    ImageView reset;
    private Uri selectedImage = null;
    /**
     * keyPhoto holds the most recently decoded slot bitmap and is overwritten for each slot, so it
     * only ever refers to the last one loaded; placeholder is the hex image shown in an empty
     * slot.
     */
    Bitmap keyPhoto, placeholder;
    private BitmapFactory.Options options;
    /**
     * Ten slot views, each drawn through the same mask bitmap that onCreate sets on it.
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
     * Absolute paths matching the slot File fields; setimage decodes from these strings rather
     * than from the File objects.
     */
    String zeroPath;
    String onePath;
    String twoPath;
    String threePath;
    String fourPath;
    String fivePath;
    String sixPath;
    String sevenPath;
    String eightPath;
    String ninePath;
    private TextView mTextDate, mTextTime, mTextTime_AM_PM;
    private LinearLayout ll_date;
    /**
     * Static so that setImageLinear can reach the root layout without an instance; it points at
     * the layout of the most recently created activity.
     */
    static LinearLayout rll_main_rnd;
    /**
     * File path of the last image picked for a slot, taken from the MediaStore DATA column; stays
     * as it was when the column is missing or the cursor is empty.
     */
    String selectedpath;
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__face__theme_);

        // Hides the status bar so the preview fills the whole screen, like a lock screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        check = true;

        bg = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
                + getApplicationContext().getPackageName() + "/Background/lock2_bg.jpg");

        // Shows the saved background lock2_bg.jpg from the app's Background folder as the preview
        // backdrop; reset writes that same file.
        findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(BitmapFactory.decodeFile
                (Environment.getExternalStorageDirectory()
                        + "/Android/data/" + getPackageName() + "/Background/lock2_bg.jpg")));

        Apply = findViewById(R.id.apply);
        reset = findViewById(R.id.reset);
        gallery = findViewById(R.id.gallery);
        rll_main_rnd = findViewById(R.id.rll_main_rnd);
        ll_date = findViewById(R.id.ll_date);
        mTextTime = findViewById(R.id.rnd_theme_txt_time);
        mTextTime_AM_PM = findViewById(R.id.rnd_theme_txt_AM_PM);
        mTextDate = findViewById(R.id.rnd_theme_txt_date);
        title = findViewById(R.id.rnd_theme_textview_titlelock);
        // The date pattern uses the device locale, so day and month names follow the user's
        // language.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        mTextDate.setText(dateFormat.format(calendar.getTime()));

        Calendar c = Calendar.getInstance();
        // The 12-hour pattern hh pads to two digits: at 14:05 the time text is 02:05 and the next
        // line gives PM, uppercased in case the locale's marker is lowercase.
        @SuppressLint("SimpleDateFormat") String time = new SimpleDateFormat("hh:mm").format(c.getTime());
        String amPm = new SimpleDateFormat("aa").format(c.getTime()).toUpperCase();


        mTextTime.setText(time);
        mTextTime_AM_PM.setText(amPm);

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

        // One mask bitmap is decoded once and shared by all ten slot views.
        Bitmap mask = BitmapFactory.decodeResource(getResources(),
                R.drawable.mask_2);
        placeholder = BitmapFactory.decodeResource(getResources(), R.drawable.hex_image);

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

        // Each slot file lives directly in the app folder under external storage, for example
        // th_zero.png for slot zero; the nine blocks below differ only in the name.
        zeroPath = Environment.getExternalStorageDirectory() + "/Android/data/"
                + getApplicationContext().getPackageName() + "/th_zero.png";
        zeroFile = new File(zeroPath);

        onePath = Environment.getExternalStorageDirectory() + "/Android/data/"
                + getApplicationContext().getPackageName() + "/th_one.png";
        oneFile = new File(onePath);

        twoPath = Environment.getExternalStorageDirectory() + "/Android/data/"
                + getApplicationContext().getPackageName() + "/th_two.png";
        twoFile = new File(twoPath);

        threePath = Environment.getExternalStorageDirectory() + "/Android/data/"
                + getApplicationContext().getPackageName() + "/th_three.png";
        threeFile = new File(threePath);

        fourPath = Environment.getExternalStorageDirectory() + "/Android/data/"
                + getApplicationContext().getPackageName() + "/th_four.png";
        fourFile = new File(fourPath);

        fivePath = Environment.getExternalStorageDirectory() + "/Android/data/"
                + getApplicationContext().getPackageName() + "/th_five.png";
        fiveFile = new File(fivePath);

        sixPath = Environment.getExternalStorageDirectory() + "/Android/data/"
                + getApplicationContext().getPackageName() + "/th_six.png";
        sixFile = new File(sixPath);

        sevenPath = Environment.getExternalStorageDirectory() + "/Android/data/"
                + getApplicationContext().getPackageName() + "/th_seven.png";
        sevenFile = new File(sevenPath);

        eightPath = Environment.getExternalStorageDirectory() + "/Android/data/"
                + getApplicationContext().getPackageName() + "/th_eight.png";
        eightFile = new File(eightPath);

        ninePath = Environment.getExternalStorageDirectory() + "/Android/data/"
                + getApplicationContext().getPackageName() + "/th_nine.png";
        nineFile = new File(ninePath);

        // setimage needs the paths and File fields built above and the placeholder decoded
        // earlier, so it must come after them.
        setimage();

        // Saves theme11 as the selected theme under Constant.THEME_NAME, then replaces this screen
        // with ThemeActivity; the slot and background files stay as they are on disk.
        Apply.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                SharedPrefrencesData.SetThemName(Constant.THEME_NAME, "theme11");

                startActivity(new Intent(New_Face_Theme_Activity.this, ThemeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
                finish();
            }
        });
        // Restores the default background from assets and empties all ten slots, both on screen
        // and on disk.
        reset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inJustDecodeBounds = false;
                try {
                    File _file = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
                            + getPackageName() + "/Background/lock2_bg.jpg");
                    // Creates the Background folder if it is missing; without it, opening the
                    // output stream below throws FileNotFoundException and the catch skips every
                    // later step.
                    _file.getParentFile().mkdirs();

                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    int height = displaymetrics.heightPixels;
                    // Screen size in pixels bounds the sample size, with 100 pixels taken off the
                    // height; on a 1080 x 1920 screen the target is 1080 x 1820.
                    int width = displaymetrics.widthPixels;

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    // Takes the third name returned by listing the assets set folder, so the
                    // folder must hold at least three entries, or an
                    // ArrayIndexOutOfBoundsException escapes the IOException catch.
                    InputStream in = getAssets().open("set/" + getAssets().list("set")[2]);
                    // First pass over the asset: with inJustDecodeBounds false it decodes the full
                    // image, which also fills options with its width and height for the
                    // sample-size step.
                    BitmapFactory.decodeStream(in,
                            new Rect(0, 0, 0, 0), options);
                    in.close();

                    // Second pass reopens the asset, because the first stream was already consumed
                    // and closed, and decodes it scaled down by the computed inSampleSize.
                    options.inSampleSize = BitmapHelper.calculateInSampleSize(options,
                            width, height - 100);
                    options.inJustDecodeBounds = false;
                    in = getAssets().open("set/" + getAssets().list("set")[2]);
                    Bitmap img = BitmapFactory.decodeStream(in,
                            new Rect(0, 0, 0, 0), options);
                    in.close();

                    // Writes the scaled image back as JPEG at quality 70 over lock2_bg.jpg, so
                    // onCreate shows this default the next time the screen opens.
                    FileOutputStream out = new FileOutputStream(_file);
                    img.compress(Bitmap.CompressFormat.JPEG, 70,
                            out);
                    out.close();
                    findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(img));

                    BitmapFactory.decodeResource(getResources(),
                            R.drawable.mask_2);
                    placeholder = BitmapFactory.decodeResource(getResources(), R.drawable.hex_image);

                    // Puts the placeholder on screen first so every slot looks empty even if some
                    // file below fails to delete.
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

                    // Delete runs only when at least one slot file exists; calling delete on a
                    // file that is absent just returns false, so deleting all ten at once is
                    // harmless.
                    if (zeroFile.exists() || oneFile.exists() || twoFile.exists()
                            || threeFile.exists() || fourFile.exists()
                            || fiveFile.exists() || sixFile.exists()
                            || sevenFile.exists() || eightFile.exists()
                            || nineFile.exists()) {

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
                    e.printStackTrace();
                }
            }
        });

        // Request code 1000 marks a background pick, which onActivityResult handles apart from the
        // slot picks that use code 1.
        gallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                startActivityForResult(new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        1000);
            }
        });
        // All ten slots share one listener, which uses the view id to work out which slot was
        // tapped.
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
     * For each of the ten slots, decodes its PNG as ARGB_8888 when the file exists, which keeps
     * transparency, and otherwise shows the placeholder. Missing slots go through setBitmap while
     * loaded ones go through setImageBitmap. Each branch creates a new options object and
     * overwrites the shared options and keyPhoto fields.
     */
    public void setimage() {

        if (zeroFile.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            keyPhoto = BitmapFactory.decodeFile(zeroPath, options);
            zero.setImageBitmap(keyPhoto);
        } else
            zero.setBitmap(placeholder);
        if (oneFile.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            keyPhoto = BitmapFactory.decodeFile(onePath, options);
            one.setImageBitmap(keyPhoto);
        } else
            one.setBitmap(placeholder);
        if (twoFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            keyPhoto = BitmapFactory.decodeFile(twoPath, options);
            two.setImageBitmap(keyPhoto);
        } else
            two.setBitmap(placeholder);
        if (threeFile.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            keyPhoto = BitmapFactory.decodeFile(threePath, options);
            three.setImageBitmap(keyPhoto);
        } else
            three.setBitmap(placeholder);
        if (fourFile.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            keyPhoto = BitmapFactory.decodeFile(fourPath, options);
            four.setImageBitmap(keyPhoto);
        } else
            four.setBitmap(placeholder);
        if (fiveFile.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            keyPhoto = BitmapFactory.decodeFile(fivePath, options);
            five.setImageBitmap(keyPhoto);
        } else
            five.setBitmap(placeholder);
        if (sixFile.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            keyPhoto = BitmapFactory.decodeFile(sixPath, options);
            six.setImageBitmap(keyPhoto);
        } else
            six.setBitmap(placeholder);
        if (sevenFile.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            keyPhoto = BitmapFactory.decodeFile(sevenPath, options);
            seven.setImageBitmap(keyPhoto);
        } else
            seven.setBitmap(placeholder);
        if (eightFile.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            keyPhoto = BitmapFactory.decodeFile(eightPath, options);
            eight.setImageBitmap(keyPhoto);
        } else
            eight.setBitmap(placeholder);
        if (nineFile.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            keyPhoto = BitmapFactory.decodeFile(ninePath, options);
            nine.setImageBitmap(keyPhoto);
        } else
            nine.setBitmap(placeholder);
    }

    /**
     * Records the tapped slot's file name in ThemeModel.imagename before opening the gallery. The
     * picker result carries no slot, so this static value is the only record of which slot the new
     * image belongs to.
     */
    View.OnClickListener btnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            // Any id not listed here does nothing; each case differs only in the name it stores.
            switch (arg0.getId()) {
                case R.id.img_zero:
                    ThemeModel.imagename = "th_zero";
                    startActivityForResult(new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    break;
                case R.id.img_one:
                    ThemeModel.imagename = "th_one";
                    startActivityForResult(new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    break;
                case R.id.img_two:
                    ThemeModel.imagename = "th_two";
                    startActivityForResult(new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    break;
                case R.id.img_three_new:
                    ThemeModel.imagename = "th_three";
                    startActivityForResult(new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    break;
                case R.id.img_four:
                    ThemeModel.imagename = "th_four";
                    startActivityForResult(new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    break;
                case R.id.img_five:
                    ThemeModel.imagename = "th_five";
                    startActivityForResult(new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    break;
                case R.id.img_six:
                    ThemeModel.imagename = "th_six";
                    startActivityForResult(new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    break;
                case R.id.img_seven:
                    ThemeModel.imagename = "th_seven";
                    startActivityForResult(new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    break;
                case R.id.img_eight:
                    ThemeModel.imagename = "th_eight";
                    startActivityForResult(new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    break;
                case R.id.img_nine:
                    ThemeModel.imagename = "th_nine";
                    startActivityForResult(new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    break;
            }
        }
    };

    /**
     * Handles the two gallery requests: code 1 for a slot image and code 1000 for the background.
     * Both require RESULT_OK and non-null data, so a cancelled pick does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            selectedImage = data.getData();
            // Asks the content resolver for the file path behind the picked URI; the query may
            // return null, and that case is skipped.
            filePathColumn = new String[]{MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(selectedImage, filePathColumn,
                    null, null, null);
            // The URI is stored before the cursor is checked, so CropImageActivity still gets it
            // when no file path can be found.
            ThemeModel.selectedImageUri = selectedImage;
            if (cursor != null) {
                // Yields -1 when the cursor has no rows or lacks the DATA column, so getString is
                // only called on a valid row and column.
                int columnIndex = cursor.moveToFirst() ? cursor.getColumnIndex(filePathColumn[0]) : -1;
                if (columnIndex != -1) {
                    selectedpath = cursor.getString(columnIndex);
                }
                cursor.close();
            }
            // Opens the crop screen with the extras isFromMain set to true and camera set to
            // gallery; the target slot is the value left in ThemeModel.imagename.
            Intent mainIntent = new Intent(this, CropImageActivity.class);
            mainIntent.putExtra("isFromMain", true);
            mainIntent.putExtra("camera", "gallery");
            startActivity(mainIntent);
        }

        // Background pick: the path read here is not passed on; only the URI and the two
        // ThemeModel flags below go to the crop screen.
        if (requestCode == 1000 && resultCode == RESULT_OK
                && data != null) {
            selectedImage = data.getData();
            filePathColumn = new String[]{MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            if (cursor != null) {
                int columnIndex = cursor.moveToFirst() ? cursor.getColumnIndex(filePathColumn[0]) : -1;
                String wallPicturePath = columnIndex != -1 ? cursor.getString(columnIndex) : null;
                cursor.close();
            }
            ThemeModel.selectedImageUri = selectedImage;
            // Sets cropimg and locknewface to true; the crop screen is started with no extras, so
            // these static flags are all that tells it this request apart from a slot pick.
            ThemeModel.cropimg = true;
            ThemeModel.locknewface = true;
            startActivity(new Intent(New_Face_Theme_Activity.this, CropImageActivity.class));
        }
    }

    /**
     * Replaces the preview background with the given bitmap through the static root layout. It
     * needs onCreate to have run at least once, because until then rll_main_rnd is null.
     */
    public static void setImageLinear(Bitmap bitmap) {
        rll_main_rnd.setBackgroundDrawable(new BitmapDrawable(bitmap));
    }

    /**
     * Reloads every slot whose file exists, so a slot file that appears while this screen is
     * paused shows up when it returns. Slots without a file keep whatever they already show. On
     * first launch this runs right after onCreate, so existing slot files are decoded a second
     * time here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // One ARGB_8888 options object serves all ten decodes. The local path strings rebuild the
        // same paths as the fields of the same names, which they hide inside this method.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        String zeroPath = Environment.getExternalStorageDirectory()
                + "/Android/data/"
                + getApplicationContext().getPackageName()
                + "/th_zero.png";

        if (new File(zeroPath).exists()) {
            keyPhoto = BitmapFactory.decodeFile(zeroPath, options);
            zero.setImageBitmap(keyPhoto);
        }
        String onePath = Environment.getExternalStorageDirectory()
                + "/Android/data/"
                + getApplicationContext().getPackageName()
                + "/th_one.png";
        if (new File(onePath).exists()) {
            keyPhoto = BitmapFactory.decodeFile(onePath, options);
            one.setImageBitmap(keyPhoto);
        }
        String twoPath = Environment.getExternalStorageDirectory()
                + "/Android/data/"
                + getApplicationContext().getPackageName()
                + "/th_two.png";
        if (new File(twoPath).exists()) {
            keyPhoto = BitmapFactory.decodeFile(twoPath, options);
            two.setImageBitmap(keyPhoto);
        }
        String threePath = Environment.getExternalStorageDirectory()
                + "/Android/data/"
                + getApplicationContext().getPackageName()
                + "/th_three.png";
        if (new File(threePath).exists()) {
            keyPhoto = BitmapFactory.decodeFile(threePath, options);
            three.setImageBitmap(keyPhoto);
        }
        String fourPath = Environment.getExternalStorageDirectory()
                + "/Android/data/"
                + getApplicationContext().getPackageName()
                + "/th_four.png";
        if (new File(fourPath).exists()) {
            keyPhoto = BitmapFactory.decodeFile(fourPath, options);
            four.setImageBitmap(keyPhoto);
        }
        String fivePath = Environment.getExternalStorageDirectory()
                + "/Android/data/"
                + getApplicationContext().getPackageName()
                + "/th_five.png";
        if (new File(fivePath).exists()) {
            keyPhoto = BitmapFactory.decodeFile(fivePath, options);
            five.setImageBitmap(keyPhoto);
        }
        String sixPath = Environment.getExternalStorageDirectory()
                + "/Android/data/"
                + getApplicationContext().getPackageName()
                + "/th_six.png";
        if (new File(sixPath).exists()) {
            keyPhoto = BitmapFactory.decodeFile(sixPath, options);
            six.setImageBitmap(keyPhoto);
        }
        String sevenPath = Environment.getExternalStorageDirectory()
                + "/Android/data/"
                + getApplicationContext().getPackageName()
                + "/th_seven.png";
        if (new File(sevenPath).exists()) {
            keyPhoto = BitmapFactory.decodeFile(sevenPath, options);
            seven.setImageBitmap(keyPhoto);
        }
        String eightPath = Environment.getExternalStorageDirectory()
                + "/Android/data/"
                + getApplicationContext().getPackageName()
                + "/th_eight.png";
        if (new File(eightPath).exists()) {
            keyPhoto = BitmapFactory.decodeFile(eightPath, options);
            eight.setImageBitmap(keyPhoto);
        }
        String ninePath = Environment.getExternalStorageDirectory()
                + "/Android/data/"
                + getApplicationContext().getPackageName()
                + "/th_nine.png";
        if (new File(ninePath).exists()) {
            keyPhoto = BitmapFactory.decodeFile(ninePath, options);
            nine.setImageBitmap(keyPhoto);
        }
    }

    /**
     * Back leaves through ThemeActivity, started with FLAG_ACTIVITY_NO_HISTORY, the same way apply
     * does, but saves no theme name.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(New_Face_Theme_Activity.this, ThemeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
        finish();
    }
}
