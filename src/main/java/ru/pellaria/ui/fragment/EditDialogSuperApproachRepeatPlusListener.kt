/*
 * Adds a fixed Int step to an EditText; a positive sum is written back and makes the minus button
 * visible and clickable.
 */
package ru.pellaria.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView

internal class EditDialogSuperApproachRepeatPlusListener(private val tvRepeat: EditText, private val repay: Int, private val btnRepeatMinus: ImageView) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Empty or non-numeric text makes the click do nothing.
        val repeatPlus: Int = (tvRepeat.text.toString().toIntOrNull() ?: return) + repay
        if (repeatPlus > 0) {
            btnRepeatMinus.visibility = View.VISIBLE
            btnRepeatMinus.isClickable = true
            tvRepeat.setText(repeatPlus.toString())
        }
    }
}
