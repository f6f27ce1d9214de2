/*
 * Subtracts a Float step from a weight EditText; a negative result keeps the old text and hides
 * the minus button.
 */
package ru.pellaria.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView

internal class EditDialogSuperApproachWeightMinusListener(private val tvWeight: EditText, private val weight: Float, private val btnWeightMinus: ImageView) : View.OnClickListener {

    override fun onClick(v: View?) {
        val weightMinus: Float = (tvWeight.text.toString().toFloatOrNull() ?: return)- weight
        // Zero counts as valid, so "1.5" minus 1.5 writes "0.0".
        if (weightMinus < 0) {
            btnWeightMinus.visibility = View.INVISIBLE
            btnWeightMinus.isClickable = false
        }
        else tvWeight.setText(weightMinus.toString())
    }
}
