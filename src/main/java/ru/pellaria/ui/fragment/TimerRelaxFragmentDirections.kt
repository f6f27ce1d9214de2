/*
 * Lists the navigation actions reachable from the relax-timer screen as factory functions that
 * return NavDirections. Each function delegates to the function of the same name on
 * NavGraphDirections, keeping its parameters in their declared order. The action ids and argument
 * Bundles are therefore defined there, not here. No instance can be created, so only the companion
 * functions are used.
 */
package ru.pellaria.ui.fragment

import androidx.navigation.NavDirections

import ru.pellaria.NavGraphDirections
import ru.pellaria.roomdb.entity.program.ExerciseDictionary

class TimerRelaxFragmentDirections private constructor() {
  companion object {
    fun toPurchase(): NavDirections = NavGraphDirections.toPurchase()

    fun toHome(): NavDirections = NavGraphDirections.toHome()

    /**
     * Called with no argument, this passes showBack as false.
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
     * The four parameters match the fields of TimerRelaxFragmentArgs in name and type. Which
     * destination each of the four relax actions opens is decided by NavGraphDirections.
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
     * superId defaults to -1 and position to 0, so showExercises(3, 2) forwards as (3, 2, -1, 0).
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
     * Only the reference is passed on, and this class neither copies nor checks it.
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
