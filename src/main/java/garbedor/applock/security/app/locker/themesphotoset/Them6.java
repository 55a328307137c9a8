/*
 * Theme editor screen that shows the lock background split into a 4-by-3 grid of rounded tiles
 * over a blurred copy of the same picture. The picture is read from lock5_bg.jpg in external
 * storage, or written there from asset index 5 under set/ when absent or on Reset. Gallery passes
 * a picked image to CropImageActivity through ThemeModel static fields, and the static
 * setImageLinear reloads the file and redraws. Views, bitmap and path live in static fields so
 * those static methods can reach them; Apply stores theme14 as the theme name and returns to
 * ThemeActivity.
 */
package garbedor.applock.security.app.locker.themesphotoset;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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

public class Them6 extends AppCompatActivity {

    ImageView Apply, reset, gallery;
    static Bitmap DefaultBitmap;
    static LinearLayout rl;
    LinearLayout ll_date;
    /**
     * One view per grid cell: 4 rows times 3 columns.
     */
    static View[] tiles = new View[12];
    TextView title, mTextTime, mTextTime_AM_PM, mTextDate;
    /**
     * Full path of the background file; setImageLinear returns early while it is null.
     */
    static String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_them6);

        // Hides the status bar so the preview matches the full-screen lock.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Apply = findViewById(R.id.apply);
        reset = findViewById(R.id.reset);
        gallery = findViewById(R.id.gallery);
        rl = findViewById(R.id.rl);
        ll_date = findViewById(R.id.ll_date);
        mTextTime = findViewById(R.id.rnd_theme_txt_time);
        mTextTime_AM_PM = findViewById(R.id.rnd_theme_txt_AM_PM);
        mTextDate = findViewById(R.id.rnd_theme_txt_date);
        title = findViewById(R.id.rnd_theme_textview_titlelock);

        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault());
        Calendar c = Calendar.getInstance();
        mTextDate.setText(dateFormat.format(c.getTime()));
        // Twelve-hour clock; the AM/PM marker goes to its own view.
        mTextTime.setText(new SimpleDateFormat("hh:mm").format(c.getTime()));
        mTextTime_AM_PM.setText(new SimpleDateFormat("aa").format(c.getTime()));

        // A fresh array each time the screen is created, replacing views from an earlier instance.
        tiles = new View[12];
        tiles[0] = findViewById(R.id.imageView1);
        tiles[1] = findViewById(R.id.imageView2);
        tiles[2] = findViewById(R.id.imageView3);
        tiles[3] = findViewById(R.id.imageView4);
        tiles[4] = findViewById(R.id.imageView5);
        tiles[5] = findViewById(R.id.imageView6);
        tiles[6] = findViewById(R.id.ImageView7);
        tiles[7] = findViewById(R.id.ImageView8);
        tiles[8] = findViewById(R.id.ImageView9);
        tiles[9] = findViewById(R.id.ImageView10);
        tiles[10] = findViewById(R.id.ImageView11);
        tiles[11] = findViewById(R.id.ImageView12);

        // Background file under Android/data/<package>/Background on external storage.
        name = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock5_bg.jpg";
        DefaultBitmap = BitmapFactory.decodeFile(name);
        // Null means the file is missing or could not be decoded.
        if (DefaultBitmap == null) {
            // no background saved yet: write the default one
            DefaultBitmap = writeDefault();
        }

        Apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves theme14 under the THEME_NAME key.
                SharedPrefrencesData.SetThemName(Constant.THEME_NAME, "theme14");
                // NO_HISTORY keeps ThemeActivity out of the back stack once left.
                startActivity(new Intent(Them6.this, ThemeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
                finish();
            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overwrites the file with the default image; setImageLinear then reloads that
                // file.
                Bitmap bitmap = writeDefault();
                if (bitmap != null) {
                    setImageLinear(bitmap);
                }
            }
        });

        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Request code 1000 is the one onActivityResult checks.
                startActivityForResult(intent, 1000);
            }
        });

        // With neither a saved file nor a decodable default, the tiles and background stay unset.
        if (DefaultBitmap != null) {
            showTiles();
        }
    }

    // decodes assets set/ index 5 and saves it as lock5_bg.jpg
    private Bitmap writeDefault() {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // Screen size in pixels is the decode target.
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int imageHeight = displayMetrics.heightPixels;
            int imageWidth = displayMetrics.widthPixels;
            // Takes entry index 5 of the set folder listing; fewer than six entries throws
            // ArrayIndexOutOfBoundsException, caught below as a null result.
            String asset = "set/" + getAssets().list("set")[5];

            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only the dimensions; the stream is then reopened because this pass
            // has consumed it.
            options.inJustDecodeBounds = true;
            InputStream in = getAssets().open(asset);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            // Target height is screen height minus 100. A 2160x3840 asset on a 1080x1920 screen:
            // halving gives 1080x1920, which meets 1080 and 1820, so 2; a quarter (540x960) falls
            // short, so the sample size stays 2.
            options.inSampleSize = BitmapHelper.calculateInSampleSize(options, imageWidth, imageHeight - 100);
            options.inJustDecodeBounds = false;
            in = getAssets().open(asset);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            if (bitmap == null) {
                return null;
            }

            File file = new File(name);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            FileOutputStream out = new FileOutputStream(file);
            // Saved at JPEG quality 70; the returned bitmap is the decoded one, not the
            // recompressed file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            out.close();
            return bitmap;
        } catch (IOException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void showTiles() {
        splitImage();
        ArrayList<Bitmap> chunkedImages = Util.chunkedImages2;
        // Bounded by both lengths, so a short chunk list or a missing view does not throw.
        for (int i = 0; i < tiles.length && i < chunkedImages.size(); i++) {
            if (tiles[i] != null) {
                tiles[i].setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(chunkedImages.get(i))));
            }
        }
        rl.setBackgroundDrawable(new BitmapDrawable(blurImage(DefaultBitmap)));
    }

    private static void splitImage() {
        ArrayList<Bitmap> chunkedImages = new ArrayList<Bitmap>();
        Bitmap bitmap = DefaultBitmap;
        int rows = 4;
        int cols = 3;
        // Integer division drops leftover pixels at the right and bottom: 1080x1920 gives 360x480
        // chunks with none lost, 1081 wide loses one column.
        int chunkHeight = bitmap.getHeight() / rows;
        int chunkWidth = bitmap.getWidth() / cols;

        int yCoord = 0;
        for (int x = 0; x < rows; x++) {
            int xCoord = 0;
            for (int y = 0; y < cols; y++) {
                // Here x counts rows and y counts columns; chunks are added row by row, matching
                // tile order 0 to 11.
                chunkedImages.add(Bitmap.createBitmap(bitmap, xCoord, yCoord, chunkWidth, chunkHeight));
                xCoord += chunkWidth;
            }
            yCoord += chunkHeight;
        }
        Util.chunkedImages2 = chunkedImages;
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        // Inset by width/15 on the left and top only, with corner radius width/10: a 360-wide
        // chunk gets a 24-pixel inset and radius 36.
        Rect rect = new Rect(bitmap.getWidth() / 15, bitmap.getWidth() / 15, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        float roundPx = bitmap.getWidth() / 10;
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // SRC_IN keeps the chunk's pixels only where the rounded rectangle was drawn; the rest of
        // the output stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    private static Bitmap blurImage(Bitmap input) {
        int width = input.getWidth();
        int height = input.getHeight();
        // Works at one eighth of each side, at least 1 pixel, so a small blur radius covers a wide
        // area once scaled back.
        Bitmap overlay = Bitmap.createBitmap(Math.max(1, width / 8), Math.max(1, height / 8), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        // Scaling by 1/8 makes the full image land inside the small bitmap.
        canvas.scale(.125f, .125f);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(input, 0, 0, paint);
        // Radius 1 box blur on the freshly created, mutable overlay, which is blurred in place.
        Bitmap done = BlurView.doBlur(overlay, 1, true);
        // Scaling back to the original size with filtering spreads the blur further.
        return Bitmap.createScaledBitmap(done, width, height, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful pick with a returned URI continues to cropping.
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri _uri = data.getData();
            // The URI and flags go through static ThemeModel fields rather than intent extras.
            ThemeModel.selectedImageUri = _uri;
            ThemeModel.cropimg = true;
            ThemeModel.lockTheme6 = true;
            startActivity(new Intent(this, CropImageActivity.class));
        }
    }

    // called by CropImageActivity after it wrote lock5_bg.jpg, and by Reset
    public static void setImageLinear(Bitmap bitmap) {
        // Returns when no Them6 screen has set up its views and path yet.
        if (rl == null || name == null) {
            return;
        }
        // The saved file wins over the argument, so a freshly written background is read back from
        // disk.
        Bitmap fromFile = BitmapFactory.decodeFile(name);
        DefaultBitmap = fromFile != null ? fromFile : bitmap;
        if (DefaultBitmap == null) {
            return;
        }
        showTiles();
    }

    @Override
    public void onBackPressed() {
        // Returns to ThemeActivity explicitly before the default back handling runs.
        startActivity(new Intent(this, ThemeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
        finish();
        super.onBackPressed();
    }

}
