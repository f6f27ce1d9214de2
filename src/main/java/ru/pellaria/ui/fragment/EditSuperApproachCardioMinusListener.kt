/*
 * Subtracts cardio from the whole number in tvCardio on each click. If the result would be
 * negative, the text stays and btnCardioMinus is hidden and made unclickable.
 */
package ru.pellaria.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView

/**
 * Кнопка минуса кардио в его подходе
 */
internal class EditSuperApproachCardioMinusListener(private val tvCardio: EditText,
                                                    private val cardio: Long,
                                                    private val btnCardioMinus: ImageView) : View.OnClickListener {

    override fun onClick(v: View) {
        // Parsing as Int makes empty or decimal text return early; e.g. "3" minus 3 shows "0",
        // while "2" minus 3 hides the button.
        val number = (tvCardio.text.toString().toIntOrNull() ?: return) - cardio
        if (number < 0) {
            btnCardioMinus.visibility = View.INVISIBLE
            btnCardioMinus.isClickable = false
        } else {
            tvCardio.setText(number.toString())
        }
    }
}
