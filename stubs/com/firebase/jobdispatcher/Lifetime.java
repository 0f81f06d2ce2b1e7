// Stand-in for the job dispatcher library, which no registry here serves: written from its callers.
package com.firebase.jobdispatcher;

/**
 * How long a scheduled job is kept.
 */
public final class Lifetime {

    /**
     * Kept across reboots.
     */
    public static final int FOREVER = 2;

    private Lifetime() {
    }
}
