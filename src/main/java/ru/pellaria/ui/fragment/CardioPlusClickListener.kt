/*
 * Adds the fixed cardio step to the whole number in the field. A positive sum is written back and
 * re-enables the minus button. Text that is not an integer leaves everything unchanged.
 */
package ru.pellaria.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView

internal class CardioPlusClickListener(
        private val tvCardio: EditText,
        private val cardio: Long,
        private val btnCardioMinus: ImageView) : View.OnClickListener {
    override fun onClick(view: View) {
        val newCardio = (tvCardio.text.toString().toIntOrNull() ?: return) + cardio
        if (newCardio > 0) {
            btnCardioMinus.visibility = View.VISIBLE
            btnCardioMinus.isClickable = true
            tvCardio.setText(newCardio.toString())
        }
    }
}
