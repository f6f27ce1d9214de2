/*
 * Shows the exercises of one template as a vertical list, with the template name as the toolbar
 * title and as a header row. newInstance puts the id and name in the arguments bundle, and the
 * fragment reads them lazily. onViewCreated sets up the RecyclerView and asks the presenter for
 * that id's exercises, and showExercises builds a new adapter from each list it receives.
 * onInfoClick looks up a dictionary exercise by its code and opens its detail screen.
 */
package ru.pellaria.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import moxy.presenter.InjectPresenter
import ru.pellaria.R
import ru.pellaria.base.BaseActivity
import ru.pellaria.base.BaseFragment
import ru.pellaria.base.PellariaApp
import ru.pellaria.presenter.InfoTemplatePresenter
import ru.pellaria.roomdb.entity.relation.ExerciseTemplateWithApproaches
import ru.pellaria.ui.adapter.InfoTemplateAdapter
import ru.pellaria.utils.extensions.findNavController
import ru.pellaria.view.InfoTemplateView

class InfoTemplateFragment : BaseFragment(), InfoTemplateView {
  @InjectPresenter
  lateinit var presenter: InfoTemplatePresenter

  /**
   * This is null only when no arguments were set, and the !! in onViewCreated then throws. If the
   * bundle lacks "id", Bundle.getLong returns 0L instead.
   */
  private val idTraining by lazy {
    arguments?.getLong("id")
  }

  private val name by lazy {
    arguments?.getString("name")
  }

  override fun getLayout() = R.layout.fragment_info_template

  override fun getBasePresenter() = presenter

  override fun getProgressBar(): ProgressBar? = null

  override fun isVisibleWorkoutView(): Boolean? = null

  override fun setupToolbar() {
    (requireActivity() as BaseActivity).toolbar.apply {
      title = name
      setNavigationIcon(R.drawable.ic_arrow_back)
    }
  }

  override fun getBaseContent(): ViewGroup = requireView().findViewById<ConstraintLayout>(R.id.content)

  override fun showExercises(list: List<ExerciseTemplateWithApproaches>) {
    // The list is copied so that sorting and inserting leave the caller's list unchanged. For
    // example, positions [3, 1, 2] become header, 1, 2, 3.
    val items = list.toMutableList()
    // Sorting comes first so the header added next stays at index 0.
    items.sortBy { it.position }
    // Header row carrying the template name
    items.add(0,
        ExerciseTemplateWithApproaches(-1, 0, 0, name!!, null, "", null, "", "", 1))
    // Each call replaces any earlier adapter with a new one. The name!! above throws if the
    // arguments carried no name.
    requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
        InfoTemplateAdapter(items, this.presenter)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    requireView().findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
    requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
        LinearLayoutManager(lifecycleActivity)
    requireView().findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false
    this.presenter.getExercises(idTraining!!)
  }

  override fun onInfoClick(code: String) {
    val rootExercises = PellariaApp.rootExercises
    // Nothing happens when the code is empty, when the root exercise list is null, when no entry
    // has that code, or when findNavController returns null. Only the first entry with an equal
    // code is opened.
    if (!code.isNullOrEmpty() && rootExercises != null) {
      rootExercises.find { it.code == code }?.let {
        val directions =
            DetailTrainFragmentDirections.showDetailExercise(it)
        findNavController()?.navigate(directions)
      }
    }
  }

  override fun showEmptyView() {
  }

  companion object {

    /**
     * The keys "id" and "name" must match the ones that idTraining and name read back.
     */
    fun newInstance(id: Long, name: String) =
        InfoTemplateFragment().apply {
          arguments = bundleOf("id" to id, "name" to name)
        }
  }
}
