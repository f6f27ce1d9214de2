/*
 * Holds the arguments for the exercise type screen and converts them to and from a Bundle. Unlike
 * ExercisesFragmentArgs, all six fields are required, so fromBundle has no defaults and rejects
 * any bundle missing a key. toBundle and fromBundle share the same key names and must be changed
 * together.
 */
package ru.pellaria.ui.fragment.exercises

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ExercisesTypeFragmentArgs(
    val id: Long,
    val type: Int,
    val typeTraining: String,
    val muscles: String,
    val superId: Long,
    val position: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        result.putInt("type", this.type)
        result.putString("typeTraining", this.typeTraining)
        result.putString("muscles", this.muscles)
        result.putLong("superId", this.superId)
        result.putInt("position", this.position)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExercisesTypeFragmentArgs {
            // The loader is set before any read, so values taken from the bundle use this class's
            // loader.
            bundle.setClassLoader(ExercisesTypeFragmentArgs::class.java.classLoader)
            val __id : Long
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
            // Each String argument needs two checks. containsKey shows the key exists, but
            // getString can still return null when a null was stored under it. The fields are
            // non-null, so both cases throw IllegalArgumentException, each with its own message.
            val __typeTraining : String?
            if (bundle.containsKey("typeTraining")) {
                __typeTraining = bundle.getString("typeTraining")
                if (__typeTraining == null) {
                    throw IllegalArgumentException("Argument \"typeTraining\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"typeTraining\" is missing and does not have an android:defaultValue")
            }
            val __muscles : String?
            if (bundle.containsKey("muscles")) {
                __muscles = bundle.getString("muscles")
                if (__muscles == null) {
                    throw IllegalArgumentException("Argument \"muscles\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"muscles\" is missing and does not have an android:defaultValue")
            }
            // superId and position are required here, although the same names default to -1 and 0
            // in ExercisesFragmentArgs. A bundle from ExercisesFragmentArgs.toBundle has no
            // typeTraining or muscles and fails earlier anyway.
            val __superId : Long
            if (bundle.containsKey("superId")) {
                __superId = bundle.getLong("superId")
            } else {
                throw IllegalArgumentException("Required argument \"superId\" is missing and does not have an android:defaultValue")
            }
            val __position : Int
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            // This line is reached only when every key was present. The String values are
            // smart-cast to non-null after the null checks above.
            return ExercisesTypeFragmentArgs(__id, __type, __typeTraining, __muscles, __superId,
                    __position)
        }
    }
}
