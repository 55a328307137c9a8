/*
 * Runs as a foreground service with a persistent notification that opens HomeActivity, and
 * meanwhile logs an increasing counter from a Timer about once a second. Every start command
 * cancels the previous Timer before making a new one, so at most one is active. When the app's
 * task is removed, an alarm restarts the service one second later.
 */
package garbedor.applock.security.app.locker.servicetest;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.activity.HomeActivity;

import java.util.Timer;
import java.util.TimerTask;

public class ForegroundService extends Service {
    public static final String CHANNEL_ID = "ForegroundServiceChannel";
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Incremented only on the Timer thread, once per tick. It is not reset when the timer
     * restarts.
     */
    private int counter = 0;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String input = intent.getStringExtra("inputExtra");
        createNotificationChannel();
        Intent notificationIntent = new Intent(this, HomeActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Foreground Service")
                .setContentText(input)
                .setSmallIcon(R.drawable.switch_close)
                .setContentIntent(pendingIntent)
                .build();
        // FLAG_NO_CLEAR keeps the notification from being removed by clear-all.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        // On O and later this must follow createNotificationChannel, since the notification names
        // CHANNEL_ID.
        startForeground(2, notification);
        // Cancelling first keeps repeated start commands from stacking timers that would each log.
        stoptimertask();
        startTimer();
        // With START_NOT_STICKY the system does not recreate the service after killing it; only
        // the task-removal alarm below brings it back.
        return START_NOT_STICKY;
    }

    /**
     * The first tick runs after 700 ms and later ticks every 1000 ms, all on the Timer's own
     * thread.
     */
    private void startTimer() {
        //set a new Timer
        timer = new Timer();

        //initialize the TimerTask's job
        initializeTimerTask();

        //schedule the timer, after the first 700ms the TimerTask will run every 1000ms
        timer.schedule(timerTask, 700, 1000);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void createNotificationChannel() {
        // Channels exist only from O on. Creating a channel again with the same id does not add a
        // second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    CHANNEL_ID,
                    "Foreground Service Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }
    }

    /**
     * creates the timer task that logs the counter
     */
    public void initializeTimerTask() {
        timerTask = new TimerTask() {
            public void run() {
                logCounter();
            }

        };
    }

    public void logCounter() {
        Log.e("intimer", "in timer ++++  " + (counter++));
    }


    //Schedules MyService to be started again when the task is removed.
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.e("KillService", " onTaskRemoved==========================" + " Yes");
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(getApplicationContext(), ForegroundService.class);
        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 1001, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        // FLAG_ONE_SHOT lets the PendingIntent fire once. ELAPSED_REALTIME_WAKEUP wakes the device
        // so the restart is not postponed while it sleeps.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1000, pendingIntent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.e("KillService", " onUnbind" + " Yes");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("KillService", " onDestroy" + " Yes");
        Toast.makeText(this, "Service Detroyed!", Toast.LENGTH_SHORT).show();
        stoptimertask();
    }

    /**
     * The null check makes repeat calls do nothing. Nulling the field matters because a cancelled
     * Timer cannot be scheduled again.
     */
    public void stoptimertask() {
        //stop the timer, if it's not already null
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
