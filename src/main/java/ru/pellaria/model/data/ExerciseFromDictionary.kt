/*
 * Holds one exercise's text fields, three of them nullable, and is Parcelable through @Parcelize.
 */
package ru.pellaria.model.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class ExerciseFromDictionary(val code: String, val name: String, val preview: String, val desc: String, val type: String?, val animation: String?, val videoUrl: String?, val muscleGroups: String) : Parcelable
