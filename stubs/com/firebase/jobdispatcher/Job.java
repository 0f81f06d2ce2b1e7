// Stand-in for the job dispatcher library, which no registry here serves: written from its callers.
package com.firebase.jobdispatcher;

/**
 * A job to schedule: the service to run, when, and how it is kept and retried.
 */
public final class Job implements JobParameters {

    private final Class<? extends JobService> mService;
    private final String mTag;
    private final boolean mRecurring;
    private final int mLifetime;
    private final boolean mReplaceCurrent;
    private final Trigger mTrigger;
    private final RetryStrategy mRetryStrategy;

    private Job(Builder builder) {
        mService = builder.mService;
        mTag = builder.mTag;
        mRecurring = builder.mRecurring;
        mLifetime = builder.mLifetime;
        mReplaceCurrent = builder.mReplaceCurrent;
        mTrigger = builder.mTrigger;
        mRetryStrategy = builder.mRetryStrategy;
    }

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

    public static final class Builder {
        private Class<? extends JobService> mService;
        private String mTag;
        private boolean mRecurring;
        private int mLifetime;
        private boolean mReplaceCurrent;
        private Trigger mTrigger;
        private RetryStrategy mRetryStrategy;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            mService = service;
            return this;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            mRecurring = recurring;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            mLifetime = lifetime;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            mReplaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setTrigger(Trigger trigger) {
            mTrigger = trigger;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            mRetryStrategy = retryStrategy;
            return this;
        }

        public Job build() {
            return new Job(this);
        }
    }
}
