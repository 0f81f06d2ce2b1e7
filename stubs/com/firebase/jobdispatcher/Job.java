// Stand-in for the job dispatcher library, which no registry here serves: written from its callers.
package com.firebase.jobdispatcher;

/**
 * A job to schedule: the service to run, when, and how it is kept and retried.
 */
public final class Job implements JobParameters {

    private Class<? extends JobService> mService;
    private String mTag;
    private boolean mRecurring;
    private int mLifetime;
    private boolean mReplaceCurrent;
    private Trigger mTrigger;
    private RetryStrategy mRetryStrategy;

    private Job() {
    }

    /**
     * The library returns the service's class name as a String.
     */
    public Class<? extends JobService> getService() {
        return mService;
    }

    @Override
    public String getTag() {
        return mTag;
    }

    public boolean isRecurring() {
        return mRecurring;
    }

    public boolean shouldReplaceCurrent() {
        return mReplaceCurrent;
    }

    public Trigger getTrigger() {
        return mTrigger;
    }

    /**
     * Fills one job; build() hands it over.
     */
    public static final class Builder {
        private final Job mJob = new Job();

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            mJob.mService = service;
            return this;
        }

        public Builder setTag(String tag) {
            mJob.mTag = tag;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            mJob.mRecurring = recurring;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            mJob.mLifetime = lifetime;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            mJob.mReplaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setTrigger(Trigger trigger) {
            mJob.mTrigger = trigger;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            mJob.mRetryStrategy = retryStrategy;
            return this;
        }

        /**
         * Unlike the library, which checks the job and throws when it is invalid, this returns the
         * same unchecked Job on every call.
         */
        public Job build() {
            return mJob;
        }
    }
}
