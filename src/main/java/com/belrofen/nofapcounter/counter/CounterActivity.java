/*
 * Displays a day counter screen that switches between a waiting state, with a prompt and start
 * button, and a counting state, with the day number and a reset button. Each time the screen
 * starts, it either recomputes the count from the stored start date and schedules the daily
 * background job, or cancels that job when no count is running. It then shows the matching
 * milestone title. While the activity exists it listens to shared preference writes, so the number
 * follows day-count changes made through the default preferences. Button handlers start or reset
 * the count through CounterService, or open the milestone and log screens.
 */
package com.belrofen.nofapcounter.counter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belrofen.nofapcounter.R;
import com.belrofen.nofapcounter.data.model.Milestone;
import com.belrofen.nofapcounter.data.preference.CounterPreference;
import com.belrofen.nofapcounter.log.LogActivity;
import com.belrofen.nofapcounter.milestone.MilestoneActivity;
import com.belrofen.nofapcounter.milestone.MilestoneService;
import com.belrofen.nofapcounter.util.AnimationUtil;

public class CounterActivity extends AppCompatActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static final String TAG = CounterActivity.class.getSimpleName();

    private TextView mCounterNumberTextView;
    private TextView mMilestoneTextView;
    private TextView mCounterTopTextView;
    private TextView mCounterBottomTextView;
    private TextView mCounterStartPromptTextView;
    private ImageButton mStartButton;
    private ImageButton mResetButton;

    private MilestoneService mMilestoneService;
    private CounterService mCounterService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counter);

        mCounterNumberTextView = findViewById(R.id.counter_number_tv);
        mMilestoneTextView = findViewById(R.id.milestone_title_tv);
        mCounterTopTextView = findViewById(R.id.counter_text_top_tv);
        mCounterBottomTextView = findViewById(R.id.counter_text_bot_tv);
        mCounterStartPromptTextView = findViewById(R.id.counter_start_prompt_tv);
        mStartButton = findViewById(R.id.start_btn);
        mResetButton = findViewById(R.id.reset_btn);

        mMilestoneService = new MilestoneService();
        // CounterService gets the activity as its Context and builds its scheduler and preference
        // wrapper from it.
        mCounterService = new CounterService(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Order matters: initializeCounter rewrites the stored count before updateMilestoneTitle
        // reads it for the milestone lookup.
        initializeCounter();
        updateMilestoneTitle();
        registerSharedPreferenceListener();
    }

    private void updateMilestoneTitle() {
        // Before counting starts the title shows the ready prompt; afterwards it shows the
        // milestone for the stored count, or an empty string when getCurrentMilestone returns
        // null.
        if (mCounterService.isCounting()) {
            Milestone currentMilestone = mMilestoneService.getCurrentMilestone(mCounterService.getCount());
            String title = currentMilestone != null ? currentMilestone.getTitle() : "";
            mMilestoneTextView.setText(title);
        } else {
            mMilestoneTextView.setText(R.string.ready_prompt);
        }
    }

    private void initializeCounter() {
        if (mCounterService.isCounting()) {
            // The job is requested on every start, but CounterScheduler's static flag makes repeat
            // calls in the same process return without scheduling again.
            mCounterService.scheduleDailyJob();
            // Rebuilding the count from the start date corrects a stored count that went stale
            // while the screen was not shown.
            mCounterService.update();
            updateCountView();
            showCountingViews();
        } else {
            // When not counting, any job scheduled under the scheduler's tag is cancelled.
            mCounterService.cancelDailyJob();
            showWaitingViews();
        }
    }

    private void registerSharedPreferenceListener() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the day count matters here, and other preference writes are ignored. Calling equals
        // on the constant also copes with a null key.
        if (CounterPreference.PREF_DAY_COUNT.equals(key)) {
            updateCountView();
        }
    }

    /**
     * Shows the stored count as is, so it reflects whatever the last update, start or reset wrote.
     */
    private void updateCountView() {
        int count = mCounterService.getCount();
        Log.d(TAG, "Update day count: " + count);
        mCounterNumberTextView.setText(String.valueOf(count));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registration in onStart; the listener stays active while the activity is
        // stopped but not yet destroyed.
        unregisterSharedPreferenceListener();
    }

    private void unregisterSharedPreferenceListener() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * INVISIBLE rather than GONE keeps each hidden view's space in the layout, so switching states
     * does not reflow the screen.
     */
    private void showWaitingViews() {
        mCounterStartPromptTextView.setVisibility(View.VISIBLE);
        mStartButton.setVisibility(View.VISIBLE);
        mCounterTopTextView.setVisibility(View.INVISIBLE);
        mCounterBottomTextView.setVisibility(View.INVISIBLE);
        mCounterNumberTextView.setVisibility(View.INVISIBLE);
        mResetButton.setVisibility(View.INVISIBLE);
    }

    private void showCountingViews() {
        mCounterStartPromptTextView.setVisibility(View.INVISIBLE);
        mStartButton.setVisibility(View.INVISIBLE);
        mCounterTopTextView.setVisibility(View.VISIBLE);
        mCounterBottomTextView.setVisibility(View.VISIBLE);
        mCounterNumberTextView.setVisibility(View.VISIBLE);
        mResetButton.setVisibility(View.VISIBLE);
    }

    /**
     * Stores a new start date with count 0, then schedules the job; there is no updateCountView
     * call here, so the number text changes only through onSharedPreferenceChanged or the next
     * onStart.
     */
    public void onStartButtonClicked(View view) {
        mCounterService.start();
        mCounterService.scheduleDailyJob();
        showCountingViews();
        updateMilestoneTitle();
    }

    public void onResetButtonClicked(View view) {
        // Reset is the same as start: a new start date and a count of 0, with the already
        // scheduled job left in place and the milestone title recomputed for count 0.
        mCounterService.reset();
        updateMilestoneTitle();
        AnimationUtil.rotate(mResetButton);
    }

    public void onMilestoneButtonClicked(View view) {
        Intent intent = MilestoneActivity.newIntent(this);
        startActivity(intent);
    }

    public void onMoreButtonClicked(View view) {
        Intent intent = LogActivity.newIntent(this);
        startActivity(intent);
    }
}
