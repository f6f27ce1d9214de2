package ru.pellaria.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView

/**
 * Кнопка минуса повторения в его подходе
 */
internal class ShowApproachRepeatMinusListener(private val tvRepeat: EditText,
                                               private val repay: Int,
                                               private val btnRepeatMinus: ImageView) : View.OnClickListener {

    override fun onClick(v: View) {
        // Empty or non-integer text does nothing; e.g. "6" with repay 2 becomes
        // "4".
        val number = (tvRepeat.text.toString().toIntOrNull() ?: return) - repay
        // Below zero the text is kept and the minus button is hidden and made unclickable.
        if (number < 0) {
            btnRepeatMinus.visibility = View.INVISIBLE
            btnRepeatMinus.isClickable = false
        } else {
            tvRepeat.setText(number.toString())
        }
    }
}
