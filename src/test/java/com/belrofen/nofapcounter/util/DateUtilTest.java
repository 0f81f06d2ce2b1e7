/*
 * Checks that countDaySinceStart counts only whole elapsed days.
 */
package com.belrofen.nofapcounter.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.time.Duration;

public class DateUtilTest {

    @Test
    public void daysSinceStartCountOnlyWholeDays() {
        long now = System.currentTimeMillis();

        // 23 hours gives 0 and 47 hours gives 1, so a part day is dropped and not rounded.
        assertEquals(0L, (long) DateUtil.countDaySinceStart(now - Duration.ofHours(23).toMillis()));
        assertEquals(1L, (long) DateUtil.countDaySinceStart(now - Duration.ofHours(47).toMillis()));
    }
}
