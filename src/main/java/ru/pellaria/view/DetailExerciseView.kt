/*
 * Declares a screen contract that adds nothing to BaseView and uses one-shot
 * OneExecutionStateStrategy delivery.
 */
package ru.pellaria.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.pellaria.base.BaseView

@StateStrategyType(OneExecutionStateStrategy::class)
interface DetailExerciseView : BaseView
