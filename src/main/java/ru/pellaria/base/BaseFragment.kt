/*
 * Gives screens built on Moxy presenters a shared base fragment. Subclasses supply a layout, a
 * presenter, a content container and a workout-view flag. The base class inflates the layout, sets
 * the host MainActivity's workout view visibility and disposes the presenter when the view is
 * destroyed. It also implements the shared BaseView commands: a message given as a String or a
 * string resource id becomes the text of an error dialog, a success dialog or a snackbar.
 */
package ru.pellaria.base

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import moxy.MvpAppCompatFragment
import ru.pellaria.R
import ru.pellaria.ui.activity.MainActivity
import ru.pellaria.utils.extensions.hideAllViews
import ru.pellaria.utils.extensions.showAllViews

abstract class BaseFragment : MvpAppCompatFragment(), BaseView {

    /**
     * Null is treated as true in onViewCreated, so the workout view is shown by default.
     */
    protected abstract fun isVisibleWorkoutView(): Boolean?

    protected abstract fun getLayout(): Int

    /**
     * Disposed in onDestroyView; returning null skips disposal.
     */
    protected abstract fun getBasePresenter(): BasePresenter?

    protected abstract fun getBaseContent(): ViewGroup?

    protected abstract fun getProgressBar(): ProgressBar?

    /**
     * The host activity, or null while none is attached.
     */
    val lifecycleActivity: FragmentActivity?
        @JvmName("lifecycleActivityProperty") get() = activity

    /**
     * The property getter is renamed on the JVM so it does not clash with this function's
     * getLifecycleActivity signature.
     */
    fun getLifecycleActivity(): FragmentActivity? = activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called, so setupToolbar would never run.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    protected open fun setupToolbar() {}

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        setupToolbar()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(getLayout(), container, false)!!
    }

    /**
     * The host must be MainActivity; any other activity makes the cast throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as MainActivity).setVisibilityWorkoutView(isVisibleWorkoutView() ?: true)
    }

    override fun onDestroyView() {
        // The presenter is disposed before the superclass tears the view down.
        getBasePresenter()?.dispose()
        super.onDestroyView()
    }

    /**
     * Hides the content container's views; a null container does nothing.
     */
    override fun showProgressBar() {
        getBaseContent()?.hideAllViews()
    }

    override fun hideProgressBar() {
        getBaseContent()?.showAllViews()
    }

    /**
     * Returns true only when an activity is attached and the permission is not yet granted; when
     * detached it returns false.
     */
    fun isPermissionNeeded(permission: String): Boolean{
        return (lifecycleActivity != null && ContextCompat.checkSelfPermission(lifecycleActivity!!.applicationContext,
            permission) != PackageManager.PERMISSION_GRANTED)
    }

    override fun showErrorDialog(message: Any?, listener: (DialogInterface, Int) -> Unit) {
        val errorMessage = getString(message)
        AlertDialog.Builder(requireActivity())
                .setTitle(R.string.error)
                .setMessage(errorMessage)
                .setNegativeButton(R.string.ok, listener)
                .show()
    }

    override fun showSuccessDialog(message: Any?) {
        val successMessage = getString(message)
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.success)
            .setMessage(successMessage)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    override fun showSnackBarMessage(message: Any?) {
        val messageAsString = getString(message)
        getBaseContent()?.let { Snackbar.make(it, messageAsString, Snackbar.LENGTH_SHORT).show() }
    }

    override fun sessionExpired() {
        val intent = Intent(requireActivity(), MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * A String is returned as is, and an Int resolves to the Fragment resource overload, for
     * example R.string.error becomes its text. Null or any other type gives an empty string.
     */
    protected fun getString(message: Any?): String {
        return when (message) {
            is String -> message
            is Int -> getString(message)
            else -> ""
        }
    }
}
