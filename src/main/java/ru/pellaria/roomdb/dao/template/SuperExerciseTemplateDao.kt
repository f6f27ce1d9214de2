/*
 * Only BaseDao's insert, delete and update for super exercise template rows.
 */
package ru.pellaria.roomdb.dao.template

import androidx.room.Dao

import ru.pellaria.roomdb.dao.BaseDao
import ru.pellaria.roomdb.entity.template.SuperExerciseTemplate

@Dao
interface SuperExerciseTemplateDao : BaseDao<SuperExerciseTemplate>
