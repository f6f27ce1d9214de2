/*
 * Gives the workout action screen factory functions for its navigation destinations, each
 * returning a NavDirections by passing its arguments unchanged to the function of the same name in
 * NavGraphDirections. The caller hands the result to a NavController to move to that destination.
 */
package ru.pellaria.ui.fragment

import androidx.navigation.NavDirections
import ru.pellaria.NavGraphDirections
import ru.pellaria.roomdb.entity.program.ExerciseDictionary

/**
 * The private constructor means the class is only used through its companion functions.
 */
class ActionWorkoutFragmentDirections private constructor() {
  companion object {
    fun toPurchase(): NavDirections = NavGraphDirections.toPurchase()

    fun toHome(): NavDirections = NavGraphDirections.toHome()

    /**
     * Callers may omit showBack, which then defaults to false.
     */
    fun toDictionary(showBack: Boolean = false): NavDirections = NavGraphDirections.toDictionary(showBack)

    /**
     * The id and name are passed on as given, with no check of their values.
     */
    fun showInfoWorkout(id: Long, name: String): NavDirections = NavGraphDirections.showInfoWorkout(id,
        name)

    fun toStatistic(): NavDirections = NavGraphDirections.toStatistic()

    fun toHistory(): NavDirections = NavGraphDirections.toHistory()

    fun toSettings(): NavDirections = NavGraphDirections.toSettings()

    fun showTraining(): NavDirections = NavGraphDirections.showTraining()

    fun showWorkout(id: Long): NavDirections = NavGraphDirections.showWorkout(id)

    /**
     * This and the other three time-relax variants take the same four arguments and differ only in
     * which NavGraphDirections function they call.
     */
    fun showTimeRelaxFromWorkout(isExercise: Boolean, isEndTraining: Boolean, nextName: String,
        position: Int): NavDirections = NavGraphDirections.showTimeRelaxFromWorkout(isExercise,
        isEndTraining, nextName, position)

    fun showTimeRelax(isExercise: Boolean, isEndTraining: Boolean, nextName: String,
        position: Int): NavDirections = NavGraphDirections.showTimeRelax(isExercise, isEndTraining,
        nextName, position)

    fun showSuperTimeRelax(isExercise: Boolean, isEndTraining: Boolean, nextName: String,
        position: Int): NavDirections = NavGraphDirections.showSuperTimeRelax(isExercise,
        isEndTraining, nextName, position)

    /**
     * When omitted, superId defaults to -1 and position to 0, and both are forwarded as they are.
     */
    fun showExercises(
      id: Long,
      type: Int,
      superId: Long = -1,
      position: Int = 0
    ): NavDirections = NavGraphDirections.showExercises(id, type, superId, position)

    /**
     * Builds the route into the workout action screen, whose id and type arrive there as
     * ActionWorkoutFragmentArgs.
     */
    fun showActionWorkout(id: Long, type: String): NavDirections = NavGraphDirections.showActionWorkout(id,
        type)

    fun showDetailStatistic(muscleGroup: String, name: String): NavDirections =
        NavGraphDirections.showDetailStatistic(muscleGroup, name)

    /**
     * Passes the ExerciseDictionary object itself rather than an id.
     */
    fun showDetailExercise(exercise: ExerciseDictionary): NavDirections =
        NavGraphDirections.showDetailExercise(exercise)

    /**
     * The approach variant also takes the same four arguments as the other time-relax routes.
     */
    fun showTimeRelaxApproach(isExercise: Boolean, isEndTraining: Boolean, nextName: String,
        position: Int): NavDirections = NavGraphDirections.showTimeRelaxApproach(isExercise,
        isEndTraining, nextName, position)
  }
}
