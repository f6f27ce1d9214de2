/*
 * Closes the clicked dialog, whichever of its buttons was pressed.
 */
package ru.pellaria.ui.fragment

import android.content.DialogInterface

internal object DismissDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) = di.dismiss()
}
