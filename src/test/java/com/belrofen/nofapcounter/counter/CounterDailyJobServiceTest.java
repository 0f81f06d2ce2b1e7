/*
 * Checks the daily job from start to end: a start date and a stored count are set, the job is
 * scheduled through CounterService, and its service is run by hand; once the background tasks
 * finish, the stored count, the notifications and the job log are checked. Each test relies on
 * setUp clearing the process state, so that only this test's job and log rows exist.
 */
package com.belrofen.nofapcounter.counter;

import static com.belrofen.nofapcounter.TestSupport.awaitBackgroundTasks;
import static com.belrofen.nofapcounter.TestSupport.loggedRuns;
import static com.belrofen.nofapcounter.TestSupport.resetProcessState;
import static com.belrofen.nofapcounter.TestSupport.startedDaysAgo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.belrofen.nofapcounter.R;
import com.belrofen.nofapcounter.data.jobLog.JobLog;
import com.belrofen.nofapcounter.data.preference.CounterPreference;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CounterDailyJobServiceTest {

    /**
     * Both fields are set again in setUp before every test.
     */
    private Context mContext;
    private NotificationManager mNotificationManager;

    @Before
    public void setUp() throws Exception {
        resetProcessState();
        mContext = RuntimeEnvironment.getApplication();
        mNotificationManager = mContext.getSystemService(NotificationManager.class);
    }

    @Test
    public void runReachingANewMilestoneNotifiesAndIsLogged() throws Exception {
        // The start date is 7 days back while the stored count is 3 (Cool Kid); the new count of 7
        // reaches Firm Believer, so exactly one notification is expected.
        startedDaysAgo(7, 3);
        long before = System.currentTimeMillis();

        runScheduledJob();

        assertEquals(7, new CounterPreference(mContext).getDayCount());
        List<Notification> notifications = shadowOf(mNotificationManager).getAllNotifications();
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        // The notification uses a fixed channel id, opens CounterActivity, and its channel has
        // been created with the app's channel name.
        assertEquals("nfc-notification-channel", notification.getChannelId());
        assertEquals("Congratulation!", shadowOf(notification).getContentTitle().toString());
        assertTrue(shadowOf(notification).getContentText().toString().contains("Firm Believer"));
        assertEquals(CounterActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(mContext.getString(R.string.channel_name),
                mNotificationManager.getNotificationChannel("nfc-notification-channel").getName());
        List<JobLog> runs = loggedRuns(mContext);
        assertEquals(1, runs.size());
        // The logged run is dated at or after the moment taken before the job ran.
        assertTrue(runs.get(0).getDate() >= before);
    }

    @Test
    public void runWithinTheSameMilestoneIsLoggedWithoutNotifying() throws Exception {
        // Days 4 and 5 both lie in Cool Kid (days 3 to 6), so the count is updated and the run is
        // logged, but nothing is shown.
        startedDaysAgo(5, 4);

        runScheduledJob();

        assertEquals(5, new CounterPreference(mContext).getDayCount());
        assertTrue(shadowOf(mNotificationManager).getAllNotifications().isEmpty());
        assertEquals(1, loggedRuns(mContext).size());
    }

    /**
     * Does the host's part: runs the job that the app scheduled, as Google Play services would.
     */
    private void runScheduledJob() throws Exception {
        // Scheduling puts the job into the static map under JOB_TAG, where it is read back on the
        // next line.
        new CounterService(mContext).scheduleDailyJob();
        Job job = GooglePlayDriver.getScheduledJobs().get(CounterScheduler.JOB_TAG);
        JobService service = Robolectric.setupService(job.getService());
        // False means the service has no work still going on after it returns; the log write it
        // started is then awaited before anything is checked.
        assertFalse(service.onStartJob(job));
        awaitBackgroundTasks();
    }
}
