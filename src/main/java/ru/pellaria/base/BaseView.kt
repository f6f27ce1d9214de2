/*
 * Declares the UI commands every screen supports; under Moxy's one-execution strategy each call
 * reaches the view once and is not replayed.
 */
package ru.pellaria.base

import android.content.DialogInterface
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface BaseView : MvpView {
    fun showProgressBar()

    fun hideProgressBar()

    /**
     * The default listener does nothing when the button is pressed.
     */
    fun showErrorDialog(message: Any?, listener: (DialogInterface, Int) -> Unit = { _, _ -> })

    fun showSuccessDialog(message: Any?)

    fun showSnackBarMessage(message: Any?)

    fun sessionExpired()
}
