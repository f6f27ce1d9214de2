/*
 * Holds the one required workout id argument and moves it to and from a Bundle under the key "id".
 * toBundle and fromBundle must agree on that key.
 */
package ru.pellaria.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class WorkoutFragmentArgs(
    val id: Long
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        return Bundle().apply {
            putLong("id", this@WorkoutFragmentArgs.id)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkoutFragmentArgs {
            bundle.classLoader = WorkoutFragmentArgs::class.java.classLoader
            val __id : Long
            // A Long has no null default, so a Bundle without "id" makes fromBundle throw instead
            // of returning zero.
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return WorkoutFragmentArgs(__id)
        }
    }
}
