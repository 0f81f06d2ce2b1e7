/*
 * Helpers for epoch-millisecond timestamps: the current time, whole days elapsed, plain
 * differences and a default Date string.
 */
package com.belrofen.nofapcounter.util;

import java.util.Date;

public class DateUtil {
    private static final String TAG = "DateUtil";
    private static final long MILLISECONDS_IN_A_DAY = 86400000;

    public static Long getCurrentDate() {
        Date date = new Date();
        return date.getTime();
    }

    public static Long countDaySinceStart(Long startDate) {
        // Integer division truncates, so 36 hours elapsed (129,600,000 ms) gives 1 day. A future
        // start gives zero or a negative count.
        return (getCurrentDate() - startDate) / MILLISECONDS_IN_A_DAY;
    }

    public static Long getDiffInMillisecond(Long date1, Long date2) {
        // The result is negative when date1 is later than date2.
        return date2 - date1;
    }

    private static Date getDatefromMillisecond(Long date) {
        return new Date(date);
    }

    public static String getReadableDate(Long milliseconds) {
        Date date = getDatefromMillisecond(milliseconds);
        return date.toString();
    }
}
