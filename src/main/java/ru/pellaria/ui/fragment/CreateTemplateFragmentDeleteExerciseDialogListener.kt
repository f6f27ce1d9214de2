/*
 * Any click on the delete-exercise dialog just dismisses it; a null dialog is ignored.
 */
package ru.pellaria.ui.fragment

import android.content.DialogInterface

internal object CreateTemplateFragmentDeleteExerciseDialogListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
