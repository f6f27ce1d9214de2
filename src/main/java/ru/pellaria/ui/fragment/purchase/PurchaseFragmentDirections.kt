/*
 * Gives the purchase screen typed NavDirections for the app-wide navigation actions. Each factory
 * in the companion object forwards its arguments unchanged, in the same order, to the matching
 * NavGraphDirections function and returns that result. No arguments are added or packed here. The
 * private constructor leaves the companion object as the only way to use the class.
 */
package ru.pellaria.ui.fragment.purchase

import androidx.navigation.NavDirections
import ru.pellaria.NavGraphDirections
import ru.pellaria.roomdb.entity.program.ExerciseDictionary

class PurchaseFragmentDirections private constructor() {
    companion object {
        /**
         * The purchase destination itself is also offered, so a purchase screen can build
         * directions to open it again.
         */
        fun toPurchase(): NavDirections = NavGraphDirections.toPurchase()

        fun toHome(): NavDirections = NavGraphDirections.toHome()

        /**
         * showBack defaults to false when the caller leaves it out.
         */
        fun toDictionary(showBack: Boolean = false): NavDirections = NavGraphDirections.toDictionary(showBack)

        fun showInfoWorkout(id: Long, name: String): NavDirections = NavGraphDirections.showInfoWorkout(id, name)

        fun toStatistic(): NavDirections = NavGraphDirections.toStatistic()

        fun toHistory(): NavDirections = NavGraphDirections.toHistory()

        fun toSettings(): NavDirections = NavGraphDirections.toSettings()

        fun showTraining(): NavDirections = NavGraphDirections.showTraining()

        fun showWorkout(id: Long): NavDirections = NavGraphDirections.showWorkout(id)

        fun showTimeRelaxFromWorkout(isExercise: Boolean, isEndTraining: Boolean, nextName: String, position: Int): NavDirections =
                NavGraphDirections.showTimeRelaxFromWorkout(isExercise, isEndTraining, nextName, position)

        fun showTimeRelax(isExercise: Boolean, isEndTraining: Boolean, nextName: String, position: Int): NavDirections =
                NavGraphDirections.showTimeRelax(isExercise, isEndTraining, nextName, position)

        fun showSuperTimeRelax(isExercise: Boolean, isEndTraining: Boolean, nextName: String, position: Int): NavDirections =
                NavGraphDirections.showSuperTimeRelax(isExercise, isEndTraining, nextName, position)

        /**
         * When omitted, superId defaults to -1 and position to 0. Both are forwarded as given.
         */
        fun showExercises(id: Long, type: Int, superId: Long = -1, position: Int = 0): NavDirections =
                NavGraphDirections.showExercises(id, type, superId, position)

        fun showActionWorkout(id: Long, type: String): NavDirections = NavGraphDirections.showActionWorkout(id, type)

        fun showDetailStatistic(muscleGroup: String, name: String): NavDirections = NavGraphDirections.showDetailStatistic(muscleGroup, name)

        fun showDetailExercise(exercise: ExerciseDictionary): NavDirections = NavGraphDirections.showDetailExercise(exercise)

        /**
         * Like the other relax factories, it takes the two flags, the next name and a position,
         * and passes them through unchanged.
         */
        fun showTimeRelaxApproach(isExercise: Boolean, isEndTraining: Boolean, nextName: String, position: Int): NavDirections =
                        NavGraphDirections.showTimeRelaxApproach(isExercise, isEndTraining, nextName, position)
    }
}
