/*
 * Lowers a cardio value in an EditText by a Long step; a result below zero leaves the text
 * unchanged and hides the minus button.
 */
package ru.pellaria.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView

internal class EditDialogSuperApproachCardioMinusListener(private val tvCardio: EditText, private val cardio: Long, private val btnCardioMinus: ImageView) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Text outside the Int range or not numeric returns early.
        val cardioMinus: Long = (tvCardio.text.toString().toIntOrNull() ?: return) - cardio
        if (cardioMinus < 0L) {
            btnCardioMinus.visibility = View.INVISIBLE
            btnCardioMinus.isClickable = false
        }
        else {
            tvCardio.setText(cardioMinus.toString())
        }
    }
}
