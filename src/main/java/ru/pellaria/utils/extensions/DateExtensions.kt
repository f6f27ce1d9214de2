/*
 * Formats timestamps as date strings.
 */
package ru.pellaria.utils.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

fun Long.toDateString(): String =
    if (this.toInt() != 0) {
        // The receiver is in seconds and is scaled to milliseconds, so 86400 gives 01/70 in UTC;
        // zero gives an empty string.
        String.format("%1\$tm/%1\$ty", this * 1000)
    } else {
        ""
    }

@Throws(ParseException::class)
fun formatDate(timestamp: Long): String {
    // Uses the default locale and takes milliseconds.
    val format = SimpleDateFormat("dd MMM")
    return format.format(timestamp)
}

fun Long.dateFormat(): String {
    return SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(this)
}
