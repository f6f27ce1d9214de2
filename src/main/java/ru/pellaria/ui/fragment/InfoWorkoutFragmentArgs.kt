/*
 * Holds the two arguments of the info-workout screen and converts them to and from a Bundle under
 * the keys "id" and "name", the same keys InfoWorkoutFragment reads. fromBundle throws
 * IllegalArgumentException when either key is missing or when name is stored as null.
 */
package ru.pellaria.ui.fragment

import android.os.Bundle

import androidx.navigation.NavArgs

data class InfoWorkoutFragmentArgs(
    val id: Long,
    val name: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        result.putString("name", this.name)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoWorkoutFragmentArgs {
            bundle.setClassLoader(InfoWorkoutFragmentArgs::class.java.classLoader)
            val __id : Long
            // containsKey is needed because getLong returns 0 for a missing key, which could not
            // be told apart from a real id of 0.
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __name : String?
            if (bundle.containsKey("name")) {
                __name = bundle.getString("name")
                // A key can be present with a null String value, so presence alone does not prove
                // name is non-null.
                if (__name == null) {
                    throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            return InfoWorkoutFragmentArgs(__id, __name)
        }
    }
}
