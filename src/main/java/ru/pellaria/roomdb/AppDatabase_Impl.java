/*
 * Opens, creates, validates and empties the workout database, and lazily builds its DAOs.
 * createOpenHelper gives RoomOpenHelper a delegate whose createAllTables, dropAllTables and
 * onValidateSchema each walk the same table list. A table added to one of them must also be added
 * to the others, to createInvalidationTracker and to clearAllTables. onOpen turns on foreign keys
 * and prepares invalidation tracking before any registered callback runs. The thirteen DAO getters
 * cache their instance in a volatile field and share one lock on this object, so each DAO type is
 * built at most once per database object.
 */
package ru.pellaria.roomdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import ru.pellaria.roomdb.dao.exercise.ApproachDao;
import ru.pellaria.roomdb.dao.exercise.ApproachDao_Impl;
import ru.pellaria.roomdb.dao.exercise.ExerciseDao;
import ru.pellaria.roomdb.dao.exercise.ExerciseDao_Impl;
import ru.pellaria.roomdb.dao.program.ProgramDao;
import ru.pellaria.roomdb.dao.program.ProgramDao_Impl;
import ru.pellaria.roomdb.dao.template.ApproachTemplateDao;
import ru.pellaria.roomdb.dao.template.ApproachTemplateDao_Impl;
import ru.pellaria.roomdb.dao.template.ExerciseTemplateDao;
import ru.pellaria.roomdb.dao.template.ExerciseTemplateDao_Impl;
import ru.pellaria.roomdb.dao.template.SuperApproachTemplateDao;
import ru.pellaria.roomdb.dao.template.SuperApproachTemplateDao_Impl;
import ru.pellaria.roomdb.dao.template.SuperExerciseTemplateDao;
import ru.pellaria.roomdb.dao.template.SuperExerciseTemplateDao_Impl;
import ru.pellaria.roomdb.dao.template.TemplateDao;
import ru.pellaria.roomdb.dao.template.TemplateDao_Impl;
import ru.pellaria.roomdb.dao.workout.ApproachWorkoutDao;
import ru.pellaria.roomdb.dao.workout.ApproachWorkoutDao_Impl;
import ru.pellaria.roomdb.dao.workout.ExerciseWorkoutDao;
import ru.pellaria.roomdb.dao.workout.ExerciseWorkoutDao_Impl;
import ru.pellaria.roomdb.dao.workout.SuperApproachWorkoutDao;
import ru.pellaria.roomdb.dao.workout.SuperApproachWorkoutDao_Impl;
import ru.pellaria.roomdb.dao.workout.SuperExerciseWorkoutDao;
import ru.pellaria.roomdb.dao.workout.SuperExerciseWorkoutDao_Impl;
import ru.pellaria.roomdb.dao.workout.WorkoutDao;
import ru.pellaria.roomdb.dao.workout.WorkoutDao_Impl;

/**
 * The database behind AppDatabase, found by Room under this name. It creates the 17 tables of
 * version 49, checks them after a migration, and hands out one DAO of each kind, created on first
 * use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile so that the unlocked null check in its getter sees a fully
  // constructed object once another thread has stored it. Every field stays null until its getter
  // is first called.
  private volatile TemplateDao _templateDao;

  private volatile ExerciseTemplateDao _exerciseTemplateDao;

  private volatile ApproachTemplateDao _approachTemplateDao;

  private volatile WorkoutDao _workoutDao;

  private volatile ExerciseWorkoutDao _exerciseWorkoutDao;

  private volatile ApproachWorkoutDao _approachWorkoutDao;

  private volatile ProgramDao _programDao;

  private volatile ExerciseDao _exerciseDao;

  private volatile ApproachDao _approachDao;

  private volatile SuperExerciseTemplateDao _superExerciseTemplateDao;

  private volatile SuperExerciseWorkoutDao _superExerciseWorkoutDao;

  private volatile SuperApproachTemplateDao _superApproachTemplateDao;

  private volatile SuperApproachWorkoutDao _superApproachWorkoutDao;

  // RoomDatabase calls this during initialisation with the builder's configuration. The delegate
  // below supplies the schema-specific steps, and RoomOpenHelper uses the stored version and
  // identity hash to decide which of them run on create, upgrade or open.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 49 is the schema version compared with the file's stored version. A lower stored version
    // goes through the builder's migrations, or through dropAllTables and createAllTables when
    // destructive fallback is allowed. The two strings after the delegate are the identity hash
    // written into room_master_table below and a legacy hash. RoomOpenHelper checks the stored
    // value against them whenever an existing file opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(49) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // CREATE TABLE IF NOT EXISTS leaves an existing table untouched. With AUTOINCREMENT,
        // SQLite never reuses an id left by a deleted row, in this table or in any other declared
        // the same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `program` (`name` TEXT NOT NULL, `nameResources` TEXT NOT NULL, `imageName` TEXT NOT NULL, `groupMuscle` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // program_id is a plain INTEGER with no REFERENCES clause. SQLite therefore neither checks
        // it against program nor deletes template rows when their program goes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `template` (`name` TEXT NOT NULL, `nameResources` TEXT NOT NULL, `groupMuscle` TEXT NOT NULL, `program_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Every identifier is backtick-quoted, which matters for `desc` because DESC is an SQL
        // keyword. template_id carries no constraint, just like program_id above.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exercise` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `nameResources` TEXT NOT NULL, `viewType` INTEGER NOT NULL, `preview` TEXT NOT NULL, `desc` TEXT NOT NULL, `type` TEXT NOT NULL, `animation` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `muscleGroups` TEXT NOT NULL, `muscleTarget` TEXT NOT NULL, `muscleAdditional` TEXT NOT NULL, `muscleGroupsResources` TEXT NOT NULL, `muscleTargetResources` TEXT NOT NULL, `muscleAdditionalResources` TEXT NOT NULL, `template_id` INTEGER NOT NULL)");
        // Only approach and approaches declare foreign keys. Deleting an exercise row cascades to
        // its approach rows, and changing an exercise id rewrites exercise_id. Here repeatCount,
        // weight and cardioTime are TEXT, unlike the INTEGER and REAL columns of the approach item
        // tables further down.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `approach` (`repeatCount` TEXT NOT NULL, `weight` TEXT NOT NULL, `cardioTime` TEXT NOT NULL, `exercise_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`exercise_id`) REFERENCES `exercise`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The index on the child column lets a cascade find an exercise's approach rows without
        // scanning the whole table. onValidateSchema expects it under exactly this name, as
        // non-unique.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_approach_exercise_id` ON `approach` (`exercise_id`)");
        // exerciseDictionary, in camel case, and exercise_dictionary further down are two separate
        // tables. Only exercise_dictionary is referenced by a foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exerciseDictionary` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `preview` TEXT NOT NULL, `desc` TEXT NOT NULL, `type` TEXT NOT NULL, `animation` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `muscleGroups` TEXT NOT NULL, `muscleTarget` TEXT NOT NULL, `muscleAdditional` TEXT NOT NULL, `muscleGroupsResources` TEXT NOT NULL, `muscleTargetResources` TEXT NOT NULL, `muscleAdditionalResources` TEXT NOT NULL)");
        // date_create is stored as INTEGER. None of the training_id columns in later tables is
        // declared as a reference to this table or any other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trainings` (`name` TEXT NOT NULL, `viewType` INTEGER NOT NULL, `muscle_group` TEXT NOT NULL, `date_create` INTEGER NOT NULL, `template` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Holds the same kind of per-exercise columns as exerciseWorkoutItem, plus
        // muscleAdditional and muscleTarget. training_id has no constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exerciseTemplateItem` (`name` TEXT NOT NULL, `position` INTEGER NOT NULL, `isCurrent` INTEGER NOT NULL, `isSuper` INTEGER NOT NULL, `code` TEXT NOT NULL, `viewType` INTEGER NOT NULL, `muscle_group` TEXT NOT NULL, `muscleAdditional` TEXT NOT NULL, `muscleTarget` TEXT NOT NULL, `muscle_type` TEXT NOT NULL, `training_id` INTEGER NOT NULL, `done` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The column order here puts id first. Validation matches columns by name, so the order
        // differs harmlessly from tables that put id last.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `approachTemplateItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `exercise_id` INTEGER NOT NULL, `repeat_count` INTEGER NOT NULL, `cardio_time` INTEGER NOT NULL, `weight` REAL NOT NULL, `done` INTEGER NOT NULL)");
        // workout is the one table whose primary key is not named id. Its key is workout_id, which
        // code that joins against it must use.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `workout` (`name` TEXT NOT NULL, `date` INTEGER NOT NULL, `template` TEXT NOT NULL, `viewType` INTEGER NOT NULL, `is_done` INTEGER NOT NULL, `relaxTime` INTEGER NOT NULL, `workoutTime` INTEGER NOT NULL, `workout_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Unlike exerciseTemplateItem it has no muscleAdditional or muscleTarget, but it adds
        // relaxTime, exerciseTime and date, all INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exerciseWorkoutItem` (`name` TEXT NOT NULL, `code` TEXT NOT NULL, `position` INTEGER NOT NULL, `isCurrent` INTEGER NOT NULL, `isSuper` INTEGER NOT NULL, `viewType` INTEGER NOT NULL, `muscle_group` TEXT NOT NULL, `muscle_type` TEXT NOT NULL, `training_id` INTEGER NOT NULL, `relaxTime` INTEGER NOT NULL, `exerciseTime` INTEGER NOT NULL, `date` INTEGER NOT NULL, `done` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Same seven columns as approachTemplateItem. exercise_id is unconstrained here, unlike
        // approach.exercise_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `approachWorkoutItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `exercise_id` INTEGER NOT NULL, `repeat_count` INTEGER NOT NULL, `cardio_time` INTEGER NOT NULL, `weight` REAL NOT NULL, `done` INTEGER NOT NULL)");
        // A five-column table, distinct from exerciseDictionary above, and the parent of
        // approaches.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exercise_dictionary` (`name` TEXT NOT NULL, `viewType` INTEGER NOT NULL, `muscleGroup` TEXT NOT NULL, `muscleType` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The foreign key targets exercise_dictionary(id), not exerciseDictionary. exerciseId,
        // repeatCount and cardioTime are INTEGER and weight is REAL, whereas approach stores its
        // similarly named columns as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `approaches` (`name` TEXT NOT NULL, `exerciseId` INTEGER NOT NULL, `repeatCount` INTEGER NOT NULL, `cardioTime` INTEGER NOT NULL, `weight` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`exerciseId`) REFERENCES `exercise_dictionary`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Gives the cascade from exercise_dictionary an indexed path to its child rows, in the
        // same way index_approach_exercise_id serves approach.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_approaches_exerciseId` ON `approaches` (`exerciseId`)");
        // Mirrors exerciseTemplateItem, except that isSuper is replaced by super_exercise_id, an
        // INTEGER that, like training_id, has no constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `superExerciseTemplateItem` (`name` TEXT NOT NULL, `position` INTEGER NOT NULL, `isCurrent` INTEGER NOT NULL, `super_exercise_id` INTEGER NOT NULL, `code` TEXT NOT NULL, `viewType` INTEGER NOT NULL, `muscle_group` TEXT NOT NULL, `muscleAdditional` TEXT NOT NULL, `muscleTarget` TEXT NOT NULL, `muscle_type` TEXT NOT NULL, `training_id` INTEGER NOT NULL, `done` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Mirrors exerciseWorkoutItem, with super_exercise_id in place of isSuper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `superExerciseWorkoutItem` (`name` TEXT NOT NULL, `code` TEXT NOT NULL, `super_exercise_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `isCurrent` INTEGER NOT NULL, `viewType` INTEGER NOT NULL, `muscle_group` TEXT NOT NULL, `muscle_type` TEXT NOT NULL, `training_id` INTEGER NOT NULL, `relaxTime` INTEGER NOT NULL, `exerciseTime` INTEGER NOT NULL, `date` INTEGER NOT NULL, `done` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The two super approach tables repeat the seven-column shape of approachTemplateItem and
        // approachWorkoutItem exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `superApproachTemplateItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `exercise_id` INTEGER NOT NULL, `repeat_count` INTEGER NOT NULL, `cardio_time` INTEGER NOT NULL, `weight` REAL NOT NULL, `done` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `superApproachWorkoutItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `exercise_id` INTEGER NOT NULL, `repeat_count` INTEGER NOT NULL, `cardio_time` INTEGER NOT NULL, `weight` REAL NOT NULL, `done` INTEGER NOT NULL)");
        // Creates the bookkeeping table that RoomOpenHelper reads on later opens to confirm that
        // the file matches this schema.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        // INSERT OR REPLACE keeps a single row however often this runs. The stored hash must equal
        // the first string passed to RoomOpenHelper above, or the next open of the file fails the
        // identity check with an exception.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f8b1101c9423e715709c622b16973a00')");
      }

      // Used on a destructive migration, right before createAllTables rebuilds the schema, so
      // every stored row is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets this run on a file where some tables were never created, such as one
        // written by an older schema.
        _db.execSQL("DROP TABLE IF EXISTS `program`");
        _db.execSQL("DROP TABLE IF EXISTS `template`");
        _db.execSQL("DROP TABLE IF EXISTS `exercise`");
        _db.execSQL("DROP TABLE IF EXISTS `approach`");
        _db.execSQL("DROP TABLE IF EXISTS `exerciseDictionary`");
        _db.execSQL("DROP TABLE IF EXISTS `trainings`");
        _db.execSQL("DROP TABLE IF EXISTS `exerciseTemplateItem`");
        _db.execSQL("DROP TABLE IF EXISTS `approachTemplateItem`");
        _db.execSQL("DROP TABLE IF EXISTS `workout`");
        _db.execSQL("DROP TABLE IF EXISTS `exerciseWorkoutItem`");
        _db.execSQL("DROP TABLE IF EXISTS `approachWorkoutItem`");
        _db.execSQL("DROP TABLE IF EXISTS `exercise_dictionary`");
        _db.execSQL("DROP TABLE IF EXISTS `approaches`");
        _db.execSQL("DROP TABLE IF EXISTS `superExerciseTemplateItem`");
        _db.execSQL("DROP TABLE IF EXISTS `superExerciseWorkoutItem`");
        _db.execSQL("DROP TABLE IF EXISTS `superApproachTemplateItem`");
        _db.execSQL("DROP TABLE IF EXISTS `superApproachWorkoutItem`");
        // mCallbacks holds the RoomDatabase.Callback objects registered on the builder and is null
        // when none were. They hear onDestructiveMigration only after every table has been
        // dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Reached for a new database file after the tables exist, so a callback can seed rows
      // straight into them.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is assigned before anything else, so RoomDatabase state such as isOpen already
      // reflects this connection while the rest of onOpen and the callbacks run.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // approach and approaches declare foreign keys with cascades, which SQLite applies only
        // while this pragma is on.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations. It removes Room's FTS content-sync triggers, and because no table
      // in this schema is an FTS table, there is normally nothing for it to drop.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because this schema has no FTS triggers or views to rebuild once the migrations
      // have finished.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after migrations and compares each table as SQLite reports it with the entity
      // definition. It checks the tables in a fixed order and returns at the first mismatch, so
      // the message names only one table even when several differ. RoomOpenHelper turns a false
      // result into an IllegalStateException that carries that message.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, declared type, not-null flag, primary-key position (0 for
        // none, 1 for the first key column), default value and origin. In this table every column
        // is NOT NULL and only id has position 1. The map's initial capacity equals the column
        // count.
        final HashMap<String, TableInfo.Column> _columnsProgram = new HashMap<String, TableInfo.Column>(5);
        _columnsProgram.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("nameResources", new TableInfo.Column("nameResources", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("imageName", new TableInfo.Column("imageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("groupMuscle", new TableInfo.Column("groupMuscle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgram = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProgram = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProgram = new TableInfo("program", _columnsProgram, _foreignKeysProgram, _indicesProgram);
        final TableInfo _existingProgram = TableInfo.read(_db, "program");
        // Example: if a migration left program.imageName nullable, the found column has notNull
        // false, equals fails, and the returned message names program and its entity class and
        // prints both descriptions.
        if (! _infoProgram.equals(_existingProgram)) {
          return new RoomOpenHelper.ValidationResult(false, "program(ru.pellaria.roomdb.entity.program.Program).\n"
                  + " Expected:\n" + _infoProgram + "\n"
                  + " Found:\n" + _existingProgram);
        }
        // Both expected sets are empty, matching the CREATE statement. A foreign key or index
        // declared in one place and not the other makes this comparison fail.
        final HashMap<String, TableInfo.Column> _columnsTemplate = new HashMap<String, TableInfo.Column>(5);
        _columnsTemplate.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put("nameResources", new TableInfo.Column("nameResources", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put("groupMuscle", new TableInfo.Column("groupMuscle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put("program_id", new TableInfo.Column("program_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemplate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplate = new TableInfo("template", _columnsTemplate, _foreignKeysTemplate, _indicesTemplate);
        final TableInfo _existingTemplate = TableInfo.read(_db, "template");
        if (! _infoTemplate.equals(_existingTemplate)) {
          return new RoomOpenHelper.ValidationResult(false, "template(ru.pellaria.roomdb.entity.program.TemplateProgram).\n"
                  + " Expected:\n" + _infoTemplate + "\n"
                  + " Found:\n" + _existingTemplate);
        }
        // All seventeen exercise columns are expected as NOT NULL. Because comparison goes by name
        // through a map, column order is irrelevant, but a missing or extra column fails the
        // check.
        final HashMap<String, TableInfo.Column> _columnsExercise = new HashMap<String, TableInfo.Column>(17);
        _columnsExercise.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercise.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercise.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercise.put("nameResources", new TableInfo.Column("nameResources", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercise.put("viewType", new TableInfo.Column("viewType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercise.put("preview", new TableInfo.Column("preview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercise.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercise.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercise.put("animation", new TableInfo.Column("animation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercise.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercise.put("muscleGroups", new TableInfo.Column("muscleGroups", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercise.put("muscleTarget", new TableInfo.Column("muscleTarget", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercise.put("muscleAdditional", new TableInfo.Column("muscleAdditional", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercise.put("muscleGroupsResources", new TableInfo.Column("muscleGroupsResources", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercise.put("muscleTargetResources", new TableInfo.Column("muscleTargetResources", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercise.put("muscleAdditionalResources", new TableInfo.Column("muscleAdditionalResources", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercise.put("template_id", new TableInfo.Column("template_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExercise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExercise = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExercise = new TableInfo("exercise", _columnsExercise, _foreignKeysExercise, _indicesExercise);
        final TableInfo _existingExercise = TableInfo.read(_db, "exercise");
        if (! _infoExercise.equals(_existingExercise)) {
          return new RoomOpenHelper.ValidationResult(false, "exercise(ru.pellaria.roomdb.entity.program.ExerciseProgram).\n"
                  + " Expected:\n" + _infoExercise + "\n"
                  + " Found:\n" + _existingExercise);
        }
        // Unlike the tables checked so far, approach expects TEXT for repeatCount, weight and
        // cardioTime, plus one foreign key and one index.
        final HashMap<String, TableInfo.Column> _columnsApproach = new HashMap<String, TableInfo.Column>(5);
        _columnsApproach.put("repeatCount", new TableInfo.Column("repeatCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproach.put("weight", new TableInfo.Column("weight", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproach.put("cardioTime", new TableInfo.Column("cardioTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproach.put("exercise_id", new TableInfo.Column("exercise_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproach.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApproach = new HashSet<TableInfo.ForeignKey>(1);
        // The expected key names parent table exercise, CASCADE for both ON DELETE and ON UPDATE,
        // and the column pair exercise_id to id. A key found with a different action or a
        // different parent is not equal.
        _foreignKeysApproach.add(new TableInfo.ForeignKey("exercise", "CASCADE", "CASCADE",Arrays.asList("exercise_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesApproach = new HashSet<TableInfo.Index>(1);
        // false marks the index as non-unique. The index found in the file must have this exact
        // name and column list.
        _indicesApproach.add(new TableInfo.Index("index_approach_exercise_id", false, Arrays.asList("exercise_id")));
        final TableInfo _infoApproach = new TableInfo("approach", _columnsApproach, _foreignKeysApproach, _indicesApproach);
        final TableInfo _existingApproach = TableInfo.read(_db, "approach");
        if (! _infoApproach.equals(_existingApproach)) {
          return new RoomOpenHelper.ValidationResult(false, "approach(ru.pellaria.roomdb.entity.program.ApproachProgram).\n"
                  + " Expected:\n" + _infoApproach + "\n"
                  + " Found:\n" + _existingApproach);
        }
        // Fourteen columns: the exercise set minus nameResources, viewType and template_id.
        final HashMap<String, TableInfo.Column> _columnsExerciseDictionary = new HashMap<String, TableInfo.Column>(14);
        _columnsExerciseDictionary.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseDictionary.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseDictionary.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseDictionary.put("preview", new TableInfo.Column("preview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseDictionary.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseDictionary.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseDictionary.put("animation", new TableInfo.Column("animation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseDictionary.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseDictionary.put("muscleGroups", new TableInfo.Column("muscleGroups", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseDictionary.put("muscleTarget", new TableInfo.Column("muscleTarget", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseDictionary.put("muscleAdditional", new TableInfo.Column("muscleAdditional", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseDictionary.put("muscleGroupsResources", new TableInfo.Column("muscleGroupsResources", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseDictionary.put("muscleTargetResources", new TableInfo.Column("muscleTargetResources", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseDictionary.put("muscleAdditionalResources", new TableInfo.Column("muscleAdditionalResources", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseDictionary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExerciseDictionary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExerciseDictionary = new TableInfo("exerciseDictionary", _columnsExerciseDictionary, _foreignKeysExerciseDictionary, _indicesExerciseDictionary);
        final TableInfo _existingExerciseDictionary = TableInfo.read(_db, "exerciseDictionary");
        if (! _infoExerciseDictionary.equals(_existingExerciseDictionary)) {
          return new RoomOpenHelper.ValidationResult(false, "exerciseDictionary(ru.pellaria.roomdb.entity.program.ExerciseDictionary).\n"
                  + " Expected:\n" + _infoExerciseDictionary + "\n"
                  + " Found:\n" + _existingExerciseDictionary);
        }
        // The failure message pairs table trainings with entity
        // ru.pellaria.roomdb.entity.template.Template, so that class's fields shape this table
        // despite the different name.
        final HashMap<String, TableInfo.Column> _columnsTrainings = new HashMap<String, TableInfo.Column>(6);
        _columnsTrainings.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainings.put("viewType", new TableInfo.Column("viewType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainings.put("muscle_group", new TableInfo.Column("muscle_group", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainings.put("date_create", new TableInfo.Column("date_create", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainings.put("template", new TableInfo.Column("template", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrainings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrainings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrainings = new TableInfo("trainings", _columnsTrainings, _foreignKeysTrainings, _indicesTrainings);
        final TableInfo _existingTrainings = TableInfo.read(_db, "trainings");
        if (! _infoTrainings.equals(_existingTrainings)) {
          return new RoomOpenHelper.ValidationResult(false, "trainings(ru.pellaria.roomdb.entity.template.Template).\n"
                  + " Expected:\n" + _infoTrainings + "\n"
                  + " Found:\n" + _existingTrainings);
        }
        // Thirteen expected columns, with training_id unconstrained and id as the only key column,
        // matching the CREATE statement entry for entry.
        final HashMap<String, TableInfo.Column> _columnsExerciseTemplateItem = new HashMap<String, TableInfo.Column>(13);
        _columnsExerciseTemplateItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseTemplateItem.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseTemplateItem.put("isCurrent", new TableInfo.Column("isCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseTemplateItem.put("isSuper", new TableInfo.Column("isSuper", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseTemplateItem.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseTemplateItem.put("viewType", new TableInfo.Column("viewType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseTemplateItem.put("muscle_group", new TableInfo.Column("muscle_group", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseTemplateItem.put("muscleAdditional", new TableInfo.Column("muscleAdditional", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseTemplateItem.put("muscleTarget", new TableInfo.Column("muscleTarget", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseTemplateItem.put("muscle_type", new TableInfo.Column("muscle_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseTemplateItem.put("training_id", new TableInfo.Column("training_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseTemplateItem.put("done", new TableInfo.Column("done", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseTemplateItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseTemplateItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExerciseTemplateItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExerciseTemplateItem = new TableInfo("exerciseTemplateItem", _columnsExerciseTemplateItem, _foreignKeysExerciseTemplateItem, _indicesExerciseTemplateItem);
        final TableInfo _existingExerciseTemplateItem = TableInfo.read(_db, "exerciseTemplateItem");
        if (! _infoExerciseTemplateItem.equals(_existingExerciseTemplateItem)) {
          return new RoomOpenHelper.ValidationResult(false, "exerciseTemplateItem(ru.pellaria.roomdb.entity.template.ExerciseTemplate).\n"
                  + " Expected:\n" + _infoExerciseTemplateItem + "\n"
                  + " Found:\n" + _existingExerciseTemplateItem);
        }
        // weight is expected as REAL and repeat_count and cardio_time as INTEGER. A migration that
        // declared any of them TEXT, as approach does, would fail here.
        final HashMap<String, TableInfo.Column> _columnsApproachTemplateItem = new HashMap<String, TableInfo.Column>(7);
        _columnsApproachTemplateItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproachTemplateItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproachTemplateItem.put("exercise_id", new TableInfo.Column("exercise_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproachTemplateItem.put("repeat_count", new TableInfo.Column("repeat_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproachTemplateItem.put("cardio_time", new TableInfo.Column("cardio_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproachTemplateItem.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproachTemplateItem.put("done", new TableInfo.Column("done", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApproachTemplateItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApproachTemplateItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApproachTemplateItem = new TableInfo("approachTemplateItem", _columnsApproachTemplateItem, _foreignKeysApproachTemplateItem, _indicesApproachTemplateItem);
        final TableInfo _existingApproachTemplateItem = TableInfo.read(_db, "approachTemplateItem");
        if (! _infoApproachTemplateItem.equals(_existingApproachTemplateItem)) {
          return new RoomOpenHelper.ValidationResult(false, "approachTemplateItem(ru.pellaria.roomdb.entity.template.ApproachTemplate).\n"
                  + " Expected:\n" + _infoApproachTemplateItem + "\n"
                  + " Found:\n" + _existingApproachTemplateItem);
        }
        // The key column is expected as workout_id with position 1. A migration that named it id
        // instead would still be valid SQLite but fail this comparison.
        final HashMap<String, TableInfo.Column> _columnsWorkout = new HashMap<String, TableInfo.Column>(8);
        _columnsWorkout.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkout.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkout.put("template", new TableInfo.Column("template", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkout.put("viewType", new TableInfo.Column("viewType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkout.put("is_done", new TableInfo.Column("is_done", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkout.put("relaxTime", new TableInfo.Column("relaxTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkout.put("workoutTime", new TableInfo.Column("workoutTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkout.put("workout_id", new TableInfo.Column("workout_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkout = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkout = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkout = new TableInfo("workout", _columnsWorkout, _foreignKeysWorkout, _indicesWorkout);
        final TableInfo _existingWorkout = TableInfo.read(_db, "workout");
        if (! _infoWorkout.equals(_existingWorkout)) {
          return new RoomOpenHelper.ValidationResult(false, "workout(ru.pellaria.roomdb.entity.workout.Workout).\n"
                  + " Expected:\n" + _infoWorkout + "\n"
                  + " Found:\n" + _existingWorkout);
        }
        // Fourteen expected columns, including relaxTime, exerciseTime and date as INTEGER, and no
        // muscleAdditional or muscleTarget.
        final HashMap<String, TableInfo.Column> _columnsExerciseWorkoutItem = new HashMap<String, TableInfo.Column>(14);
        _columnsExerciseWorkoutItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseWorkoutItem.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseWorkoutItem.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseWorkoutItem.put("isCurrent", new TableInfo.Column("isCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseWorkoutItem.put("isSuper", new TableInfo.Column("isSuper", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseWorkoutItem.put("viewType", new TableInfo.Column("viewType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseWorkoutItem.put("muscle_group", new TableInfo.Column("muscle_group", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseWorkoutItem.put("muscle_type", new TableInfo.Column("muscle_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseWorkoutItem.put("training_id", new TableInfo.Column("training_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseWorkoutItem.put("relaxTime", new TableInfo.Column("relaxTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseWorkoutItem.put("exerciseTime", new TableInfo.Column("exerciseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseWorkoutItem.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseWorkoutItem.put("done", new TableInfo.Column("done", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseWorkoutItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseWorkoutItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExerciseWorkoutItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExerciseWorkoutItem = new TableInfo("exerciseWorkoutItem", _columnsExerciseWorkoutItem, _foreignKeysExerciseWorkoutItem, _indicesExerciseWorkoutItem);
        final TableInfo _existingExerciseWorkoutItem = TableInfo.read(_db, "exerciseWorkoutItem");
        if (! _infoExerciseWorkoutItem.equals(_existingExerciseWorkoutItem)) {
          return new RoomOpenHelper.ValidationResult(false, "exerciseWorkoutItem(ru.pellaria.roomdb.entity.workout.ExerciseWorkout).\n"
                  + " Expected:\n" + _infoExerciseWorkoutItem + "\n"
                  + " Found:\n" + _existingExerciseWorkoutItem);
        }
        // The expected shape is identical to approachTemplateItem's. Only the table and entity
        // names in the message differ.
        final HashMap<String, TableInfo.Column> _columnsApproachWorkoutItem = new HashMap<String, TableInfo.Column>(7);
        _columnsApproachWorkoutItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproachWorkoutItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproachWorkoutItem.put("exercise_id", new TableInfo.Column("exercise_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproachWorkoutItem.put("repeat_count", new TableInfo.Column("repeat_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproachWorkoutItem.put("cardio_time", new TableInfo.Column("cardio_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproachWorkoutItem.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproachWorkoutItem.put("done", new TableInfo.Column("done", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApproachWorkoutItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApproachWorkoutItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApproachWorkoutItem = new TableInfo("approachWorkoutItem", _columnsApproachWorkoutItem, _foreignKeysApproachWorkoutItem, _indicesApproachWorkoutItem);
        final TableInfo _existingApproachWorkoutItem = TableInfo.read(_db, "approachWorkoutItem");
        if (! _infoApproachWorkoutItem.equals(_existingApproachWorkoutItem)) {
          return new RoomOpenHelper.ValidationResult(false, "approachWorkoutItem(ru.pellaria.roomdb.entity.workout.ApproachWorkout).\n"
                  + " Expected:\n" + _infoApproachWorkoutItem + "\n"
                  + " Found:\n" + _existingApproachWorkoutItem);
        }
        // The _1 suffix keeps these locals apart from the exerciseDictionary check above. This is
        // the five-column exercise_dictionary table that approaches refers to.
        final HashMap<String, TableInfo.Column> _columnsExerciseDictionary_1 = new HashMap<String, TableInfo.Column>(5);
        _columnsExerciseDictionary_1.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseDictionary_1.put("viewType", new TableInfo.Column("viewType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseDictionary_1.put("muscleGroup", new TableInfo.Column("muscleGroup", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseDictionary_1.put("muscleType", new TableInfo.Column("muscleType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseDictionary_1.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseDictionary_1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExerciseDictionary_1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExerciseDictionary_1 = new TableInfo("exercise_dictionary", _columnsExerciseDictionary_1, _foreignKeysExerciseDictionary_1, _indicesExerciseDictionary_1);
        final TableInfo _existingExerciseDictionary_1 = TableInfo.read(_db, "exercise_dictionary");
        if (! _infoExerciseDictionary_1.equals(_existingExerciseDictionary_1)) {
          return new RoomOpenHelper.ValidationResult(false, "exercise_dictionary(ru.pellaria.roomdb.entity.exercise.Exercise).\n"
                  + " Expected:\n" + _infoExerciseDictionary_1 + "\n"
                  + " Found:\n" + _existingExerciseDictionary_1);
        }
        // Checked after its parent exercise_dictionary. If a migration recreated approaches
        // pointing at exerciseDictionary, the foreign-key comparison would fail on the reference
        // table name.
        final HashMap<String, TableInfo.Column> _columnsApproaches = new HashMap<String, TableInfo.Column>(6);
        _columnsApproaches.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproaches.put("exerciseId", new TableInfo.Column("exerciseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproaches.put("repeatCount", new TableInfo.Column("repeatCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproaches.put("cardioTime", new TableInfo.Column("cardioTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproaches.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproaches.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApproaches = new HashSet<TableInfo.ForeignKey>(1);
        // Same shape as approach's key: CASCADE on both delete and update, with exerciseId mapped
        // to the parent's id.
        _foreignKeysApproaches.add(new TableInfo.ForeignKey("exercise_dictionary", "CASCADE", "CASCADE",Arrays.asList("exerciseId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesApproaches = new HashSet<TableInfo.Index>(1);
        _indicesApproaches.add(new TableInfo.Index("index_approaches_exerciseId", false, Arrays.asList("exerciseId")));
        final TableInfo _infoApproaches = new TableInfo("approaches", _columnsApproaches, _foreignKeysApproaches, _indicesApproaches);
        final TableInfo _existingApproaches = TableInfo.read(_db, "approaches");
        if (! _infoApproaches.equals(_existingApproaches)) {
          return new RoomOpenHelper.ValidationResult(false, "approaches(ru.pellaria.roomdb.entity.exercise.Approach).\n"
                  + " Expected:\n" + _infoApproaches + "\n"
                  + " Found:\n" + _existingApproaches);
        }
        // Expected columns match the CREATE statement, with super_exercise_id in place of
        // exerciseTemplateItem's isSuper.
        final HashMap<String, TableInfo.Column> _columnsSuperExerciseTemplateItem = new HashMap<String, TableInfo.Column>(13);
        _columnsSuperExerciseTemplateItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperExerciseTemplateItem.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperExerciseTemplateItem.put("isCurrent", new TableInfo.Column("isCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperExerciseTemplateItem.put("super_exercise_id", new TableInfo.Column("super_exercise_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperExerciseTemplateItem.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperExerciseTemplateItem.put("viewType", new TableInfo.Column("viewType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperExerciseTemplateItem.put("muscle_group", new TableInfo.Column("muscle_group", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperExerciseTemplateItem.put("muscleAdditional", new TableInfo.Column("muscleAdditional", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperExerciseTemplateItem.put("muscleTarget", new TableInfo.Column("muscleTarget", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperExerciseTemplateItem.put("muscle_type", new TableInfo.Column("muscle_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperExerciseTemplateItem.put("training_id", new TableInfo.Column("training_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperExerciseTemplateItem.put("done", new TableInfo.Column("done", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperExerciseTemplateItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuperExerciseTemplateItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuperExerciseTemplateItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuperExerciseTemplateItem = new TableInfo("superExerciseTemplateItem", _columnsSuperExerciseTemplateItem, _foreignKeysSuperExerciseTemplateItem, _indicesSuperExerciseTemplateItem);
        final TableInfo _existingSuperExerciseTemplateItem = TableInfo.read(_db, "superExerciseTemplateItem");
        if (! _infoSuperExerciseTemplateItem.equals(_existingSuperExerciseTemplateItem)) {
          return new RoomOpenHelper.ValidationResult(false, "superExerciseTemplateItem(ru.pellaria.roomdb.entity.template.SuperExerciseTemplate).\n"
                  + " Expected:\n" + _infoSuperExerciseTemplateItem + "\n"
                  + " Found:\n" + _existingSuperExerciseTemplateItem);
        }
        // Expected columns match exerciseWorkoutItem's apart from super_exercise_id replacing
        // isSuper.
        final HashMap<String, TableInfo.Column> _columnsSuperExerciseWorkoutItem = new HashMap<String, TableInfo.Column>(14);
        _columnsSuperExerciseWorkoutItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperExerciseWorkoutItem.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperExerciseWorkoutItem.put("super_exercise_id", new TableInfo.Column("super_exercise_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperExerciseWorkoutItem.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperExerciseWorkoutItem.put("isCurrent", new TableInfo.Column("isCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperExerciseWorkoutItem.put("viewType", new TableInfo.Column("viewType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperExerciseWorkoutItem.put("muscle_group", new TableInfo.Column("muscle_group", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperExerciseWorkoutItem.put("muscle_type", new TableInfo.Column("muscle_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperExerciseWorkoutItem.put("training_id", new TableInfo.Column("training_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperExerciseWorkoutItem.put("relaxTime", new TableInfo.Column("relaxTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperExerciseWorkoutItem.put("exerciseTime", new TableInfo.Column("exerciseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperExerciseWorkoutItem.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperExerciseWorkoutItem.put("done", new TableInfo.Column("done", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperExerciseWorkoutItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuperExerciseWorkoutItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuperExerciseWorkoutItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuperExerciseWorkoutItem = new TableInfo("superExerciseWorkoutItem", _columnsSuperExerciseWorkoutItem, _foreignKeysSuperExerciseWorkoutItem, _indicesSuperExerciseWorkoutItem);
        final TableInfo _existingSuperExerciseWorkoutItem = TableInfo.read(_db, "superExerciseWorkoutItem");
        if (! _infoSuperExerciseWorkoutItem.equals(_existingSuperExerciseWorkoutItem)) {
          return new RoomOpenHelper.ValidationResult(false, "superExerciseWorkoutItem(ru.pellaria.roomdb.entity.workout.SuperExerciseWorkout).\n"
                  + " Expected:\n" + _infoSuperExerciseWorkoutItem + "\n"
                  + " Found:\n" + _existingSuperExerciseWorkoutItem);
        }
        // Same seven-column expectation as approachTemplateItem, under its own table name.
        final HashMap<String, TableInfo.Column> _columnsSuperApproachTemplateItem = new HashMap<String, TableInfo.Column>(7);
        _columnsSuperApproachTemplateItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperApproachTemplateItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperApproachTemplateItem.put("exercise_id", new TableInfo.Column("exercise_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperApproachTemplateItem.put("repeat_count", new TableInfo.Column("repeat_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperApproachTemplateItem.put("cardio_time", new TableInfo.Column("cardio_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperApproachTemplateItem.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperApproachTemplateItem.put("done", new TableInfo.Column("done", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuperApproachTemplateItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuperApproachTemplateItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuperApproachTemplateItem = new TableInfo("superApproachTemplateItem", _columnsSuperApproachTemplateItem, _foreignKeysSuperApproachTemplateItem, _indicesSuperApproachTemplateItem);
        final TableInfo _existingSuperApproachTemplateItem = TableInfo.read(_db, "superApproachTemplateItem");
        if (! _infoSuperApproachTemplateItem.equals(_existingSuperApproachTemplateItem)) {
          return new RoomOpenHelper.ValidationResult(false, "superApproachTemplateItem(ru.pellaria.roomdb.entity.template.SuperApproachTemplate).\n"
                  + " Expected:\n" + _infoSuperApproachTemplateItem + "\n"
                  + " Found:\n" + _existingSuperApproachTemplateItem);
        }
        // Last table in the sequence, with the same seven-column expectation as
        // approachWorkoutItem.
        final HashMap<String, TableInfo.Column> _columnsSuperApproachWorkoutItem = new HashMap<String, TableInfo.Column>(7);
        _columnsSuperApproachWorkoutItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperApproachWorkoutItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperApproachWorkoutItem.put("exercise_id", new TableInfo.Column("exercise_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperApproachWorkoutItem.put("repeat_count", new TableInfo.Column("repeat_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperApproachWorkoutItem.put("cardio_time", new TableInfo.Column("cardio_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperApproachWorkoutItem.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperApproachWorkoutItem.put("done", new TableInfo.Column("done", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuperApproachWorkoutItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuperApproachWorkoutItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuperApproachWorkoutItem = new TableInfo("superApproachWorkoutItem", _columnsSuperApproachWorkoutItem, _foreignKeysSuperApproachWorkoutItem, _indicesSuperApproachWorkoutItem);
        final TableInfo _existingSuperApproachWorkoutItem = TableInfo.read(_db, "superApproachWorkoutItem");
        if (! _infoSuperApproachWorkoutItem.equals(_existingSuperApproachWorkoutItem)) {
          return new RoomOpenHelper.ValidationResult(false, "superApproachWorkoutItem(ru.pellaria.roomdb.entity.workout.SuperApproachWorkout).\n"
                  + " Expected:\n" + _infoSuperApproachWorkoutItem + "\n"
                  + " Found:\n" + _existingSuperApproachWorkoutItem);
        }
        // Reached only when every table matched. The message is null for a passing result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f8b1101c9423e715709c622b16973a00", "2c30c71ccc0f4f2c7a81a17916246503");
    // A null configuration.name gives an in-memory database. The callback is the RoomOpenHelper
    // built above, so each open through this helper runs the create, migrate and validate steps
    // defined here.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration. The helper is returned unopened, and the
    // file is created or migrated on its first readable or writable access.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Every table is tracked, so each Flowable the DAOs build over any of them re-queries when it
   * changes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // This schema has no FTS shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the CREATE statements exactly. A table missing here would not notify
    // observers when its rows change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "program","template","exercise","approach","exerciseDictionary","trainings","exerciseTemplateItem","approachTemplateItem","workout","exerciseWorkoutItem","approachWorkoutItem","exercise_dictionary","approaches","superExerciseTemplateItem","superExerciseWorkoutItem","superApproachTemplateItem","superApproachWorkoutItem");
  }

  // Deletes every row while keeping the schema, then compacts the file. It throws when called on
  // the main thread unless the builder allowed main-thread queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On API 21 and later, foreign-key checks are deferred inside the transaction. On older
    // devices enforcement is switched off instead, and that has to happen before beginTransaction
    // because SQLite ignores a foreign_keys change inside a transaction.
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferral moves constraint checks to commit, so deleting a parent before its child cannot
        // fail partway. By commit both tables are empty.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The same table list as createAllTables. A table left out here would keep its rows after a
      // clear.
      _db.execSQL("DELETE FROM `program`");
      _db.execSQL("DELETE FROM `template`");
      _db.execSQL("DELETE FROM `exercise`");
      _db.execSQL("DELETE FROM `approach`");
      _db.execSQL("DELETE FROM `exerciseDictionary`");
      _db.execSQL("DELETE FROM `trainings`");
      _db.execSQL("DELETE FROM `exerciseTemplateItem`");
      _db.execSQL("DELETE FROM `approachTemplateItem`");
      _db.execSQL("DELETE FROM `workout`");
      _db.execSQL("DELETE FROM `exerciseWorkoutItem`");
      _db.execSQL("DELETE FROM `approachWorkoutItem`");
      _db.execSQL("DELETE FROM `exercise_dictionary`");
      _db.execSQL("DELETE FROM `approaches`");
      _db.execSQL("DELETE FROM `superExerciseTemplateItem`");
      _db.execSQL("DELETE FROM `superExerciseWorkoutItem`");
      _db.execSQL("DELETE FROM `superApproachTemplateItem`");
      _db.execSQL("DELETE FROM `superApproachWorkoutItem`");
      // If any DELETE throws, this line is skipped and endTransaction in the finally block rolls
      // every table back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // On old devices enforcement is restored only after the transaction has ended, for the same
      // reason it was switched off before the transaction began.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint copies logged changes into the main file. The returned cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When this method is called within an outer
      // transaction, the rows are removed but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns the TemplateDao. The unlocked null check skips the lock once the DAO exists. The
  // second check, under the lock, stops two racing threads from each constructing one.
  @Override
  public TemplateDao trainingItemDao() {
    if (_templateDao != null) {
      return _templateDao;
    } else {
      // Every getter locks this same database object, so building one DAO briefly blocks a thread
      // building another. The lock is taken only while the field is still null.
      synchronized(this) {
        if(_templateDao == null) {
          _templateDao = new TemplateDao_Impl(this);
        }
        return _templateDao;
      }
    }
  }

  // Returns the ExerciseTemplateDao, created on the first call with the same double-checked
  // pattern.
  @Override
  public ExerciseTemplateDao exerciseTemplateItemDao() {
    if (_exerciseTemplateDao != null) {
      return _exerciseTemplateDao;
    } else {
      synchronized(this) {
        if(_exerciseTemplateDao == null) {
          _exerciseTemplateDao = new ExerciseTemplateDao_Impl(this);
        }
        return _exerciseTemplateDao;
      }
    }
  }

  // Returns the ApproachTemplateDao. Each DAO receives this database, so all DAOs share one
  // connection pool and one invalidation tracker.
  @Override
  public ApproachTemplateDao approachTemplateItemDao() {
    if (_approachTemplateDao != null) {
      return _approachTemplateDao;
    } else {
      synchronized(this) {
        if(_approachTemplateDao == null) {
          _approachTemplateDao = new ApproachTemplateDao_Impl(this);
        }
        return _approachTemplateDao;
      }
    }
  }

  // Returns the WorkoutDao, through which HomePresenter reads the done workouts. A Flowable from
  // it re-queries when a tracked table changes.
  @Override
  public WorkoutDao workoutItemDao() {
    if (_workoutDao != null) {
      return _workoutDao;
    } else {
      synchronized(this) {
        if(_workoutDao == null) {
          _workoutDao = new WorkoutDao_Impl(this);
        }
        return _workoutDao;
      }
    }
  }

  // Returns the ExerciseWorkoutDao, built at most once per database object.
  @Override
  public ExerciseWorkoutDao exerciseWorkoutItemDao() {
    if (_exerciseWorkoutDao != null) {
      return _exerciseWorkoutDao;
    } else {
      synchronized(this) {
        if(_exerciseWorkoutDao == null) {
          _exerciseWorkoutDao = new ExerciseWorkoutDao_Impl(this);
        }
        return _exerciseWorkoutDao;
      }
    }
  }

  // Returns the ApproachWorkoutDao, using the same lazy, double-checked creation.
  @Override
  public ApproachWorkoutDao approachWorkoutItemDao() {
    if (_approachWorkoutDao != null) {
      return _approachWorkoutDao;
    } else {
      synchronized(this) {
        if(_approachWorkoutDao == null) {
          _approachWorkoutDao = new ApproachWorkoutDao_Impl(this);
        }
        return _approachWorkoutDao;
      }
    }
  }

  // Returns the ProgramDao, created on first use under the shared lock.
  @Override
  public ProgramDao programDao() {
    if (_programDao != null) {
      return _programDao;
    } else {
      synchronized(this) {
        if(_programDao == null) {
          _programDao = new ProgramDao_Impl(this);
        }
        return _programDao;
      }
    }
  }

  // Returns the ExerciseDao, built on the first call and then returned without locking.
  @Override
  public ExerciseDao exerciseItemDao() {
    if (_exerciseDao != null) {
      return _exerciseDao;
    } else {
      synchronized(this) {
        if(_exerciseDao == null) {
          _exerciseDao = new ExerciseDao_Impl(this);
        }
        return _exerciseDao;
      }
    }
  }

  // Returns the ApproachDao, created at most once per database object.
  @Override
  public ApproachDao approachItemDao() {
    if (_approachDao != null) {
      return _approachDao;
    } else {
      synchronized(this) {
        if(_approachDao == null) {
          _approachDao = new ApproachDao_Impl(this);
        }
        return _approachDao;
      }
    }
  }

  // Returns the SuperExerciseTemplateDao, built lazily like the getters above.
  @Override
  public SuperExerciseTemplateDao superExerciseTemplateItemDao() {
    if (_superExerciseTemplateDao != null) {
      return _superExerciseTemplateDao;
    } else {
      synchronized(this) {
        if(_superExerciseTemplateDao == null) {
          _superExerciseTemplateDao = new SuperExerciseTemplateDao_Impl(this);
        }
        return _superExerciseTemplateDao;
      }
    }
  }

  // Returns the SuperExerciseWorkoutDao, created on first use with the same two null checks.
  @Override
  public SuperExerciseWorkoutDao superExerciseWorkoutItemDao() {
    if (_superExerciseWorkoutDao != null) {
      return _superExerciseWorkoutDao;
    } else {
      synchronized(this) {
        if(_superExerciseWorkoutDao == null) {
          _superExerciseWorkoutDao = new SuperExerciseWorkoutDao_Impl(this);
        }
        return _superExerciseWorkoutDao;
      }
    }
  }

  // Returns the SuperApproachTemplateDao, cached in its volatile field after the first call.
  @Override
  public SuperApproachTemplateDao superApproachTemplateItemDao() {
    if (_superApproachTemplateDao != null) {
      return _superApproachTemplateDao;
    } else {
      synchronized(this) {
        if(_superApproachTemplateDao == null) {
          _superApproachTemplateDao = new SuperApproachTemplateDao_Impl(this);
        }
        return _superApproachTemplateDao;
      }
    }
  }

  // Returns the SuperApproachWorkoutDao. Like every getter here, a call after the first reads only
  // the volatile field.
  @Override
  public SuperApproachWorkoutDao superApproachWorkoutItemDao() {
    if (_superApproachWorkoutDao != null) {
      return _superApproachWorkoutDao;
    } else {
      synchronized(this) {
        if(_superApproachWorkoutDao == null) {
          _superApproachWorkoutDao = new SuperApproachWorkoutDao_Impl(this);
        }
        return _superApproachWorkoutDao;
      }
    }
  }
}
