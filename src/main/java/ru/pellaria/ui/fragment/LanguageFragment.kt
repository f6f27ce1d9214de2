/*
 * Shows the languages from LANGUAGES as a list and marks the one whose code equals the two-letter
 * language of Locale.getDefault(). Each row goes to LanguageAdapter together with the presenter,
 * and showAlert(code) is the LanguageView callback that answers a pick. Once the user confirms,
 * the default locale and the application's resource configuration change first. Only then is the
 * exercise dictionary read again and MainActivity restarted, so the restarted screens get both the
 * new strings and the new exercises.
 */
package ru.pellaria.ui.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import moxy.presenter.InjectPresenter
import ru.pellaria.R
import ru.pellaria.base.BaseActivity
import ru.pellaria.base.BaseFragment
import ru.pellaria.base.PellariaApp
import ru.pellaria.presenter.LanguagePresenter
import ru.pellaria.ui.activity.MainActivity
import ru.pellaria.ui.adapter.LanguageAdapter
import ru.pellaria.view.LanguageView

/**
 * Lists the languages the app ships exercise dictionaries for, the current one marked. Picking
 * another one asks first, then switches the app to it and restarts it.
 */
class LanguageFragment : BaseFragment(), LanguageView {

    @InjectPresenter
    lateinit var presenter: LanguagePresenter

    override fun getLayout() = R.layout.fragment_language

    override fun getBasePresenter() = presenter

    override fun getProgressBar(): ProgressBar? = null

    /**
     * requireView makes this valid only after the view exists; the content root is the layout's
     * R.id.content ConstraintLayout.
     */
    override fun getBaseContent(): ViewGroup = requireView().findViewById<ConstraintLayout>(R.id.content)

    override fun isVisibleWorkoutView(): Boolean? = null

    override fun setupToolbar() {
        (requireActivity() as BaseActivity).toolbar.apply {
            title = getString(R.string.language)
            setNavigationIcon(R.drawable.ic_arrow_back)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the language part is compared, so Locale.US gives "en" and English is marked. A
        // default language that is not in LANGUAGES leaves every row unmarked.
        val current = Locale.getDefault().language
        // One entry per dictionary in the assets; Russian is the default one (pellaria.json)
        val items = LANGUAGES.map { (code, name) -> LanguageAdapter.LanguageItem(name, code == current, code) }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(lifecycleActivity)
            // The adapter gets the presenter so that taps on rows reach it; the fragment hears
            // back only through showAlert.
            adapter = LanguageAdapter(items, presenter)
        }
    }

    override fun showAlert(code: String) {
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.attention)
            .setMessage(R.string.change_language)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.ok) { _, _ ->
                val locale = Locale(code)
                // This is set first because the dictionary read below and the restarted activity
                // both take their language from the default locale.
                Locale.setDefault(locale)
                val app = requireActivity().application as PellariaApp
                // setLocale only changes the configuration object; updateConfiguration then
                // applies it to the application's resources, so strings loaded through them switch
                // language.
                app.resources.configuration.setLocale(locale)
                @Suppress("DEPRECATION")
                app.resources.updateConfiguration(app.resources.configuration, app.resources.displayMetrics)
                // The app's start reads the dictionary of Locale.getDefault(): read it again
                app.readJSONFromAssetExercises()
                // The restart runs last, after the locale and the dictionary are both in place;
                // restarting earlier would rebuild the screens in the old language.
                MainActivity.reStart(requireActivity())
            }
            .show()
    }

    companion object {
        /**
         * The list order is the row order. Each code is given to Locale(code) as it stands, and
         * each name is shown untranslated.
         */
        val LANGUAGES = listOf("ru" to "Русский", "en" to "English", "de" to "Deutsch",
            "es" to "Español", "fr" to "Français", "pt" to "Português")
    }
}
