/*
 * Adds a Float step to the weight in an EditText; a positive sum is written back and makes the
 * minus button visible and clickable.
 */
package ru.pellaria.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView

internal class EditDialogApproachWeightPlusListener(private val tvWeight: EditText, private val weight: Float, private val btnWeightMinus: ImageView) : View.OnClickListener {

    override fun onClick(v: View?) {
        val weightPlus: Float = (tvWeight.text.toString().toFloatOrNull() ?: return)+ weight
        if (weightPlus > 0) {
            btnWeightMinus.visibility = View.VISIBLE
            btnWeightMinus.isClickable = true
            // Float formatting adds a decimal part, so "5" plus 1.0 is written as "6.0".
            tvWeight.setText(weightPlus.toString())
        }
    }
}
