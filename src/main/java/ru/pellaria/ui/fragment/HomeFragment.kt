/*
 * Runs the home screen, which shows the latest trainings and swipeable statistic pages, or an
 * empty state with zeroed statistics. After onViewCreated asks the presenter for trainings, the
 * HomeView callbacks showTrainings and showEmptyView fill the list and the pager. Shared
 * preferences, read through the presenter, decide whether a backup is requested on creation and
 * whether the banner ad loads or is hidden. All navigation goes through findNavController, and a
 * null controller makes a tap do nothing.
 */
package ru.pellaria.ui.fragment

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import java.text.DecimalFormat
import java.util.Collections
import kotlinx.android.synthetic.main.fragment_home.*
import moxy.presenter.InjectPresenter
import ru.pellaria.R
import ru.pellaria.base.BaseFragment
import ru.pellaria.base.BasePresenter
import ru.pellaria.model.data.StatisticItem
import ru.pellaria.presenter.HomePresenter
import ru.pellaria.roomdb.entity.relation.WorkoutWithExercises
import ru.pellaria.ui.activity.MainActivity
import ru.pellaria.ui.adapter.DONE
import ru.pellaria.ui.adapter.StatisticViewPagerAdapter
import ru.pellaria.ui.adapter.TrainingAdapter
import ru.pellaria.utils.BackupAgent
import ru.pellaria.utils.extensions.findNavController
import ru.pellaria.utils.extensions.toggleElevation
import ru.pellaria.view.HomeView

class HomeFragment() : BaseFragment(), HomeView {

    @InjectPresenter
    lateinit var presenter: HomePresenter

    private var basePresenter: BasePresenter? = null

    fun setBasePresenter(basePresenter: BasePresenter?) {
        this.basePresenter = basePresenter
    }

    override fun getLayout(): Int = R.layout.fragment_home

    override fun getBaseContent(): ViewGroup? = null

    override fun getProgressBar(): ProgressBar? = null

    override fun getBasePresenter(): BasePresenter? = presenter

    override fun isVisibleWorkoutView(): Boolean? = null

    /**
     * Restyles the toolbar that MainActivity shares across screens, so the cast throws
     * ClassCastException if the host is any other activity.
     */
    override fun setupToolbar() {
        with((requireActivity() as MainActivity).toolbar) {
            title = getString(R.string.app_name)
            // Clearing the icon removes any up or back arrow left by the previous screen.
            navigationIcon = null
            setTitleTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
            setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.main_back))
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            (requireActivity() as MainActivity).appBarLayout.toggleElevation(true)
        }
    }

    /**
     * The lateinit presenter must be bound once super.onCreate returns, because reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A backup is requested on every creation of this fragment while "backup" is true; a
        // missing key counts as false.
        if (presenter.sharedPreferences.getBoolean("backup", false))
            BackupAgent.requestBackup(requireActivity().applicationContext)
    }

    /**
     * A workout with a null name is passed on with an empty string.
     */
    override fun navigateInfoActivity(item: WorkoutWithExercises) {
        findNavController()?.navigate(
            HomeFragmentDirections.showInfoWorkout(
                item.id,
                item.name ?: ""
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This only requests the data; rows and statistics appear when showTrainings or
        // showEmptyView is called.
        presenter.getTrainings()
        rv.setHasFixedSize(true)
        rv.layoutManager = LinearLayoutManager(lifecycleActivity)
        initView()
        // Either flag hides the ad. Both default to false, so a fresh install loads it.
        if (presenter.sharedPreferences.getBoolean("purchase_active", false) || presenter.sharedPreferences.getBoolean("coupon_active", false)) {
            adView.visibility = View.GONE
        } else {
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            // A failed load only runs the superclass handler, so the view stays visible.
            adView.adListener = object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                }
            }
            adView.visibility = View.VISIBLE
        }
    }

    private fun initView() {
        // Returning true consumes every touch on the image, so nothing behind it sees the event;
        // each action code is logged under "tag".
        ivStatistic.setOnTouchListener { _, event ->
            Log.d("tag", event.action.toString())
            true
        }
        btnStartTraining.setOnClickListener {
            findNavController()?.navigate(R.id.showTraining)
        }
        btnShowAll.setOnClickListener {
            findNavController()?.navigate(HomeFragmentDirections.showAllTrains())
        }
    }

    override fun showProgressBar() {

    }

    override fun hideProgressBar() {

    }

    override fun showTrainings(list: List<WorkoutWithExercises>) {
        // The copy keeps the caller's list unchanged when it is reversed below.
        val items = list.toMutableList()
        showContent()
        // Reverses the list in place, so the statistics below also see the reversed order.
        Collections.reverse(items)
        // After reversing, the first three entries are the last three of the original list. For
        // example, A,B,C,D,E shows E,D,C, and a list of three or fewer is shown whole.
        rv.adapter = TrainingAdapter(if (items.size > 3) items.subList(0, 3) else items, presenter)
        with(pager) {
            // Statistics use every item, not only the three rows in the list.
            adapter = StatisticViewPagerAdapter(requireActivity(), setStatisticItems(items))
        }
        // The indicator is attached after the adapter is set, so it can read the page count.
        indicator.setViewPager(pager)
    }

    override fun showEmptyView() {
        hideContent()
        // The listener is set again on each call, replacing the earlier one.
        btnStartDefaultTraining.setOnClickListener {
            findNavController()?.navigate(R.id.showTraining)
        }
        with(pager) {
            adapter = StatisticViewPagerAdapter(requireActivity(), setDefaultStatisticItems())
        }
        indicator.setViewPager(pager)
    }

    /**
     * Builds the same four pages as setStatisticItems, in the same order, with zeros and 00:00:00
     * in place of values.
     */
    private fun setDefaultStatisticItems(): List<StatisticItem> {
        return arrayListOf<StatisticItem>().apply {
            add(
                StatisticItem(
                    getString(R.string.statistic_first_title),
                    "0",
                    getString(R.string.statistic_second_title),
                    "00:00:00"
                )
            )
            add(
                StatisticItem(
                    getString(R.string.statistic_third_title),
                    "0",
                    getString(R.string.statistic_fourth_title),
                    "0"
                )
            )
            add(
                StatisticItem(
                    getString(R.string.statistic_fifth_title),
                    "0",
                    getString(R.string.statistic_sixth_title),
                    "0"
                )
            )
            add(
                StatisticItem(
                    getString(R.string.statistic_seventh_title),
                    "00:00:00",
                    getString(R.string.statistic_eighth_title),
                    "00:00:00"
                )
            )
        }
    }

    private fun setStatisticItems(items: MutableList<WorkoutWithExercises>): List<StatisticItem> {
        return arrayListOf<StatisticItem>().apply {
            // Values are formatted as seconds. For example, totalWorkoutTime 7384 over 2 items gives an
            // average of 3692, shown as 01:01:32. Hours are not wrapped, so 100 hours or more
            // shows three digits.
            val totalWorkoutTime = items.map { it.workoutTime }.sum()
            // The first page holds the workout count and the average workout time. Integer
            // division drops leftover seconds, so a total of 7385 over 2 workouts gives 3692.
            add(
                StatisticItem(
                    getString(R.string.statistic_first_title),
                    items.size.toString(),
                    getString(R.string.statistic_second_title),
                    ((totalWorkoutTime / items.size / 3600).let { String.format("%02d", it) } + ":" +
                            (totalWorkoutTime / items.size / 60 % 60).let { String.format("%02d", it) } + ":" +
                            (totalWorkoutTime / items.size % 60).let { String.format("%02d", it) })
                )
            )
            // All the accumulators start at zero. If no approach counts, the max page shows "0.0"
            // and "0".
            var exercisesAllSize = 0
            var maxWeight = 0f
            var maxReps = 0
            var relaxTimeAll: Long = 0
            // Counts done exercises, sums their relax time and finds the best non-cardio approach
            for (item in items) {
                // Only exercises marked DONE add to the count.
                exercisesAllSize += item.exercises.filter { it.done == DONE }.size
                for (exercise in item.exercises) {
                    if (exercise.done == DONE) {
                        relaxTimeAll += exercise.relaxTime
                        // A cardio exercise still adds its relax time and its count, but its
                        // approaches are skipped. The weight and rep maxima are tracked
                        // separately, so they may come from different approaches.
                        if (exercise.muscle_type != "cardio") {
                            for (app in exercise.approaches) {
                                if (app.done == DONE) {
                                    if (maxWeight < app.weight) {
                                        maxWeight = app.weight
                                    }
                                    if (maxReps < app.repeatCount) {
                                        maxReps = app.repeatCount
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The second page holds the done exercises and their average per workout. The ".##"
            // pattern keeps up to two decimals and no leading zero, so 7 over 3 shows 2.33 and 1
            // over 2 shows .5.
            add(
                StatisticItem(
                    getString(R.string.statistic_third_title),
                    exercisesAllSize.toString(),
                    getString(R.string.statistic_fourth_title),
                    DecimalFormat(".##").format(exercisesAllSize.toFloat() / items.size).toString()
                )
            )
            // The weight is a Float, so 80 shows as "80.0" and 82.5 as "82.5".
            add(
                StatisticItem(
                    getString(R.string.statistic_fifth_title),
                    maxWeight.toString(),
                    getString(R.string.statistic_sixth_title),
                    maxReps.toString()
                )
            )
            // The fourth page holds the total relax time and the per-workout average. For example,
            // 5400 seconds over 3 workouts shows 01:30:00 and 00:30:00.
            add(
                StatisticItem(
                    getString(R.string.statistic_seventh_title),
                    (relaxTimeAll / 3600).let { String.format("%02d", it) } + ":" +
                            (relaxTimeAll / 60 % 60).let { String.format("%02d", it) } + ":" +
                            (relaxTimeAll % 60).let { String.format("%02d", it) },
                    getString(R.string.statistic_eighth_title),
                    (relaxTimeAll / items.size / 3600).let { String.format("%02d", it) } + ":" +
                            (relaxTimeAll / items.size / 60 % 60).let { String.format("%02d", it) } + ":" +
                            (relaxTimeAll / items.size % 60).let { String.format("%02d", it) }
                )
            )
        }
    }

    /**
     * INVISIBLE keeps the space of btnShowAll in the layout, while the list and start button are
     * removed with GONE.
     */
    private fun hideContent() {
        groupEmptyView.visibility = View.VISIBLE
        rv.visibility = View.GONE
        btnStartTraining.visibility = View.GONE
        btnShowAll.visibility = View.INVISIBLE
    }

    /**
     * The empty group becomes INVISIBLE, not GONE, so it still takes up space.
     */
    private fun showContent() {
        groupEmptyView.visibility = View.INVISIBLE
        rv.visibility = View.VISIBLE
        btnStartTraining.visibility = View.VISIBLE
        btnShowAll.visibility = View.VISIBLE
    }

    companion object {

        fun newInstance() = HomeFragment()

    }
}
