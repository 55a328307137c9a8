/*
 * Previews a lock-screen theme. A background photo is cut into a 6-row by 3-column grid of tiles
 * shown on eighteen TextViews, with a blurred copy of the photo behind them and the current date
 * and time on top. The photo lives at a fixed path under external storage. onCreate decodes it,
 * and when it is missing the reset button first writes a downscaled asset image there. The helper
 * methods are static and work through static fields, so onCreate must have bound the views and set
 * name before setImageLinear is called. Apply stores the theme name and returns to ThemeActivity,
 * while the gallery button starts a pick whose result sends the chosen URI on to
 * CropImageActivity.
 */
package garbedor.applock.security.app.locker.themesphotoset;

import android.content.Intent;
import android.database.Cursor;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class Theme7 extends AppCompatActivity {

    ImageView Apply, reset, gallery;
    /**
     * Decoded from the file at name; splitImage and blurImage both read it, and it stays null when
     * that file is missing or cannot be decoded.
     */
    static Bitmap DefaultBitmap;
    /**
     * Static so the static setImageLinear can reach it; rel1 and rl are both bound to R.id.rl, so
     * they refer to the same layout.
     */
    static LinearLayout rel1;
    LinearLayout ll_date;
    static LinearLayout rl;
    /**
     * The eighteen grid cells, filled row by row: iv1 to iv3 take the top row of tiles, iv16 to
     * iv18 the bottom row.
     */
    static  TextView iv1,iv2,iv3,iv4,iv5,iv6,iv7,iv8,iv9,iv10,iv11,iv12,iv13,iv14,iv15,iv16,iv17,iv18;
    TextView title, mTextTime, mTextTime_AM_PM, mTextDate;
    /**
     * Path of the saved background, set in onCreate and decoded again by setImageLinear.
     */
    static String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme7);

        // Hides the status bar so the preview fills the screen as a lock screen would.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Apply = findViewById(R.id.apply);
        reset = findViewById(R.id.reset);
        gallery = findViewById(R.id.gallery);
        rel1 = findViewById(R.id.rl);
        ll_date = findViewById(R.id.ll_date);
        mTextTime = findViewById(R.id.rnd_theme_txt_time);
        mTextTime_AM_PM = findViewById(R.id.rnd_theme_txt_AM_PM);
        mTextDate = findViewById(R.id.rnd_theme_txt_date);
        title = findViewById(R.id.rnd_theme_textview_titlelock);

        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault());
        Calendar calobj = Calendar.getInstance();
        String mDateString = dateFormat.format(calobj.getTime());
        mTextDate.setText(mDateString);

        Calendar c = Calendar.getInstance();
        // hh gives a 12-hour clock and aa the AM/PM marker, so 14:05 shows as 02:05 with PM beside
        // it; both come from one Calendar read and are not refreshed while the screen stays open.
        SimpleDateFormat df = new SimpleDateFormat("hh:mm");
        String formattedDate = df.format(c.getTime());


        SimpleDateFormat df1 = new SimpleDateFormat("aa");
        String formattedDate1 = df1.format(c.getTime());
        mTextTime.setText(formattedDate);
        mTextTime_AM_PM.setText(formattedDate1);

        rl=findViewById(R.id.rl);

        iv1=findViewById(R.id.textView1);
        iv2=findViewById(R.id.textView2);
        iv3=findViewById(R.id.textView3);
        iv4=findViewById(R.id.textView4);
        iv5=findViewById(R.id.textView5);
        iv6=findViewById(R.id.textView6);
        iv7=findViewById(R.id.textView7);
        iv8=findViewById(R.id.textView8);
        iv9=findViewById(R.id.textView9);
        iv10=findViewById(R.id.textView10);
        iv11=findViewById(R.id.textView11);
        iv12=findViewById(R.id.textView12);
        iv13=findViewById(R.id.textView13);
        iv14=findViewById(R.id.textView14);
        iv15=findViewById(R.id.textView15);
        iv16=findViewById(R.id.textView16);
        iv17=findViewById(R.id.textView17);
        iv18=findViewById(R.id.textView18);

        name = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock6_bg.jpg";
        // decodeFile returns null when nothing has been written to this path yet, which the checks
        // further down rely on.
        DefaultBitmap = BitmapFactory.decodeFile(name);

        Apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the theme key under Constant.THEME_NAME and goes back to ThemeActivity;
                // NO_HISTORY keeps that activity out of the back stack once the user leaves it.
                SharedPrefrencesData.SetThemName(Constant.THEME_NAME, "theme15");
                startActivity(new Intent(Theme7.this, ThemeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
                finish();
            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;

                try {
                    // Same path as name; the Background folder is created first so the
                    // FileOutputStream below can open the file.
                    File file = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + Theme7.this.getPackageName() + "/Background/lock6_bg.jpg");
                    file.getParentFile().mkdirs();
                    DisplayMetrics displayMetrics=new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int imageHeight=displayMetrics.heightPixels;
                    int imageWidth=displayMetrics.widthPixels;
                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                    options2.inJustDecodeBounds = false;
                    // Takes the seventh entry of the asset folder listing; with fewer than seven
                    // files this throws ArrayIndexOutOfBoundsException, which the IOException
                    // handler does not catch.
                    InputStream in = getAssets().open("set/" + getAssets().list("set")[6]);
                    // This pass is used only for the outWidth and outHeight it records in
                    // options2; the returned bitmap is dropped and the stream is reopened for the
                    // real decode.
                    BitmapFactory.decodeStream(in, new Rect(0, 0, 0, 0), options2);
                    in.close();
                    // The result becomes inSampleSize, so BitmapFactory keeps only every n-th
                    // pixel; the target is the screen with 100 pixels taken off the height, for
                    // example 1080 by 1820 on a 1080 by 1920 screen.
                    options2 .inSampleSize = BitmapHelper.calculateInSampleSize(options2 , imageWidth,imageHeight-100);
                    options2 .inJustDecodeBounds = false;
                    in = getAssets().open("set/" + getAssets().list("set")[6]);
                    Bitmap bitmap = BitmapFactory.decodeStream(in, new Rect(0, 0, 0, 0), options2 );
                    in.close();
                    FileOutputStream out = new FileOutputStream(file);
                    // Overwrites the saved background as a JPEG at quality 70; setImageLinear then
                    // decodes this file again for the tiles instead of reusing bitmap.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
                    out.close();
                    setImageLinear(bitmap);
                } catch (IOException e) {
                    // On an I/O error nothing is tiled and DefaultBitmap stays null for the check
                    // in onCreate.
                    e.printStackTrace();
                }
            }
        });

        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Request code 1000 is the one handled by the second branch of onActivityResult.
                startActivityForResult(intent, 1000);
            }
        });
        if (DefaultBitmap == null) reset.performClick(); // nothing saved yet: write the default from assets set/
        if (DefaultBitmap == null) return; // the default could not be written (error printed): no tiles to cut

        // If the reset click above succeeded, setImageLinear has already tiled once, and these
        // steps tile again from the same file.
        splitImage();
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
        iv13.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(chunkedImages.get(12))));
        iv14.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(chunkedImages.get(13))));
        iv15.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(chunkedImages.get(14))));
        iv16.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(chunkedImages.get(15))));
        iv17.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(chunkedImages.get(16))));
        iv18.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(chunkedImages.get(17))));

        // The root layout gets a blurred full-size copy of the background behind the tiles.
        rl.setBackgroundDrawable(new BitmapDrawable(blurImage(DefaultBitmap)));
    }

    /**
     * Cuts DefaultBitmap, which must be non-null, into 18 tiles in row-major order and publishes
     * the list as Util.chunkedImages2. Tile sizes use integer division, so leftover pixels at the
     * right and bottom are dropped: a 1000 by 1925 image gives 333 by 320 tiles, losing 1 column
     * and 5 rows of pixels.
     */
    private static void splitImage() {
        ArrayList<Bitmap> chunkedImages = new ArrayList<Bitmap>();// Bitmap's arraylist
        Bitmap bitmap = new BitmapDrawable(DefaultBitmap).getBitmap();
        // Scaling to the bitmap's own width and height gives a same-sized copy, which the tiles
        // are cut from.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        int rows = 6;//No. of rows
        int cols = 3;// No. of columns
        int chunkHeight = bitmap.getHeight()/rows;//chunkHeight
        int chunkWidth = bitmap.getWidth()/cols;//chunkWidth

        int yCoord = 0;
        //All coordinates for the cropped small images are saved where
        //this small image is present in the main large image
        for(int x=0; x<rows; x++){
            int xCoord = 0;
            for(int y=0; y<cols; y++){
                // The tile index is row times 3 plus column, so index 4 is the middle of the
                // second row; Util.chunkedImages2 points at this same list after every add.
                chunkedImages.add(Bitmap.createBitmap(scaledBitmap, xCoord, yCoord, chunkWidth, chunkHeight));
                Util.chunkedImages2 =chunkedImages;
                xCoord += chunkWidth;
            }
            yCoord += chunkHeight;
        }
    }

    /**
     * Returns a same-sized ARGB_8888 copy of the tile with its left eighth transparent. A gray
     * rectangle is drawn as a mask from x = width/8 to the right edge, then SRC_IN paints the tile
     * only where that mask is; for a 360-pixel-wide tile, columns 0 to 44 stay clear.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        Bitmap output = null;
        byte radius;
        // Both branches build the same output and set radius to 0, so the mask rectangle has
        // square corners.
        if(bitmap.getWidth() > bitmap.getHeight()) {
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            radius = 0;
        } else {
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            radius = 0;
        }

        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        int pixel = radius;
        Rect rect = new Rect(bitmap.getWidth() / 8, pixel, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // Clearing to fully transparent first keeps everything outside the mask see-through after
        // SRC_IN.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, pixel, pixel, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Source and destination share one rect, so pixels keep their positions with no scaling.
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Blurs by shrinking the input to one eighth on each side with bitmap filtering, running
     * BlurView.doBlur on the small copy, and stretching the result back to the input size. A 1080
     * by 1920 input becomes a 135 by 240 overlay. An input under 8 pixels on either side gives a
     * zero dimension, which Bitmap.createBitmap rejects with an exception.
     */
    private static Bitmap blurImage(Bitmap input) {
        int width = input.getWidth();//Original width of bitmap
        int height = input.getHeight();//Original height of bitmap
        Bitmap overlay = Bitmap.createBitmap(width / 8, height / 8, Bitmap.Config.ARGB_8888);//Create bitmap of one eight size
        Canvas canvas = new Canvas(overlay);//Create canvas instance
        // The 0.125 scale maps the full input onto the eighth-size overlay, so drawing at 0,0
        // covers it exactly.
        canvas.scale(.125f, .125f);//Scale it
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(input, 0, 0, paint);
        Bitmap done = BlurView.doBlur(overlay, 1, true);//Use BlurView class to do blur effect
        // Scaling to the original size rather than to eight times the overlay restores the pixels
        // lost to rounding: a width of 1085 gives a 135-wide overlay, which is stretched by
        // 1085/135.
        return getResizedBitmap(done, width, height, true);//Return finished bitmap
    }

    /**
     * Scales the whole image by separate x and y factors through a Matrix with filtering; going
     * from 135 by 240 to 1080 by 1920, both factors are 8.0.
     */
    public static Bitmap getResizedBitmap(Bitmap image, int newWidth, int newHeight, boolean isNecessaryToKeepOrig) {
        int width = image.getWidth();
        int height = image.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);

        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(image, 0, 0, width, height, matrix, true);
        return resizedBitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 200 loads the full picked image into Util.image, records its URI in
        // ThemeModel, and closes this screen after opening CropImageActivity; a load error leaves
        // the screen open.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri imageUri = data.getData();
                try {
                    Util.image = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    ThemeModel.selectedImageUri = imageUri;
                    startActivity(new Intent(getApplicationContext(), CropImageActivity.class));
                    finish();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // This branch handles the gallery button's result. Only the URI and the ThemeModel flags
        // are passed on, and unlike the branch above, this activity stays open behind
        // CropImageActivity.
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {

            Uri _uri = data.getData();

            //User had pick an image.
            String[] filePathColumn = {android.provider.MediaStore.Images.ImageColumns.DATA};
            Cursor cursor = getContentResolver().query(_uri, filePathColumn, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst() && cursor.getColumnIndex(filePathColumn[0]) != -1) {
                    cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                }
                cursor.close();
            }
            ThemeModel.selectedImageUri = _uri;
            ThemeModel.cropimg = true;
            ThemeModel.lockTheme7 = true;
            startActivity(new Intent(this, CropImageActivity.class));
        }
    }

    /**
     * Decodes the saved file into DefaultBitmap again, re-tiles the eighteen cells and resets the
     * background layout. It needs onCreate to have run, since name and every view it touches are
     * set there, and the file must decode because splitImage has no null check.
     */
    public static void setImageLinear(Bitmap blurredBitmap)  {

        DefaultBitmap = BitmapFactory.decodeFile(name);

        splitImage();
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
        iv13.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(chunkedImages.get(12))));
        iv14.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(chunkedImages.get(13))));
        iv15.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(chunkedImages.get(14))));
        iv16.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(chunkedImages.get(15))));
        iv17.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(chunkedImages.get(16))));
        iv18.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(chunkedImages.get(17))));

        rl.setBackgroundDrawable(new BitmapDrawable(blurImage(DefaultBitmap)));
        // rel1 and rl are the same view, so this blurred copy of the passed bitmap replaces the
        // background set on the line above.
        rel1.setBackgroundDrawable(new BitmapDrawable(blurImage(blurredBitmap)));

    }

    @Override
    public void onBackPressed() {
        // Back goes to ThemeActivity rather than to the previous screen; finish() and
        // super.onBackPressed() both close this activity.
        startActivity(new Intent(this, ThemeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
        finish();
        super.onBackPressed();
    }

}
