/*
 * Stores workouts and their nested exercise, super exercise and approach rows in SQLite through
 * Room, and reads them back either once or as Rx streams. The constructor builds one insertion or
 * update adapter per entity type and one shared prepared statement per bulk delete; the public
 * methods only borrow these, each opening and closing its own transaction on the shared database.
 * Read methods built on RxRoom rerun their query whenever one of the tables they list changes,
 * while getWorkoutForRepeat reads once and returns directly. The relation reads go workout rows,
 * then exercises, then approaches and super exercises, then super approaches, through a chain of
 * private fetch helpers that each batch their keys into one IN query.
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches;
import ru.pellaria.roomdb.entity.relation.SuperExWorkoutWithApproaches;
import ru.pellaria.roomdb.entity.relation.WorkoutWithExercises;
import ru.pellaria.roomdb.entity.template.ApproachTemplate;
import ru.pellaria.roomdb.entity.template.ExerciseTemplate;
import ru.pellaria.roomdb.entity.template.SuperApproachTemplate;
import ru.pellaria.roomdb.entity.template.SuperExerciseTemplate;
import ru.pellaria.roomdb.entity.template.Template;
import ru.pellaria.roomdb.entity.workout.ApproachWorkout;
import ru.pellaria.roomdb.entity.workout.ExerciseWorkout;
import ru.pellaria.roomdb.entity.workout.SuperApproachWorkout;
import ru.pellaria.roomdb.entity.workout.SuperExerciseWorkout;
import ru.pellaria.roomdb.entity.workout.Workout;

/**
 * Reads and writes workouts (table workout, key workout_id) and, for the save methods, their
 * exercises, super exercises and approaches. Inserts into the workout tables replace a row with the
 * same id, so a workout saved again keeps its id; the template inserts of saveTemplate abort on a
 * clash. The relation queries load each workout with its exercises, their approaches and super
 * exercises.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkoutDao_Impl extends WorkoutDao {
  // Every adapter, shared statement and query below is bound to this one database, and every write
  // method begins and ends its transaction on it, so all of them see the same connection state.
  private final RoomDatabase __db;

  // Shared by insert, insertTraining and insertAll, so all three follow the same id and replace
  // rule set in its SQL.
  private final EntityInsertionAdapter<Workout> __insertionAdapterOfWorkout;

  private final EntityInsertionAdapter<ExerciseWorkout> __insertionAdapterOfExerciseWorkout;

  private final EntityInsertionAdapter<SuperExerciseWorkout> __insertionAdapterOfSuperExerciseWorkout;

  private final EntityInsertionAdapter<ApproachWorkout> __insertionAdapterOfApproachWorkout;

  private final EntityInsertionAdapter<SuperApproachWorkout> __insertionAdapterOfSuperApproachWorkout;

  // The five template adapters from here on use INSERT OR ABORT, so a key clash throws and rolls
  // back the caller's transaction instead of overwriting a row as the workout adapters do.
  private final EntityInsertionAdapter<Template> __insertionAdapterOfTemplate;

  private final EntityInsertionAdapter<ExerciseTemplate> __insertionAdapterOfExerciseTemplate;

  private final EntityInsertionAdapter<SuperExerciseTemplate> __insertionAdapterOfSuperExerciseTemplate;

  private final EntityInsertionAdapter<ApproachTemplate> __insertionAdapterOfApproachTemplate;

  private final EntityInsertionAdapter<SuperApproachTemplate> __insertionAdapterOfSuperApproachTemplate;

  // Matches on workout_id alone, so only the id of the passed Workout matters; every other field
  // is ignored.
  private final EntityDeletionOrUpdateAdapter<Workout> __deletionAdapterOfWorkout;

  // Rewrites every column of the row whose workout_id equals the passed id; a Workout whose id has
  // no row changes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<Workout> __updateAdapterOfWorkout;

  // The four delete-by-workout statements all reach their rows through
  // exerciseWorkoutItem.training_id, so they have to run children first: super approaches, then
  // super exercises and approaches, then exercises. If exercises were deleted first, the
  // subqueries would find no parent ids and the child rows would stay behind.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSuperApproaches;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSuperExercises;

  private final SharedSQLiteStatement __preparedStmtOfDeleteApproaches;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExercises;

  // The delete-all statements take no arguments and empty their whole table, whichever workout a
  // row belongs to.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSuperApproaches;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSuperExercises;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllApproaches;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExercises;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWorkouts;

  // Fixes all SQL text once; a column added to or removed from an entity has to be changed in both
  // the createQuery column list and the bind positions of the matching adapter, because the two
  // are kept in step by position only.
  public WorkoutDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkout = new EntityInsertionAdapter<Workout>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which makes SQLite choose a new rowid. Any
        // other id replaces the row with that id. For example, a Workout built with id 0 may be
        // stored as row 12, and a later insert of the same Workout with id 12 replaces row 12 in
        // place.
        return "INSERT OR REPLACE INTO `workout` (`name`,`date`,`template`,`viewType`,`is_done`,`relaxTime`,`workoutTime`,`workout_id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Workout value) {
        // A null name is stored as SQL NULL rather than as a string, and the readers below get
        // that null back from getString.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getDate());
        if (value.getTemplate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTemplate());
        }
        stmt.bindLong(4, value.getViewType());
        // is_done is stored as a plain integer; the readers filter on 1 for finished workouts and
        // on 0 for open ones, and any other value is matched by neither of those fixed filters.
        stmt.bindLong(5, value.getDone());
        stmt.bindLong(6, value.getRelaxTime());
        stmt.bindLong(7, value.getWorkoutTime());
        stmt.bindLong(8, value.getId());
      }
    };
    this.__insertionAdapterOfExerciseWorkout = new EntityInsertionAdapter<ExerciseWorkout>(__db) {
      @Override
      public String createQuery() {
        // Same id rule as the workout table: an id of 0 creates a new row and a known id replaces
        // that row. training_id is the link that the relation reads and deleteExercises use to
        // find a workout's exercises.
        return "INSERT OR REPLACE INTO `exerciseWorkoutItem` (`name`,`code`,`position`,`isCurrent`,`isSuper`,`viewType`,`muscle_group`,`muscle_type`,`training_id`,`relaxTime`,`exerciseTime`,`date`,`done`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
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
        // Booleans are stored as 1 or 0; the relation reader turns any nonzero value back into
        // true.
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
        // training_id holds the workout_id of the owning workout; rows whose training_id matches
        // no workout are never reached by the relation reads.
        stmt.bindLong(9, value.getTrainingId());
        stmt.bindLong(10, value.getRelaxTime());
        stmt.bindLong(11, value.getExerciseTime());
        stmt.bindLong(12, value.getDate());
        stmt.bindLong(13, value.getDone());
        stmt.bindLong(14, value.getId());
      }
    };
    this.__insertionAdapterOfSuperExerciseWorkout = new EntityInsertionAdapter<SuperExerciseWorkout>(__db) {
      @Override
      public String createQuery() {
        // Super exercise rows hang off an exercise row: super_exercise_id holds the id of an
        // exerciseWorkoutItem row, which is how both the delete subqueries and the super exercise
        // fetch find them.
        return "INSERT OR REPLACE INTO `superExerciseWorkoutItem` (`name`,`code`,`super_exercise_id`,`position`,`isCurrent`,`viewType`,`muscle_group`,`muscle_type`,`training_id`,`relaxTime`,`exerciseTime`,`date`,`done`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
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
        // Bound as a plain long, so a value of 0 is stored as 0 and attaches the row to no
        // exercise, since nullif applies only to the id column.
        stmt.bindLong(3, value.getSuperExerciseId());
        stmt.bindLong(4, value.getPosition());
        final int _tmp;
        _tmp = value.isCurrent() ? 1 : 0;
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
    this.__insertionAdapterOfApproachWorkout = new EntityInsertionAdapter<ApproachWorkout>(__db) {
      @Override
      public String createQuery() {
        // The id comes first in this column list, so it takes bind position 1, unlike the exercise
        // tables where it is last.
        return "INSERT OR REPLACE INTO `approachWorkoutItem` (`id`,`name`,`exercise_id`,`repeat_count`,`cardio_time`,`weight`,`done`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApproachWorkout value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // exercise_id holds the id of an exerciseWorkoutItem row; the approach fetch groups rows
        // by this column.
        stmt.bindLong(3, value.getExerciseId());
        stmt.bindLong(4, value.getRepeatCount());
        stmt.bindLong(5, value.getCardioTime());
        // Weight is written as a double but the relation reader reads it back with getFloat, so
        // the value comes back at float precision.
        stmt.bindDouble(6, value.getWeight());
        stmt.bindLong(7, value.getDone());
      }
    };
    this.__insertionAdapterOfSuperApproachWorkout = new EntityInsertionAdapter<SuperApproachWorkout>(__db) {
      @Override
      public String createQuery() {
        // For super approaches, exercise_id holds the id of a superExerciseWorkoutItem row rather
        // than an exerciseWorkoutItem row, as the delete subquery in the super approach statement
        // shows.
        return "INSERT OR REPLACE INTO `superApproachWorkoutItem` (`id`,`name`,`exercise_id`,`repeat_count`,`cardio_time`,`weight`,`done`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuperApproachWorkout value) {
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
    this.__insertionAdapterOfTemplate = new EntityInsertionAdapter<Template>(__db) {
      @Override
      public String createQuery() {
        // Templates go to the trainings table; with OR ABORT, inserting a Template whose nonzero
        // id already exists throws instead of replacing the stored template.
        return "INSERT OR ABORT INTO `trainings` (`name`,`viewType`,`muscle_group`,`date_create`,`template`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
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
      }
    };
    this.__insertionAdapterOfExerciseTemplate = new EntityInsertionAdapter<ExerciseTemplate>(__db) {
      @Override
      public String createQuery() {
        // Template exercises carry muscleAdditional and muscleTarget, which the workout exercise
        // table does not have, so these two values do not pass through the workout adapters.
        return "INSERT OR ABORT INTO `exerciseTemplateItem` (`name`,`position`,`isCurrent`,`isSuper`,`code`,`viewType`,`muscle_group`,`muscleAdditional`,`muscleTarget`,`muscle_type`,`training_id`,`done`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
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
        // Each of the nullable text columns gets its own null check, so any mix of present and
        // missing muscle fields can be stored.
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
    this.__insertionAdapterOfSuperExerciseTemplate = new EntityInsertionAdapter<SuperExerciseTemplate>(__db) {
      @Override
      public String createQuery() {
        // Same shape as the exercise template insert except that super_exercise_id takes the place
        // of isSuper at position 4.
        return "INSERT OR ABORT INTO `superExerciseTemplateItem` (`name`,`position`,`isCurrent`,`super_exercise_id`,`code`,`viewType`,`muscle_group`,`muscleAdditional`,`muscleTarget`,`muscle_type`,`training_id`,`done`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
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
        // Template approaches use the same column order as workout approaches, with the id first.
        return "INSERT OR ABORT INTO `approachTemplateItem` (`id`,`name`,`exercise_id`,`repeat_count`,`cardio_time`,`weight`,`done`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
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
        return "INSERT OR ABORT INTO `superApproachTemplateItem` (`id`,`name`,`exercise_id`,`repeat_count`,`cardio_time`,`weight`,`done`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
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
    this.__deletionAdapterOfWorkout = new EntityDeletionOrUpdateAdapter<Workout>(__db) {
      @Override
      public String createQuery() {
        // Deletes only the workout row; exercise and approach rows keep their training_id and stay
        // until the delete-by-workout statements remove them.
        return "DELETE FROM `workout` WHERE `workout_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Workout value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWorkout = new EntityDeletionOrUpdateAdapter<Workout>(__db) {
      @Override
      public String createQuery() {
        // workout_id is both set and matched, and bind gives both placeholders the same id, so the
        // key never changes through this statement.
        return "UPDATE OR ABORT `workout` SET `name` = ?,`date` = ?,`template` = ?,`viewType` = ?,`is_done` = ?,`relaxTime` = ?,`workoutTime` = ?,`workout_id` = ? WHERE `workout_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Workout value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getDate());
        if (value.getTemplate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTemplate());
        }
        stmt.bindLong(4, value.getViewType());
        stmt.bindLong(5, value.getDone());
        stmt.bindLong(6, value.getRelaxTime());
        stmt.bindLong(7, value.getWorkoutTime());
        // Positions 8 and 9 both take getId: the first is the new value of workout_id, the second
        // the WHERE key.
        stmt.bindLong(8, value.getId());
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteSuperApproaches = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three levels deep: finds the exercise rows of workout ?, then the super exercises under
        // them, then deletes the approaches of those super exercises. It must run before the super
        // exercises or exercises are deleted, or the inner selects return nothing.
        final String _query = "DELETE FROM superApproachWorkoutItem WHERE exercise_id IN (SELECT id FROM superExerciseWorkoutItem WHERE super_exercise_id IN (SELECT id FROM exerciseWorkoutItem WHERE training_id = ?))";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSuperExercises = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes super exercises whose parent exercise belongs to workout ?; it needs the
        // exercise rows to still exist.
        final String _query = "DELETE FROM superExerciseWorkoutItem WHERE super_exercise_id IN (SELECT id FROM exerciseWorkoutItem WHERE training_id = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteApproaches = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes approaches whose exercise belongs to workout ?; like the super statements, it
        // must run while those exercise rows are still present.
        final String _query = "DELETE FROM approachWorkoutItem WHERE exercise_id IN (SELECT id FROM exerciseWorkoutItem WHERE training_id = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExercises = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Last in the child-first order; once these rows are gone the three statements above can
        // no longer find that workout's children.
        final String _query = "DELETE FROM exerciseWorkoutItem WHERE training_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSuperApproaches = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM superApproachWorkoutItem";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSuperExercises = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM superExerciseWorkoutItem";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllApproaches = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM approachWorkoutItem";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllExercises = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM exerciseWorkoutItem";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllWorkouts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM workout";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Workout item) {
    // Room's guard against running this blocking call inside a suspending transaction on the same
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfWorkout.insertAndReturnId(item);
      // Only a transaction marked successful is committed by endTransaction; if the insert throws,
      // this line is skipped, the finally block rolls back, and the exception reaches the caller.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertTraining(final Workout training) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfWorkout.insertAndReturnId(training);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertExercise(final ExerciseWorkout exercise) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfExerciseWorkout.insertAndReturnId(exercise);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertExercise(final SuperExerciseWorkout exercise) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSuperExerciseWorkout.insertAndReturnId(exercise);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertApproach(final ApproachWorkout approach) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfApproachWorkout.insertAndReturnId(approach);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertApproach(final SuperApproachWorkout approach) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSuperApproachWorkout.insertAndReturnId(approach);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Workout> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorkout.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertTemplate(final Template training) {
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

  @Override
  public long insertExerciseTemplate(final ExerciseTemplate exercise) {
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

  @Override
  public long insertSuperExerciseTemplate(final SuperExerciseTemplate exercise) {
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

  @Override
  public long insertApproachTemplate(final ApproachTemplate approach) {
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

  @Override
  public long insertApproachTemplate(final SuperApproachTemplate approach) {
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

  @Override
  public void deleteWorkout(final Workout item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfWorkout.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Workout item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfWorkout.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSuperApproaches(final long id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement, and release in the finally block gives it back even
    // if the delete throws, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSuperApproaches.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction begins; binding does not touch the database.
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

  @Override
  public void deleteAllSuperApproaches() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSuperApproaches.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSuperApproaches.release(_stmt);
    }
  }

  @Override
  public void deleteAllSuperExercises() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSuperExercises.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSuperExercises.release(_stmt);
    }
  }

  @Override
  public void deleteAllApproaches() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllApproaches.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllApproaches.release(_stmt);
    }
  }

  @Override
  public void deleteAllExercises() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExercises.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllExercises.release(_stmt);
    }
  }

  @Override
  public void deleteAllWorkouts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWorkouts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllWorkouts.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.beginTransaction();
    try {
      super.deleteAll();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long saveTraining(final WorkoutWithExercises training, final boolean isDone) {
    __db.beginTransaction();
    try {
      long _result = super.saveTraining(training, isDone);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<Workout>> getAllDone(final int status) {
    final String _sql = "SELECT * FROM workout WHERE is_done = ? ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    // false means the callable runs without a surrounding transaction; only the workout table is
    // watched, since this query reads nothing else.
    return RxRoom.createFlowable(__db, false, new String[]{"workout"}, new Callable<List<Workout>>() {
      @Override
      public List<Workout> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the select-star order does not matter, but a missing
          // column throws.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "is_done");
          final int _cursorIndexOfRelaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "relaxTime");
          final int _cursorIndexOfWorkoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutTime");
          final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
          // getCount sizes the list up front; the loop then adds one Workout per row in date
          // order.
          final List<Workout> _result = new ArrayList<Workout>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Workout _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpTemplate;
            _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final int _tmpDone;
            _tmpDone = _cursor.getInt(_cursorIndexOfIsDone);
            final long _tmpRelaxTime;
            _tmpRelaxTime = _cursor.getLong(_cursorIndexOfRelaxTime);
            final long _tmpWorkoutTime;
            _tmpWorkoutTime = _cursor.getLong(_cursorIndexOfWorkoutTime);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfWorkoutId);
            _item = new Workout(_tmpName,_tmpDate,_tmpTemplate,_tmpViewType,_tmpDone,_tmpRelaxTime,_tmpWorkoutTime,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The acquired statement has to outlive every rerun of the Flowable, so it is returned to
      // Room's pool only when the callable itself is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<Workout>> getAll() {
    final String _sql = "SELECT * FROM workout WHERE is_done = 1 ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"workout"}, new Callable<List<Workout>>() {
      @Override
      public List<Workout> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "is_done");
          final int _cursorIndexOfRelaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "relaxTime");
          final int _cursorIndexOfWorkoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutTime");
          final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
          final List<Workout> _result = new ArrayList<Workout>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Workout _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpTemplate;
            _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final int _tmpDone;
            _tmpDone = _cursor.getInt(_cursorIndexOfIsDone);
            final long _tmpRelaxTime;
            _tmpRelaxTime = _cursor.getLong(_cursorIndexOfRelaxTime);
            final long _tmpWorkoutTime;
            _tmpWorkoutTime = _cursor.getLong(_cursorIndexOfWorkoutTime);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfWorkoutId);
            _item = new Workout(_tmpName,_tmpDate,_tmpTemplate,_tmpViewType,_tmpDone,_tmpRelaxTime,_tmpWorkoutTime,_tmpId);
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
  public Flowable<Workout> getItem(final long id) {
    final String _sql = "SELECT * FROM workout WHERE workout_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[]{"workout"}, new Callable<Workout>() {
      @Override
      public Workout call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "is_done");
          final int _cursorIndexOfRelaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "relaxTime");
          final int _cursorIndexOfWorkoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutTime");
          final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
          final Workout _result;
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpTemplate;
            _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final int _tmpDone;
            _tmpDone = _cursor.getInt(_cursorIndexOfIsDone);
            final long _tmpRelaxTime;
            _tmpRelaxTime = _cursor.getLong(_cursorIndexOfRelaxTime);
            final long _tmpWorkoutTime;
            _tmpWorkoutTime = _cursor.getLong(_cursorIndexOfWorkoutTime);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfWorkoutId);
            _result = new Workout(_tmpName,_tmpDate,_tmpTemplate,_tmpViewType,_tmpDone,_tmpRelaxTime,_tmpWorkoutTime,_tmpId);
          } else {
            // When no row matches, the callable returns null; RxRoom's Flowable then emits nothing
            // for that run instead of a null item, so a subscriber simply sees no value until the
            // workout exists.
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
  public Flowable<Workout> getLastItem() {
    final String _sql = "SELECT * FROM workout ORDER BY date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"workout"}, new Callable<Workout>() {
      @Override
      public Workout call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "is_done");
          final int _cursorIndexOfRelaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "relaxTime");
          final int _cursorIndexOfWorkoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutTime");
          final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
          final Workout _result;
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpTemplate;
            _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final int _tmpDone;
            _tmpDone = _cursor.getInt(_cursorIndexOfIsDone);
            final long _tmpRelaxTime;
            _tmpRelaxTime = _cursor.getLong(_cursorIndexOfRelaxTime);
            final long _tmpWorkoutTime;
            _tmpWorkoutTime = _cursor.getLong(_cursorIndexOfWorkoutTime);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfWorkoutId);
            _result = new Workout(_tmpName,_tmpDate,_tmpTemplate,_tmpViewType,_tmpDone,_tmpRelaxTime,_tmpWorkoutTime,_tmpId);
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

  @Override
  public Flowable<List<Workout>> getAllDone(final int status, final long dateFrom, final long dateTo) {
    final String _sql = "SELECT * FROM workout WHERE is_done = ? AND date BETWEEN ? AND ? ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    _statement.bindLong(_argIndex, dateFrom);
    _argIndex = 3;
    _statement.bindLong(_argIndex, dateTo);
    return RxRoom.createFlowable(__db, false, new String[]{"workout"}, new Callable<List<Workout>>() {
      @Override
      public List<Workout> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "is_done");
          final int _cursorIndexOfRelaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "relaxTime");
          final int _cursorIndexOfWorkoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutTime");
          final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
          final List<Workout> _result = new ArrayList<Workout>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Workout _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpTemplate;
            _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final int _tmpDone;
            _tmpDone = _cursor.getInt(_cursorIndexOfIsDone);
            final long _tmpRelaxTime;
            _tmpRelaxTime = _cursor.getLong(_cursorIndexOfRelaxTime);
            final long _tmpWorkoutTime;
            _tmpWorkoutTime = _cursor.getLong(_cursorIndexOfWorkoutTime);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfWorkoutId);
            _item = new Workout(_tmpName,_tmpDate,_tmpTemplate,_tmpViewType,_tmpDone,_tmpRelaxTime,_tmpWorkoutTime,_tmpId);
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
  public Flowable<WorkoutWithExercises> getWorkout(final long id) {
    final String _sql = "SELECT * FROM workout WHERE workout_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, true, new String[]{"approachWorkoutItem","superApproachWorkoutItem","superExerciseWorkoutItem","exerciseWorkoutItem","workout"}, new Callable<WorkoutWithExercises>() {
      @Override
      public WorkoutWithExercises call() throws Exception {
        // All four levels of queries run inside one transaction, so the workout and its nested
        // rows are read from a single consistent state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
            final int _cursorIndexOfRelaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "relaxTime");
            final int _cursorIndexOfWorkoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutTime");
            final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "is_done");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
            // Maps each workout_id to an empty list. The first pass only collects keys; the fetch
            // helper then fills the lists in place, and the second pass hangs those same list
            // objects on the result.
            final LongSparseArray<ArrayList<ExerciseWorkoutWithApproaches>> _collectionExercises = new LongSparseArray<ArrayList<ExerciseWorkoutWithApproaches>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfWorkoutId);
              ArrayList<ExerciseWorkoutWithApproaches> _tmpExercisesCollection = _collectionExercises.get(_tmpKey);
              if (_tmpExercisesCollection == null) {
                _tmpExercisesCollection = new ArrayList<ExerciseWorkoutWithApproaches>();
                _collectionExercises.put(_tmpKey, _tmpExercisesCollection);
              }
            }
            // Moves the cursor back before the first row so that the following moveToFirst reads
            // the workout row again.
            _cursor.moveToPosition(-1);
            // Worked case for workout 7: the exercise query returns exercises 21 and 22;
            // approaches 101 and 102 fill 21's list; super exercise 31, whose super_exercise_id is
            // 22, goes into 22's list after super approach 201 is put in 31's list; workout 7 then
            // gets the list [21, 22].
            __fetchRelationshipexerciseWorkoutItemAsruPellariaRoomdbEntityRelationExerciseWorkoutWithApproaches(_collectionExercises);
            final WorkoutWithExercises _result;
            if(_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfWorkoutId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final int _tmpViewType;
              _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
              final long _tmpRelaxTime;
              _tmpRelaxTime = _cursor.getLong(_cursorIndexOfRelaxTime);
              final long _tmpWorkoutTime;
              _tmpWorkoutTime = _cursor.getLong(_cursorIndexOfWorkoutTime);
              final int _tmpDone;
              _tmpDone = _cursor.getInt(_cursorIndexOfIsDone);
              final long _tmpDate;
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
              final String _tmpTemplate;
              _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
              _result = new WorkoutWithExercises(_tmpId,_tmpName,_tmpViewType,_tmpRelaxTime,_tmpWorkoutTime,_tmpDone,_tmpDate,_tmpTemplate);
              ArrayList<ExerciseWorkoutWithApproaches> _tmpExercisesCollection_1 = null;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfWorkoutId);
              _tmpExercisesCollection_1 = _collectionExercises.get(_tmpKey_1);
              if (_tmpExercisesCollection_1 == null) {
                // Falls back to an empty list; a workout with no exercise rows already has an
                // empty list in the map from the first pass.
                _tmpExercisesCollection_1 = new ArrayList<ExerciseWorkoutWithApproaches>();
              }
              _result.setExercises(_tmpExercisesCollection_1);
            } else {
              _result = null;
            }
            // The transaction is marked successful only on reaching this point; an exception
            // anywhere above skips it, and endTransaction then ends the transaction
            // unsuccessfully.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public WorkoutWithExercises getWorkoutForRepeat(final long id) {
    final String _sql = "SELECT * FROM workout WHERE workout_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
        final int _cursorIndexOfRelaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "relaxTime");
        final int _cursorIndexOfWorkoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutTime");
        final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "is_done");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
        final LongSparseArray<ArrayList<ExerciseWorkoutWithApproaches>> _collectionExercises = new LongSparseArray<ArrayList<ExerciseWorkoutWithApproaches>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfWorkoutId);
          ArrayList<ExerciseWorkoutWithApproaches> _tmpExercisesCollection = _collectionExercises.get(_tmpKey);
          if (_tmpExercisesCollection == null) {
            _tmpExercisesCollection = new ArrayList<ExerciseWorkoutWithApproaches>();
            _collectionExercises.put(_tmpKey, _tmpExercisesCollection);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipexerciseWorkoutItemAsruPellariaRoomdbEntityRelationExerciseWorkoutWithApproaches(_collectionExercises);
        final WorkoutWithExercises _result;
        if(_cursor.moveToFirst()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfWorkoutId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final int _tmpViewType;
          _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
          final long _tmpRelaxTime;
          _tmpRelaxTime = _cursor.getLong(_cursorIndexOfRelaxTime);
          final long _tmpWorkoutTime;
          _tmpWorkoutTime = _cursor.getLong(_cursorIndexOfWorkoutTime);
          final int _tmpDone;
          _tmpDone = _cursor.getInt(_cursorIndexOfIsDone);
          final long _tmpDate;
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
          final String _tmpTemplate;
          _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
          _result = new WorkoutWithExercises(_tmpId,_tmpName,_tmpViewType,_tmpRelaxTime,_tmpWorkoutTime,_tmpDone,_tmpDate,_tmpTemplate);
          ArrayList<ExerciseWorkoutWithApproaches> _tmpExercisesCollection_1 = null;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfWorkoutId);
          _tmpExercisesCollection_1 = _collectionExercises.get(_tmpKey_1);
          if (_tmpExercisesCollection_1 == null) {
            _tmpExercisesCollection_1 = new ArrayList<ExerciseWorkoutWithApproaches>();
          }
          _result.setExercises(_tmpExercisesCollection_1);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // No Flowable reruns this statement, so it goes back to the pool right after the single
        // read.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<WorkoutWithExercises>> getDoneTrainings() {
    final String _sql = "SELECT * FROM workout WHERE is_done = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"approachWorkoutItem","superApproachWorkoutItem","superExerciseWorkoutItem","exerciseWorkoutItem","workout"}, new Callable<List<WorkoutWithExercises>>() {
      @Override
      public List<WorkoutWithExercises> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfRelaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "relaxTime");
          final int _cursorIndexOfWorkoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutTime");
          final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "is_done");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
          final LongSparseArray<ArrayList<ExerciseWorkoutWithApproaches>> _collectionExercises = new LongSparseArray<ArrayList<ExerciseWorkoutWithApproaches>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfWorkoutId);
            ArrayList<ExerciseWorkoutWithApproaches> _tmpExercisesCollection = _collectionExercises.get(_tmpKey);
            if (_tmpExercisesCollection == null) {
              _tmpExercisesCollection = new ArrayList<ExerciseWorkoutWithApproaches>();
              _collectionExercises.put(_tmpKey, _tmpExercisesCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipexerciseWorkoutItemAsruPellariaRoomdbEntityRelationExerciseWorkoutWithApproaches(_collectionExercises);
          // Second pass over the same cursor: one WorkoutWithExercises per row, each given the
          // list that the fetch helper filled for its workout_id.
          final List<WorkoutWithExercises> _result = new ArrayList<WorkoutWithExercises>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkoutWithExercises _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfWorkoutId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final long _tmpRelaxTime;
            _tmpRelaxTime = _cursor.getLong(_cursorIndexOfRelaxTime);
            final long _tmpWorkoutTime;
            _tmpWorkoutTime = _cursor.getLong(_cursorIndexOfWorkoutTime);
            final int _tmpDone;
            _tmpDone = _cursor.getInt(_cursorIndexOfIsDone);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpTemplate;
            _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
            _item = new WorkoutWithExercises(_tmpId,_tmpName,_tmpViewType,_tmpRelaxTime,_tmpWorkoutTime,_tmpDone,_tmpDate,_tmpTemplate);
            ArrayList<ExerciseWorkoutWithApproaches> _tmpExercisesCollection_1 = null;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfWorkoutId);
            _tmpExercisesCollection_1 = _collectionExercises.get(_tmpKey_1);
            if (_tmpExercisesCollection_1 == null) {
              _tmpExercisesCollection_1 = new ArrayList<ExerciseWorkoutWithApproaches>();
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

  @Override
  public Flowable<List<WorkoutWithExercises>> getTrainings() {
    final String _sql = "SELECT * FROM workout WHERE is_done = 0 ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"approachWorkoutItem","superApproachWorkoutItem","superExerciseWorkoutItem","exerciseWorkoutItem","workout"}, new Callable<List<WorkoutWithExercises>>() {
      @Override
      public List<WorkoutWithExercises> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfRelaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "relaxTime");
          final int _cursorIndexOfWorkoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutTime");
          final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "is_done");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
          final LongSparseArray<ArrayList<ExerciseWorkoutWithApproaches>> _collectionExercises = new LongSparseArray<ArrayList<ExerciseWorkoutWithApproaches>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfWorkoutId);
            ArrayList<ExerciseWorkoutWithApproaches> _tmpExercisesCollection = _collectionExercises.get(_tmpKey);
            if (_tmpExercisesCollection == null) {
              _tmpExercisesCollection = new ArrayList<ExerciseWorkoutWithApproaches>();
              _collectionExercises.put(_tmpKey, _tmpExercisesCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipexerciseWorkoutItemAsruPellariaRoomdbEntityRelationExerciseWorkoutWithApproaches(_collectionExercises);
          final List<WorkoutWithExercises> _result = new ArrayList<WorkoutWithExercises>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkoutWithExercises _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfWorkoutId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final long _tmpRelaxTime;
            _tmpRelaxTime = _cursor.getLong(_cursorIndexOfRelaxTime);
            final long _tmpWorkoutTime;
            _tmpWorkoutTime = _cursor.getLong(_cursorIndexOfWorkoutTime);
            final int _tmpDone;
            _tmpDone = _cursor.getInt(_cursorIndexOfIsDone);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpTemplate;
            _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
            _item = new WorkoutWithExercises(_tmpId,_tmpName,_tmpViewType,_tmpRelaxTime,_tmpWorkoutTime,_tmpDone,_tmpDate,_tmpTemplate);
            ArrayList<ExerciseWorkoutWithApproaches> _tmpExercisesCollection_1 = null;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfWorkoutId);
            _tmpExercisesCollection_1 = _collectionExercises.get(_tmpKey_1);
            if (_tmpExercisesCollection_1 == null) {
              _tmpExercisesCollection_1 = new ArrayList<ExerciseWorkoutWithApproaches>();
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

  // Fills lists of workout approaches keyed by exercise id, appending each matching
  // approachWorkoutItem row to the list under its exercise_id. It returns nothing, because the
  // lists it fills are the ones the caller already holds.
  private void __fetchRelationshipapproachWorkoutItemAsruPellariaRoomdbEntityWorkoutApproachWorkout(
      final LongSparseArray<ArrayList<ApproachWorkout>> _map) {
    // With no keys there is nothing to fill and no query to send.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits the number of bind parameters, and Room caps it at MAX_BIND_PARAMETER_CNT
    // (999). With 2100 keys, this branch recurses on chunks of 999, 999 and 102 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<ApproachWorkout>> _tmpInnerMap = new LongSparseArray<ArrayList<ApproachWorkout>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map holds the same list objects as the caller's map, so rows appended during
        // the recursive call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipapproachWorkoutItemAsruPellariaRoomdbEntityWorkoutApproachWorkout(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ApproachWorkout>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk; when the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and nothing more is sent.
      if (_tmpIndex > 0) {
        __fetchRelationshipapproachWorkoutItemAsruPellariaRoomdbEntityWorkoutApproachWorkout(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`exercise_id`,`repeat_count`,`cardio_time`,`weight`,`done` FROM `approachWorkoutItem` WHERE `exercise_id` IN (");
    final int _inputSize = _map.size();
    // Writes one question mark per key, separated by commas; 3 keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding goes in keyAt order starting at position 1, which matches the placeholder count
    // exactly.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing; in that case the helper leaves every list
      // empty and closes the cursor through the finally block.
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
        // Only rows whose exercise_id is one of the requested keys are attached; the no-duplicate
        // keys of the map mean each row goes into exactly one list.
        ArrayList<ApproachWorkout> _tmpRelation = _map.get(_tmpKey);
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
          // The constructor takes no id, so the stored id is set afterwards; without this line
          // every loaded approach would have the id the constructor leaves behind.
          _item_1.setId(_cursor.getLong(_cursorIndexOfId));
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same batching and filling as the approach helper, but reads superApproachWorkoutItem, and its
  // keys are ids of super exercise rows.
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
    // exercise_id here is matched against superExerciseWorkoutItem ids, the keys gathered by the
    // super exercise helper.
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
          // As with workout approaches, the id is set after construction.
          _item_1.setId(_cursor.getLong(_cursorIndexOfId));
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills lists of super exercises keyed by parent exercise id, matching on super_exercise_id.
  // Before building each super exercise it loads that row's super approaches, so it reaches two
  // levels down.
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
    // The super exercise rows are walked twice, once for keys and once to build objects, hence the
    // rewind further down.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The key is super_exercise_id, which ties each row to its parent exercise, while the row's
      // own id is what its super approaches point to.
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
      // Keyed by each super exercise's own id, so the super approach helper can fill one list per
      // super exercise before any objects are built.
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
      // Rewinds so the building pass starts again from the first super exercise row.
      _cursor.moveToPosition(-1);
      // Must run before the building loop below, so that every list already holds its super
      // approaches when it is attached.
      __fetchRelationshipsuperApproachWorkoutItemAsruPellariaRoomdbEntityWorkoutSuperApproachWorkout(_collectionSuperApproaches);
      while(_cursor.moveToNext()) {
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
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
          // Any nonzero stored value reads back as true.
          _tmpIsCurrent = _tmp != 0;
          final int _tmpDone;
          _tmpDone = _cursor.getInt(_cursorIndexOfDone);
          final ArrayList<SuperApproachWorkout> _tmpApproachesCollection;
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          _tmpApproachesCollection = _collectionSuperApproaches.get(_tmpKey_2);
          final ArrayList<SuperApproachWorkout> _tmpApproachesCollection_1;
          // A super exercise with no super approaches still gets its list from the first pass; the
          // new empty list is only a guard.
          if(_tmpApproachesCollection != null) {
            _tmpApproachesCollection_1 = _tmpApproachesCollection;
          } else {
            _tmpApproachesCollection_1 = new ArrayList<SuperApproachWorkout>();
          }
          // The constructor takes the id directly, unlike the approach types, so no setId follows.
          _item_1 = new SuperExWorkoutWithApproaches(_tmpId,_tmpTrainingId,_tmpSuperExerciseId,_tmpPosition,_tmpDate,_tmpRelaxTime,_tmpExerciseTime,_tmpName,_tmpCode,_tmpMuscleGroup,_tmpMuscleType,_tmpViewType,_tmpIsCurrent,_tmpDone);
          _item_1.setApproaches(_tmpApproachesCollection_1);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills lists of exercises keyed by workout id, matching on training_id. For the returned
  // exercise rows it loads both direct approaches and super exercises, each of which loads its own
  // super approaches.
  private void __fetchRelationshipexerciseWorkoutItemAsruPellariaRoomdbEntityRelationExerciseWorkoutWithApproaches(
      final LongSparseArray<ArrayList<ExerciseWorkoutWithApproaches>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<ExerciseWorkoutWithApproaches>> _tmpInnerMap = new LongSparseArray<ArrayList<ExerciseWorkoutWithApproaches>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipexerciseWorkoutItemAsruPellariaRoomdbEntityRelationExerciseWorkoutWithApproaches(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ExerciseWorkoutWithApproaches>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipexerciseWorkoutItemAsruPellariaRoomdbEntityRelationExerciseWorkoutWithApproaches(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows come back with no ORDER BY, so the stored position column does not decide list order;
    // any sorting by position happens outside this method.
    _stringBuilder.append("SELECT `id`,`training_id`,`position`,`date`,`relaxTime`,`exerciseTime`,`name`,`code`,`muscle_group`,`muscle_type`,`viewType`,`isCurrent`,`isSuper`,`done` FROM `exerciseWorkoutItem` WHERE `training_id` IN (");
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
      // The grouping key is training_id; the rows' own ids become the keys for the next level
      // down.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "training_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "training_id");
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
      final int _cursorIndexOfIsSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuper");
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
      // Both maps are keyed by exercise id: approaches find their parent through exercise_id,
      // super exercises through super_exercise_id.
      final LongSparseArray<ArrayList<ApproachWorkout>> _collectionApproaches = new LongSparseArray<ArrayList<ApproachWorkout>>();
      final LongSparseArray<ArrayList<SuperExWorkoutWithApproaches>> _collectionSuperExercises = new LongSparseArray<ArrayList<SuperExWorkoutWithApproaches>>();
      // The first pass creates one empty list per exercise in each map, so every exercise ends up
      // with non-null approach and super exercise lists.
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
      // Both child fetches run before the building pass, because each finished exercise takes its
      // lists as they stand when it is built.
      __fetchRelationshipapproachWorkoutItemAsruPellariaRoomdbEntityWorkoutApproachWorkout(_collectionApproaches);
      __fetchRelationshipsuperExerciseWorkoutItemAsruPellariaRoomdbEntityRelationSuperExWorkoutWithApproaches(_collectionSuperExercises);
      while(_cursor.moveToNext()) {
        final long _tmpKey_2;
        // The building pass adds each exercise to the list of its workout; rows for workouts not
        // in this chunk are skipped.
        _tmpKey_2 = _cursor.getLong(_itemKeyIndex);
        ArrayList<ExerciseWorkoutWithApproaches> _tmpRelation = _map.get(_tmpKey_2);
        if (_tmpRelation != null) {
          final ExerciseWorkoutWithApproaches _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpTrainingId;
          _tmpTrainingId = _cursor.getLong(_cursorIndexOfTrainingId);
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
          final boolean _tmpIsSuper;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSuper);
          // isSuper is stored per exercise; the loader still fetches super exercises for every
          // exercise, so a flag of false with super exercise rows present would still show them.
          _tmpIsSuper = _tmp_1 != 0;
          final int _tmpDone;
          _tmpDone = _cursor.getInt(_cursorIndexOfDone);
          _item_1 = new ExerciseWorkoutWithApproaches(_tmpId,_tmpTrainingId,_tmpPosition,_tmpDate,_tmpRelaxTime,_tmpExerciseTime,_tmpName,_tmpCode,_tmpMuscleGroup,_tmpMuscleType,_tmpViewType,_tmpIsCurrent,_tmpIsSuper,_tmpDone);
          ArrayList<ApproachWorkout> _tmpApproachesCollection_1 = null;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          _tmpApproachesCollection_1 = _collectionApproaches.get(_tmpKey_3);
          if (_tmpApproachesCollection_1 == null) {
            _tmpApproachesCollection_1 = new ArrayList<ApproachWorkout>();
          }
          _item_1.setApproaches(_tmpApproachesCollection_1);
          ArrayList<SuperExWorkoutWithApproaches> _tmpSuperExercisesCollection_1 = null;
          final long _tmpKey_4;
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
          _tmpSuperExercisesCollection_1 = _collectionSuperExercises.get(_tmpKey_4);
          if (_tmpSuperExercisesCollection_1 == null) {
            _tmpSuperExercisesCollection_1 = new ArrayList<SuperExWorkoutWithApproaches>();
          }
          // Every exercise gets both lists, even a normal one, whose super exercise list is simply
          // empty when no rows point to it.
          _item_1.setSuperExercises(_tmpSuperExercisesCollection_1);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
