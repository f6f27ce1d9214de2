/*
 * Shorthands for the fragment's host activity; both throw when the fragment is not attached.
 */
package ru.pellaria.utils.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

val Fragment.act: FragmentActivity
    get() = requireActivity()

val Fragment.ctx: FragmentActivity
    get() = requireActivity()
