/*
 * Adds a fixed Long step to the number in an EditText; a positive sum is written back and makes
 * the minus button visible and clickable.
 */
package ru.pellaria.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView

internal class EditDialogApproachCardioPlusListener(private val tvCardio: EditText, private val cardio: Long, private val btnCardioMinus: ImageView) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Empty text, or text that is not an Int, returns early.
        val cardioPlus: Long = (tvCardio.text.toString().toIntOrNull() ?: return) + cardio
        if (cardioPlus > 0L) {
            btnCardioMinus.visibility = View.VISIBLE
            btnCardioMinus.isClickable = true
            tvCardio.setText(cardioPlus.toString())
        }
    }
}
