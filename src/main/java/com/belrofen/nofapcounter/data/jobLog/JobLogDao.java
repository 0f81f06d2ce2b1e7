/*
 * Room data access interface for the JobLog table with insert, delete, update and a full-table
 * read. Delete and update find their row by the entity's primary key.
 */
package com.belrofen.nofapcounter.data.jobLog;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

@Dao
public interface JobLogDao {
    @Insert
    void insert(JobLog jobLog);

    @Delete
    void delete(JobLog jobLog);

    @Update
    void update(JobLog jobLog);

    @Query("SELECT * FROM joblog")
    List<JobLog> getAll();
}
