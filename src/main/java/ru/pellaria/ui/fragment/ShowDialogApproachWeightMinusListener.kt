/*
 * Subtracts a Float step from a weight EditText; a negative result keeps the old text and hides
 * the minus button.
 */
package ru.pellaria.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView

internal class ShowDialogApproachWeightMinusListener(private val tvWeight: EditText, private val weight: Float, private val btnWeightMinus: ImageView) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Empty or non-numeric text returns before anything changes.
        val txtWeight = tvWeight.text.toString().toFloatOrNull() ?: return
        val weightMinus = txtWeight - weight
        if (weightMinus < 0) {
            btnWeightMinus.visibility = View.INVISIBLE
            btnWeightMinus.isClickable = false
        }
        else tvWeight.setText(weightMinus.toString())
    }
}
