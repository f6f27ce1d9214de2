/*
 * Holds the two navigation arguments of the workout action screen, a workout id and a type string,
 * and converts them to and from a Bundle under the keys "id" and "type". fromBundle reverses
 * toBundle and throws IllegalArgumentException when either key is absent.
 */
package ru.pellaria.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class ActionWorkoutFragmentArgs(

  val id: Long,

  val type: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("id", this.id)
    result.putString("type", this.type)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ActionWorkoutFragmentArgs {
      bundle.classLoader = ActionWorkoutFragmentArgs::class.java.classLoader
      val __id : Long
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
        // A "type" key that is present but holds null is still rejected, because the property is a
        // non-null String.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      // Only reached once both values have been read, so the object is never built with partial
      // arguments.
      return ActionWorkoutFragmentArgs(__id, __type)
    }
  }
}
