/*
 * Offers, through companion functions, the navigation actions that can be started from the
 * detail-train screen. Each function returns the NavDirections built by the NavGraphDirections
 * function of the same name and passes its arguments on unchanged. The defaults declared here are
 * false for showBack, -1L for superId and 0 for position, and they apply when a caller leaves
 * those arguments out.
 */
package ru.pellaria.ui.fragment

import androidx.navigation.NavDirections
import ru.pellaria.NavGraphDirections
import ru.pellaria.roomdb.entity.program.ExerciseDictionary

/**
 * The private constructor prevents instances, so callers can use only the companion functions.
 */
class DetailTrainFragmentDirections private constructor() {
    companion object {
        fun toPurchase(): NavDirections = NavGraphDirections.toPurchase()

        fun toHome(): NavDirections = NavGraphDirections.toHome()

        fun toDictionary(
            showBack: Boolean = false
        ): NavDirections = NavGraphDirections.toDictionary(showBack)

        fun showInfoWorkout(
            id: Long,
            name: String
        ): NavDirections = NavGraphDirections.showInfoWorkout(id, name)

        fun toStatistic(): NavDirections = NavGraphDirections.toStatistic()

        fun toHistory(): NavDirections = NavGraphDirections.toHistory()

        fun toSettings(): NavDirections = NavGraphDirections.toSettings()

        fun showTraining(): NavDirections = NavGraphDirections.showTraining()

        fun showWorkout(
            id: Long
        ): NavDirections = NavGraphDirections.showWorkout(id)

        /**
         * The three relax actions take identical parameters and differ only in which
         * NavGraphDirections action they call. Picking the function is therefore what picks the
         * destination. For example, showTimeRelax(true, false, "Squat", 2) and
         * showSuperTimeRelax(true, false, "Squat", 2) carry the same values to different actions.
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
        ): NavDirections = NavGraphDirections.showSuperTimeRelax(isExercise, isEndTraining, nextName, position)

        /**
         * When superId and position are omitted, the call becomes showExercises(id, type, -1L, 0).
         */
        fun showExercises(
            id: Long,
            type: Int,
            superId: Long = -1L,
            position: Int = 0
        ): NavDirections = NavGraphDirections.showExercises(id, type, superId, position)

        fun showActionWorkout(
            id: Long,
            type: String
        ): NavDirections = NavGraphDirections.showActionWorkout(id, type)

        fun showDetailStatistic(
            muscleGroup: String,
            name: String
        ): NavDirections = NavGraphDirections.showDetailStatistic(muscleGroup, name)

        /**
         * The whole ExerciseDictionary object is passed as the argument, not an id.
         */
        fun showDetailExercise(
            exercise: ExerciseDictionary
        ): NavDirections = NavGraphDirections.showDetailExercise(exercise)

        /**
         * This relax action takes the same four parameters as the three relax actions above.
         */
        fun showTimeRelaxApproach(
            isExercise: Boolean,
            isEndTraining: Boolean,
            nextName: String,
            position: Int
        ): NavDirections = NavGraphDirections.showTimeRelaxApproach(isExercise, isEndTraining, nextName,
                position)
    }
}
