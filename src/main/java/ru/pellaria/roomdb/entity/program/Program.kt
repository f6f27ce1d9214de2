/*
 * Holds a program summary and passes it between Android components as a Parcel, writing four
 * strings and then the id, which the creator reads back in that same order.
 */
package ru.pellaria.roomdb.entity.program

import android.os.Parcel
import android.os.Parcelable

data class Program(var name: String = "",
                   var nameResources: String = "",
                   var imageName: String = "",
                   var groupMuscle: String = "",
                   var id: Long = 0) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(nameResources)
        writeString(imageName)
        writeString(groupMuscle)
        writeLong(id)
    }

    companion object CREATOR : Parcelable.Creator<Program> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Unlike ExerciseProgram, id is a constructor field here, so it survives the parcel
            // and takes part in equals and copy.
            Program(readString()!!, readString()!!, readString()!!,
                    readString()!!, readLong())
        }

        override fun newArray(size: Int) = arrayOfNulls<Program>(size)
    }
}
