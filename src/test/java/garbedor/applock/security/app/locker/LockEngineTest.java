/*
 * Covers the lock table in CommLockInfoManager, the two list adapters and their filters, the
 * service that watches the foreground app, and the keep-alive job and its alarm. setUp installs
 * Notes and Camera and seeds the table with both, so every test starts with those two rows.
 * install and launchable are static and package-visible, so HomeAndSettingsTest installs apps the
 * same way. The watcher test feeds a UsageStatsManager event and polls in real time for the screen
 * the service starts.
 */
package garbedor.applock.security.app.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import garbedor.applock.security.app.locker.adapter.AppinstallAdapter;
import garbedor.applock.security.app.locker.applockadapter.MainAdapter;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.db.CommLockInfoManager;
import garbedor.applock.security.app.locker.model.InstallAppModel;
import garbedor.applock.security.app.locker.modelapplock.CommLockInfo;
import garbedor.applock.security.app.locker.services.BackgroundManager;
import garbedor.applock.security.app.locker.services.LockService;
import garbedor.applock.security.app.locker.servicetest.MyJobService;
import garbedor.applock.security.app.locker.tryss.UnlockPatternActivity;

/* The lock table, the app list and the watcher that puts a lock screen over a locked app. */
@RunWith(RobolectricTestRunner.class)
public class LockEngineTest {
    private Application app;
    /**
     * Shared by each test, and built only after the packages are installed.
     */
    private CommLockInfoManager manager;

    @Before
    public void installApps() throws Exception {
        app = RuntimeEnvironment.getApplication();
        install("com.example.notes", "Notes");
        install("com.example.camera", "Camera");
        manager = new CommLockInfoManager(app);
        manager.instanceCommLockInfoTable(launchable("com.example.notes", "com.example.camera"));
    }

    static void install(String packageName, String label) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.name = label;
        // nonLocalizedLabel lets the package manager return the label as is, without a resource
        // lookup.
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
    }

    /**
     * Only packageName is filled in, which is all these table calls need.
     */
    static List<ResolveInfo> launchable(String... packageNames) {
        List<ResolveInfo> list = new ArrayList<>();
        for (String packageName : packageNames) {
            ResolveInfo resolveInfo = new ResolveInfo();
            resolveInfo.activityInfo = new ActivityInfo();
            resolveInfo.activityInfo.packageName = packageName;
            list.add(resolveInfo);
        }
        return list;
    }

    @Test
    public void theTableSkipsThisAppAndDuplicatesAndDropsRemovedApps() throws Exception {
        // The list holds this app's own package and Notes twice. The expected 2 rows are Notes and
        // Camera, so the own package is skipped, the duplicate is added once, and Camera's
        // existing row stays.
        manager.instanceCommLockInfoTable(launchable(app.getPackageName(), "com.example.notes", "com.example.notes"));
        List<CommLockInfo> all = manager.getAllCommLockInfos();
        assertEquals(2, all.size());

        all.remove(0);
        // all now holds only the second row, and the one row left differs from it, so
        // deleteCommLockInfoTable removes the rows it is given.
        manager.deleteCommLockInfoTable(all);
        List<CommLockInfo> left = manager.getAllCommLockInfos();
        assertEquals(1, left.size());
        assertFalse(left.get(0).getPackageName().equals(all.get(0).getPackageName()));
    }

    @Test
    public void theRowToggleLocksAndTheFilterNarrowsTheList() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> empty = new ArrayList<>();
        MainAdapter adapter = new MainAdapter(activity);
        adapter.RegisterInterface(new MainAdapter.AppLock() {
            @Override
            public void ClickAppLock(String yesNo) {
                empty.add(yesNo);
            }
        });
        List<CommLockInfo> infos = manager.getAllCommLockInfos();
        for (CommLockInfo info : infos) {
            // Each row gets its ApplicationInfo from the packages installed in setUp before it is
            // bound.
            info.setAppInfo(app.getPackageManager().getApplicationInfo(info.getPackageName(), 0));
        }
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
        adapter.setLockInfos(infos);
        // Idling lets the RecyclerView lay out, so row 0 has a view holder.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        String first = infos.get(0).getPackageName();
        MainAdapter.MyViewHolder row = (MainAdapter.MyViewHolder) recyclerView.findViewHolderForAdapterPosition(0);
        // The first click locks the row's app and the second unlocks it; each click also calls the
        // registered callback, first with Yes and then with No.
        row.ivLockUnLock.performClick();
        assertTrue(manager.isLockedPackageName(first));
        row.ivLockUnLock.performClick();
        assertFalse(manager.isLockedPackageName(first));

        // NOT matches only Notes, so the filter ignores case.
        adapter.getFilter().filter("NOT");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adapter.getItemCount());
        adapter.getFilter().filter("zzz");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, adapter.getItemCount());
        assertEquals("[Yes, No]", empty.toString());
    }

    @Test
    public void theInstallListKeepsItsRowsUntilTheFilterHasPublished() {
        ArrayList<InstallAppModel> apps = new ArrayList<>();
        apps.add(new InstallAppModel("Notes", "com.example.notes", null, false));
        apps.add(new InstallAppModel("Camera", "com.example.camera", null, false));
        AppinstallAdapter adapter = new AppinstallAdapter(Robolectric.buildActivity(Activity.class).get(), apps);
        ReflectionHelpers.callInstanceMethod(adapter.getFilter(), "performFiltering",
                ReflectionHelpers.ClassParameter.from(CharSequence.class, "zzz"));   // the half Android runs on the filter thread
        assertEquals(2, adapter.getItemCount());   // the rows shown stay until the result is published
        // filter() runs both halves, and the count is read right after it returns, so the test
        // relies on the result having been published by then.
        adapter.getFilter().filter("zzz");
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void theWatcherPutsTheStoredLockTypesScreenOverALockedApp() throws Exception {
        SharedPrefrencesData.SetPasswordType(Constant.LOCK_TYPE, app.getString(R.string.password_type_pattern_lock));
        manager.lockCommApplication("com.example.notes");
        UsageStatsManager usageStatsManager = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // A foreground event for Notes, one second old, is what the service reads from
        // UsageStatsManager.
        Shadows.shadowOf(usageStatsManager).addEvent("com.example.notes", System.currentTimeMillis() - 1000,
                UsageEvents.Event.MOVE_TO_FOREGROUND);

        ServiceController<LockService> service = Robolectric.buildService(LockService.class).create().startCommand(0, 1);
        Intent started = null;
        // The service is polled for up to 50 × 100 ms, or 5 s, until it has started an activity;
        // it is destroyed before the asserts, so its work stops whatever the outcome.
        for (int i = 0; i < 50 && started == null; i++) {
            Thread.sleep(100);
            started = Shadows.shadowOf(app).getNextStartedActivity();
        }
        service.destroy();
        assertNotNull(started);
        assertEquals(UnlockPatternActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("com.example.notes", started.getStringExtra("lock_package_name"));
        assertEquals("lock_from_finish", started.getStringExtra("lock_from"));
    }

    @Test
    public void theKeepAliveJobFinishesAndItsAlarmCanBeSet() {
        assertFalse(Robolectric.buildService(MyJobService.class).create().get().onStartJob(null));   // nothing left running
        // Running the job is expected to start LockService.
        assertEquals(LockService.class.getName(), Shadows.shadowOf(app).getNextStartedService().getComponent().getClassName());
        BackgroundManager.getInstance().init(app).startAlarmManager();
        // isImmutable reads whether the alarm's PendingIntent was made with FLAG_IMMUTABLE.
        ShadowAlarmManager alarms = Shadows.shadowOf(app.getSystemService(AlarmManager.class));
        assertTrue(Shadows.shadowOf(alarms.getNextScheduledAlarm().operation).isImmutable());   // Android 12+ needs the flag
    }
}
