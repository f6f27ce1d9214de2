/*
 * Lists the navigation targets reachable from the create-exercise screen. Every function forwards
 * its arguments unchanged to the matching NavGraphDirections function and returns the
 * NavDirections that function builds.
 */
package ru.pellaria.ui.fragment

import androidx.navigation.NavDirections

import ru.pellaria.NavGraphDirections
import ru.pellaria.roomdb.entity.program.ExerciseDictionary

/**
 * The private constructor means the class is used only through its companion functions, for
 * example navController.navigate(CreateExerciseFragmentDirections.toHome()).
 */
class CreateExerciseFragmentDirections private constructor() {
  companion object {
    fun toPurchase(): NavDirections = NavGraphDirections.toPurchase()

    fun toHome(): NavDirections = NavGraphDirections.toHome()

    /**
     * When no argument is given, showBack is false.
     */
    fun toDictionary(`showBack`: Boolean = false): NavDirections =
        NavGraphDirections.toDictionary(showBack)

    fun showInfoWorkout(`id`: Long, `name`: String): NavDirections =
        NavGraphDirections.showInfoWorkout(id, name)

    fun toStatistic(): NavDirections = NavGraphDirections.toStatistic()

    fun toHistory(): NavDirections = NavGraphDirections.toHistory()

    fun toSettings(): NavDirections = NavGraphDirections.toSettings()

    fun showTraining(): NavDirections = NavGraphDirections.showTraining()

    fun showWorkout(`id`: Long): NavDirections = NavGraphDirections.showWorkout(id)

    /**
     * The three relax-timer routes, plus showTimeRelaxApproach, take the same four arguments but
     * reach separate NavGraphDirections functions, so the compiler does not catch a call to the
     * wrong one.
     */
    fun showTimeRelaxFromWorkout(
      isExercise: Boolean,
      isEndTraining: Boolean,
      nextName: String,
      `position`: Int
    ): NavDirections = NavGraphDirections.showTimeRelaxFromWorkout(isExercise, isEndTraining,
        nextName, position)

    fun showTimeRelax(
      isExercise: Boolean,
      isEndTraining: Boolean,
      nextName: String,
      `position`: Int
    ): NavDirections = NavGraphDirections.showTimeRelax(isExercise, isEndTraining, nextName,
        position)

    fun showSuperTimeRelax(
      isExercise: Boolean,
      isEndTraining: Boolean,
      nextName: String,
      `position`: Int
    ): NavDirections = NavGraphDirections.showSuperTimeRelax(isExercise, isEndTraining, nextName,
        position)

    /**
     * When callers leave them out, superId defaults to -1 and position defaults to 0; these
     * defaults are applied here before forwarding.
     */
    fun showExercises(
      `id`: Long,
      `type`: Int,
      superId: Long = -1,
      `position`: Int = 0
    ): NavDirections = NavGraphDirections.showExercises(id, type, superId,
        position)

    fun showActionWorkout(`id`: Long, `type`: String): NavDirections =
        NavGraphDirections.showActionWorkout(id, type)

    fun showDetailStatistic(`muscleGroup`: String, `name`: String): NavDirections =
        NavGraphDirections.showDetailStatistic(muscleGroup, name)

    /**
     * This takes an ExerciseDictionary, not the Exercise type this screen edits.
     */
    fun showDetailExercise(`exercise`: ExerciseDictionary): NavDirections =
        NavGraphDirections.showDetailExercise(exercise)

    fun showTimeRelaxApproach(
      isExercise: Boolean,
      isEndTraining: Boolean,
      nextName: String,
      `position`: Int
    ): NavDirections = NavGraphDirections.showTimeRelaxApproach(isExercise, isEndTraining,
        nextName, position)
  }
}
