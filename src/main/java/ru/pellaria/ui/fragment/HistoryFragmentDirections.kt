/*
 * Exposes the graph's global navigation actions to the history screen, forwarding each call and
 * its arguments unchanged to NavGraphDirections.
 */
package ru.pellaria.ui.fragment

import ru.pellaria.NavGraphDirections
import ru.pellaria.roomdb.entity.program.ExerciseDictionary

/**
 * The private constructor means the class is used only through its companion functions.
 */
class HistoryFragmentDirections private constructor() {
	companion object {
		fun toPurchase() = NavGraphDirections.toPurchase()

		fun toHome() = NavGraphDirections.toHome()

		/**
		 * showBack is false when the caller omits it.
		 */
		fun toDictionary(showBack: Boolean = false) =
			NavGraphDirections.toDictionary(showBack = showBack)

		fun showInfoWorkout(id: Long, name: String) =
			NavGraphDirections.showInfoWorkout(id = id, name = name)

		fun toStatistic() = NavGraphDirections.toStatistic()

		fun toHistory() = NavGraphDirections.toHistory()

		fun toSettings() = NavGraphDirections.toSettings()

		fun showTraining() = NavGraphDirections.showTraining()

		fun showWorkout(id: Long) = NavGraphDirections.showWorkout(id = id)

		/**
		 * showTimeRelaxFromWorkout, showTimeRelax, showSuperTimeRelax and showTimeRelaxApproach
		 * take the same four arguments and differ only in which NavGraphDirections action they
		 * produce. Passing the arguments by name keeps the two Boolean flags from being swapped.
		 */
		fun showTimeRelaxFromWorkout(
			isExercise: Boolean,
			isEndTraining: Boolean,
			nextName: String,
			position: Int,
		) = NavGraphDirections.showTimeRelaxFromWorkout(
			isExercise = isExercise,
			isEndTraining = isEndTraining,
			nextName = nextName,
			position = position
		)

		fun showTimeRelax(
			isExercise: Boolean,
			isEndTraining: Boolean,
			nextName: String,
			position: Int,
		) = NavGraphDirections.showTimeRelax(
			isExercise = isExercise,
			isEndTraining = isEndTraining,
			nextName = nextName,
			position = position
		)

		fun showSuperTimeRelax(
			isExercise: Boolean,
			isEndTraining: Boolean,
			nextName: String,
			position: Int,
		) = NavGraphDirections.showSuperTimeRelax(
			isExercise = isExercise, isEndTraining =
			isEndTraining, nextName = nextName, position = position
		)

		/**
		 * When omitted, superId is -1L and position is 0, and these are the values
		 * NavGraphDirections receives.
		 */
		fun showExercises(id: Long, type: Int, superId: Long = -1L, position: Int = 0) =
			NavGraphDirections.showExercises(id = id, type = type, superId = superId, position =
				position)

		fun showActionWorkout(id: Long, type: String) =
			NavGraphDirections.showActionWorkout(id = id, type = type)

		fun showDetailStatistic(muscleGroup: String, name: String) =
			NavGraphDirections.showDetailStatistic(muscleGroup = muscleGroup, name = name)

		/**
		 * The ExerciseDictionary object is passed to the action as-is.
		 */
		fun showDetailExercise(exercise: ExerciseDictionary) =
			NavGraphDirections.showDetailExercise(exercise = exercise)

		fun showTimeRelaxApproach(
			isExercise: Boolean,
			isEndTraining: Boolean,
			nextName: String,
			position: Int,
		) = NavGraphDirections.showTimeRelaxApproach(
			isExercise = isExercise,
			isEndTraining = isEndTraining,
			nextName = nextName,
			position = position
		)
	}
}
