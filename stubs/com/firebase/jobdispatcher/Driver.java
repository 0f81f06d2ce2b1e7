// Stand-in for the job dispatcher library, which no registry here serves: written from its callers.
package com.firebase.jobdispatcher;

/**
 * The host that keeps scheduled jobs and fires them.
 */
public interface Driver {

    /**
     * Returns whether the job was scheduled.
     */
    boolean schedule(Job job);

    void cancel(String tag);
}
