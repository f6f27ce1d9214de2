/*
 * Persists training templates and the tree under each one. Exercises link to a template by
 * training_id, approaches to an exercise by exercise_id, super exercises to an exercise by
 * super_exercise_id, and super approaches to a super exercise by exercise_id. Single writes open
 * their own transactions, and saveTemplate wraps the superclass's save in one outer transaction.
 * The four delete-by-template statements reach children through subqueries on their parents, so
 * children must go first. getTrainings and getTraining fill the tree level by level through four
 * private fetch methods that query batches of parent ids.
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
import ru.pellaria.roomdb.entity.relation.TemplateWithExercises;
import ru.pellaria.roomdb.entity.template.ApproachTemplate;
import ru.pellaria.roomdb.entity.template.ExerciseTemplate;
import ru.pellaria.roomdb.entity.template.SuperApproachTemplate;
import ru.pellaria.roomdb.entity.template.SuperExerciseTemplate;
import ru.pellaria.roomdb.entity.template.Template;

/**
 * Reads and writes templates (table trainings) and, for saveTemplate, their exercises, super
 * exercises and approaches. Every insert replaces a row with the same id; getTrainings and
 * getTraining load each template with its exercises, their approaches and super exercises.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TemplateDao_Impl extends TemplateDao {
  // Database that every adapter, shared statement and relation query in this class runs on;
  // saveTemplate also opens its outer transaction here.
  private final RoomDatabase __db;

  // Template upsert shared by insert, insertTraining and insertAll, so all three write the same
  // six columns under the same id rules.
  private final EntityInsertionAdapter<Template> __insertionAdapterOfTemplate;

  // Exercise upsert; it writes isCurrent and isSuper as 1 or 0 and links the row to its template
  // through training_id.
  private final EntityInsertionAdapter<ExerciseTemplate> __insertionAdapterOfExerciseTemplate;

  // Super exercise upsert; super_exercise_id ties each row to an exerciseTemplateItem row, not to
  // the template itself.
  private final EntityInsertionAdapter<SuperExerciseTemplate> __insertionAdapterOfSuperExerciseTemplate;

  // Approach upsert for ordinary exercises; its exercise_id is an exerciseTemplateItem id.
  private final EntityInsertionAdapter<ApproachTemplate> __insertionAdapterOfApproachTemplate;

  // Approach upsert for super exercises. It has the same columns as the ordinary one, but its
  // exercise_id is a superExerciseTemplateItem id.
  private final EntityInsertionAdapter<SuperApproachTemplate> __insertionAdapterOfSuperApproachTemplate;

  // Deletes the trainings row matching a Template's id and binds nothing else from the entity.
  private final EntityDeletionOrUpdateAdapter<Template> __deletionAdapterOfTemplate;

  private final EntityDeletionOrUpdateAdapter<Template> __updateAdapterOfTemplate;

  // Unfiltered delete of all template rows; it names no child table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteItem;

  // Deepest level of the delete chain. It walks template to exercises to super exercises to super
  // approaches, so it must run while those parent rows still exist.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSuperApproaches;

  // Removes the super exercises attached to the template's exercises. Run it before
  // deleteExercises, or the subquery finds no exercise ids and these rows remain.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSuperExercises;

  // Removes the ordinary approaches of the template's exercises. Like the super exercise delete,
  // it depends on exerciseTemplateItem rows still being present.
  private final SharedSQLiteStatement __preparedStmtOfDeleteApproaches;

  // Last step of the chain: once the exercise rows are gone, the three subquery-based deletes
  // above can no longer find the rows they target for that template.
  private final SharedSQLiteStatement __preparedStmtOfDeleteExercises;

  public TemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemplate = new EntityInsertionAdapter<Template>(__db) {
      @Override
      public String createQuery() {
        // nullif maps an id of 0 to NULL so a new key is assigned. A nonzero id replaces the row
        // with that id, which is how inserting an edited Template overwrites it.
        return "INSERT OR REPLACE INTO `trainings` (`name`,`viewType`,`muscle_group`,`date_create`,`template`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Template value) {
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
        // The date is bound as a long; getLastItem sorts on this column to find the newest
        // template.
        stmt.bindLong(4, value.getDate());
        if (value.getTemplate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTemplate());
        }
        stmt.bindLong(6, value.getId());
      }
    };
    this.__insertionAdapterOfExerciseTemplate = new EntityInsertionAdapter<ExerciseTemplate>(__db) {
      @Override
      public String createQuery() {
        // Thirteen columns with id last. As in every insert here, a zero id becomes NULL and a new
        // key is assigned.
        return "INSERT OR REPLACE INTO `exerciseTemplateItem` (`name`,`position`,`isCurrent`,`isSuper`,`code`,`viewType`,`muscle_group`,`muscleAdditional`,`muscleTarget`,`muscle_type`,`training_id`,`done`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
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
        // Booleans are stored as 1 for true and 0 for false. The read path treats any nonzero
        // value as true, so a stored 2 would also read back as true.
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
        // training_id is the key the exercise fetch groups by. An exercise written with a template
        // id that has no trainings row is never returned by getTrainings or getTraining, since
        // they only query ids read from trainings.
        stmt.bindLong(11, value.getTrainingId());
        // done is stored as a plain number, with no conversion either way.
        stmt.bindLong(12, value.getDone());
        stmt.bindLong(13, value.getId());
      }
    };
    this.__insertionAdapterOfSuperExerciseTemplate = new EntityInsertionAdapter<SuperExerciseTemplate>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `superExerciseTemplateItem` (`name`,`position`,`isCurrent`,`super_exercise_id`,`code`,`viewType`,`muscle_group`,`muscleAdditional`,`muscleTarget`,`muscle_type`,`training_id`,`done`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuperExerciseTemplate value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getPosition());
        final int _tmp;
        _tmp = value.isCurrent() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // super_exercise_id holds the id of the exerciseTemplateItem row that owns this super
        // exercise; the super exercise fetch is keyed on it.
        stmt.bindLong(4, value.getSuperExerciseId());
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
        stmt.bindLong(13, value.getId());
      }
    };
    this.__insertionAdapterOfApproachTemplate = new EntityInsertionAdapter<ApproachTemplate>(__db) {
      @Override
      public String createQuery() {
        // Here the id slot comes first, unlike the exercise tables, so the binding order differs.
        // Slot 1 is the id, passed through nullif, and slot 3 is the owning exercise's id.
        return "INSERT OR REPLACE INTO `approachTemplateItem` (`id`,`name`,`exercise_id`,`repeat_count`,`cardio_time`,`weight`,`done`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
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
      }
    };
    this.__insertionAdapterOfSuperApproachTemplate = new EntityInsertionAdapter<SuperApproachTemplate>(__db) {
      @Override
      public String createQuery() {
        // Same layout as approachTemplateItem, but exercise_id names a superExerciseTemplateItem
        // row, as both the super approach fetch and deleteSuperApproaches assume.
        return "INSERT OR REPLACE INTO `superApproachTemplateItem` (`id`,`name`,`exercise_id`,`repeat_count`,`cardio_time`,`weight`,`done`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuperApproachTemplate value) {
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
    this.__deletionAdapterOfTemplate = new EntityDeletionOrUpdateAdapter<Template>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `trainings` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Template value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTemplate = new EntityDeletionOrUpdateAdapter<Template>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all six columns of the template with the item's id. OR ABORT makes a constraint
        // violation throw, and an unknown id updates nothing.
        return "UPDATE OR ABORT `trainings` SET `name` = ?,`viewType` = ?,`muscle_group` = ?,`date_create` = ?,`template` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Template value) {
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
        stmt.bindLong(4, value.getDate());
        if (value.getTemplate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTemplate());
        }
        stmt.bindLong(6, value.getId());
        // Slot 6 sets id and slot 7 picks the row. Both are the same value, so the key does not
        // change.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM trainings";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM trainings WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSuperApproaches = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Worked trace: take template 4 with exercises 10 and 11, and super exercise 20 whose
        // super_exercise_id is 10. The inner query yields 10 and 11, the middle one yields 20, and
        // super approaches with exercise_id 20 are deleted.
        final String _query = "DELETE FROM superApproachTemplateItem WHERE exercise_id IN (SELECT id FROM superExerciseTemplateItem WHERE super_exercise_id IN (SELECT id FROM exerciseTemplateItem WHERE training_id = ?))";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSuperExercises = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // For the same example, this deletes super exercise 20, since its super_exercise_id of 10
        // is among template 4's exercise ids.
        final String _query = "DELETE FROM superExerciseTemplateItem WHERE super_exercise_id IN (SELECT id FROM exerciseTemplateItem WHERE training_id = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteApproaches = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // For the same example, this deletes approaches whose exercise_id is 10 or 11.
        final String _query = "DELETE FROM approachTemplateItem WHERE exercise_id IN (SELECT id FROM exerciseTemplateItem WHERE training_id = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExercises = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes exercises 10 and 11 directly by training_id. After this, the three queries above
        // would find nothing for template 4.
        final String _query = "DELETE FROM exerciseTemplateItem WHERE training_id = ?";
        return _query;
      }
    };
  }

  // Returns the trainings key for the row: newly assigned when the id is 0, the item's own id
  // otherwise.
  @Override
  public long insert(final Template item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTemplate.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the same adapter and transaction shape as insert, so it gives the same result for the
  // same Template.
  @Override
  public long insertTraining(final Template training) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTemplate.insertAndReturnId(training);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the new exercise's key. Children written afterwards need it, as exercise_id for
  // approaches and as super_exercise_id for super exercises, or they will not be found when the
  // template is read.
  @Override
  public long insertExercise(final ExerciseTemplate exercise) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfExerciseTemplate.insertAndReturnId(exercise);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the super exercise's key, which its super approaches must carry as exercise_id to be
  // attached on read.
  @Override
  public long insertExercise(final SuperExerciseTemplate exercise) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSuperExerciseTemplate.insertAndReturnId(exercise);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the approach's key. The row is attached on read only if its exercise_id matches a
  // loaded exercise.
  @Override
  public long insertApproach(final ApproachTemplate approach) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfApproachTemplate.insertAndReturnId(approach);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the super approach's key. The row is attached on read only if its exercise_id matches
  // a loaded super exercise.
  @Override
  public long insertApproach(final SuperApproachTemplate approach) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSuperApproachTemplate.insertAndReturnId(approach);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts all templates under one transaction, so one failure rolls back every earlier row in
  // the list. It writes no exercises or approaches.
  @Override
  public void insertAll(final List<Template> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTemplate.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Matches on the template's id only; the entity's other fields are not read.
  @Override
  public void delete(final Template item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTemplate.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the OR ABORT update; a throw skips setTransactionSuccessful and rolls the change back.
  @Override
  public void update(final Template item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTemplate.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every template row inside one transaction, so a failure leaves all of them.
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

  // Touches only the trainings table. The four child deletes below find rows through training_id
  // on exerciseTemplateItem rather than through this row, so they still work after it is gone.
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

  // Binds the template id into the nested subquery before opening the transaction. Run it first
  // among the four child deletes, as its subqueries need both exercise and super exercise rows.
  @Override
  public void deleteSuperApproaches(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSuperApproaches.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSuperApproaches.release(_stmt);
    }
  }

  // Needs exercise rows to still exist; run it after deleteSuperApproaches and before
  // deleteExercises.
  @Override
  public void deleteSuperExercises(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSuperExercises.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSuperExercises.release(_stmt);
    }
  }

  // Needs exercise rows to still exist; its order relative to the two super deletes does not
  // matter.
  @Override
  public void deleteApproaches(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteApproaches.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteApproaches.release(_stmt);
    }
  }

  // Run last of the four. For a template with no exercises, this and every delete above are
  // no-ops.
  @Override
  public void deleteExercises(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExercises.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExercises.release(_stmt);
    }
  }

  // Runs super.saveTemplate between one begin and end. If it throws, setTransactionSuccessful is
  // skipped and every write it made through this database in the call is rolled back together, so
  // a failure that escapes leaves no part of the save behind. Unlike the other write methods, it
  // does not call assertNotSuspendingTransaction first.
  @Override
  public void saveTemplate(final TemplateWithExercises training) {
    __db.beginTransaction();
    try {
      super.saveTemplate(training);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns bare template rows without children. The SQL has no ORDER BY, so the list comes in
  // whatever order the database yields. It reruns only on changes to trainings, not to the child
  // tables.
  @Override
  public Flowable<List<Template>> getAll() {
    final String _sql = "SELECT * FROM trainings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"trainings"}, new Callable<List<Template>>() {
      @Override
      public List<Template> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfMuscleGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_group");
          final int _cursorIndexOfDateCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "date_create");
          final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<Template> _result = new ArrayList<Template>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Template _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final String _tmpMuscleGroup;
            _tmpMuscleGroup = _cursor.getString(_cursorIndexOfMuscleGroup);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDateCreate);
            final String _tmpTemplate;
            _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // Template takes its id as the last constructor argument, so no setter follows.
            _item = new Template(_tmpName,_tmpViewType,_tmpMuscleGroup,_tmpDate,_tmpTemplate,_tmpId);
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

  // Picks the newest template by date_create and returns null when the table is empty. Templates
  // sharing the latest date give no fixed choice among them.
  @Override
  public Flowable<Template> getLastItem() {
    final String _sql = "SELECT * FROM trainings ORDER BY date_create DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"trainings"}, new Callable<Template>() {
      @Override
      public Template call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfMuscleGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_group");
          final int _cursorIndexOfDateCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "date_create");
          final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final Template _result;
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final String _tmpMuscleGroup;
            _tmpMuscleGroup = _cursor.getString(_cursorIndexOfMuscleGroup);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDateCreate);
            final String _tmpTemplate;
            _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new Template(_tmpName,_tmpViewType,_tmpMuscleGroup,_tmpDate,_tmpTemplate,_tmpId);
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

  // Observes all five tables, so editing any approach, exercise or super item reruns the whole
  // read and emits the full list again. Each run reads template rows, collects their ids, loads
  // the children for those ids, then builds each TemplateWithExercises in a second pass over the
  // same cursor.
  @Override
  public Flowable<List<TemplateWithExercises>> getTrainings() {
    final String _sql = "SELECT * FROM trainings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"approachTemplateItem","superApproachTemplateItem","superExerciseTemplateItem","exerciseTemplateItem","trainings"}, new Callable<List<TemplateWithExercises>>() {
      @Override
      public List<TemplateWithExercises> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfMuscleGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_group");
          final int _cursorIndexOfDateCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "date_create");
          final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
          // Keyed by template id. The lists created here are the same objects the exercise fetch
          // appends to and the second pass hands to each template.
          final LongSparseArray<ArrayList<ExerciseTemplateWithApproaches>> _collectionExercises = new LongSparseArray<ArrayList<ExerciseTemplateWithApproaches>>();
          // The first pass only collects ids; a repeated id reuses its list instead of replacing
          // it.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ExerciseTemplateWithApproaches> _tmpExercisesCollection = _collectionExercises.get(_tmpKey);
            if (_tmpExercisesCollection == null) {
              _tmpExercisesCollection = new ArrayList<ExerciseTemplateWithApproaches>();
              _collectionExercises.put(_tmpKey, _tmpExercisesCollection);
            }
          }
          // Rewinds to before the first row so the second pass starts at the top. Without it,
          // moveToNext would fail at once and the result would be empty.
          _cursor.moveToPosition(-1);
          // Fills every list in the map with its template's exercises, which in turn carry their
          // approaches and super exercises.
          __fetchRelationshipexerciseTemplateItemAsruPellariaRoomdbEntityRelationExerciseTemplateWithApproaches(_collectionExercises);
          final List<TemplateWithExercises> _result = new ArrayList<TemplateWithExercises>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TemplateWithExercises _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final String _tmpMuscleGroup;
            _tmpMuscleGroup = _cursor.getString(_cursorIndexOfMuscleGroup);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDateCreate);
            final String _tmpTemplate;
            _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
            _item = new TemplateWithExercises(_tmpId,_tmpName,_tmpViewType,_tmpMuscleGroup,_tmpDate,_tmpTemplate);
            ArrayList<ExerciseTemplateWithApproaches> _tmpExercisesCollection_1 = null;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            // Normally finds the list from the first pass; a new empty list is only a fallback so
            // setExercises never receives null.
            _tmpExercisesCollection_1 = _collectionExercises.get(_tmpKey_1);
            if (_tmpExercisesCollection_1 == null) {
              _tmpExercisesCollection_1 = new ArrayList<ExerciseTemplateWithApproaches>();
            }
            _item.setExercises(_tmpExercisesCollection_1);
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

  // Same loading path as getTrainings, but for one id. The callable returns null when no template
  // has that id, and changes to any of the five tables rerun it.
  @Override
  public Flowable<TemplateWithExercises> getTraining(final long id) {
    final String _sql = "SELECT * FROM trainings WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[]{"approachTemplateItem","superApproachTemplateItem","superExerciseTemplateItem","exerciseTemplateItem","trainings"}, new Callable<TemplateWithExercises>() {
      @Override
      public TemplateWithExercises call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfMuscleGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_group");
          final int _cursorIndexOfDateCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "date_create");
          final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
          final LongSparseArray<ArrayList<ExerciseTemplateWithApproaches>> _collectionExercises = new LongSparseArray<ArrayList<ExerciseTemplateWithApproaches>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ExerciseTemplateWithApproaches> _tmpExercisesCollection = _collectionExercises.get(_tmpKey);
            if (_tmpExercisesCollection == null) {
              _tmpExercisesCollection = new ArrayList<ExerciseTemplateWithApproaches>();
              _collectionExercises.put(_tmpKey, _tmpExercisesCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipexerciseTemplateItemAsruPellariaRoomdbEntityRelationExerciseTemplateWithApproaches(_collectionExercises);
          final TemplateWithExercises _result;
          // Only the first row of the cursor is built into the result.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final String _tmpMuscleGroup;
            _tmpMuscleGroup = _cursor.getString(_cursorIndexOfMuscleGroup);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDateCreate);
            final String _tmpTemplate;
            _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
            _result = new TemplateWithExercises(_tmpId,_tmpName,_tmpViewType,_tmpMuscleGroup,_tmpDate,_tmpTemplate);
            ArrayList<ExerciseTemplateWithApproaches> _tmpExercisesCollection_1 = null;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpExercisesCollection_1 = _collectionExercises.get(_tmpKey_1);
            if (_tmpExercisesCollection_1 == null) {
              _tmpExercisesCollection_1 = new ArrayList<ExerciseTemplateWithApproaches>();
            }
            _result.setExercises(_tmpExercisesCollection_1);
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

  // Fills each list in the map, keyed by exercise id, with the approaches whose exercise_id equals
  // that key. Lists are changed in place and nothing is returned. An empty map returns at once
  // without a query.
  private void __fetchRelationshipapproachTemplateItemAsruPellariaRoomdbEntityTemplateApproachTemplate(
      final LongSparseArray<ArrayList<ApproachTemplate>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large maps are split so no single query binds more parameters than the limit. With limit L,
    // 2L + 5 keys run as three recursive calls of L, L and 5 keys, each small enough to take the
    // direct path below.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<ApproachTemplate>> _tmpInnerMap = new LongSparseArray<ArrayList<ApproachTemplate>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the caller's own list objects, so rows appended during a chunk land
        // in the caller's map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipapproachTemplateItemAsruPellariaRoomdbEntityTemplateApproachTemplate(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ApproachTemplate>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
        _mapIndex++;
      }
      // Runs the last, partial chunk. When the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and nothing extra runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipapproachTemplateItemAsruPellariaRoomdbEntityTemplateApproachTemplate(_tmpInnerMap);
      }
      return;
    }
    // Builds one IN list with a placeholder per key. For keys 10 and 11 the SQL ends in IN (?,?),
    // with 10 bound to slot 1 and 11 to slot 2, in the map's ascending key order.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`exercise_id`,`repeat_count`,`cardio_time`,`weight`,`done` FROM `approachTemplateItem` WHERE `exercise_id` IN (");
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
      // Without the key column no row can be matched to a list, so the method returns and leaves
      // every list as it was.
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
        // Every returned row should match a key, since the query filtered on these keys; the null
        // check only skips rows that do not.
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
          // The id is not a constructor argument, so it is read separately and set on the object
          // before it is added.
          _item_1 = new ApproachTemplate(_tmpName,_tmpExerciseId,_tmpRepeat_count,_tmpCardio_time,_tmpWeight,_tmpDone);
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

  // Same batching and query shape as the approach fetch, but keyed by super exercise id and
  // reading superApproachTemplateItem. It is called only from the super exercise fetch.
  private void __fetchRelationshipsuperApproachTemplateItemAsruPellariaRoomdbEntityTemplateSuperApproachTemplate(
      final LongSparseArray<ArrayList<SuperApproachTemplate>> _map) {
    if (_map.isEmpty()) {
      return;
    }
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
    // For super exercise ids 20 and 21, this selects rows with exercise_id 20 or 21.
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

  // Fills lists keyed by exercise id with the super exercises whose super_exercise_id equals that
  // key, each one with its own super approaches loaded first.
  private void __fetchRelationshipsuperExerciseTemplateItemAsruPellariaRoomdbEntityRelationSuperExTemplateWithApproaches(
      final LongSparseArray<ArrayList<SuperExTemplateWithApproaches>> _map) {
    if (_map.isEmpty()) {
      return;
    }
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If super_exercise_id is missing from the result, nothing can be grouped, so every list
      // stays as it was.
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
      // Keyed by super exercise id. These lists are filled by the nested fetch and then attached
      // to each super exercise in the second pass.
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
      // Rewinds after collecting ids so the second pass rebuilds rows from the start.
      _cursor.moveToPosition(-1);
      // Loads super approaches for every super exercise found before any
      // SuperExTemplateWithApproaches is built, so each item receives its finished list.
      __fetchRelationshipsuperApproachTemplateItemAsruPellariaRoomdbEntityTemplateSuperApproachTemplate(_collectionApproaches);
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // The parent key is super_exercise_id, so each super exercise goes to the list of its
        // owning exercise.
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
          // The empty-list fallback keeps setApproaches from receiving null.
          _tmpApproachesCollection_1 = _collectionApproaches.get(_tmpKey_1);
          if (_tmpApproachesCollection_1 == null) {
            _tmpApproachesCollection_1 = new ArrayList<SuperApproachTemplate>();
          }
          _item_1.setApproaches(_tmpApproachesCollection_1);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills lists keyed by template id with that template's exercises. For the exercises found, it
  // first loads ordinary approaches and super exercises with their super approaches, so one batch
  // of template ids leads to four nested queries.
  private void __fetchRelationshipexerciseTemplateItemAsruPellariaRoomdbEntityRelationExerciseTemplateWithApproaches(
      final LongSparseArray<ArrayList<ExerciseTemplateWithApproaches>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Chunks as the approach fetch does. Here the map index is advanced before the limit check,
    // which yields the same chunks.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<ExerciseTemplateWithApproaches>> _tmpInnerMap = new LongSparseArray<ArrayList<ExerciseTemplateWithApproaches>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipexerciseTemplateItemAsruPellariaRoomdbEntityRelationExerciseTemplateWithApproaches(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ExerciseTemplateWithApproaches>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipexerciseTemplateItemAsruPellariaRoomdbEntityRelationExerciseTemplateWithApproaches(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The query has no ORDER BY, so exercises within a template come in database order; position
    // is loaded but not used for ordering here.
    _stringBuilder.append("SELECT `id`,`position`,`training_id`,`name`,`code`,`muscle_group`,`muscle_type`,`muscleAdditional`,`muscleTarget`,`viewType`,`isSuper`,`done`,`isCurrent` FROM `exerciseTemplateItem` WHERE `training_id` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "training_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "training_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfMuscleGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_group");
      final int _cursorIndexOfMuscleType = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_type");
      final int _cursorIndexOfMuscleAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleAdditional");
      final int _cursorIndexOfMuscleTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleTarget");
      final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
      final int _cursorIndexOfIsSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuper");
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
      // Both maps are keyed by exercise id: one collects ordinary approaches, the other super
      // exercises.
      final LongSparseArray<ArrayList<ApproachTemplate>> _collectionApproaches = new LongSparseArray<ArrayList<ApproachTemplate>>();
      final LongSparseArray<ArrayList<SuperExTemplateWithApproaches>> _collectionSuperExercises = new LongSparseArray<ArrayList<SuperExTemplateWithApproaches>>();
      // One pass fills both maps with empty lists for every exercise id in the cursor.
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
      // Rewinds so the building pass below starts at the first exercise row.
      _cursor.moveToPosition(-1);
      // Both child fetches run before any exercise object exists, so each exercise gets complete
      // lists in the second pass.
      __fetchRelationshipapproachTemplateItemAsruPellariaRoomdbEntityTemplateApproachTemplate(_collectionApproaches);
      __fetchRelationshipsuperExerciseTemplateItemAsruPellariaRoomdbEntityRelationSuperExTemplateWithApproaches(_collectionSuperExercises);
      while(_cursor.moveToNext()) {
        final long _tmpKey_2;
        // The parent key is training_id, so each exercise goes to its template's list.
        _tmpKey_2 = _cursor.getLong(_itemKeyIndex);
        ArrayList<ExerciseTemplateWithApproaches> _tmpRelation = _map.get(_tmpKey_2);
        if (_tmpRelation != null) {
          final ExerciseTemplateWithApproaches _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          final long _tmpTrainingId;
          _tmpTrainingId = _cursor.getLong(_cursorIndexOfTrainingId);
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
          final boolean _tmpIsSuper;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsSuper);
          // Any nonzero isSuper value reads as true.
          _tmpIsSuper = _tmp != 0;
          final int _tmpDone;
          _tmpDone = _cursor.getInt(_cursorIndexOfDone);
          _item_1 = new ExerciseTemplateWithApproaches(_tmpId,_tmpPosition,_tmpTrainingId,_tmpName,_tmpCode,_tmpMuscleGroup,_tmpMuscleType,_tmpMuscleAdditional,_tmpMuscleTarget,_tmpViewType,_tmpIsSuper,_tmpDone);
          final boolean _tmpIsCurrent;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrent);
          _tmpIsCurrent = _tmp_1 != 0;
          // isCurrent is not a constructor argument and is set afterwards; leaving this out would
          // drop the stored flag.
          _item_1.setCurrent(_tmpIsCurrent);
          ArrayList<ApproachTemplate> _tmpApproachesCollection_1 = null;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          // Looks the lists up again by exercise id; empty fallbacks keep both setters from
          // receiving null.
          _tmpApproachesCollection_1 = _collectionApproaches.get(_tmpKey_3);
          if (_tmpApproachesCollection_1 == null) {
            _tmpApproachesCollection_1 = new ArrayList<ApproachTemplate>();
          }
          _item_1.setApproaches(_tmpApproachesCollection_1);
          ArrayList<SuperExTemplateWithApproaches> _tmpSuperExercisesCollection_1 = null;
          final long _tmpKey_4;
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
          _tmpSuperExercisesCollection_1 = _collectionSuperExercises.get(_tmpKey_4);
          if (_tmpSuperExercisesCollection_1 == null) {
            _tmpSuperExercisesCollection_1 = new ArrayList<SuperExTemplateWithApproaches>();
          }
          _item_1.setSuperExercises(_tmpSuperExercisesCollection_1);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
