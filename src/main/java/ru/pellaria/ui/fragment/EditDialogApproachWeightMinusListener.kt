/*
 * Lowers a decimal weight in an EditText by a Float step; a result below zero hides and disables
 * the minus button instead.
 */
package ru.pellaria.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView

internal class EditDialogApproachWeightMinusListener(private val tvWeight: EditText, private val weight: Float, private val btnWeightMinus: ImageView) : View.OnClickListener {

    override fun onClick(v: View?) {
        val weightMinus: Float = (tvWeight.text.toString().toFloatOrNull() ?: return)- weight
        // Exactly zero is still written, so "2.5" minus 2.5 shows "0.0".
        if (weightMinus < 0) {
            btnWeightMinus.visibility = View.INVISIBLE
            btnWeightMinus.isClickable = false
        }
        else tvWeight.setText(weightMinus.toString())
    }
}
