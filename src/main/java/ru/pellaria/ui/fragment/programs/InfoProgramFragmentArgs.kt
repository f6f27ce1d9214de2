/*
 * Converts the program info screen's two arguments, a template with its exercises and a display
 * name, between a typed object and an Android Bundle. toBundle writes them under the keys
 * "template" and "name", and fromBundle reads those same keys back, so a key renamed on one side
 * breaks the other. Both arguments are required and non-null, and fromBundle throws instead of
 * returning a partly filled object.
 */
package ru.pellaria.ui.fragment.programs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.pellaria.roomdb.entity.program.relation.TemplateWithExercises

data class InfoProgramFragmentArgs(
    val template: TemplateWithExercises,
    val name: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The template is stored as Parcelable if its class implements that interface, otherwise
        // as Serializable. A class with neither interface is only rejected here, at run time, not
        // at compile time.
        if (Parcelable::class.java.isAssignableFrom(TemplateWithExercises::class.java)) {
            result.putParcelable("template", this.template as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TemplateWithExercises::class.java)) {
            result.putSerializable("template", this.template as Serializable)
        } else {
            throw UnsupportedOperationException(
                TemplateWithExercises::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putString("name", this.name)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoProgramFragmentArgs {
            // Sets the class loader before any read, so that unparcelling the template can find
            // its class.
            bundle.classLoader = InfoProgramFragmentArgs::class.java.classLoader
            val __template : TemplateWithExercises?
            if (bundle.containsKey("template")) {
                if (Parcelable::class.java.isAssignableFrom(TemplateWithExercises::class.java)
                    || Serializable::class.java.isAssignableFrom(TemplateWithExercises::class.java)) {
                    // bundle.get returns an untyped value, so one cast covers a template stored
                    // either way.
                    __template = bundle.get("template") as TemplateWithExercises?
                } else {
                    throw UnsupportedOperationException(TemplateWithExercises::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // An absent key and a stored null are rejected separately, each with its own
                // message, because the constructor takes a non-null template.
                if (__template == null) {
                    throw IllegalArgumentException("Argument \"template\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"template\" is missing and does not have an android:defaultValue")
            }
            val __name : String?
            if (bundle.containsKey("name")) {
                __name = bundle.getString("name")
                // Any value stored under "name" that is not a String also comes back null from
                // getString and lands in this branch.
                if (__name == null) {
                    throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            // Both locals are smart-cast to non-null here, since every null path above throws.
            return InfoProgramFragmentArgs(__template, __name)
        }
    }
}
