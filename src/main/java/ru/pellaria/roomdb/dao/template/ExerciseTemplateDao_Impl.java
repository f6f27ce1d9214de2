/*
 * Implements the exercise-template data access on top of a Room database: it writes rows of the
 * exerciseTemplateItem table through prepared insert, update and delete statements, and reads them
 * back as RxJava Flowables that re-run their query whenever one of the watched tables changes.
 * Every write runs inside its own database transaction that is committed only when the statement
 * finishes without throwing. The richest read, getExercises, loads the exercise rows once,
 * collects their ids, and then fills two relations in bulk: plain approaches from
 * approachTemplateItem and super exercises from superExerciseTemplateItem. Each super exercise in
 * turn gets its own approaches from superApproachTemplateItem. Each bulk fetch splits large id
 * sets into chunks that fit SQLite's bind-parameter limit.
 */
package ru.pellaria.roomdb.dao.template;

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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.pellaria.roomdb.entity.relation.ExerciseTemplateWithApproaches;
import ru.pellaria.roomdb.entity.relation.SuperExTemplateWithApproaches;
import ru.pellaria.roomdb.entity.template.ApproachTemplate;
import ru.pellaria.roomdb.entity.template.ExerciseTemplate;
import ru.pellaria.roomdb.entity.template.SuperApproachTemplate;

public final class ExerciseTemplateDao_Impl implements ExerciseTemplateDao {
  /**
   * Database shared by every adapter and query here; each transaction, query and change
   * notification goes through it.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement for a single entity or a list; binds all 13 columns in the order listed in
   * its SQL.
   */
  private final EntityInsertionAdapter<ExerciseTemplate> __insertionAdapterOfExerciseTemplate;

  /**
   * Delete statement that matches rows by id only; every other field of the passed entity is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ExerciseTemplate> __deletionAdapterOfExerciseTemplate;

  /**
   * Update statement that rewrites all 13 columns of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<ExerciseTemplate> __updateAdapterOfExerciseTemplate;

  /**
   * Reusable statement for deleteAll. It is acquired and released around each call so the compiled
   * statement can be shared.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the three entity adapters and the shared delete statement against the given database.
   * No SQL runs here; each statement is compiled when it is first used.
   */
  public ExerciseTemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExerciseTemplate = new EntityInsertionAdapter<ExerciseTemplate>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes any row that conflicts on a unique key, such as the same id,
        // and inserts the new row. nullif(?, 0) binds an id of 0 as NULL, so an object that was
        // never saved and still has id 0 lets SQLite assign the key instead of writing id 0.
        return "INSERT OR REPLACE INTO `exerciseTemplateItem` (`name`,`position`,`isCurrent`,`isSuper`,`code`,`viewType`,`muscle_group`,`muscleAdditional`,`muscleTarget`,`muscle_type`,`training_id`,`done`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExerciseTemplate value) {
        // Nullable text columns bind SQL NULL when the getter returns null, because bindString
        // does not accept null. The same pattern repeats for code and the four muscle columns.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getPosition());
        final int _tmp;
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The readers below
        // turn any nonzero value back into true.
        _tmp = value.isCurrent() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSuper() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        stmt.bindLong(6, value.getViewType());
        if (value.getMuscleGroup() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMuscleGroup());
        }
        if (value.getMuscleAdditional() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMuscleAdditional());
        }
        if (value.getMuscleTarget() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMuscleTarget());
        }
        if (value.getMuscleType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMuscleType());
        }
        stmt.bindLong(11, value.getTrainingId());
        stmt.bindLong(12, value.getDone());
        // The id goes last to match the nullif(?, 0) placeholder, which is the thirteenth
        // parameter in the SQL.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__deletionAdapterOfExerciseTemplate = new EntityDeletionOrUpdateAdapter<ExerciseTemplate>(__db) {
      @Override
      public String createQuery() {
        // An id that matches no row deletes nothing and raises no error.
        return "DELETE FROM `exerciseTemplateItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExerciseTemplate value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfExerciseTemplate = new EntityDeletionOrUpdateAdapter<ExerciseTemplate>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation abort this statement and throw. The
        // caller's transaction then ends without being marked successful.
        return "UPDATE OR ABORT `exerciseTemplateItem` SET `name` = ?,`position` = ?,`isCurrent` = ?,`isSuper` = ?,`code` = ?,`viewType` = ?,`muscle_group` = ?,`muscleAdditional` = ?,`muscleTarget` = ?,`muscle_type` = ?,`training_id` = ?,`done` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExerciseTemplate value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getPosition());
        final int _tmp;
        _tmp = value.isCurrent() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSuper() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        stmt.bindLong(6, value.getViewType());
        if (value.getMuscleGroup() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMuscleGroup());
        }
        if (value.getMuscleAdditional() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMuscleAdditional());
        }
        if (value.getMuscleTarget() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMuscleTarget());
        }
        if (value.getMuscleType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMuscleType());
        }
        stmt.bindLong(11, value.getTrainingId());
        stmt.bindLong(12, value.getDone());
        // Parameter 13 writes the id column itself, and parameter 14 is the WHERE key. Both take
        // the same value, so the id never changes; an entity whose id is not in the table updates
        // no row.
        stmt.bindLong(13, value.getId());
        stmt.bindLong(14, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every exercise template that belongs to one training id, whatever its other
        // fields hold.
        final String _query = "DELETE FROM exerciseTemplateItem WHERE training_id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one template and returns the row id that SQLite reports. With INSERT OR REPLACE and
   * nullif, a template with id 0 gets a fresh id, while a template with an existing id replaces
   * that row and keeps its id.
   */
  @Override
  public long insert(final ExerciseTemplate template) {
    // Throws if this blocking call is made while a suspending transaction is open on another
    // context. Room requires this check before it starts a blocking transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the entity through the adapter's bind method and runs the compiled
      // insert.
      long _result = __insertionAdapterOfExerciseTemplate.insertAndReturnId(template);
      // Marking the transaction successful before endTransaction is what commits it. If the insert
      // throws, this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts every template in the list under one transaction, so either all rows are written or,
   * if any insert throws, none are.
   */
  @Override
  public void insertAll(final List<ExerciseTemplate> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement, rebinding it for each list element in iteration
      // order. A later element with the same id replaces the row written by an earlier one.
      __insertionAdapterOfExerciseTemplate.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row that has this template's id.
   */
  @Override
  public void delete(final ExerciseTemplate template) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE. The affected-row count it produces is not
      // returned by this method.
      __deletionAdapterOfExerciseTemplate.handle(template);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites all columns of the row whose id equals this template's id.
   */
  @Override
  public void update(final ExerciseTemplate template) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfExerciseTemplate.handle(template);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the interface's default updateAll body inside one transaction so its writes commit
   * together or roll back together.
   */
  @Override
  public void updateAll(final List<ExerciseTemplate> list) {
    __db.beginTransaction();
    try {
      // The default body receives this instance, so any DAO calls it makes go through the methods
      // in this class.
      ExerciseTemplateDao.DefaultImpls.updateAll(ExerciseTemplateDao_Impl.this, list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all exercise templates for one training id, using the shared prepared statement.
   */
  @Override
  public void deleteAll(final long trainingId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. It must be paired with the release in the
    // finally block, or later calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // The training id is bound before the transaction starts; binding needs no open transaction.
    _stmt.bindLong(_argIndex, trainingId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction and inside finally, so the statement is returned
      // even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Streams the whole exerciseTemplateItem table; the query re-runs and the Flowable emits a fresh
   * list each time that table changes.
   */
  @Override
  public Flowable<List<ExerciseTemplate>> getAll() {
    final String _sql = "SELECT * FROM exerciseTemplateItem";
    // The query is acquired once and kept for the life of the Flowable. It is released only in the
    // callable's finalize, not after each emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells Room which invalidations trigger a re-query. The false argument means
    // the callable is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"exerciseTemplateItem"}, new Callable<List<ExerciseTemplate>>() {
      @Override
      public List<ExerciseTemplate> call() throws Exception {
        // The false argument asks DBUtil not to copy the cursor, because this cursor is read in a
        // single forward pass.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfIsSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuper");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfMuscleGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_group");
          final int _cursorIndexOfMuscleAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleAdditional");
          final int _cursorIndexOfMuscleTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleTarget");
          final int _cursorIndexOfMuscleType = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_type");
          final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "training_id");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is presized to the row count. An empty table gives an empty list rather than
          // null.
          final List<ExerciseTemplate> _result = new ArrayList<ExerciseTemplate>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExerciseTemplate _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpIsCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            // Any nonzero stored value reads as true; for example, 1 and 2 both become true.
            _tmpIsCurrent = _tmp != 0;
            final boolean _tmpIsSuper;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSuper);
            _tmpIsSuper = _tmp_1 != 0;
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final String _tmpMuscleGroup;
            _tmpMuscleGroup = _cursor.getString(_cursorIndexOfMuscleGroup);
            final String _tmpMuscleAdditional;
            _tmpMuscleAdditional = _cursor.getString(_cursorIndexOfMuscleAdditional);
            final String _tmpMuscleTarget;
            _tmpMuscleTarget = _cursor.getString(_cursorIndexOfMuscleTarget);
            final String _tmpMuscleType;
            _tmpMuscleType = _cursor.getString(_cursorIndexOfMuscleType);
            final long _tmpTrainingId;
            _tmpTrainingId = _cursor.getLong(_cursorIndexOfTrainingId);
            final int _tmpDone;
            _tmpDone = _cursor.getInt(_cursorIndexOfDone);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // Constructor arguments follow the entity's constructor order, not the column order of
            // the SELECT.
            _item = new ExerciseTemplate(_tmpName,_tmpPosition,_tmpIsCurrent,_tmpIsSuper,_tmpCode,_tmpViewType,_tmpMuscleGroup,_tmpMuscleAdditional,_tmpMuscleTarget,_tmpMuscleType,_tmpTrainingId,_tmpDone,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a column lookup throws, for example because a column is
          // missing.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query when the callable is garbage collected, which happens after
        // the Flowable that holds it is gone.
        _statement.release();
      }
    });
  }

  /**
   * Streams every exercise template of one training id, each with its approaches and its super
   * exercises attached. The super exercises carry their own approaches too.
   */
  @Override
  public Flowable<List<ExerciseTemplateWithApproaches>> getExercises(final long id) {
    final String _sql = "SELECT * FROM exerciseTemplateItem WHERE training_id = ?";
    // One bind slot is reserved for the training id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // All four tables are watched because the result is built from all of them. A change to any
    // approach or super-exercise table re-runs the whole load.
    return RxRoom.createFlowable(__db, false, new String[]{"approachTemplateItem","superApproachTemplateItem","superExerciseTemplateItem","exerciseTemplateItem"}, new Callable<List<ExerciseTemplateWithApproaches>>() {
      @Override
      public List<ExerciseTemplateWithApproaches> call() throws Exception {
        // The true argument lets DBUtil copy the result into memory when needed. This cursor is
        // walked twice, with other queries run between the walks.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfIsSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuper");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfMuscleGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_group");
          final int _cursorIndexOfMuscleAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleAdditional");
          final int _cursorIndexOfMuscleTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleTarget");
          final int _cursorIndexOfMuscleType = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_type");
          final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "training_id");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Both maps are keyed by exercise id. Each list starts empty and is filled in place by
          // the relation fetches.
          final LongSparseArray<ArrayList<ApproachTemplate>> _collectionApproaches = new LongSparseArray<ArrayList<ApproachTemplate>>();
          final LongSparseArray<ArrayList<SuperExTemplateWithApproaches>> _collectionSuperExercises = new LongSparseArray<ArrayList<SuperExTemplateWithApproaches>>();
          // The first pass registers every exercise id in both maps. For example, rows with ids 5
          // and 9 create keys 5 and 9, each holding an empty approaches list and an empty
          // super-exercises list.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ApproachTemplate> _tmpApproachesCollection = _collectionApproaches.get(_tmpKey);
            if (_tmpApproachesCollection == null) {
              _tmpApproachesCollection = new ArrayList<ApproachTemplate>();
              _collectionApproaches.put(_tmpKey, _tmpApproachesCollection);
            }
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<SuperExTemplateWithApproaches> _tmpSuperExercisesCollection = _collectionSuperExercises.get(_tmpKey_1);
            if (_tmpSuperExercisesCollection == null) {
              _tmpSuperExercisesCollection = new ArrayList<SuperExTemplateWithApproaches>();
              _collectionSuperExercises.put(_tmpKey_1, _tmpSuperExercisesCollection);
            }
          }
          // Rewinds to before the first row so the second moveToNext loop starts again at row 0.
          _cursor.moveToPosition(-1);
          // Fills each exercise's approaches list with the approachTemplateItem rows whose
          // exercise_id equals that exercise's id.
          __fetchRelationshipapproachTemplateItemAsruPellariaRoomdbEntityTemplateApproachTemplate(_collectionApproaches);
          // Fills each exercise's super-exercises list with the superExerciseTemplateItem rows
          // whose super_exercise_id equals that exercise's id, nested approaches included.
          __fetchRelationshipsuperExerciseTemplateItemAsruPellariaRoomdbEntityRelationSuperExTemplateWithApproaches(_collectionSuperExercises);
          final List<ExerciseTemplateWithApproaches> _result = new ArrayList<ExerciseTemplateWithApproaches>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExerciseTemplateWithApproaches _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpIsSuper;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSuper);
            _tmpIsSuper = _tmp != 0;
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final String _tmpMuscleGroup;
            _tmpMuscleGroup = _cursor.getString(_cursorIndexOfMuscleGroup);
            final String _tmpMuscleAdditional;
            _tmpMuscleAdditional = _cursor.getString(_cursorIndexOfMuscleAdditional);
            final String _tmpMuscleTarget;
            _tmpMuscleTarget = _cursor.getString(_cursorIndexOfMuscleTarget);
            final String _tmpMuscleType;
            _tmpMuscleType = _cursor.getString(_cursorIndexOfMuscleType);
            final long _tmpTrainingId;
            _tmpTrainingId = _cursor.getLong(_cursorIndexOfTrainingId);
            final int _tmpDone;
            _tmpDone = _cursor.getInt(_cursorIndexOfDone);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // This constructor does not take isCurrent, so that flag is set through its setter
            // just below.
            _item = new ExerciseTemplateWithApproaches(_tmpId,_tmpPosition,_tmpTrainingId,_tmpName,_tmpCode,_tmpMuscleGroup,_tmpMuscleType,_tmpMuscleAdditional,_tmpMuscleTarget,_tmpViewType,_tmpIsSuper,_tmpDone);
            final boolean _tmpIsCurrent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp_1 != 0;
            _item.setCurrent(_tmpIsCurrent);
            ArrayList<ApproachTemplate> _tmpApproachesCollection_1 = null;
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            _tmpApproachesCollection_1 = _collectionApproaches.get(_tmpKey_2);
            // Every id was registered in the first pass, so the lookup normally succeeds. The
            // empty-list fallback makes sure each item receives a non-null list.
            if (_tmpApproachesCollection_1 == null) {
              _tmpApproachesCollection_1 = new ArrayList<ApproachTemplate>();
            }
            // The same list object filled by the fetch is attached, so an exercise with no
            // approaches gets an empty list, not null.
            _item.setApproaches(_tmpApproachesCollection_1);
            ArrayList<SuperExTemplateWithApproaches> _tmpSuperExercisesCollection_1 = null;
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            _tmpSuperExercisesCollection_1 = _collectionSuperExercises.get(_tmpKey_3);
            if (_tmpSuperExercisesCollection_1 == null) {
              _tmpSuperExercisesCollection_1 = new ArrayList<SuperExTemplateWithApproaches>();
            }
            // Attaches the super exercises the same way; an exercise with none of them gets an
            // empty list.
            _item.setSuperExercises(_tmpSuperExercisesCollection_1);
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
  public Flowable<ExerciseTemplate> getLastItem(final long trainingId) {
    // Picks the template with the highest id for the training id, which is the most recently
    // inserted one when ids are assigned in increasing order.
    final String _sql = "SELECT * FROM exerciseTemplateItem  WHERE training_id = ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, trainingId);
    return RxRoom.createFlowable(__db, false, new String[]{"exerciseTemplateItem"}, new Callable<ExerciseTemplate>() {
      @Override
      public ExerciseTemplate call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfIsSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuper");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfMuscleGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_group");
          final int _cursorIndexOfMuscleAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleAdditional");
          final int _cursorIndexOfMuscleTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleTarget");
          final int _cursorIndexOfMuscleType = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_type");
          final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "training_id");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final ExerciseTemplate _result;
          // LIMIT 1 means at most one row, so only the first row is read.
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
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
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final String _tmpMuscleGroup;
            _tmpMuscleGroup = _cursor.getString(_cursorIndexOfMuscleGroup);
            final String _tmpMuscleAdditional;
            _tmpMuscleAdditional = _cursor.getString(_cursorIndexOfMuscleAdditional);
            final String _tmpMuscleTarget;
            _tmpMuscleTarget = _cursor.getString(_cursorIndexOfMuscleTarget);
            final String _tmpMuscleType;
            _tmpMuscleType = _cursor.getString(_cursorIndexOfMuscleType);
            final long _tmpTrainingId;
            _tmpTrainingId = _cursor.getLong(_cursorIndexOfTrainingId);
            final int _tmpDone;
            _tmpDone = _cursor.getInt(_cursorIndexOfDone);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new ExerciseTemplate(_tmpName,_tmpPosition,_tmpIsCurrent,_tmpIsSuper,_tmpCode,_tmpViewType,_tmpMuscleGroup,_tmpMuscleAdditional,_tmpMuscleTarget,_tmpMuscleType,_tmpTrainingId,_tmpDone,_tmpId);
          } else {
            // With no matching row the callable yields null. RxRoom builds each result with
            // Maybe.fromCallable, so a null produces no emission for that change instead of an
            // error.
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

  /**
   * Fills the approach lists in _map, keyed by exercise id, from approachTemplateItem. Rows are
   * added to the lists already stored in the map, so the caller sees the results through the same
   * list objects.
   */
  private void __fetchRelationshipapproachTemplateItemAsruPellariaRoomdbEntityTemplateApproachTemplate(
      final LongSparseArray<ArrayList<ApproachTemplate>> _map) {
    // With no keys there is nothing to query, and an IN () clause would not be valid SQL.
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into chunks to stay under SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk map holds at most the bind-parameter limit of keys. For example, with a limit
      // of 999 and 2000 keys, the recursive calls receive 999, 999 and then 2 keys.
      LongSparseArray<ArrayList<ApproachTemplate>> _tmpInnerMap = new LongSparseArray<ArrayList<ApproachTemplate>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the same list objects as _map, so rows added during a chunk's query land
        // in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _tmpIndex++;
        // A full chunk is fetched right away, and then a new map starts the next chunk.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipapproachTemplateItemAsruPellariaRoomdbEntityTemplateApproachTemplate(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ApproachTemplate>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
        _mapIndex++;
      }
      // Sends the last partial chunk; when the key count is an exact multiple of the limit,
      // nothing is left and no extra query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipapproachTemplateItemAsruPellariaRoomdbEntityTemplateApproachTemplate(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per key, appended just below. For example, 3 keys produce
    // IN (?,?,?).
    _stringBuilder.append("SELECT `id`,`name`,`exercise_id`,`repeat_count`,`cardio_time`,`weight`,`done` FROM `approachTemplateItem` WHERE `exercise_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys, because the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order, one per placeholder, starting at index 1 as SQLite
    // requires.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // This cursor is read once and no other query runs while it is open, so no copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "exercise_id");
      // If the key column is missing from the result, the method returns and every list stays
      // empty; the finally block still closes the cursor.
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
        // A row whose exercise_id is not among the requested keys is skipped.
        final ArrayList<ApproachTemplate> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ApproachTemplate _item_1;
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final long _tmpExerciseId;
          _tmpExerciseId = _cursor.getLong(_cursorIndexOfExerciseId);
          final int _tmpRepeat_count;
          _tmpRepeat_count = _cursor.getInt(_cursorIndexOfRepeatCount);
          final long _tmpCardio_time;
          _tmpCardio_time = _cursor.getLong(_cursorIndexOfCardioTime);
          final float _tmpWeight;
          _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
          final int _tmpDone;
          _tmpDone = _cursor.getInt(_cursorIndexOfDone);
          _item_1 = new ApproachTemplate(_tmpName,_tmpExerciseId,_tmpRepeat_count,_tmpCardio_time,_tmpWeight,_tmpDone);
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          // The id is set after construction because the constructor shown does not take it.
          _item_1.setId(_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills the super-approach lists in _map, keyed by super exercise id, from
   * superApproachTemplateItem. It uses the same chunking, placeholder and in-place filling scheme
   * as the plain approach fetch above.
   */
  private void __fetchRelationshipsuperApproachTemplateItemAsruPellariaRoomdbEntityTemplateSuperApproachTemplate(
      final LongSparseArray<ArrayList<SuperApproachTemplate>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into chunks to stay under SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<SuperApproachTemplate>> _tmpInnerMap = new LongSparseArray<ArrayList<SuperApproachTemplate>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipsuperApproachTemplateItemAsruPellariaRoomdbEntityTemplateSuperApproachTemplate(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<SuperApproachTemplate>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
        _mapIndex++;
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipsuperApproachTemplateItemAsruPellariaRoomdbEntityTemplateSuperApproachTemplate(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The exercise_id column here is matched against super exercise ids, not against ids of
    // exerciseTemplateItem rows.
    _stringBuilder.append("SELECT `id`,`name`,`exercise_id`,`repeat_count`,`cardio_time`,`weight`,`done` FROM `superApproachTemplateItem` WHERE `exercise_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "exercise_id");
      // A missing key column leaves every list empty, and the cursor is still closed by finally.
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
        final ArrayList<SuperApproachTemplate> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final SuperApproachTemplate _item_1;
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final long _tmpExerciseId;
          _tmpExerciseId = _cursor.getLong(_cursorIndexOfExerciseId);
          final int _tmpRepeat_count;
          _tmpRepeat_count = _cursor.getInt(_cursorIndexOfRepeatCount);
          final long _tmpCardio_time;
          _tmpCardio_time = _cursor.getLong(_cursorIndexOfCardioTime);
          final float _tmpWeight;
          _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
          final int _tmpDone;
          _tmpDone = _cursor.getInt(_cursorIndexOfDone);
          // Each row becomes one SuperApproachTemplate in the list of its super exercise; the id
          // is set after construction.
          _item_1 = new SuperApproachTemplate(_tmpName,_tmpExerciseId,_tmpRepeat_count,_tmpCardio_time,_tmpWeight,_tmpDone);
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills, for each exercise id in _map, the super exercises whose super_exercise_id equals that
   * id. It then attaches to each super exercise its own approaches through a nested bulk fetch.
   */
  private void __fetchRelationshipsuperExerciseTemplateItemAsruPellariaRoomdbEntityRelationSuperExTemplateWithApproaches(
      final LongSparseArray<ArrayList<SuperExTemplateWithApproaches>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into chunks to stay under SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<SuperExTemplateWithApproaches>> _tmpInnerMap = new LongSparseArray<ArrayList<SuperExTemplateWithApproaches>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipsuperExerciseTemplateItemAsruPellariaRoomdbEntityRelationSuperExTemplateWithApproaches(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<SuperExTemplateWithApproaches>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
        _mapIndex++;
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipsuperExerciseTemplateItemAsruPellariaRoomdbEntityRelationSuperExTemplateWithApproaches(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the super-exercise columns for every requested parent id in one query, one
    // placeholder per key.
    _stringBuilder.append("SELECT `id`,`training_id`,`position`,`super_exercise_id`,`name`,`code`,`muscle_group`,`muscle_type`,`muscleAdditional`,`muscleTarget`,`viewType`,`done` FROM `superExerciseTemplateItem` WHERE `super_exercise_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The true argument allows a copied cursor, because this cursor is walked twice and the nested
    // approach query runs between the walks.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The key column ties each row to its parent exercise; if it is missing, the lists stay
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "super_exercise_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "training_id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfSuperExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_exercise_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfMuscleGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_group");
      final int _cursorIndexOfMuscleType = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_type");
      final int _cursorIndexOfMuscleAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleAdditional");
      final int _cursorIndexOfMuscleTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleTarget");
      final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
      // Keyed by the super exercise's own id, not by its parent id, so the nested fetch can match
      // superApproachTemplateItem.exercise_id.
      final LongSparseArray<ArrayList<SuperApproachTemplate>> _collectionApproaches = new LongSparseArray<ArrayList<SuperApproachTemplate>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<SuperApproachTemplate> _tmpApproachesCollection = _collectionApproaches.get(_tmpKey);
        if (_tmpApproachesCollection == null) {
          _tmpApproachesCollection = new ArrayList<SuperApproachTemplate>();
          _collectionApproaches.put(_tmpKey, _tmpApproachesCollection);
        }
      }
      // Rewinds to before the first row so the building pass below reads every row again.
      _cursor.moveToPosition(-1);
      // The nested fetch must finish before the second pass, because that pass attaches these
      // lists to the super exercises.
      __fetchRelationshipsuperApproachTemplateItemAsruPellariaRoomdbEntityTemplateSuperApproachTemplate(_collectionApproaches);
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // The parent list is looked up by super_exercise_id; rows for keys that were not requested
        // are skipped.
        final ArrayList<SuperExTemplateWithApproaches> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final SuperExTemplateWithApproaches _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpTrainingId;
          _tmpTrainingId = _cursor.getLong(_cursorIndexOfTrainingId);
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          final long _tmpSuperExerciseId;
          _tmpSuperExerciseId = _cursor.getLong(_cursorIndexOfSuperExerciseId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpCode;
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
          final String _tmpMuscleGroup;
          _tmpMuscleGroup = _cursor.getString(_cursorIndexOfMuscleGroup);
          final String _tmpMuscleType;
          _tmpMuscleType = _cursor.getString(_cursorIndexOfMuscleType);
          final String _tmpMuscleAdditional;
          _tmpMuscleAdditional = _cursor.getString(_cursorIndexOfMuscleAdditional);
          final String _tmpMuscleTarget;
          _tmpMuscleTarget = _cursor.getString(_cursorIndexOfMuscleTarget);
          final int _tmpViewType;
          _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
          final int _tmpDone;
          _tmpDone = _cursor.getInt(_cursorIndexOfDone);
          _item_1 = new SuperExTemplateWithApproaches(_tmpId,_tmpTrainingId,_tmpPosition,_tmpSuperExerciseId,_tmpName,_tmpCode,_tmpMuscleGroup,_tmpMuscleType,_tmpMuscleAdditional,_tmpMuscleTarget,_tmpViewType,_tmpDone);
          ArrayList<SuperApproachTemplate> _tmpApproachesCollection_1 = null;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          // The lookup uses this super exercise's own id; every id was registered in the first
          // pass, and the fallback keeps the list non-null.
          _tmpApproachesCollection_1 = _collectionApproaches.get(_tmpKey_1);
          if (_tmpApproachesCollection_1 == null) {
            _tmpApproachesCollection_1 = new ArrayList<SuperApproachTemplate>();
          }
          _item_1.setApproaches(_tmpApproachesCollection_1);
          // Appends to the parent's list in cursor order, so each exercise's super exercises keep
          // the order the query returned.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
