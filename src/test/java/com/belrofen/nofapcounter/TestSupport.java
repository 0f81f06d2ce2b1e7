package com.belrofen.nofapcounter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import com.belrofen.nofapcounter.counter.CounterScheduler;
import com.belrofen.nofapcounter.data.jobLog.JobLog;
import com.belrofen.nofapcounter.data.jobLog.JobLogDatabase;
import com.belrofen.nofapcounter.data.jobLog.JobLogTask;
import com.belrofen.nofapcounter.data.preference.CounterPreference;
import com.firebase.jobdispatcher.GooglePlayDriver;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * What the tests share: the process-wide state that outlives one test, and the count set up as
 * the app stores it.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Clears the scheduler's flag, the jobs kept by the dispatcher stand-in and the open database.
     */
    public static void resetProcessState() throws Exception {
        Field initialized = CounterScheduler.class.getDeclaredField("sInitialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        GooglePlayDriver.getScheduledJobs().clear();
        Field instance = JobLogDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        JobLogDatabase database = (JobLogDatabase) instance.get(null);
        if (database != null) {
            database.close();
        }
        instance.set(null, null);
    }

    public static void startedDaysAgo(int days, int storedCount) {
        CounterPreference preference = new CounterPreference(RuntimeEnvironment.getApplication());
        preference.setStartDate(System.currentTimeMillis() - Duration.ofDays(days).toMillis());
        preference.setDayCount(storedCount);
    }

    /**
     * Waits for the AsyncTasks started so far, which run one after another, then delivers their
     * results on the main thread.
     */
    public static void awaitBackgroundTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        if (!done.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("background tasks did not finish");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every logged job run, read through JobLogTask as the job log screen reads it.
     */
    public static List<JobLog> loggedRuns(Context context) throws InterruptedException {
        List<JobLog> received = new ArrayList<>();
        JobLogTask.JobLogReceiver receiver = received::addAll;
        JobLogTask task = new JobLogTask(context);
        task.setReceiver(receiver);
        task.getAll();
        awaitBackgroundTasks();
        return received;
    }
}
