/*
 * Offers the navigation actions available from the super workout detail screen. Every function
 * hands its arguments straight to the same-named function on NavGraphDirections and returns that
 * NavDirections, so the set of actions and their signatures match
 * DetailStatisticFragmentDirections one for one. The constructor is private and there are no
 * fields, so the companion holds no state and its calls need no order.
 */
package ru.pellaria.ui.fragment

import androidx.navigation.NavDirections
import ru.pellaria.NavGraphDirections
import ru.pellaria.roomdb.entity.program.ExerciseDictionary

public class DetailSuperWorkoutFragmentDirections private constructor() {
  public companion object {
    public fun toPurchase(): NavDirections = NavGraphDirections.toPurchase()

    public fun toHome(): NavDirections = NavGraphDirections.toHome()

    /**
     * Leaving out showBack passes false.
     */
    public fun toDictionary(showBack: Boolean = false): NavDirections =
        NavGraphDirections.toDictionary(showBack)

    public fun showInfoWorkout(id: Long, name: String): NavDirections =
        NavGraphDirections.showInfoWorkout(id, name)

    public fun toStatistic(): NavDirections = NavGraphDirections.toStatistic()

    public fun toHistory(): NavDirections = NavGraphDirections.toHistory()

    public fun toSettings(): NavDirections = NavGraphDirections.toSettings()

    public fun showTraining(): NavDirections = NavGraphDirections.showTraining()

    public fun showWorkout(id: Long): NavDirections = NavGraphDirections.showWorkout(id)

    public fun showTimeRelaxFromWorkout(
      isExercise: Boolean,
      isEndTraining: Boolean,
      nextName: String,
      position: Int
    ): NavDirections = NavGraphDirections.showTimeRelaxFromWorkout(isExercise, isEndTraining,
        nextName, position)

    public fun showTimeRelax(
      isExercise: Boolean,
      isEndTraining: Boolean,
      nextName: String,
      position: Int
    ): NavDirections = NavGraphDirections.showTimeRelax(isExercise, isEndTraining, nextName,
        position)

    /**
     * This action shares its four parameters and their order with the other relax actions here, so
     * only the chosen function, not the arguments, tells the variants apart.
     */
    public fun showSuperTimeRelax(
      isExercise: Boolean,
      isEndTraining: Boolean,
      nextName: String,
      position: Int
    ): NavDirections = NavGraphDirections.showSuperTimeRelax(isExercise, isEndTraining, nextName,
        position)

    /**
     * When omitted, superId is -1L and position is 0, and these defaults are sent on unchanged.
     */
    public fun showExercises(
      id: Long,
      type: Int,
      superId: Long = -1L,
      position: Int = 0
    ): NavDirections = NavGraphDirections.showExercises(id, type, superId, position)

    public fun showActionWorkout(id: Long, type: String): NavDirections =
        NavGraphDirections.showActionWorkout(id, type)

    public fun showDetailStatistic(muscleGroup: String, name: String): NavDirections =
        NavGraphDirections.showDetailStatistic(muscleGroup, name)

    /**
     * The whole ExerciseDictionary object is passed, not an id.
     */
    public fun showDetailExercise(exercise: ExerciseDictionary): NavDirections =
        NavGraphDirections.showDetailExercise(exercise)

    public fun showTimeRelaxApproach(
      isExercise: Boolean,
      isEndTraining: Boolean,
      nextName: String,
      position: Int
    ): NavDirections = NavGraphDirections.showTimeRelaxApproach(isExercise, isEndTraining, nextName,
        position)
  }
}
