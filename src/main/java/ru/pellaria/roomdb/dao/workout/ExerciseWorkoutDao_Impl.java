/*
 * Maps ExerciseWorkout objects to and from rows of the exerciseWorkoutItem table through Room and
 * RxJava. Each write goes through a prepared adapter or a shared statement and runs inside its own
 * transaction on the one RoomDatabase held in __db, so a failure rolls the whole call back. Reads
 * either run once and return a value, or are wrapped by RxRoom so the query reruns whenever a
 * listed table changes. The relation reads walk the exercise rows twice: a first pass gathers each
 * exercise id, private fetch helpers fill child lists with batched IN queries, and a second pass
 * builds each ExerciseWorkoutWithApproaches and attaches its lists. Super-exercise children are
 * loaded with their own approaches by a nested call of the same kind.
 */
package ru.pellaria.roomdb.dao.workout;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches;
import ru.pellaria.roomdb.entity.relation.SuperExWorkoutWithApproaches;
import ru.pellaria.roomdb.entity.workout.ApproachWorkout;
import ru.pellaria.roomdb.entity.workout.ExerciseWorkout;
import ru.pellaria.roomdb.entity.workout.SuperApproachWorkout;

/**
 * Each public method either opens its own transaction on __db or runs a read through DBUtil. Apart
 * from the database, the class keeps only the final fields set once in the constructor.
 */
@SuppressWarnings("unchecked")
public final class ExerciseWorkoutDao_Impl implements ExerciseWorkoutDao {
  /**
   * Database that every adapter, shared statement and query in this class is bound to; the Rx
   * reads also register their observed tables with it so they learn of changes.
   */
  private final RoomDatabase __db;

  /**
   * Used by insert. Its SQL is INSERT OR REPLACE, so a row that clashes on a unique key is
   * replaced by the new values instead of making the insert fail.
   */
  private final EntityInsertionAdapter<ExerciseWorkout> __insertionAdapterOfExerciseWorkout;
  /**
   * Used by insertAll. It has the same columns and the same binding as the REPLACE adapter; only
   * the conflict rule differs.
   */
  private final EntityInsertionAdapter<ExerciseWorkout> __insertionAdapterOfExerciseWorkout_1;

  /**
   * Used by delete. It matches rows by id alone, so only the id of the passed object matters.
   */
  private final EntityDeletionOrUpdateAdapter<ExerciseWorkout> __deletionAdapterOfExerciseWorkout;

  /**
   * Used by update. It rewrites all fourteen columns of the row whose id equals the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<ExerciseWorkout> __updateAdapterOfExerciseWorkout;

  /**
   * Reusable statement for deleteAll. It must be acquired before binding and released afterwards,
   * which deleteAll does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds each adapter once. An adapter keeps its SQL and its bind code, and the database
   * compiles and reuses the statement each time the adapter runs.
   */
  public ExerciseWorkoutDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExerciseWorkout = new EntityInsertionAdapter<ExerciseWorkout>(__db) {
      @Override
      public String createQuery() {
        // Placeholders map one to one, in order, onto bind indexes 1 to 14 below. nullif(?, 0)
        // turns an id of 0 into NULL, so the database picks the key itself rather than storing 0.
        // For example, an object with id 0 gets a fresh key, while one with id 7 is written with
        // key 7 and, under OR REPLACE, displaces a row that already has that key.
        return "INSERT OR REPLACE INTO `exerciseWorkoutItem` (`name`,`code`,`position`,`isCurrent`,`isSuper`,`viewType`,`muscle_group`,`muscle_type`,`training_id`,`relaxTime`,`exerciseTime`,`date`,`done`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExerciseWorkout value) {
        // Nullable text columns are bound with bindNull when the getter returns null, because
        // bindString does not accept a null value.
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
        // Numeric fields go straight to bindLong; int values widen to long without loss.
        stmt.bindLong(3, value.getPosition());
        final int _tmp;
        // SQLite has no boolean type, so isCurrent is stored as 1 or 0; the readers below turn any
        // non-zero value back into true.
        _tmp = value.isCurrent() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSuper() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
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
        // training_id ties this row to a training; deleteAll, the one-argument getExercises,
        // getExercisesForInfo and getLastItem all filter on it.
        stmt.bindLong(9, value.getTrainingId());
        stmt.bindLong(10, value.getRelaxTime());
        stmt.bindLong(11, value.getExerciseTime());
        stmt.bindLong(12, value.getDate());
        // done is stored as an int, and the reads that ask for finished exercises compare it to
        // exactly 1, so a value such as 2 would be left out of them.
        stmt.bindLong(13, value.getDone());
        // The raw id goes to index 14, where the nullif in the SQL decides between keeping it and
        // asking for a new key.
        stmt.bindLong(14, value.getId());
      }
    };
    // insertAll is declared with ABORT: an id that already exists fails the insert instead of
    // replacing the row.
    this.__insertionAdapterOfExerciseWorkout_1 = new EntityInsertionAdapter<ExerciseWorkout>(__db) {
      @Override
      public String createQuery() {
        // Same SQL as the REPLACE adapter apart from the conflict clause, so the binding below
        // must stay identical in order and count.
        return "INSERT OR ABORT INTO `exerciseWorkoutItem` (`name`,`code`,`position`,`isCurrent`,`isSuper`,`viewType`,`muscle_group`,`muscle_type`,`training_id`,`relaxTime`,`exerciseTime`,`date`,`done`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExerciseWorkout value) {
        // Binding mirrors the REPLACE adapter field for field; a change to the column list has to
        // be made in all three writing adapters and in every reader.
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
        stmt.bindLong(3, value.getPosition());
        final int _tmp;
        _tmp = value.isCurrent() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSuper() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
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
    this.__deletionAdapterOfExerciseWorkout = new EntityDeletionOrUpdateAdapter<ExerciseWorkout>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound. When no row has that id, the statement changes nothing and delete
        // returns normally.
        return "DELETE FROM `exerciseWorkoutItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExerciseWorkout value) {
        // getId supplies the only parameter, and the WHERE clause matches on this value exactly.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfExerciseWorkout = new EntityDeletionOrUpdateAdapter<ExerciseWorkout>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT means a constraint violation cancels the statement and throws, and the
        // transaction in update then rolls back. id is both set and matched, so the row keeps its
        // key. An object whose id matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `exerciseWorkoutItem` SET `name` = ?,`code` = ?,`position` = ?,`isCurrent` = ?,`isSuper` = ?,`viewType` = ?,`muscle_group` = ?,`muscle_type` = ?,`training_id` = ?,`relaxTime` = ?,`exerciseTime` = ?,`date` = ?,`done` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExerciseWorkout value) {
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
        stmt.bindLong(3, value.getPosition());
        final int _tmp;
        _tmp = value.isCurrent() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSuper() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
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
        // Index 14 sets id to the value it already has, leaving the key unchanged.
        stmt.bindLong(14, value.getId());
        // Index 15 fills the WHERE clause. Both indexes take their value from getId, so the update
        // touches only the row the object already names.
        stmt.bindLong(15, value.getId());
      }
    };
    // Shared statement: acquire hands out a compiled statement, and release returns it so the next
    // call can use it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every exercise row of one training in a single statement; this SQL does not
        // touch rows in other tables.
        final String _query = "DELETE FROM exerciseWorkoutItem WHERE training_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ExerciseWorkout exercise) {
    // Throws if called from inside a suspending transaction, before any work starts.
    __db.assertNotSuspendingTransaction();
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and the endTransaction call
    // in finally rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the written row; for an object with id 0, this is
      // the key the database just assigned.
      final long _result = __insertionAdapterOfExerciseWorkout.insertAndReturnId(exercise);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ExerciseWorkout> list) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. A clash on the third item throws and rolls back the
    // first two as well, so either every item is stored or none is. An empty list runs no insert
    // and commits nothing.
    __db.beginTransaction();
    try {
      // Binds and executes the ABORT statement once per element, in list order; the keys assigned
      // here are not returned.
      __insertionAdapterOfExerciseWorkout_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ExerciseWorkout exercise) {
    // Same transaction pattern as insert: any exception from the adapter skips
    // setTransactionSuccessful, and the delete is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object's id, runs the DELETE and returns the number of removed rows,
      // which is dropped here.
      __deletionAdapterOfExerciseWorkout.handle(exercise);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ExerciseWorkout exercise) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so a caller cannot tell from update
      // whether any row matched.
      __updateAdapterOfExerciseWorkout.handle(exercise);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<ExerciseWorkout> list) {
    // Opened before delegating so that whatever writes the delegated code makes on this database
    // commit or roll back together; an exception from any of them leaves the table as it was.
    __db.beginTransaction();
    try {
      // Delegates to the interface's default implementation inside one transaction
      ExerciseWorkoutDao.DefaultImpls.updateAll(this, list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final long trainId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins and released only after
    // endTransaction, so this call keeps it reserved throughout.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // trainId is the only parameter. A training with no rows deletes nothing and still commits.
    _stmt.bindLong(_argIndex, trainId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which this method does not pass
      // on.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally so the shared statement is handed back even when the delete
      // throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<ExerciseWorkout>> getAll() {
    // Selects the finished exercises of every training, not just one. The Flowable watches only
    // exerciseWorkoutItem, so a change there reruns this query and emits a fresh list.
    final String _sql = "SELECT * FROM exerciseWorkoutItem WHERE done = 1";
    // Acquired once with no bindings; the same query object is reused on every rerun of the
    // callable and released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"exerciseWorkoutItem"}, new Callable<List<ExerciseWorkout>>() {
      @Override
      public List<ExerciseWorkout> call() throws Exception {
        // Runs again after each change to the table. Columns are looked up by name, so the column
        // order of SELECT * does not matter, and a missing column throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfIsSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuper");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfMuscleGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_group");
          final int _cursorIndexOfMuscleType = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_type");
          final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "training_id");
          final int _cursorIndexOfRelaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "relaxTime");
          final int _cursorIndexOfExerciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseTime");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Presized to the row count; an empty result yields an empty list, not null.
          final List<ExerciseWorkout> _result = new ArrayList<ExerciseWorkout>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpIsCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp != 0;
            final boolean _tmpIsSuper;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSuper);
            _tmpIsSuper = _tmp_1 != 0;
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final String _tmpMuscleGroup;
            _tmpMuscleGroup = _cursor.getString(_cursorIndexOfMuscleGroup);
            final String _tmpMuscleType;
            _tmpMuscleType = _cursor.getString(_cursorIndexOfMuscleType);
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
            final ExerciseWorkout _item;
            // Constructor argument order is name, code, position, the two flags, viewType, the
            // muscle fields, training id, the two times, date, done and id. Swapping two arguments
            // of the same type here would still compile and silently mix up fields.
            _item = new ExerciseWorkout(_tmpName,_tmpCode,_tmpPosition,_tmpIsCurrent,_tmpIsSuper,_tmpViewType,_tmpMuscleGroup,_tmpMuscleType,_tmpTrainingId,_tmpRelaxTime,_tmpExerciseTime,_tmpDate,_tmpDone,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool when the callable is garbage collected, that is, once
        // the stream no longer holds it.
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<ExerciseWorkoutWithApproaches>> getExercises(final long trainingId) {
    // Loads every exercise of one training, finished or not, together with its approaches and its
    // super exercises.
    final String _sql = "SELECT * FROM exerciseWorkoutItem WHERE training_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, trainingId);
    // This is an Observable rather than a Flowable, and it also watches the child tables. Adding
    // or changing an approach, super approach or super exercise therefore reruns the query and
    // emits the whole rebuilt list.
    return RxRoom.createObservable(__db, false, new String[]{"approachWorkoutItem","superApproachWorkoutItem","superExerciseWorkoutItem","exerciseWorkoutItem"}, new Callable<List<ExerciseWorkoutWithApproaches>>() {
      @Override
      public List<ExerciseWorkoutWithApproaches> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Indexes are resolved once per run before both loops, since column positions do not
          // change between rows.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfIsSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuper");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfMuscleGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_group");
          final int _cursorIndexOfMuscleType = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_type");
          final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "training_id");
          final int _cursorIndexOfRelaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "relaxTime");
          final int _cursorIndexOfExerciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseTime");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Keyed by exercise id. Each value list is filled later by a fetch helper and then
          // attached to the built object, so the same list instance travels from this map into the
          // result.
          final LongSparseArray<ArrayList<ApproachWorkout>> _collectionApproaches = new LongSparseArray<ArrayList<ApproachWorkout>>();
          final LongSparseArray<ArrayList<SuperExWorkoutWithApproaches>> _collectionSuperExercises = new LongSparseArray<ArrayList<SuperExWorkoutWithApproaches>>();
          // First pass: registers each exercise id with an empty list in both maps. A repeated id
          // reuses the list already stored, so each map holds each key once.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ApproachWorkout> _tmpApproachesCollection = _collectionApproaches.get(_tmpKey);
            if (_tmpApproachesCollection == null) {
              _tmpApproachesCollection = new ArrayList<ApproachWorkout>();
              _collectionApproaches.put(_tmpKey, _tmpApproachesCollection);
            }
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<SuperExWorkoutWithApproaches> _tmpSuperExercisesCollection = _collectionSuperExercises.get(_tmpKey_1);
            if (_tmpSuperExercisesCollection == null) {
              _tmpSuperExercisesCollection = new ArrayList<SuperExWorkoutWithApproaches>();
              _collectionSuperExercises.put(_tmpKey_1, _tmpSuperExercisesCollection);
            }
          }
          // Rewinds to before the first row so that moveToNext in the second loop starts again at
          // row one. Without it, the second pass would find no rows and return an empty list.
          _cursor.moveToPosition(-1);
          // Both helpers run before any object is built, so each list is complete when it is
          // attached; they issue their own queries against the same database.
          __fetchRelationshipapproachWorkoutItemAsruPellariaRoomdbEntityWorkoutApproachWorkout(_collectionApproaches);
          __fetchRelationshipsuperExerciseWorkoutItemAsruPellariaRoomdbEntityRelationSuperExWorkoutWithApproaches(_collectionSuperExercises);
          final List<ExerciseWorkoutWithApproaches> _result = new ArrayList<ExerciseWorkoutWithApproaches>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpIsCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp != 0;
            final boolean _tmpIsSuper;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSuper);
            _tmpIsSuper = _tmp_1 != 0;
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final String _tmpMuscleGroup;
            _tmpMuscleGroup = _cursor.getString(_cursorIndexOfMuscleGroup);
            final String _tmpMuscleType;
            _tmpMuscleType = _cursor.getString(_cursorIndexOfMuscleType);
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
            final ArrayList<ApproachWorkout> _tmpApproachesCollection_1;
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            // The lookup finds the list created in the first pass; the empty-list branch keeps
            // setApproaches from ever receiving null.
            _tmpApproachesCollection_1 = _collectionApproaches.get(_tmpKey_2);
            final ArrayList<ApproachWorkout> _tmpApproachesCollection_2;
            if(_tmpApproachesCollection_1 != null) {
              _tmpApproachesCollection_2 = _tmpApproachesCollection_1;
            } else {
              _tmpApproachesCollection_2 = new ArrayList<ApproachWorkout>();
            }
            final ArrayList<SuperExWorkoutWithApproaches> _tmpSuperExercisesCollection_1;
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            _tmpSuperExercisesCollection_1 = _collectionSuperExercises.get(_tmpKey_3);
            final ArrayList<SuperExWorkoutWithApproaches> _tmpSuperExercisesCollection_2;
            if(_tmpSuperExercisesCollection_1 != null) {
              _tmpSuperExercisesCollection_2 = _tmpSuperExercisesCollection_1;
            } else {
              _tmpSuperExercisesCollection_2 = new ArrayList<SuperExWorkoutWithApproaches>();
            }
            final ExerciseWorkoutWithApproaches _item;
            // This constructor takes id first and done last, unlike the order ExerciseWorkout
            // uses, so the argument list must follow this type's own parameter order.
            _item = new ExerciseWorkoutWithApproaches(_tmpId,_tmpTrainingId,_tmpPosition,_tmpDate,_tmpRelaxTime,_tmpExerciseTime,_tmpName,_tmpCode,_tmpMuscleGroup,_tmpMuscleType,_tmpViewType,_tmpIsCurrent,_tmpIsSuper,_tmpDone);
            // Relations are attached through setters after construction; the lists are the same
            // instances the fetch helpers filled.
            _item.setApproaches(_tmpApproachesCollection_2);
            _item.setSuperExercises(_tmpSuperExercisesCollection_2);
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
  public Flowable<List<ExerciseWorkoutWithApproaches>> getExercisesForInfo(final long trainingId) {
    // Like the single-argument getExercises, but keeps only rows whose done equals 1 and returns a
    // Flowable.
    final String _sql = "SELECT * FROM exerciseWorkoutItem WHERE training_id = ? AND done = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, trainingId);
    // Watches the same four tables, so a change to a child row of a finished exercise also
    // refreshes this list.
    return RxRoom.createFlowable(__db, false, new String[]{"approachWorkoutItem","superApproachWorkoutItem","superExerciseWorkoutItem","exerciseWorkoutItem"}, new Callable<List<ExerciseWorkoutWithApproaches>>() {
      @Override
      public List<ExerciseWorkoutWithApproaches> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfIsSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuper");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfMuscleGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_group");
          final int _cursorIndexOfMuscleType = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_type");
          final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "training_id");
          final int _cursorIndexOfRelaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "relaxTime");
          final int _cursorIndexOfExerciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseTime");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final LongSparseArray<ArrayList<ApproachWorkout>> _collectionApproaches = new LongSparseArray<ArrayList<ApproachWorkout>>();
          final LongSparseArray<ArrayList<SuperExWorkoutWithApproaches>> _collectionSuperExercises = new LongSparseArray<ArrayList<SuperExWorkoutWithApproaches>>();
          // Only finished rows reach this pass, so the child rows of unfinished exercises are
          // never fetched.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ApproachWorkout> _tmpApproachesCollection = _collectionApproaches.get(_tmpKey);
            if (_tmpApproachesCollection == null) {
              _tmpApproachesCollection = new ArrayList<ApproachWorkout>();
              _collectionApproaches.put(_tmpKey, _tmpApproachesCollection);
            }
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<SuperExWorkoutWithApproaches> _tmpSuperExercisesCollection = _collectionSuperExercises.get(_tmpKey_1);
            if (_tmpSuperExercisesCollection == null) {
              _tmpSuperExercisesCollection = new ArrayList<SuperExWorkoutWithApproaches>();
              _collectionSuperExercises.put(_tmpKey_1, _tmpSuperExercisesCollection);
            }
          }
          // Rewinds again between the passes; the child lists must be loaded before this second
          // walk builds the results.
          _cursor.moveToPosition(-1);
          __fetchRelationshipapproachWorkoutItemAsruPellariaRoomdbEntityWorkoutApproachWorkout(_collectionApproaches);
          __fetchRelationshipsuperExerciseWorkoutItemAsruPellariaRoomdbEntityRelationSuperExWorkoutWithApproaches(_collectionSuperExercises);
          final List<ExerciseWorkoutWithApproaches> _result = new ArrayList<ExerciseWorkoutWithApproaches>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpIsCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp != 0;
            final boolean _tmpIsSuper;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSuper);
            _tmpIsSuper = _tmp_1 != 0;
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final String _tmpMuscleGroup;
            _tmpMuscleGroup = _cursor.getString(_cursorIndexOfMuscleGroup);
            final String _tmpMuscleType;
            _tmpMuscleType = _cursor.getString(_cursorIndexOfMuscleType);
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
            final ArrayList<ApproachWorkout> _tmpApproachesCollection_1;
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            _tmpApproachesCollection_1 = _collectionApproaches.get(_tmpKey_2);
            final ArrayList<ApproachWorkout> _tmpApproachesCollection_2;
            if(_tmpApproachesCollection_1 != null) {
              _tmpApproachesCollection_2 = _tmpApproachesCollection_1;
            } else {
              _tmpApproachesCollection_2 = new ArrayList<ApproachWorkout>();
            }
            final ArrayList<SuperExWorkoutWithApproaches> _tmpSuperExercisesCollection_1;
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            _tmpSuperExercisesCollection_1 = _collectionSuperExercises.get(_tmpKey_3);
            final ArrayList<SuperExWorkoutWithApproaches> _tmpSuperExercisesCollection_2;
            if(_tmpSuperExercisesCollection_1 != null) {
              _tmpSuperExercisesCollection_2 = _tmpSuperExercisesCollection_1;
            } else {
              _tmpSuperExercisesCollection_2 = new ArrayList<SuperExWorkoutWithApproaches>();
            }
            final ExerciseWorkoutWithApproaches _item;
            _item = new ExerciseWorkoutWithApproaches(_tmpId,_tmpTrainingId,_tmpPosition,_tmpDate,_tmpRelaxTime,_tmpExerciseTime,_tmpName,_tmpCode,_tmpMuscleGroup,_tmpMuscleType,_tmpViewType,_tmpIsCurrent,_tmpIsSuper,_tmpDone);
            _item.setApproaches(_tmpApproachesCollection_2);
            _item.setSuperExercises(_tmpSuperExercisesCollection_2);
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
  public Flowable<List<ExerciseWorkoutWithApproaches>> getExercises(final String muscleGroup,
      final String name, final long startDate, final long endDate) {
    // BETWEEN includes both ends: with startDate 100 and endDate 200, rows dated 100, 150 and 200
    // match while 201 does not. A startDate greater than endDate matches nothing.
    final String _sql = "SELECT * FROM exerciseWorkoutItem WHERE muscle_group = ? AND name = ? AND done = 1 AND date BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null muscleGroup binds NULL. Because muscle_group = NULL is never true in SQL, the result
    // is then empty rather than unfiltered; the same holds for a null name.
    if (muscleGroup == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, muscleGroup);
    }
    // The index is set explicitly before each bind, so the four arguments land in the order of the
    // SQL placeholders.
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endDate);
    // The statement and its bindings are fixed when the method is called, and every later rerun
    // reuses these argument values.
    return RxRoom.createFlowable(__db, false, new String[]{"approachWorkoutItem","superApproachWorkoutItem","superExerciseWorkoutItem","exerciseWorkoutItem"}, new Callable<List<ExerciseWorkoutWithApproaches>>() {
      @Override
      public List<ExerciseWorkoutWithApproaches> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfIsSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuper");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfMuscleGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_group");
          final int _cursorIndexOfMuscleType = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_type");
          final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "training_id");
          final int _cursorIndexOfRelaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "relaxTime");
          final int _cursorIndexOfExerciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseTime");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final LongSparseArray<ArrayList<ApproachWorkout>> _collectionApproaches = new LongSparseArray<ArrayList<ApproachWorkout>>();
          final LongSparseArray<ArrayList<SuperExWorkoutWithApproaches>> _collectionSuperExercises = new LongSparseArray<ArrayList<SuperExWorkoutWithApproaches>>();
          // The first pass registers only exercises that match the group, the name, the finished
          // flag and the date range, so only their children are queried.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ApproachWorkout> _tmpApproachesCollection = _collectionApproaches.get(_tmpKey);
            if (_tmpApproachesCollection == null) {
              _tmpApproachesCollection = new ArrayList<ApproachWorkout>();
              _collectionApproaches.put(_tmpKey, _tmpApproachesCollection);
            }
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<SuperExWorkoutWithApproaches> _tmpSuperExercisesCollection = _collectionSuperExercises.get(_tmpKey_1);
            if (_tmpSuperExercisesCollection == null) {
              _tmpSuperExercisesCollection = new ArrayList<SuperExWorkoutWithApproaches>();
              _collectionSuperExercises.put(_tmpKey_1, _tmpSuperExercisesCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipapproachWorkoutItemAsruPellariaRoomdbEntityWorkoutApproachWorkout(_collectionApproaches);
          __fetchRelationshipsuperExerciseWorkoutItemAsruPellariaRoomdbEntityRelationSuperExWorkoutWithApproaches(_collectionSuperExercises);
          final List<ExerciseWorkoutWithApproaches> _result = new ArrayList<ExerciseWorkoutWithApproaches>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpIsCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp != 0;
            final boolean _tmpIsSuper;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSuper);
            _tmpIsSuper = _tmp_1 != 0;
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final String _tmpMuscleGroup;
            _tmpMuscleGroup = _cursor.getString(_cursorIndexOfMuscleGroup);
            final String _tmpMuscleType;
            _tmpMuscleType = _cursor.getString(_cursorIndexOfMuscleType);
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
            final ArrayList<ApproachWorkout> _tmpApproachesCollection_1;
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            _tmpApproachesCollection_1 = _collectionApproaches.get(_tmpKey_2);
            final ArrayList<ApproachWorkout> _tmpApproachesCollection_2;
            if(_tmpApproachesCollection_1 != null) {
              _tmpApproachesCollection_2 = _tmpApproachesCollection_1;
            } else {
              _tmpApproachesCollection_2 = new ArrayList<ApproachWorkout>();
            }
            final ArrayList<SuperExWorkoutWithApproaches> _tmpSuperExercisesCollection_1;
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            _tmpSuperExercisesCollection_1 = _collectionSuperExercises.get(_tmpKey_3);
            final ArrayList<SuperExWorkoutWithApproaches> _tmpSuperExercisesCollection_2;
            if(_tmpSuperExercisesCollection_1 != null) {
              _tmpSuperExercisesCollection_2 = _tmpSuperExercisesCollection_1;
            } else {
              _tmpSuperExercisesCollection_2 = new ArrayList<SuperExWorkoutWithApproaches>();
            }
            final ExerciseWorkoutWithApproaches _item;
            _item = new ExerciseWorkoutWithApproaches(_tmpId,_tmpTrainingId,_tmpPosition,_tmpDate,_tmpRelaxTime,_tmpExerciseTime,_tmpName,_tmpCode,_tmpMuscleGroup,_tmpMuscleType,_tmpViewType,_tmpIsCurrent,_tmpIsSuper,_tmpDone);
            _item.setApproaches(_tmpApproachesCollection_2);
            _item.setSuperExercises(_tmpSuperExercisesCollection_2);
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
  public Flowable<List<ExerciseWorkoutWithApproaches>> getExercises(final String muscleGroup,
      final String name) {
    // Same filter without the date range, so it returns finished exercises with that name and
    // muscle group from all dates.
    final String _sql = "SELECT * FROM exerciseWorkoutItem WHERE muscle_group = ? AND name = ? AND done = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (muscleGroup == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, muscleGroup);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Each emission rebuilds every object from scratch, with new child lists, rather than updating
    // the objects emitted earlier.
    return RxRoom.createFlowable(__db, false, new String[]{"approachWorkoutItem","superApproachWorkoutItem","superExerciseWorkoutItem","exerciseWorkoutItem"}, new Callable<List<ExerciseWorkoutWithApproaches>>() {
      @Override
      public List<ExerciseWorkoutWithApproaches> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfIsSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuper");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfMuscleGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_group");
          final int _cursorIndexOfMuscleType = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_type");
          final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "training_id");
          final int _cursorIndexOfRelaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "relaxTime");
          final int _cursorIndexOfExerciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseTime");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final LongSparseArray<ArrayList<ApproachWorkout>> _collectionApproaches = new LongSparseArray<ArrayList<ApproachWorkout>>();
          final LongSparseArray<ArrayList<SuperExWorkoutWithApproaches>> _collectionSuperExercises = new LongSparseArray<ArrayList<SuperExWorkoutWithApproaches>>();
          // Each matching id gets one empty list per relation here, before any child query runs.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ApproachWorkout> _tmpApproachesCollection = _collectionApproaches.get(_tmpKey);
            if (_tmpApproachesCollection == null) {
              _tmpApproachesCollection = new ArrayList<ApproachWorkout>();
              _collectionApproaches.put(_tmpKey, _tmpApproachesCollection);
            }
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<SuperExWorkoutWithApproaches> _tmpSuperExercisesCollection = _collectionSuperExercises.get(_tmpKey_1);
            if (_tmpSuperExercisesCollection == null) {
              _tmpSuperExercisesCollection = new ArrayList<SuperExWorkoutWithApproaches>();
              _collectionSuperExercises.put(_tmpKey_1, _tmpSuperExercisesCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipapproachWorkoutItemAsruPellariaRoomdbEntityWorkoutApproachWorkout(_collectionApproaches);
          __fetchRelationshipsuperExerciseWorkoutItemAsruPellariaRoomdbEntityRelationSuperExWorkoutWithApproaches(_collectionSuperExercises);
          final List<ExerciseWorkoutWithApproaches> _result = new ArrayList<ExerciseWorkoutWithApproaches>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpIsCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp != 0;
            final boolean _tmpIsSuper;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSuper);
            _tmpIsSuper = _tmp_1 != 0;
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final String _tmpMuscleGroup;
            _tmpMuscleGroup = _cursor.getString(_cursorIndexOfMuscleGroup);
            final String _tmpMuscleType;
            _tmpMuscleType = _cursor.getString(_cursorIndexOfMuscleType);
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
            final ArrayList<ApproachWorkout> _tmpApproachesCollection_1;
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            _tmpApproachesCollection_1 = _collectionApproaches.get(_tmpKey_2);
            final ArrayList<ApproachWorkout> _tmpApproachesCollection_2;
            if(_tmpApproachesCollection_1 != null) {
              _tmpApproachesCollection_2 = _tmpApproachesCollection_1;
            } else {
              _tmpApproachesCollection_2 = new ArrayList<ApproachWorkout>();
            }
            final ArrayList<SuperExWorkoutWithApproaches> _tmpSuperExercisesCollection_1;
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            _tmpSuperExercisesCollection_1 = _collectionSuperExercises.get(_tmpKey_3);
            final ArrayList<SuperExWorkoutWithApproaches> _tmpSuperExercisesCollection_2;
            if(_tmpSuperExercisesCollection_1 != null) {
              _tmpSuperExercisesCollection_2 = _tmpSuperExercisesCollection_1;
            } else {
              _tmpSuperExercisesCollection_2 = new ArrayList<SuperExWorkoutWithApproaches>();
            }
            final ExerciseWorkoutWithApproaches _item;
            _item = new ExerciseWorkoutWithApproaches(_tmpId,_tmpTrainingId,_tmpPosition,_tmpDate,_tmpRelaxTime,_tmpExerciseTime,_tmpName,_tmpCode,_tmpMuscleGroup,_tmpMuscleType,_tmpViewType,_tmpIsCurrent,_tmpIsSuper,_tmpDone);
            _item.setApproaches(_tmpApproachesCollection_2);
            _item.setSuperExercises(_tmpSuperExercisesCollection_2);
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
  public Flowable<ExerciseWorkout> getLastItem(final long trainId) {
    // The highest id in the training wins, so "last" means the row with the largest key, not the
    // latest date or position; LIMIT 1 keeps the result to one row.
    final String _sql = "SELECT * FROM exerciseWorkoutItem  WHERE training_id = ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, trainId);
    // Watches only exerciseWorkoutItem, so changes in the child tables do not rerun this query.
    return RxRoom.createFlowable(__db, false, new String[]{"exerciseWorkoutItem"}, new Callable<ExerciseWorkout>() {
      @Override
      public ExerciseWorkout call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfIsSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuper");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfMuscleGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_group");
          final int _cursorIndexOfMuscleType = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_type");
          final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "training_id");
          final int _cursorIndexOfRelaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "relaxTime");
          final int _cursorIndexOfExerciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseTime");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final ExerciseWorkout _result;
          // moveToFirst returns false on an empty result, which leaves _result as null.
          if (_cursor.moveToFirst()) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpIsCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp != 0;
            final boolean _tmpIsSuper;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSuper);
            _tmpIsSuper = _tmp_1 != 0;
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final String _tmpMuscleGroup;
            _tmpMuscleGroup = _cursor.getString(_cursorIndexOfMuscleGroup);
            final String _tmpMuscleType;
            _tmpMuscleType = _cursor.getString(_cursorIndexOfMuscleType);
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
            _result = new ExerciseWorkout(_tmpName,_tmpCode,_tmpPosition,_tmpIsCurrent,_tmpIsSuper,_tmpViewType,_tmpMuscleGroup,_tmpMuscleType,_tmpTrainingId,_tmpRelaxTime,_tmpExerciseTime,_tmpDate,_tmpDone,_tmpId);
          } else {
            // Null here means the training has no exercise rows.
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
  public ExerciseWorkout getExercise(final long id) {
    // Synchronous lookup by key on the calling thread. Unlike the reactive reads, it neither
    // observes changes nor loads child rows.
    final String _sql = "SELECT * FROM exerciseWorkoutItem WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Checked after binding but before the query runs, so a call from inside a suspending
    // transaction throws without touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
      final int _cursorIndexOfIsSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuper");
      final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
      final int _cursorIndexOfMuscleGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_group");
      final int _cursorIndexOfMuscleType = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_type");
      final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "training_id");
      final int _cursorIndexOfRelaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "relaxTime");
      final int _cursorIndexOfExerciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseTime");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final ExerciseWorkout _result;
      // Takes the first row only; if no row has this id, the method returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final boolean _tmpIsCurrent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
        _tmpIsCurrent = _tmp != 0;
        final boolean _tmpIsSuper;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSuper);
        _tmpIsSuper = _tmp_1 != 0;
        final int _tmpViewType;
        _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
        final String _tmpMuscleGroup;
        _tmpMuscleGroup = _cursor.getString(_cursorIndexOfMuscleGroup);
        final String _tmpMuscleType;
        _tmpMuscleType = _cursor.getString(_cursorIndexOfMuscleType);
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
        _result = new ExerciseWorkout(_tmpName,_tmpCode,_tmpPosition,_tmpIsCurrent,_tmpIsSuper,_tmpViewType,_tmpMuscleGroup,_tmpMuscleType,_tmpTrainingId,_tmpRelaxTime,_tmpExerciseTime,_tmpDate,_tmpDone,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after use because no callable keeps the query alive here; the reactive
      // reads instead wait for finalize.
      _statement.release();
    }
  }

  /**
   * Fills each list in _map with the approachWorkoutItem rows whose exercise_id equals that list's
   * key. It returns nothing and works only through the lists it was given.
   */
  private void __fetchRelationshipapproachWorkoutItemAsruPellariaRoomdbEntityWorkoutApproachWorkout(
      final LongSparseArray<ArrayList<ApproachWorkout>> _map) {
    // No keys means no query at all, and the caller's lists stay as they are.
    if (_map.isEmpty()) {
      return;
    }
    // More keys than one statement may bind: they are split into batches of exactly that limit
    // plus one smaller final batch, each fetched by a recursive call. If the limit were 999, 2100
    // keys would run as batches of 999, 999 and 102. The inner maps hold the caller's own list
    // objects, so the rows found for each batch land directly in the original lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<ApproachWorkout>> _tmpInnerMap = new LongSparseArray<ArrayList<ApproachWorkout>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipapproachWorkoutItemAsruPellariaRoomdbEntityWorkoutApproachWorkout(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ApproachWorkout>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the leftover keys that did not fill a whole batch. When the count divides evenly,
      // this is skipped because the last batch was already sent.
      if (_tmpIndex > 0) {
        __fetchRelationshipapproachWorkoutItemAsruPellariaRoomdbEntityWorkoutApproachWorkout(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`exercise_id`,`repeat_count`,`cardio_time`,`weight`,`done` FROM `approachWorkoutItem` WHERE `exercise_id` IN (");
    final int _inputSize = _map.size();
    // Adds one ? per key, separated by commas, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters come before the keys, so the argument count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in the map's index order, which matches the placeholder order.
    // LongSparseArray keeps its keys sorted and unique, so no key is bound twice.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looked up without throwing: if the key column is absent, the helper returns and leaves
      // every list empty instead of failing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "exercise_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
      final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_count");
      final int _cursorIndexOfCardioTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cardio_time");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
      // Each child row is routed by its exercise_id to the matching parent's list. Rows keep the
      // order the cursor returns them in, which this SQL does not fix with ORDER BY.
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        ArrayList<ApproachWorkout> _tmpRelation = _map.get(_tmpKey);
        // A list is null only for a key outside this map, which the IN clause already excludes;
        // such a row would be skipped.
        if (_tmpRelation != null) {
          final ApproachWorkout _item_1;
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
          _item_1 = new ApproachWorkout(_tmpName,_tmpExerciseId,_tmpRepeatCount,_tmpCardioTime,_tmpWeight,_tmpDone);
          // The id is not a constructor argument, so it is set from the same row after
          // construction.
          _item_1.setId(_cursor.getLong(_cursorIndexOfId));
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same batching and routing as the approach helper, but it reads superApproachWorkoutItem. It is
   * called only from the super-exercise helper, with super-exercise ids as keys.
   */
  private void __fetchRelationshipsuperApproachWorkoutItemAsruPellariaRoomdbEntityWorkoutSuperApproachWorkout(
      final LongSparseArray<ArrayList<SuperApproachWorkout>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<SuperApproachWorkout>> _tmpInnerMap = new LongSparseArray<ArrayList<SuperApproachWorkout>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipsuperApproachWorkoutItemAsruPellariaRoomdbEntityWorkoutSuperApproachWorkout(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<SuperApproachWorkout>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipsuperApproachWorkoutItemAsruPellariaRoomdbEntityWorkoutSuperApproachWorkout(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Here exercise_id is matched against super-exercise ids, the keys the caller collected from
    // the id column of superExerciseWorkoutItem.
    _stringBuilder.append("SELECT `id`,`name`,`exercise_id`,`repeat_count`,`cardio_time`,`weight`,`done` FROM `superApproachWorkoutItem` WHERE `exercise_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "exercise_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
      final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_count");
      final int _cursorIndexOfCardioTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cardio_time");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        ArrayList<SuperApproachWorkout> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final SuperApproachWorkout _item_1;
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
          _item_1 = new SuperApproachWorkout(_tmpName,_tmpExerciseId,_tmpRepeatCount,_tmpCardioTime,_tmpWeight,_tmpDone);
          _item_1.setId(_cursor.getLong(_cursorIndexOfId));
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads the super exercises whose super_exercise_id equals a parent exercise id, then gives each
   * one its own super approaches. It works in two passes over its cursor, like the top-level
   * relation reads.
   */
  private void __fetchRelationshipsuperExerciseWorkoutItemAsruPellariaRoomdbEntityRelationSuperExWorkoutWithApproaches(
      final LongSparseArray<ArrayList<SuperExWorkoutWithApproaches>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<SuperExWorkoutWithApproaches>> _tmpInnerMap = new LongSparseArray<ArrayList<SuperExWorkoutWithApproaches>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipsuperExerciseWorkoutItemAsruPellariaRoomdbEntityRelationSuperExWorkoutWithApproaches(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<SuperExWorkoutWithApproaches>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipsuperExerciseWorkoutItemAsruPellariaRoomdbEntityRelationSuperExWorkoutWithApproaches(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The parent key column here is super_exercise_id, not exercise_id; it links each super
    // exercise to an exerciseWorkoutItem row.
    _stringBuilder.append("SELECT `id`,`training_id`,`super_exercise_id`,`position`,`date`,`relaxTime`,`exerciseTime`,`name`,`code`,`muscle_group`,`muscle_type`,`viewType`,`isCurrent`,`done` FROM `superExerciseWorkoutItem` WHERE `super_exercise_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // This cursor is walked twice, once to gather ids and once to build objects, as in the public
    // relation reads.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "super_exercise_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "training_id");
      final int _cursorIndexOfSuperExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_exercise_id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfRelaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "relaxTime");
      final int _cursorIndexOfExerciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseTime");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfMuscleGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_group");
      final int _cursorIndexOfMuscleType = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_type");
      final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
      // Keyed by each super exercise's own id, not by the parent id; these lists become the super
      // exercise's approaches.
      final LongSparseArray<ArrayList<SuperApproachWorkout>> _collectionSuperApproaches = new LongSparseArray<ArrayList<SuperApproachWorkout>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<SuperApproachWorkout> _tmpSuperApproachesCollection = _collectionSuperApproaches.get(_tmpKey);
        if (_tmpSuperApproachesCollection == null) {
          _tmpSuperApproachesCollection = new ArrayList<SuperApproachWorkout>();
          _collectionSuperApproaches.put(_tmpKey, _tmpSuperApproachesCollection);
        }
      }
      // Rewinds so the second loop sees every super exercise again after the nested fetch has
      // filled the approach lists.
      _cursor.moveToPosition(-1);
      // Runs one more batched query, or several if the ids exceed the bind limit, against
      // superApproachWorkoutItem.
      __fetchRelationshipsuperApproachWorkoutItemAsruPellariaRoomdbEntityWorkoutSuperApproachWorkout(_collectionSuperApproaches);
      while(_cursor.moveToNext()) {
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        // Finds the parent exercise's list in the caller's map and appends the built object to it,
        // so one exercise can gather several super exercises.
        ArrayList<SuperExWorkoutWithApproaches> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final SuperExWorkoutWithApproaches _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpTrainingId;
          _tmpTrainingId = _cursor.getLong(_cursorIndexOfTrainingId);
          final long _tmpSuperExerciseId;
          _tmpSuperExerciseId = _cursor.getLong(_cursorIndexOfSuperExerciseId);
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          final long _tmpDate;
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
          final long _tmpRelaxTime;
          _tmpRelaxTime = _cursor.getLong(_cursorIndexOfRelaxTime);
          final long _tmpExerciseTime;
          _tmpExerciseTime = _cursor.getLong(_cursorIndexOfExerciseTime);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpCode;
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
          final String _tmpMuscleGroup;
          _tmpMuscleGroup = _cursor.getString(_cursorIndexOfMuscleGroup);
          final String _tmpMuscleType;
          _tmpMuscleType = _cursor.getString(_cursorIndexOfMuscleType);
          final int _tmpViewType;
          _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
          final boolean _tmpIsCurrent;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
          _tmpIsCurrent = _tmp != 0;
          final int _tmpDone;
          _tmpDone = _cursor.getInt(_cursorIndexOfDone);
          final ArrayList<SuperApproachWorkout> _tmpApproachesCollection;
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          _tmpApproachesCollection = _collectionSuperApproaches.get(_tmpKey_2);
          final ArrayList<SuperApproachWorkout> _tmpApproachesCollection_1;
          if(_tmpApproachesCollection != null) {
            _tmpApproachesCollection_1 = _tmpApproachesCollection;
          } else {
            _tmpApproachesCollection_1 = new ArrayList<SuperApproachWorkout>();
          }
          // This constructor takes super_exercise_id third, after id and training id, and has no
          // isSuper argument, so its order differs from both exercise constructors above.
          _item_1 = new SuperExWorkoutWithApproaches(_tmpId,_tmpTrainingId,_tmpSuperExerciseId,_tmpPosition,_tmpDate,_tmpRelaxTime,_tmpExerciseTime,_tmpName,_tmpCode,_tmpMuscleGroup,_tmpMuscleType,_tmpViewType,_tmpIsCurrent,_tmpDone);
          _item_1.setApproaches(_tmpApproachesCollection_1);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
