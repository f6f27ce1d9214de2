/*
 * Stores and reads ApproachWorkout objects as rows of the approachWorkoutItem table through a
 * RoomDatabase. The constructor prepares one statement adapter for each write: a replacing insert,
 * an aborting insert, delete by id and update by id. It also prepares a shared statement that
 * deletes by exercise_id. Each write method runs its statement inside a transaction of its own.
 * The two read methods bind an exercise id into a pooled query and give it to RxRoom, which
 * re-runs the cursor mapping whenever the table changes.
 */
package ru.pellaria.roomdb.dao.workout;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.pellaria.roomdb.entity.workout.ApproachWorkout;

public final class ApproachWorkoutDao_Impl implements ApproachWorkoutDao {
  private final RoomDatabase __db;
  /**
   * Used only by insert; with REPLACE, an existing row with the same id is removed and the new row
   * is written in its place.
   */
  private final EntityInsertionAdapter<ApproachWorkout> __insertionAdapterOfApproachWorkout;
  private final EntityInsertionAdapter<ApproachWorkout> __insertionAdapterOfApproachWorkout_1;
  private final EntityDeletionOrUpdateAdapter<ApproachWorkout> __deletionAdapterOfApproachWorkout;
  private final EntityDeletionOrUpdateAdapter<ApproachWorkout> __updateAdapterOfApproachWorkout;
  /**
   * Reusable compiled statement for deleteAll; every acquire must be matched by a release so later
   * calls can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  public ApproachWorkoutDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApproachWorkout = new EntityInsertionAdapter<ApproachWorkout>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, which for an integer primary key makes SQLite
        // pick the next rowid; an object still holding id 0 therefore gets a fresh id rather than
        // the literal 0.
        return "INSERT OR REPLACE INTO `approachWorkoutItem` (`id`,`name`,`exercise_id`,`repeat_count`,`cardio_time`,`weight`,`done`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApproachWorkout value) {
        // Placeholders are 1-based and must follow the column list above: 1 id, 2 name, 3
        // exercise_id, 4 repeat_count, 5 cardio_time, 6 weight, 7 done.
        stmt.bindLong(1, value.getId());
        // A null name is written as SQL NULL instead of being passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getExerciseId());
        stmt.bindLong(4, value.getRepeatCount());
        stmt.bindLong(5, value.getCardioTime());
        // Weight is bound as a double but read back with getFloat in the queries below, so stored
        // values come back at float precision.
        stmt.bindDouble(6, value.getWeight());
        stmt.bindLong(7, value.getDone());
      }
    };
    // insertAll is declared with ABORT: an id that already exists fails the insert instead of
    // replacing the row.
    this.__insertionAdapterOfApproachWorkout_1 = new EntityInsertionAdapter<ApproachWorkout>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `approachWorkoutItem` (`id`,`name`,`exercise_id`,`repeat_count`,`cardio_time`,`weight`,`done`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApproachWorkout value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getExerciseId());
        stmt.bindLong(4, value.getRepeatCount());
        stmt.bindLong(5, value.getCardioTime());
        stmt.bindDouble(6, value.getWeight());
        stmt.bindLong(7, value.getDone());
      }
    };
    this.__deletionAdapterOfApproachWorkout = new EntityDeletionOrUpdateAdapter<ApproachWorkout>(__db) {
      @Override
      public String createQuery() {
        // Only the id picks the row; the other fields of the passed object play no part, and an id
        // with no matching row deletes nothing.
        return "DELETE FROM `approachWorkoutItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApproachWorkout value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfApproachWorkout = new EntityDeletionOrUpdateAdapter<ApproachWorkout>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten from the object for the row whose id matches
        // placeholder 8; ABORT makes a constraint failure undo this statement and throw.
        return "UPDATE OR ABORT `approachWorkoutItem` SET `id` = ?,`name` = ?,`exercise_id` = ?,`repeat_count` = ?,`cardio_time` = ?,`weight` = ?,`done` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApproachWorkout value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getExerciseId());
        stmt.bindLong(4, value.getRepeatCount());
        stmt.bindLong(5, value.getCardioTime());
        stmt.bindDouble(6, value.getWeight());
        stmt.bindLong(7, value.getDone());
        // WHERE uses the same id that SET writes, so update can only rewrite a row in place, never
        // move it to another id.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row of one exercise in a single statement; an exercise with no rows is a
        // no-op.
        final String _query = "DELETE FROM approachWorkoutItem WHERE exercise_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ApproachWorkout approachWorkout) {
    // Room's check against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the written row; the commit only follows a successful insert,
      // otherwise endTransaction rolls back.
      final long _result = __insertionAdapterOfApproachWorkout.insertAndReturnId(approachWorkout);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ApproachWorkout> approachWorkouts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so an aborted row throws before
      // setTransactionSuccessful and the rows already written are rolled back; an empty list
      // commits nothing.
      __insertionAdapterOfApproachWorkout_1.insert(approachWorkouts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ApproachWorkout approachWorkout) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfApproachWorkout.handle(approachWorkout);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ApproachWorkout approachWorkout) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The transaction commits even when no row had the given id, since handle does not fail on
      // zero matches.
      __updateAdapterOfApproachWorkout.handle(approachWorkout);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final long exerciseId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts and released in finally after it ends,
    // so a failing delete still hands it back for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    _stmt.bindLong(1, exerciseId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<ApproachWorkout>> getAll(final long exerciseId) {
    final String _sql = "SELECT * FROM approachWorkoutItem WHERE exercise_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, exerciseId);
    // false means the query runs outside a transaction; the table list tells Room which table's
    // changes trigger a re-run of call(), so each write to approachWorkoutItem emits a fresh list.
    return RxRoom.createFlowable(__db, false, new String[]{"approachWorkoutItem"}, new Callable<List<ApproachWorkout>>() {
      @Override
      public List<ApproachWorkout> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter; a missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
          final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_count");
          final int _cursorIndexOfCardioTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cardio_time");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          // Sized to the row count; an exercise with no rows gives an empty list, not null.
          final List<ApproachWorkout> _result = new ArrayList<ApproachWorkout>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ApproachWorkout _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpExerciseId;
            _tmpExerciseId = _cursor.getLong(_cursorIndexOfExerciseId);
            final int _tmpRepeatCount;
            _tmpRepeatCount = _cursor.getInt(_cursorIndexOfRepeatCount);
            final long _tmpCardioTime;
            _tmpCardioTime = _cursor.getLong(_cursorIndexOfCardioTime);
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            final int _tmpDone;
            _tmpDone = _cursor.getInt(_cursorIndexOfDone);
            // The constructor takes every field except id, so the id is read from its own column
            // and set afterwards.
            _item = new ApproachWorkout(_tmpName,_tmpExerciseId,_tmpRepeatCount,_tmpCardioTime,_tmpWeight,_tmpDone);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query stays bound for every re-run of call() and goes back to the pool only
        // when this callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<ApproachWorkout> getLastItem(final long exerciseId) {
    // Descending id order with LIMIT 1 picks the row with the largest id for this exercise.
    final String _sql = "SELECT * FROM approachWorkoutItem  WHERE exercise_id = ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, exerciseId);
    return RxRoom.createFlowable(__db, false, new String[]{"approachWorkoutItem"}, new Callable<ApproachWorkout>() {
      @Override
      public ApproachWorkout call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
          final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_count");
          final int _cursorIndexOfCardioTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cardio_time");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          final ApproachWorkout _result;
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpExerciseId;
            _tmpExerciseId = _cursor.getLong(_cursorIndexOfExerciseId);
            final int _tmpRepeatCount;
            _tmpRepeatCount = _cursor.getInt(_cursorIndexOfRepeatCount);
            final long _tmpCardioTime;
            _tmpCardioTime = _cursor.getLong(_cursorIndexOfCardioTime);
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            final int _tmpDone;
            _tmpDone = _cursor.getInt(_cursorIndexOfDone);
            _result = new ApproachWorkout(_tmpName,_tmpExerciseId,_tmpRepeatCount,_tmpCardioTime,_tmpWeight,_tmpDone);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
          } else {
            // With no row for the exercise call() returns null, and RxRoom emits nothing for a
            // null result, so subscribers wait until a row exists.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
