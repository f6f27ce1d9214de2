/*
 * Shared date picker callback whose onDateSet ignores the chosen year, month and day.
 */
package ru.pellaria.ui.fragment

import android.app.DatePickerDialog
import android.widget.DatePicker

/**
 * Диалог для выбора даты
 */
internal object ShowDatesDateSetListener : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {}
}
