/*
 * Lowers the number in the cardio field by the step cardio on each click; for example, 10 with
 * step 5 becomes 5.
 */
package ru.pellaria.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView

internal class CardioDecrementListener(private val tvCardio: EditText, private val cardio: Long, private val btnCardioMinus: ImageView) : View.OnClickListener {

    override fun onClick(v: View) {
        // The text is trimmed before parsing, and text that is empty or not an integer makes the
        // click do nothing.
        val newCardio = (tvCardio.text.toString().trim().toIntOrNull() ?: return) - cardio

        // A negative result leaves the text unchanged and hides and disables the minus button; for
        // example, 3 with step 5 gives -2, while 5 with step 5 still writes 0.
        if (newCardio < 0) {
            btnCardioMinus.visibility = View.INVISIBLE
            btnCardioMinus.isClickable = false
        } else
            tvCardio.setText(newCardio.toString())
    }
}
