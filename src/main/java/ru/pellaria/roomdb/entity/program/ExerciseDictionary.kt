/*
 * Carries one exercise's text fields and passes them between Android components as a Parcelable.
 * writeToParcel writes thirteen strings, and Creator.createFromParcel reads them back in the same
 * order to build a new instance, which the framework reaches through CREATOR.
 */
package ru.pellaria.roomdb.entity.program

import android.os.Parcel
import android.os.Parcelable

data class ExerciseDictionary(
    var code: String = "",
    var name: String = "",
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
    var muscleAdditionalResources: String = ""
) : Parcelable {
    /**
     * Declared in the body, so the generated equals, hashCode, toString and copy ignore it, and an
     * unparceled instance starts at 0.
     */
    var id: Long = 0

    override fun describeContents(): Int = 0

    // The id is not written to the parcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel keeps values by position only, so this order must match the reads in
        // createFromParcel.
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(preview)
        parcel.writeString(desc)
        parcel.writeString(type)
        parcel.writeString(animation)
        parcel.writeString(videoUrl)
        parcel.writeString(muscleGroups)
        parcel.writeString(muscleTarget)
        parcel.writeString(muscleAdditional)
        parcel.writeString(muscleGroupsResources)
        parcel.writeString(muscleTargetResources)
        parcel.writeString(muscleAdditionalResources)
    }

    class Creator : Parcelable.Creator<ExerciseDictionary> {
        /**
         * Each !! throws NullPointerException on a null string, which writeToParcel never writes
         * since every field is non-null.
         */
        override fun createFromParcel(parcel: Parcel): ExerciseDictionary = ExerciseDictionary(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ExerciseDictionary?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExerciseDictionary> = Creator()
    }
}
