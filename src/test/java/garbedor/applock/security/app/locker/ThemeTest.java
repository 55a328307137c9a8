/*
 * Checks the theme grid and the photo-theme editors under Robolectric by the stored theme name,
 * the activity each tap starts and the image files the editors and the crop screen write. The
 * stored theme is read back from shared preferences after each step. Photo handling runs through
 * static fields on ThemeModel and Util, which the tests set before building CropImageActivity, so
 * those values carry over between screens. apply and photo are package-visible so other tests can
 * reuse them.
 */
package garbedor.applock.security.app.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import garbedor.applock.security.app.locker.activity.ThemeActivity;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.firsttry.ThemeSetPatternActivity;
import garbedor.applock.security.app.locker.themesphotoset.CropImageActivity;
import garbedor.applock.security.app.locker.themesphotoset.Heart_Activity;
import garbedor.applock.security.app.locker.themesphotoset.LockActivity_Round;
import garbedor.applock.security.app.locker.themesphotoset.LockActivity_WithoutRound;
import garbedor.applock.security.app.locker.themesphotoset.New_Face_Theme_Activity;
import garbedor.applock.security.app.locker.themesphotoset.Round_Round_Activity;
import garbedor.applock.security.app.locker.themesphotoset.Theme7;
import garbedor.applock.security.app.locker.themesphotoset.Theme8;
import garbedor.applock.security.app.locker.themesphotoset.ThemeModel;
import garbedor.applock.security.app.locker.themesphotoset.Util;
import garbedor.applock.security.app.locker.view.PatternLockView;

/* The theme grid and the photo-theme editors with their crop screen. */
@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    /**
     * Moves the paused main looper's clock forward by millis and runs the tasks due in that span.
     */
    private static void idle(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The theme name currently stored in shared preferences.
     */
    private static String theme() {
        return SharedPrefrencesData.getThemeName(Constant.THEME_NAME);
    }

    /* Taps grid tile i (theme i+1) */
    private static void tap(ThemeActivity activity, int tile) {
        // Idles first so the grid is laid out and a view holder exists at the tile's position.
        idle(50);
        RecyclerView grid = activity.findViewById(R.id.rvTheme);
        grid.findViewHolderForAdapterPosition(tile).itemView.findViewById(R.id.rlMainTheme).performClick();
    }

    /* Taps a tile, then Apply in the preview it opens */
    static void apply(ThemeActivity activity, int tile) {
        tap(activity, tile);
        // The tap must have opened the single-theme preview, where Apply is then pressed.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llDisplaySingleTheme).getVisibility());
        activity.findViewById(R.id.tvThemeAppliedOrApply).performClick();
        idle(50);
    }

    @Test
    public void aPinThemeIsAppliedAndAPatternThemeAsksForAPatternFirst() {
        // A PIN user with a PIN set; a fresh grid starts with theme7 stored.
        SharedPrefrencesData.SetPasswordType(Constant.LOCK_TYPE, "PIN Lock");
        SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, "1 2 3 4");
        ThemeActivity grid = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        assertEquals("theme7", theme());

        // Tile 3 (theme4) needs a pattern lock, so a PIN user gets a toast and the theme stays
        // theme7; tile 1 (theme2) applies directly.
        apply(grid, 3);
        assertEquals("Please Change First Password Type : PIN To Pattern In Setting", ShadowToast.getTextOfLatestToast());
        assertEquals("theme7", theme());
        apply(grid, 1);
        assertEquals("theme2", theme());
        // Tile 8 opens its photo editor, LockActivity_Round, instead of applying a theme.
        tap(grid, 8);
        assertEquals(LockActivity_Round.class.getName(), Shadows.shadowOf(grid).getNextStartedActivity().getComponent().getClassName());

        // A pattern user with no pattern stored is asked by a dialog; Yes opens the pattern set-up
        // carrying theme4, and the stored theme stays theme2 until a pattern is made.
        SharedPrefrencesData.SetPasswordType(Constant.LOCK_TYPE, "Pattern Lock");
        apply(grid, 3);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You have not created a pattern lock yet. Do you want to create a pattern lock?",
                Shadows.shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click's pending work before the started intent is read.
        idle(0);
        Intent setPattern = Shadows.shadowOf(grid).getNextStartedActivity();
        assertEquals(ThemeSetPatternActivity.class.getName(), setPattern.getComponent().getClassName());
        assertEquals("theme4", setPattern.getStringExtra("ThemeName"));
        assertEquals("theme2", theme());

        ThemeSetPatternActivity pattern = Robolectric.buildActivity(ThemeSetPatternActivity.class, setPattern).setup().get();
        idle(0);
        PatternLockView view = pattern.findViewById(R.id.PatternLock);
        // Drawing 1-2-3-6 twice stores the pattern and keeps it out of the log; the intent back to
        // the grid applies theme4 once a grid is built from it.
        UnlockTest.draw(view, 1, 2, 3, 6);
        UnlockTest.draw(view, 1, 2, 3, 6);
        assertEquals("1,2,3,6", SharedPrefrencesData.getPasswordPattern(Constant.SETPASSWORD_PATTERN));
        UnlockTest.assertNotLogged("1,2,3,6");
        Intent back = Shadows.shadowOf(pattern).getNextStartedActivity();
        Robolectric.buildActivity(ThemeActivity.class, back).setup();
        assertEquals("theme4", theme());
    }

    /* A 200 x 300 photo, as the gallery hands it to an editor */
    static Uri photo() throws Exception {
        // Writes photo.png into the app's external files folder, replacing any earlier copy, and
        // returns a file Uri to it.
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(photo);
    }

    @Test
    public void aCroppedPhotoBecomesTheEditorsBackgroundAndApplyStoresItsTheme() throws Exception {
        SharedPrefrencesData.SetPasswordType(Constant.LOCK_TYPE, "PIN Lock");
        ShadowBitmapFactory.setAllowInvalidImageData(false); // a missing file decodes to null, as on a device
        Context context = RuntimeEnvironment.getApplication();
        // The path where this test expects the Theme7 background; it must not exist before the
        // editor opens.
        File background = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/Background/lock6_bg.jpg");
        assertFalse(background.exists());

        // a fresh editor shows the default from assets set/ (64x64)
        Theme7 editor = Robolectric.buildActivity(Theme7.class).setup().get();
        // The width tells which image is in the file: 64 for the default, 200 once the photo has
        // been cropped in.
        assertEquals(64, BitmapFactory.decodeFile(background.getPath()).getWidth());

        // a photo that cannot be read is refused, nothing is written
        Util.image = null;
        // The crop screen takes its input and target from ThemeModel statics: the Uri plus the
        // cropimg and lockTheme7 flags. Util.image is cleared first.
        ThemeModel.selectedImageUri = Uri.fromFile(new File(context.getExternalFilesDir(null), "missing.png"));
        ThemeModel.cropimg = true;
        ThemeModel.lockTheme7 = true;
        // An unreadable Uri finishes the crop screen with a toast and leaves the 64-pixel default
        // in place.
        CropImageActivity refused = Robolectric.buildActivity(CropImageActivity.class).setup().get();
        assertTrue(refused.isFinishing());
        assertEquals("Unable to load image", ShadowToast.getTextOfLatestToast());
        assertEquals(64, BitmapFactory.decodeFile(background.getPath()).getWidth());

        ThemeModel.selectedImageUri = photo();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class).setup().get();
        // With a readable photo, Done writes the 200-pixel-wide image over the background and
        // clears both flags.
        crop.findViewById(R.id.tvCropDone).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(200, BitmapFactory.decodeFile(background.getPath()).getWidth());
        assertFalse(ThemeModel.cropimg);
        assertFalse(ThemeModel.lockTheme7);

        // Apply on the editor already open stores theme15, returns to the grid and finishes the
        // editor.
        editor.findViewById(R.id.apply).performClick();
        assertEquals("theme15", theme());
        assertEquals(ThemeActivity.class.getName(), Shadows.shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }

    /* A photo picked from a file manager (a file Uri: no media-store row) goes to the crop screen in every editor */
    @Test
    public void aPhotoPickedAsAFileGoesToTheCropScreenInEveryEditor() throws Exception {
        SharedPrefrencesData.SetPasswordType(Constant.LOCK_TYPE, "PIN Lock");
        Uri photo = photo();
        // Each pair is an editor class and the view that opens its image picker; Heart_Activity
        // appears twice for its two pickers.
        Object[][] taps = {{Heart_Activity.class, R.id.img_zero}, {New_Face_Theme_Activity.class, R.id.img_zero},
                {Round_Round_Activity.class, R.id.img_zeror}, {Heart_Activity.class, R.id.gallery}, {Theme7.class, R.id.gallery},
                {Theme8.class, R.id.gallery}, {LockActivity_Round.class, R.id.gallery}, {LockActivity_WithoutRound.class, R.id.gallery}};
        for (Object[] tap : taps) {
            @SuppressWarnings("unchecked") Activity editor = Robolectric.buildActivity((Class<? extends Activity>) tap[0]).setup().get();
            editor.findViewById((Integer) tap[1]).performClick();
            ShadowActivity shadow = Shadows.shadowOf(editor);
            // Answers the picker with RESULT_OK and the photo's Uri as data; the editor must then
            // start CropImageActivity, and a failure message names the pair.
            shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));
            Intent crop = shadow.getNextStartedActivity();
            assertEquals(tap[0] + " " + tap[1], CropImageActivity.class.getName(), crop.getComponent().getClassName());
            // For Heart_Activity's crop started with isFromMain set, the crop is finished too, and
            // he_zero.png must then exist in the app's folder on external storage.
            if (tap[0] == Heart_Activity.class && crop.getBooleanExtra("isFromMain", false)) {
                Robolectric.buildActivity(CropImageActivity.class, crop).setup().get().findViewById(R.id.tvCropDone).performClick();
                assertTrue(new File(Environment.getExternalStorageDirectory() + "/Android/data/" + editor.getPackageName() + "/he_zero.png").exists());
            }
        }
    }

    /* The photo keypads of themes 11-16 on every PIN set-up and confirm screen: each screen opens and lays out */
    @Test
    @SuppressWarnings("unchecked")
    public void everyPinScreenOpensInEveryPhotoTheme() throws Exception {
        // Screen names are relative to the app package and loaded by name.
        String[] screens = {"firsttry.FirstSetPasswordActivity", "firsttry.FirstSetPasswordConfirmActivity",
                "activity.SetPasswordConfirmActivity", "firsttry.forgotSetPasswordActivity",
                "firsttry.passchangeSetPasswordActivity", "firsttry.passchangeSetPasswordConfirmActivity"};
        // Themes 11 to 16 inclusive across six screens make 36 builds; each screen must open
        // without finishing, and the idle between builds lets layout and posted work run.
        for (int theme = 11; theme <= 16; theme++) {
            SharedPrefrencesData.SetThemName(Constant.THEME_NAME, "theme" + theme);
            for (String screen : screens) {
                Class<? extends android.app.Activity> type = (Class<? extends android.app.Activity>)
                        Class.forName("garbedor.applock.security.app.locker." + screen);
                assertFalse(screen, Robolectric.buildActivity(type).setup().get().isFinishing());
                idle(100);
            }
        }
    }
}
