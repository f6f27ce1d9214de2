/*
 * Carries ProgramFragment's one required navigation argument, a ProgramWithTemplates, into and out
 * of a Bundle under the key "program". toBundle chooses Parcelable or Serializable storage by
 * checking which interface the class implements. fromBundle reads the value back and throws
 * IllegalArgumentException when it is missing or null.
 */
package ru.pellaria.ui.fragment.programs

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import ru.pellaria.roomdb.entity.program.relation.ProgramWithTemplates

data class ProgramFragmentArgs(
        val program: ProgramWithTemplates
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, so it gives the same result for every instance;
        // Parcelable is used when both interfaces are implemented.
        if (Parcelable::class.java.isAssignableFrom(ProgramWithTemplates::class.java)) {
            result.putParcelable("program", this.program as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProgramWithTemplates::class.java)) {
            result.putSerializable("program", this.program as Serializable)
        } else {
            throw UnsupportedOperationException(ProgramWithTemplates::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProgramFragmentArgs {
            // The bundle needs this app's class loader to rebuild the stored program object.
            bundle.setClassLoader(ProgramFragmentArgs::class.java.classLoader)
            val __program : ProgramWithTemplates?
            if (bundle.containsKey("program")) {
                if (Parcelable::class.java.isAssignableFrom(ProgramWithTemplates::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProgramWithTemplates::class.java)) {
                    // bundle.get returns whatever is stored under the key, so the cast fails if
                    // that value has another type.
                    __program = bundle.get("program") as ProgramWithTemplates?
                } else {
                    throw UnsupportedOperationException(ProgramWithTemplates::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__program == null) {
                    throw IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"program\" is missing and does not have an android:defaultValue")
            }
            return ProgramFragmentArgs(__program)
        }
    }
}
