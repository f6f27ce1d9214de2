package ru.pellaria.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView

internal class EditDialogApproachCardioMinusListener(private val tvCardio: EditText, private val cardio: Long, private val btnCardioMinus: ImageView) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The text is parsed as Int, so empty text or values outside the Int range do nothing even
        // though the arithmetic is done in Long.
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
