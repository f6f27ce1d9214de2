/*
 * Text-field helpers. setTriad attaches a TriadTextWatcher and moves the cursor to the end on
 * first focus, while getTriadFloat reads the grouped value back. The TextInputLayout functions
 * forward to its inner EditText and throw if the layout has none.
 */
package ru.pellaria.utils.extensions

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import ru.pellaria.utils.TriadTextWatcher

fun EditText.setTriad() {
    addTextChangedListener(TriadTextWatcher(this))
    onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            // Posting defers the selection until the focus change has been handled.
            post { setSelection(text.length) }
            // The listener clears itself, so the cursor jumps to the end only on the first focus.
            setOnFocusChangeListener(null)
        }
    }
}

/**
 * Reads back a number that setTriad grouped with spaces: "1 050.0" gives 1050.0, and a cleared
 * field gives 0.
 */
fun TextView.getTriadFloat(): Float = text.toString().replace(" ", "").toFloatOrNull() ?: 0f

fun TextInputLayout.getText(): String = editText!!.text.toString()

fun TextInputLayout.setText(text: String) { editText!!.setText(text) }

fun TextInputLayout.setText(text: Int) { editText!!.setText(text) }

fun TextInputLayout.isEmpty(): Boolean = getText().isEmpty()

fun EditText.getStringText() : String = text.toString()

fun TextInputLayout.placeCursorToEnd() { editText!!.setSelection(editText!!.text.toString().length) }
