/*
 * An image view that carries a checked flag and adds android's state_checked to its drawable state
 * while it is set, so a selector drawable can draw the checked look.
 */
package ru.pellaria.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view whose drawable follows the checked state (state_checked), so a selector drawable
 * can show it.
 */
class CheckableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), Checkable {
    private var checked = false

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        // toggle goes through setChecked, so a toggle also refreshes the drawable.
        isChecked = !checked
    }

    override fun setChecked(checked: Boolean) {
        // Setting the same value again is a no-op, which skips a needless rebuild of the drawable
        // state.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for state_checked. Without it, mergeDrawableStates would have
        // no room to write the state into the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
