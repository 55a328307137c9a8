/*
 * Walks the app's first run screen by screen under Robolectric: terms on the splash, storage
 * permission, the more-apps start screen, the lock-type choice, PIN or pattern set-up, the
 * security answer, the suggested apps to lock, and the unlock asked for at a later launch. Each
 * screen is built directly, often from the exact intent the previous one started, and checked by
 * the activity it starts next, the toast it shows and the values it leaves in shared preferences
 * or the lock database. Timed steps are driven by advancing the paused main looper, so splash
 * delays run without real waiting. Helpers in UnlockTest and HomeAndSettingsTest type PINs, draw
 * patterns, install launchable packages and poll for work done on other threads.
 */
package garbedor.applock.security.app.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import garbedor.applock.security.app.locker.Splash.Activity.First_Start_Activity;
import garbedor.applock.security.app.locker.Splash.Activity.Permissions_Activity;
import garbedor.applock.security.app.locker.Splash.Activity.Sec_Start_Activity;
import garbedor.applock.security.app.locker.Splash.Activity.Splash_Activity;
import garbedor.applock.security.app.locker.Splash.Activity.WebActivity;
import garbedor.applock.security.app.locker.Splash.TokanData.CallAPI;
import garbedor.applock.security.app.locker.Splash.TokanData.Glob;
import garbedor.applock.security.app.locker.activity.ThemeActivity;
import garbedor.applock.security.app.locker.activity.TopApplicationListActivity;
import garbedor.applock.security.app.locker.activity.UnlockPasswordActivity;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.db.CommLockInfoManager;
import garbedor.applock.security.app.locker.firsttry.FirstSecurityQuestionActivity;
import garbedor.applock.security.app.locker.firsttry.FirstSetPasswordActivity;
import garbedor.applock.security.app.locker.firsttry.FirstSetPasswordConfirmActivity;
import garbedor.applock.security.app.locker.firsttry.FirstSetPatternActivity;
import garbedor.applock.security.app.locker.firsttry.FirstskipTopappPermissionActivity;
import garbedor.applock.security.app.locker.tryss.UnlockPatternActivity;
import garbedor.applock.security.app.locker.view.FingerprintHandlerChange;
import garbedor.applock.security.app.locker.view.PatternLockView;
import moreapps.MoreAppsServer;

/* First run: splash and terms, storage permission, more apps, PIN or pattern, security question; unlock at relaunch. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * The test application, fetched again before each test so preference files read here are the
     * ones the activities under test write.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Moves the paused main looper's clock forward by millis and runs every task due within that
     * span; idle(0) runs only what is already due, such as a pending layout pass.
     */
    private static void idle(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Pops one intent from the started-activity queue, so each call consumes it. Returns the
     * target class name, or the action when the intent has no explicit component (as with the
     * system permission request), or null when nothing was started.
     */
    private static String next(Activity activity) {
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    @Test
    public void firstLaunchAsksForTheTermsAndOpensThePolicyAndThePermissionScreen() {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // On a first launch the terms panel shows only after a delay; 4500 ms of looper time gets
        // past it.
        idle(4500);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.privacy_lay).getVisibility());

        TextView terms = splash.findViewById(R.id.text_tearms);
        // The terms text carries clickable spans; the first must open the policy in WebActivity.
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.getText().length(), ClickableSpan.class);
        links[0].onClick(terms);
        assertEquals(WebActivity.class.getName(), next(splash));

        // With the box unticked, Agree only toasts and starts nothing.
        splash.findViewById(R.id.agree_btn).performClick();
        assertEquals("Please Check Tearms & Condition", ShadowToast.getTextOfLatestToast());
        assertNull(next(splash));

        ((CheckBox) splash.findViewById(R.id.agree_check)).setChecked(true);
        splash.findViewById(R.id.agree_btn).performClick();
        // Agreeing moves on after a delay that 7000 ms covers; the splash finishes and records the
        // agreement as termspre/yes.
        idle(7000);
        assertEquals(Permissions_Activity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
        assertTrue(app.getSharedPreferences("termspre", Context.MODE_PRIVATE).getBoolean("yes", false));
    }

    @Test
    public void aPolicyLinkThatNoAppOpensLeavesThePolicyOpen() {
        // With checkActivities on, starting an intent no installed activity can take throws. The
        // policy's WebViewClient must report a mail link as handled and leave the screen open
        // rather than crash or finish.
        Shadows.shadowOf(app).checkActivities(true);
        WebActivity policy = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView page = policy.findViewById(R.id.wvPrivacyPolicy);
        assertTrue(Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:help@example.com"));
        assertFalse(policy.isFinishing());
    }

    @Test
    public void storagePermissionLeadsToTheFirstStartScreenOnlyWhenGranted() {
        Permissions_Activity denied = Robolectric.buildActivity(Permissions_Activity.class).setup().get();
        // Without storage permission, Done launches Dexter's own activity, which the test then
        // builds from that same intent.
        denied.findViewById(R.id.permission_done_btn).performClick();
        Intent request = Shadows.shadowOf(denied).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The denial of both storage permissions is fed straight into Dexter's result callback.
        dexter.onRequestPermissionsResult(42, storage, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle(100);
        assertEquals("Please Give permission to access This App", ShadowToast.getTextOfLatestToast());
        // After a denial the only start left is the system permission request, never the next app
        // screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next(denied));
        assertNull(next(denied));

        // Once both permissions are held, a fresh screen's Done skips Dexter, opens the first
        // start screen and records permissiondone/myper.
        Shadows.shadowOf(app).grantPermissions(storage);
        Permissions_Activity granted = Robolectric.buildActivity(Permissions_Activity.class).setup().get();
        granted.findViewById(R.id.permission_done_btn).performClick();
        idle(100);
        assertEquals(First_Start_Activity.class.getName(), next(granted));
        assertTrue(app.getSharedPreferences("permissiondone", Context.MODE_PRIVATE).getBoolean("myper", false));
    }

    @Test
    public void theFirstStartScreenShowsTheServersAppsAndStartsTheLockChoice() throws Exception {
        // A local server answers for Glob.appID with two apps; only notes.png is given bytes, a 16
        // x 16 PNG.
        MoreAppsServer server = new MoreAppsServer(Glob.appID)
                .add("Notes", "market://details?id=notes", "notes.png")
                .add("Camera", "market://details?id=camera", "camera.png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.setIcon("notes.png", png.toByteArray());
        // BASE_URL is static, so every API call made after this goes to the local server; the
        // finally block stops the server whatever the asserts do.
        CallAPI.BASE_URL = server.start();
        try {
            First_Start_Activity activity = Robolectric.buildActivity(First_Start_Activity.class).setup().get();
            RecyclerView grid = activity.findViewById(R.id.grid_More_Apps);
            // The list arrives off the main thread, so the test polls until the adapter has rows,
            // then requires exactly two.
            HomeAndSettingsTest.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
            assertNotNull(grid.getAdapter());
            assertEquals(2, grid.getAdapter().getItemCount());
            // Runs the pending layout so a view holder exists at position 0.
            idle(100);
            TextView first = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.app_name);
            assertEquals("Notes", first.getText().toString());
            ImageView icon = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.app_icon);
            HomeAndSettingsTest.await(() -> icon.getDrawable() != null);   // loaded from the server

            activity.findViewById(R.id.app_first_start_btn).performClick();
            assertEquals(Sec_Start_Activity.class.getName(), next(activity));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theLockChoiceOpensThePinOrThePatternSetUp() {
        // Choosing PIN opens the PIN set-up and stores the lock type as PIN Lock at once, before
        // any PIN is entered.
        Sec_Start_Activity pin = Robolectric.buildActivity(Sec_Start_Activity.class).setup().get();
        pin.findViewById(R.id.sec_pin_btn).performClick();
        assertEquals(FirstSetPasswordActivity.class.getName(), next(pin));
        assertEquals("PIN Lock", SharedPrefrencesData.getPasswordType(Constant.LOCK_TYPE));

        // A fresh screen is built for the pattern choice because the first has already started its
        // next activity.
        Sec_Start_Activity pattern = Robolectric.buildActivity(Sec_Start_Activity.class).setup().get();
        pattern.findViewById(R.id.sec_pattern_btn).performClick();
        assertEquals(FirstSetPatternActivity.class.getName(), next(pattern));
    }

    @Test
    public void aPinIsConfirmedOnlyWhenBothEntriesMatch() {
        FirstSetPasswordActivity first = Robolectric.buildActivity(FirstSetPasswordActivity.class,
                new Intent(app, FirstSetPasswordActivity.class)).setup().get();
        // Four digits finish the first entry: the confirm screen is started for a result with
        // request code 1000, and the PIN is stored in its spaced form.
        UnlockTest.type(first, R.id.rvSetPassword, "1 2 3 4");
        ShadowActivity.IntentForResult confirmIntent = Shadows.shadowOf(first).getNextStartedActivityForResult();
        assertEquals(FirstSetPasswordConfirmActivity.class.getName(), confirmIntent.intent.getComponent().getClassName());
        assertEquals(1000, confirmIntent.requestCode);
        // The same start is also on the plain started-activity queue; popping it keeps later
        // checks on that queue meaningful.
        next(first);
        assertEquals("1 2 3 4", SharedPrefrencesData.getPassword(Constant.SETPASSWORD));
        UnlockTest.type(first, R.id.rvSetPassword, "5");   // a fifth digit is not taken, nor the PIN logged
        // The stored PIN must not appear in the log.
        UnlockTest.assertNotLogged("1 2 3 4");

        // The confirm screen is built from the intent the first screen sent, so it gets whatever
        // extras that intent carried.
        FirstSetPasswordConfirmActivity confirm = Robolectric.buildActivity(FirstSetPasswordConfirmActivity.class,
                confirmIntent.intent).setup().get();
        // 1 2 3 5 against the stored 1 2 3 4 toasts the mismatch message and starts nothing.
        UnlockTest.type(confirm, R.id.rvSetPassword, "1 2 3 5");
        assertEquals(confirm.getString(R.string.passcode_not_match), ShadowToast.getTextOfLatestToast());
        assertNull(next(confirm));

        // The keypad takes a second attempt after a mismatch; a match opens the security question,
        // tagged as coming from SetPasswordConfirmActivity, and leaves the stored PIN as it was.
        UnlockTest.type(confirm, R.id.rvSetPassword, "1 2 3 4");
        Intent question = Shadows.shadowOf(confirm).getNextStartedActivity();
        assertEquals(FirstSecurityQuestionActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("SetPasswordConfirmActivity", question.getStringExtra(Constant.SEQURITY_CHECK_FROM));
        assertEquals("1 2 3 4", SharedPrefrencesData.getPassword(Constant.SETPASSWORD));
    }

    @Test
    public void aPatternIsStoredOnlyWhenDrawnTheSameTwice() {
        FirstSetPatternActivity activity = Robolectric.buildActivity(FirstSetPatternActivity.class,
                new Intent(app, FirstSetPatternActivity.class)).setup().get();
        // Lets the pending layout run so the pattern view has a size and the draw helper can find
        // real cell positions.
        idle(0);
        PatternLockView pattern = activity.findViewById(R.id.PatternLock);
        assertTrue(pattern.getWidth() > 0);

        // The second draw is compared with the first: 1-5-9 against 1-2-3-6 toasts and starts
        // nothing.
        UnlockTest.draw(pattern, 1, 2, 3, 6);
        UnlockTest.draw(pattern, 1, 5, 9);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.pattern_dont_match)));
        assertNull(next(activity));

        // A third draw matching the first is accepted, so the first pattern was kept through the
        // mismatch; it is stored comma-joined and the lock type becomes Pattern Lock.
        UnlockTest.draw(pattern, 1, 2, 3, 6);
        assertEquals("1,2,3,6", SharedPrefrencesData.getPasswordPattern(Constant.SETPASSWORD_PATTERN));
        assertEquals("Pattern Lock", SharedPrefrencesData.getPasswordType(Constant.LOCK_TYPE));
        Intent question = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(FirstSecurityQuestionActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("SetPasswordConfirmActivity", question.getStringExtra(Constant.SEQURITY_CHECK_FROM));

        // a pattern theme is applied without asking for a pattern again
        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        // Tile 3 is theme4, a pattern theme; with a pattern already stored it applies straight
        // away without the set-up dialog.
        ThemeTest.apply(themes, 3);
        assertEquals("theme4", SharedPrefrencesData.getThemeName(Constant.THEME_NAME));
    }

    @Test
    public void theSecurityAnswerIsRequiredAndFinishesTheSetUp() throws Exception {
        // opened without saying where from, it refuses the answer with a message
        FirstSecurityQuestionActivity unknown = Robolectric.buildActivity(FirstSecurityQuestionActivity.class).setup().get();
        ((EditText) unknown.findViewById(R.id.edtAnswer)).setText("Blue");
        // With no SEQURITY_CHECK_FROM extra, Submit toasts and finishes the screen even though an
        // answer was typed.
        unknown.findViewById(R.id.tvSubmit).performClick();
        assertEquals(unknown.getString(R.string.went_wrong), ShadowToast.getTextOfLatestToast());
        assertTrue(unknown.isFinishing());

        Intent intent = new Intent(app, FirstSecurityQuestionActivity.class);
        intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
        FirstSecurityQuestionActivity activity = Robolectric.buildActivity(FirstSecurityQuestionActivity.class, intent).setup().get();
        // An empty answer is refused with a toast, and the done flag stays unset.
        activity.findViewById(R.id.tvSubmit).performClick();
        assertEquals(activity.getString(R.string.please_enter_sequrity), ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));
        assertFalse("Done".equals(SharedPrefrencesData.getPasswordDone(Constant.SETPASSWORD_DONE)));

        ((EditText) activity.findViewById(R.id.edtAnswer)).setText(" Blue ");
        activity.findViewById(R.id.tvSubmit).performClick();
        assertEquals(Constant.SequrityQuestionList().get(0), SharedPrefrencesData.getStringName(Constant.SEQURITY_QUESTION));
        assertEquals("Blue", SharedPrefrencesData.getStringName(Constant.SEQURITY_ANSWER));
        assertEquals("Done", SharedPrefrencesData.getPasswordDone(Constant.SETPASSWORD_DONE));
        // Saving the answer marks the password Done and opens the list of suggested apps to lock.
        Intent suggest = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TopApplicationListActivity.class.getName(), suggest.getComponent().getClassName());

        // three suggested apps: Skip asks for the permissions once; Lock locks at Home just the two ticked
        String[] apps = {"com.whatsapp", "com.viber.voip", "org.telegram.messenger"};
        // Three launchable packages give the suggestion list exactly three rows.
        HomeAndSettingsTest.installLaunchable(apps[0], "WhatsApp", apps[1], "Viber", apps[2], "Telegram");
        TopApplicationListActivity skipped = Robolectric.buildActivity(TopApplicationListActivity.class, suggest).setup().get();
        // Skip opens the permission-skip screen exactly once.
        waitForRows(skipped, 3).getRootView().findViewById(R.id.tvskip).performClick();
        assertEquals(FirstskipTopappPermissionActivity.class.getName(), next(skipped));
        assertNull(next(skipped));

        // A second list from the same intent: every row except the one labelled with apps[2]'s
        // name is ticked.
        TopApplicationListActivity list = Robolectric.buildActivity(TopApplicationListActivity.class, suggest).setup().get();
        RecyclerView rows = waitForRows(list, 3);
        for (int i = 0; i < 3; i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (!((TextView) row.findViewById(R.id.tvAppName)).getText().toString().equals("Telegram")) {
                row.findViewById(R.id.llMain).performClick();
                // A short idle after each tap lets it be handled before the next row is clicked.
                idle(50);
            }
        }
        // Lock starts the permission screen for a result; usage access and overlay drawing are
        // granted after the click, so that screen sees them held when it is built.
        list.findViewById(R.id.tvLock).performClick();
        Shadows.shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        // follow builds each started activity in turn: the permission screen, the list again, then
        // Home.
        Activity permissions = HomeAndSettingsTest.follow(Shadows.shadowOf(list).getNextStartedActivityForResult().intent);
        Activity again = HomeAndSettingsTest.follow(Shadows.shadowOf(permissions).getNextStartedActivity());
        waitForRows(again, 3);   // its own loader has come back before Home fills the lock table
        HomeAndSettingsTest.follow(Shadows.shadowOf(again).getNextStartedActivity());
        CommLockInfoManager manager = new CommLockInfoManager(app);
        HomeAndSettingsTest.await(() -> manager.isLockedPackageName(apps[0]));   // Home's loader, on its own thread
        // Once the first package is locked the second must be too, while the unticked third stays
        // unlocked.
        assertTrue(manager.isLockedPackageName(apps[1]));
        assertFalse(manager.isLockedPackageName(apps[2]));
    }

    /**
     * Polls until the top-apps list has at least count rows, then requires exactly count so extra
     * rows fail, and idles briefly so view holders exist for the caller's clicks.
     */
    private static RecyclerView waitForRows(Activity activity, int count) throws InterruptedException {
        RecyclerView rows = activity.findViewById(R.id.rvTopApplication);
        HomeAndSettingsTest.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= count);
        assertEquals(count, rows.getAdapter().getItemCount());
        idle(50);
        return rows;
    }

    @Test
    public void afterSetUpTheSplashAsksForThePinAndGoesOnOnlyWhenUnlocked() {
        // Set-up done with a PIN lock and the terms already accepted, so the splash skips the
        // terms panel and asks for the unlock.
        SharedPrefrencesData.SetPasswordDone(Constant.SETPASSWORD_DONE, "Done");
        SharedPrefrencesData.SetPasswordType(Constant.LOCK_TYPE, app.getString(R.string.password_type_pin_lock));
        app.getSharedPreferences("termspre", Context.MODE_PRIVATE).edit().putBoolean("yes", true).commit();
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // The splash starts the PIN unlock screen for a result with request code 50, passing its
        // own package as the one to unlock.
        ShadowActivity.IntentForResult unlock = Shadows.shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(UnlockPasswordActivity.class.getName(), unlock.intent.getComponent().getClassName());
        assertEquals(50, unlock.requestCode);
        assertEquals(app.getPackageName(), unlock.intent.getStringExtra("lock_package_name"));
        // Pops the same start from the plain queue so the null checks below see only new starts.
        next(splash);

        // A cancelled unlock never moves on, even after 7000 ms.
        Shadows.shadowOf(splash).receiveResult(unlock.intent, Activity.RESULT_CANCELED, null);
        idle(7000);
        assertNull(next(splash));

        // A successful unlock moves on after a delay: nothing has started at 6000 ms, and the
        // permission screen has by 7000 ms.
        Shadows.shadowOf(splash).receiveResult(unlock.intent, Activity.RESULT_OK, new Intent());
        idle(6000);
        assertNull(next(splash));
        idle(1000);
        assertEquals(Permissions_Activity.class.getName(), next(splash));

        // a pattern user's fingerprint, recognised on the lock screen, lets the splash go on too
        SharedPrefrencesData.SetPasswordType(Constant.LOCK_TYPE, app.getString(R.string.password_type_pattern_lock));
        SharedPrefrencesData.SetBoolenValueSetting(Constant.SETTING_ENABLE_FINGER_PRINT, true);
        splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        unlock = Shadows.shadowOf(splash).getNextStartedActivityForResult();
        UnlockPatternActivity pattern = Robolectric.buildActivity(UnlockPatternActivity.class, unlock.intent).setup().get();
        // The fingerprint success callback is fired directly with a null result; the pattern
        // screen must finish, and its result code, handed back to the splash, lets the splash go
        // on as after a PIN.
        FingerprintHandlerChange fingerprint = new FingerprintHandlerChange(pattern);
        fingerprint.RegisterInterface(pattern);
        fingerprint.onAuthenticationSucceeded(null);
        assertTrue(pattern.isFinishing());
        Shadows.shadowOf(splash).receiveResult(unlock.intent, Shadows.shadowOf(pattern).getResultCode(), new Intent());
        idle(7000);
        assertEquals(Permissions_Activity.class.getName(), next(splash));
    }
}
