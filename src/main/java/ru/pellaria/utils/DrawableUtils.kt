/*
 * Sets one compound drawable, top, left or right, on a TextView or Button at its intrinsic size.
 * The three other sides are passed as null, so they are cleared. From Lollipop up the drawable
 * comes from AppCompatResources.getDrawable; below that it comes from VectorDrawableCompat.create,
 * which parses only vector XML and returns null if it fails, leaving that side empty. Button
 * extends TextView, so the two setLeftDrawable overloads do the same thing and are chosen by the
 * argument's static type.
 */
package ru.pellaria.utils

import android.content.Context
import android.os.Build
import android.widget.Button
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

object DrawableUtils {
    /**
     * Puts the drawable above the text and clears the other three sides.
     */
    fun setTopDrawable(context: Context, textView: TextView,@DrawableRes drawableId: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    AppCompatResources.getDrawable(context, drawableId),
                    null,
                    null
            )
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    VectorDrawableCompat.create(context.resources, drawableId, null),
                    null,
                    null
            )
        }
    }

    /**
     * Chosen when the argument's static type is Button. It has the same effect as the TextView
     * overload below.
     */
    fun setLeftDrawable(context: Context, btn: Button,@DrawableRes drawableId: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            btn.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(context, drawableId),
                    null,
                    null,
                    null
            )
        } else {
            btn.setCompoundDrawablesWithIntrinsicBounds(
                    VectorDrawableCompat.create(context.resources, drawableId, null),
                    null,
                    null,
                    null
            )
        }
    }

    /**
     * Puts the drawable after the text, on the right, and clears the other sides.
     */
    fun setRightDrawable(context: Context, btn: Button,@DrawableRes drawableId: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            btn.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    AppCompatResources.getDrawable(context, drawableId),
                    null
            )
        } else {
            btn.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    VectorDrawableCompat.create(context.resources, drawableId, null),
                    null
            )
        }
    }

    /**
     * Used for any TextView that is not typed as Button, placing the drawable before the text.
     */
    fun setLeftDrawable(context: Context, textView: TextView,@DrawableRes drawableId: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(context, drawableId),
                    null,
                    null,
                    null
            )
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                    VectorDrawableCompat.create(context.resources, drawableId, null),
                    null,
                    null,
                    null
            )
        }
    }
}
