/*
 * Carries the optional Exercise argument to the fragment under the "item" key, the same key
 * CreateExerciseFragment reads directly.
 */
package ru.pellaria.ui.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import ru.pellaria.roomdb.entity.exercise.Exercise

data class CreateExerciseFragmentArgs(
  val item: Exercise? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Exercise is stored as Parcelable if it implements that, otherwise as Serializable; if it is
    // neither, the bundle comes back empty.
    if (Parcelable::class.java.isAssignableFrom(Exercise::class.java)) {
      result.putParcelable("item", this.item as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Exercise::class.java)) {
      result.putSerializable("item", this.item as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateExerciseFragmentArgs {
      // Setting the class loader lets the bundle rebuild Exercise. A missing key gives a null
      // item, and a type that is neither Parcelable nor Serializable throws.
      bundle.classLoader = CreateExerciseFragmentArgs::class.java.classLoader
      val __item : Exercise?
      if (bundle.containsKey("item")) {
        if (Parcelable::class.java.isAssignableFrom(Exercise::class.java) ||
            Serializable::class.java.isAssignableFrom(Exercise::class.java)) {
          __item = bundle.get("item") as Exercise?
        } else {
          throw UnsupportedOperationException(Exercise::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __item = null
      }
      return CreateExerciseFragmentArgs(__item)
    }
  }
}
