/*
 * Builds the NavDirections that the workout screen uses to leave for other destinations. Two
 * private direction classes pack an exercise item, an optional earlier item, the next name and a
 * position into a Bundle for the two detail actions. The companion exposes factories for those two
 * classes and plain forwards to NavGraphDirections for destinations shared across the graph.
 * Callers only ever receive the NavDirections interface, so the concrete classes stay hidden
 * behind the companion.
 */
package ru.pellaria.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.pellaria.NavGraphDirections
import ru.pellaria.R
import ru.pellaria.roomdb.entity.program.ExerciseDictionary
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches

/**
 * The private constructor leaves the companion functions as the only entry point; the outer class
 * itself holds no state.
 */
class WorkoutFragmentDirections private constructor() {
  /**
   * As a data class, two directions with equal item, itemOld, nextName and position compare equal.
   * The action id is fixed to showDetailExerciseWorkout.
   */
  private data class ShowDetailExerciseWorkout(
    val item: ExerciseWorkoutWithApproaches,
    val itemOld: ExerciseWorkoutWithApproaches? = null,
    val nextName: String,
    val position: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.showDetailExerciseWorkout

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check tries Parcelable before Serializable, so a type implementing both is stored as
      // Parcelable. A type implementing neither fails only when getArguments runs, not when the
      // direction is created.
      if (Parcelable::class.java.isAssignableFrom(ExerciseWorkoutWithApproaches::class.java)) {
        result.putParcelable("item", this.item as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ExerciseWorkoutWithApproaches::class.java)) {
        result.putSerializable("item", this.item as Serializable)
      } else {
        throw UnsupportedOperationException(ExerciseWorkoutWithApproaches::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // itemOld repeats the type check without a throwing branch, because an unsupported type has
      // already thrown for item. A null itemOld is still written as a null entry under "itemOld"
      // rather than being left out.
      if (Parcelable::class.java.isAssignableFrom(ExerciseWorkoutWithApproaches::class.java)) {
        result.putParcelable("itemOld", this.itemOld as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ExerciseWorkoutWithApproaches::class.java)) {
        result.putSerializable("itemOld", this.itemOld as Serializable?)
      }
      // Keys are plain strings, so a destination reading other names would find nothing for
      // nextName or position.
      result.putString("nextName", this.nextName)
      result.putInt("position", this.position)
      return result
    }
  }

  /**
   * Packs arguments exactly like ShowDetailExerciseWorkout and differs only in its action id,
   * showDetailSuperExerciseWorkout. A change to the arguments of one class should be mirrored in
   * the other.
   */
  private data class ShowDetailSuperExerciseWorkout(
    val item: ExerciseWorkoutWithApproaches,
    val itemOld: ExerciseWorkoutWithApproaches? = null,
    val nextName: String,
    val position: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.showDetailSuperExerciseWorkout

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ExerciseWorkoutWithApproaches::class.java)) {
        result.putParcelable("item", this.item as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ExerciseWorkoutWithApproaches::class.java)) {
        result.putSerializable("item", this.item as Serializable)
      } else {
        throw UnsupportedOperationException(ExerciseWorkoutWithApproaches::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(ExerciseWorkoutWithApproaches::class.java)) {
        result.putParcelable("itemOld", this.itemOld as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ExerciseWorkoutWithApproaches::class.java)) {
        result.putSerializable("itemOld", this.itemOld as Serializable?)
      }
      result.putString("nextName", this.nextName)
      result.putInt("position", this.position)
      return result
    }
  }

  companion object {
    /**
     * Because itemOld defaults to null and sits before required parameters, callers that omit it
     * must pass nextName and position by name.
     */
    fun showDetailExerciseWorkout(
      item: ExerciseWorkoutWithApproaches,
      itemOld: ExerciseWorkoutWithApproaches? = null,
      nextName: String,
      position: Int
    ): NavDirections = ShowDetailExerciseWorkout(item, itemOld, nextName, position)

    fun showDetailSuperExerciseWorkout(
      item: ExerciseWorkoutWithApproaches,
      itemOld: ExerciseWorkoutWithApproaches? = null,
      nextName: String,
      position: Int
    ): NavDirections = ShowDetailSuperExerciseWorkout(item, itemOld, nextName, position)

    /**
     * This and the factories below add no logic: each passes its arguments unchanged to the
     * matching NavGraphDirections function. The workout screen can therefore reach graph-wide
     * actions through this class alone.
     */
    fun toPurchase(): NavDirections = NavGraphDirections.toPurchase()

    fun toHome(): NavDirections = NavGraphDirections.toHome()

    fun toDictionary(showBack: Boolean = false): NavDirections =
        NavGraphDirections.toDictionary(showBack)

    fun showInfoWorkout(id: Long, name: String): NavDirections =
        NavGraphDirections.showInfoWorkout(id, name)

    fun toStatistic(): NavDirections = NavGraphDirections.toStatistic()

    fun toHistory(): NavDirections = NavGraphDirections.toHistory()

    fun toSettings(): NavDirections = NavGraphDirections.toSettings()

    fun showTraining(): NavDirections = NavGraphDirections.showTraining()

    fun showWorkout(id: Long): NavDirections = NavGraphDirections.showWorkout(id)

    fun showTimeRelaxFromWorkout(
      isExercise: Boolean,
      isEndTraining: Boolean,
      nextName: String,
      position: Int
    ): NavDirections = NavGraphDirections.showTimeRelaxFromWorkout(isExercise, isEndTraining,
        nextName, position)

    fun showTimeRelax(
      isExercise: Boolean,
      isEndTraining: Boolean,
      nextName: String,
      position: Int
    ): NavDirections = NavGraphDirections.showTimeRelax(isExercise, isEndTraining, nextName,
        position)

    fun showSuperTimeRelax(
      isExercise: Boolean,
      isEndTraining: Boolean,
      nextName: String,
      position: Int
    ): NavDirections = NavGraphDirections.showSuperTimeRelax(isExercise, isEndTraining, nextName,
        position)

    /**
     * When omitted, superId becomes -1L and position becomes 0. For example, showExercises(5L, 1)
     * forwards (5L, 1, -1L, 0).
     */
    fun showExercises(
      id: Long,
      type: Int,
      superId: Long = -1L,
      position: Int = 0
    ): NavDirections = NavGraphDirections.showExercises(id, type, superId, position)

    fun showActionWorkout(id: Long, type: String): NavDirections =
        NavGraphDirections.showActionWorkout(id, type)

    fun showDetailStatistic(muscleGroup: String, name: String): NavDirections =
        NavGraphDirections.showDetailStatistic(muscleGroup, name)

    fun showDetailExercise(exercise: ExerciseDictionary): NavDirections =
        NavGraphDirections.showDetailExercise(exercise)

    fun showTimeRelaxApproach(
      isExercise: Boolean,
      isEndTraining: Boolean,
      nextName: String,
      position: Int
    ): NavDirections = NavGraphDirections.showTimeRelaxApproach(isExercise, isEndTraining,
        nextName, position)
  }
}
