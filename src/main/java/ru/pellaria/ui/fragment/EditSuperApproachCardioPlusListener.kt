/*
 * Adds cardio to the integer in tvCardio on each click. A positive result is written back, and
 * btnCardioMinus is shown and enabled again.
 */
package ru.pellaria.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView

/**
 * Кнопка плюса кардио в его подходе
 */
internal class EditSuperApproachCardioPlusListener(private val tvCardio: EditText,
                                                   private val cardio: Long,
                                                   private val btnCardioMinus: ImageView) : View.OnClickListener {

    override fun onClick(v: View) {
        // Empty or non-integer text returns early; e.g. "10" plus a step of 5 shows "15".
        val number = (tvCardio.text.toString().toIntOrNull() ?: return) + cardio
        if (number > 0) {
            btnCardioMinus.visibility = View.VISIBLE
            btnCardioMinus.isClickable = true
            tvCardio.setText(number.toString())
        }
    }
}
