/*
 * Converts the showBack flag between a typed object and a Bundle under the "showBack" key. A
 * missing key yields false, the same as the default for the constructor.
 */
package ru.pellaria.ui.fragment.programs

import android.os.Bundle
import androidx.navigation.NavArgs

data class DictionaryFragmentArgs(
  val showBack: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("showBack", this.showBack)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DictionaryFragmentArgs {
      // The class loader is set before the bundle is read.
      bundle.setClassLoader(DictionaryFragmentArgs::class.java.classLoader)
      val __showBack : Boolean
      if (bundle.containsKey("showBack")) {
        __showBack = bundle.getBoolean("showBack")
      } else {
        __showBack = false
      }
      return DictionaryFragmentArgs(__showBack)
    }
  }
}
