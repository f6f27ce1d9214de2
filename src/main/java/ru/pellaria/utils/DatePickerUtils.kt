/*
 * Builds date ranges as (from, to) pairs of epoch milliseconds and opens date pickers. The preset
 * methods read the current instant into a Calendar and step it back, or forward from a given
 * instant; formatHandSet turns a picked start and end day into whole-day bounds. showHandSet opens
 * a range picker seeded with today, and showSimpleDatePicker opens the platform picker seeded from
 * a "dd.MM.yyyy" string and writes the picked day back into the field in that same form.
 */
package ru.pellaria.utils

import android.app.Activity
import com.borax12.materialdaterangepicker.date.DatePickerDialog
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import ru.pellaria.R
import ru.pellaria.utils.extensions.setText

/**
 * Ranges are epoch milliseconds in the device time zone; the preset ones keep the current time of
 * day.
 */
object DatePickerUtils {
    fun showWeek(): Pair<Long, Long> {
        val calendar = Calendar.getInstance()
        // The end value is read before add() changes the calendar, so these two reads must stay in
        // this order. The same holds in the other preset methods.
        val oneWeekTo = calendar.time.time
        calendar.add(Calendar.DATE, -7)
        val weekFrom = calendar.time.time
        return Pair(weekFrom, oneWeekTo)
    }

    fun showMonth(): Pair<Long, Long> {
        val calendar = Calendar.getInstance()
        val oneMonthTo = calendar.time.time
        // Stepping by MONTH lets Calendar clamp the day to the target month's length, so 31 March
        // goes back to 28 or 29 February and the span is not a fixed number of days.
        calendar.add(Calendar.MONTH, -1)
        val oneMonthFrom = calendar.time.time
        return Pair(oneMonthFrom, oneMonthTo)
    }

    /**
     * Runs forward from the given instant, giving (time, time plus one calendar month), with the
     * same day clamping as the method above.
     */
    fun showMonth(time: Long): Pair<Long, Long> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        val oneMonthFrom = calendar.time.time
        calendar.add(Calendar.MONTH, 1)
        val oneMonthTo = calendar.time.time
        return Pair(oneMonthFrom, oneMonthTo)
    }

    fun show90Days(): Pair<Long, Long> {
        val calendar = Calendar.getInstance()
        val month3To = calendar.time.time
        // Steps back by DATE, so the span is exactly 90 calendar days, not three months.
        calendar.add(Calendar.DATE, -90)
        val month3From = calendar.time.time
        return Pair(month3From, month3To)
    }

    fun formatHandSet(
            year: Int,
            monthOfYear: Int,
            dayOfMonth: Int,
            yearEnd: Int,
            monthOfYearEnd: Int,
            dayOfMonthEnd: Int
    ): Pair<Long, Long> {
        val calendar = Calendar.getInstance()
        // The range runs from the start of the first day to the end of the last, so both picked
        // days are included whole. Months are zero-based, as in Calendar.
        calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0)
        // set() with six fields leaves MILLISECOND at the current instant's value, so it is reset
        // here and set to 999 below. For example, picking days 5 to 7 gives 5th 00:00:00.000 to
        // 7th 23:59:59.999.
        calendar.set(Calendar.MILLISECOND, 0)
        val dateFrom = calendar.time.time
        calendar.set(yearEnd, monthOfYearEnd, dayOfMonthEnd, 23, 59, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        val dateTo = calendar.time.time
        return Pair(dateFrom, dateTo)
    }

    fun showHandSet(listener: DatePickerDialog.OnDateSetListener, activity: Activity) {
        val calendar = Calendar.getInstance()
        // The picker opens on today's year, zero-based month and day, and its picked values go
        // only to the given listener.
        val dpd = DatePickerDialog.newInstance(
                listener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE)
        )
        // Shown through the activity's platform fragmentManager under this tag; titles and
        // highlighting are set on the dialog after show().
        dpd.show(activity.fragmentManager, "Datepickerdialog")
        dpd.setStartTitle(activity.getString(R.string.from))
        dpd.setEndTitle(activity.getString(R.string.to))
        dpd.setAutoHighlight(true)
    }

    fun showSimpleDatePicker(activity: Activity, textInputLayout: TextInputLayout, currentDate: String) {
        val year: Int
        val month: Int
        val day: Int
        val calendar = Calendar.getInstance()
        // currentDate is expected as "dd.MM.yyyy"
        if (currentDate.isNotEmpty()) {
            year = currentDate.split(".")[2].toInt()
            // Minus one because the picker takes zero-based months, so day 5, month 3 becomes
            // month index 2.
            month = currentDate.split(".")[1].toInt() - 1
            day = currentDate.split(".")[0].toInt()
        } else {
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH)
            day = calendar.get(Calendar.DATE)
        }
        var dayText = ""
        var monthText = ""

        val datePicker = android.app.DatePickerDialog(
            activity,
            object: android.app.DatePickerDialog.OnDateSetListener {
                override fun onDateSet(picker: android.widget.DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                    // Day and month are padded to two digits, so day 7 becomes "07" and
                    // monthOfYear 8 becomes "09". The year is written as it comes.
                    dayText = if (dayOfMonth <= 9) {
                        String.format("0%d", dayOfMonth)
                    } else {
                        dayOfMonth.toString()
                    }

                    monthText = if (monthOfYear + 1 <= 9) {
                        String.format("0%d", monthOfYear + 1)
                    } else {
                        (monthOfYear + 1).toString()
                    }

                    val date = String.format("%s.%s.%s", dayText, monthText, year)

                    // The text uses the same day.month.year form parsed above, so opening the
                    // picker again starts on the picked day.
                    textInputLayout.setText(date)
                }
            },
            year,
            month,
            day
        )
        datePicker.show()
    }

}
