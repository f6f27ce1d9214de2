/*
 * A checked button ignores clicks: performClick returns false without reaching the inherited
 * handler, so only an unchecked button reacts.
 */
package ru.pellaria.utils

import android.content.Context
import android.util.AttributeSet

class RadioIndicatorButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CheckableIndicatorButton(context, attrs, defStyleAttr) {
    override fun performClick(): Boolean {
        if (isChecked) return false
        return super.performClick()
    }
}
