/*
 * Helpers for fragment navigation through the host's NavController.
 */
package ru.pellaria.utils.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

fun Fragment.findNavController() = NavHostFragment.findNavController(this)

fun NavController.isCurrentDestination(resId: Int): Boolean {
    // Elvis binds tighter than ==, so an action id resolves to its target destination and any
    // other id is compared as a destination id.
    return currentDestination!!.getAction(resId)?.destinationId ?: resId ==
            currentDestination!!.id
}
