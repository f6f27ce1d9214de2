/*
 * Manages exercises_template rows that belong to one template through training_id. getExercises
 * returns them in position order, each with its approaches attached through the relation type.
 * getAll ignores the template and returns every row with no set order. updateAll runs a separate
 * update per item, so rows are matched by primary key, and an item with no stored row changes
 * nothing.
 */
package ru.pellaria.roomdb.dao.template

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable

import ru.pellaria.roomdb.dao.BaseDao
import ru.pellaria.roomdb.entity.relation.ExerciseTemplateWithApproaches
import ru.pellaria.roomdb.entity.template.ExerciseTemplate

@Dao
interface ExerciseTemplateDao : BaseDao<ExerciseTemplate> {

    @Query("DELETE FROM exercises_template WHERE training_id=:idTraining")
    fun deleteAll(idTraining: Long)

    @Query("SELECT * FROM exercises_template")
    fun getAll(): Flowable<List<ExerciseTemplate>>

    @Query("SELECT * FROM exercises_template WHERE training_id=:idTraining ORDER BY date_create DESC LIMIT 1")
    fun getLastItem(idTraining: Long): Flowable<ExerciseTemplate>

    @Query("SELECT * FROM exercises_template WHERE training_id=:idTraining  ORDER BY position")
    fun getExercises(idTraining: Long): Flowable<List<ExerciseTemplateWithApproaches>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<ExerciseTemplate>)

    fun updateAll(items: List<ExerciseTemplate>) {
        items.forEach { update(it) }
    }
}
