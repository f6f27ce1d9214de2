/*
 * Lists the navigation targets reachable from the template-creation screen. Each companion
 * function passes its arguments unchanged to the NavGraphDirections function of the same name and
 * returns the NavDirections it builds. The private constructor leaves the companion as the only
 * entry point. Nothing here holds state, so the calls need no particular order.
 */
package ru.pellaria.ui.fragment

import androidx.navigation.NavDirections
import ru.pellaria.NavGraphDirections
import ru.pellaria.roomdb.entity.program.ExerciseDictionary

class CreateTemplateFragmentDirections private constructor() {
    companion object {
        fun toPurchase(): NavDirections {
            return NavGraphDirections.toPurchase()
        }

        fun toHome(): NavDirections {
            return NavGraphDirections.toHome()
        }

        /**
         * showBack defaults to false, so a plain toDictionary() call forwards false.
         */
        fun toDictionary(showBack: Boolean = false): NavDirections {
            return NavGraphDirections.toDictionary(showBack)
        }

        fun showInfoWorkout(id: Long, name: String): NavDirections {
            return NavGraphDirections.showInfoWorkout(id, name)
        }

        fun toStatistic(): NavDirections {
            return NavGraphDirections.toStatistic()
        }

        fun toHistory(): NavDirections {
            return NavGraphDirections.toHistory()
        }

        fun toSettings(): NavDirections {
            return NavGraphDirections.toSettings()
        }

        fun showTraining(): NavDirections {
            return NavGraphDirections.showTraining()
        }

        fun showWorkout(id: Long): NavDirections {
            return NavGraphDirections.showWorkout(id)
        }

        /**
         * This target and showTimeRelax, showSuperTimeRelax and showTimeRelaxApproach take the
         * same four parameters and differ only in the destination they forward to.
         */
        fun showTimeRelaxFromWorkout(isExercise: Boolean, isEndTraining: Boolean, nextName: String, position: Int): NavDirections {
            return NavGraphDirections.showTimeRelaxFromWorkout(isExercise, isEndTraining, nextName, position)
        }

        fun showTimeRelax(isExercise: Boolean, isEndTraining: Boolean, nextName: String, position: Int): NavDirections {
            return NavGraphDirections.showTimeRelax(isExercise, isEndTraining, nextName, position)
        }

        fun showSuperTimeRelax(isExercise: Boolean, isEndTraining: Boolean, nextName: String, position: Int): NavDirections {
            return NavGraphDirections.showSuperTimeRelax(isExercise, isEndTraining, nextName, position)
        }

        /**
         * superId defaults to -1 and position to 0, so showExercises(5, 1) forwards (5, 1, -1, 0).
         */
        fun showExercises(id: Long, type: Int, superId: Long = -1, position: Int = 0): NavDirections {
            return NavGraphDirections.showExercises(id, type, superId, position)
        }

        fun showActionWorkout(id: Long, type: String): NavDirections {
            return NavGraphDirections.showActionWorkout(id, type)
        }

        fun showDetailStatistic(muscleGroup: String, name: String): NavDirections {
            return NavGraphDirections.showDetailStatistic(muscleGroup, name)
        }

        /**
         * Passes the whole exercise object rather than an id. DetailExerciseFragment reads an
         * ExerciseDictionary from its arguments as a Parcelable under the key "exercise".
         */
        fun showDetailExercise(exercise: ExerciseDictionary): NavDirections {
            return NavGraphDirections.showDetailExercise(exercise)
        }

        fun showTimeRelaxApproach(isExercise: Boolean, isEndTraining: Boolean, nextName: String, position: Int): NavDirections {
            return NavGraphDirections.showTimeRelaxApproach(isExercise, isEndTraining, nextName, position)
        }
    }
}
