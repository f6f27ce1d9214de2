/*
 * Maps SuperExerciseWorkout objects to rows of the superExerciseWorkoutItem table in a Room
 * database and back. The constructor builds the insert, update and delete adapters and the shared
 * delete statement once, and every write method runs through one of them inside a transaction on
 * the same RoomDatabase. Reads look up cursor columns by name and rebuild each row with the
 * fourteen-argument SuperExerciseWorkout constructor. getAll and getLastItem return RxJava
 * Flowables that re-run their query whenever a watched table changes, while getExercise queries
 * once on the calling thread. The shared delete statement must be acquired, bound and released
 * around each use.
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

import ru.pellaria.roomdb.entity.workout.SuperExerciseWorkout;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SuperExerciseWorkoutDao_Impl implements SuperExerciseWorkoutDao {
  // The one database every statement here runs on; each write method begins and ends a transaction
  // on it, so a failure inside any of them rolls back that call's changes.
  private final RoomDatabase __db;

  // Used only by insert: the REPLACE conflict clause lets an object carrying an existing id
  // overwrite the stored row instead of failing.
  private final EntityInsertionAdapter<SuperExerciseWorkout> __insertionAdapterOfSuperExerciseWorkout;
  // Used only by insertAll; same columns and binding as the field above, with ABORT in place of
  // REPLACE.
  private final EntityInsertionAdapter<SuperExerciseWorkout> __insertionAdapterOfSuperExerciseWorkout_1;

  // Deletes by primary key only, so every field of the passed object except id is ignored.
  private final EntityDeletionOrUpdateAdapter<SuperExerciseWorkout> __deletionAdapterOfSuperExerciseWorkout;

  private final EntityDeletionOrUpdateAdapter<SuperExerciseWorkout> __updateAdapterOfSuperExerciseWorkout;

  // Compiled once and reused by deleteAll; a caller must acquire it before binding and release it
  // afterwards so a later call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SuperExerciseWorkoutDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSuperExerciseWorkout = new EntityInsertionAdapter<SuperExerciseWorkout>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so such an object is stored under a key the
        // database picks rather than under 0; any other id is written as given and, with REPLACE,
        // overwrites the row holding that id.
        return "INSERT OR REPLACE INTO `superExerciseWorkoutItem` (`name`,`code`,`super_exercise_id`,`position`,`isCurrent`,`viewType`,`muscle_group`,`muscle_type`,`training_id`,`relaxTime`,`exerciseTime`,`date`,`done`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuperExerciseWorkout value) {
        // Nullable text columns take an explicit bindNull, because bindString on an Android SQLite
        // statement rejects a null value.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        // Placeholder numbers start at 1 and follow the column list in createQuery, so adding or
        // reordering a column means changing both the query and these indexes.
        stmt.bindLong(3, value.getSuperExerciseId());
        stmt.bindLong(4, value.getPosition());
        // The boolean is stored as the integer 1 or 0; the readers below turn any nonzero value
        // back into true.
        final int _tmp = value.isCurrent() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getViewType());
        if (value.getMuscleGroup() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMuscleGroup());
        }
        if (value.getMuscleType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMuscleType());
        }
        stmt.bindLong(9, value.getTrainingId());
        stmt.bindLong(10, value.getRelaxTime());
        stmt.bindLong(11, value.getExerciseTime());
        stmt.bindLong(12, value.getDate());
        stmt.bindLong(13, value.getDone());
        // The id goes to placeholder 14, which is the one wrapped in nullif in the query.
        stmt.bindLong(14, value.getId());
      }
    };
    // insertAll is declared with ABORT: an id that already exists fails the insert instead of
    // replacing the row.
    this.__insertionAdapterOfSuperExerciseWorkout_1 = new EntityInsertionAdapter<SuperExerciseWorkout>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `superExerciseWorkoutItem` (`name`,`code`,`super_exercise_id`,`position`,`isCurrent`,`viewType`,`muscle_group`,`muscle_type`,`training_id`,`relaxTime`,`exerciseTime`,`date`,`done`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // The binding repeats the REPLACE adapter's column for column, so a change to one must be
      // made in both, in the update adapter and in the three readers.
      @Override
      public void bind(SupportSQLiteStatement stmt, SuperExerciseWorkout value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        stmt.bindLong(3, value.getSuperExerciseId());
        stmt.bindLong(4, value.getPosition());
        final int _tmp = value.isCurrent() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getViewType());
        if (value.getMuscleGroup() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMuscleGroup());
        }
        if (value.getMuscleType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMuscleType());
        }
        stmt.bindLong(9, value.getTrainingId());
        stmt.bindLong(10, value.getRelaxTime());
        stmt.bindLong(11, value.getExerciseTime());
        stmt.bindLong(12, value.getDate());
        stmt.bindLong(13, value.getDone());
        stmt.bindLong(14, value.getId());
      }
    };
    this.__deletionAdapterOfSuperExerciseWorkout = new EntityDeletionOrUpdateAdapter<SuperExerciseWorkout>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `superExerciseWorkoutItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuperExerciseWorkout value) {
        // An object whose id matches no row deletes nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSuperExerciseWorkout = new EntityDeletionOrUpdateAdapter<SuperExerciseWorkout>(__db) {
      @Override
      public String createQuery() {
        // All fourteen columns, id included, are set on the row matched by id; ABORT makes a
        // constraint failure throw instead of being skipped.
        return "UPDATE OR ABORT `superExerciseWorkoutItem` SET `name` = ?,`code` = ?,`super_exercise_id` = ?,`position` = ?,`isCurrent` = ?,`viewType` = ?,`muscle_group` = ?,`muscle_type` = ?,`training_id` = ?,`relaxTime` = ?,`exerciseTime` = ?,`date` = ?,`done` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuperExerciseWorkout value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        stmt.bindLong(3, value.getSuperExerciseId());
        stmt.bindLong(4, value.getPosition());
        final int _tmp = value.isCurrent() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getViewType());
        if (value.getMuscleGroup() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMuscleGroup());
        }
        if (value.getMuscleType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMuscleType());
        }
        stmt.bindLong(9, value.getTrainingId());
        stmt.bindLong(10, value.getRelaxTime());
        stmt.bindLong(11, value.getExerciseTime());
        stmt.bindLong(12, value.getDate());
        stmt.bindLong(13, value.getDone());
        stmt.bindLong(14, value.getId());
        // The id is bound twice: placeholder 14 is the new id value and 15 selects the row, so an
        // object with id 7 runs SET id = 7 WHERE id = 7 and the key stays the same.
        stmt.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the rows of one training_id; rows of other trainings stay.
        final String _query = "DELETE FROM superExerciseWorkoutItem WHERE training_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SuperExerciseWorkout item) {
    // Room's check that this blocking call is not made from inside a coroutine-based transaction,
    // where it could deadlock on the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row, which under REPLACE is the row that took the
      // old one's place.
      long _result = __insertionAdapterOfSuperExerciseWorkout.insertAndReturnId(item);
      // Marking success before endTransaction commits; if the insert throws, the finally block
      // ends the transaction unmarked and it rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<SuperExerciseWorkout> itemList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a conflicting id at any position throws
      // and undoes the rows already inserted from that list; an empty list writes nothing and
      // commits.
      __insertionAdapterOfSuperExerciseWorkout_1.insert(itemList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SuperExerciseWorkout item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of deleted rows that handle returns is dropped.
      __deletionAdapterOfSuperExerciseWorkout.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SuperExerciseWorkout item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The updated-row count is dropped too, so an object whose id is not stored passes without
      // error.
      __updateAdapterOfSuperExerciseWorkout.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<SuperExerciseWorkout> items) {
    // No suspending-transaction check here; the body lives in the interface's default
    // implementation, and any writes it makes through this DAO run inside this one transaction, so
    // they commit or roll back together.
    __db.beginTransaction();
    try {
      SuperExerciseWorkoutDao.DefaultImpls.updateAll(SuperExerciseWorkoutDao_Impl.this, items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final long trainingId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins and released after it ends, in the
    // finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, trainingId);
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored; a training_id with no rows deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released even when the delete throws, so the shared statement is never left held.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<SuperExerciseWorkout>> getAll() {
    // Only finished rows, those with done = 1, of every training; no ORDER BY, so list order is up
    // to SQLite.
    final String _sql = "SELECT * FROM superExerciseWorkoutItem WHERE done = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means the query is not wrapped in a transaction; each change to
    // superExerciseWorkoutItem re-runs call and emits a freshly built list.
    return RxRoom.createFlowable(__db, false, new String[]{"superExerciseWorkoutItem"}, new Callable<List<SuperExerciseWorkout>>() {
      @Override
      public List<SuperExerciseWorkout> call() throws Exception {
        // The two trailing arguments ask for no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so their order in SELECT * does not matter; a missing
          // column throws instead of reading the wrong field.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfSuperExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_exercise_id");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfMuscleGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_group");
          final int _cursorIndexOfMuscleType = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_type");
          final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "training_id");
          final int _cursorIndexOfRelaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "relaxTime");
          final int _cursorIndexOfExerciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseTime");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized from the row count so the list does not grow while filling.
          final List<SuperExerciseWorkout> _result = new ArrayList<SuperExerciseWorkout>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SuperExerciseWorkout _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpSuperExerciseId;
            // Numeric columns are read without a null check; getLong and getInt return 0 for a SQL
            // NULL.
            _tmpSuperExerciseId = _cursor.getLong(_cursorIndexOfSuperExerciseId);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpIsCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            // Any nonzero stored value, not just 1, becomes true.
            _tmpIsCurrent = _tmp != 0;
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final String _tmpMuscleGroup;
            if (_cursor.isNull(_cursorIndexOfMuscleGroup)) {
              _tmpMuscleGroup = null;
            } else {
              _tmpMuscleGroup = _cursor.getString(_cursorIndexOfMuscleGroup);
            }
            final String _tmpMuscleType;
            if (_cursor.isNull(_cursorIndexOfMuscleType)) {
              _tmpMuscleType = null;
            } else {
              _tmpMuscleType = _cursor.getString(_cursorIndexOfMuscleType);
            }
            final long _tmpTrainingId;
            _tmpTrainingId = _cursor.getLong(_cursorIndexOfTrainingId);
            final long _tmpRelaxTime;
            _tmpRelaxTime = _cursor.getLong(_cursorIndexOfRelaxTime);
            final long _tmpExerciseTime;
            _tmpExerciseTime = _cursor.getLong(_cursorIndexOfExerciseTime);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final int _tmpDone;
            _tmpDone = _cursor.getInt(_cursorIndexOfDone);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // The arguments follow the constructor's parameter order, which differs from no column
            // here but must be kept in step if fields change.
            _item = new SuperExerciseWorkout(_tmpName,_tmpCode,_tmpSuperExerciseId,_tmpPosition,_tmpIsCurrent,_tmpViewType,_tmpMuscleGroup,_tmpMuscleType,_tmpTrainingId,_tmpRelaxTime,_tmpExerciseTime,_tmpDate,_tmpDone,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Each run closes its own cursor, while the query statement stays open for the next
          // change.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query statement is reused by every re-run of call, so it can only be released once
        // the callable itself is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<SuperExerciseWorkout> getLastItem(final long trainingId) {
    // Picks the row with the highest id for that training, which is the most recently inserted one
    // when ids are assigned in rising order.
    final String _sql = "SELECT * FROM superExerciseWorkoutItem  WHERE training_id = ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, trainingId);
    // Both superExerciseWorkoutItem and exerciseWorkoutItem are watched, so a change to the second
    // table also re-runs this query even though it is not read.
    return RxRoom.createFlowable(__db, false, new String[]{"superExerciseWorkoutItem","exerciseWorkoutItem"}, new Callable<SuperExerciseWorkout>() {
      @Override
      public SuperExerciseWorkout call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfSuperExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_exercise_id");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfMuscleGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_group");
          final int _cursorIndexOfMuscleType = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_type");
          final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "training_id");
          final int _cursorIndexOfRelaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "relaxTime");
          final int _cursorIndexOfExerciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseTime");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final SuperExerciseWorkout _result;
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpSuperExerciseId;
            _tmpSuperExerciseId = _cursor.getLong(_cursorIndexOfSuperExerciseId);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpIsCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp != 0;
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final String _tmpMuscleGroup;
            if (_cursor.isNull(_cursorIndexOfMuscleGroup)) {
              _tmpMuscleGroup = null;
            } else {
              _tmpMuscleGroup = _cursor.getString(_cursorIndexOfMuscleGroup);
            }
            final String _tmpMuscleType;
            if (_cursor.isNull(_cursorIndexOfMuscleType)) {
              _tmpMuscleType = null;
            } else {
              _tmpMuscleType = _cursor.getString(_cursorIndexOfMuscleType);
            }
            final long _tmpTrainingId;
            _tmpTrainingId = _cursor.getLong(_cursorIndexOfTrainingId);
            final long _tmpRelaxTime;
            _tmpRelaxTime = _cursor.getLong(_cursorIndexOfRelaxTime);
            final long _tmpExerciseTime;
            _tmpExerciseTime = _cursor.getLong(_cursorIndexOfExerciseTime);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final int _tmpDone;
            _tmpDone = _cursor.getInt(_cursorIndexOfDone);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new SuperExerciseWorkout(_tmpName,_tmpCode,_tmpSuperExerciseId,_tmpPosition,_tmpIsCurrent,_tmpViewType,_tmpMuscleGroup,_tmpMuscleType,_tmpTrainingId,_tmpRelaxTime,_tmpExerciseTime,_tmpDate,_tmpDone,_tmpId);
          } else {
            // A null result makes RxRoom's Maybe complete empty, so a training with no rows emits
            // nothing instead of null.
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

  @Override
  public SuperExerciseWorkout getExercise(final long id) {
    // Runs at once on the calling thread rather than through a Flowable, and returns null when no
    // row has that id.
    final String _sql = "SELECT * FROM superExerciseWorkoutItem WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Checked after binding and before the query, the same Room check as in the write methods.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfSuperExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_exercise_id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
      final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
      final int _cursorIndexOfMuscleGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_group");
      final int _cursorIndexOfMuscleType = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_type");
      final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "training_id");
      final int _cursorIndexOfRelaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "relaxTime");
      final int _cursorIndexOfExerciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseTime");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final SuperExerciseWorkout _result;
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final long _tmpSuperExerciseId;
        _tmpSuperExerciseId = _cursor.getLong(_cursorIndexOfSuperExerciseId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final boolean _tmpIsCurrent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
        _tmpIsCurrent = _tmp != 0;
        final int _tmpViewType;
        _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
        final String _tmpMuscleGroup;
        if (_cursor.isNull(_cursorIndexOfMuscleGroup)) {
          _tmpMuscleGroup = null;
        } else {
          _tmpMuscleGroup = _cursor.getString(_cursorIndexOfMuscleGroup);
        }
        final String _tmpMuscleType;
        if (_cursor.isNull(_cursorIndexOfMuscleType)) {
          _tmpMuscleType = null;
        } else {
          _tmpMuscleType = _cursor.getString(_cursorIndexOfMuscleType);
        }
        final long _tmpTrainingId;
        _tmpTrainingId = _cursor.getLong(_cursorIndexOfTrainingId);
        final long _tmpRelaxTime;
        _tmpRelaxTime = _cursor.getLong(_cursorIndexOfRelaxTime);
        final long _tmpExerciseTime;
        _tmpExerciseTime = _cursor.getLong(_cursorIndexOfExerciseTime);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpDone;
        _tmpDone = _cursor.getInt(_cursorIndexOfDone);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new SuperExerciseWorkout(_tmpName,_tmpCode,_tmpSuperExerciseId,_tmpPosition,_tmpIsCurrent,_tmpViewType,_tmpMuscleGroup,_tmpMuscleType,_tmpTrainingId,_tmpRelaxTime,_tmpExerciseTime,_tmpDate,_tmpDone,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Flowable readers, this one-shot statement is released right after its single
      // use.
      _statement.release();
    }
  }
}
