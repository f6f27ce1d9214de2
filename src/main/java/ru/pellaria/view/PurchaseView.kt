/*
 * Declares the purchase screen contract, which adds nothing to the base calls.
 */
package ru.pellaria.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pellaria.base.BaseView

@StateStrategyType(OneExecutionStateStrategy::class)
interface PurchaseView : BaseView
