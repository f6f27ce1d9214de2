/*
 * Provides the navigation actions available from the exercises type screen by forwarding each call
 * to the matching NavGraphDirections function with its arguments unchanged, so every route here is
 * a global graph action rather than one local to this screen. Callers pass the returned
 * NavDirections to a NavController. No state is kept, and the functions can be called in any
 * order. Only a few parameters carry defaults: showBack, superId and position.
 */
package ru.pellaria.ui.fragment.exercises

import androidx.navigation.NavDirections
import ru.pellaria.NavGraphDirections
import ru.pellaria.roomdb.entity.program.ExerciseDictionary

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class ExercisesTypeFragmentDirections private constructor() {
  companion object {
    public fun toPurchase(): NavDirections = NavGraphDirections.toPurchase()

    public fun toHome(): NavDirections = NavGraphDirections.toHome()

    /**
     * With no argument, false is sent, which DictionaryFragment reads under the "showBack" key to
     * decide whether the toolbar shows a back arrow.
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
     * This relax route and the other three share the same four parameters and differ only in which
     * global action they call, so callers choose the screen by function name alone.
     */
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

    public fun showSuperTimeRelax(
        isExercise: Boolean,
        isEndTraining: Boolean,
        nextName: String,
        position: Int
    ): NavDirections = NavGraphDirections.showSuperTimeRelax(isExercise, isEndTraining, nextName,
        position)

    /**
     * Callers that omit the last two values send superId -1L and position 0 to the graph action.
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
