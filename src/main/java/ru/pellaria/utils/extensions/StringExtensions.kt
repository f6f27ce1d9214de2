/*
 * Formats numeric strings through DecimalTriadFormatter and looks up string resources by name.
 */
package ru.pellaria.utils.extensions

import android.content.Context
import ru.pellaria.utils.DecimalTriadFormatter

fun String.triad(): String {

    // The sign is read before cleanup and put back after formatting.
    val isMinus = this.startsWith("-")
    // Whitespace is dropped and a comma becomes the decimal point, so "1 050,5" becomes "1050.5".
    val text = this.replace("\\s".toRegex(), "").replace(",".toRegex(), ".")

    return if (text.contains(".")) {
        // Dropping trailing empty pieces means "12." splits to just ["12"].
        text.split("\\.".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
            .run {
                if (isMinus) "-%s".format(DecimalTriadFormatter.format(this, 2))
                else DecimalTriadFormatter.format(this, 2)
            }

    } else if (isMinus) "-%s".format(DecimalTriadFormatter.formatLeft(text))
    else DecimalTriadFormatter.formatLeft(text)
}

fun String.getStringResourceByName(context: Context): String {
    val resId = context.resources.getIdentifier(this, "string", context.packageName)
    // An id of zero means no such string resource exists, so the name itself is returned.
    return if (resId != 0) context.getString(resId) else this
}
