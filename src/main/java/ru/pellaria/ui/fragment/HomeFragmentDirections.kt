/*
 * Supplies navigation actions for the home screen. showAllTrains builds its own action from
 * R.id.showAllTrains and passes no arguments. Every other function hands its arguments unchanged
 * to the same-named NavGraphDirections function and returns that result. The private constructor
 * leaves the companion functions as the only entry point, so callers write
 * HomeFragmentDirections.toHome() and pass the result to a NavController.
 */
package ru.pellaria.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.pellaria.NavGraphDirections
import ru.pellaria.R
import ru.pellaria.roomdb.entity.program.ExerciseDictionary

class HomeFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id and no argument bundle, so the
     * destination gets no arguments from this call.
     */
    fun showAllTrains(): NavDirections = ActionOnlyNavDirections(R.id.showAllTrains)

    fun toPurchase() = NavGraphDirections.toPurchase()

    fun toHome() = NavGraphDirections.toHome()

    /**
     * showBack defaults to false, so toDictionary() and toDictionary(false) build the same
     * directions.
     */
    fun toDictionary(showBack: Boolean = false) = NavGraphDirections.toDictionary(showBack)

    fun showInfoWorkout(id: Long, name: String) = NavGraphDirections.showInfoWorkout(id, name)

    fun toStatistic() = NavGraphDirections.toStatistic()

    fun toHistory() = NavGraphDirections.toHistory()

    fun toSettings() = NavGraphDirections.toSettings()

    fun showTraining() = NavGraphDirections.showTraining()

    fun showWorkout(id: Long) = NavGraphDirections.showWorkout(id)

    fun showTimeRelaxFromWorkout(
      isExercise: Boolean,
      isEndTraining: Boolean,
      nextName: String,
      position: Int
    ) = NavGraphDirections.showTimeRelaxFromWorkout(
        isExercise,
        isEndTraining, nextName, position)

    fun showTimeRelax(
      isExercise: Boolean,
      isEndTraining: Boolean,
      nextName: String,
      position: Int
    ) = NavGraphDirections.showTimeRelax(
        isExercise,
        isEndTraining, nextName, position)

    fun showSuperTimeRelax(
      isExercise: Boolean,
      isEndTraining: Boolean,
      nextName: String,
      position: Int
    ) = NavGraphDirections.showSuperTimeRelax(
        isExercise,
        isEndTraining, nextName, position)

    /**
     * Omitted values fall back to superId = -1L and position = 0. For example, showExercises(5L,
     * 2) forwards (5L, 2, -1L, 0).
     */
    fun showExercises(
      id: Long,
      type: Int,
      superId: Long = -1L,
      position: Int = 0
    ) = NavGraphDirections.showExercises(id, type, superId, position)

    fun showActionWorkout(id: Long, type: String) = NavGraphDirections.showActionWorkout(id, type)

    fun showDetailStatistic(muscleGroup: String, name: String) =
        NavGraphDirections.showDetailStatistic(muscleGroup, name)

    fun showDetailExercise(exercise: ExerciseDictionary) =
        NavGraphDirections.showDetailExercise(exercise)

    fun showTimeRelaxApproach(
      isExercise: Boolean,
      isEndTraining: Boolean,
      nextName: String,
      position: Int
    ) = NavGraphDirections.showTimeRelaxApproach(
        isExercise,
        isEndTraining, nextName, position)
  }
}
