package ru.pellaria.roomdb.entity.program.relation

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A template of a program with its exercises, parcelled with exerciseList.
 */
@Parcelize
data class TemplateWithExercises @JvmOverloads constructor(
    var id: Long = 0,
    var name: String = "",
    var nameResources: String = "",
    var groupMuscle: String = "",
    var exerciseList: MutableList<ExerciseWithApproach> = mutableListOf()
) : Parcelable
