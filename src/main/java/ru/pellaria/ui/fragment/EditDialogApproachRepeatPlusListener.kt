/*
 * Raises an integer EditText by a fixed step; only a positive result is written back, and then the
 * minus button becomes visible and clickable.
 */
package ru.pellaria.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView

internal class EditDialogApproachRepeatPlusListener(private val tvRepeat: EditText, private val repay: Int, private val btnRepeatMinus: ImageView) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Empty or non-numeric text returns early.
        val repeatPlus: Int = (tvRepeat.text.toString().toIntOrNull() ?: return) + repay
        if (repeatPlus > 0) {
            btnRepeatMinus.visibility = View.VISIBLE
            btnRepeatMinus.isClickable = true
            tvRepeat.setText(repeatPlus.toString())
        }
    }
}
