package ru.pellaria.roomdb.entity.program.relation

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A program with its templates. It is read from the database by ProgramDao and from the assets
 * file pellaria-program.json, and it travels whole (with templateList) in navigation arguments.
 */
@Parcelize
data class ProgramWithTemplates @JvmOverloads constructor(
    var id: Long = 0,
    var name: String = "",
    var nameResources: String = "",
    var groupMuscle: String = "",
    var imageName: String = "",
    var templateList: MutableList<TemplateWithExercises> = mutableListOf()
) : Parcelable
