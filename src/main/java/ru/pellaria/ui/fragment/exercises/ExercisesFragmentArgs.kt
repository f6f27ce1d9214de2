/*
 * Converts the exercises screen's navigation arguments between a typed object and an Android
 * Bundle. toBundle writes all four values under fixed string keys, and fromBundle reads them back
 * under the same keys, so the two must change together whenever a key or field changes.
 */
package ru.pellaria.ui.fragment.exercises

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ExercisesFragmentArgs(
    val id: Long,
    val type: Int,
    val superId: Long = -1,
    val position: Int = 0
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", id)
        result.putInt("type", type)
        result.putLong("superId", superId)
        result.putInt("position", position)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExercisesFragmentArgs {
            // Sets the class loader before any read, so values unparcelled from the bundle use
            // this class's loader.
            bundle.setClassLoader(ExercisesFragmentArgs::class.java.classLoader)
            val __id : Long
            // id and type have no fallback. A bundle that lacks either key makes the call throw
            // IllegalArgumentException.
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __type : Int
            if (bundle.containsKey("type")) {
                __type = bundle.getInt("type")
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __superId : Long
            // superId and position are optional and fall back to the constructor's defaults, -1
            // and 0. A bundle holding only id=5 and type=2 therefore yields
            // ExercisesFragmentArgs(5, 2, -1, 0).
            if (bundle.containsKey("superId")) {
                __superId = bundle.getLong("superId")
            } else {
                __superId = -1
            }
            val __position : Int
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                __position = 0
            }
            return ExercisesFragmentArgs(__id, __type, __superId, __position)
        }
    }
}
