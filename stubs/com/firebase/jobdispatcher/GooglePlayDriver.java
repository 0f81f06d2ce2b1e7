// Stand-in for Google Play services' job scheduler, the host that fires scheduled jobs and can't be
// had here. It only keeps what is scheduled; a test does the host's part by running a kept job.
package com.firebase.jobdispatcher;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class GooglePlayDriver implements Driver {

    /**
     * The jobs scheduled on this device, by tag.
     */
    private static final Map<String, Job> sScheduledJobs = new HashMap<>();

    public GooglePlayDriver(Context context) {
    }

    public static Map<String, Job> getScheduledJobs() {
        return sScheduledJobs;
    }

    @Override
    public boolean schedule(Job job) {
        if (job.shouldReplaceCurrent() || !sScheduledJobs.containsKey(job.getTag())) {
            sScheduledJobs.put(job.getTag(), job);
        }
        return true;
    }

    @Override
    public void cancel(String tag) {
        sScheduledJobs.remove(tag);
    }
}
