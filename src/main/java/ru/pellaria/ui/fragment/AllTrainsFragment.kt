/*
 * Shows a list of workouts as a HomeView whose HomePresenter is injected by Moxy. onViewCreated
 * prepares the RecyclerView and then asks the presenter for trainings. The presenter answers
 * through showTrainings, which reverses the list and sets a TrainingAdapter that shares the same
 * presenter, and through navigateInfoActivity, which opens a workout's info screen. The progress,
 * empty-view and base-content hooks return null or do nothing.
 */
package ru.pellaria.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Collections
import kotlinx.android.synthetic.main.fragment_all_done_trainings.view.*
import moxy.presenter.InjectPresenter
import ru.pellaria.R
import ru.pellaria.base.BaseActivity
import ru.pellaria.base.BaseFragment
import ru.pellaria.base.BasePresenter
import ru.pellaria.presenter.HomePresenter
import ru.pellaria.roomdb.entity.relation.WorkoutWithExercises
import ru.pellaria.ui.adapter.TrainingAdapter
import ru.pellaria.utils.extensions.findNavController
import ru.pellaria.utils.extensions.toggleElevation
import ru.pellaria.view.HomeView

class AllTrainsFragment : BaseFragment(), HomeView {

    @InjectPresenter
    lateinit var presenter: HomePresenter
    /**
     * Set only through setBasePresenter, while getBasePresenter returns the injected presenter
     * rather than this field.
     */
    private var basePresenter: BasePresenter? = null

    fun setBasePresenter(basePresenter: BasePresenter) {
        this.basePresenter = basePresenter
    }

    override fun getLayout() = R.layout.fragment_all_done_trainings

    override fun getBasePresenter() = presenter

    override fun getProgressBar(): ProgressBar? {
        return null
    }


    override fun getBaseContent(): ViewGroup? {
        return null
    }

    override fun isVisibleWorkoutView(): Boolean? {
        return null
    }

    override fun navigateInfoActivity(item: WorkoutWithExercises) {
        // A null name is replaced by an empty string, since the direction requires a non-null
        // String.
        val direction = AllTrainsFragmentDirections.showInfoWorkout(item.id, item.name ?: "")
        // The safe call skips navigation when findNavController yields null.
        findNavController()?.navigate(direction)
    }

    override fun showTrainings(items: List<WorkoutWithExercises>) {
        // Collections.reverse reorders the given list in place, not a copy, so [A, B, C] is shown
        // as C, B, A and the caller's list ends up reversed too.
        Collections.reverse(items)
        // requireView throws if the view is gone, so this callback must arrive while the
        // fragment's view exists.
        requireView().rv.adapter = TrainingAdapter(items, presenter)
    }

    override fun showEmptyView() {

    }


    override fun showProgressBar() {
    }

    override fun hideProgressBar() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tells the RecyclerView that its own size does not change when items change.
        requireView().rv.setHasFixedSize(true)
        requireView().rv.layoutManager = LinearLayoutManager(getLifecycleActivity())

        // Runs after the layout manager is set, so the adapter installed by showTrainings lands on
        // a list that is ready to lay out.
        presenter.getTrainings()

    }

    override fun setupToolbar() {
        val toolbar = (requireActivity() as BaseActivity).toolbar
        toolbar.setTitle(getString(R.string.trainings))
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setTitleTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        toolbar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.main_back))
        // Elevation is only toggled on API 21 and above, where view elevation exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            (requireActivity() as BaseActivity).appBarLayout.toggleElevation(true)
    }

    companion object {
        fun newInstance() = AllTrainsFragment()
    }
}
