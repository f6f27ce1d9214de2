/*
 * Reformats an EditText with triad() after each edit and keeps the cursor in the same place
 * relative to the text. The raw edited text is passed to an optional listener first.
 */
package ru.pellaria.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import ru.pellaria.utils.extensions.triad

class TriadTextWatcher(
    internal var editText: EditText,
    private val listener: ((text: String) -> Unit)? = null
) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        listener?.invoke(s.toString())
        try {
            // The watcher is detached while setText runs so the reformat does not fire it again.
            // It is reattached on both the success path and the exception path.
            editText.removeTextChangedListener(this)
            val cursorPosition = editText.selectionStart
            val oldLength = editText.text.length
            editText.setText(s.toString().triad())
            // The cursor shifts by the change in length. For example, cursor 4 with text growing
            // from 4 to 5 characters gives 5. Results outside 1..length put the cursor at the end.
            val position = cursorPosition + (editText.text.length - oldLength)

            if (position > 0 && position <= editText.text.length) {
                editText.setSelection(cursorPosition + (editText.text.length - oldLength))
            } else {
                try {
                    editText.setSelection(editText.text.length)
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
            editText.addTextChangedListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
            editText.addTextChangedListener(this)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
