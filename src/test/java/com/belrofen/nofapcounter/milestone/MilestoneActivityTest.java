/*
 * Checks the milestone screen reached from the counter: the button's intent is captured,
 * MilestoneActivity is built from it, and each row of its list is checked for its required day,
 * title, background alpha and status icon. The counter is set to 10 days, which sets the status of
 * each row; the back button's intent is checked last.
 */
package com.belrofen.nofapcounter.milestone;

import static com.belrofen.nofapcounter.TestSupport.resetProcessState;
import static com.belrofen.nofapcounter.TestSupport.startedDaysAgo;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrofen.nofapcounter.R;
import com.belrofen.nofapcounter.counter.CounterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MilestoneActivityTest {

    @Before
    public void setUp() throws Exception {
        resetProcessState();
    }

    @Test
    public void milestoneButtonListsTheMilestonesByStatusAndBackReturns() {
        // On day 10, New Kid (0) and Cool Kid (3) are done, Firm Believer (7) is ongoing, and
        // Apprentice (14) is not yet reached.
        startedDaysAgo(10, 10);
        CounterActivity counter = Robolectric.buildActivity(CounterActivity.class).setup().get();

        counter.findViewById(R.id.milestone_btn).performClick();
        Intent intent = shadowOf(counter).getNextStartedActivity();
        assertEquals(MilestoneActivity.class.getName(), intent.getComponent().getClassName());
        MilestoneActivity activity = Robolectric.buildActivity(MilestoneActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.milestone_recycler_view);
        // Eight milestones are listed.
        assertEquals(8, list.getAdapter().getItemCount());
        // The list opens scrolled so that the ongoing milestone at position 2 is the first visible
        // row.
        assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // A milestone not yet reached keeps alpha 250 and a transparent icon.
        assertRow(list, 3, "14", "Apprentice", 250, android.R.color.transparent);
        // Rows above the first visible one have no view holder until the list is scrolled back and
        // laid out, so reading them earlier would give null.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Done rows are dimmed to alpha 80 and show the complete icon, while the ongoing row stays
        // at 250 with the ongoing icon.
        assertRow(list, 0, "0", "New Kid", 80, R.drawable.milestone_complete_icon);
        assertRow(list, 1, "3", "Cool Kid", 80, R.drawable.milestone_complete_icon);
        assertRow(list, 2, "7", "Firm Believer", 250, R.drawable.milestone_ongoing_icon);

        // Back is checked by the CounterActivity intent it starts, not by the activity finishing.
        activity.findViewById(R.id.back_btn).performClick();
        assertEquals(CounterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void assertRow(RecyclerView list, int position, String requiredDay, String title,
                                  int alpha, int iconResource) {
        // Gives null for a position that is not laid out; callers scroll first so that the row
        // exists.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(requiredDay,
                ((TextView) row.findViewById(R.id.item_milestone_required_day_tv)).getText().toString());
        assertEquals(title, ((TextView) row.findViewById(R.id.item_milestone_title_tv)).getText().toString());
        assertEquals(alpha, row.getBackground().getAlpha());
        ImageView icon = row.findViewById(R.id.item_milestone_status_im);
        // The icon is compared by the resource id its drawable was created from.
        assertEquals(iconResource, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
