/*
 * Builds the navigation actions reachable from the settings screen by forwarding each call, with
 * its arguments unchanged, to the same-named function of NavGraphDirections and returning the
 * NavDirections that function produces. No state is kept, so calls can come in any order.
 */
package ru.pellaria.ui.fragment

import androidx.navigation.NavDirections
import ru.pellaria.NavGraphDirections
import ru.pellaria.roomdb.entity.program.ExerciseDictionary

/**
 * The private constructor blocks instances, so these functions are reached only as companion
 * members through the class name.
 */
class SettingsFragmentDirections private constructor() {
  companion object {
    public fun toPurchase(): NavDirections = NavGraphDirections.toPurchase()

    public fun toHome(): NavDirections = NavGraphDirections.toHome()

    /**
     * A call with no argument passes showBack as false to the graph action.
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

    /**
     * The four relax functions here and below share one parameter list but each calls a different
     * graph action, so choosing the wrong one changes the action even with identical arguments.
     */
    public fun showTimeRelaxFromWorkout(
      isExercise: Boolean,
      isEndTraining: Boolean,
      nextName: String,
      position: Int,
    ): NavDirections = NavGraphDirections.showTimeRelaxFromWorkout(isExercise, isEndTraining, nextName, position)

    public fun showTimeRelax(
      isExercise: Boolean,
      isEndTraining: Boolean,
      nextName: String,
      position: Int,
    ): NavDirections = NavGraphDirections.showTimeRelax(isExercise, isEndTraining, nextName, position)

    public fun showSuperTimeRelax(
      isExercise: Boolean,
      isEndTraining: Boolean,
      nextName: String,
      position: Int,
    ): NavDirections = NavGraphDirections.showSuperTimeRelax(isExercise, isEndTraining, nextName,
        position)

    /**
     * Defaults fill the trailing arguments, so showExercises(5, 2) forwards (5, 2, -1L, 0).
     */
    public fun showExercises(
      id: Long,
      type: Int,
      superId: Long = -1L,
      position: Int = 0,
    ): NavDirections = NavGraphDirections.showExercises(id, type, superId, position)

    public fun showActionWorkout(id: Long, type: String): NavDirections =
        NavGraphDirections.showActionWorkout(id, type)

    public fun showDetailStatistic(muscleGroup: String, name: String): NavDirections =
        NavGraphDirections.showDetailStatistic(muscleGroup, name)

    /**
     * The whole ExerciseDictionary object is passed through, not an id.
     */
    public fun showDetailExercise(exercise: ExerciseDictionary): NavDirections =
        NavGraphDirections.showDetailExercise(exercise)

    public fun showTimeRelaxApproach(
      isExercise: Boolean,
      isEndTraining: Boolean,
      nextName: String,
      position: Int,
    ): NavDirections = NavGraphDirections.showTimeRelaxApproach(isExercise, isEndTraining, nextName,
        position)
  }
}
