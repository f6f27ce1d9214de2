/*
 * Defines a Room row for the "exercise" table that can also travel inside an Android Parcel, for
 * example in a Bundle or Intent. Each field is written by writeToParcel and rebuilt by the creator
 * in the same positional order, with no field names in the parcel. The generated id is not
 * written, so a copy rebuilt from a parcel starts with id 0.
 */
package ru.pellaria.roomdb.entity.program

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "exercise")
data class ExerciseProgram(var code: String = "",
                           var name: String = "",
                           var nameResources: String = "",
                           var viewType: Int = 0,
                           var preview: String = "",
                           var desc: String = "",
                           var type: String = "",
                           var animation: String = "",
                           var videoUrl: String = "",
                           var muscleGroups: String = "",
                           var muscleTarget: String = "",
                           var muscleAdditional: String = "",
                           var muscleGroupsResources: String = "",
                           var muscleTargetResources: String = "",
                           var muscleAdditionalResources: String = "",
                           var templateId: Long = 0) : Parcelable {
    // Kept outside the constructor, so it is not part of equals/hashCode/copy or the parcel.
    @PrimaryKey(autoGenerate = true) var id: Long = 0

    override fun describeContents() = 0

    /**
     * The write order here must match the read order in createFromParcel: adding, removing or
     * reordering a field means changing both, or later reads pick up the wrong values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(name)
        writeString(nameResources)
        writeInt(viewType)
        writeString(preview)
        writeString(desc)
        writeString(type)
        writeString(animation)
        writeString(videoUrl)
        writeString(muscleGroups)
        writeString(muscleTarget)
        writeString(muscleAdditional)
        writeString(muscleGroupsResources)
        writeString(muscleTargetResources)
        writeString(muscleAdditionalResources)
        writeLong(templateId)
    }

    companion object CREATOR : Parcelable.Creator<ExerciseProgram> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Each !! throws if a string slot was written as null; the constructor arguments are
            // positional, so readInt lands in viewType and readLong in templateId.
            ExerciseProgram(readString()!!, readString()!!, readString()!!,
                    readInt(), readString()!!, readString()!!, readString()!!,
                    readString()!!, readString()!!, readString()!!,
                    readString()!!, readString()!!, readString()!!,
                    readString()!!, readString()!!, readLong())
        }

        override fun newArray(size: Int) = arrayOfNulls<ExerciseProgram>(size)
    }
}
