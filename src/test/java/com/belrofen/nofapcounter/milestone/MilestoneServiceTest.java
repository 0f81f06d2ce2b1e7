/*
 * Checks that getCurrentMilestone gives the highest milestone whose required day has been reached,
 * including on the required day itself.
 */
package com.belrofen.nofapcounter.milestone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MilestoneServiceTest {

    @Test
    public void currentMilestoneIsTheHighestReachedOnItsRequiredDay() {
        MilestoneService service = new MilestoneService();

        // A day count below the first milestone's day 0 gives null.
        assertNull(service.getCurrentMilestone(-1));
        assertEquals("New Kid", service.getCurrentMilestone(0).getTitle());
        // Day 6 is still Cool Kid; Firm Believer starts exactly on day 7.
        assertEquals("Cool Kid", service.getCurrentMilestone(6).getTitle());
        assertEquals("Firm Believer", service.getCurrentMilestone(7).getTitle());
        assertEquals("Transcended Entity", service.getCurrentMilestone(1000).getTitle());
    }
}
