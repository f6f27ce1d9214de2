/*
 * Writes SuperApproachTemplate rows to the superApproachTemplateItem table using three Room entity
 * adapters that the constructor builds against one database. insert, delete and update each run a
 * single adapter inside their own transaction. Success is marked only after the adapter call
 * returns, and the transaction is ended in a finally block, so an exception rolls the write back.
 * The column layout and bindings match ApproachTemplateDao_Impl, but this class offers only the
 * three writes.
 */
package ru.pellaria.roomdb.dao.template;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.pellaria.roomdb.entity.template.SuperApproachTemplate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SuperApproachTemplateDao_Impl implements SuperApproachTemplateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SuperApproachTemplate> __insertionAdapterOfSuperApproachTemplate;

  private final EntityDeletionOrUpdateAdapter<SuperApproachTemplate> __deletionAdapterOfSuperApproachTemplate;

  private final EntityDeletionOrUpdateAdapter<SuperApproachTemplate> __updateAdapterOfSuperApproachTemplate;

  public SuperApproachTemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSuperApproachTemplate = new EntityInsertionAdapter<SuperApproachTemplate>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as SQL NULL, so a new item carries no explicit key. OR
        // REPLACE overwrites an existing row that has the same nonzero id.
        return "INSERT OR REPLACE INTO `superApproachTemplateItem` (`id`,`name`,`exercise_id`,`repeat_count`,`cardio_time`,`weight`,`done`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuperApproachTemplate value) {
        // Parameters are bound in the order of the column list: id, name, exercise_id,
        // repeat_count, cardio_time, weight, done. A null name becomes SQL NULL.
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
    this.__deletionAdapterOfSuperApproachTemplate = new EntityDeletionOrUpdateAdapter<SuperApproachTemplate>(__db) {
      @Override
      public String createQuery() {
        // Only the item's id is used. When no row has that id, nothing is deleted.
        return "DELETE FROM `superApproachTemplateItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuperApproachTemplate value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSuperApproachTemplate = new EntityDeletionOrUpdateAdapter<SuperApproachTemplate>(__db) {
      @Override
      public String createQuery() {
        // All columns are rewritten for the row with the item's id. OR ABORT stops the statement
        // if it breaks a constraint.
        return "UPDATE OR ABORT `superApproachTemplateItem` SET `id` = ?,`name` = ?,`exercise_id` = ?,`repeat_count` = ?,`cardio_time` = ?,`weight` = ?,`done` = ? WHERE `id` = ?";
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
        // Parameter 8 is the WHERE key. It repeats getId(), so the id column is rewritten with its
        // own value.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public long insert(final SuperApproachTemplate item) {
    // This check rejects use inside a suspending transaction. After it, the write runs in its own
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This returns the rowid of the inserted row, which is how a caller learns the key assigned
      // to an item that was passed with id 0.
      long _result = __insertionAdapterOfSuperApproachTemplate.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SuperApproachTemplate item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSuperApproachTemplate.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SuperApproachTemplate item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id with no matching row updates nothing and raises no error.
      __updateAdapterOfSuperApproachTemplate.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
