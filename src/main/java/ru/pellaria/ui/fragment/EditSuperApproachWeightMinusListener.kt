/*
 * Lowers the Float in tvWeight by the weight step on each click. A negative result leaves the text
 * in place and hides and disables btnWeightMinus rather than showing a negative weight.
 */
package ru.pellaria.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView

internal class EditSuperApproachWeightMinusListener(private val tvWeight: EditText,
                                                    private val weight: Float,
                                                    private val btnWeightMinus: ImageView) : View.OnClickListener {

    override fun onClick(v: View) {
        // Unparsable text does nothing; e.g. "10" minus 2.5 is shown as "7.5".
        val number = (tvWeight.text.toString().toFloatOrNull() ?: return) - weight
        // Zero still passes this check, so "2.5" minus 2.5 shows "0.0" and keeps the button.
        if (number < 0) {
            btnWeightMinus.visibility = View.INVISIBLE
            btnWeightMinus.isClickable = false
        } else {
            tvWeight.setText(number.toString())
        }
    }
}
