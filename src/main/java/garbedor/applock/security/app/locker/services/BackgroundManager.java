/*
 * Lazily created singleton that, once init has stored a context, checks whether a service class is
 * running, starts a service in the way the Android version needs, and schedules a one-shot alarm
 * broadcast to AlarmReceiver. init must come first, because every other method reads the stored
 * context.
 */
package garbedor.applock.security.app.locker.services;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import garbedor.applock.security.app.locker.servicetest.AlarmReceiver;

/* Starts the lock engine: the LockService and the alarm that keeps it alive */
public class BackgroundManager {

    private static BackgroundManager instance;
    private Context context;

    public static BackgroundManager getInstance() {
        // Created on first use and kept for the life of the process.
        if (instance == null) {
            instance = new BackgroundManager();
        }
        return instance;
    }

    public BackgroundManager init(Context context) {
        // Keeps the application context, not the caller's, so the singleton holds no activity.
        this.context = context.getApplicationContext();
        return this;
    }

    public boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Compares fully qualified class names with each running service the system reports.
        for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public void startService(Class<?> serviceClass) {
        Intent intent = new Intent(context, serviceClass);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a service started this way must call startForeground shortly
            // afterwards; LockService does so in onCreate.
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public void startAlarmManager() {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("requestCode", "0");
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // One-shot alarm about one second from now on the elapsed clock, which does not wake the
        // device. Request code 10 with an equal intent yields the same PendingIntent, so a repeat
        // call replaces the pending alarm instead of adding one.
        manager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000,
                PendingIntent.getBroadcast(context, 10, intent, PendingIntent.FLAG_IMMUTABLE));
    }
}
