/*
 * Persists SuperExerciseTemplate rows in the superExerciseTemplateItem table. The constructor
 * builds three Room entity adapters, and insert, delete and update each run one of them inside its
 * own transaction. Unlike the approach template tables, id is the last column here: parameter 13
 * in the insert, and parameters 13 and 14 in the update. The boolean isCurrent is stored as 1 or
 * 0. Five text fields may be null and are then stored as SQL NULL. Each write commits only after
 * its adapter call returns, and a thrown exception rolls the write back.
 */
package ru.pellaria.roomdb.dao.template;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.pellaria.roomdb.entity.template.SuperExerciseTemplate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SuperExerciseTemplateDao_Impl implements SuperExerciseTemplateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SuperExerciseTemplate> __insertionAdapterOfSuperExerciseTemplate;

  private final EntityDeletionOrUpdateAdapter<SuperExerciseTemplate> __deletionAdapterOfSuperExerciseTemplate;

  private final EntityDeletionOrUpdateAdapter<SuperExerciseTemplate> __updateAdapterOfSuperExerciseTemplate;

  public SuperExerciseTemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSuperExerciseTemplate = new EntityInsertionAdapter<SuperExerciseTemplate>(__db) {
      @Override
      public String createQuery() {
        // id comes last, and nullif(?, 0) on it stores an id of 0 as NULL, so a new item has no
        // explicit key. OR REPLACE overwrites an existing row with the same nonzero id.
        return "INSERT OR REPLACE INTO `superExerciseTemplateItem` (`name`,`position`,`isCurrent`,`super_exercise_id`,`code`,`viewType`,`muscle_group`,`muscleAdditional`,`muscleTarget`,`muscle_type`,`training_id`,`done`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuperExerciseTemplate value) {
        // Each nullable string is checked before binding, because a null value must become SQL
        // NULL through bindNull. The same check applies to name, code, muscle_group,
        // muscleAdditional, muscleTarget and muscle_type.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getPosition());
        // isCurrent is a boolean, and it is stored as an integer: true becomes 1 and false becomes
        // 0.
        final int _tmp;
        _tmp = value.isCurrent() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getSuperExerciseId());
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        // viewType, position, super_exercise_id, training_id and done are bound as integers
        // without null checks.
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
        // id is parameter 13 here because it is the last column listed in the insert.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__deletionAdapterOfSuperExerciseTemplate = new EntityDeletionOrUpdateAdapter<SuperExerciseTemplate>(__db) {
      @Override
      public String createQuery() {
        // Rows are deleted by id alone, so all the other fields of the item are ignored.
        return "DELETE FROM `superExerciseTemplateItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuperExerciseTemplate value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSuperExerciseTemplate = new EntityDeletionOrUpdateAdapter<SuperExerciseTemplate>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten for the row whose id matches. OR ABORT aborts
        // the statement if it violates a constraint.
        return "UPDATE OR ABORT `superExerciseTemplateItem` SET `name` = ?,`position` = ?,`isCurrent` = ?,`super_exercise_id` = ?,`code` = ?,`viewType` = ?,`muscle_group` = ?,`muscleAdditional` = ?,`muscleTarget` = ?,`muscle_type` = ?,`training_id` = ?,`done` = ?,`id` = ? WHERE `id` = ?";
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
        // isCurrent is converted to 1 or 0 here as well, so the insert and the update store it the
        // same way.
        stmt.bindLong(3, _tmp);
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
        // Parameter 13 writes the id column. Parameter 14 on the next line is the WHERE key.
        stmt.bindLong(13, value.getId());
        // The WHERE key comes from the same getId() as parameter 13, so the update never moves the
        // row to another id. An item whose id has no row updates nothing.
        stmt.bindLong(14, value.getId());
      }
    };
  }

  @Override
  public long insert(final SuperExerciseTemplate item) {
    // This check rejects use inside a suspending transaction. Each write then opens its own
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This returns the rowid of the inserted row, so a caller that passed id 0 gets back the key
      // that was used.
      long _result = __insertionAdapterOfSuperExerciseTemplate.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SuperExerciseTemplate item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, and this method does not use it.
      __deletionAdapterOfSuperExerciseTemplate.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SuperExerciseTemplate item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update runs in its own transaction, so a constraint failure rolls it back through
      // endTransaction.
      __updateAdapterOfSuperExerciseTemplate.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
