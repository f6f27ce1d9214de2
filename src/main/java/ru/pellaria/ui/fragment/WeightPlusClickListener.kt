package ru.pellaria.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView

internal class WeightPlusClickListener(
        private val tvWeight: EditText,
        private val weight: Float,
        private val btnWeightMinus: ImageView) : View.OnClickListener {
    override fun onClick(view: View) {
        // Does nothing when the text is empty or not a number. For example, "2.5"
        // plus 2.5 gives 5.0.
        val newWeight = (tvWeight.text.toString().toFloatOrNull() ?: return) + weight
        // Only a positive result is written back, and it re-enables the minus button.
        if (newWeight > 0) {
            btnWeightMinus.visibility = View.VISIBLE
            btnWeightMinus.isClickable = true
            tvWeight.setText(newWeight.toString())
        }
    }
}
