/*
 * Whichever dialog button is pressed, the dialog is dismissed; a null dialog does nothing.
 */
package ru.pellaria.ui.fragment

import android.content.DialogInterface

internal object CreateTemplateFragmentDeleteSuperApproachListener: DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
