/*
 * Keeps one static list of eight milestones, built when the class loads, and on each getList call
 * rewrites their statuses for a given day count. Every milestone whose required day is reached
 * becomes COMPLETED, the last reached one is then switched to ONGOING, and the rest are
 * INCOMPLETED. Callers get a new list, but the Milestone objects inside it are shared and
 * rewritten by every call.
 */
package com.belrofen.nofapcounter.milestone;

import com.belrofen.nofapcounter.data.model.Milestone;

import java.util.ArrayList;
import java.util.List;

public class MilestoneSeeder {
    private static final int NUMBER_OF_MILESTONES = 8;
    private static List<Milestone> mMilestones;

    static {
        generate();
    }

    /**
     * The null check makes a repeat call do nothing; the static block is the only caller shown.
     */
    private static void generate() {
        if (mMilestones != null)
            return;

        mMilestones = new ArrayList<>(NUMBER_OF_MILESTONES);

        mMilestones.add(new Milestone("New Kid", 0));
        mMilestones.add(new Milestone("Cool Kid", 3));
        mMilestones.add(new Milestone("Firm Believer", 7));
        mMilestones.add(new Milestone("Apprentice", 14));
        mMilestones.add(new Milestone("Resilient Bastard", 30));
        mMilestones.add(new Milestone("Master", 90));
        mMilestones.add(new Milestone("Grandmaster", 180));
        mMilestones.add(new Milestone("Transcended Entity", 360));
    }

    /**
     * The list is in ascending required-day order, so the last index reached is the highest
     * milestone earned. Example: day 20 reaches days 0, 3, 7 and 14, ongoingIndex ends at 3, and
     * "Apprentice" becomes ONGOING with the three before it COMPLETED.
     */
    public static List<Milestone> getList(int day) {
        int ongoingIndex = -1;

        for (int i = 0; i < mMilestones.size(); i++) {
            Milestone milestone = mMilestones.get(i);
            if (day >= milestone.getRequiredDay()) {
                milestone.setStatus(Milestone.COMPLETED);
                ongoingIndex = i;
            } else {
                milestone.setStatus(Milestone.INCOMPLETED);
            }
        }

        // Stays -1 only when the day is below every requirement, e.g. a negative day, and then no
        // milestone is ONGOING.
        if(ongoingIndex >= 0){
            mMilestones.get(ongoingIndex).setStatus(Milestone.ONGOING);
        }

        // Copies the list so callers cannot add or remove seeded entries, though the elements stay
        // shared.
        return new ArrayList<Milestone>(mMilestones);
    }


}
