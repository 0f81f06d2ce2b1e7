// Stand-in for the job dispatcher library, which no registry here serves: written from its callers.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that the host runs for a job.
 */
public abstract class JobService extends Service {

    /**
     * Returns whether work goes on after this returns.
     */
    public abstract boolean onStartJob(JobParameters jobParameters);

    /**
     * Returns whether the job should be retried.
     */
    public abstract boolean onStopJob(JobParameters jobParameters);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
