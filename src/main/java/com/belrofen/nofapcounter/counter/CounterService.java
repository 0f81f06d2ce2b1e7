/*
 * Wraps the counter's persisted state and its scheduler. The start date and day count live in
 * CounterPreference, and the day count is derived from the start date by DateUtil. The activity
 * and the daily job each create their own instance over the same stored values.
 */
package com.belrofen.nofapcounter.counter;

import android.content.Context;

import com.belrofen.nofapcounter.data.preference.CounterPreference;
import com.belrofen.nofapcounter.util.DateUtil;

public class CounterService {

    private final Context mContext;
    private CounterScheduler mCounterScheduler;
    private CounterPreference mCounterPreference;

    public CounterService(Context context) {
        this.mContext = context;
        this.mCounterScheduler = new CounterScheduler(mContext);
        this.mCounterPreference = new CounterPreference(mContext);
    }

    public boolean isCounting() {
        return mCounterPreference.counterStarted();
    }

    public int getCount() {
        return mCounterPreference.getDayCount();
    }

    /**
     * Writes the count directly and leaves the start date unchanged, so the next update() replaces
     * it with the derived value.
     */
    public void setCount(int count) {
        mCounterPreference.setDayCount(count);
    }

    public void update() {
        Long startDate = mCounterPreference.getStartDate();
        Long days = DateUtil.countDaySinceStart(startDate);
        // If countDaySinceStart returns 3L, toString gives "3" and parseInt stores 3. A value
        // outside int range makes parseInt throw.
        mCounterPreference.setDayCount(Integer.parseInt(days.toString()));
    }

    public void start() {
        // Stamps the current date and zeroes the count without touching the scheduler; callers
        // schedule the job themselves.
        Long startDate = DateUtil.getCurrentDate();
        mCounterPreference.setStartDate(startDate);
        mCounterPreference.setDayCount(0);
    }

    public void reset() {
        start();
    }

    public void scheduleDailyJob() {
        mCounterScheduler.startJob();
    }

    public void cancelDailyJob() {
        mCounterScheduler.cancelJob();
    }
}
