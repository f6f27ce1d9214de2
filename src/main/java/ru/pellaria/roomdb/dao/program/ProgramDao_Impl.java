/*
 * Implements the ProgramDao data access methods over one RoomDatabase: it writes programs,
 * templates, exercises, approaches and dictionary exercises, deletes and updates programs, and
 * reads them back. Each write method opens a transaction, runs one adapter or shared statement
 * built in the constructor, marks the transaction successful and ends it in a finally block, so an
 * exception before the mark leaves the write rolled back. Reads either query once or return RxJava
 * Flowables that rerun their query when the listed tables change. getPrograms builds a three-level
 * tree by calling the template fetcher, which calls the exercise fetcher, which calls the approach
 * fetcher, each filling lists keyed by parent id before building the parents.
 */
package ru.pellaria.roomdb.dao.program;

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

import ru.pellaria.roomdb.entity.program.ApproachProgram;
import ru.pellaria.roomdb.entity.program.ExerciseDictionary;
import ru.pellaria.roomdb.entity.program.ExerciseProgram;
import ru.pellaria.roomdb.entity.program.Program;
import ru.pellaria.roomdb.entity.program.TemplateProgram;
import ru.pellaria.roomdb.entity.program.relation.ExerciseWithApproach;
import ru.pellaria.roomdb.entity.program.relation.ProgramWithTemplates;
import ru.pellaria.roomdb.entity.program.relation.TemplateWithExercises;

/**
 * Every statement adapter is created once in the constructor and reused by the methods below. Each
 * write then only binds the values of the given entity to an already built SQL string.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProgramDao_Impl extends ProgramDao {
  // The database that every adapter, shared statement and query in this class runs against. All
  // transactions and cursors are opened on it.
  private final RoomDatabase __db;

  // Writes use INSERT OR REPLACE, so a row whose key already exists is replaced rather than
  // causing a conflict error. Each id is wrapped in nullif(?, 0), so an entity whose id is still 0
  // is written with a NULL id instead of key 0.
  private final EntityInsertionAdapter<Program> __insertionAdapterOfProgram;

  private final EntityInsertionAdapter<ExerciseDictionary> __insertionAdapterOfExerciseDictionary;

  private final EntityInsertionAdapter<TemplateProgram> __insertionAdapterOfTemplateProgram;

  private final EntityInsertionAdapter<ExerciseProgram> __insertionAdapterOfExerciseProgram;

  private final EntityInsertionAdapter<ApproachProgram> __insertionAdapterOfApproachProgram;

  // Deletes match rows by id alone; no other field of the passed Program affects which row goes.
  private final EntityDeletionOrUpdateAdapter<Program> __deletionAdapterOfProgram;

  // UPDATE OR ABORT: if the update breaks a constraint, the statement is aborted and the exception
  // reaches update(), whose transaction then rolls back.
  private final EntityDeletionOrUpdateAdapter<Program> __updateAdapterOfProgram;

  // Shared statements are compiled once and handed out through acquire/release, so repeated calls
  // to deleteAll or deleteExercises reuse the same statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExercises;

  public ProgramDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProgram = new EntityInsertionAdapter<Program>(__db) {
      @Override
      public String createQuery() {
        // The column order here decides the bind indices below: the four text columns take 1 to 4
        // and id takes 5, inside nullif.
        return "INSERT OR REPLACE INTO `program` (`name`,`nameResources`,`imageName`,`groupMuscle`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Program value) {
        // Each nullable String getter is bound as SQL NULL when it returns null; bindString is
        // only reached with a non-null value.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getNameResources() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNameResources());
        }
        if (value.getImageName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageName());
        }
        if (value.getGroupMuscle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupMuscle());
        }
        // The id is read as a primitive long and bound with no null check. An id of 0 becomes NULL
        // through nullif in the SQL.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__insertionAdapterOfExerciseDictionary = new EntityInsertionAdapter<ExerciseDictionary>(__db) {
      @Override
      public String createQuery() {
        // Unlike program, the id column comes first here, so it is bound at index 1 and the
        // thirteen text columns take 2 to 14.
        return "INSERT OR REPLACE INTO `exerciseDictionary` (`id`,`code`,`name`,`preview`,`desc`,`type`,`animation`,`videoUrl`,`muscleGroups`,`muscleTarget`,`muscleAdditional`,`muscleGroupsResources`,`muscleTargetResources`,`muscleAdditionalResources`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExerciseDictionary value) {
        // An id of 0 is turned into NULL by the nullif around the first placeholder.
        stmt.bindLong(1, value.getId());
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPreview() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPreview());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDesc());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getAnimation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAnimation());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideoUrl());
        }
        if (value.getMuscleGroups() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMuscleGroups());
        }
        if (value.getMuscleTarget() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMuscleTarget());
        }
        if (value.getMuscleAdditional() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMuscleAdditional());
        }
        if (value.getMuscleGroupsResources() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMuscleGroupsResources());
        }
        if (value.getMuscleTargetResources() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMuscleTargetResources());
        }
        if (value.getMuscleAdditionalResources() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMuscleAdditionalResources());
        }
      }
    };
    this.__insertionAdapterOfTemplateProgram = new EntityInsertionAdapter<TemplateProgram>(__db) {
      @Override
      public String createQuery() {
        // The template row carries program_id, the key the template fetcher groups by. Only id is
        // wrapped in nullif, so a program_id of 0 is stored as 0.
        return "INSERT OR REPLACE INTO `template` (`name`,`nameResources`,`groupMuscle`,`program_id`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateProgram value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getNameResources() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNameResources());
        }
        if (value.getGroupMuscle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupMuscle());
        }
        // program_id goes in at index 4 and id at index 5, the same order as the column list.
        stmt.bindLong(4, value.getProgramId());
        stmt.bindLong(5, value.getId());
      }
    };
    this.__insertionAdapterOfExerciseProgram = new EntityInsertionAdapter<ExerciseProgram>(__db) {
      @Override
      public String createQuery() {
        // Seventeen placeholders: the id at 1 in nullif, text columns around the integer viewType
        // at 5, and template_id at 17, the key the exercise fetcher groups by.
        return "INSERT OR REPLACE INTO `exercise` (`id`,`code`,`name`,`nameResources`,`viewType`,`preview`,`desc`,`type`,`animation`,`videoUrl`,`muscleGroups`,`muscleTarget`,`muscleAdditional`,`muscleGroupsResources`,`muscleTargetResources`,`muscleAdditionalResources`,`template_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExerciseProgram value) {
        stmt.bindLong(1, value.getId());
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getNameResources() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNameResources());
        }
        // viewType is bound as a long with no null check, so it is stored even when 0.
        stmt.bindLong(5, value.getViewType());
        if (value.getPreview() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPreview());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDesc());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getAnimation() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAnimation());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVideoUrl());
        }
        if (value.getMuscleGroups() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMuscleGroups());
        }
        if (value.getMuscleTarget() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMuscleTarget());
        }
        if (value.getMuscleAdditional() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMuscleAdditional());
        }
        if (value.getMuscleGroupsResources() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMuscleGroupsResources());
        }
        if (value.getMuscleTargetResources() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMuscleTargetResources());
        }
        if (value.getMuscleAdditionalResources() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMuscleAdditionalResources());
        }
        // template_id is bound without nullif, so a value of 0 is written as 0, not NULL.
        stmt.bindLong(17, value.getTemplateId());
      }
    };
    this.__insertionAdapterOfApproachProgram = new EntityInsertionAdapter<ApproachProgram>(__db) {
      @Override
      public String createQuery() {
        // repeatCount, weight and cardioTime are all stored as text, and exercise_id links each
        // approach to an exercise row.
        return "INSERT OR REPLACE INTO `approach` (`repeatCount`,`weight`,`cardioTime`,`exercise_id`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApproachProgram value) {
        if (value.getRepeatCount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRepeatCount());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWeight());
        }
        if (value.getCardioTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCardioTime());
        }
        // exercise_id at 4 and id at 5 follow the column order; only the id is passed through
        // nullif.
        stmt.bindLong(4, value.getExerciseId());
        stmt.bindLong(5, value.getId());
      }
    };
    this.__deletionAdapterOfProgram = new EntityDeletionOrUpdateAdapter<Program>(__db) {
      @Override
      public String createQuery() {
        // Only the id of the passed Program is bound; if no row has that id, nothing is deleted
        // and no error is raised.
        return "DELETE FROM `program` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Program value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfProgram = new EntityDeletionOrUpdateAdapter<Program>(__db) {
      @Override
      public String createQuery() {
        // The id appears both in SET and in WHERE, so the row is found by its current id and the
        // id is written back unchanged.
        return "UPDATE OR ABORT `program` SET `name` = ?,`nameResources` = ?,`imageName` = ?,`groupMuscle` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Program value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getNameResources() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNameResources());
        }
        if (value.getImageName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageName());
        }
        if (value.getGroupMuscle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupMuscle());
        }
        // Index 5 fills `id = ?` in SET and index 6 fills the WHERE clause; both get the same
        // value, so this statement never moves a row to another id.
        stmt.bindLong(5, value.getId());
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the program table in one statement, with no WHERE clause.
        final String _query = "DELETE FROM program";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExercises = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the exerciseDictionary table only; the exercise table used by templates is not
        // touched by this statement.
        final String _query = "DELETE FROM exerciseDictionary";
        return _query;
      }
    };
  }

  // Returns the row id produced by the insert. Because the SQL is INSERT OR REPLACE, passing a
  // Program whose id exists replaces that row and returns that id; passing id 0 lets the database
  // pick a new one.
  @Override
  public long insert(final Program program) {
    // Checks that the call is not made from inside a suspending transaction before the blocking
    // transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfProgram.insertAndReturnId(program);
      // Marking success before endTransaction is what commits; if insertAndReturnId throws, this
      // line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the same adapter and transaction steps as insert, so both return the same kind of row id
  // for the same input.
  @Override
  public long insertProgram(final Program program) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfProgram.insertAndReturnId(program);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one dictionary exercise and returns its row id, inside its own
  // transaction.
  @Override
  public long insertBaseExercise(final ExerciseDictionary exercise) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfExerciseDictionary.insertAndReturnId(exercise);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one template. Callers that need the new id, for example to set template_id
  // on exercises, use the returned value.
  @Override
  public long insertTemplate(final TemplateProgram template) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTemplateProgram.insertAndReturnId(template);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one exercise under the template given by its templateId and returns the
  // exercise row id.
  @Override
  public long insertExercise(final ExerciseProgram exercise) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfExerciseProgram.insertAndReturnId(exercise);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one approach under the exercise given by its exerciseId and returns the
  // approach row id.
  @Override
  public long insertApproach(final ApproachProgram approach) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfApproachProgram.insertAndReturnId(approach);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The count of deleted rows that handle produces is discarded, so the caller cannot tell whether
  // a row matched.
  @Override
  public void delete(final Program program) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProgram.handle(program);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the program row whose id equals program.getId(); if none matches, nothing changes and
  // no error is raised.
  @Override
  public void update(final Program program) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProgram.handle(program);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired before the transaction and released after endTransaction in the
  // finally block, so it returns to the shared pool even when the delete throws.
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

  // Follows the same acquire, transaction, release order as deleteAll, on the exerciseDictionary
  // delete statement.
  @Override
  public void deleteExercises() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExercises.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExercises.release(_stmt);
    }
  }

  // Returns the first row whose code matches, or null when there is none. A null code is bound as
  // NULL, and since `code = NULL` is never true in SQL, that call always returns null.
  @Override
  public ExerciseDictionary getExerciseByCode(final String code) {
    final String _sql = "SELECT * FROM exerciseDictionary WHERE code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, so the reads below do not depend on the order
      // of columns in SELECT *.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAnimation = CursorUtil.getColumnIndexOrThrow(_cursor, "animation");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfMuscleGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleGroups");
      final int _cursorIndexOfMuscleTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleTarget");
      final int _cursorIndexOfMuscleAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleAdditional");
      final int _cursorIndexOfMuscleGroupsResources = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleGroupsResources");
      final int _cursorIndexOfMuscleTargetResources = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleTargetResources");
      final int _cursorIndexOfMuscleAdditionalResources = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleAdditionalResources");
      final ExerciseDictionary _result;
      // Only the first row is read; if several rows share the code, the rest are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPreview;
        _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpAnimation;
        _tmpAnimation = _cursor.getString(_cursorIndexOfAnimation);
        final String _tmpVideoUrl;
        _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        final String _tmpMuscleGroups;
        _tmpMuscleGroups = _cursor.getString(_cursorIndexOfMuscleGroups);
        final String _tmpMuscleTarget;
        _tmpMuscleTarget = _cursor.getString(_cursorIndexOfMuscleTarget);
        final String _tmpMuscleAdditional;
        _tmpMuscleAdditional = _cursor.getString(_cursorIndexOfMuscleAdditional);
        final String _tmpMuscleGroupsResources;
        _tmpMuscleGroupsResources = _cursor.getString(_cursorIndexOfMuscleGroupsResources);
        final String _tmpMuscleTargetResources;
        _tmpMuscleTargetResources = _cursor.getString(_cursorIndexOfMuscleTargetResources);
        final String _tmpMuscleAdditionalResources;
        _tmpMuscleAdditionalResources = _cursor.getString(_cursorIndexOfMuscleAdditionalResources);
        // The constructor takes no id, so the id is read separately and set afterwards.
        _result = new ExerciseDictionary(_tmpCode,_tmpName,_tmpPreview,_tmpDesc,_tmpType,_tmpAnimation,_tmpVideoUrl,_tmpMuscleGroups,_tmpMuscleTarget,_tmpMuscleAdditional,_tmpMuscleGroupsResources,_tmpMuscleTargetResources,_tmpMuscleAdditionalResources);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      // The cursor is closed and the query statement released in finally on both the found and
      // not-found paths.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The Flowable reruns the query whenever the exerciseDictionary table changes and emits a fresh
  // list each time; the same query statement is reused for every run.
  @Override
  public Flowable<List<ExerciseDictionary>> getAllExercise() {
    final String _sql = "SELECT * FROM exerciseDictionary";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"exerciseDictionary"}, new Callable<List<ExerciseDictionary>>() {
      @Override
      public List<ExerciseDictionary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAnimation = CursorUtil.getColumnIndexOrThrow(_cursor, "animation");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfMuscleGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleGroups");
          final int _cursorIndexOfMuscleTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleTarget");
          final int _cursorIndexOfMuscleAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleAdditional");
          final int _cursorIndexOfMuscleGroupsResources = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleGroupsResources");
          final int _cursorIndexOfMuscleTargetResources = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleTargetResources");
          final int _cursorIndexOfMuscleAdditionalResources = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleAdditionalResources");
          // The list is sized to the row count up front; an empty table yields an empty list, not
          // null.
          final List<ExerciseDictionary> _result = new ArrayList<ExerciseDictionary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExerciseDictionary _item;
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPreview;
            _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpAnimation;
            _tmpAnimation = _cursor.getString(_cursorIndexOfAnimation);
            final String _tmpVideoUrl;
            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            final String _tmpMuscleGroups;
            _tmpMuscleGroups = _cursor.getString(_cursorIndexOfMuscleGroups);
            final String _tmpMuscleTarget;
            _tmpMuscleTarget = _cursor.getString(_cursorIndexOfMuscleTarget);
            final String _tmpMuscleAdditional;
            _tmpMuscleAdditional = _cursor.getString(_cursorIndexOfMuscleAdditional);
            final String _tmpMuscleGroupsResources;
            _tmpMuscleGroupsResources = _cursor.getString(_cursorIndexOfMuscleGroupsResources);
            final String _tmpMuscleTargetResources;
            _tmpMuscleTargetResources = _cursor.getString(_cursorIndexOfMuscleTargetResources);
            final String _tmpMuscleAdditionalResources;
            _tmpMuscleAdditionalResources = _cursor.getString(_cursorIndexOfMuscleAdditionalResources);
            _item = new ExerciseDictionary(_tmpCode,_tmpName,_tmpPreview,_tmpDesc,_tmpType,_tmpAnimation,_tmpVideoUrl,_tmpMuscleGroups,_tmpMuscleTarget,_tmpMuscleAdditional,_tmpMuscleGroupsResources,_tmpMuscleTargetResources,_tmpMuscleAdditionalResources);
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

      // The statement is shared by every run of call(), so it is only released when this Callable
      // is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The Flowable watches all four tables, so a change to any approach, exercise, template or
  // program row reloads the whole program tree.
  @Override
  public Flowable<List<ProgramWithTemplates>> getPrograms() {
    final String _sql = "SELECT * FROM program";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"approach","exercise","template","program"}, new Callable<List<ProgramWithTemplates>>() {
      @Override
      public List<ProgramWithTemplates> call() throws Exception {
        // All rows and their nested relations are loaded inside one call, so each emission is a
        // complete tree.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameResources = CursorUtil.getColumnIndexOrThrow(_cursor, "nameResources");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfGroupMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMuscle");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // First pass over the programs: one empty template list per distinct program id. A
          // repeated id maps to the same list, so templates are fetched once per id.
          final LongSparseArray<ArrayList<TemplateWithExercises>> _collectionTemplateList = new LongSparseArray<ArrayList<TemplateWithExercises>>();
          while (_cursor.moveToNext()) {
            final long _key;
            _key = _cursor.getLong(_cursorIndexOfId);
            ArrayList<TemplateWithExercises> _tmpTemplateList = _collectionTemplateList.get(_key);
            if (_tmpTemplateList == null) {
              _tmpTemplateList = new ArrayList<TemplateWithExercises>();
              _collectionTemplateList.put(_key, _tmpTemplateList);
            }
          }
          // Rewinds the cursor to before the first row so the second loop starts again at row 0.
          _cursor.moveToPosition(-1);
          // Fills every list in the map with its program's templates, which in turn carry their
          // exercises and approaches.
          __fetchRelationshiptemplateAsruPellariaRoomdbEntityProgramRelationTemplateWithExercises(_collectionTemplateList);
          final List<ProgramWithTemplates> _result = new ArrayList<ProgramWithTemplates>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProgramWithTemplates _item;
            final long _tmpId;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNameResources;
            _tmpNameResources = _cursor.getString(_cursorIndexOfNameResources);
            final String _tmpImageName;
            _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            final String _tmpGroupMuscle;
            _tmpGroupMuscle = _cursor.getString(_cursorIndexOfGroupMuscle);
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // The constructor takes id, name, nameResources, groupMuscle and imageName in that
            // order, which differs from the column order of the table.
            _item = new ProgramWithTemplates(_tmpId,_tmpName,_tmpNameResources,_tmpGroupMuscle,_tmpImageName);
            final ArrayList<TemplateWithExercises> _tmpTemplateListCollection;
            final long _key_1;
            _key_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpTemplateListCollection = _collectionTemplateList.get(_key_1);
            // The list is looked up again by id; the fallback empty list covers a row whose id is
            // not in the map.
            _item.setTemplateList(_tmpTemplateListCollection == null ? new ArrayList<TemplateWithExercises>() : _tmpTemplateListCollection);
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

  // Adds to each list in the map the approaches whose exercise_id equals that list's key. The
  // lists are the caller's own objects, so results appear in the caller's map.
  private void __fetchRelationshipapproachAsruPellariaRoomdbEntityProgramApproachProgram(
      final LongSparseArray<ArrayList<ApproachProgram>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query's bind limit are split into chunks. With a limit L and 2L+1
    // keys, this sends chunks of L, L and 1, each through a recursive call.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<ApproachProgram>> _tmpInnerMap = new LongSparseArray<ArrayList<ApproachProgram>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the same list objects as the full map, so filling a chunk fills the
        // caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipapproachAsruPellariaRoomdbEntityProgramApproachProgram(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ApproachProgram>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk; without this step, keys after the last full chunk would get
      // no approaches.
      if (_tmpIndex > 0) {
        __fetchRelationshipapproachAsruPellariaRoomdbEntityProgramApproachProgram(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `repeatCount`,`weight`,`cardioTime`,`exercise_id`,`id` FROM `approach` WHERE `exercise_id` IN (");
    final int _inputSize = _map.size();
    // Writes one placeholder per key, e.g. three keys give "?,?,?", matching the argument count
    // given to acquire.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // LongSparseArray keeps its keys sorted, so keys are bound in ascending order starting at
    // index 1.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no exercise_id column, the method returns with every list left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "exercise_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatCount");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfCardioTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cardioTime");
      final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose key is not in the map are skipped, so only requested parents receive
        // children.
        final ArrayList<ApproachProgram> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ApproachProgram _item_1;
          final String _tmpRepeatCount;
          _tmpRepeatCount = _cursor.getString(_cursorIndexOfRepeatCount);
          final String _tmpWeight;
          _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
          final String _tmpCardioTime;
          _tmpCardioTime = _cursor.getString(_cursorIndexOfCardioTime);
          final long _tmpExerciseId;
          _tmpExerciseId = _cursor.getLong(_cursorIndexOfExerciseId);
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          // ApproachProgram is built with the text fields first and the two ids last, matching the
          // SELECT order.
          _item_1 = new ApproachProgram(_tmpRepeatCount,_tmpWeight,_tmpCardioTime,_tmpExerciseId,_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Adds to each list in the map the exercises whose template_id equals that list's key, each with
  // its approaches already attached. It uses the same chunking as the approach fetcher.
  private void __fetchRelationshipexerciseAsruPellariaRoomdbEntityProgramRelationExerciseWithApproach(
      final LongSparseArray<ArrayList<ExerciseWithApproach>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<ExerciseWithApproach>> _tmpInnerMap = new LongSparseArray<ArrayList<ExerciseWithApproach>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipexerciseAsruPellariaRoomdbEntityProgramRelationExerciseWithApproach(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ExerciseWithApproach>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipexerciseAsruPellariaRoomdbEntityProgramRelationExerciseWithApproach(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only nine columns are read here, so each ExerciseWithApproach has no preview, desc,
    // animation, video or resource fields.
    _stringBuilder.append("SELECT `id`,`code`,`name`,`viewType`,`type`,`muscleGroups`,`muscleAdditional`,`muscleTarget`,`template_id` FROM `exercise` WHERE `template_id` IN (");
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "template_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMuscleGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleGroups");
      final int _cursorIndexOfMuscleAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleAdditional");
      final int _cursorIndexOfMuscleTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleTarget");
      // First pass collects one empty approach list per exercise id, so the approach fetcher can
      // fill them in a single pass.
      final LongSparseArray<ArrayList<ApproachProgram>> _collectionApproachList = new LongSparseArray<ArrayList<ApproachProgram>>();
      while (_cursor.moveToNext()) {
        final long _key;
        _key = _cursor.getLong(_cursorIndexOfId);
        ArrayList<ApproachProgram> _tmpApproachList = _collectionApproachList.get(_key);
        if (_tmpApproachList == null) {
          _tmpApproachList = new ArrayList<ApproachProgram>();
          _collectionApproachList.put(_key, _tmpApproachList);
        }
      }
      // Rewinds so the building loop reads the same rows from the start.
      _cursor.moveToPosition(-1);
      // Approaches must be fetched before the exercises are built, since each exercise takes its
      // finished approach list below.
      __fetchRelationshipapproachAsruPellariaRoomdbEntityProgramApproachProgram(_collectionApproachList);
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ExerciseWithApproach> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ExerciseWithApproach _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpCode;
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final int _tmpViewType;
          _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final String _tmpMuscleGroups;
          _tmpMuscleGroups = _cursor.getString(_cursorIndexOfMuscleGroups);
          final String _tmpMuscleAdditional;
          _tmpMuscleAdditional = _cursor.getString(_cursorIndexOfMuscleAdditional);
          final String _tmpMuscleTarget;
          _tmpMuscleTarget = _cursor.getString(_cursorIndexOfMuscleTarget);
          // The arguments follow the SELECT order, with muscleAdditional before muscleTarget.
          _item_1 = new ExerciseWithApproach(_tmpId,_tmpCode,_tmpName,_tmpViewType,_tmpType,_tmpMuscleGroups,_tmpMuscleAdditional,_tmpMuscleTarget);
          final ArrayList<ApproachProgram> _tmpApproachListCollection;
          final long _key_1;
          _key_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpApproachListCollection = _collectionApproachList.get(_key_1);
          // An exercise with no approaches gets an empty list rather than null.
          _item_1.setApproachList(_tmpApproachListCollection == null ? new ArrayList<ApproachProgram>() : _tmpApproachListCollection);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Adds to each list in the map the templates whose program_id equals that list's key, each with
  // its exercises and their approaches attached; getPrograms is its only caller here.
  private void __fetchRelationshiptemplateAsruPellariaRoomdbEntityProgramRelationTemplateWithExercises(
      final LongSparseArray<ArrayList<TemplateWithExercises>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<TemplateWithExercises>> _tmpInnerMap = new LongSparseArray<ArrayList<TemplateWithExercises>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiptemplateAsruPellariaRoomdbEntityProgramRelationTemplateWithExercises(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<TemplateWithExercises>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshiptemplateAsruPellariaRoomdbEntityProgramRelationTemplateWithExercises(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only id, name, nameResources, groupMuscle and program_id are read from template.
    _stringBuilder.append("SELECT `id`,`name`,`nameResources`,`groupMuscle`,`program_id` FROM `template` WHERE `program_id` IN (");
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // A result without a program_id column ends the method with every template list left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "program_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameResources = CursorUtil.getColumnIndexOrThrow(_cursor, "nameResources");
      final int _cursorIndexOfGroupMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMuscle");
      // One empty exercise list per template id; the exercise fetcher fills them before the
      // templates are built.
      final LongSparseArray<ArrayList<ExerciseWithApproach>> _collectionExerciseList = new LongSparseArray<ArrayList<ExerciseWithApproach>>();
      while (_cursor.moveToNext()) {
        final long _key;
        _key = _cursor.getLong(_cursorIndexOfId);
        ArrayList<ExerciseWithApproach> _tmpExerciseList = _collectionExerciseList.get(_key);
        if (_tmpExerciseList == null) {
          _tmpExerciseList = new ArrayList<ExerciseWithApproach>();
          _collectionExerciseList.put(_key, _tmpExerciseList);
        }
      }
      _cursor.moveToPosition(-1);
      // Runs the exercise fetch, which itself runs the approach fetch, so each template gets a
      // complete subtree.
      __fetchRelationshipexerciseAsruPellariaRoomdbEntityProgramRelationExerciseWithApproach(_collectionExerciseList);
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<TemplateWithExercises> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final TemplateWithExercises _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpNameResources;
          _tmpNameResources = _cursor.getString(_cursorIndexOfNameResources);
          final String _tmpGroupMuscle;
          _tmpGroupMuscle = _cursor.getString(_cursorIndexOfGroupMuscle);
          // TemplateWithExercises takes id, name, nameResources and groupMuscle; program_id is
          // used only to choose the parent list.
          _item_1 = new TemplateWithExercises(_tmpId,_tmpName,_tmpNameResources,_tmpGroupMuscle);
          final ArrayList<ExerciseWithApproach> _tmpExerciseListCollection;
          final long _key_1;
          _key_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpExerciseListCollection = _collectionExerciseList.get(_key_1);
          // A template with no exercises gets an empty list rather than null.
          _item_1.setExerciseList(_tmpExerciseListCollection == null ? new ArrayList<ExerciseWithApproach>() : _tmpExerciseListCollection);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
