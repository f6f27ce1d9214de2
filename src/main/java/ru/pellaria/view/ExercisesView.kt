/*
 * Screen contract for an exercise list: a presenter pushes the list or an empty state, asks for
 * edit or delete at a position, and reports item, info and finish actions.
 */
package ru.pellaria.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.pellaria.base.BaseView
import ru.pellaria.roomdb.entity.exercise.Exercise
import ru.pellaria.roomdb.entity.program.ExerciseDictionary

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface ExercisesView : BaseView {

    fun showExercises(items: List<Exercise>)
    fun showEmptyView()
    fun editItem(item: Exercise)
    fun showDeleteItem(position: Int)
    fun onItemClick(exercise: Exercise)
    /**
     * One of three onItemClick overloads, told apart only by parameter types.
     */
    fun onItemClick(typeTraining: String, muscles: String)
    fun onItemClick(exercise: ExerciseDictionary)
    fun onInfoClick(exercise: ExerciseDictionary)
    fun onFinish(id: Long)


}
