/*
 * Keeps a lock service alive and, when told to watch, enforces app locks by polling the foreground
 * app. Each broadcast re-arms a one-shot alarm that fires this receiver again one second later,
 * and starts LockService through BackgroundManager if it is not running. watch() blocks its caller
 * in a loop that, about every 210 ms, reads the foreground package, relocks the last saved package
 * once a home screen comes to the front, and opens the unlock screen when the foreground package
 * is reported locked. watch() must run first because it sets the context, ActivityManager and
 * lock-database fields that the loop and its helpers read.
 */
package garbedor.applock.security.app.locker.servicetest;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.activity.UnlockPasswordActivity;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.db.CommLockInfoManager;
import garbedor.applock.security.app.locker.services.BackgroundManager;
import garbedor.applock.security.app.locker.services.LockService;
import garbedor.applock.security.app.locker.tryss.UnlockPatternActivity;
import garbedor.applock.security.app.locker.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class AlarmReceiver extends BroadcastReceiver {

    private Context mContext;
    /**
     * Static, so every instance shares it. The loop writes it only when the screen-off switch is
     * on and the interval switch is off: true while the foreground package equals the saved one,
     * false once they differ.
     */
    public static boolean isActionLock;
    private ActivityManager activityManager;
    private CommLockInfoManager mLockInfoManager;
    /**
     * Reloaded from the "last_load_package_name" preference on every pass; it is the package that
     * gets relocked when the user leaves it for a home screen.
     */
    public String savePkgName;
    /**
     * Volatile so that clearing it from another thread is seen by the polling loop, whose only
     * exit is this flag turning false.
     */
    public volatile boolean isWatching = false;

    /**
     * Each alarm delivery schedules the next one, so once the first broadcast arrives the receiver
     * keeps firing about once a second.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        mContext=context;
        Log.e("Notification","ok");

        Intent alarmIntent = new Intent(mContext, AlarmReceiver.class);
        alarmIntent.putExtra("requestCode", "0");

        AlarmManager manager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

        int interval = 1000;

        // set() is one-shot, so the chain depends on every delivery rescheduling. ELAPSED_REALTIME
        // does not wake the device. Request code 10 with an equal intent yields the same
        // PendingIntent, so a new alarm replaces the pending one instead of adding another.
        manager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval,
                PendingIntent.getBroadcast(mContext, 10, alarmIntent, PendingIntent.FLAG_IMMUTABLE));
        if (!BackgroundManager.getInstance().init(context).isServiceRunning(LockService.class)) {
            BackgroundManager.getInstance().init(context).startService(LockService.class);
        }
    }

    /* The watcher loop, run by LockService on its own thread until isWatching is cleared */
    public void watch(Context context) {
        // Sets the shared fields before looping. The call does not return until isWatching becomes
        // false, so it cannot run on the main thread.
        mContext = context;
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        mLockInfoManager = new CommLockInfoManager(context);
        isWatching = true;
        runForever();
    }


    private void runForever() {
        //轮询前台应用
        while (isWatching) {
            //获取当前运行在手机Launcher
            String launcherTopApp = getLauncherTopApp(mContext, activityManager);
            //如果当前应用包名为空或者在白名单中
            if (TextUtils.isEmpty(launcherTopApp) || inWhiteList(launcherTopApp)) {

            } else if (!TextUtils.isEmpty(launcherTopApp)) {
                boolean lockAutoScreenTime = SpUtil.getInstance().getBoolean("lock_auto_screen_time", false);
                boolean lockAutoScreen = SpUtil.getInstance().getBoolean("lock_auto_screen", false);
                savePkgName = SpUtil.getInstance().getString("last_load_package_name", "");

                //判断是否默认锁屏
                if (lockAutoScreenTime && !lockAutoScreen) {
                    // Interval mode relocks only if more than lock_apart_milliseconds have passed
                    // since lock_curr_milliseconds. Example: currTime 1000, apartTime 5000 and now
                    // 7000 give 6000 > 5000, so the saved package is locked; at now 5500 the
                    // difference is 4500 and nothing happens.
                    long currTime = SpUtil.getInstance().getLong("lock_curr_milliseconds", 0);
                    long apartTime = SpUtil.getInstance().getLong("lock_apart_milliseconds", 0);
                    //如果当前包名不为空且没有加锁
                    if (!TextUtils.isEmpty(savePkgName) && !TextUtils.isEmpty(launcherTopApp) &&
                            !savePkgName.equals(launcherTopApp) && (getHomes().contains(launcherTopApp) ||
                            launcherTopApp.contains("launcher")) && !mLockInfoManager.isSetUnLock(savePkgName)
                            && System.currentTimeMillis() - currTime > apartTime) {
                        // Besides the interval, all of these must hold: a saved package exists,
                        // the foreground differs from it, the foreground is a home app from
                        // getHomes() or contains "launcher", and isSetUnLock is false for the
                        // saved package.
                        mLockInfoManager.lockCommApplication(savePkgName);
                    }
                }
                // Same test as the block above but with the screen-off switch also on, so with the
                // interval switch on the outcome does not depend on the screen-off switch.
                if (lockAutoScreenTime && lockAutoScreen) {
                    long currTime = SpUtil.getInstance().getLong("lock_curr_milliseconds", 0);
                    long apartTime = SpUtil.getInstance().getLong("lock_apart_milliseconds", 0);
                    if (!TextUtils.isEmpty(savePkgName) && !TextUtils.isEmpty(launcherTopApp) &&
                            !savePkgName.equals(launcherTopApp) && (getHomes().contains(launcherTopApp) ||
                            launcherTopApp.contains("launcher")) && !mLockInfoManager.isSetUnLock(savePkgName)
                            && System.currentTimeMillis() - currTime > apartTime) {
                        mLockInfoManager.lockCommApplication(savePkgName);
                    }
                }

                //开启息屏开关，无时间间隔
                if (!lockAutoScreenTime && lockAutoScreen && !TextUtils.isEmpty(savePkgName) && !TextUtils.isEmpty(launcherTopApp)) {
                    // With the screen-off switch alone there is no interval check: the saved
                    // package is relocked as soon as a home screen is in front.
                    if (!savePkgName.equals(launcherTopApp)) {
                        isActionLock = false;
                        //锁应用
                        if ((getHomes().contains(launcherTopApp) || launcherTopApp.contains("launcher")) && !mLockInfoManager.isSetUnLock(savePkgName)) {
                            mLockInfoManager.lockCommApplication(savePkgName);
                        }
                    } else {
                        isActionLock = true;
                    }
                }

                //两个开关都未开启，当前包名没有被解锁，触发加锁机制
                if (!lockAutoScreenTime && !lockAutoScreen && !TextUtils.isEmpty(savePkgName) &&
                        !TextUtils.isEmpty(launcherTopApp) && !savePkgName.equals(launcherTopApp)
                        && (getHomes().contains(launcherTopApp) || launcherTopApp.contains("launcher")) && !mLockInfoManager.isSetUnLock(savePkgName)) {
                    // With both switches off, the same home-screen test applies with no interval.
                    mLockInfoManager.lockCommApplication(savePkgName);
                }

                //前台应用已加锁时弹出密码界面
                if (mLockInfoManager.isLockedPackageName(launcherTopApp)) {
                    // This check runs on every pass for any non-empty, non-whitelisted foreground
                    // package, independent of the branches above. The unlock screen is therefore
                    // started again on each pass while isLockedPackageName stays true.
                    passwordLock(launcherTopApp);
                }
            }
            // Any exception from sleep, including an interrupt, is swallowed, so only isWatching
            // ends the loop.
            try {
                Thread.sleep(210);
            } catch (Exception e) {
            }
        }
    }

    //在白名单中的列表不进行检测
    private boolean inWhiteList(String packageName) {
        // Only this app's own package is skipped, which keeps its unlock activities from being
        // treated as apps to lock.
        return packageName.equals("garbedor.applock.security.app.locker");
    }


    /**
     * Before Lollipop, this reads the top activity of the most recent running task. From Lollipop
     * on, it scans usage events from the last 10 seconds and keeps the package of the last
     * MOVE_TO_FOREGROUND event; for example, A moved forward at -8 s and B at -2 s gives B. It
     * returns "" when nothing is found, and the loop then skips that pass.
     */
    public String getLauncherTopApp(Context context, ActivityManager activityManager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.RunningTaskInfo> appTask = activityManager.getRunningTasks(1);
            if (null != appTask && !appTask.isEmpty()) {
                return appTask.get(0).topActivity.getPackageName();
            }
        } else {
            long endTime = System.currentTimeMillis();
            long beginTime = endTime - 10000;
            String result = "";
            UsageEvents.Event event = new UsageEvents.Event();
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            UsageEvents usageEvents = usageStatsManager.queryEvents(beginTime, endTime);
            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(event);
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    result = event.getPackageName();
                }
            }
            if (!TextUtils.isEmpty(result)) {
                return result;
            }

        }
        return "";
    }

    /**
     * Collects packages with an activity answering ACTION_MAIN/CATEGORY_HOME. The list is rebuilt
     * from PackageManager on every call.
     */
    private List<String> getHomes() {
        List<String> names = new ArrayList<>();
        PackageManager packageManager = mContext.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo ri : resolveInfo) {
            names.add(ri.activityInfo.packageName);
        }
        return names;
    }

    /**
     * 密码加锁
     */
    private void passwordLock(String packageName) {
        Log.e("isFirstTime", "Yes");
        Log.e("packageName", "LockService" + packageName);
        Log.e("MultipleTime", "Yes");
        // Uses the pattern unlock activity when the stored lock type equals the pattern-lock
        // string, ignoring case, and the password activity otherwise. NEW_TASK is needed because
        // mContext is not an activity.
        String lockType = SharedPrefrencesData.getPasswordType(Constant.LOCK_TYPE);
        Intent intent = new Intent(mContext, UnlockPasswordActivity.class);
        if (lockType.equalsIgnoreCase(mContext.getString(R.string.password_type_pattern_lock))) {
            intent = new Intent(mContext, UnlockPatternActivity.class);
        }
        intent.putExtra("lock_package_name", packageName);
        intent.putExtra("lock_from", "lock_from_finish");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
