/*
 * Plain holder of dictionary exercises with a numeric version; only exercises is reassignable, and
 * it is not Parcelable.
 */
package ru.pellaria.model.data

class Dictionary(val version: Long,
                 val exercisesForUpdate: List<ExerciseFromDictionary>,
                 val exerciseList: List<ExerciseFromDictionary>,
                 var exercises: List<ExerciseFromDictionary>)
