/*
 * Drives whole screens in Robolectric: Home's tiles, the app list's lock-all, search and refresh,
 * the offer shown for a newly installed app, the Settings switches, and the flows that change the
 * lock type, PIN, pattern and security question. Screens are chained by reading the intent the
 * current screen started and building that activity with follow, so each step runs as the system
 * would run it. The helpers await, installLaunchable and follow are static and package-visible.
 * setUp stores a PIN, a question and an answer that several tests expect to stay unchanged after
 * refused input.
 */
package garbedor.applock.security.app.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import garbedor.applock.security.app.locker.activity.AppLockActivity;
import garbedor.applock.security.app.locker.activity.ChangePasswordTypeActivity;
import garbedor.applock.security.app.locker.activity.HomeActivity;
import garbedor.applock.security.app.locker.activity.PermissionRuntimeActivity;
import garbedor.applock.security.app.locker.activity.PhotoUnHideListActivity;
import garbedor.applock.security.app.locker.activity.SelfiCameraActivity;
import garbedor.applock.security.app.locker.activity.SetPasswordConfirmActivity;
import garbedor.applock.security.app.locker.activity.SetPatternActivity;
import garbedor.applock.security.app.locker.activity.SettingActivity;
import garbedor.applock.security.app.locker.activity.ThemeActivity;
import garbedor.applock.security.app.locker.activity.VideoUnHideListActivity;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.db.CommLockInfoManager;
import garbedor.applock.security.app.locker.firsttry.changeSecurityQuestionActivity;
import garbedor.applock.security.app.locker.firsttry.forgotSetPasswordActivity;
import garbedor.applock.security.app.locker.firsttry.passchangeSetPasswordActivity;
import garbedor.applock.security.app.locker.firsttry.passchangeSetPasswordConfirmActivity;
import garbedor.applock.security.app.locker.firsttry.passchangeSetPatternActivity;
import garbedor.applock.security.app.locker.services.LockService;
import garbedor.applock.security.app.locker.servicetest.InstallAppDialogService;
import garbedor.applock.security.app.locker.themesphotoset.Theme8;
import garbedor.applock.security.app.locker.tryss.UnlockPatternActivity;
import garbedor.applock.security.app.locker.view.PatternLockView;

/* Home's tiles, the app list's lock-all and search, the new-install offer, and the Settings screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndSettingsTest {
    /**
     * The application under test, read again for each test in setUp.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A PIN of 1 2 3 4, plus the first built-in question with the answer Blue, gives the
        // Settings flows a current secret to replace or keep.
        SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, "1 2 3 4");
        SharedPrefrencesData.SetStringName(Constant.SEQURITY_QUESTION, Constant.SequrityQuestionList().get(0));
        SharedPrefrencesData.SetStringName(Constant.SEQURITY_ANSWER, "Blue");
    }

    /**
     * Advances the main looper's clock by millis and runs every task due by then; idle(0) runs
     * only what is already due.
     */
    private static void idle(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /* Runs the main looper until the background work (AsyncTask, Filter) has come back */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 100 rounds. The 20 ms sleep gives worker threads real time, and the 100 ms
        // idle delivers what they posted to the main looper, so a condition gets about 2 s of wall
        // time and 10 s of looper time before the final assert fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(100);
        }
        assertTrue(done.getAsBoolean());
    }

    /* Installs apps with a launcher entry, so queryIntentActivities(MAIN/LAUNCHER) lists them */
    static void installLaunchable(String... packageAndLabel) {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER);
        // The arguments are package and label pairs, so an odd count throws at packageAndLabel[i +
        // 1]. Each pair adds to the launcher results already registered rather than replacing
        // them.
        for (int i = 0; i < packageAndLabel.length; i += 2) {
            LockEngineTest.install(packageAndLabel[i], packageAndLabel[i + 1]);
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = packageAndLabel[i];
            // The activity name is built from the package, so each app gets its own launcher
            // entry.
            info.activityInfo.name = packageAndLabel[i] + ".Main";
            Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, info);
        }
    }

    /* Starts the screen that the given intent names, as the system would */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Intent intent) throws ClassNotFoundException {
        // Fails with a clear assertion when no screen was started, instead of a
        // NullPointerException on getComponent.
        assertNotNull(intent);
        // The cast is unchecked, so a caller that assigns the result to the wrong screen type
        // fails with a ClassCastException at that assignment.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String started(Activity activity) {
        // getNextStartedActivity takes the intent off the queue, so repeated calls return
        // successive starts; a screen that started nothing makes this throw.
        return Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeTilesOpenEachAreaAndAskForCameraFirst() {
        // All three permissions are granted first, so every tile goes straight to its screen;
        // tiles and screens are matched by index.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        HomeActivity home = open(HomeActivity.class);
        int[] tiles = {R.id.llAppLock, R.id.llTheme, R.id.llPhotoHide, R.id.llVideoHide, R.id.llIntroDuceSelfie, R.id.llSetting};
        Class<?>[] screens = {AppLockActivity.class, ThemeActivity.class, PhotoUnHideListActivity.class,
                VideoUnHideListActivity.class, SelfiCameraActivity.class, SettingActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), started(home));
        }

        // With the camera denied, the photo, video and selfie tiles must first start
        // PermissionRuntimeActivity for result with request code 122 instead of opening their
        // screens.
        Shadows.shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        for (int tile : new int[]{R.id.llPhotoHide, R.id.llVideoHide, R.id.llIntroDuceSelfie}) {
            home.findViewById(tile).performClick();
            ShadowActivity.IntentForResult request = Shadows.shadowOf(home).getNextStartedActivityForResult();
            assertEquals(PermissionRuntimeActivity.class.getName(), request.intent.getComponent().getClassName());
            assertEquals(122, request.requestCode);
        }
    }

    @Test
    public void lockAllTogglesEveryListedAppAndSearchNarrowsTheList() throws Exception {
        installLaunchable("com.example.notes", "Notes", "com.example.camera", "Camera", "com.example.maps", "Maps");
        final AppLockActivity activity = open(AppLockActivity.class);
        final RecyclerView list = activity.findViewById(R.id.rvAppLock);
        // The list is filled off the main thread, so await waits until all three installed apps
        // are listed.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        CommLockInfoManager manager = new CommLockInfoManager(app);
        String[] apps = {"com.example.notes", "com.example.camera", "com.example.maps"};
        // Locking one app first makes the state mixed, so the checks show that each tap sets every
        // app to one state rather than flipping each app.
        manager.lockCommApplication(apps[0]);

        // the flag starts false, so the first tap unlocks all (and flips it), the second locks all
        activity.findViewById(R.id.ivLockAllApp).performClick();
        for (String pkg : apps) {
            assertFalse(manager.isLockedPackageName(pkg));
        }
        activity.findViewById(R.id.ivLockAllApp).performClick();
        for (String pkg : apps) {
            assertTrue(manager.isLockedPackageName(pkg));
        }

        activity.findViewById(R.id.ivSearchApp).performClick();
        ((EditText) activity.findViewById(R.id.edtSearch)).setText("m");
        // Every package name contains the m of com, so a count of 2 means labels are matched; Maps
        // matching m means case is ignored.
        await(() -> list.getAdapter().getItemCount() == 2);   // Camera, Maps
        ((EditText) activity.findViewById(R.id.edtSearch)).setText("zzz");
        await(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void theAppListTakesInAnAppInstalledWhileAnotherWasRemoved() throws Exception {
        installLaunchable("com.example.notes", "Notes", "com.example.camera", "Camera");
        RecyclerView before = open(AppLockActivity.class).findViewById(R.id.rvAppLock);
        await(() -> before.getAdapter() != null && before.getAdapter().getItemCount() == 2);
        // Camera is removed both as a package and from the launcher results, so no source the list
        // reads still has it.
        Shadows.shadowOf(app.getPackageManager()).removePackage("com.example.camera");
        Shadows.shadowOf(app.getPackageManager()).removeResolveInfosForIntent(
                new Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER), "com.example.camera");
        installLaunchable("com.example.maps", "Maps");
        RecyclerView after = open(AppLockActivity.class).findViewById(R.id.rvAppLock);
        // A fresh screen is expected to list Notes and Maps, so the list reflects the apps
        // installed when it opens.
        await(() -> after.getAdapter() != null && after.getAdapter().getItemCount() == 2);   // Notes, Maps
    }

    @Test
    public void aNewInstallIsOfferedAndItsLockButtonLocksIt() throws Exception {
        installLaunchable("com.example.notes", "Notes", "com.example.newapp", "New App", "com.example.declined", "Declined");
        // LockService is created before the install broadcasts are sent, and it is destroyed once
        // the second offer has been captured.
        ServiceController<LockService> lockService = Robolectric.buildService(LockService.class).create();
        // an offer closed with X leaves its app open, also after a later offer is accepted
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.declined")));
        // idle(0) delivers the broadcast; the dialog service is then built from the next started
        // intent and closed with its X button.
        idle(0);
        Robolectric.buildService(InstallAppDialogService.class, Shadows.shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1).get().mFloatingView.findViewById(R.id.ivCloseInstallDialog).performClick();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.newapp")));
        idle(0);
        Intent offer = Shadows.shadowOf(app).getNextStartedService();
        lockService.destroy();
        assertEquals(InstallAppDialogService.class.getName(), offer.getComponent().getClassName());
        assertEquals("com.example.newapp", offer.getStringExtra("PackageName"));
        // Constant.INSTALLPKG is expected to hold the package of the latest offer, not the
        // declined one.
        assertEquals("com.example.newapp", Constant.INSTALLPKG);

        InstallAppDialogService dialog = Robolectric.buildService(InstallAppDialogService.class, offer)
                .create().startCommand(0, 1).get();
        // The Lock button below must still act on the package taken from the first start.
        dialog.onStartCommand(null, Service.START_FLAG_RETRY, 2);   // restarted by the system without its intent
        final CommLockInfoManager manager = new CommLockInfoManager(app);
        dialog.mFloatingView.findViewById(R.id.tvLock).performClick();
        // The lock is written off the main thread, so await waits for it; the other two apps must
        // stay unlocked.
        await(() -> manager.isLockedPackageName("com.example.newapp"));
        assertFalse(manager.isLockedPackageName("com.example.notes"));
        assertFalse(manager.isLockedPackageName("com.example.declined"));
    }

    @Test
    public void settingsSwitchesAreReadBackByTheUnlockScreen() {
        SettingActivity settings = open(SettingActivity.class);
        // Each switch starts off, so one click turns it on. Vibrate is read through getBoolenValue
        // and the other two through getBoolenValueSetting.
        settings.findViewById(R.id.swVibrate).performClick();
        settings.findViewById(R.id.swHidePattern).performClick();
        settings.findViewById(R.id.swFingerPrint).performClick();
        assertTrue(SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE));
        assertTrue(SharedPrefrencesData.getBoolenValueSetting(Constant.SETTING_HIDE_PATTERN));
        assertTrue(SharedPrefrencesData.getBoolenValueSetting(Constant.SETTING_ENABLE_FINGER_PRINT));

        // The package name and lock_from_finish are the extras the watcher sends, so the unlock
        // screen opens as it would over a locked app.
        Intent lock = new Intent(app, UnlockPatternActivity.class)
                .putExtra("lock_package_name", "com.example.notes").putExtra("lock_from", "lock_from_finish");
        assertEquals(View.VISIBLE, Robolectric.buildActivity(UnlockPatternActivity.class, lock).setup().get()
                .findViewById(R.id.ivEnableFingerPrint).getVisibility());

        // A fresh Settings screen shows the stored state, so one click turns the fingerprint
        // switch off again, and the next unlock screen hides the fingerprint icon.
        open(SettingActivity.class).findViewById(R.id.swFingerPrint).performClick();
        assertFalse(SharedPrefrencesData.getBoolenValueSetting(Constant.SETTING_ENABLE_FINGER_PRINT));
        assertEquals(View.GONE, Robolectric.buildActivity(UnlockPatternActivity.class, lock).setup().get()
                .findViewById(R.id.ivEnableFingerPrint).getVisibility());
    }

    @Test
    public void switchingToPatternAndBackToPinSetsTheLockType() throws Exception {
        // The lock type is stored as the display string of its resource, so the expected values
        // come from the same strings.
        String pin = app.getString(R.string.password_type_pin_lock);
        String pattern = app.getString(R.string.password_type_pattern_lock);
        SharedPrefrencesData.SetPasswordType(Constant.LOCK_TYPE, pin);
        SettingActivity settings = open(SettingActivity.class);
        settings.findViewById(R.id.llChangePasswordType).performClick();
        ChangePasswordTypeActivity types = follow(Shadows.shadowOf(settings).getNextStartedActivity());

        types.findViewById(R.id.tvPatternLock).performClick();
        passchangeSetPatternActivity setPattern = follow(Shadows.shadowOf(types).getNextStartedActivity());
        // idle(0) lets the pattern screen run its posted setup before the view is drawn on.
        idle(0);
        PatternLockView view = setPattern.findViewById(R.id.PatternLock);
        UnlockTest.draw(view, 1, 2, 3, 6);
        // The third drawing, 1,2,3,6, is accepted after this refusal, so the first drawing is kept
        // as the one to confirm.
        UnlockTest.draw(view, 1, 2, 3, 9);   // a different second drawing is refused
        assertFalse(setPattern.isFinishing());
        UnlockTest.draw(view, 1, 2, 3, 6);
        assertTrue(setPattern.isFinishing());
        // A pattern is stored as cell numbers joined by commas, while a PIN is stored with spaces,
        // as in 5 6 7 8.
        assertEquals("1,2,3,6", SharedPrefrencesData.getPasswordPattern(Constant.SETPASSWORD_PATTERN));
        types = follow(Shadows.shadowOf(setPattern).getNextStartedActivity());
        assertEquals(pattern, SharedPrefrencesData.getPasswordType(Constant.LOCK_TYPE));

        types.findViewById(R.id.tvPinLock).performClick();
        passchangeSetPasswordActivity setPin = follow(Shadows.shadowOf(types).getNextStartedActivity());
        // The PIN is typed twice: once on the set screen and once on the confirm screen it starts.
        UnlockTest.type(setPin, R.id.rvSetPassword, "5 6 7 8");
        passchangeSetPasswordConfirmActivity confirm = follow(Shadows.shadowOf(setPin).getNextStartedActivity());
        UnlockTest.type(confirm, R.id.rvSetPassword, "5 6 7 8");
        assertEquals("5 6 7 8", SharedPrefrencesData.getPassword(Constant.SETPASSWORD));
        follow(Shadows.shadowOf(confirm).getNextStartedActivity());
        assertEquals(pin, SharedPrefrencesData.getPasswordType(Constant.LOCK_TYPE));

        // in a photo theme the PIN is typed on the photo keys (theme15: 5 6 7 8)
        SharedPrefrencesData.SetPasswordType(Constant.LOCK_TYPE, pattern);
        // With the type set back to pattern and theme15 stored, the set and confirm screens show
        // the photo keys listed below.
        SharedPrefrencesData.SetThemName(Constant.THEME_NAME, "theme15");
        types.findViewById(R.id.tvPinLock).performClick();
        int[] keys = {R.id.textView8, R.id.textView6, R.id.textView13, R.id.textView11};
        setPin = follow(Shadows.shadowOf(types).getNextStartedActivity());
        typeTakingOneBack(setPin, keys);
        confirm = follow(Shadows.shadowOf(setPin).getNextStartedActivity());
        typeTakingOneBack(confirm, keys);
        // The clock is advanced 300 ms so that work the confirm screen posted with a delay has run
        // before its started screen is read.
        idle(300);
        follow(Shadows.shadowOf(confirm).getNextStartedActivity());
        assertEquals(pin, SharedPrefrencesData.getPasswordType(Constant.LOCK_TYPE));
    }

    /* Types three of the photo keys, takes the third back with Backspace (its dot empties), then types the rest */
    private static void typeTakingOneBack(Activity screen, int[] keys) {
        // textView12 serves as Backspace here; typing the third key again afterwards still leaves
        // four digits in all.
        for (int i = 0; i < 3; i++) {
            screen.findViewById(keys[i]).performClick();
        }
        screen.findViewById(R.id.textView12).performClick();
        ImageView third = screen.findViewById(R.id.ivThree);
        assertEquals(R.drawable.ic_password_unfill_theme_two, Shadows.shadowOf(third.getDrawable()).getCreatedFromResId());
        screen.findViewById(keys[2]).performClick();
        screen.findViewById(keys[3]).performClick();
    }

    /* Theme 16 applied in its editor: each key of the change-PIN screen is a whole tile of its photo */
    @Test
    public void theChangePinKeysOfTheme16AreWholeTiles() throws Exception {
        // Applying in the Theme8 editor stores theme 16, so the change-PIN screen opened next
        // builds its keys from that theme's photo.
        Robolectric.buildActivity(Theme8.class).setup().get().findViewById(R.id.apply).performClick();
        ChangePasswordTypeActivity types = open(ChangePasswordTypeActivity.class);
        types.findViewById(R.id.tvPinLock).performClick();
        passchangeSetPasswordActivity setPin = follow(Shadows.shadowOf(types).getNextStartedActivity());
        Bitmap key = ((BitmapDrawable) setPin.findViewById(R.id.hori_textView1).getBackground()).getBitmap();
        // The bitmap shadow records the rectangle a bitmap was cut from. A key of 240 by 160 must
        // read Rect(0, 0 - 240, 160): one crop from the corner of its source at the key's full
        // size.
        String whole = "taken from Rect(0, 0 - " + key.getWidth() + ", " + key.getHeight() + ")";
        assertTrue(Shadows.shadowOf(key).getDescription(), Shadows.shadowOf(key).getDescription().contains(whole));
    }

    @Test
    public void changingThePinNeedsTwoMatchingEntries() throws Exception {
        SharedPrefrencesData.SetPasswordType(Constant.LOCK_TYPE, app.getString(R.string.password_type_pin_lock));
        SettingActivity settings = open(SettingActivity.class);
        // With the PIN type stored, Change Password opens forgotSetPasswordActivity and passes the
        // stored question as SecurityQuestion.
        settings.findViewById(R.id.llChangePassword).performClick();
        Intent change = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(forgotSetPasswordActivity.class.getName(), change.getComponent().getClassName());
        assertFalse(change.getStringExtra("SecurityQuestion").isEmpty());
        forgotSetPasswordActivity setPin = follow(change);

        UnlockTest.type(setPin, R.id.rvSetPassword, "9 8 7 6");
        SetPasswordConfirmActivity confirm = follow(Shadows.shadowOf(setPin).getNextStartedActivity());
        // 9 8 7 5 differs in the last digit, so it is refused with a toast, the PIN stays 1 2 3 4
        // and the screen stays open for another try.
        UnlockTest.type(confirm, R.id.rvSetPassword, "9 8 7 5");
        assertEquals(confirm.getString(R.string.passcode_not_match), ShadowToast.getTextOfLatestToast());
        assertEquals("1 2 3 4", SharedPrefrencesData.getPassword(Constant.SETPASSWORD));
        assertFalse(confirm.isFinishing());

        UnlockTest.type(confirm, R.id.rvSetPassword, "9 8 7 6");
        assertEquals("9 8 7 6", SharedPrefrencesData.getPassword(Constant.SETPASSWORD));
        assertTrue(confirm.isFinishing());
        // A matching confirm saves the PIN, closes the screen and hands RESULT_OK back.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(confirm).getResultCode());
    }

    @Test
    public void changingThePatternStoresItAndLogsNoNode() throws Exception {
        SharedPrefrencesData.SetPasswordType(Constant.LOCK_TYPE, app.getString(R.string.password_type_pattern_lock));
        SettingActivity settings = open(SettingActivity.class);
        settings.findViewById(R.id.llChangePassword).performClick();
        SetPatternActivity setPattern = follow(Shadows.shadowOf(settings).getNextStartedActivity());
        idle(0);
        PatternLockView view = setPattern.findViewById(R.id.PatternLock);
        UnlockTest.draw(view, 1, 2, 3, 6);
        UnlockTest.draw(view, 1, 2, 3, 6);
        assertEquals("1,2,3,6", SharedPrefrencesData.getPasswordPattern(Constant.SETPASSWORD_PATTERN));
        // Besides storing the pattern, nothing logged may contain its text.
        UnlockTest.assertNotLogged("1,2,3,6");
    }

    @Test
    public void changingTheSecurityQuestionNeedsAnAnswer() throws Exception {
        SettingActivity settings = open(SettingActivity.class);
        settings.findViewById(R.id.llChangeSecurityQuestion).performClick();
        Intent change = Shadows.shadowOf(settings).getNextStartedActivity();
        // Settings names itself in SEQURITY_CHECK_FROM, and after saving the screen is expected to
        // start Settings.
        assertEquals("SettingActivity", change.getStringExtra(Constant.SEQURITY_CHECK_FROM));
        changeSecurityQuestionActivity activity = follow(change);

        // Submitting with an empty answer shows please_enter_sequrity and keeps the stored answer
        // Blue.
        activity.findViewById(R.id.tvSubmit).performClick();
        assertEquals(activity.getString(R.string.please_enter_sequrity), ShadowToast.getTextOfLatestToast());
        assertEquals("Blue", SharedPrefrencesData.getStringName(Constant.SEQURITY_ANSWER));

        ((EditText) activity.findViewById(R.id.edtAnswer)).setText("Rex");
        activity.findViewById(R.id.tvSubmit).performClick();
        assertEquals("Rex", SharedPrefrencesData.getStringName(Constant.SEQURITY_ANSWER));
        assertTrue(activity.isFinishing());
        assertEquals(SettingActivity.class.getName(), started(activity));

        // opened without saying where from, it goes back to Settings with a message
        activity = open(changeSecurityQuestionActivity.class);
        ((EditText) activity.findViewById(R.id.edtAnswer)).setText("Cat");
        activity.findViewById(R.id.tvSubmit).performClick();
        assertEquals(activity.getString(R.string.went_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(SettingActivity.class.getName(), started(activity));
    }
}
