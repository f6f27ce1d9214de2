/*
 * Parcelable holder of a dictionary snapshot, made of exercise entity lists plus a version string;
 * only exercises can be reassigned.
 */
package ru.pellaria.model.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

import ru.pellaria.roomdb.entity.program.ExerciseDictionary

@Parcelize
data class BaseExercise(var exercises: List<ExerciseDictionary>,
                   val exerciseList: List<ExerciseDictionary>,
                   val exercisesForUpdate: List<ExerciseDictionary>,
                   val version: String) : Parcelable
