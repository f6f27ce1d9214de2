/*
 * Shows two input dialogs, each built around an inflated TextInputLayout. In each, the positive
 * button's listener is attached after show(), which replaces the default close-on-click. An empty
 * field therefore keeps the dialog open and shows a toast, and non-empty text is passed with the
 * dialog to the caller's action, which must dismiss it. The cancel button has no listener and just
 * closes the dialog.
 */
package ru.pellaria.utils

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputLayout
import ru.pellaria.R
import ru.pellaria.utils.extensions.getText
import ru.pellaria.utils.extensions.placeCursorToEnd
import ru.pellaria.utils.extensions.setText

/**
 * Class for managing some dialogs
 */
object DialogManager {

    /**
     * typeContent selects the hint, and any unknown value gets the R.string.sek hint. The
     * prefilled value is shown with the cursor at its end, and typeContent is passed back so one
     * action can handle several kinds.
     */
    fun showCountAlert(context: FragmentActivity, typeContent: String, value: String ,
                       action: (AlertDialog, String, String) -> Unit) {
        val layoutInflater = context.layoutInflater
        // Inflated with a null parent because the dialog supplies the container through setView().
        val view = layoutInflater.inflate(R.layout.rename_inflate_field, null)

        val input = (view.findViewById<TextInputLayout>(R.id.input))

        input.hint = when (typeContent) {
            "cardio" -> {
                context.getString(R.string.cardio_tab)
            }

            "weight" -> {
                context.getString(R.string.weight_tab)
            }

            "repay" -> {
                context.getString(R.string.repay)
            }

            else -> {
                context.getString(R.string.sek)
            }
        }

        input.setText(value)
        input.placeCursorToEnd()
        val builder = AlertDialog.Builder(context)
        builder.setMessage(context.getString(R.string.input_data))
                .setView(view)
                .setNegativeButton(context.getString(R.string.cancel), null)
                .setPositiveButton(context.getString(R.string.save), null)
        // getButton() returns a button only once the dialog is shown, so the click listener has to
        // be attached after show().
        val dialog = builder.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            if (view.findViewById<TextInputLayout>(R.id.input).getText().isEmpty()) {
                val toast = Toast.makeText(context, context.getString(R.string.input_data),
                        Toast.LENGTH_SHORT)
                toast.show()
            } else {
                // The dialog stays open here; closing it is left to the action.
                action.invoke(dialog, view.findViewById<TextInputLayout>(R.id.input).getText(),
                        typeContent)
            }


        }
    }

    /**
     * Same pattern for a coupon code: an empty field is not prefilled, and the action receives
     * only the dialog and the entered text.
     */
    fun showCodeAlert(context: FragmentActivity, action: (AlertDialog, String) -> Unit) {
        val layoutInflater = context.layoutInflater
        val view = layoutInflater.inflate(R.layout.code_inflate_field, null)

        view.findViewById<TextInputLayout>(R.id.input_code).hint = context.getString(R.string
                .input_coupon)

        val builder = AlertDialog.Builder(context)
        builder.setView(view)
                .setNegativeButton(context.getString(R.string.cancel), null)
                .setPositiveButton(context.getString(R.string.check), null)

        val dialog = builder.show()
        // Attached after show() for the same reason as in showCountAlert, and it also keeps the
        // dialog open until the action dismisses it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {

            if (view.findViewById<TextInputLayout>(R.id.input_code).getText().isEmpty()) {
                Toast.makeText(context, context.getString(R.string.input_data), Toast.LENGTH_SHORT)
                        .show()

            } else {
                action.invoke(dialog, view.findViewById<TextInputLayout>(R.id.input_code).getText())
            }
        }
    }
}
