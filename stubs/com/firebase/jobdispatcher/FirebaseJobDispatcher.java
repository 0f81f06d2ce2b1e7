// Stand-in for the job dispatcher library, which no registry here serves: written from its callers.
package com.firebase.jobdispatcher;

/**
 * Builds jobs and hands them to the driver.
 */
public class FirebaseJobDispatcher {

    private final Driver mDriver;

    public FirebaseJobDispatcher(Driver driver) {
        mDriver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /**
     * Throws when the driver does not schedule the job.
     */
    public void mustSchedule(Job job) {
        if (!mDriver.schedule(job)) {
            throw new IllegalStateException("Job not scheduled: " + job.getTag());
        }
    }

    public void cancel(String tag) {
        mDriver.cancel(tag);
    }
}
