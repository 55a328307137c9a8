/*
 * Uses each job run to start LockService and queue the next job through Util.scheduleJob, so the
 * service is restarted again and again. onStartJob returns false because its work is done before
 * it returns. onStopJob and onTaskRemoved also start the service, and onStopJob returns true to
 * ask for rescheduling.
 */
package garbedor.applock.security.app.locker.servicetest;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import garbedor.applock.security.app.locker.services.LockService;
import garbedor.applock.security.app.locker.utils.Util;

public class MyJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters jobParameters) {

        // From O on, a background start must use startForegroundService, and the started service
        // then has to call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(getApplicationContext(), LockService.class));
        } else {
            startService(new Intent(getApplicationContext(), LockService.class));
        }


        Util.scheduleJob(getApplicationContext());
        Log.e("Job", "Yes");
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(getApplicationContext(), LockService.class));
        } else {
            startService(new Intent(getApplicationContext(), LockService.class));
        }
        return true;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.e("Job", "onTaskRemoved");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(getApplicationContext(), LockService.class));
        } else {
            startService(new Intent(getApplicationContext(), LockService.class));
        }
    }
}
