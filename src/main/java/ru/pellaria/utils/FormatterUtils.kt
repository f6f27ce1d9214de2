/*
 * Turns masked phone input into a (code, number) pair of digits and converts HTML strings to
 * Spanned text using the Html.fromHtml overload suited to the API level.
 */
package ru.pellaria.utils

import android.os.Build
import android.text.Html
import android.text.Spanned

object FormatterUtils {
    fun unmaskPhoneNumber(inputText: String): Pair<String, String> {
        var preparedInputText = inputText
        var unmaskedPhone = ""
        var unmaskedCode = ""
        if (preparedInputText.isNotEmpty()) {
            preparedInputText = preparedInputText
                .replace("[^0-9 ]", "")
            // The regex drops everything except digits and spaces, then the spaces are removed,
            // leaving only digits.
            val phoneWithCode = preparedInputText
                .replace("[^0-9 ]".toRegex(), "")
                .replace(" ", "")
            // Only a 12-digit result is split. For example, 375291234567 gives code "29" from
            // indices 3–4 and phone "1234567". Any other length returns two empty strings.
            if (phoneWithCode.length == 12) {
                unmaskedCode = phoneWithCode.substring(3, 5)
                unmaskedPhone = phoneWithCode.substring(5)
            }
        }
        return unmaskedCode to unmaskedPhone
    }

    fun fromHtml(html: String): Spanned {
        val result: Spanned
        result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html)
        }
        return result
    }
}
