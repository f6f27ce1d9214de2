/*
 * Carries the template-creation screen's single required Long argument, "id", to and from a
 * Bundle. toBundle and fromBundle use the same key, so a round trip keeps the value.
 */
package ru.pellaria.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateTemplateFragmentArgs(val id: Long) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateTemplateFragmentArgs {
            bundle.classLoader = CreateTemplateFragmentArgs::class.java.classLoader
            val __id : Long
            // The key is checked first because getLong returns 0 for a missing key, and that would
            // look the same as a real id of 0.
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return CreateTemplateFragmentArgs(__id)
        }
    }
}
