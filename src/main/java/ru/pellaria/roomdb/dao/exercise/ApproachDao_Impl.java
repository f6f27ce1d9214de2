/*
 * Keeps approach rows per exercise: single upserts, deletes and updates, a batch insert, removal
 * of every row of one exercise, and two live reads. The constructor builds three statement
 * adapters and one shared delete statement once. Each write method runs one of them in its own
 * transaction, which is marked successful only after the statement returns, so a throw leaves the
 * table unchanged. The reads bind their exerciseId once and rerun on each change to the approaches
 * table, mapping rows to Approach objects whose id is set after construction.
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

import ru.pellaria.roomdb.entity.exercise.Approach;

/**
 * Approaches of the user's own exercises (table approaches, keyed to exercise_dictionary by
 * exerciseId). The entity has no position or date column, so rows are ordered by id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ApproachDao_Impl implements ApproachDao {
  // Database that all adapters, shared statements and queries below are created against and run
  // on.
  private final RoomDatabase __db;

  // Builds and binds the upsert used by both insert and insertAll, so single and batch inserts
  // follow the same id rules.
  private final EntityInsertionAdapter<Approach> __insertionAdapterOfApproach;

  private final EntityDeletionOrUpdateAdapter<Approach> __deletionAdapterOfApproach;

  // Rewrites every column of the row whose id matches the item's id, including id itself, which
  // gets the same value.
  private final EntityDeletionOrUpdateAdapter<Approach> __updateAdapterOfApproach;

  // Compiled once and handed out by acquire. Each deleteAll call binds its own exerciseId and must
  // release the statement afterwards so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ApproachDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApproach = new EntityInsertionAdapter<Approach>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so the database assigns a new key. A nonzero id
        // that already exists replaces that row rather than failing, because of OR REPLACE.
        return "INSERT OR REPLACE INTO `approaches` (`name`,`exerciseId`,`repeatCount`,`cardioTime`,`weight`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Approach value) {
        // Only the name can be bound as SQL NULL; the other five slots are bound without a null
        // check.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getExerciseId());
        stmt.bindLong(3, value.getRepeatCount());
        stmt.bindLong(4, value.getCardioTime());
        // weight is bound as a double and read back with getFloat in the queries below.
        stmt.bindDouble(5, value.getWeight());
        stmt.bindLong(6, value.getId());
      }
    };
    this.__deletionAdapterOfApproach = new EntityDeletionOrUpdateAdapter<Approach>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `approaches` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Approach value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfApproach = new EntityDeletionOrUpdateAdapter<Approach>(__db) {
      @Override
      public String createQuery() {
        // The new id and the WHERE id carry the same value, so a row never changes its key here.
        // OR ABORT makes a constraint violation throw, and an id with no row updates nothing.
        return "UPDATE OR ABORT `approaches` SET `name` = ?,`exerciseId` = ?,`repeatCount` = ?,`cardioTime` = ?,`weight` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Approach value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getExerciseId());
        stmt.bindLong(3, value.getRepeatCount());
        stmt.bindLong(4, value.getCardioTime());
        stmt.bindDouble(5, value.getWeight());
        stmt.bindLong(6, value.getId());
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM approaches WHERE exerciseId = ?";
        return _query;
      }
    };
  }

  // Returns the row id reported for the insert. For an item with id 0 it is the key the database
  // just assigned; for an item with id 12 it is 12, whether that row was new or replaced.
  @Override
  public long insert(final Approach item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfApproach.insertAndReturnId(item);
      // Reached only if the insert returned normally; after a throw, endTransaction in finally
      // rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list shares one transaction: if the third of five items throws, the first two are
  // rolled back as well. An empty list commits without writing anything.
  @Override
  public void insertAll(final List<Approach> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfApproach.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Matches on id alone. The item's other fields are ignored, and an id with no row deletes
  // nothing and raises no error.
  @Override
  public void delete(final Approach item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfApproach.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Throws if the new values break a table constraint, since the statement uses OR ABORT. The
  // transaction is then left unmarked and rolled back.
  @Override
  public void update(final Approach item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfApproach.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every approach of the given exercise, not the whole table; an exercise with no
  // approaches is a no-op.
  @Override
  public void deleteAll(final long idExercise) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction opens. The release in finally returns the
    // statement even when execution throws.
    _stmt.bindLong(_argIndex, idExercise);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // The query is acquired and bound once and kept for the life of the returned Flowable. Each
  // change to the approaches table reruns it with the same exerciseId and emits a new list, which
  // is empty when the exercise has no approaches.
  @Override
  public Flowable<List<Approach>> getAll(final long idExercise) {
    final String _sql = "SELECT * FROM approaches WHERE exerciseId = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idExercise);
    return RxRoom.createFlowable(__db, false, new String[]{"approaches"}, new Callable<List<Approach>>() {
      @Override
      public List<Approach> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseId");
          final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatCount");
          final int _cursorIndexOfCardioTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cardioTime");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized from the cursor's row count so the list does not resize while filling.
          final List<Approach> _result = new ArrayList<Approach>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Approach _item;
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
            // The constructor takes no id, so the id column is read separately and set afterwards.
            // Without setId the item would carry whatever id the constructor leaves, and an update
            // or delete of it would miss its row.
            _item = new Approach(_tmpName,_tmpExerciseId,_tmpRepeatCount,_tmpCardioTime,_tmpWeight);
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

      // Releases the pooled query only when this callable is collected, because every rerun of the
      // Flowable needs the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<Approach> getLastItem(final long idExercise) {
    // Highest id wins: with ids 3, 5 and 9 for the exercise, the row with id 9 is returned. When
    // the exercise has no rows the callable returns null.
    final String _sql = "SELECT * FROM approaches WHERE exerciseId = ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idExercise);
    return RxRoom.createFlowable(__db, false, new String[]{"approaches"}, new Callable<Approach>() {
      @Override
      public Approach call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseId");
          final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatCount");
          final int _cursorIndexOfCardioTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cardioTime");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final Approach _result;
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
            _result = new Approach(_tmpName,_tmpExerciseId,_tmpRepeatCount,_tmpCardioTime,_tmpWeight);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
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
