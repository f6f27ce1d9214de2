/*
 * Carries four navigation arguments for a detail-train screen and converts them to and from an
 * Android Bundle under the keys "item", "itemOld", "nextName" and "position". toBundle writes each
 * field. fromBundle reads them back and throws IllegalArgumentException when a required key is
 * missing or a non-null argument holds null; when the "itemOld" key is absent it falls back to
 * null. Both directions decide at runtime whether ExerciseWorkoutWithApproaches is stored as
 * Parcelable or Serializable, so a bundle from toBundle always reads back with the same form.
 */
package ru.pellaria.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches

data class DetailTrainFragmentArgs(
        val item: ExerciseWorkoutWithApproaches,
        val itemOld: ExerciseWorkoutWithApproaches? = null,
        val nextName: String,
        val position: Int
) : NavArgs {
    @Suppress("CAST_NEEDED_FOR_SMARTCAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable. A type implementing neither makes toBundle throw before any other key is
        // written.
        if (Parcelable::class.java.isAssignableFrom(ExerciseWorkoutWithApproaches::class.java)) {
            result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExerciseWorkoutWithApproaches::class.java)) {
            result.putSerializable("item", this.item as Serializable)
        } else {
            throw UnsupportedOperationException(ExerciseWorkoutWithApproaches::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // itemOld is written even when null, so the key is always present in the result. There is
        // no else branch here because an unsupported type has already thrown above.
        if (Parcelable::class.java.isAssignableFrom(ExerciseWorkoutWithApproaches::class.java)) {
            result.putParcelable("itemOld", this.itemOld as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ExerciseWorkoutWithApproaches::class.java)) {
            result.putSerializable("itemOld", this.itemOld as Serializable?)
        }
        result.putString("nextName", this.nextName)
        result.putInt("position", this.position)
        return result
    }

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailTrainFragmentArgs {
            // The bundle needs this class loader to unmarshal app classes such as
            // ExerciseWorkoutWithApproaches when they are read back.
            bundle.classLoader = DetailTrainFragmentArgs::class.java.classLoader
            val __item : ExerciseWorkoutWithApproaches?
            if (bundle.containsKey("item")) {
                if (Parcelable::class.java.isAssignableFrom(ExerciseWorkoutWithApproaches::class.java) ||
                        Serializable::class.java.isAssignableFrom(ExerciseWorkoutWithApproaches::class.java)) {
                    // bundle.get returns the stored object whether it was put as Parcelable or as
                    // Serializable, so one cast covers both storage forms.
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
            // The containsKey check is needed because getInt returns 0 for a missing key, and that
            // would be indistinguishable from a real position 0.
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            return DetailTrainFragmentArgs(__item, __itemOld, __nextName, __position)
        }
    }
}
