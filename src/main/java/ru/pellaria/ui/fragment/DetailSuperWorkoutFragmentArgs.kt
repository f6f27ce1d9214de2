/*
 * Holds the arguments of the super workout detail screen: a required ExerciseWorkoutWithApproaches
 * item, an optional itemOld, a nextName string and an Int position. toBundle writes them into an
 * Android Bundle and fromBundle reads them back, and both use the keys "item", "itemOld",
 * "nextName" and "position". Whether the items are stored as Parcelable or Serializable is decided
 * at run time by checking the item class. fromBundle throws when any required key is absent.
 */
package ru.pellaria.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches

data class DetailSuperWorkoutFragmentArgs(
  val `item`: ExerciseWorkoutWithApproaches,
  val itemOld: ExerciseWorkoutWithApproaches? = null,
  val nextName: String,
  val position: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried before Serializable, so a class that is both is stored as Parcelable; a
    // class that is neither cannot be stored and throws UnsupportedOperationException.
    if (Parcelable::class.java.isAssignableFrom(ExerciseWorkoutWithApproaches::class.java)) {
      result.putParcelable("item", this.`item` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ExerciseWorkoutWithApproaches::class.java)) {
      result.putSerializable("item", this.`item` as Serializable)
    } else {
      throw UnsupportedOperationException(ExerciseWorkoutWithApproaches::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // itemOld may be null, and putting null still writes the key, so fromBundle later reads it
    // back as null instead of taking its missing-key branch.
    if (Parcelable::class.java.isAssignableFrom(ExerciseWorkoutWithApproaches::class.java)) {
      result.putParcelable("itemOld", this.itemOld as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ExerciseWorkoutWithApproaches::class.java)) {
      result.putSerializable("itemOld", this.itemOld as Serializable?)
    }
    result.putString("nextName", this.nextName)
    result.putInt("position", this.position)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DetailSuperWorkoutFragmentArgs {
      bundle.classLoader = DetailSuperWorkoutFragmentArgs::class.java.classLoader
      val __item : ExerciseWorkoutWithApproaches?
      if (bundle.containsKey("item")) {
        if (Parcelable::class.java.isAssignableFrom(ExerciseWorkoutWithApproaches::class.java) ||
            Serializable::class.java.isAssignableFrom(ExerciseWorkoutWithApproaches::class.java)) {
          // bundle.get returns whichever form was stored, and the cast to
          // ExerciseWorkoutWithApproaches covers both.
          __item = bundle.get("item") as ExerciseWorkoutWithApproaches?
        } else {
          throw UnsupportedOperationException(ExerciseWorkoutWithApproaches::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__item == null) {
          throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
      }
      val __itemOld : ExerciseWorkoutWithApproaches?
      if (bundle.containsKey("itemOld")) {
        if (Parcelable::class.java.isAssignableFrom(ExerciseWorkoutWithApproaches::class.java) ||
            Serializable::class.java.isAssignableFrom(ExerciseWorkoutWithApproaches::class.java)) {
          __itemOld = bundle.get("itemOld") as ExerciseWorkoutWithApproaches?
        } else {
          throw UnsupportedOperationException(ExerciseWorkoutWithApproaches::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // itemOld is the only argument that may be missing; it falls back to null, which matches
        // the constructor default.
        __itemOld = null
      }
      val __nextName : String?
      if (bundle.containsKey("nextName")) {
        __nextName = bundle.getString("nextName")
        if (__nextName == null) {
          throw IllegalArgumentException("Argument \"nextName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nextName\" is missing and does not have an android:defaultValue")
      }
      val __position : Int
      if (bundle.containsKey("position")) {
        // An Int cannot be null, so position needs only the key check; without that check, getInt
        // would quietly return 0.
        __position = bundle.getInt("position")
      } else {
        throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
      }
      return DetailSuperWorkoutFragmentArgs(__item, __itemOld, __nextName, __position)
    }
  }
}
