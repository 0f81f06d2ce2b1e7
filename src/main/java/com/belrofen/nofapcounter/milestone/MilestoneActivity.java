/*
 * Shows the milestone ladder for the current day count. onCreate reads the count from a
 * CounterService, gets a status-marked list from MilestoneSeeder, binds it through the inner
 * adapter and scrolls to the ongoing row. The view holder sets each row's day, title, background
 * alpha and status icon from the milestone's status. The list is built once in onCreate, so it
 * does not follow later changes to the count while the screen is open.
 */
package com.belrofen.nofapcounter.milestone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrofen.nofapcounter.R;
import com.belrofen.nofapcounter.counter.CounterActivity;
import com.belrofen.nofapcounter.counter.CounterService;
import com.belrofen.nofapcounter.data.model.Milestone;
import com.belrofen.nofapcounter.misc.VerticalSpaceItemDecoration;

import java.util.List;

public class MilestoneActivity extends AppCompatActivity {

    private RecyclerView mMilestoneRecyclerView;
    private CounterService mCounterService;
    private List<Milestone> mMilestones;

    public static Intent newIntent(Context context) {
        return new Intent(context, MilestoneActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_milestone);

        mMilestoneRecyclerView = findViewById(R.id.milestone_recycler_view);

        // The day count is read once here and drives every status on this screen.
        mCounterService = new CounterService(this);
        // getList returns a fresh list, but its elements are the seeder's shared Milestone
        // objects, and any later getList call rewrites their statuses.
        mMilestones = MilestoneSeeder.getList(mCounterService.getCount());


        MilestoneAdapter milestoneAdapter = new MilestoneAdapter(mMilestones);
        mMilestoneRecyclerView.setAdapter(milestoneAdapter);
        mMilestoneRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMilestoneRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mMilestoneRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration());

        // Example: a count of 10 reaches days 0, 3 and 7, so "Firm Believer" at index 2 is ONGOING
        // and the list scrolls to 2.
        int ongoingMilestonePosition = milestoneAdapter.getOngoingMilestonePosition();
        mMilestoneRecyclerView.scrollToPosition(ongoingMilestonePosition);
    }

    /**
     * Starts CounterActivity with a plain intent and does not finish this activity.
     */
    public void onBackButtonClicked(View view){
        startActivity(new Intent(this, CounterActivity.class));
    }

    private class MilestoneAdapter extends RecyclerView.Adapter<MilestoneViewHolder> {

        private List<Milestone> mMilestones;

        public MilestoneAdapter(List<Milestone> milestones) {
            mMilestones = milestones;
        }

        @Override
        public MilestoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the parent's context and attachToRoot false, so the RecyclerView
            // attaches the row itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_milestone, parent, false);
            return new MilestoneViewHolder(view);
        }

        /**
         * The seeder marks at most one milestone ONGOING, so the first match is the only one. When
         * none is ONGOING, as for a negative count where no requirement is reached, it returns 0,
         * the top of the list.
         */
        public int getOngoingMilestonePosition(){
            for (int i = 0; i < mMilestones.size(); i++) {
                if(mMilestones.get(i).getStatus() == Milestone.ONGOING)
                    return i;
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(MilestoneViewHolder holder, int position) {
            Milestone milestone = mMilestones.get(position);
            holder.bind(milestone);
        }

        @Override
        public int getItemCount() {
            return mMilestones.size();
        }

    }

    private class MilestoneViewHolder extends RecyclerView.ViewHolder {

        /**
         * Alpha runs 0 to 255, so COMPLETED rows are drawn faint and the others nearly opaque.
         */
        private static final int BLUR_ALPHA = 80;
        private static final int SOLID_ALPHA = 250;

        private TextView mRequiredDayTextView;
        private TextView mTitleTextView;
        private ImageView mStatusImageView;

        public MilestoneViewHolder(View itemView) {
            super(itemView);
            mRequiredDayTextView = itemView.findViewById(R.id.item_milestone_required_day_tv);
            mTitleTextView = itemView.findViewById(R.id.item_milestone_title_tv);
            mStatusImageView = itemView.findViewById(R.id.item_milestone_status_im);
        }

        /**
         * Every branch sets both alpha and icon because a recycled holder keeps whatever the
         * previously bound row set; skipping either would leave a stale icon or fade on a reused
         * row.
         */
        public void bind(Milestone milestone) {
            mRequiredDayTextView.setText(String.valueOf(milestone.getRequiredDay()));
            mTitleTextView.setText(milestone.getTitle());

            if(milestone.getStatus() == Milestone.COMPLETED){
                itemView.getBackground().setAlpha(BLUR_ALPHA);
                mStatusImageView.setImageResource(R.drawable.milestone_complete_icon);
            } else if (milestone.getStatus() == Milestone.ONGOING){
                itemView.getBackground().setAlpha(SOLID_ALPHA);
                mStatusImageView.setImageResource(R.drawable.milestone_ongoing_icon);
            } else{
                itemView.getBackground().setAlpha(SOLID_ALPHA);
                // A transparent color as the image shows no icon while the ImageView keeps its
                // place in the row.
                mStatusImageView.setImageResource(android.R.color.transparent);
            }
        }
    }
}
