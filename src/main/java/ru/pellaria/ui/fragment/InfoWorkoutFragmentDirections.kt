/*
 * Lists the navigation actions reachable from the info-workout screen. Each function passes its
 * arguments unchanged to the function of the same name on NavGraphDirections, so every action here
 * is a graph-wide one. The private constructor leaves the companion functions as the only way in.
 */
package ru.pellaria.ui.fragment

import androidx.navigation.NavDirections

import ru.pellaria.NavGraphDirections
import ru.pellaria.roomdb.entity.program.ExerciseDictionary

class InfoWorkoutFragmentDirections private constructor() {
    companion object {
        fun toPurchase(): NavDirections = NavGraphDirections.toPurchase()

        fun toHome(): NavDirections = NavGraphDirections.toHome()

        /**
         * showBack is false unless the caller passes true.
         */
        fun toDictionary(showBack: Boolean = false): NavDirections = NavGraphDirections.toDictionary(showBack)

        fun showInfoWorkout(id: Long, name: String): NavDirections = NavGraphDirections.showInfoWorkout(id, name)

        fun toStatistic(): NavDirections = NavGraphDirections.toStatistic()

        fun toHistory(): NavDirections = NavGraphDirections.toHistory()

        fun toSettings(): NavDirections = NavGraphDirections.toSettings()

        fun showTraining(): NavDirections = NavGraphDirections.showTraining()

        fun showWorkout(id: Long): NavDirections = NavGraphDirections.showWorkout(id)

        /**
         * The four relax actions take the same parameters but lead to different graph actions, so
         * choosing the wrong function sends the user to a different relax screen.
         */
        fun showTimeRelaxFromWorkout(
            isExercise: Boolean,
            isEndTraining: Boolean,
            nextName: String,
            position: Int
        ): NavDirections = NavGraphDirections.showTimeRelaxFromWorkout(isExercise, isEndTraining, nextName, position)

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
        ): NavDirections = NavGraphDirections.showSuperTimeRelax(isExercise, isEndTraining, nextName, position)

        /**
         * superId defaults to -1 and position to 0 when the caller leaves them out.
         */
        fun showExercises(
            id: Long,
            type: Int,
            superId: Long = -1L,
            position: Int = 0
        ): NavDirections = NavGraphDirections.showExercises(id, type, superId, position)

        /**
         * InfoWorkoutFragment passes "edit_past" or "save_past" as type.
         */
        fun showActionWorkout(id: Long, type: String): NavDirections = NavGraphDirections.showActionWorkout(id, type)

        fun showDetailStatistic(muscleGroup: String, name: String): NavDirections =
            NavGraphDirections.showDetailStatistic(muscleGroup, name)

        /**
         * The whole ExerciseDictionary object is passed; onInfoClick supplies the entry it matched
         * by code.
         */
        fun showDetailExercise(exercise: ExerciseDictionary): NavDirections =
            NavGraphDirections.showDetailExercise(exercise)

        fun showTimeRelaxApproach(
            isExercise: Boolean,
            isEndTraining: Boolean,
            nextName: String,
            position: Int
        ): NavDirections = NavGraphDirections.showTimeRelaxApproach(isExercise, isEndTraining, nextName, position)
    }
}
