/*
 * Keeps the counter's day count, start time and started/stopped status in the app's default
 * SharedPreferences under fixed keys. Reads fall back to the defaults when a key is absent, so a
 * fresh install reports day 0, start date 0 and not started. Setting a start date also marks the
 * counter as started.
 */
package com.belrofen.nofapcounter.data.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class CounterPreference {

    public static final int STATUS_STARTED = 0;
    public static final int STATUS_STOPPED = 1;

    public static final String PREF_DAY_COUNT = "day-count";
    public static final String PREF_START_DATE = "start-date";
    public static final String PREF_STATUS = "status";
    public static final int DEFAULT_COUNT = 0;
    public static final int DEFAULT_STATUS = STATUS_STOPPED;
    public static final long DEFAULT_DATE = 0;

    private static final String TAG = "CounterPreference";

    private SharedPreferences mPreferences;

    public CounterPreference(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getDayCount() {
        return mPreferences.getInt(PREF_DAY_COUNT, DEFAULT_COUNT);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background;
     * synchronized only orders calls to this object's setters.
     */
    public synchronized void setDayCount(int dayCount) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putInt(PREF_DAY_COUNT, dayCount);
        editor.apply();
    }

    /**
     * Returns 0 (DEFAULT_DATE) when no start date has been stored.
     */
    public Long getStartDate() {
        return mPreferences.getLong(PREF_START_DATE, DEFAULT_DATE);
    }

    /**
     * Start date and STATUS_STARTED go through one editor, so both are applied together.
     */
    public synchronized void setStartDate(long date) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putLong(PREF_START_DATE, date);
        editor.putInt(PREF_STATUS, STATUS_STARTED);
        editor.apply();
    }

    /**
     * A missing status reads as STATUS_STOPPED, so this is true only once setStartDate has stored
     * STATUS_STARTED.
     */
    public boolean counterStarted() {
        return mPreferences.getInt(PREF_STATUS, DEFAULT_STATUS) == STATUS_STARTED;
    }
}
