/*
 * Previews a lock-screen theme over a background picture and lets the user apply it, reset the
 * picture or pick a new one. The background is read from lock_bg.jpg in the app's external data
 * folder, and reset writes to that same file. The date and time labels are filled once, when the
 * screen is created. A picked picture is not passed on the Intent: its Uri and flags go through
 * static ThemeModel fields, and then CropImageActivity is started. The static rll_main_rnd field
 * lets setImageLinear swap the background from outside, which works only after onCreate has
 * assigned it.
 */
package garbedor.applock.security.app.locker.themesphotoset;

import android.app.Activity;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LockActivity_Round extends AppCompatActivity {

    public static LinearLayout rll_main_rnd;
    ImageView Apply, reset, gallery;
    TextView mTextTime, mTextTime_AM_PM, mTextDate, title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock__round);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View v = findViewById(R.id.rll_main_rnd);
        // BitmapFactory.decodeFile returns null if the file is missing or can't be decoded, so a
        // first run shows no picture until reset or a gallery pick creates the file.
        Bitmap bg = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock_bg.jpg");
        BitmapDrawable ob = new BitmapDrawable(bg);
        v.setBackground(ob);


        Apply = findViewById(R.id.apply);
        reset = findViewById(R.id.reset);
        // Same view as v, kept in a static field so setImageLinear can reach it.
        rll_main_rnd = findViewById(R.id.rll_main_rnd);
        gallery = findViewById(R.id.gallery);

        mTextTime = findViewById(R.id.rnd_theme_txt_time);
        mTextTime_AM_PM = findViewById(R.id.rnd_theme_txt_AM_PM);
        mTextDate = findViewById(R.id.rnd_theme_txt_date);
        title = findViewById(R.id.rnd_theme_textview_titlelock);

        // The labels are not updated while the screen is open, so the time shown is the time it
        // was opened.
        DateFormat dateFormat = new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault());
        Date date = Calendar.getInstance().getTime();
        mTextDate.setText(dateFormat.format(date));

        Calendar c = Calendar.getInstance();
        // "hh" is the 12-hour clock (01 to 12), so the AM/PM marker from "aa" goes in its own
        // label.
        SimpleDateFormat df = new SimpleDateFormat("hh:mm");
        String formattedDate = df.format(c.getTime());
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("aa");
        String AMorPM = dateFormat2.format(c.getTime());
        mTextTime.setText(formattedDate);
        mTextTime_AM_PM.setText(AMorPM);

        Apply.setOnClickListener(v1 -> {
            SharedPrefrencesData.SetThemName(Constant.THEME_NAME,"theme9");
            // FLAG_ACTIVITY_NO_HISTORY keeps ThemeActivity off the back stack once the user leaves
            // it. finish() closes this preview so back does not return to it.
            startActivity(new Intent(LockActivity_Round.this, ThemeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
            finish();

        });

        reset.setOnClickListener(v1 -> {


            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;

            File newbgg = null;

            try {
                newbgg = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock_bg.jpg");
                // Creates the Background folder if it is missing; otherwise opening the output
                // stream would throw an IOException.
                newbgg.getParentFile().mkdirs();

                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);

                // The target height passed below is 100 pixels less than the screen height, e.g.
                // 1820 on a 1920-pixel screen.
                int hight = metrics.heightPixels ;
                int width = metrics.widthPixels;

                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                decodeOptions.inJustDecodeBounds = false;

                // Takes the first entry that AssetManager.list returns for the "set" asset folder.
                // An empty folder throws ArrayIndexOutOfBoundsException, which the IOException
                // handler does not catch.
                InputStream in = getAssets().open("set/" + getAssets().list("set")[0]);
                Bitmap bitmap = BitmapFactory.decodeStream(in, new Rect(0, 0, 0, 0), decodeOptions);
                in.close();
                // decodeOptions already holds outWidth and outHeight from the first decode. The
                // sample size computed from them shrinks the second decode; a value of 4, for
                // example, gives a quarter of the width and height.
                decodeOptions.inSampleSize = BitmapHelper.calculateInSampleSize(decodeOptions, width, hight - 100);
                decodeOptions.inJustDecodeBounds = false;
                in = getAssets().open("set/" + getAssets().list("set")[0]);
                Bitmap defaultBackground = BitmapFactory.decodeStream(in, new Rect(0, 0, 0, 0), decodeOptions);
                in.close();


                FileOutputStream out = new FileOutputStream(newbgg);
                // Saved as JPEG at quality 70 to the path onCreate reads, so the reset picture
                // shows again the next time the screen opens.
                defaultBackground.compress(Bitmap.CompressFormat.JPEG, 70, out);
                out.close();
                View v2 = findViewById(R.id.rll_main_rnd);
                BitmapDrawable ob2 = new BitmapDrawable(defaultBackground);
                v2.setBackground(ob2);

            } catch (IOException e) {
                // On failure the view keeps its current background.
                e.printStackTrace();
            }
        });

        gallery.setOnClickListener(view -> {
            Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Request code 1000 is the only one onActivityResult acts on.
            startActivityForResult(pickPhoto, 1000);
        });
    }

    public static void setImageLinear(Bitmap bitmap)
    {
        // Throws NullPointerException if this activity has not run onCreate, because the static
        // field is still null.
        rll_main_rnd.setBackgroundDrawable(new BitmapDrawable(bitmap));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {

                    Uri selectedImageUri = data.getData();

                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // The cursor is only moved and closed, and no column is read; the Uri itself
                    // is what gets handed on.
                    Cursor cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                    if (cursor != null) {
                        cursor.moveToFirst();
                        cursor.close();
                    }

                    ThemeModel.selectedImageUri = selectedImageUri;
                    ThemeModel.cropimg = true;
                    // lockRound tells the shared ThemeModel state that this round preview made the
                    // request; the other preview sets lockwithoutRound instead.
                    ThemeModel.lockRound = true;
                    startActivity(new Intent(this, CropImageActivity.class));
                }

            }
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity. ThemeActivity is then started in its
        // place, with no history, as in the apply path.
        super.onBackPressed();
        startActivity(new Intent(LockActivity_Round.this, ThemeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
        finish();
    }


}
