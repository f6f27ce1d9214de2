package ru.pellaria.roomdb.entity.program.relation

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

import ru.pellaria.roomdb.entity.program.ApproachProgram

/**
 * An exercise of a program template with its approaches, parcelled with approachList.
 */
@Parcelize
data class ExerciseWithApproach @JvmOverloads constructor(
    var id: Long = 0,
    var code: String = "",
    var name: String = "",
    var viewType: Int = 0,
    var type: String = "",
    var muscleGroups: String = "",
    var muscleAdditional: String = "",
    var muscleTarget: String = "",
    var approachList: MutableList<ApproachProgram> = mutableListOf()
) : Parcelable
