/*
 * Adds the step weight to the decimal number in the weight field on each click and shows and
 * re-enables the minus button.
 */
package ru.pellaria.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView

internal class WeightStepListener(private val tvWeight: EditText, private val weight: Float, private val btnWeightMinus: ImageView) : View.OnClickListener {

    override fun onClick(v: View) {
        // Does nothing when the text is empty or not a number.
        val newWeight = (tvWeight.text.toString().toFloatOrNull() ?: return) + weight

        // Only a positive result is written back; for example, 2.5 plus 2.5 is shown as "5.0",
        // because Float.toString keeps the decimal part.
        if (newWeight > 0) {
            btnWeightMinus.visibility = View.VISIBLE
            btnWeightMinus.isClickable = true

            tvWeight.setText(newWeight.toString())
        }
    }
}
