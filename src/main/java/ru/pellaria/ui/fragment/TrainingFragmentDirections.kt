/*
 * Builds the navigation actions for the training screen. Three of them are defined locally as
 * private NavDirections data classes, and the rest forward to NavGraphDirections. Each local class
 * returns a fixed action id from R.id and packs its properties into a new Bundle on every
 * getArguments call. The companion factories construct these classes but expose only the
 * NavDirections interface, so callers cannot depend on the concrete types. Because they are data
 * classes, two directions built with equal arguments compare equal.
 */
package ru.pellaria.ui.fragment

import android.os.Bundle

import androidx.navigation.NavDirections

import ru.pellaria.NavGraphDirections
import ru.pellaria.R
import ru.pellaria.roomdb.entity.program.ExerciseDictionary

class TrainingFragmentDirections private constructor() {
  /**
   * Carries a single Long under the key id, so the receiving destination has to read that same
   * key.
   */
  private data class ShowCreateTemplateFragment(
    val id: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.showCreateTemplateFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("id", this.id)
      return result
    }
  }

  /**
   * The default of false is repeated in the showDictionary factory below; both must change
   * together for the default to stay consistent.
   */
  private data class ShowDictionary(
    val showBack: Boolean = false
  ) : NavDirections {
    /**
     * This uses the screen's own R.id.showDictionary action, whereas toDictionary further down
     * goes through NavGraphDirections instead.
     */
    override fun getActionId(): Int = R.id.showDictionary

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("showBack", this.showBack)
      return result
    }
  }

  /**
   * Both values are written on every getArguments call, and name cannot be null because its
   * property type is a non-null String.
   */
  private data class ShowInfoTemplate(
    val id: Long,
    val name: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.showInfoTemplate

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("id", this.id)
      result.putString("name", this.name)
      return result
    }
  }

  companion object {
    /**
     * The private ShowCreateTemplateFragment type is returned as NavDirections, which keeps it out
     * of callers' reach.
     */
    fun showCreateTemplateFragment(id: Long): NavDirections = ShowCreateTemplateFragment(id)

    fun showDictionary(showBack: Boolean = false): NavDirections = ShowDictionary(showBack)

    fun showInfoTemplate(id: Long, name: String): NavDirections = ShowInfoTemplate(id, name)

    fun toPurchase(): NavDirections = NavGraphDirections.toPurchase()

    fun toHome(): NavDirections = NavGraphDirections.toHome()

    /**
     * This takes the same showBack flag as showDictionary but builds its action through
     * NavGraphDirections rather than with a local class.
     */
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
        position: Int,
    ): NavDirections =
        NavGraphDirections.showTimeRelaxFromWorkout(isExercise, isEndTraining, nextName, position)

    fun showTimeRelax(
        isExercise: Boolean,
        isEndTraining: Boolean,
        nextName: String,
        position: Int,
    ): NavDirections = NavGraphDirections.showTimeRelax(isExercise, isEndTraining, nextName,
        position)

    fun showSuperTimeRelax(
        isExercise: Boolean,
        isEndTraining: Boolean,
        nextName: String,
        position: Int,
    ): NavDirections = NavGraphDirections.showSuperTimeRelax(isExercise, isEndTraining, nextName,
        position)

    /**
     * The defaults fill superId with -1 and position with 0 before forwarding; for example,
     * showExercises(7, 0) becomes (7, 0, -1, 0).
     */
    fun showExercises(
        id: Long,
        type: Int,
        superId: Long = -1,
        position: Int = 0,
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
        position: Int,
    ): NavDirections = NavGraphDirections.showTimeRelaxApproach(isExercise, isEndTraining, nextName,
        position)
  }
}
