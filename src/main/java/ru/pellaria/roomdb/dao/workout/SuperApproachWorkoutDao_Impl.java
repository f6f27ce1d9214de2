/*
 * Stores and reads SuperApproachWorkout objects as rows of the superApproachWorkoutItem table,
 * keeping rows apart by id and by exercise_id. The constructor sets up four entity adapters: an
 * insert that replaces, an insert that aborts, a delete keyed on id and an update keyed on id. It
 * also sets up a shared delete keyed on exercise_id. Every write method opens a transaction, runs
 * its statement and commits only on success. The read methods return Flowables that RxRoom
 * re-evaluates whenever this table is written, mapping each cursor row back into an object.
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

import ru.pellaria.roomdb.entity.workout.SuperApproachWorkout;

public final class SuperApproachWorkoutDao_Impl implements SuperApproachWorkoutDao {
  private final RoomDatabase __db;
  /**
   * Backs insert only; REPLACE means a row already holding the same id is dropped and replaced by
   * the new values.
   */
  private final EntityInsertionAdapter<SuperApproachWorkout> __insertionAdapterOfSuperApproachWorkout;
  private final EntityInsertionAdapter<SuperApproachWorkout> __insertionAdapterOfSuperApproachWorkout_1;
  private final EntityDeletionOrUpdateAdapter<SuperApproachWorkout> __deletionAdapterOfSuperApproachWorkout;
  /**
   * Backs update; the object's id selects the row whose columns are overwritten.
   */
  private final EntityDeletionOrUpdateAdapter<SuperApproachWorkout> __updateAdapterOfSuperApproachWorkout;
  /**
   * Shared by all deleteAll calls; it is acquired per call and must be released afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  public SuperApproachWorkoutDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSuperApproachWorkout = new EntityInsertionAdapter<SuperApproachWorkout>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, which for an integer primary key lets SQLite
        // assign the next rowid instead of storing 0.
        return "INSERT OR REPLACE INTO `superApproachWorkoutItem` (`id`,`name`,`exercise_id`,`repeat_count`,`cardio_time`,`weight`,`done`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuperApproachWorkout value) {
        // Binding order matches the column list: id, name, exercise_id, repeat_count, cardio_time,
        // weight, done, at indexes 1 to 7.
        stmt.bindLong(1, value.getId());
        // NULL is bound explicitly for a missing name rather than calling bindString with null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getExerciseId());
        stmt.bindLong(4, value.getRepeatCount());
        stmt.bindLong(5, value.getCardioTime());
        // Stored as a double, yet both queries read weight with getFloat, so the value returned is
        // rounded to float.
        stmt.bindDouble(6, value.getWeight());
        stmt.bindLong(7, value.getDone());
      }
    };
    // insertAll is declared with ABORT: an id that already exists fails the insert instead of
    // replacing the row.
    this.__insertionAdapterOfSuperApproachWorkout_1 = new EntityInsertionAdapter<SuperApproachWorkout>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `superApproachWorkoutItem` (`id`,`name`,`exercise_id`,`repeat_count`,`cardio_time`,`weight`,`done`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuperApproachWorkout value) {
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
    this.__deletionAdapterOfSuperApproachWorkout = new EntityDeletionOrUpdateAdapter<SuperApproachWorkout>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; the remaining fields of the object are not compared, and an unknown
        // id removes no row.
        return "DELETE FROM `superApproachWorkoutItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuperApproachWorkout value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSuperApproachWorkout = new EntityDeletionOrUpdateAdapter<SuperApproachWorkout>(__db) {
      @Override
      public String createQuery() {
        // The eighth placeholder selects the row by id and the first seven overwrite all its
        // columns; with ABORT a constraint violation cancels the statement and throws.
        return "UPDATE OR ABORT `superApproachWorkoutItem` SET `id` = ?,`name` = ?,`exercise_id` = ?,`repeat_count` = ?,`cardio_time` = ?,`weight` = ?,`done` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuperApproachWorkout value) {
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
        // Binds the same id used in SET, so the row keeps its id and no other row can be targeted.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears all rows of one exercise at once; zero matches leaves the table unchanged.
        final String _query = "DELETE FROM superApproachWorkoutItem WHERE exercise_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SuperApproachWorkout superApproachWorkout) {
    // Room refuses this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields the rowid of the inserted or replacing row; an exception skips
      // setTransactionSuccessful, so endTransaction rolls back.
      final long _result = __insertionAdapterOfSuperApproachWorkout.insertAndReturnId(superApproachWorkout);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<SuperApproachWorkout> superApproachWorkouts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the entire list: the first aborted row throws, and rows inserted
      // before it are rolled back with it.
      __insertionAdapterOfSuperApproachWorkout_1.insert(superApproachWorkouts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SuperApproachWorkout superApproachWorkout) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Commits even if no row matched, because handle returns a count rather than failing.
      __deletionAdapterOfSuperApproachWorkout.handle(superApproachWorkout);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SuperApproachWorkout superApproachWorkout) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSuperApproachWorkout.handle(superApproachWorkout);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final long exerciseId) {
    __db.assertNotSuspendingTransaction();
    // Acquired and bound outside the transaction; release follows endTransaction in finally, so
    // the statement returns to the pool even when the delete throws.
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
  public Flowable<List<SuperApproachWorkout>> getAll(final long exerciseId) {
    final String _sql = "SELECT * FROM superApproachWorkoutItem WHERE exercise_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, exerciseId);
    // The query runs outside a transaction; any write to superApproachWorkoutItem invalidates it
    // and makes RxRoom call call() again for a new list.
    return RxRoom.createFlowable(__db, false, new String[]{"superApproachWorkoutItem"}, new Callable<List<SuperApproachWorkout>>() {
      @Override
      public List<SuperApproachWorkout> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Index lookup by column name keeps the mapping independent of the column order of
          // SELECT *; an absent column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
          final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_count");
          final int _cursorIndexOfCardioTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cardio_time");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          // Capacity equals the row count; no rows for the exercise gives an empty list.
          final List<SuperApproachWorkout> _result = new ArrayList<SuperApproachWorkout>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SuperApproachWorkout _item;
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
            // The id is not a constructor argument, so it is filled in right after from the id
            // column.
            _item = new SuperApproachWorkout(_tmpName,_tmpExerciseId,_tmpRepeatCount,_tmpCardioTime,_tmpWeight,_tmpDone);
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
        // The bound query is reused by every re-run and is returned to the pool only when this
        // callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<SuperApproachWorkout> getLastItem(final long exerciseId) {
    // Orders by id descending and keeps one row, giving the row with the highest id for the
    // exercise.
    final String _sql = "SELECT * FROM superApproachWorkoutItem  WHERE exercise_id = ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, exerciseId);
    return RxRoom.createFlowable(__db, false, new String[]{"superApproachWorkoutItem"}, new Callable<SuperApproachWorkout>() {
      @Override
      public SuperApproachWorkout call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
          final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_count");
          final int _cursorIndexOfCardioTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cardio_time");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          final SuperApproachWorkout _result;
          // moveToFirst is false when the exercise has no rows, which leads to the null branch.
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
            _result = new SuperApproachWorkout(_tmpName,_tmpExerciseId,_tmpRepeatCount,_tmpCardioTime,_tmpWeight,_tmpDone);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
          } else {
            // A null result is not emitted by RxRoom, so subscribers receive nothing until the
            // exercise has a row.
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
