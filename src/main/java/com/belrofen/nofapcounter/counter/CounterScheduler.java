/*
 * Schedules and cancels a single recurring background job through Firebase JobDispatcher with the
 * Google Play driver, identified by a fixed tag. The job runs CounterDailyJobService roughly once
 * a day. A static flag makes startJob schedule at most once per process, however many
 * CounterScheduler instances are created.
 */
package com.belrofen.nofapcounter.counter;

import android.content.Context;
import android.util.Log;

import com.firebase.jobdispatcher.Driver;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;

import java.util.concurrent.TimeUnit;

public class CounterScheduler {

    private static final String TAG = CounterScheduler.class.getSimpleName();

    public static final String JOB_TAG = "counter-daily-increment-tag";
    /**
     * Values are in seconds, as the trigger expects: 24 h is 86400 and the 1 h flex is 3600, so
     * each window opens at 86400 s and closes at 90000 s.
     */
    private static final int INTERVAL = (int) TimeUnit.HOURS.toSeconds(24);
    private static final int FLEXTIME = (int) TimeUnit.HOURS.toSeconds(1);
    private static final int TEST_INTERVAL = (int) TimeUnit.HOURS.toSeconds(1);
    private static final int TEST_FLEXTIME = (int) TimeUnit.MINUTES.toSeconds(15);
    /**
     * Static, so it is shared by all instances in the process; it is set only after mustSchedule
     * returns.
     */
    private static boolean sInitialized;

    private FirebaseJobDispatcher mDispatcher;

    public CounterScheduler(Context context) {
        Driver driver = new GooglePlayDriver(context);
        this.mDispatcher = new FirebaseJobDispatcher(driver);
    }

    public synchronized void startJob() {
        Log.d(TAG, "Scheduling job service");

        if (sInitialized) {
            Log.d(TAG, "Service already init");
            return;
        } else {
            // The job is recurring and persists across reboots (Lifetime.FOREVER). It replaces any
            // job already scheduled under JOB_TAG and uses linear backoff on retries.
            Job dailyJob = mDispatcher.newJobBuilder()
                    .setService(CounterDailyJobService.class)
                    .setRecurring(true)
                    .setTag(JOB_TAG)
                    .setLifetime(Lifetime.FOREVER)
                    .setReplaceCurrent(true)
                    .setTrigger(Trigger.executionWindow(INTERVAL, INTERVAL + FLEXTIME))
                    .setRetryStrategy(RetryStrategy.DEFAULT_LINEAR)
                    .build();
            // mustSchedule throws when scheduling fails, so in that case the flag stays false and
            // a later call tries again.
            mDispatcher.mustSchedule(dailyJob);
            sInitialized = true;
        }
    }

    public void cancelJob() {
        // Cancels by tag, so this works on a fresh instance that never scheduled anything itself.
        mDispatcher.cancel(JOB_TAG);
    }

}
