/*
 * Maintains the exercise_dictionary table: single and batch upserts, deletion by entity or by bare
 * id, update, emptying the table, and two live reads. The constructor builds the insert, delete
 * and update adapters plus two shared delete statements once. Each write method runs one of them
 * in its own transaction, committed only when nothing throws. getAll and getItem wrap a pooled,
 * pre-bound query in a Flowable that reruns on every change to exercise_dictionary and maps each
 * row to an Exercise whose id is passed to its constructor.
 */
package ru.pellaria.roomdb.dao.exercise;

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

import ru.pellaria.roomdb.entity.exercise.Exercise;

/**
 * The user's own exercises, kept in exercise_dictionary, a table apart from the dictionary
 * (exerciseDictionary) that is replaced each time the dictionary loads.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExerciseDao_Impl implements ExerciseDao {
  private final RoomDatabase __db;

  // Upsert used by insert and insertAll; both follow the nullif rule on the id.
  private final EntityInsertionAdapter<Exercise> __insertionAdapterOfExercise;

  private final EntityDeletionOrUpdateAdapter<Exercise> __deletionAdapterOfExercise;

  private final EntityDeletionOrUpdateAdapter<Exercise> __updateAdapterOfExercise;

  // Unfiltered delete with no arguments, so each acquire can execute without binding anything.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Deletes by a bare id, letting callers remove a row without building an Exercise.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItem;

  public ExerciseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExercise = new EntityInsertionAdapter<Exercise>(__db) {
      @Override
      public String createQuery() {
        // A bound id of 0 becomes NULL through nullif, and the database assigns a new key. Any
        // other id replaces the existing row with that id, because OR REPLACE resolves the clash
        // by removing the old row first.
        return "INSERT OR REPLACE INTO `exercise_dictionary` (`name`,`viewType`,`muscleGroup`,`muscleType`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Exercise value) {
        // name, muscleGroup and muscleType are each checked for null and bound as SQL NULL when
        // absent; viewType is bound as a number with no check.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getViewType());
        if (value.getMuscleGroup() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMuscleGroup());
        }
        if (value.getMuscleType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMuscleType());
        }
        stmt.bindLong(5, value.getId());
      }
    };
    this.__deletionAdapterOfExercise = new EntityDeletionOrUpdateAdapter<Exercise>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `exercise_dictionary` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Exercise value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfExercise = new EntityDeletionOrUpdateAdapter<Exercise>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all columns of the row with the item's id. OR ABORT turns a constraint
        // violation into an exception, and an id with no row changes nothing.
        return "UPDATE OR ABORT `exercise_dictionary` SET `name` = ?,`viewType` = ?,`muscleGroup` = ?,`muscleType` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Exercise value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getViewType());
        if (value.getMuscleGroup() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMuscleGroup());
        }
        if (value.getMuscleType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMuscleType());
        }
        stmt.bindLong(5, value.getId());
        // Slot 5 sets id and slot 6 selects the row. Both carry the same value, so the key stays
        // put.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM exercise_dictionary";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM exercise_dictionary WHERE id = ?";
        return _query;
      }
    };
  }

  // Returns the key of the written row: newly assigned when the item's id is 0, otherwise the
  // item's own id.
  @Override
  public long insert(final Exercise item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfExercise.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // One transaction covers the whole list, so a failure on any item rolls back those inserted
  // before it. An empty list writes nothing.
  @Override
  public void insertAll(final List<Exercise> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfExercise.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Has the same effect as deleteItem with the item's id, but goes through the deletion adapter,
  // which reads only getId.
  @Override
  public void delete(final Exercise item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfExercise.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A failing update throws out of handle, so setTransactionSuccessful is skipped and the change
  // is rolled back.
  @Override
  public void update(final Exercise item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfExercise.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table without a filter. Because the delete runs inside a transaction, a failure
  // leaves every row in place.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // The id is bound before the transaction opens, and an unknown id deletes nothing. The release
  // in finally returns the statement for the next call.
  @Override
  public void deleteItem(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItem.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteItem.release(_stmt);
    }
  }

  // Sorted by name in ascending order, with SQLite placing rows with a NULL name before all
  // others. Reruns on each change to exercise_dictionary and emits an empty list when the table is
  // empty.
  @Override
  public Flowable<List<Exercise>> getAll() {
    final String _sql = "SELECT * FROM exercise_dictionary ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"exercise_dictionary"}, new Callable<List<Exercise>>() {
      @Override
      public List<Exercise> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfMuscleGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleGroup");
          final int _cursorIndexOfMuscleType = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Presized to the row count so adding rows does not grow the list.
          final List<Exercise> _result = new ArrayList<Exercise>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Exercise _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final String _tmpMuscleGroup;
            _tmpMuscleGroup = _cursor.getString(_cursorIndexOfMuscleGroup);
            final String _tmpMuscleType;
            _tmpMuscleType = _cursor.getString(_cursorIndexOfMuscleType);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // The id is read from the row and handed to the constructor, so no setter call
            // follows, unlike the approach mapping.
            _item = new Exercise(_tmpName,_tmpViewType,_tmpMuscleGroup,_tmpMuscleType,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query lives as long as this callable because each rerun reuses its binding; it
      // is released only on collection.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads the row whose id matches. Only the first row of the cursor is used, and an unknown id
  // makes the callable return null rather than an Exercise.
  @Override
  public Flowable<Exercise> getItem(final long id) {
    final String _sql = "SELECT * FROM exercise_dictionary WHERE id = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[]{"exercise_dictionary"}, new Callable<Exercise>() {
      @Override
      public Exercise call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfMuscleGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleGroup");
          final int _cursorIndexOfMuscleType = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final Exercise _result;
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final String _tmpMuscleGroup;
            _tmpMuscleGroup = _cursor.getString(_cursorIndexOfMuscleGroup);
            final String _tmpMuscleType;
            _tmpMuscleType = _cursor.getString(_cursorIndexOfMuscleType);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new Exercise(_tmpName,_tmpViewType,_tmpMuscleGroup,_tmpMuscleType,_tmpId);
          } else {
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
