/*
 * Runs as a foreground service with a low-importance notification, schedules a job through Util,
 * and listens for newly installed packages, while AlarmReceiver.watch runs on one background
 * thread created on the first onStartCommand. START_STICKY asks the system to recreate the service
 * after it is killed; onDestroy clears the watcher's isWatching flag and unregisters the package
 * receiver.
 */
package garbedor.applock.security.app.locker.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.servicetest.InstallAppDialogService;
import garbedor.applock.security.app.locker.servicetest.AlarmReceiver;
import garbedor.applock.security.app.locker.utils.Util;

/* The foreground service that watches which app is in front: AlarmReceiver's watcher loop on its own thread */
public class LockService extends Service {

    private static final String CHANNEL_ID = "LockServiceChannel";
    /**
     * Owned by this service; its isWatching flag is written on the main thread and read by the
     * watcher thread.
     */
    private final AlarmReceiver watcher = new AlarmReceiver();
    private Thread thread;

    /* A newly installed app is offered for locking */
    private final BroadcastReceiver packageAddedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The data of a package-added broadcast is a package: URI whose scheme-specific part
            // is the package name.
            String packageName = intent.getData().getSchemeSpecificPart();
            // Also stored in a shared static field for other screens to read.
            Constant.INSTALLPKG = packageName;
            Intent dialog = new Intent(context, InstallAppDialogService.class);
            dialog.putExtra("PackageName", packageName);
            context.startService(dialog);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels exist only from Android O; older versions use the channel id
        // without creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        // Entering the foreground in onCreate satisfies the deadline that startForegroundService
        // sets.
        startForeground(1, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setSmallIcon(R.mipmap.ic_launcher)
                .build());
        Util.scheduleJob(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        registerReceiver(packageAddedReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The thread is created once per service instance, so repeat start commands do not launch
        // extra watchers.
        if (thread == null) {
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    watcher.watch(LockService.this);
                }
            });
            thread.start();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Clears the flag the watcher loop reads; the thread itself is not joined.
        watcher.isWatching = false;
        unregisterReceiver(packageAddedReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
