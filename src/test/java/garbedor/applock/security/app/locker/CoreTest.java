/*
 * Checks the core helpers that the screens build on: the keypad cell list, settings read back
 * through SharedPrefrencesData and SpUtil, the uniqueness of the Constant keys, the shared dialog
 * listener, the camera-service start, ImagesData equality, the blur and the bitmap sample size.
 * Each test stands alone and uses a plain Robolectric Activity where a Context or a window is
 * needed.
 */
package garbedor.applock.security.app.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import android.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.model.SetPasswordModel;
import garbedor.applock.security.app.locker.modelphotovideo.ImagesData;
import garbedor.applock.security.app.locker.services.CamerSelfiService;
import garbedor.applock.security.app.locker.themesphotoset.BitmapHelper;
import garbedor.applock.security.app.locker.themesphotoset.BlurView;
import garbedor.applock.security.app.locker.utils.SpUtil;

/* The rules of the core layer that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    /**
     * Builds a plain Activity through its whole setup, so it can serve as a Context and as the
     * owner of dialogs and started services.
     */
    private Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void keypadHasTwelveCellsInGridOrder() {
        // A theme name is stored first, and the loop then expects a background image on each of
        // the nine digit cells.
        SharedPrefrencesData.SetThemName(Constant.THEME_NAME, "theme9");
        ArrayList<SetPasswordModel> cells = Constant.GetSetPasswordArrayList(activity());
        assertEquals(12, cells.size());
        for (int i = 0; i < 9; i++) {
            assertEquals(String.valueOf(i + 1), cells.get(i).getNumberOrBack());
            assertNotNull(cells.get(i).getImageBg());
            assertFalse(cells.get(i).isVisibleGone());
        }
        // Index 9 is the hidden bottom-left slot of a three-by-four grid, so 0 sits at index 10
        // and BackSpace at index 11.
        assertTrue(cells.get(9).isVisibleGone());
        assertEquals("0", cells.get(10).getNumberOrBack());
        assertEquals("BackSpace", cells.get(11).getNumberOrBack());
    }

    @Test
    public void settingsReadBackThroughTheScreensGetters() {
        // With nothing stored, the flags read false and the strings read empty.
        assertFalse(SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE));
        assertEquals("", SharedPrefrencesData.getPassword(Constant.SETPASSWORD));
        assertEquals("", Constant.getThemeName());

        SharedPrefrencesData.SetBoolenValue(Constant.SETTING_VIBRATE, true);
        SharedPrefrencesData.SetBoolenValueSetting(Constant.SETTING_HIDE_PATTERN, true);
        SharedPrefrencesData.SetPassword(Constant.SETPASSWORD_CHANGE, "1 2 3 4");
        SpUtil.getInstance().putLong("lock_curr_milliseconds", 42L);

        assertTrue(SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE));
        assertTrue(SharedPrefrencesData.getBoolenValueSetting(Constant.SETTING_HIDE_PATTERN));
        assertFalse(SharedPrefrencesData.getBoolenValueSetting(Constant.SETTING_ENABLE_FINGER_PRINT));
        // Writing SETPASSWORD_CHANGE leaves SETPASSWORD empty, so the two keys are separate
        // entries.
        assertEquals("", SharedPrefrencesData.getPassword(Constant.SETPASSWORD));
        assertEquals("1 2 3 4", SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE));
        assertEquals(42L, SpUtil.getInstance().getLong("lock_curr_milliseconds", 0));
    }

    @Test
    public void everyKeyIsADistinctString() throws Exception {
        Set<Object> seen = new HashSet<>();
        for (Field field : Constant.class.getFields()) {
            if (Modifier.isFinal(field.getModifiers()) && field.getType() == String.class) {
                // HashSet.add returns false for a value already seen, and the field name is the
                // failure message, so a duplicate names the second field that holds it.
                assertTrue(field.getName(), seen.add(field.get(null)));
            }
        }
        assertNotEquals(Constant.SETPASSWORD, Constant.SETPASSWORD_CHANGE);
    }

    @Test
    public void dialogListenerIsLookedUpWhenTheButtonIsPressed() {
        final List<String> actions = new ArrayList<>();
        Constant.OpenAlertDialog(activity(), "Delete", "Are you sure?", false, "Yes", "No");
        // The listener is registered after the dialog is shown, so the positive button must look
        // it up at click time, not when the dialog is built.
        Constant.RegisterInterface(new Constant.DialogPositivNagativInterface() {
            @Override
            public void ClickPositivNagativ(DialogInterface dialog, String actionType) {
                actions.add(actionType);
            }
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs anything the click posted before the list is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Positive", actions.get(0));
    }

    @Test
    public void intruderSelfieStartsOnlyWithTheCameraGranted() {
        Activity activity = activity();
        Constant.StartCameraService(activity);
        // Without the CAMERA permission, no service is started.
        assertNull(Shadows.shadowOf(activity).getNextStartedService());

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Constant.StartCameraService(activity);
        Intent started = Shadows.shadowOf(activity).getNextStartedService();
        assertEquals(CamerSelfiService.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("Front_Request", false));
    }

    @Test
    public void imagesAreEqualByPath() {
        ImagesData a = new ImagesData();
        a.setPath("/sdcard/DCIM/a.jpg");
        a.setTitle("a");
        ImagesData probe = new ImagesData();
        probe.setPath("/sdcard/DCIM/a.jpg");
        List<ImagesData> images = new ArrayList<>();
        images.add(a);
        // The probe has a path but no title, so contains can only find it if equality goes by
        // path.
        assertTrue(images.contains(probe));
    }

    @Test
    public void blurKeepsTheSizeAndSpreadsABrightPixel() {
        Bitmap bitmap = Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        bitmap.setPixel(4, 4, Color.WHITE);
        Bitmap blurred = BlurView.doBlur(bitmap, 1, false);
        assertEquals(9, blurred.getWidth());
        assertEquals(9, blurred.getHeight());
        // With radius 1 the white centre is mixed with its black neighbours, so its red drops
        // below 255, while its right neighbour picks some up.
        assertTrue(Color.red(blurred.getPixel(4, 4)) < 255);
        assertTrue(Color.red(blurred.getPixel(5, 4)) > 0);
        // The source bitmap keeps its white pixel, so with false as the third argument doBlur
        // leaves its input as it was.
        assertEquals(Color.WHITE, bitmap.getPixel(4, 4));
    }

    @Test
    public void sampleSizeIsAPowerOfTwoThatKeepsTheRequestedSize() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 4000;
        options.outHeight = 3000;
        // 4 is the largest power of two that keeps both sides at or above the request: 4000/4 =
        // 1000 ≥ 720 and 3000/4 = 750 ≥ 700, while 8 would give 500 by 375. A request larger than
        // the image gives 1.
        assertEquals(4, BitmapHelper.calculateInSampleSize(options, 720, 700));
        assertEquals(1, BitmapHelper.calculateInSampleSize(options, 5000, 5000));
    }
}
