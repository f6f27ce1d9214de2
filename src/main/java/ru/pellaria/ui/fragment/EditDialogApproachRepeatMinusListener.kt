package ru.pellaria.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView

internal class EditDialogApproachRepeatMinusListener(private val tvRepeat: EditText, private val repay: Int, private val btnRepeatMinus: ImageView) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Empty or non-numeric text does nothing. Text "3" with step 5 gives -2,
        // so the button is hidden and "3" stays.
        val repeatMinus: Int = (tvRepeat.text.toString().toIntOrNull() ?: return) - repay
        if (repeatMinus < 0) {
            btnRepeatMinus.visibility = View.INVISIBLE
            btnRepeatMinus.isClickable = false
        }
        else tvRepeat.setText(repeatMinus.toString())
    }
}
