/*
 * Holds the two required arguments of the template screen and converts them to and from a Bundle
 * under the keys "id" and "name". fromBundle(args.toBundle()) gives back an equal object.
 */
package ru.pellaria.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class InfoTemplateFragmentArgs(
  val id: Long,
  val name: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("id", this.id)
    result.putString("name", this.name)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InfoTemplateFragmentArgs {
      bundle.classLoader = InfoTemplateFragmentArgs::class.java.classLoader
      val __id : Long
      // A missing id, a missing name or a null name each throws IllegalArgumentException; no
      // default value is used.
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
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
      return InfoTemplateFragmentArgs(__id, __name)
    }
  }
}
