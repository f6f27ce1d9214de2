/*
 * Shows or hides the soft keyboard through the activity's InputMethodManager, fetched by class on
 * API 23 and newer and by service name below that.
 */
package ru.pellaria.utils.extensions

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.inputmethod.InputMethodManager

val Activity.keyboard: InputMethodManager
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        getSystemService(InputMethodManager::class.java)
    } else {
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

fun Activity.showKeyboard() = keyboard.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)

/**
 * Uses the decor view's window token, so no particular focused view is needed.
 */
fun Activity.hideKeyboard() = keyboard.hideSoftInputFromWindow(window.decorView.windowToken, 0)
