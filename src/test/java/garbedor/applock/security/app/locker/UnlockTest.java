/*
 * Robolectric tests that open the PIN and pattern lock screens for a locked package and check two
 * outcomes. A wrong secret leaves the package locked, and the right one finishes the screen with
 * RESULT_OK and removes the lock. Before each test the package is installed and locked, and the
 * PIN, pattern and security answer are written to the preferences. Input goes through the views:
 * type taps keypad cells, draw sends touches across the pattern grid, and idle advances the main
 * looper so posted and delayed work runs before the assertions. The PIN checks run both on the
 * plain keypad and on a photo theme's tiles, through a callback that types on whichever screen it
 * is given.
 */
package garbedor.applock.security.app.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import garbedor.applock.security.app.locker.activity.UnlockPasswordActivity;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.db.CommLockInfoManager;
import garbedor.applock.security.app.locker.services.CamerSelfiService;
import garbedor.applock.security.app.locker.themesphotoset.CropImageActivity;
import garbedor.applock.security.app.locker.themesphotoset.Them6;
import garbedor.applock.security.app.locker.themesphotoset.ThemeModel;
import garbedor.applock.security.app.locker.tryss.UnlockPatternActivity;
import garbedor.applock.security.app.locker.view.PatternLockView;

/* The PIN and pattern unlock screens over a locked app, as the watcher starts them. */
@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
    private static final String NOTES = "com.example.notes";
    /**
     * Lock table the tests read back after each attempt to see whether the package is still
     * locked.
     */
    private CommLockInfoManager manager;

    @Before
    public void lockNotes() throws Exception {
        // The package is installed first, the lock table is then built from what launchable
        // returns for it, and only then is it marked locked.
        LockEngineTest.install(NOTES, "Notes");
        manager = new CommLockInfoManager(RuntimeEnvironment.getApplication());
        manager.instanceCommLockInfoTable(LockEngineTest.launchable(NOTES));
        manager.lockCommApplication(NOTES);
        // The PIN is stored as space-separated digits, the form type splits on; the tests expect
        // the comma-separated pattern to match draw(pattern, 1, 2, 3, 6).
        SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, "1 2 3 4");
        SharedPrefrencesData.SetPasswordPattern(Constant.SETPASSWORD_PATTERN, "1,2,3,6");
        SharedPrefrencesData.SetStringName(Constant.SEQURITY_QUESTION, Constant.SequrityQuestionList().get(0));
        SharedPrefrencesData.SetStringName(Constant.SEQURITY_ANSWER, "Blue");
        // Granted up front for the wrong-PIN checks, which expect the selfie service to start.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * setup() runs create, start and resume and makes the window visible, so the returned screen
     * has its views inflated and can be clicked at once.
     */
    private <T extends Activity> T start(Class<T> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("lock_package_name", NOTES);
        intent.putExtra("lock_from", "lock_from_finish");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Runs every main-looper task due within the given time, moving the shadow clock forward;
     * idle(0) runs only what is due now.
     */
    static void idle(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /* Taps the keypad cells of a PIN ("1 2 3 4"); 0 is cell 10 */
    static void type(Activity activity, int keypad, String pin) {
        // A short wait so the keypad binds its view holders; findViewHolderForAdapterPosition
        // returns null for a position that is not bound yet.
        idle(50);
        RecyclerView recyclerView = activity.findViewById(keypad);
        for (String digit : pin.split(" ")) {
            // Digit d taps cell d-1, so "1" is cell 0 and "9" cell 8, while "0" goes to cell 10,
            // skipping cell 9.
            int position = digit.equals("0") ? 10 : Integer.parseInt(digit) - 1;
            View cell = recyclerView.findViewHolderForAdapterPosition(position).itemView;
            assertEquals(digit, ((TextView) cell.findViewById(R.id.tvNumber)).getText().toString()); // the key shows what it types
            cell.findViewById(R.id.rlButtonView).performClick();
        }
        // Lets work posted after the last tap, with up to 300 ms delay, run before the caller
        // asserts.
        idle(300);
    }

    @Test
    public void theRightPinUnlocksAndAWrongOneIsRefusedWithASelfie() {
        refusesAWrongPinAndUnlocksWithTheRightOne((activity, pin) -> type(activity, R.id.rvSetPassword, pin));
    }

    /* Types "5 5 5 5", then "1 2 3 4", each on a new lock screen, with the keypad given */
    private void refusesAWrongPinAndUnlocksWithTheRightOne(BiConsumer<UnlockPasswordActivity, String> keypad) {
        // Each attempt opens its own screen, so the refused attempt's state cannot carry over into
        // the accepted one.
        UnlockPasswordActivity wrong = start(UnlockPasswordActivity.class);
        keypad.accept(wrong, "5 5 5 5");
        assertFalse(wrong.isFinishing());
        // After a refused PIN the screen is expected to reset its digit count and clear the shown
        // entry.
        assertEquals(0, wrong.NumberOfFill);
        assertEquals("", wrong.tvFillPin.getText().toString());
        assertEquals(wrong.getString(R.string.passcode_not_match), ShadowToast.getTextOfLatestToast());
        // getNextStartedService takes the earliest service this screen started, so the selfie
        // service must come first.
        assertEquals(CamerSelfiService.class.getName(),
                Shadows.shadowOf(wrong).getNextStartedService().getComponent().getClassName());
        assertTrue(manager.isLockedPackageName(NOTES));

        UnlockPasswordActivity right = start(UnlockPasswordActivity.class);
        keypad.accept(right, "1 2 3 4");
        assertTrue(right.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(right).getResultCode());
        assertFalse(manager.isLockedPackageName(NOTES));
    }

    /* The picture that a view shows as its background */
    private static Bitmap drawing(UnlockPasswordActivity activity, int view) {
        // The cast expects a bitmap background; a colour or other drawable would throw
        // ClassCastException.
        return ((BitmapDrawable) activity.findViewById(view).getBackground()).getBitmap();
    }

    /* Theme 14 applied in its editor (Them6) with a photo picked: the lock screen draws that photo,
       blurred, behind the keypad, and the PIN is typed on the tiles cut from it */
    @Test
    public void theAppliedPhotoThemeDrawsTheLockScreenAndItsKeysTakeThePin() throws Exception {
        // The static ThemeModel fields are set before the crop screen is built, because setup()
        // runs its whole start-up at once; the crop is confirmed, then the theme is applied in the
        // editor that is already open.
        Them6 editor = Robolectric.buildActivity(Them6.class).setup().get();
        ThemeModel.selectedImageUri = ThemeTest.photo();
        ThemeModel.cropimg = true;
        ThemeModel.lockTheme6 = true;
        Robolectric.buildActivity(CropImageActivity.class).setup().get().findViewById(R.id.tvCropDone).performClick();
        editor.findViewById(R.id.apply).performClick();

        UnlockPasswordActivity activity = start(UnlockPasswordActivity.class);
        String saved = "/Android/data/" + activity.getPackageName() + "/Background/lock5_bg.jpg";
        Bitmap photo = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + saved);
        // Robolectric bitmaps decoded from a file carry its path in their description, so this
        // shows the background was read from the saved photo.
        assertTrue(Shadows.shadowOf(drawing(activity, R.id.ivPinBg)).getDescription().contains(saved));
        assertEquals(View.GONE, activity.findViewById(R.id.rvSetPassword).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.squarelin).getVisibility());
        Bitmap tile = drawing(activity, R.id.imageView5);
        assertTrue(Shadows.shadowOf(tile).getDescription().contains(saved));
        // Each tile is one cell of a 3 by 4 grid over the photo: a 301 × 401 photo gives 100 × 100
        // tiles, with integer division on both sides.
        assertEquals(photo.getWidth() / 3, tile.getWidth());
        assertEquals(photo.getHeight() / 4, tile.getHeight());

        // Digit d taps keys[d-1], so only digits 1 to 5 can be typed this way, enough for "5 5 5
        // 5" and "1 2 3 4".
        int[] keys = {R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5};
        refusesAWrongPinAndUnlocksWithTheRightOne((screen, pin) -> {
            for (String digit : pin.split(" ")) {
                screen.findViewById(keys[Integer.parseInt(digit) - 1]).performClick();
            }
            idle(300);
        });
    }

    @Test
    public void forgotPinChangesThePinOnlyWhenBothEntriesMatch() {
        UnlockPasswordActivity activity = start(UnlockPasswordActivity.class);
        // Submitting an empty answer is refused with a toast before the stored answer "Blue" is
        // entered.
        activity.findViewById(R.id.tvResetUnlock).performClick();
        activity.findViewById(R.id.tvSubmit).performClick();
        assertEquals(activity.getString(R.string.please_enter_sequrity), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edtAnswer)).setText("Blue");
        activity.findViewById(R.id.tvSubmit).performClick();

        // The two entries differ in their last digit, so the stored PIN must stay "1 2 3 4".
        type(activity, R.id.rvSetPasswordForgot, "9 8 7 6");
        type(activity, R.id.rvSetPasswordForgotConfirm, "9 8 7 5");
        assertEquals(activity.getString(R.string.passcode_not_match), ShadowToast.getTextOfLatestToast());
        assertEquals("1 2 3 4", SharedPrefrencesData.getPassword(Constant.SETPASSWORD));

        // Only the confirmation is typed again; the test expects the first entry to be kept after
        // the mismatch.
        type(activity, R.id.rvSetPasswordForgotConfirm, "9 8 7 6");
        assertEquals("9 8 7 6", SharedPrefrencesData.getPassword(Constant.SETPASSWORD));
        assertEquals(activity.getString(R.string.forgot_pin_suc), ShadowToast.getTextOfLatestToast());
        // A changed PIN returns to the unlock view without finishing the screen.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llUnlockPassword).getVisibility());
        assertFalse(activity.isFinishing());
    }

    /* Draws through the nodes (1..9, row by row) of a laid-out pattern view */
    static void draw(PatternLockView view, int... nodes) {
        // Node n lies in column (n-1) % 3 and row (n-1) / 3 and is touched at its cell's centre:
        // on a 300 × 300 view node 6 is column 2, row 1, at (250, 150); an unlaid view puts every
        // touch at (0, 0).
        float cellWidth = view.getWidth() / 3f;
        float cellHeight = view.getHeight() / 3f;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < nodes.length; i++) {
            float x = ((nodes[i] - 1) % 3 + 0.5f) * cellWidth;
            float y = ((nodes[i] - 1) / 3 + 0.5f) * cellHeight;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == nodes.length - 1) {
                // ACTION_UP at the last node ends the gesture; a one-node pattern gets DOWN and UP
                // at one point.
                view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    /* No log line, nor run of one-node lines, spells out the secret ("1 2 3 4", "1,2,3,6") */
    static void assertNotLogged(String secret) {
        // ShadowLog holds every log call of the test; joining with commas makes separate messages
        // "1", "2", "3", "6" read as the pattern, and the whole log becomes the failure message.
        String logs = ShadowLog.getLogs().stream().map(log -> log.msg).collect(Collectors.joining(","));
        assertFalse(logs, logs.contains(secret));
    }

    @Test
    public void theRightPatternUnlocksAndAWrongOneIsRefused() {
        UnlockPatternActivity activity = start(UnlockPatternActivity.class);
        // Runs the posted layout so the pattern view has a size before touches are placed on it.
        idle(0);
        PatternLockView pattern = activity.findViewById(R.id.PatternLockUnlock);
        assertTrue(pattern.getWidth() > 0);

        // A three-node prefix of the stored pattern is refused, and the same view then takes the
        // full one.
        draw(pattern, 1, 2, 3);
        assertFalse(activity.isFinishing());
        assertTrue(manager.isLockedPackageName(NOTES));

        draw(pattern, 1, 2, 3, 6);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertFalse(manager.isLockedPackageName(NOTES));
    }
}
