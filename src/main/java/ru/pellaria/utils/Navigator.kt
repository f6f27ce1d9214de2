/*
 * FragmentActivity extensions that add fragments through the support FragmentManager with the same
 * slide animations. They can hide the previous fragment and record the step on the back stack, and
 * they also look up whichever fragment sits in a container. Each call commits its own transaction.
 * Because commit() is asynchronous, a lookup made straight afterwards may not see the new fragment
 * yet.
 */
package ru.pellaria.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import ru.pellaria.R

fun FragmentActivity.addFragmentToActivity(
    containerViewId: Int,
    fragment: Fragment
) {
    supportFragmentManager.beginTransaction()
        .apply {
            // The order is enter, exit, popEnter, popExit. The last two run when the back stack is
            // popped.
            setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_left,
                R.anim.slide_out_right,
                R.anim.slide_in_right
            )
            add(containerViewId, fragment)
        }.commit()
}

fun FragmentActivity.addFragmentToActivityWithBackStack(
    containerViewId: Int,
    fragment: Fragment,
    oldFragment: Fragment?
) {
    supportFragmentManager.beginTransaction()
        .apply {
            setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_left,
                R.anim.slide_out_right,
                R.anim.slide_in_right
            )
            add(containerViewId, fragment).addToBackStack(null)
            // The old fragment is hidden, not removed, so it keeps its state, and popping this
            // entry shows it again.
            oldFragment?.let { hide(oldFragment) }
        }.commit()
}

fun FragmentActivity.addFragmentToActivity(
    containerViewId: Int,
    oldFragment: Fragment?,
    fragment: Fragment,
    addToBackStack: Boolean = false,
    name: String? = null
) {
    supportFragmentManager.beginTransaction()
        .apply {
            setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_left,
                R.anim.slide_out_right,
                R.anim.slide_in_right
            )
            add(containerViewId, fragment)
            // Without a back stack entry, Back does not reverse this transaction, so the fragment
            // hidden below stays hidden.
            if (addToBackStack) addToBackStack(name)
            oldFragment?.let { hide(oldFragment) }
        }.commit()
}

fun FragmentActivity.addFragmentToActivity(fragment: Fragment, tag: String) {
    supportFragmentManager.beginTransaction()
        .apply {
            setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_left,
                R.anim.slide_out_right,
                R.anim.slide_in_right
            )
            // There is no container here: the fragment is added without a view slot and can be
            // found only by its tag.
            add(fragment, tag)
        }.commit()
}

private inline fun FragmentManager.transact(action: FragmentTransaction.() -> Unit) {
    beginTransaction().apply { action() }.commit()
}

fun FragmentActivity.isFragmentInActivity(containerViewId: Int) =
    supportFragmentManager.findFragmentById(containerViewId) != null

fun FragmentActivity.getFragmentFromActivity(containerViewId: Int) =
    supportFragmentManager.findFragmentById(containerViewId)
