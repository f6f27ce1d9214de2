/*
 * Holds the two string arguments of the detail statistic screen and moves them into and out of an
 * Android Bundle under the keys "muscleGroup" and "name". The key strings in toBundle and
 * fromBundle must match, because a key renamed on one side only makes fromBundle throw as if the
 * argument were missing.
 */
package ru.pellaria.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class DetailStatisticFragmentArgs(
  val muscleGroup: String,
  val name: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("muscleGroup", this.muscleGroup)
    result.putString("name", this.name)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DetailStatisticFragmentArgs {
      // The class loader is set before any read so the bundle unpacks its contents with this app's
      // own loader.
      bundle.classLoader = DetailStatisticFragmentArgs::class.java.classLoader
      val __muscleGroup : String?
      if (bundle.containsKey("muscleGroup")) {
        __muscleGroup = bundle.getString("muscleGroup")
        if (__muscleGroup == null) {
          throw IllegalArgumentException("Argument \"muscleGroup\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"muscleGroup\" is missing and does not have an android:defaultValue")
      }
      val __name : String?
      if (bundle.containsKey("name")) {
        __name = bundle.getString("name")
        if (__name == null) {
          throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      return DetailStatisticFragmentArgs(__muscleGroup, __name)
    }
  }
}
