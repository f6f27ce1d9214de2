/*
 * A view that stores its own checked flag, copies it to each direct Checkable child, notifies
 * registered listeners and exposes it as the state_checked drawable state. A click flips the flag
 * before normal click handling. setChecked ignores calls that would not change the value. The init
 * block reads the initial state and two texts from the IndicatorButton styled attributes and
 * chooses how to apply drawables by API level.
 */
package ru.pellaria.utils

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.CheckedTextView

import androidx.core.content.ContextCompat
import androidx.core.view.children

import ru.pellaria.R

open class CheckableIndicatorButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
        IndicatorButton(context, attrs, defStyleAttr), Checkable {
    private var checked = false

    private val listeners = ArrayList<OnCheckedChangeListener>()

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.IndicatorButton, 0, 0)

        // The default passed is the current false value; going through setChecked also checks the
        // Checkable children.
        isChecked = attributes.getBoolean(0, isChecked)

        val title = findViewById<CheckedTextView>(R.id.time)
        title.text = attributes.getString(2)

        val description = findViewById<CheckedTextView>(R.id.price)
        description.text = attributes.getString(3)

        // Recycled only after both strings are read, since the TypedArray cannot be used
        // afterwards.
        attributes.recycle()

        // The background property setter exists only from API 16, so older versions use
        // setBackgroundResource and put the selector into the image instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            background = ContextCompat.getDrawable(context, R.drawable.background_check_button_indicator)

            val indicatorIcon = findViewById<CheckableImageView>(R.id.indicator)
            indicatorIcon.background = ContextCompat.getDrawable(context, R.drawable.selector_check_indicator)
        } else {
            findViewById<CheckableImageView>(R.id.indicator).setImageResource(R.drawable.selector_check_indicator)
            setBackgroundResource(R.drawable.background_check_button_indicator)
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        isChecked = !checked
    }

    fun addOnCheckChangeListener(onCheckedChangeListener: OnCheckedChangeListener){
        listeners.add(onCheckedChangeListener)
    }

    fun removeOnCheckChangeListener(onCheckedChangeListener: OnCheckedChangeListener){
        listeners.remove(onCheckedChangeListener)
    }

    override fun setChecked(checked: Boolean) {
        // Repeating the current value does nothing, so children and listeners are updated once per
        // real change.
        if (this.checked != checked) {
            this.checked = checked

            children.filter { it is Checkable }.forEach { (it as Checkable).isChecked = checked }

            for (listener in listeners){
                listener.onCheckedChanged(this, this.checked)
            }

            // Makes onCreateDrawableState run again so state_checked is added or dropped and
            // selectors redraw.
            refreshDrawableState()
        }
    }

    override fun performClick(): Boolean {
        // Toggling before super means click listeners already see the new state.
        toggle()
        return super.performClick()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot for the state_checked entry merged below.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    interface OnCheckedChangeListener {
         fun onCheckedChanged(view: View, isChecked: Boolean)
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
