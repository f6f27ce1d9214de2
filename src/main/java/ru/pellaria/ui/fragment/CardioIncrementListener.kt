/*
 * Raises the number in the cardio field by the step cardio on each click, and shows the minus
 * button again.
 */
package ru.pellaria.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView

internal class CardioIncrementListener(private val tvCardio: EditText, private val cardio: Long, private val btnCardioMinus: ImageView) : View.OnClickListener {

    override fun onClick(v: View) {
        // The text is not trimmed here, so surrounding spaces make the parse fail and the click do
        // nothing.
        val newCardio = (tvCardio.text.toString().toIntOrNull() ?: return) + cardio

        // A result of zero or less leaves both the text and the minus button unchanged.
        if (newCardio > 0) {
            btnCardioMinus.visibility = View.VISIBLE
            btnCardioMinus.isClickable = true

            tvCardio.setText(newCardio.toString())
        }
    }
}
