/*
 * Subtracts a fixed Int step from an EditText; a negative result keeps the old text and hides the
 * minus button.
 */
package ru.pellaria.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView

internal class ShowDialogApproachRepeatMinusListener(private val tvRepeat: EditText, private val repay: Int, private val btnRepeatMinus: ImageView) : View.OnClickListener {

    override fun onClick(v: View?) {
        val repeatMinus: Int = (tvRepeat.text.toString().toIntOrNull() ?: return) - repay
        // Text "3" with step 4 gives -1, so "3" stays and the button disappears.
        if (repeatMinus < 0) {
            btnRepeatMinus.visibility = View.INVISIBLE
            btnRepeatMinus.isClickable = false
        }
        else tvRepeat.setText(repeatMinus.toString())
    }
}
