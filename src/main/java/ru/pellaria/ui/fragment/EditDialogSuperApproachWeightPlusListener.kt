package ru.pellaria.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView

internal class EditDialogSuperApproachWeightPlusListener(private val tvWeight: EditText, private val weight: Float, private val btnWeightMinus: ImageView) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Empty or non-numeric text does nothing. A positive sum is shown as Float
        // text, for example "7.5".
        val weightPlus: Float = (tvWeight.text.toString().toFloatOrNull() ?: return)+ weight
        if (weightPlus > 0) {
            btnWeightMinus.visibility = View.VISIBLE
            btnWeightMinus.isClickable = true
            tvWeight.setText(weightPlus.toString())
        }
    }
}
