/*
 * Chart axis formatter that shows items[value] as the label when the value falls inside the list,
 * and the raw number otherwise.
 */
package ru.pellaria.utils

import com.github.mikephil.charting.formatter.ValueFormatter

class DateValueFormatter(private val items: List<String>) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return if (items.size > value)
            // The float is truncated, so 2.7 with three items shows items[2].
            items[value.toInt()]
        else value.toString()
    }
}
