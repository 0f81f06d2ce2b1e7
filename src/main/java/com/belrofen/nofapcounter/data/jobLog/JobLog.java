package com.belrofen.nofapcounter.data.jobLog;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One row per recorded job run, holding the time from DateUtil.getCurrentDate.
 */
@Entity
public class JobLog {

    /**
     * The id is an Integer so that an unsaved row holds null and SQLite assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;

    private Long date;

    public JobLog(Long date) {
        this.date = date;
    }

    public Integer getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }
}
