/*
 * Adds the weight step to the Float in tvWeight on each click. A positive sum replaces the text,
 * and btnWeightMinus becomes visible and clickable again.
 */
package ru.pellaria.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView

internal class EditSuperApproachWeightPlusListener(private val tvWeight: EditText,
                                                   private val weight: Float,
                                                   private val btnWeightMinus: ImageView) : View.OnClickListener {

    override fun onClick(v: View) {
        // Unparsable text does nothing; e.g. "7.5" plus 2.5 is shown as "10.0".
        val number = (tvWeight.text.toString().toFloatOrNull() ?: return) + weight
        // Zero or negative sums, e.g. "-10" plus 2.5, leave the text and the button as they were.
        if (number > 0) {
            btnWeightMinus.visibility = View.VISIBLE
            btnWeightMinus.isClickable = true
            tvWeight.setText(number.toString())
        }
    }
}
