/*
 * Mutable named group of exercises, each carrying its own name and muscle group, with every field
 * defaulting to empty.
 */
package ru.pellaria.model.data

class ExerciseByMuscleGroup(
    var name: String = "",
    var exercises: MutableList<Exercise> = ArrayList()
) {
    class Exercise(var name: String = "", var muscleGroup: String = "")
}
