/*
 * Implements JobLogDao over a RoomDatabase with one prepared-statement adapter per write operation
 * and a cursor loop for reads. Each write runs in its own transaction, so a failing statement
 * leaves the table unchanged. getAll copies every JobLog row into a new list. The adapters bind
 * JobLog fields to positional parameters and write SQL NULL for null boxed values.
 */
package com.belrofen.nofapcounter.data.jobLog;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class JobLogDao_Impl implements JobLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfJobLog;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfJobLog;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfJobLog;

  public JobLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // A null id binds as NULL, letting AUTOINCREMENT choose the next key; OR ABORT makes a
    // duplicate id fail the statement.
    this.__insertionAdapterOfJobLog = new EntityInsertionAdapter<JobLog>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `JobLog`(`id`,`date`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JobLog value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }

        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDate());
        }
      }
    };
    this.__deletionAdapterOfJobLog = new EntityDeletionOrUpdateAdapter<JobLog>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is bound; a JobLog whose id matches no row deletes nothing.
        return "DELETE FROM `JobLog` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JobLog value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfJobLog = new EntityDeletionOrUpdateAdapter<JobLog>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, at position 1 for SET and at position 3 for WHERE, so the row is
        // found by its key and keeps it.
        return "UPDATE OR ABORT `JobLog` SET `id` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JobLog value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }

        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDate());
        }

        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(JobLog jobLog) {
    // setTransactionSuccessful is reached only if the insert returns; if it throws, endTransaction
    // in finally rolls the transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfJobLog.insert(jobLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(JobLog jobLog) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfJobLog.handle(jobLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(JobLog jobLog) {
    __db.beginTransaction();
    try {
      __updateAdapterOfJobLog.handle(jobLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<JobLog> getAll() {
    final String _sql = "SELECT * FROM joblog";
    // Acquires a pooled query with zero bind arguments; the release in finally returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name, and getColumnIndexOrThrow throws if a column
      // is missing.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      // Sized to the row count; an empty table yields an empty list, not null.
      final List<JobLog> _result = new ArrayList<JobLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JobLog _item;
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        // The constructor takes only the date, so the key is set after construction.
        _item = new JobLog(_tmpDate);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, whether reading succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
