package ru.pellaria.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView

internal class EditDialogSuperApproachCardioPlusListener(private val tvCardio: EditText, private val cardio: Long, private val btnCardioMinus: ImageView) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Text that does not parse as Int does nothing. A positive Long sum is written back, and
        // the minus button becomes visible and clickable.
        val cardioPlus: Long = (tvCardio.text.toString().toIntOrNull() ?: return) + cardio
        if (cardioPlus > 0L) {
            btnCardioMinus.visibility = View.VISIBLE
            btnCardioMinus.isClickable = true
            tvCardio.setText(cardioPlus.toString())
        }
    }
}
