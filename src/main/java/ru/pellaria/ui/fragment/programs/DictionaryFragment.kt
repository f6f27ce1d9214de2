/*
 * Shows the dictionary as a list of programs backed by DictionaryPresenter. When the view is
 * created it sets up the RecyclerView and gives the presenter the exercises, taken from
 * PellariaApp.rootExercises or parsed with Moshi from the pellaria.json asset, which also fills
 * that cache. The savePrograms view callback asks the presenter for all exercises and then
 * supplies programs from PellariaApp.rootPrograms or the pellaria-program.json asset. showPrograms
 * installs the adapter and hides the progress bar, and a click navigates to the program screen
 * with the chosen item.
 */
package ru.pellaria.ui.fragment.programs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.moshi.Moshi
import kotlinx.android.synthetic.main.fragment_dictionary.view.*
import moxy.presenter.InjectPresenter
import ru.pellaria.R
import ru.pellaria.base.BaseActivity
import ru.pellaria.base.BaseFragment
import ru.pellaria.base.BasePresenter
import ru.pellaria.base.PellariaApp
import ru.pellaria.model.data.BaseExercise
import ru.pellaria.model.data.BaseProgram
import ru.pellaria.presenter.DictionaryPresenter
import ru.pellaria.roomdb.entity.program.relation.ProgramWithTemplates
import ru.pellaria.ui.adapter.DictionaryAdapter
import ru.pellaria.utils.extensions.findNavController
import ru.pellaria.view.DictionaryView

class DictionaryFragment : BaseFragment(), DictionaryView {

  @InjectPresenter
  lateinit var presenter: DictionaryPresenter

  override fun getLayout() = R.layout.fragment_dictionary

  /**
   * The base class gets the layout's content group from the current view, so this is only valid
   * after the view exists.
   */
  override fun getBaseContent(): ViewGroup = requireView().content

  /**
   * The null results give the base class no progress bar, presenter or workout-view setting from
   * this screen; the layout's own pb is hidden in showPrograms.
   */
  override fun getProgressBar(): ProgressBar? = null

  override fun getBasePresenter(): BasePresenter? = null

  override fun isVisibleWorkoutView(): Boolean? = null

  /**
   * The value is null when the fragment has no arguments, and false when arguments exist but lack
   * the key.
   */
  private val showBack by lazy { arguments?.getBoolean("showBack", false) }

  /**
   * Exercises are requested before programs are saved. Programs come from PellariaApp.rootPrograms
   * when it is set, otherwise from the bundled asset.
   */
  override fun savePrograms(flag: Long) {
    presenter.getAllExercises()
    if (PellariaApp.rootPrograms != null) {
      presenter.savePrograms(PellariaApp.rootPrograms, requireContext())
    } else {
      // Assets are read back on the UI thread once the activity is available
      Thread(Runnable {
        getLifecycleActivity()?.runOnUiThread {
          readJSONFromAsset()
        }
      }).start()
    }
  }

  override fun setupToolbar() {
    (requireActivity() as BaseActivity).toolbar.apply {
      title = getString(R.string.dictionary)

      // A null flag leaves whatever navigation icon the shared toolbar already has.
      showBack?.let {
        if (it == true) setNavigationIcon(R.drawable.ic_arrow_back) else navigationIcon = null
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The fixed size holds because the list changes only when showPrograms replaces the whole
    // adapter.
    requireView().recyclerView.setHasFixedSize(true)
    requireView().recyclerView.layoutManager = LinearLayoutManager(getLifecycleActivity())
    requireView().recyclerView.isNestedScrollingEnabled = false

    if (PellariaApp.rootExercises != null) {
      presenter.saveExercises(PellariaApp.rootExercises)
    } else {
      Thread(Runnable {
        getLifecycleActivity()?.runOnUiThread {
          readJSONFromAssetExercises()
        }
      }).start()
    }
  }

  override fun showPrograms(programs: List<ProgramWithTemplates>) {
    // Each call builds a new adapter, so repeated results replace the list instead of adding to
    // it.
    requireView().recyclerView.adapter = DictionaryAdapter(programs, presenter)

    requireView().pb.visibility = View.GONE
  }

  override fun onItemClick(program: ProgramWithTemplates) {
    findNavController()?.navigate(
      DictionaryFragmentDirections.showProgram(program)
    )
  }

  private fun readJSONFromAssetExercises() {
    // The outer try covers opening and reading the asset and the inner try covers parsing. Both
    // only print the error, so the presenter then gets no exercises.
    try {
      val data = requireActivity().assets.open("pellaria.json")
          .bufferedReader().use {
            it.readText()
          }

      val adapter = Moshi.Builder().build().adapter(BaseExercise::class.java)

      try {
        val packages = adapter.fromJson(data)
        // Caching the parsed list lets later onViewCreated calls use the first branch and skip the
        // asset.
        PellariaApp.rootExercises = packages?.exercises
        presenter.saveExercises(packages?.exercises)

      } catch (t: Exception) {
        t.printStackTrace()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun readJSONFromAsset() {
    try {
      val data = requireActivity().assets.open("pellaria-program.json")
          .bufferedReader().use {
            it.readText()
          }

      val adapter = Moshi.Builder().build().adapter(BaseProgram::class.java)

      try {
        val packages = adapter.fromJson(data)
        // Unlike exercises, the parsed programs are not stored in PellariaApp.rootPrograms, so
        // each savePrograms call without a cached value reads the asset again.
        presenter.savePrograms(packages?.programList, requireContext())
      } catch (t: Exception) {
        t.printStackTrace()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
