/*
 * Holds four navigation arguments and converts them to and from a Bundle under the string keys
 * isExercise, isEndTraining, nextName and position. toBundle and fromBundle must use identical
 * keys, so renaming a key means changing both methods. fromBundle rejects a Bundle that lacks any
 * key, or whose nextName is null, with IllegalArgumentException.
 */
package ru.pellaria.ui.fragment

import android.os.Bundle

import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class TimerRelaxFragmentArgs(
    val isExercise: Boolean,
    val isEndTraining: Boolean,
    val nextName: String,
    val position: Int,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isExercise", this.isExercise)
    result.putBoolean("isEndTraining", this.isEndTraining)
    result.putString("nextName", this.nextName)
    result.putInt("position", this.position)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TimerRelaxFragmentArgs {
      bundle.classLoader = TimerRelaxFragmentArgs::class.java.classLoader
      val __isExercise : Boolean
      // The containsKey check is needed because getBoolean returns false for an absent key, which
      // would look the same as a real false. The same holds for getInt, which returns 0.
      if (bundle.containsKey("isExercise")) {
        __isExercise = bundle.getBoolean("isExercise")
      } else {
        throw IllegalArgumentException("Required argument \"isExercise\" is missing and does not have an android:defaultValue")
      }
      val __isEndTraining : Boolean
      if (bundle.containsKey("isEndTraining")) {
        __isEndTraining = bundle.getBoolean("isEndTraining")
      } else {
        throw IllegalArgumentException("Required argument \"isEndTraining\" is missing and does not have an android:defaultValue")
      }
      val __nextName : String?
      if (bundle.containsKey("nextName")) {
        __nextName = bundle.getString("nextName")
        // getString also returns null when the key is present but was stored with a null value, so
        // this second check catches that case.
        if (__nextName == null) {
          throw IllegalArgumentException("Argument \"nextName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nextName\" is missing and does not have an android:defaultValue")
      }
      val __position : Int
      if (bundle.containsKey("position")) {
        __position = bundle.getInt("position")
      } else {
        throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
      }
      // For example, TimerRelaxFragmentArgs(true, false, "Squat", 2).toBundle() read back here
      // gives an instance equal to the original, because data class equality compares all four
      // fields.
      return TimerRelaxFragmentArgs(__isExercise, __isEndTraining, __nextName, __position)
    }
  }
}
