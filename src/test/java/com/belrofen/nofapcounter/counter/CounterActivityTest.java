/*
 * Checks CounterActivity under Robolectric: each test clears the process-wide state, optionally
 * stores a start date and day count, then builds the activity and checks its views, the stored
 * preference and the jobs held in GooglePlayDriver's static map. Work posted to the main looper is
 * run explicitly with idle() before anything it changes is read.
 */
package com.belrofen.nofapcounter.counter;

import static com.belrofen.nofapcounter.TestSupport.resetProcessState;
import static com.belrofen.nofapcounter.TestSupport.startedDaysAgo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belrofen.nofapcounter.R;
import com.belrofen.nofapcounter.data.preference.CounterPreference;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CounterActivityTest {

    @Before
    public void setUp() throws Exception {
        // The scheduler flag, the kept jobs and the database are static, so without this reset one
        // test's job or open database would carry over into the next.
        resetProcessState();
    }

    @Test
    public void freshInstallShowsTheStartPromptAndKeepsNoJob() {
        // No start date is stored yet, so startJob must schedule nothing; the last assertion
        // checks that the job map is still empty.
        new CounterScheduler(RuntimeEnvironment.getApplication()).startJob();

        // setup() runs create through resume, so the first screen state is already applied.
        CounterActivity activity = Robolectric.buildActivity(CounterActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.counter_start_prompt_tv).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start_btn).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.counter_number_tv).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.reset_btn).getVisibility());
        assertEquals(activity.getString(R.string.ready_prompt), text(activity, R.id.milestone_title_tv));
        assertTrue(GooglePlayDriver.getScheduledJobs().isEmpty());
    }

    @Test
    public void startButtonStartsCountingAndSchedulesTheDailyJob() {
        CounterActivity activity = Robolectric.buildActivity(CounterActivity.class).setup().get();
        // Taken before the click, so a start date stored by the click can only be at or after this
        // value.
        long before = System.currentTimeMillis();

        activity.findViewById(R.id.start_btn).performClick();
        // Runs everything the click posted to the main looper before the checks read it.
        shadowOf(Looper.getMainLooper()).idle();

        CounterPreference preference = new CounterPreference(activity);
        assertTrue(preference.counterStarted());
        assertTrue(preference.getStartDate() >= before);
        assertEquals(0, preference.getDayCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.counter_number_tv).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.reset_btn).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.start_btn).getVisibility());
        assertEquals("0", text(activity, R.id.counter_number_tv));
        assertEquals("New Kid", text(activity, R.id.milestone_title_tv));
        Job job = GooglePlayDriver.getScheduledJobs().get(CounterScheduler.JOB_TAG);
        assertNotNull(job);
        assertEquals(CounterDailyJobService.class, job.getService());
        assertTrue(job.isRecurring());
        // The window opens at 86400 s (24 h) and closes at 90000 s (25 h), which gives the daily
        // run a one-hour slack.
        assertEquals(86400, job.getTrigger().getWindowStart());
        assertEquals(90000, job.getTrigger().getWindowEnd());
    }

    @Test
    public void comingBackRecomputesTheCountFromTheStartDate() {
        // The start date is ten days back but the stored count is 0, so showing 10 proves the
        // count is recomputed from the start date on opening; day 10 lies in Firm Believer, which
        // begins at day 7.
        startedDaysAgo(10, 0);

        CounterActivity activity = Robolectric.buildActivity(CounterActivity.class).setup().get();

        assertEquals("10", text(activity, R.id.counter_number_tv));
        assertEquals("Firm Believer", text(activity, R.id.milestone_title_tv));
        // Opening an already started counter schedules the daily job again.
        assertNotNull(GooglePlayDriver.getScheduledJobs().get(CounterScheduler.JOB_TAG));
    }

    @Test
    public void numberFollowsTheDayCountWrittenElsewhereOnly() {
        startedDaysAgo(10, 10);
        CounterActivity activity = Robolectric.buildActivity(CounterActivity.class).setup().get();

        // Writing the count through CounterService and idling the looper updates the number shown.
        new CounterService(activity).setCount(11);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("11", text(activity, R.id.counter_number_tv));

        ((TextView) activity.findViewById(R.id.counter_number_tv)).setText("");
        new CounterPreference(activity).setStartDate(System.currentTimeMillis());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(activity, R.id.counter_number_tv));
    }

    @Test
    public void resetRestartsTheCountAndRotatesTheButton() {
        startedDaysAgo(10, 10);
        CounterActivity activity = Robolectric.buildActivity(CounterActivity.class).setup().get();
        long before = System.currentTimeMillis();

        View resetButton = activity.findViewById(R.id.reset_btn);
        resetButton.performClick();
        // Advances the main looper clock by 200 ms, so delayed work posted by the click runs;
        // afterwards the button is left rotated below zero degrees.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        CounterPreference preference = new CounterPreference(activity);
        assertTrue(preference.getStartDate() >= before);
        assertEquals(0, preference.getDayCount());
        assertEquals("0", text(activity, R.id.counter_number_tv));
        assertEquals("New Kid", text(activity, R.id.milestone_title_tv));
        assertTrue(resetButton.getRotation() < 0);
    }

    /**
     * Every id read through here must be a TextView, or the cast throws.
     */
    private static String text(CounterActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
