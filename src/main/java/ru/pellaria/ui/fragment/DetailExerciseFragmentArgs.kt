/*
 * Carries the one required ExerciseDictionary argument of the exercise detail screen into and out
 * of an Android Bundle under the key "exercise". toBundle stores it as a Parcelable or a
 * Serializable, depending on which interface ExerciseDictionary implements. fromBundle reads it
 * back and fails with IllegalArgumentException when the key is missing or holds null, so the
 * writer and the reader must agree on that key.
 */
package ru.pellaria.ui.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import ru.pellaria.roomdb.entity.program.ExerciseDictionary

data class DetailExerciseFragmentArgs(
    val exercise: ExerciseDictionary
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ExerciseDictionary::class.java)) {
            result.putParcelable("exercise", this.exercise as Parcelable)
        } else
        if (Serializable::class.java.isAssignableFrom(ExerciseDictionary::class.java)) {
            result.putSerializable("exercise", this.exercise as Serializable)
        } else {
            throw UnsupportedOperationException(ExerciseDictionary::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailExerciseFragmentArgs {
            // The bundle needs this class loader to rebuild an ExerciseDictionary stored as a
            // Parcelable.
            bundle.classLoader = DetailExerciseFragmentArgs::class.java.classLoader
            val __exercise : ExerciseDictionary?
            if (bundle.containsKey("exercise")) {
                if (Parcelable::class.java.isAssignableFrom(ExerciseDictionary::class.java) ||
                    Serializable::class.java.isAssignableFrom(ExerciseDictionary::class.java)) {
                    // get returns whichever form toBundle stored, and the nullable cast lets a
                    // stored null reach the explicit check below.
                    __exercise = bundle.get("exercise") as ExerciseDictionary?
                } else {
                    throw UnsupportedOperationException(ExerciseDictionary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key with a null value is rejected just like an absent key.
                if (__exercise == null) {
                    throw IllegalArgumentException("Argument \"exercise\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"exercise\" is missing and does not have an android:defaultValue")
            }
            return DetailExerciseFragmentArgs(__exercise)
        }
    }
}
