/*
 * Runs job log database work on AsyncTask background threads. register inserts a row stamped with
 * the current date, and getAll reads every row and hands the list to a receiver on the main
 * thread. The context and receiver are held through weak references, so this object does not keep
 * them alive.
 */
package com.belrofen.nofapcounter.data.jobLog;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;

import com.belrofen.nofapcounter.util.DateUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class JobLogTask {

    private WeakReference<Context> mContext;
    private WeakReference<JobLogReceiver> mJobLogReceiver;

    public JobLogTask(@NonNull Context context) {
        mContext = new WeakReference<>(context);
    }

    public void register() {
        JobLog jobLog = new JobLog(DateUtil.getCurrentDate());
        new AddTask().execute(jobLog);
    }

    public void getAll() {
        new GetAllTask().execute();
    }

    /**
     * Must be called before a getAll result arrives, because onPostExecute reads mJobLogReceiver.
     */
    public void setReceiver(@NonNull JobLogReceiver receiver) {
        this.mJobLogReceiver = new WeakReference<>(receiver);
    }

    private class AddTask extends AsyncTask<JobLog, Void, Void> {

        @Override
        protected Void doInBackground(JobLog... jobLog) {
            // Only the first argument passed to execute is inserted.
            JobLog jobLogToAdd = jobLog[0];
            JobLogDatabase.getInstance(mContext.get())
                    .jobLogDao().insert(jobLogToAdd);
            return null;
        }
    }

    private class GetAllTask extends AsyncTask<Void, Void ,List<JobLog>> {

        @Override
        protected List<JobLog> doInBackground(Void... voids) {
            return JobLogDatabase.getInstance(mContext.get()).jobLogDao().getAll();
        }

        @Override
        protected void onPostExecute(List<JobLog> jobLogs) {
            JobLogReceiver jobLogReceiver = mJobLogReceiver.get();
            // If the receiver has already been garbage-collected, the result is dropped.
            if( jobLogReceiver != null) {
                jobLogReceiver.onJobLogReceived(jobLogs);
            }
        }
    }

    public interface JobLogReceiver {
        void onJobLogReceived(List<JobLog> jobLogs);
    }
}
