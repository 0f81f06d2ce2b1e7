// Stand-in for the job dispatcher library, which no registry here serves: written from its callers.
package com.firebase.jobdispatcher;

/**
 * What a job service is told of the job it runs.
 */
public interface JobParameters {

    String getTag();
}
