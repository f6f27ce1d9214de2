/*
 * Formats a number that has already been split at the decimal point. The integer part gets its
 * sign dropped and is grouped in threes with spaces, and the fraction part is cut to decimalLength
 * characters. format chooses the output by how many parts it gets.
 */
package ru.pellaria.utils

import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.abs

/**
 * Class formatting decimal number closed to triad
 */
object DecimalTriadFormatter {

    /**
     * For example, ["1234567", "891"] with decimalLength 2 gives "1 234 567.89". A single part
     * gives a trailing dot, as in "1 234 567.", and also overwrites numbers[0] with the formatted
     * text. Any other size gives "".
     */
    fun format(numbers: Array<String>, decimalLength: Int): String {
        return when(numbers.size) {
            2 -> {
                val both = formatBoth(numbers[0], numbers[1], decimalLength)
                "${both[0]}.${both[1]}"
            }
            1 -> {
                numbers[0] = formatLeft(numbers[0])
                "${numbers[0]}."
            }
            else -> ""
        }
    }

    fun formatLeft(number: String): String {
        // An empty string or a lone "-" gives "". A negative value loses its sign, so "-1234"
        // becomes "1 234".
        return if (number.isNotEmpty() && number != "-") {
            val abs = abs(number.toDouble())
            val decimalFormat = DecimalFormat.getInstance(Locale.ENGLISH) as DecimalFormat
            // Integer digits beyond 14 are dropped from the high end of the output.
            decimalFormat.maximumIntegerDigits = 14
            val symbols = decimalFormat.decimalFormatSymbols
            symbols.groupingSeparator = ' '
            decimalFormat.decimalFormatSymbols = symbols
            decimalFormat.format(abs)
        } else ""
    }

    private fun formatRight(number: String, decimalLength: Int): String {
        // The fraction is cut, not rounded: "4567" with decimalLength 2 gives "45".
        return if (number.length > decimalLength) {
            number.substring(0, decimalLength)
        } else {
            number
        }
    }

    private fun formatBoth(left: String, right: String, decimalLength: Int): Array<String> {
        return arrayOf(
            formatLeft(left),
            formatRight(right, decimalLength)
        )
    }
}
