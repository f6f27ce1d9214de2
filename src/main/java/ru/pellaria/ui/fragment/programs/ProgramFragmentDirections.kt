/*
 * Builds the NavDirections objects that this screen hands to a NavController to move between
 * destinations. Only showInfoProgram is built here, by a private data class that packs a template
 * and a name into a Bundle under the keys "template" and "name". Every other factory passes its
 * arguments unchanged to NavGraphDirections, so those destinations and their argument packing are
 * defined there. The private constructor leaves the companion object as the only way to use the
 * class.
 */
package ru.pellaria.ui.fragment.programs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.pellaria.NavGraphDirections
import ru.pellaria.R
import ru.pellaria.roomdb.entity.program.ExerciseDictionary
import ru.pellaria.roomdb.entity.program.relation.TemplateWithExercises

class ProgramFragmentDirections private constructor() {
    /**
     * Holds the two arguments for the showInfoProgram action. As a data class, two instances with
     * an equal template and name compare equal.
     */
    private data class ShowInfoProgram(val template: TemplateWithExercises, val name: String) : NavDirections {
        override fun getActionId() = R.id.showInfoProgram

        /**
         * Chooses the Bundle write from the runtime type of TemplateWithExercises. Parcelable is
         * checked first, so a type that implements both is stored as Parcelable. If it implements
         * neither, the UnsupportedOperationException is thrown when the arguments are built during
         * navigation, not when the directions object is created.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(TemplateWithExercises::class.java)) {
                result.putParcelable("template", this.template as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TemplateWithExercises::class.java)) {
                result.putSerializable("template", this.template as Serializable)
            } else {
                throw UnsupportedOperationException(TemplateWithExercises::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The destination must read the same "template" and "name" keys that are written here.
            result.putString("name", this.name)
            return result
        }
    }

    companion object {
        /**
         * This is the only factory whose arguments are packed in this class. It checks nothing
         * itself, so a bad template type only fails once getArguments runs.
         */
        fun showInfoProgram(template: TemplateWithExercises, name: String): NavDirections = ShowInfoProgram(template, name)

        fun toPurchase(): NavDirections = NavGraphDirections.toPurchase()

        fun toHome(): NavDirections = NavGraphDirections.toHome()

        /**
         * showBack defaults to false, so leaving it out gives the same directions as passing
         * false.
         */
        fun toDictionary(showBack: Boolean = false): NavDirections = NavGraphDirections.toDictionary(showBack)

        fun showInfoWorkout(id: Long, name: String): NavDirections = NavGraphDirections.showInfoWorkout(id, name)

        fun toStatistic(): NavDirections = NavGraphDirections.toStatistic()

        fun toHistory(): NavDirections = NavGraphDirections.toHistory()

        fun toSettings(): NavDirections = NavGraphDirections.toSettings()

        fun showTraining(): NavDirections = NavGraphDirections.showTraining()

        fun showWorkout(id: Long): NavDirections = NavGraphDirections.showWorkout(id)

        /**
         * This factory and the other relax factories share one signature and differ only in which
         * NavGraphDirections action they call.
         */
        fun showTimeRelaxFromWorkout(isExercise: Boolean, isEndTraining: Boolean, nextName: String, position: Int): NavDirections =
                NavGraphDirections.showTimeRelaxFromWorkout(isExercise, isEndTraining, nextName, position)

        fun showTimeRelax(isExercise: Boolean, isEndTraining: Boolean, nextName: String, position: Int): NavDirections =
                NavGraphDirections.showTimeRelax(isExercise, isEndTraining, nextName, position)

        fun showSuperTimeRelax(isExercise: Boolean, isEndTraining: Boolean, nextName: String, position: Int): NavDirections =
                NavGraphDirections.showSuperTimeRelax(isExercise, isEndTraining, nextName, position)

        /**
         * When omitted, superId defaults to -1 and position to 0. Both are forwarded unchanged.
         */
        fun showExercises(id: Long, type: Int, superId: Long = -1, position: Int = 0): NavDirections =
                NavGraphDirections.showExercises(id, type, superId, position)

        fun showActionWorkout(id: Long, type: String): NavDirections = NavGraphDirections.showActionWorkout(id, type)

        fun showDetailStatistic(muscleGroup: String, name: String): NavDirections = NavGraphDirections.showDetailStatistic(muscleGroup, name)

        fun showDetailExercise(exercise: ExerciseDictionary): NavDirections = NavGraphDirections.showDetailExercise(exercise)

        fun showTimeRelaxApproach(isExercise: Boolean, isEndTraining: Boolean, nextName: String, position: Int): NavDirections =
                NavGraphDirections.showTimeRelaxApproach(isExercise, isEndTraining, nextName, position)
    }
}
