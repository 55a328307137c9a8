/*
 * Queues a one-off background job for MyJobService through the system JobScheduler.
 */
package garbedor.applock.security.app.locker.utils;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import garbedor.applock.security.app.locker.servicetest.MyJobService;

public class Util {

    private static final int JOB_ID = 1;

    /* Schedules MyJobService, which restarts the LockService and schedules itself again */
    public static void scheduleJob(Context context) {
        // The fixed JOB_ID makes a repeat call replace any pending job rather than add a second
        // one. The job runs no sooner than 1 s and no later than 3 s after it is scheduled.
        JobInfo jobInfo = new JobInfo.Builder(JOB_ID, new ComponentName(context, MyJobService.class))
                .setMinimumLatency(1000)
                .setOverrideDeadline(3000)
                .build();
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(jobInfo);
    }
}
