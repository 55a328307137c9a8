/*
 * Shows a picked image cut to the screen's aspect ratio and, when the Done text is tapped, saves
 * it and closes. onCreate takes the source from a bitmap left in Util.image, or else decodes it
 * from ThemeModel.selectedImageUri. It centre-crops the source with cropToRatio and keeps the
 * result in croppedBitmap, which writeFile later compresses. The isFromMain extra chooses how it
 * is saved: as a PNG named by ThemeModel.imagename, or as a JPEG background. For a background, the
 * first set ThemeModel theme flag picks the file name and the editor to refresh, and clearFlags
 * then resets those flags.
 */
package garbedor.applock.security.app.locker.themesphotoset;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import garbedor.applock.security.app.locker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CropImageActivity extends AppCompatActivity {

    ImageView ivCropImage;
    TextView tvCropDone;
    /**
     * Set in onCreate before the Done listener is attached, and read by writeFile, so both save
     * paths can rely on it being present.
     */
    Bitmap croppedBitmap;
    /**
     * Chooses the save path on Done: true writes a digit PNG; false, which is also the default
     * when the extra is absent, writes a lock-screen background.
     */
    boolean isFromMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);

        ivCropImage = findViewById(R.id.ivCropImage);
        tvCropDone = findViewById(R.id.tvCropDone);
        isFromMain = getIntent().getBooleanExtra("isFromMain", false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // A URI source is decoded with a sample size worked out from the screen size, while a
        // handed-over bitmap is used as is.
        Bitmap source = loadSource(screenWidth, screenHeight);
        // Null means no image was handed over, the URI could not be opened or read, or the data
        // did not decode; the activity closes rather than show an empty crop.
        if (source == null) {
            Toast.makeText(this, "Unable to load image", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        croppedBitmap = cropToRatio(source, screenWidth, screenHeight);
        ivCropImage.setImageBitmap(croppedBitmap);

        tvCropDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity finishes after either save, even when nothing was written.
                if (isFromMain) {
                    saveDigitImage();
                } else {
                    saveBackground();
                }
                finish();
            }
        });
    }

    private Bitmap loadSource(int reqWidth, int reqHeight) {
        // A bitmap left in Util.image is used once and the field is cleared, so a later open of
        // this screen falls back to the URI instead of reusing it.
        if (Util.image != null) {
            Bitmap bitmap = Util.image;
            Util.image = null;
            return bitmap;
        }
        Uri uri = ThemeModel.selectedImageUri;
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image bounds into options, so no pixels are allocated;
            // the sample size is then computed from those bounds.
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            if (in != null) {
                in.close();
            }
            options.inSampleSize = BitmapHelper.calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            // A second stream is opened because the bounds pass consumed the first one.
            InputStream in2 = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in2, null, options);
            if (in2 != null) {
                in2.close();
            }
            return bitmap;
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    // centre crop to the aspect ratio of the screen
    private static Bitmap cropToRatio(Bitmap src, int screenWidth, int screenHeight) {
        int width = src.getWidth();
        int height = src.getHeight();
        // Without a valid screen size there is no ratio to match, so the source is returned
        // uncropped.
        if (screenWidth <= 0 || screenHeight <= 0) {
            return src;
        }
        int cropWidth = width;
        // Full width is tried first, and the product is done in long so large sizes cannot
        // overflow int before the division. Example: a 1000x1000 source on a 1080x1920 screen
        // gives 1000*1920/1080 = 1777, which is taller than the source.
        int cropHeight = (int) ((long) width * screenHeight / screenWidth);
        // The full height is used instead. In that example cropWidth = 1000*1080/1920 = 562, so x
        // = (1000-562)/2 = 219 and y = 0.
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) ((long) height * screenWidth / screenHeight);
        }
        // Clamped to 1 because createBitmap rejects a zero width or height, which a very thin
        // source could produce.
        if (cropWidth < 1) cropWidth = 1;
        if (cropHeight < 1) cropHeight = 1;
        int x = (width - cropWidth) / 2;
        int y = (height - cropHeight) / 2;
        return Bitmap.createBitmap(src, x, y, cropWidth, cropHeight);
    }

    /**
     * Root folder for saved files, under the package's folder in external storage; both save
     * methods build their paths on it.
     */
    private String basePath() {
        return Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName();
    }

    /**
     * Creates any missing parent folders, then compresses croppedBitmap into the file. Returns
     * true when opening and flushing the stream threw no IOException, and closes the stream in
     * every case.
     */
    private boolean writeFile(File file, Bitmap.CompressFormat format, int quality) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            croppedBitmap.compress(format, quality, out);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void saveDigitImage() {
        // With no name set nothing is written, yet the caller still finishes the activity.
        if (ThemeModel.imagename == null) {
            return;
        }
        File file = new File(basePath() + "/" + ThemeModel.imagename + ".png");
        // PNG is lossless, so the quality argument of 100 has no effect on it.
        writeFile(file, Bitmap.CompressFormat.PNG, 100);
    }

    private void saveBackground() {
        String name;
        // The flags are tested in a fixed order and the first true one picks the file name. The
        // second chain below repeats the same order, so the saved file and the refreshed editor
        // always match.
        if (ThemeModel.lockRound) {
            name = "lock_bg.jpg";
        } else if (ThemeModel.lockwithoutRound) {
            name = "lock1_bg.jpg";
        } else if (ThemeModel.locknewface) {
            name = "lock2_bg.jpg";
        } else if (ThemeModel.lockheart) {
            name = "lock3_bg.jpg";
        } else if (ThemeModel.locRoundRound) {
            name = "lock4_bg.jpg";
        } else if (ThemeModel.lockTheme6) {
            name = "lock5_bg.jpg";
        } else if (ThemeModel.lockTheme7) {
            name = "lock6_bg.jpg";
        } else if (ThemeModel.lockTheme8) {
            name = "lock7_bg.jpg";
        } else {
            // With no theme flag set nothing is saved and only cropimg is reset; every other flag
            // is already false here.
            ThemeModel.cropimg = false;
            return;
        }

        File file = new File(basePath() + "/Background/" + name);
        // Backgrounds are saved as JPEG at quality 70. On failure the editor is not updated, but
        // the flags are still cleared so the next crop starts fresh.
        if (!writeFile(file, Bitmap.CompressFormat.JPEG, 70)) {
            Toast.makeText(this, "Unable to save image", Toast.LENGTH_SHORT).show();
            clearFlags();
            return;
        }

        Bitmap bmp = croppedBitmap;
        try {
            if (ThemeModel.lockRound) {
                LockActivity_Round.setImageLinear(bmp);
            } else if (ThemeModel.lockwithoutRound) {
                LockActivity_WithoutRound.setImageLinear12(bmp);
            } else if (ThemeModel.locknewface) {
                New_Face_Theme_Activity.setImageLinear(bmp);
            } else if (ThemeModel.lockheart) {
                Heart_Activity.setImageLinear12(bmp);
            } else if (ThemeModel.locRoundRound) {
                Round_Round_Activity.setImageLinear(bmp);
            } else if (ThemeModel.lockTheme6) {
                Them6.setImageLinear(bmp);
            } else if (ThemeModel.lockTheme7) {
                Theme7.setImageLinear(bmp);
            } else if (ThemeModel.lockTheme8) {
                Theme8.setImageLinear(bmp);
            }
        } catch (Exception e) {
            // editor no longer alive: the file is saved, it reloads on next open
            e.printStackTrace();
        }
        // This runs whether or not the editor call threw, so each successful save uses up the
        // theme selection.
        clearFlags();
    }

    /**
     * Resets cropimg and every theme flag that saveBackground tests.
     */
    private static void clearFlags() {
        ThemeModel.cropimg = false;
        ThemeModel.lockRound = false;
        ThemeModel.lockwithoutRound = false;
        ThemeModel.locknewface = false;
        ThemeModel.lockheart = false;
        ThemeModel.locRoundRound = false;
        ThemeModel.lockTheme6 = false;
        ThemeModel.lockTheme7 = false;
        ThemeModel.lockTheme8 = false;
    }
}
