/*
 * Gives the program info screen its outgoing navigation actions. Each method forwards its
 * arguments unchanged to the same-named method of NavGraphDirections and returns the NavDirections
 * built there. The screen can therefore reach the graph's shared destinations without defining
 * actions of its own. The private constructor leaves the companion methods as the only entry
 * points, and defaults given here apply before forwarding.
 */
package ru.pellaria.ui.fragment.programs

import androidx.navigation.NavDirections
import ru.pellaria.NavGraphDirections
import ru.pellaria.roomdb.entity.program.ExerciseDictionary

class InfoProgramFragmentDirections private constructor() {
    companion object {
        fun toPurchase(): NavDirections = NavGraphDirections.toPurchase()

        fun toHome(): NavDirections = NavGraphDirections.toHome()

        /**
         * showBack is false when the caller leaves it out.
         */
        fun toDictionary(showBack: Boolean = false): NavDirections = NavGraphDirections.toDictionary(showBack)

        fun showInfoWorkout(id: Long, name: String): NavDirections = NavGraphDirections.showInfoWorkout(id,
        name)

        fun toStatistic(): NavDirections = NavGraphDirections.toStatistic()

        fun toHistory(): NavDirections = NavGraphDirections.toHistory()

        fun toSettings(): NavDirections = NavGraphDirections.toSettings()

        fun showTraining(): NavDirections = NavGraphDirections.showTraining()

        fun showWorkout(id: Long): NavDirections = NavGraphDirections.showWorkout(id)

        /**
         * This method and the other three relax methods take the same four parameters. Each
         * forwards to a different graph action, so the choice of method alone picks the
         * destination.
         */
        fun showTimeRelaxFromWorkout(
            isExercise: Boolean,
            isEndTraining: Boolean,
            nextName: String,
            position: Int
        ): NavDirections = NavGraphDirections.showTimeRelaxFromWorkout(isExercise, isEndTraining, nextName,
            position)

        fun showTimeRelax(
            isExercise: Boolean,
            isEndTraining: Boolean,
            nextName: String,
            position: Int
        ): NavDirections = NavGraphDirections.showTimeRelax(isExercise, isEndTraining, nextName, position)

        fun showSuperTimeRelax(
            isExercise: Boolean,
            isEndTraining: Boolean,
            nextName: String,
            position: Int
        ): NavDirections = NavGraphDirections.showSuperTimeRelax(isExercise, isEndTraining, nextName,
            position)

        /**
         * With the defaults, showExercises(5, 1) forwards (5, 1, -1, 0): superId becomes -1 and
         * position becomes 0.
         */
        fun showExercises(
            id: Long,
            type: Int,
            superId: Long = -1,
            position: Int = 0
        ): NavDirections = NavGraphDirections.showExercises(id, type, superId, position)

        fun showActionWorkout(id: Long, type: String): NavDirections = NavGraphDirections.showActionWorkout(id,
            type)

        fun showDetailStatistic(muscleGroup: String, name: String): NavDirections =
            NavGraphDirections.showDetailStatistic(muscleGroup, name)

        /**
         * The whole ExerciseDictionary object is handed on, not an id, so its type must be one
         * that the graph action can carry.
         */
        fun showDetailExercise(exercise: ExerciseDictionary): NavDirections = NavGraphDirections.showDetailExercise(exercise)

        fun showTimeRelaxApproach(
            isExercise: Boolean,
            isEndTraining: Boolean,
            nextName: String,
            position: Int
        ): NavDirections = NavGraphDirections.showTimeRelaxApproach(isExercise, isEndTraining, nextName,
            position)
    }
}
