/*
 * Wraps MilestoneSeeder: getCurrentMilestone returns the ONGOING milestone for a day count, which
 * is the highest reached, or null when no requirement is reached.
 */
package com.belrofen.nofapcounter.milestone;

import com.belrofen.nofapcounter.data.model.Milestone;

import java.util.List;

public class MilestoneService {

    public Milestone getCurrentMilestone(int day){
        List<Milestone> milestones = getMilestones(day);

        // Each call re-marks the shared seeded milestones for this day before the search.
        for (Milestone milestone: milestones) {
            if(milestone.getStatus() == Milestone.ONGOING){
                return milestone;
            }
        }

        return null;
    }

    public List<Milestone> getMilestones(int day){
        return MilestoneSeeder.getList(day);
    }
}
