/*
 * Collects the navigation actions offered from the statistic screen as factory functions that
 * return NavDirections. Every function passes its arguments, unchanged and in the same order, to
 * the function of the same name on NavGraphDirections. This class therefore adds no actions or
 * argument keys of its own. The private constructor leaves the companion functions as the only
 * entry point.
 */
package ru.pellaria.ui.fragment

import androidx.navigation.NavDirections

import ru.pellaria.NavGraphDirections
import ru.pellaria.roomdb.entity.program.ExerciseDictionary

class StatisticFragmentDirections private constructor() {
  companion object {
    fun toPurchase(): NavDirections = NavGraphDirections.toPurchase()

    fun toHome(): NavDirections = NavGraphDirections.toHome()

    /**
     * When showBack is omitted, the call forwards false.
     */
    fun toDictionary(showBack: Boolean = false): NavDirections =
        NavGraphDirections.toDictionary(showBack)

    fun showInfoWorkout(id: Long, name: String): NavDirections =
        NavGraphDirections.showInfoWorkout(id, name)

    fun toStatistic(): NavDirections = NavGraphDirections.toStatistic()

    fun toHistory(): NavDirections = NavGraphDirections.toHistory()

    fun toSettings(): NavDirections = NavGraphDirections.toSettings()

    fun showTraining(): NavDirections = NavGraphDirections.showTraining()

    fun showWorkout(id: Long): NavDirections = NavGraphDirections.showWorkout(id)

    /**
     * This function and the other three relax functions share one four-parameter signature.
     * Because isExercise and isEndTraining are both Boolean, swapping them at a call site still
     * compiles, and the swapped values are forwarded without any check.
     */
    fun showTimeRelaxFromWorkout(
        isExercise: Boolean,
        isEndTraining: Boolean,
        nextName: String,
        position: Int,
    ): NavDirections =
        NavGraphDirections.showTimeRelaxFromWorkout(isExercise, isEndTraining, nextName, position)

    fun showTimeRelax(
        isExercise: Boolean,
        isEndTraining: Boolean,
        nextName: String,
        position: Int,
    ): NavDirections = NavGraphDirections.showTimeRelax(isExercise, isEndTraining, nextName,
        position)

    fun showSuperTimeRelax(
        isExercise: Boolean,
        isEndTraining: Boolean,
        nextName: String,
        position: Int,
    ): NavDirections = NavGraphDirections.showSuperTimeRelax(isExercise, isEndTraining, nextName,
        position)

    /**
     * When only id and type are given, the defaults fill the rest; for example, showExercises(5,
     * 1) forwards as showExercises(5, 1, -1, 0).
     */
    fun showExercises(
        id: Long,
        type: Int,
        superId: Long = -1,
        position: Int = 0,
    ): NavDirections = NavGraphDirections.showExercises(id, type, superId, position)

    fun showActionWorkout(id: Long, type: String): NavDirections =
        NavGraphDirections.showActionWorkout(id, type)

    fun showDetailStatistic(muscleGroup: String, name: String): NavDirections =
        NavGraphDirections.showDetailStatistic(muscleGroup, name)

    /**
     * The ExerciseDictionary reference is handed on as is, and how it ends up in the arguments is
     * decided by NavGraphDirections.
     */
    fun showDetailExercise(exercise: ExerciseDictionary): NavDirections =
        NavGraphDirections.showDetailExercise(exercise)

    fun showTimeRelaxApproach(
        isExercise: Boolean,
        isEndTraining: Boolean,
        nextName: String,
        position: Int,
    ): NavDirections = NavGraphDirections.showTimeRelaxApproach(isExercise, isEndTraining, nextName,
        position)
  }
}
