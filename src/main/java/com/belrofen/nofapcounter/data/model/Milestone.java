/*
 * Holds one milestone step: a title, the day count needed to reach it, and a status that should be
 * one of three int constants. Status takes no part in equality or hashing, so two milestones with
 * the same title and day are equal whatever their status.
 */
package com.belrofen.nofapcounter.data.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

public class Milestone {

    /**
     * Marks ints meant to hold COMPLETED, ONGOING or INCOMPLETED; with SOURCE retention the marker
     * is dropped after compilation and checks nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MilestoneStatus{}
    public static final int COMPLETED = 0;
    public static final int ONGOING = 1;
    public static final int INCOMPLETED = 2;

    private String title;
    private int requiredDay;

    @MilestoneStatus
    private int status;

    /**
     * Leaves title null, requiredDay 0 and status 0, which is the value of COMPLETED.
     */
    public Milestone() {
    }

    /**
     * A new milestone starts INCOMPLETED; MilestoneSeeder.getList later rewrites the status from
     * the day count.
     */
    public Milestone(String title, int requiredDay){
        this.title = title;
        this.requiredDay = requiredDay;
        this.status = INCOMPLETED;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @MilestoneStatus
    public int getStatus() {
        return status;
    }

    /**
     * Any value other than the three constants is ignored and the old status stays, e.g.
     * setStatus(5) changes nothing.
     */
    public void setStatus(@MilestoneStatus int status) {
        if (status == COMPLETED || status == INCOMPLETED || status == ONGOING)
            this.status = status;
    }

    public int getRequiredDay() {
        return requiredDay;
    }

    public void setRequiredDay(int requiredDay) {
        this.requiredDay = requiredDay;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)  return true;
        if (!(obj instanceof Milestone))  return false;

        Milestone milestone = (Milestone) obj;

        if (this.requiredDay != milestone.requiredDay) return false;
        if (!Objects.equals(title, milestone.title))  return false;

        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, requiredDay);
    }
}
