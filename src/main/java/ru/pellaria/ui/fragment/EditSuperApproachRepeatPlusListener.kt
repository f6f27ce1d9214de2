/*
 * Raises the repeat count in tvRepeat by repay on each click. Each positive result is written
 * back, and btnRepeatMinus is made visible and clickable again.
 */
package ru.pellaria.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView

internal class EditSuperApproachRepeatPlusListener(private val tvRepeat: EditText,
                                                   private val repay: Int,
                                                   private val btnRepeatMinus: ImageView) : View.OnClickListener {

    override fun onClick(v: View) {
        // Empty or non-integer text does nothing; e.g. "3" with repay 1 becomes
        // "4".
        val number = (tvRepeat.text.toString().toIntOrNull() ?: return) + repay
        // Zero or negative sums, e.g. "-2" plus 1, change neither the text nor the button.
        if (number > 0) {
            btnRepeatMinus.visibility = View.VISIBLE
            btnRepeatMinus.isClickable = true
            tvRepeat.setText(number.toString())
        }
    }
}
