/*
 * Runs on each scheduled daily trigger: recomputes the day count from the stored start date and
 * sends a notification when the milestone for the new count differs from the one for the old
 * count. It then records the run time in the job log database. Services are built fresh from the
 * application context on every run.
 */
package com.belrofen.nofapcounter.counter;

import android.content.Context;
import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.belrofen.nofapcounter.data.jobLog.JobLogTask;
import com.belrofen.nofapcounter.data.model.Milestone;
import com.belrofen.nofapcounter.milestone.MilestoneService;
import com.belrofen.nofapcounter.util.NotificationUtil;

public class CounterDailyJobService extends JobService {

    private static final String TAG = CounterDailyJobService.class.getSimpleName();

    private CounterService mCounterService;
    private MilestoneService mMilestoneService;

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Log.d(TAG, "CounterDailyJobService is called");
        Context context = getApplicationContext();
        mCounterService = new CounterService(context);
        mMilestoneService = new MilestoneService();

        // The old count and milestone must be read before update() overwrites the stored count.
        int oldCount = mCounterService.getCount();
        Milestone oldMilestone = mMilestoneService.getCurrentMilestone(oldCount);

        mCounterService.update();

        int newCount = mCounterService.getCount();
        Milestone newMilestone = mMilestoneService.getCurrentMilestone(newCount);

        if (userReachNewMilestone(oldMilestone, newMilestone)) {
            NotificationUtil.sendNewMilestoneNotification(context, newMilestone);
        }
        // The log insert runs on its own AsyncTask, so this returns before the row is written.
        logJobInfo(context);

        // Returning false tells the dispatcher that no work for this run is still pending.
        return false;
    }

    private void logJobInfo(Context context) {
        JobLogTask jobLogTask = new JobLogTask(context);
        jobLogTask.register();
    }

    private boolean userReachNewMilestone(Milestone oldMilestone, Milestone newMilestone) {
        // Compares references, so this is true whenever getCurrentMilestone returns a different
        // object for the two counts, including null on one side.
        return newMilestone != oldMilestone;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning true asks the dispatcher to retry the job if it is stopped before finishing.
        return true;
    }
}
