/*
 * Shows one saved workout as a list of its exercises under a header row, and lets the user act on
 * that workout from the toolbar menu. Once the view exists, onViewCreated sets up the RecyclerView
 * and asks the presenter for exercises using the "id" argument. The presenter answers through the
 * InfoWorkoutView callbacks implemented here, which draw the list, open a selector or navigate.
 * Menu choices go back to the presenter as an item index plus the workout id. Starting a new
 * workout also restarts TimerForegroundService with that id.
 */
package ru.pellaria.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import moxy.presenter.InjectPresenter

import org.jetbrains.anko.selector

import ru.pellaria.R
import ru.pellaria.base.BaseActivity
import ru.pellaria.base.BaseFragment
import ru.pellaria.base.BasePresenter
import ru.pellaria.base.PellariaApp
import ru.pellaria.presenter.InfoWorkoutPresenter
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches
import ru.pellaria.ui.adapter.InfoWorkoutAdapter
import ru.pellaria.ui.service.TimerForegroundService
import ru.pellaria.utils.extensions.findNavController
import ru.pellaria.view.InfoWorkoutView

class InfoWorkoutFragment : BaseFragment(), InfoWorkoutView {
    override fun getLayout() = R.layout.fragment_info_template
    /**
     * requireView throws if it is called before the view is created or after it is destroyed, so
     * this only works while the view is alive.
     */
    override fun getBaseContent(): ViewGroup = requireView().findViewById<ConstraintLayout>(R.id.content)
    override fun getBasePresenter(): BasePresenter = presenter

    override fun getProgressBar(): ProgressBar? {
        return null
    }

    override fun isVisibleWorkoutView(): Boolean? {
        return null
    }

    override fun showEmptyView() {
    }

    /**
     * Moxy assigns this through InfoWorkoutFragment$$PresentersBinder, so reading it before
     * binding throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: InfoWorkoutPresenter

    /**
     * The key matches InfoWorkoutFragmentArgs. This is null only when there is no arguments bundle
     * at all; a bundle without "id" yields 0 from getLong.
     */
    private val idTraining: Long? by lazy { arguments?.getLong("id") }
    private val name: String? by lazy { arguments?.getString("name") }
    /**
     * The cast needs the host activity to be a BaseActivity, or it throws ClassCastException. The
     * title comes from the "name" argument.
     */
    override fun setupToolbar() {
        val toolbar = (requireActivity() as BaseActivity).toolbar.apply {
            title = name
            setNavigationIcon(R.drawable.ic_arrow_back)
            inflateMenu(R.menu.info_menu)
        }
    }

    /**
     * The result of super is returned even when the settings item was handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_settings -> {
                showDialog()
            }
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Anko's selector reports the index of the tapped entry in R.array.action_workout. The
     * presenter receives that index and -1 in place of a missing id.
     */
    private fun showDialog() {
        requireActivity().apply {
            selector(
                getString(R.string.action_over_workout),
                resources.getStringArray(R.array.action_workout).toList()
            ) { _, i ->
                presenter.onMenuItemClicked(i, idTraining ?: -1)
            }
        }
    }

    private fun showDialogRepeat() {
        requireActivity().apply {
            selector(
                getString(R.string.action_over_workout),
                resources.getStringArray(R.array.action_repeat_workout).toList()
            ) { _, i ->
                presenter.onMenuItemRepeatClicked(i, idTraining ?: -1)
            }
        }
    }

    /**
     * The "edit_past" mode tells the action screen to edit this past workout; addPastWorkout sends
     * the same id with "save_past".
     */
    override fun editWorkout(id: Long) {
        val directions = InfoWorkoutFragmentDirections
            .showActionWorkout(id, "edit_past")
        findNavController()?.navigate(directions)
    }

    override fun repeatWorkout() {
        showDialogRepeat()
    }

    /**
     * A timer service that is already running is stopped first, so the next start carries the new
     * "id" extra. If no NavController is found, the service is neither started nor is there any
     * navigation, but the stop has still happened.
     */
    override fun startNewWorkout(id: Long) {
        TimerForegroundService.instance?.let {
            requireActivity().stopService(Intent(requireActivity(), TimerForegroundService::class.java))
        }
        findNavController()?.let { controller ->
            val intent = Intent(
                requireActivity(),
                TimerForegroundService::class.java
            ).apply {
                putExtra("id", id)
            }
            requireActivity().startService(intent)
            controller.navigate(WorkoutFragmentDirections.showWorkout(id))
        }
    }

    override fun addPastWorkout(id: Long) {
        val directions = InfoWorkoutFragmentDirections
            .showActionWorkout(id, "save_past")
        findNavController()?.navigate(directions)
    }

    override fun finish() {
        findNavController()?.navigateUp()
    }

    override fun saveTemplate(id: Long) {
    }

    /**
     * The list is sorted by position before the header is inserted. For example, positions [2, 0,
     * 1] become [0, 1, 2], and the header goes in front for four rows. The header has id -1 and
     * viewType 1. name!! throws if the "name" argument is absent. Each call replaces the adapter.
     */
    override fun showExercises(list: List<ExerciseWorkoutWithApproaches>) {
        val items = list.toMutableList()
        // Sorting comes before the insert so the header stays at index 0.
        items.sortBy { it.position }
        // Header row carrying the workout name
        items.add(
            0,
            ExerciseWorkoutWithApproaches(id = -1L, name = name!!, viewType = 1)
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
            InfoWorkoutAdapter(items, presenter)
    }


    /**
     * The first exercise in the app-wide rootExercises whose code matches is used. Nothing happens
     * if the code is empty, the list is null or no exercise matches.
     */
    override fun onInfoClick(code: String) {
        if (!code.isNullOrEmpty() && PellariaApp.rootExercises != null) {
            val exercise = PellariaApp.rootExercises!!.find { it.code == code }
            exercise?.let {
                val directions = DetailTrainFragmentDirections
                    .showDetailExercise(it)
                findNavController()?.navigate(directions)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fixed size and disabled nested scrolling are set once here, before any adapter is
        // attached in showExercises.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(lifecycleActivity)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false
        // idTraining!! throws if the fragment has no arguments bundle. Rows appear only once
        // showExercises is called.
        presenter.getExercises(idTraining!!)
    }
}
