/*
 * Collects the navigation actions available from the dictionary screen as NavDirections factories.
 * Every companion method except showProgram passes its arguments unchanged to the
 * NavGraphDirections method of the same name, so those actions and their argument keys are defined
 * there. showProgram instead builds the local ShowProgram, whose action id is R.id.showProgram and
 * whose Bundle carries the program under the key "program". The private constructor leaves the
 * companion object as the only way to use the class.
 */
package ru.pellaria.ui.fragment.programs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.pellaria.NavGraphDirections
import ru.pellaria.R
import ru.pellaria.roomdb.entity.program.ExerciseDictionary
import ru.pellaria.roomdb.entity.program.relation.ProgramWithTemplates

class DictionaryFragmentDirections private constructor() {
  /**
   * Data class, so two ShowProgram values wrapping equal programs compare equal.
   */
  private data class ShowProgram(
    val program: ProgramWithTemplates
  ) : NavDirections {
    override fun getActionId(): Int = R.id.showProgram

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The checks run against the declared type ProgramWithTemplates at run time. Parcelable is
        // tried first, so a type that implements both interfaces is stored through putParcelable.
        // The receiving screen must read the same "program" key.
        if (Parcelable::class.java.isAssignableFrom(ProgramWithTemplates::class.java)) {
          result.putParcelable("program", this.program as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProgramWithTemplates::class.java)) {
          result.putSerializable("program", this.program as Serializable)
        } else {
          // Reached only when ProgramWithTemplates implements neither interface. In that case
          // every call to getArguments throws, so navigating with this action fails when the
          // arguments are built.
          throw UnsupportedOperationException(ProgramWithTemplates::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toPurchase() = NavGraphDirections.toPurchase()

    fun toHome() = NavGraphDirections.toHome()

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
    ) =
        NavGraphDirections.showTimeRelaxFromWorkout(isExercise, isEndTraining, nextName, position)

    fun showTimeRelax(
      isExercise: Boolean,
      isEndTraining: Boolean,
      nextName: String,
      position: Int
    ) =
        NavGraphDirections.showTimeRelax(isExercise, isEndTraining, nextName, position)

    fun showSuperTimeRelax(
      isExercise: Boolean,
      isEndTraining: Boolean,
      nextName: String,
      position: Int
    ) =
        NavGraphDirections.showSuperTimeRelax(isExercise, isEndTraining, nextName, position)

    /**
     * When omitted, superId defaults to -1 and position defaults to 0. Both are passed through as
     * given.
     */
    fun showExercises(
      id: Long,
      type: Int,
      superId: Long = -1,
      position: Int = 0
    ) = NavGraphDirections.showExercises(id, type, superId, position)

    fun showActionWorkout(id: Long, type: String) =
        NavGraphDirections.showActionWorkout(id, type)

    fun showDetailStatistic(muscleGroup: String, name: String) =
        NavGraphDirections.showDetailStatistic(muscleGroup, name)

    fun showDetailExercise(exercise: ExerciseDictionary) =
        NavGraphDirections.showDetailExercise(exercise)

    fun showTimeRelaxApproach(
      isExercise: Boolean,
      isEndTraining: Boolean,
      nextName: String,
      position: Int
    ) =
        NavGraphDirections.showTimeRelaxApproach(isExercise, isEndTraining, nextName, position)

    /**
     * Returns the NavDirections interface, so callers cannot reach the private ShowProgram type.
     */
    fun showProgram(program: ProgramWithTemplates): NavDirections = ShowProgram(program)
  }
}
