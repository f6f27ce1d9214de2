/*
 * Supplies navigation actions for the template info screen by handing each call, with its
 * arguments unchanged, to the same-named NavGraphDirections function. The private constructor
 * leaves the companion functions as the only entry point. The set of functions matches
 * HomeFragmentDirections, except that there is no showAllTrains.
 */
package ru.pellaria.ui.fragment

import ru.pellaria.NavGraphDirections
import ru.pellaria.roomdb.entity.program.ExerciseDictionary

class InfoTemplateFragmentDirections private constructor() {
  companion object {
    fun toPurchase() = NavGraphDirections.toPurchase()

    fun toHome() = NavGraphDirections.toHome()

    /**
     * When called with no argument, showBack is false.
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
     * superId defaults to -1L and position to 0, so showExercises(7L, 1, position = 3) forwards
     * (7L, 1, -1L, 3).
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

    /**
     * Takes the whole ExerciseDictionary entry rather than an id. InfoTemplateFragment.onInfoClick
     * uses the DetailTrainFragmentDirections version of this call, not this one.
     */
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
