package ru.pellaria.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView

internal class CardioMinusClickListener(
        private val tvCardio: EditText,
        private val cardio: Long,
        private val btnCardioMinus: ImageView) : View.OnClickListener {
    override fun onClick(view: View) {
        // Parses as Int, so text like "5.0" does nothing. The result is Long because cardio is Long.
        val newCardio = (tvCardio.text.toString().toIntOrNull() ?: return) - cardio
        // A negative result leaves the text unchanged and hides the minus button. Zero is still
        // written.
        if (newCardio < 0) {
            btnCardioMinus.visibility = View.INVISIBLE
            btnCardioMinus.isClickable = false
        } else {
            tvCardio.setText(newCardio.toString())
        }
    }
}
