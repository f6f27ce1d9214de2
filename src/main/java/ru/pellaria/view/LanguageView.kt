/*
 * Declares a view whose only call of its own shows an alert for a code.
 */
package ru.pellaria.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.pellaria.base.BaseView

@StateStrategyType(OneExecutionStateStrategy::class)
interface LanguageView : BaseView {

    fun showAlert(code: String)

}
