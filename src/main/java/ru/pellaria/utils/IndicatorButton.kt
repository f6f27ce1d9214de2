/*
 * A compound button that inflates a layout with a time label, a price label and a checkable
 * indicator, and fills the labels from XML attributes. It also keeps its children's enabled state
 * in step with its own. Attributes are read once in init. Later text changes go through setPrice
 * and setPeriod, and setEnabled passes the state on to every direct child.
 */
package ru.pellaria.utils

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckedTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import ru.pellaria.R

open class IndicatorButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.indicator_button, this, true)
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.IndicatorButton,
            0, 0
        )
        // Assigning isEnabled here calls the overridden setEnabled, which needs the children
        // inflated above. The styleable indices 0, 2 and 3 must match the declared attribute
        // order.
        isEnabled = typedArray.getBoolean(0, isEnabled)
        (findViewById<CheckedTextView>(R.id.time)).text =
            typedArray.getString(2)
        (findViewById<CheckedTextView>(R.id.price)).text =
            typedArray.getString(3)

        // Recycled only after all reads, because the array must not be read after this call.
        typedArray.recycle()

        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            background = ContextCompat.getDrawable(context, R.drawable.background_check_button_indicator)
            (findViewById<CheckableImageView>(R.id.indicator)).setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.selector_check_indicator
                )
            )
        } else {
            (this.findViewById<CheckableImageView>(R.id.indicator)).setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.selector_check_indicator
                )
            )
            setBackgroundResource(R.drawable.background_check_button_indicator)
        }
        // Makes the whole row take clicks and focus, rather than only its children.
        isClickable = true
        isFocusable = true
    }

    fun setPrice(value: String) {
        (findViewById<CheckedTextView>(R.id.price)).text = value
    }

    fun setPeriod(value: String) {
        (findViewById<CheckedTextView>(R.id.time)).text = value
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        children.forEach { it.isEnabled = enabled }
    }
}
