/*
 * Converts between pixels and dp using the system display metrics, where 160 dpi means one pixel
 * per dp.
 */
package ru.pellaria.utils.extensions

import android.content.res.Resources

fun Float.pxToDp(): Float {
    val metrics = Resources.getSystem().displayMetrics
    val dp = this / (metrics.densityDpi / 160f)
    return dp
}

fun Int.dpToPx(): Int {
    val metrics = Resources.getSystem().displayMetrics
    // Rounds to the nearest pixel, so 3 dp at density 1.5 gives 5.
    return Math.round(this * metrics.density)
}
