/*
 * Checks that the more button opens LogActivity and that the activity lists every logged run. Two
 * runs are written through JobLogTask and read back for their dates, then the counter screen is
 * built and the intent it starts is captured. LogActivity is built from that intent, and since its
 * loading runs on the AsyncTask executor, the test waits before reading the list.
 */
package com.belrofen.nofapcounter.log;

import static com.belrofen.nofapcounter.TestSupport.awaitBackgroundTasks;
import static com.belrofen.nofapcounter.TestSupport.loggedRuns;
import static com.belrofen.nofapcounter.TestSupport.resetProcessState;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrofen.nofapcounter.R;
import com.belrofen.nofapcounter.counter.CounterActivity;
import com.belrofen.nofapcounter.data.jobLog.JobLog;
import com.belrofen.nofapcounter.data.jobLog.JobLogTask;
import com.belrofen.nofapcounter.util.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogActivityTest {

    @Before
    public void setUp() throws Exception {
        resetProcessState();
    }

    @Test
    public void moreButtonListsEveryLoggedRun() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Each register call logs one run; both run on the serial executor, so they are awaited
        // before the log is read.
        new JobLogTask(context).register();
        new JobLogTask(context).register();
        awaitBackgroundTasks();
        List<JobLog> runs = loggedRuns(context);
        CounterActivity counter = Robolectric.buildActivity(CounterActivity.class).setup().get();

        counter.findViewById(R.id.more_btn).performClick();
        // getNextStartedActivity returns the intent the click tried to start; Robolectric does not
        // start it, so the next line builds the activity from it.
        Intent intent = shadowOf(counter).getNextStartedActivity();
        assertEquals(LogActivity.class.getName(), intent.getComponent().getClassName());
        LogActivity activity = Robolectric.buildActivity(LogActivity.class, intent).setup().get();
        // The log screen loads its rows in the background, so the adapter is empty until these
        // tasks and their main-thread results have run.
        awaitBackgroundTasks();

        RecyclerView list = activity.findViewById(R.id.log_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        for (int position = 0; position < 2; position++) {
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            // The id column shows position + 1 (1 and 2), and the date column shows the run's date
            // formatted by DateUtil, in the order loggedRuns returned them.
            assertEquals(String.valueOf(position + 1),
                    ((TextView) row.findViewById(R.id.job_id_tv)).getText().toString());
            assertEquals(DateUtil.getReadableDate(runs.get(position).getDate()),
                    ((TextView) row.findViewById(R.id.job_date_tv)).getText().toString());
        }
    }
}
