/*
 * Builds the navigation requests that can be fired from anywhere in the app, each pairing an
 * action id from R.id with the arguments its destination reads. Actions without arguments are
 * wrapped in ActionOnlyNavDirections. Actions with arguments get a private data class whose
 * getArguments writes each property into a Bundle, under a key spelled exactly like the property.
 * Callers only ever hold the NavDirections interface returned by the companion factories. The
 * private constructor means the outer class is never instantiated, so those factories are the only
 * entry point.
 */
package ru.pellaria

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.pellaria.roomdb.entity.program.ExerciseDictionary

class NavGraphDirections private constructor() {
	/**
	 * When showBack is omitted, its default false is still written, so the destination always
	 * finds a showBack key.
	 */
	private data class ToDictionary(
		val showBack: Boolean = false
	) : NavDirections {
		override fun getArguments(): Bundle {
			// A new Bundle is built on every call, so changing a returned bundle never affects
			// later calls or this object.
			val result = Bundle()
			result.putBoolean("showBack", this.showBack)
			return result
		}

		/**
		 * The action id alone decides where navigation goes; this class never checks that the
		 * arguments suit that destination.
		 */
		override fun getActionId(): Int = R.id.toDictionary
	}

	private data class ShowInfoWorkout(
		val id: Long,
		val name: String
	) : NavDirections {
		override fun getArguments(): Bundle {
			val result = Bundle()
			result.putLong("id", this.id)
			// name is non-null by type, so the stored string is never null here.
			result.putString("name", this.name)
			return result
		}

		override fun getActionId(): Int = R.id.showInfoWorkout
	}

	private data class ShowWorkout(
		val id: Long
	) : NavDirections {
		override fun getArguments(): Bundle {
			val result = Bundle()
			result.putLong("id", this.id)
			return result
		}

		override fun getActionId(): Int = R.id.showWorkout
	}

	/**
	 * This class and ShowTimeRelax, ShowSuperTimeRelax and ShowTimeRelaxApproach have the same
	 * four fields and the same four keys, and differ only in action id. Renaming a key in one of
	 * them splits it from the other three.
	 */
	private data class ShowTimeRelaxFromWorkout(
		val isExercise: Boolean,
		val isEndTraining: Boolean,
		val nextName: String,
		val position: Int
	) : NavDirections {
		override fun getArguments(): Bundle {
			val result = Bundle()
			result.putBoolean("isExercise", this.isExercise)
			result.putBoolean("isEndTraining", this.isEndTraining)
			result.putString("nextName", this.nextName)
			result.putInt("position", this.position)
			return result
		}

		override fun getActionId(): Int = R.id.showTimeRelaxFromWorkout
	}

	private data class ShowTimeRelax(
		val isExercise: Boolean,
		val isEndTraining: Boolean,
		val nextName: String,
		val position: Int
	) : NavDirections {
		override fun getArguments(): Bundle {
			val result = Bundle()
			result.putBoolean("isExercise", this.isExercise)
			result.putBoolean("isEndTraining", this.isEndTraining)
			result.putString("nextName", this.nextName)
			result.putInt("position", this.position)
			return result
		}

		override fun getActionId(): Int = R.id.showTimeRelax
	}

	private data class ShowSuperTimeRelax(
		val isExercise: Boolean,
		val isEndTraining: Boolean,
		val nextName: String,
		val position: Int
	) : NavDirections {
		override fun getArguments(): Bundle {
			val result = Bundle()
			result.putBoolean("isExercise", this.isExercise)
			result.putBoolean("isEndTraining", this.isEndTraining)
			result.putString("nextName", this.nextName)
			result.putInt("position", this.position)
			return result
		}

		override fun getActionId(): Int = R.id.showSuperTimeRelax
	}

	/**
	 * superId defaults to -1L and position to 0, and both are always written. For example,
	 * showExercises(5L, 2) puts id=5, type=2, superId=-1 and position=0.
	 */
	private data class ShowExercises(
		val id: Long,
		val type: Int,
		val superId: Long = -1L,
		val position: Int = 0
	) : NavDirections {
		override fun getArguments(): Bundle {
			val result = Bundle()
			result.putLong("id", this.id)
			result.putInt("type", this.type)
			result.putLong("superId", this.superId)
			result.putInt("position", this.position)
			return result
		}

		override fun getActionId(): Int = R.id.showExercises
	}

	/**
	 * Here "type" is stored with putString, while ShowExercises stores a key of the same name with
	 * putInt. Each destination has to read it with the getter that matches.
	 */
	private data class ShowActionWorkout(
		val id: Long,
		val type: String
	) : NavDirections {
		override fun getArguments(): Bundle {
			val result = Bundle()
			result.putLong("id", this.id)
			result.putString("type", this.type)
			return result
		}

		override fun getActionId(): Int = R.id.showActionWorkout
	}

	private data class ShowDetailStatistic(
		val muscleGroup: String,
		val name: String
	) : NavDirections {
		override fun getArguments(): Bundle {
			val result = Bundle()
			result.putString("muscleGroup", this.muscleGroup)
			result.putString("name", this.name)
			return result
		}

		override fun getActionId(): Int = R.id.showDetailStatistic
	}

	private data class ShowDetailExercise(
		val exercise: ExerciseDictionary
	) : NavDirections {
		override fun getArguments(): Bundle {
			val result = Bundle()
			// The storage method is chosen by testing the declared class ExerciseDictionary, not
			// the runtime instance. Parcelable is checked first, so a class implementing both
			// interfaces is stored with putParcelable and Serializable is never tried.
			if (Parcelable::class.java.isAssignableFrom(ExerciseDictionary::class.java)) {
				result.putParcelable("exercise", this.exercise as Parcelable)
			} else if (Serializable::class.java.isAssignableFrom(ExerciseDictionary::class.java)) {
				result.putSerializable("exercise", this.exercise as Serializable)
			} else {
				// This throw happens inside getArguments, so the failure appears when the
				// arguments are requested, not when showDetailExercise creates the object.
				throw UnsupportedOperationException(ExerciseDictionary::class.java.name +
						" must implement Parcelable or Serializable or must be an Enum.")
			}
			return result
		}

		override fun getActionId(): Int = R.id.showDetailExercise
	}

	private data class ShowTimeRelaxApproach(
		val isExercise: Boolean,
		val isEndTraining: Boolean,
		val nextName: String,
		val position: Int
	) : NavDirections {
		override fun getArguments(): Bundle {
			val result = Bundle()
			result.putBoolean("isExercise", this.isExercise)
			result.putBoolean("isEndTraining", this.isEndTraining)
			result.putString("nextName", this.nextName)
			result.putInt("position", this.position)
			return result
		}

		override fun getActionId(): Int = R.id.showTimeRelaxApproach
	}

	/**
	 * Each factory returns a new object. Two calls with equal arguments give data-class instances
	 * that compare equal, while the ActionOnlyNavDirections results depend on that library's own
	 * equality.
	 */
	companion object {
		/**
		 * ActionOnlyNavDirections carries only the action id, so the destination gets no arguments
		 * from it.
		 */
		fun toPurchase(): NavDirections = ActionOnlyNavDirections(R.id.toPurchase)

		fun toHome(): NavDirections = ActionOnlyNavDirections(R.id.toHome)

		/**
		 * The default repeats the one on ToDictionary, so omitting the argument here gives false.
		 */
		fun toDictionary(showBack: Boolean = false): NavDirections = ToDictionary(showBack)

		fun showInfoWorkout(id: Long, name: String): NavDirections = ShowInfoWorkout(id, name)

		fun toStatistic(): NavDirections = ActionOnlyNavDirections(R.id.toStatistic)

		fun toHistory(): NavDirections = ActionOnlyNavDirections(R.id.toHistory)

		fun toSettings(): NavDirections = ActionOnlyNavDirections(R.id.toSettings)

		fun showTraining(): NavDirections = ActionOnlyNavDirections(R.id.showTraining)

		fun showWorkout(id: Long): NavDirections = ShowWorkout(id)

		fun showTimeRelaxFromWorkout(
			isExercise: Boolean,
			isEndTraining: Boolean,
			nextName: String,
			position: Int
		): NavDirections = ShowTimeRelaxFromWorkout(isExercise, isEndTraining, nextName, position)

		fun showTimeRelax(
			isExercise: Boolean,
			isEndTraining: Boolean,
			nextName: String,
			position: Int
		): NavDirections = ShowTimeRelax(isExercise, isEndTraining, nextName, position)

		fun showSuperTimeRelax(
			isExercise: Boolean,
			isEndTraining: Boolean,
			nextName: String,
			position: Int
		): NavDirections = ShowSuperTimeRelax(isExercise, isEndTraining, nextName, position)

		/**
		 * These defaults (-1L and 0) repeat the ones on ShowExercises; changing one pair without
		 * the other makes the two disagree.
		 */
		fun showExercises(
			id: Long,
			type: Int,
			superId: Long = -1L,
			position: Int = 0
		): NavDirections = ShowExercises(id, type, superId, position)

		fun showActionWorkout(id: Long, type: String): NavDirections = ShowActionWorkout(id, type)

		fun showDetailStatistic(muscleGroup: String, name: String): NavDirections =
				ShowDetailStatistic(muscleGroup, name)

		/**
		 * The exercise object is stored as it is. Whether it is Parcelable or Serializable is only
		 * checked later, when getArguments runs.
		 */
		fun showDetailExercise(exercise: ExerciseDictionary): NavDirections =
				ShowDetailExercise(exercise)

		/**
		 * The arguments and keys are the same as showTimeRelax; only the action id
		 * showTimeRelaxApproach differs.
		 */
		fun showTimeRelaxApproach(
			isExercise: Boolean,
			isEndTraining: Boolean,
			nextName: String,
			position: Int
		): NavDirections = ShowTimeRelaxApproach(isExercise, isEndTraining, nextName, position)
	}
}
