/*
 * Previews a lock-screen theme built from one background image. The image is a JPEG saved in the
 * app's external folder. The image is cut into a 3 x 6 grid of tiles that become the backgrounds
 * of numbered text views, and a blurred full copy fills the root layout. The reset button copies
 * an asset image into that file and redraws. The gallery button sends the picked image's uri to
 * CropImageActivity through static ThemeModel fields. Apply stores a theme name and returns to
 * ThemeActivity. The views, the file path and the source bitmap are static so the static
 * setImageLinear can redraw, which means onCreate must bind them first.
 */
package garbedor.applock.security.app.locker.themesphotoset;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class Theme8 extends AppCompatActivity
{
    /**
     * Static so that setImageLinear, which has no instance, can reach them; each refers to the
     * view bound by the latest onCreate.
     */
    static TextView iv4;
    static TextView iv5;
    ImageView Apply;
    static TextView iv7;
    static TextView iv8;
    static TextView iv9;
    static TextView iv10;
    static TextView iv11;
    static TextView iv15;
    static TextView iv16;
    static TextView iv2;
    static TextView iv17;
    static TextView iv3;
    static TextView iv18;
    static Bitmap DefaultBitmap;
    static LinearLayout rl;
    /**
     * Full path of the saved background JPEG. It is set in onCreate before any reset click,
     * because setImageLinear decodes from it.
     */
    static String name;
    ImageView gallery;
    TextView mTextDate;
    TextView mTextTime, mTextTime_AM_PM;
    LinearLayout ll_date;
    ImageView reset;
    static TextView iv1 , iv12;
    TextView title;

    /**
     * The canvas scale of 0.125 fits the whole source into the small overlay, and the filter flag
     * smooths the shrink. For example, 1080x1920 gives a 135x240 overlay, and getResizedBitmap
     * scales that by 8.0 back to 1080x1920. Each side must be at least 8 pixels, otherwise
     * createBitmap gets a zero size and throws.
     */
    private static Bitmap blurImage(Bitmap bitmap)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Draw a 1/8 size copy, blur it, then scale it back up
        Bitmap overlay = Bitmap.createBitmap((int)(width / 8F), (int)(height / 8F), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        canvas.scale(0.125F, 0.125F);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
        return getResizedBitmap(BlurView.doBlur(overlay, 1, true), width, height, true);
    }

    // Cuts DefaultBitmap into a 3 x 6 grid of tiles stored in Util.chunkedImages2
    private static void splitImage()
    {
        ArrayList<Bitmap> chunkedImages = new ArrayList<>();
        Bitmap bitmap = (new BitmapDrawable(DefaultBitmap)).getBitmap();
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        // sqrt(9) and sqrt(36) give 3 rows and 6 columns, 18 tiles in all, added row by row so a
        // tile's index is row * 6 + col.
        int rows = (int)Math.sqrt(9D);
        int cols = (int)Math.sqrt(36D);
        // Integer division: 1080x1920 gives 180x640 tiles, while a width of 1085 still gives 180,
        // so the rightmost 5 pixel columns fall in no tile.
        int chunkHeight = bitmap.getHeight() / rows;
        int chunkWidth = bitmap.getWidth() / cols;
        int yCoord = 0;
        for(int row = 0; row < rows; row++)
        {
            int xCoord = 0;
            for(int col = 0; col < cols; col++)
            {
                chunkedImages.add(Bitmap.createBitmap(scaledBitmap, xCoord, yCoord, chunkWidth, chunkHeight));
                // Once the loops end, Util.chunkedImages2 refers to this call's list, which is
                // where callers read the tiles back.
                Util.chunkedImages2 = chunkedImages;
                xCoord += chunkWidth;
            }

            yCoord += chunkHeight;
        }

    }

    /**
     * Scales each axis by its own factor, for example 135 to 1080 is 8.0. The result is a new
     * filtered bitmap whose size is rounded from width times factor.
     */
    public static Bitmap getResizedBitmap(Bitmap image, int newWidth, int newHeight, boolean isNecessaryToKeepOrig)
    {
        int width = image.getWidth();
        int height = image.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float)newWidth / width, (float)newHeight / height);
        return Bitmap.createBitmap(image, 0, 0, width, height, matrix, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 200: the picked image is loaded into Util.image and its uri kept before
        // cropping, and this screen closes. On IOException the trace is printed and the screen
        // stays open.
        if(requestCode == 200 && resultCode == RESULT_OK && data != null)
        {
            Uri uri = data.getData();
            try
            {
                Util.image = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                ThemeModel.selectedImageUri = uri;
                startActivity(new Intent(getApplicationContext(), CropImageActivity.class));
                finish();
            }
            catch(IOException e)
            {
                e.printStackTrace();
            }
        }
        // Request 1000 comes from the gallery button. The uri and the two ThemeModel flags are set
        // before CropImageActivity starts, and this screen is not finished.
        if(requestCode == 1000 && resultCode == RESULT_OK && data != null)
        {
            Uri uri = data.getData();
            String filePathColumn[] = {
                MediaStore.Images.Media.DATA
            };
            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
            // A null cursor is skipped; a non-null one is always closed.
            if(cursor != null)
            {
                if(cursor.moveToFirst() && cursor.getColumnIndex(filePathColumn[0]) != -1)
                {
                    cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                }
                cursor.close();
            }
            ThemeModel.selectedImageUri = uri;
            ThemeModel.cropimg = true;
            ThemeModel.lockTheme8 = true;
            startActivity(new Intent(this, CropImageActivity.class));
        }
    }

    @Override
    public void onBackPressed()
    {
        // ThemeActivity is opened with NO_HISTORY before this screen finishes, so back leads there
        // rather than to the previous task entry.
        startActivity(new Intent(this, ThemeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme8);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Apply = findViewById(R.id.apply);
        reset = findViewById(R.id.reset);
        gallery = findViewById(R.id.gallery);


        ll_date = findViewById(R.id.ll_date);
        mTextTime = findViewById(R.id.rnd_theme_txt_time);
        mTextTime_AM_PM = findViewById(R.id.rnd_theme_txt_AM_PM);
        mTextDate = findViewById(R.id.rnd_theme_txt_date);
        title = findViewById(R.id.rnd_theme_textview_titlelock);
        // Date and time are formatted once here and are not refreshed while the screen stays open.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault());
        String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
        mTextDate.setText(currentDateandTime);
        Calendar mCalendar = Calendar.getInstance();
        // hh is the 12-hour field, so 14:05 shows as 02:05, and the separate "aa" pattern supplies
        // the PM marker. Both patterns use the default locale.
        SimpleDateFormat mTimeFormatandTimeminute = new SimpleDateFormat("hh:mm");
        String mCurrentTime_Minute = mTimeFormatandTimeminute.format(mCalendar.getTime());
        SimpleDateFormat mTimeFormat_AM_PM = new SimpleDateFormat("aa");
        String mCurrentTime_AM_PM = mTimeFormat_AM_PM.format(mCalendar.getTime());
        mTextTime.setText(mCurrentTime_Minute);
        mTextTime_AM_PM.setText(mCurrentTime_AM_PM);


        // These static views must be bound before setImageLinear can run, including the reset
        // click that onCreate itself may trigger below.
        rl = findViewById(R.id.rel1);
        iv1 = findViewById(R.id.textView1);
        iv2 = findViewById(R.id.textView2);
        iv3 = findViewById(R.id.textView3);
        iv4 = findViewById(R.id.textView4);
        iv5 = findViewById(R.id.textView5);
        iv7 = findViewById(R.id.textView7);
        iv8 = findViewById(R.id.textView8);
        iv9 = findViewById(R.id.textView9);
        iv10 = findViewById(R.id.textView10);
        iv11 = findViewById(R.id.textView11);
        iv12 = findViewById(R.id.textView12);
        iv15 = findViewById(R.id.textView15);
        iv16 = findViewById(R.id.textView16);
        iv17 = findViewById(R.id.textView17);
        iv18 = findViewById(R.id.textView18);

        Apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Passes the string "theme16" under Constant.THEME_NAME, then returns to
                // ThemeActivity without history.
                SharedPrefrencesData.SetThemName(Constant.THEME_NAME,"theme16");
                startActivity(new Intent(Theme8.this, ThemeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
                finish();
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;
                try
                {
                    // The same file that onCreate decodes. mkdirs creates the Background folder if
                    // it is absent.
                    File file = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/" + "lock7_bg.jpg");
                    file.getParentFile().mkdirs();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int imageHeight = displayMetrics.heightPixels;
                    int imageWidth = displayMetrics.widthPixels;
                    BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                    decodeOptions.inJustDecodeBounds = false;
                    // Takes entry 7 of the "set" asset listing. With fewer than 8 entries this
                    // throws ArrayIndexOutOfBoundsException, which the IOException handler does
                    // not catch.
                    InputStream in = getAssets().open("set/" + getAssets().list("set")[7]);
                    // This first decode fills decodeOptions with the image's size, which
                    // calculateInSampleSize uses against the screen width and the screen height
                    // minus 100.
                    BitmapFactory.decodeStream(in, new Rect(0, 0, 0, 0), decodeOptions);
                    in.close();
                    decodeOptions.inSampleSize = BitmapHelper.calculateInSampleSize(decodeOptions, imageWidth, imageHeight - 100);
                    decodeOptions.inJustDecodeBounds = false;
                    in = getAssets().open("set/" + getAssets().list("set")[7]);
                    Bitmap bitmap = BitmapFactory.decodeStream(in, new Rect(0, 0, 0, 0), decodeOptions);
                    in.close();
                    FileOutputStream out = new FileOutputStream(file);
                    // Writes JPEG at quality 70; later onCreate calls decode this file instead of
                    // the asset.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
                    out.close();
                    // Tiles come from the file just written, and the blur comes from this
                    // in-memory bitmap.
                    setImageLinear(bitmap);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        });
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 1000);
            }
        });
        // Set before the reset click below, since setImageLinear reads it.
        name = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/" + "lock7_bg.jpg";
        DefaultBitmap = BitmapFactory.decodeFile(name);
        if (DefaultBitmap == null) reset.performClick(); // nothing saved yet: write the default from assets set/
        if (DefaultBitmap == null) return; // the default could not be written (error printed): no tiles to cut
        // DefaultBitmap here is either the file decoded above or the one setImageLinear reassigned
        // during the reset click, which is why the check above can pass after a reset.
        splitImage();
        ArrayList<Bitmap> chunkedImages = Util.chunkedImages2;
        // View iv n gets tile index n - 1. Only indexes 0–4, 6–11 and 14–17 are placed.
        iv1.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(0)));
        iv2.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(1)));
        iv3.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(2)));
        iv4.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(3)));
        iv5.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(4)));
        // 50/255 is about 0.196, so this tile shows at roughly a fifth of full opacity.
        iv5.setAlpha(50F / 255F);
        iv7.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(6)));
        iv8.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(7)));
        iv9.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(8)));
        iv10.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(9)));
        iv11.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(10)));
        iv12.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(11)));
        iv15.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(14)));
        iv16.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(15)));
        iv17.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(16)));
        iv18.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(17)));
        // The whole image, blurred, sits behind the tiled views.
        rl.setBackgroundDrawable(new BitmapDrawable(blurImage(DefaultBitmap)));
    }

    /**
     * Redraws the preview. It needs onCreate to have set name and bound the static views. Tiles
     * are cut from the file at name, while the blur uses the bitmap passed in.
     */
    public static void setImageLinear(Bitmap bitmap){
        DefaultBitmap = BitmapFactory.decodeFile(name);

        splitImage();
        ArrayList<Bitmap> chunkedImages = Util.chunkedImages2;
        iv1.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(0)));
        iv2.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(1)));
        iv3.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(2)));
        iv4.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(3)));
        iv5.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(4)));
        iv5.setAlpha(50F / 255F);
        iv7.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(6)));
        iv8.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(7)));
        iv9.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(8)));
        iv10.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(9)));
        iv11.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(10)));
        iv12.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(11)));
        iv15.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(14)));
        iv16.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(15)));
        iv17.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(16)));
        iv18.setBackgroundDrawable(new BitmapDrawable(chunkedImages.get(17)));
        rl.setBackgroundDrawable(new BitmapDrawable(blurImage(bitmap)));
    }
}
