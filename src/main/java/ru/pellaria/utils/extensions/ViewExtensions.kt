/*
 * View helpers for toggling visibility, switching a container between loading and content states,
 * tinting drawables and centring toolbar titles. showAllViews and hideAllViews mirror each other:
 * the first shows the content children and hides ProgressBar children, and the second does the
 * reverse. hideViews hides all direct children.
 */
package ru.pellaria.utils.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.appbar.AppBarLayout

fun Group.setGroupOnClickListener(listener: View.OnClickListener) {
    // Ids are looked up from the root view, so the referenced views are found anywhere in the
    // hierarchy.
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id).setOnClickListener(listener)
    }
}

/**
 * With attachToRoot false, the parent supplies the layout params but the caller must add the view.
 */
fun ViewGroup.inflate(@LayoutRes resId: Int): View =
    LayoutInflater.from(context).inflate(resId, this, false)

fun View.toggleVisibility() {
    // INVISIBLE counts as hidden here, so it turns VISIBLE.
    visibility = if (visibility == View.VISIBLE) View.GONE
    else View.VISIBLE
}

fun ViewGroup?.showAllViews() {
    this?.run {
        for (i in 0 until childCount) {
            when (val view = getChildAt(i)) {
                is ProgressBar -> view.visibility = View.GONE
                else -> view.visibility = View.VISIBLE
            }
        }
    }
}

fun ViewGroup?.hideViews() {
    this?.run { for (i in 0 until childCount) getChildAt(i).run { visibility = View.GONE } }
}

fun ViewGroup?.hideAllViews() {
    this?.run {
        for (i in 0 until childCount) {
            when (val view = getChildAt(i)) {
                is ProgressBar -> view.visibility = View.VISIBLE
                else -> view.visibility = View.GONE
            }
        }
    }
}

/**
 * The receiver is a drawable resource id, and the call throws if it resolves to no drawable.
 */
fun Int.setTintColor(context: Context, colorId: Int): Drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, this)!!).run {
        DrawableCompat.setTint(this, ContextCompat.getColor(context, colorId))
        this
    }

fun Drawable.setDrawableTint(color: Int): Drawable =
    DrawableCompat.wrap(this).run {
        DrawableCompat.setTint(this, color)
        this
    }

// The elevation is always removed, whatever the flag says.
fun AppBarLayout.toggleElevation(enable: Boolean) {
    elevation = 0f
}

fun Toolbar.centerTitle() {
    for (i in 0 until this.childCount) {
        // Only direct TextView children, such as the title views, are laid out again, centred at
        // wrap-content size.
        val child = getChildAt(i) as? TextView ?: continue
        child.layoutParams = Toolbar.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.CENTER }
    }
}
