/*
 * Parcelable pairing of programs, each with its templates, and a version string.
 */
package ru.pellaria.model.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

import ru.pellaria.roomdb.entity.program.relation.ProgramWithTemplates

@Parcelize
data class BaseProgram(val programList: List<ProgramWithTemplates>,
                  val version: String) : Parcelable
