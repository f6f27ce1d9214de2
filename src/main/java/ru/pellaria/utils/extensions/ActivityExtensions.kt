/*
 * Makes the activity's status bar transparent, with the layout drawn behind it, choosing by API
 * level between the translucent-status window flag and a transparent status bar color.
 * setWindowFlag sets or clears flag bits on the window attributes.
 */
package ru.pellaria.utils.extensions

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

fun Activity.setTransparentStatusBar() {
    // Verion.KITKAT
    if (Build.VERSION.SDK_INT in 19..21) {
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true)
    }

    // Version.KITKAT
    if (Build.VERSION.SDK_INT >= 19) {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    // Verion.LOLLIPOP
    if (Build.VERSION.SDK_INT >= 21) {
        // The translucent flag must be cleared here, or the transparent status bar color set next
        // has no effect.
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.statusBarColor = Color.TRANSPARENT
    }
}

fun Activity.setWindowFlag(bits: Int, on: Boolean) {
    val win = window
    val winParams = win.attributes
    if (on) {
        winParams.flags = winParams.flags or bits
    } else {
        winParams.flags = winParams.flags and bits.inv()
    }
    // Assigning the attributes back is the step that applies the changed flags to the window.
    win.attributes = winParams
}
