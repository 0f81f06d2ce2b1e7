package com.belrofen.nofapcounter.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.belrofen.nofapcounter.R;
import com.firebase.jobdispatcher.GooglePlayDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CounterActivityTest {

    @Before
    public void resetScheduler() throws Exception {
        Field initialized = CounterScheduler.class.getDeclaredField("sInitizalized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        GooglePlayDriver.getScheduledJobs().clear();
    }

    @Test
    public void freshInstallShowsTheStartPromptAndKeepsNoJob() {
        new CounterScheduler(RuntimeEnvironment.getApplication()).startJob();

        CounterActivity activity = Robolectric.buildActivity(CounterActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.counter_start_prompt_tv).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start_btn).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.counter_number_tv).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.reset_btn).getVisibility());
        assertEquals(activity.getString(R.string.ready_prompt), text(activity, R.id.milestone_title_tv));
        assertTrue(GooglePlayDriver.getScheduledJobs().isEmpty());
    }

    private static String text(CounterActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
