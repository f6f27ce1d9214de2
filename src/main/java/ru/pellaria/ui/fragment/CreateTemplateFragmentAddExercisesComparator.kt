/*
 * Orders elements by their ExerciseTemplateWithApproaches position, casting both arguments, so any
 * other element type throws ClassCastException.
 */
package ru.pellaria.ui.fragment

import ru.pellaria.roomdb.entity.relation.ExerciseTemplateWithApproaches

class CreateTemplateFragmentAddExercisesComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as ExerciseTemplateWithApproaches).position, (o2 as ExerciseTemplateWithApproaches).position)
    }
}
