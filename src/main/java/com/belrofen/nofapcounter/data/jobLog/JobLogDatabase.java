/*
 * Holds a lazily created, process-wide Room database file named jobLogDatabase.db, at schema
 * version 1 with the JobLog entity, and exposes its DAO.
 */
package com.belrofen.nofapcounter.data.jobLog;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

@Database(entities = JobLog.class, version = 1)
public abstract class JobLogDatabase extends RoomDatabase {

    public abstract JobLogDao jobLogDao();

    private static volatile JobLogDatabase instance;

    private static final String DB_NAME = "jobLogDatabase.db";

    public static JobLogDatabase getInstance(Context context) {
        // The database is built on first request. The builder does not allow main-thread queries,
        // so Room rejects queries on the main thread and callers run them in the background, as
        // JobLogTask does.
        if (instance == null) {
            create(context);
        }
        return instance;
    }

    private static void create(Context context) {
        instance = Room.databaseBuilder(context, JobLogDatabase.class, DB_NAME)
                .build();
    }

}
