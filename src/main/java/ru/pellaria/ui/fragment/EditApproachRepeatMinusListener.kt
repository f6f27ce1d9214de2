/*
 * Decrements the repeat count in tvRepeat by repay on each click. A step that would go negative
 * leaves the text as it is and hides and disables btnRepeatMinus.
 */
package ru.pellaria.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView

internal class EditApproachRepeatMinusListener(private val tvRepeat: EditText,
                                               private val repay: Int,
                                               private val btnRepeatMinus: ImageView) : View.OnClickListener {

    override fun onClick(v: View) {
        // Empty or non-integer text does nothing; e.g. "5" with repay 2 becomes
        // "3".
        val number = (tvRepeat.text.toString().toIntOrNull() ?: return) - repay
        // Zero itself is kept, so "2" minus 2 shows "0".
        if (number < 0) {
            btnRepeatMinus.visibility = View.INVISIBLE
            btnRepeatMinus.isClickable = false
        } else {
            tvRepeat.setText(number.toString())
        }
    }
}
