/*
 * Builds the navigation actions reachable from the exercise detail screen. Each factory passes its
 * arguments unchanged to the method of the same name on NavGraphDirections, so every action here
 * is one defined for the whole graph. The private constructor leaves the companion object as the
 * only entry point.
 */
package ru.pellaria.ui.fragment

import androidx.navigation.NavDirections

import ru.pellaria.NavGraphDirections
import ru.pellaria.roomdb.entity.program.ExerciseDictionary

class DetailExerciseFragmentDirections private constructor() {
    companion object {

        fun toPurchase(): NavDirections = NavGraphDirections.toPurchase()

        fun toHome(): NavDirections = NavGraphDirections.toHome()

        /**
         * When the caller gives no value, showBack defaults to false.
         */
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
         * showTimeRelaxFromWorkout, showTimeRelax, showSuperTimeRelax and showTimeRelaxApproach
         * take the same four arguments and differ only in which graph action they pick.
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
         * With no explicit values, superId is -1 and position is 0; only id and type are required.
         */
        fun showExercises(
            id: Long,
            type: Int,
            superId: Long = -1,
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
         * The exercise object itself is passed, and the destination reads it through
         * DetailExerciseFragmentArgs.fromBundle.
         */
        fun showDetailExercise(
            exercise: ExerciseDictionary
        ): NavDirections = NavGraphDirections.showDetailExercise(exercise)

        fun showTimeRelaxApproach(
            isExercise: Boolean,
            isEndTraining: Boolean,
            nextName: String,
            position: Int
        ): NavDirections = NavGraphDirections.showTimeRelaxApproach(isExercise, isEndTraining, nextName, position)
    }
}
