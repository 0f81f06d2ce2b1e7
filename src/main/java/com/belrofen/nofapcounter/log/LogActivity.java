/*
 * Lists job log entries. onCreate inflates the layout, finds the RecyclerView and asks a
 * JobLogTask for all entries, registering this activity as its receiver. The task hands the list
 * to onJobLogReceived, and only then are the adapter, layout manager and spacing set, so the
 * RecyclerView has no adapter until that callback arrives.
 */
package com.belrofen.nofapcounter.log;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belrofen.nofapcounter.R;
import com.belrofen.nofapcounter.data.jobLog.JobLog;
import com.belrofen.nofapcounter.data.jobLog.JobLogTask;
import com.belrofen.nofapcounter.misc.VerticalSpaceItemDecoration;

import java.util.List;

public class LogActivity extends AppCompatActivity implements JobLogTask.JobLogReceiver {

    List<JobLog> mJobLogs;
    RecyclerView mLogRecyclerView;

    public static Intent newIntent(Context context){
        return new Intent(context, LogActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log);
        mLogRecyclerView = findViewById(R.id.log_rv);
        // Must run after findViewById, since the callback uses mLogRecyclerView to build the list.
        requestLogs();
    }

    private void requestLogs(){
        JobLogTask jobLogTask = new JobLogTask(this);
        jobLogTask.setReceiver(this);
        jobLogTask.getAll();
    }

    @Override
    public void onJobLogReceived(List<JobLog> jobLogs) {
        // Each delivery replaces the list and builds a new adapter from it.
        mJobLogs = jobLogs;
        initLogRecyclerView();
    }

    private void initLogRecyclerView(){
        LogAdapter logAdapter = new LogAdapter(this, mJobLogs);
        mLogRecyclerView.setAdapter(logAdapter);
        mLogRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mLogRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration());
    }
}
