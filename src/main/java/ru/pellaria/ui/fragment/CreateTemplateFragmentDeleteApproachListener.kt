/*
 * Any button click on this dialog only dismisses it; a null dialog is ignored.
 */
package ru.pellaria.ui.fragment

import android.content.DialogInterface

internal object CreateTemplateFragmentDeleteApproachListener: DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
