/*
 * Provides the Room data access for approach templates stored in the approachTemplateItem table.
 * Writes go through four prepared statements, and each write runs inside its own transaction that
 * is committed only if the statement returns normally. The two reads return RxJava Flowables whose
 * callables re-run the SELECT whenever Room reports a change to approachTemplateItem. Each
 * callable rebuilds ApproachTemplate objects from cursor columns found by name. The id is set
 * after construction because the constructor does not take it. Every write first asserts that it
 * is not inside a suspending transaction, then begins its own transaction and ends it in a finally
 * block.
 */
package ru.pellaria.roomdb.dao.template;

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

import ru.pellaria.roomdb.entity.template.ApproachTemplate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ApproachTemplateDao_Impl implements ApproachTemplateDao {
  // This database is shared by every adapter and statement below. It is also the object whose
  // transactions wrap each write.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ApproachTemplate> __insertionAdapterOfApproachTemplate;

  private final EntityDeletionOrUpdateAdapter<ApproachTemplate> __deletionAdapterOfApproachTemplate;

  private final EntityDeletionOrUpdateAdapter<ApproachTemplate> __updateAdapterOfApproachTemplate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ApproachTemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApproachTemplate = new EntityInsertionAdapter<ApproachTemplate>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into SQL NULL, so an unsaved template with id 0 is
        // inserted without an explicit key, while a nonzero id is written as given. OR REPLACE
        // makes an insert with an id that already exists overwrite that row instead of failing.
        return "INSERT OR REPLACE INTO `approachTemplateItem` (`id`,`name`,`exercise_id`,`repeat_count`,`cardio_time`,`weight`,`done`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApproachTemplate value) {
        // Parameter indexes follow the column list in the query: 1 id, 2 name, 3 exercise_id, 4
        // repeat_count, 5 cardio_time, 6 weight, 7 done. Changing the order on one side without
        // the other stores values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // name is the only field checked for null here. A null name is stored as SQL NULL through
        // bindNull.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getExerciseId());
        stmt.bindLong(4, value.getRepeatCount());
        stmt.bindLong(5, value.getCardioTime());
        // weight is read back with getFloat, and it is widened to double only for binding.
        stmt.bindDouble(6, value.getWeight());
        stmt.bindLong(7, value.getDone());
      }
    };
    this.__deletionAdapterOfApproachTemplate = new EntityDeletionOrUpdateAdapter<ApproachTemplate>(__db) {
      @Override
      public String createQuery() {
        // The delete matches on id alone, so the item's other fields do not matter. An id with no
        // matching row deletes nothing.
        return "DELETE FROM `approachTemplateItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApproachTemplate value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfApproachTemplate = new EntityDeletionOrUpdateAdapter<ApproachTemplate>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten on the row whose id equals the item's id. OR
        // ABORT makes a constraint failure abort this statement.
        return "UPDATE OR ABORT `approachTemplateItem` SET `id` = ?,`name` = ?,`exercise_id` = ?,`repeat_count` = ?,`cardio_time` = ?,`weight` = ?,`done` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApproachTemplate value) {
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
        // Parameter 8 is the WHERE key. Because it comes from the same getId() as parameter 1, the
        // update rewrites the id with its own value and never moves a row to a new key.
        stmt.bindLong(8, value.getId());
      }
    };
    // The compiled statement is kept and reused. In deleteAll, acquire hands it out and release
    // returns it, so the SQL is not recompiled on every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This removes every template row of one exercise, whereas delete removes a single row by
        // id.
        final String _query = "DELETE FROM approachTemplateItem WHERE exercise_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ApproachTemplate item) {
    // This is Room's check that this blocking write is not called inside a suspending transaction.
    // The transaction that follows makes the write commit or roll back as a unit.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the rowid of the inserted row. This lets a caller that passed id
      // 0 learn which key was used.
      long _result = __insertionAdapterOfApproachTemplate.insertAndReturnId(item);
      // Success is marked only after the insert returns. If it throws, endTransaction in the
      // finally block rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ApproachTemplate> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so an exception on any item undoes the items
      // before it. Because of OR REPLACE, two items with the same nonzero id leave only the later
      // one.
      __insertionAdapterOfApproachTemplate.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ApproachTemplate item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, and this method does not use that count.
      __deletionAdapterOfApproachTemplate.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ApproachTemplate item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has the item's id, the update changes nothing and raises no error.
      __updateAdapterOfApproachTemplate.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final long exerciseId) {
    __db.assertNotSuspendingTransaction();
    // The exercise id is bound before the transaction begins. release in the finally block returns
    // the statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, exerciseId);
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
  public Flowable<List<ApproachTemplate>> getAll(final long exerciseId) {
    final String _sql = "SELECT * FROM approachTemplateItem WHERE exercise_id = ?";
    // The query object is pooled and holds the one bound argument. It is released only in the
    // callable's finalize, because the Flowable may run call() many times with the same binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, exerciseId);
    // Listing approachTemplateItem makes Room re-run call() after any change to that table, so
    // subscribers receive a fresh list for this exercise each time. The false argument runs the
    // query outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"approachTemplateItem"}, new Callable<List<ApproachTemplate>>() {
      @Override
      public List<ApproachTemplate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter. A
          // column that is missing from the table throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
          final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_count");
          final int _cursorIndexOfCardioTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cardio_time");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          // When no row matches, the loop never runs and an empty list is returned rather than
          // null.
          final List<ApproachTemplate> _result = new ArrayList<ApproachTemplate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ApproachTemplate _item;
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
            // The constructor receives every column except id. id is read separately and set on
            // the item before it is added to the list.
            _item = new ApproachTemplate(_tmpName,_tmpExerciseId,_tmpRepeatCount,_tmpCardioTime,_tmpWeight,_tmpDone);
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
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<ApproachTemplate> getLastItem(final long exerciseId) {
    // ORDER BY id DESC LIMIT 1 selects the single row with the highest id for this exercise. For
    // exercise 5 with rows of ids 3, 8 and 6, it returns id 8.
    final String _sql = "SELECT * FROM approachTemplateItem  WHERE exercise_id = ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, exerciseId);
    return RxRoom.createFlowable(__db, false, new String[]{"approachTemplateItem"}, new Callable<ApproachTemplate>() {
      @Override
      public ApproachTemplate call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
          final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_count");
          final int _cursorIndexOfCardioTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cardio_time");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          final ApproachTemplate _result;
          // moveToFirst is false when the exercise has no rows, and in that case call() returns
          // null instead of building an item.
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
            _result = new ApproachTemplate(_tmpName,_tmpExerciseId,_tmpRepeatCount,_tmpCardioTime,_tmpWeight,_tmpDone);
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
