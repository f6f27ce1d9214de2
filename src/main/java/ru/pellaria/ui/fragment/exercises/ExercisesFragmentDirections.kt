/*
 * Builds the navigation actions available from the exercises screen, each as a NavDirections that
 * pairs an action id with a Bundle of arguments. Most factories in the companion forward to
 * NavGraphDirections, so their ids and bundles come from that shared object. Only
 * showExercisesType and showCreateExercise build local private classes here. Navigation reads
 * getActionId and getArguments from whatever object a factory returns. The private constructor
 * prevents creating the class itself, so callers use only the companion.
 */
package ru.pellaria.ui.fragment.exercises

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.pellaria.NavGraphDirections
import ru.pellaria.R
import ru.pellaria.roomdb.entity.exercise.Exercise
import ru.pellaria.roomdb.entity.program.ExerciseDictionary

class ExercisesFragmentDirections private constructor() {
    companion object {
        /**
         * The defaults for superId and position match the values ExercisesFragmentArgs.fromBundle
         * falls back to, -1 and 0.
         */
        fun showExercises(
            id: Long,
            type: Int,
            superId: Long = -1,
            position: Int = 0
        ): NavDirections = NavGraphDirections.showExercises(id, type, superId, position)

        /**
         * Unlike showExercises, this factory requires every argument. That matches
         * ExercisesTypeFragmentArgs.fromBundle, which throws when any of these six keys is absent.
         */
        fun showExercisesType(
            id: Long,
            type: Int,
            typeTraining: String,
            muscles: String,
            superId: Long,
            position: Int
        ): NavDirections = ShowExercisesType(id, type, typeTraining, muscles, superId, position)

        /**
         * Calling this with no argument passes a null item into ShowCreateExercise.
         */
        fun showCreateExercise(item: Exercise? = null): NavDirections = ShowCreateExercise(item)

        fun toPurchase(): NavDirections = NavGraphDirections.toPurchase()

        fun toHome(): NavDirections = NavGraphDirections.toHome()

        fun toDictionary(showBack: Boolean = false): NavDirections =
                NavGraphDirections.toDictionary(showBack)

        fun showInfoWorkout(id: Long, name: String): NavDirections =
                NavGraphDirections.showInfoWorkout(id, name)

        fun toStatistic(): NavDirections = NavGraphDirections.toStatistic()

        fun toHistory(): NavDirections = NavGraphDirections.toHistory()

        fun toSettings(): NavDirections = NavGraphDirections.toSettings()

        fun showTraining(): NavDirections = NavGraphDirections.showTraining()

        fun showWorkout(id: Long): NavDirections = NavGraphDirections.showWorkout(id)

        fun showTimeRelaxFromWorkout(
            isExercise: Boolean,
            isEndTraining: Boolean,
            nextName: String,
            position: Int
        ): NavDirections = NavGraphDirections.showTimeRelaxFromWorkout(isExercise, isEndTraining,
                nextName, position)

        fun showTimeRelax(
            isExercise: Boolean,
            isEndTraining: Boolean,
            nextName: String,
            position: Int
        ): NavDirections = NavGraphDirections.showTimeRelax(isExercise, isEndTraining, nextName,
                position)

        fun showSuperTimeRelax(
            isExercise: Boolean,
            isEndTraining: Boolean,
            nextName: String,
            position: Int
        ): NavDirections = NavGraphDirections.showSuperTimeRelax(isExercise, isEndTraining,
                nextName, position)

        fun showActionWorkout(id: Long, type: String): NavDirections =
                NavGraphDirections.showActionWorkout(id, type)

        fun showDetailStatistic(muscleGroup: String, name: String): NavDirections =
                NavGraphDirections.showDetailStatistic(muscleGroup, name)

        fun showDetailExercise(exercise: ExerciseDictionary): NavDirections =
                NavGraphDirections.showDetailExercise(exercise)

        fun showTimeRelaxApproach(
            isExercise: Boolean,
            isEndTraining: Boolean,
            nextName: String,
            position: Int
        ): NavDirections = NavGraphDirections.showTimeRelaxApproach(isExercise, isEndTraining,
                nextName, position)
    }

    /**
     * It is private, so callers can obtain it only through showExercisesType. Because it is a data
     * class, two instances with equal arguments compare equal.
     */
    private data class ShowExercisesType(
        val id: Long,
        val type: Int,
        val typeTraining: String,
        val muscles: String,
        val superId: Long,
        val position: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.showExercisesType

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("id", this.id)
            result.putInt("type", this.type)
            result.putString("typeTraining", this.typeTraining)
            result.putString("muscles", this.muscles)
            result.putLong("superId", this.superId)
            result.putInt("position", this.position)
            return result
        }
    }

    private data class ShowCreateExercise(
        val item: Exercise? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.showCreateExercise

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Decides at run time how to store item by checking which interface Exercise
            // implements, and prefers Parcelable. If Exercise implements neither interface,
            // nothing is written and the bundle stays empty. A null item is stored as a null value
            // under "item" rather than left out.
            if (Parcelable::class.java.isAssignableFrom(Exercise::class.java)) {
                result.putParcelable("item", this.item as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Exercise::class.java)) {
                result.putSerializable("item", this.item as Serializable?)
            }
            return result
        }
    }
}
