/*
 * Stateless shared listener that dismisses its dialog and ignores the pressed button index.
 */
package ru.pellaria.ui.fragment

import android.content.DialogInterface

/**
 * Диалог отмены удаления
 */
internal object DeleteSuperApproachDismissListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) = di.dismiss()
}
