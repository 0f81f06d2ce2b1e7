/*
 * Supplies the concrete Room database: an open helper that creates, validates and opens the JobLog
 * schema, an invalidation tracker over the JobLog table, and a lazily built DAO. RoomOpenHelper
 * calls the delegate as the SQLite file is created, opened or migrated. It detects schema changes
 * by comparing the identity string stored in room_master_table with the one passed here.
 */
package com.belrofen.nofapcounter.data.jobLog;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class JobLogDatabase_Impl extends JobLogDatabase {
  private volatile JobLogDao _jobLogDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate version 1 must match the version in the @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The table mirrors JobLog: an autoincrementing INTEGER key and a nullable INTEGER date.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JobLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"05aecda10b35cf72409c1c3dec4399bf\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this when it discards the schema instead of migrating it; only JobLog is
        // dropped.
        _db.execSQL("DROP TABLE IF EXISTS `JobLog`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored and change tracking is set up on it before the registered
        // callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected shape: id is INTEGER at primary key position 1 and date is INTEGER outside the
        // key. Both are nullable, with no foreign keys or indices. Any difference from the table
        // read from the file throws, with both descriptions in the message.
        final HashMap<String, TableInfo.Column> _columnsJobLog = new HashMap<String, TableInfo.Column>(2);
        _columnsJobLog.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsJobLog.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJobLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJobLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJobLog = new TableInfo("JobLog", _columnsJobLog, _foreignKeysJobLog, _indicesJobLog);
        final TableInfo _existingJobLog = TableInfo.read(_db, "JobLog");
        if (! _infoJobLog.equals(_existingJobLog)) {
          throw new IllegalStateException("Migration didn't properly handle JobLog(com.belrofen.nofapcounter.data.jobLog.JobLog).\n"
                  + " Expected:\n" + _infoJobLog + "\n"
                  + " Found:\n" + _existingJobLog);
        }
      }
    }, "05aecda10b35cf72409c1c3dec4399bf");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Queries over JobLog are tracked so Room can tell when that table changes.
    return new InvalidationTracker(this, "JobLog");
  }

  @Override
  public JobLogDao jobLogDao() {
    // Double-checked locking: the volatile field gives a lock-free fast path, and the second check
    // under the lock stops two threads from each building a DAO.
    if (_jobLogDao != null) {
      return _jobLogDao;
    } else {
      synchronized(this) {
        if(_jobLogDao == null) {
          _jobLogDao = new JobLogDao_Impl(this);
        }
        return _jobLogDao;
      }
    }
  }
}
