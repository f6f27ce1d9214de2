/*
 * Shows workout statistics as a pager of summary cards with a page indicator, plus a list of
 * exercises grouped by muscle group. On view creation it asks the presenter for exercises and
 * trainings, and the presenter answers through the StatisticView callbacks that build the adapters
 * here. showTrainings reduces all workouts to four StatisticItem pages of totals, maxima and
 * averages. showEmptyPager fills the same four pages with zero placeholders. Preference flags read
 * through the presenter decide whether a banner ad loads and whether tapping an exercise opens its
 * detail screen or sends navigation to settings.
 */
package ru.pellaria.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.AdRequest

import java.text.DecimalFormat
import java.util.Collections

import kotlinx.android.synthetic.main.fragment_statistic.*

import moxy.presenter.InjectPresenter

import org.greenrobot.eventbus.EventBus

import ru.pellaria.R
import ru.pellaria.base.BaseFragment
import ru.pellaria.base.BasePresenter
import ru.pellaria.model.data.ExerciseByMuscleGroup
import ru.pellaria.model.data.NavigationItem
import ru.pellaria.model.data.StatisticItem
import ru.pellaria.presenter.StatisticPresenter
import ru.pellaria.roomdb.entity.relation.WorkoutWithExercises
import ru.pellaria.roomdb.entity.workout.ExerciseWorkout
import ru.pellaria.ui.activity.MainActivity
import ru.pellaria.ui.adapter.DONE
import ru.pellaria.ui.adapter.StatisticAdapter
import ru.pellaria.ui.adapter.StatisticViewPagerAdapter
import ru.pellaria.utils.BackupAgent
import ru.pellaria.utils.extensions.findNavController
import ru.pellaria.view.StatisticView

class StatisticFragment : BaseFragment(), StatisticView {

    companion object {

        fun newInstance() = StatisticFragment()

    }

    /**
     * Assigned by the presenter binder, which creates a new StatisticPresenter and casts it into
     * this field.
     */
    @InjectPresenter
    lateinit var presenter: StatisticPresenter

    private var basePresenter: BasePresenter? = null

    override fun getLayout(): Int { return R.layout.fragment_statistic }

    override fun getBaseContent(): ViewGroup { return content }

    fun setBasePresenter(basePresenter: BasePresenter?) { this.basePresenter = basePresenter }

    override fun getBasePresenter(): BasePresenter { return presenter }

    override fun getProgressBar(): ProgressBar? { return null }

    /**
     * Clears the navigation icon so this screen's toolbar shows only the title.
     */
    override fun setupToolbar() {
        (requireActivity() as MainActivity).apply {
            toolbar.title = getString(R.string.statistic)
            toolbar.navigationIcon = null
        }
    }

    override fun isVisibleWorkoutView(): Boolean? { return null }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The backup request is made on every view creation while the backup preference is on.
        if (presenter.sharedPreferences.getBoolean("backup", false)) {
            BackupAgent.requestBackup(requireActivity().applicationContext)
        }
        // Both loads run on every view creation, and their results arrive through the view
        // callbacks below.
        presenter.apply {
            getExercises()
            getTrainings()
        }

        rv.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(lifecycleActivity)
        }

        // Ads are shown only when neither a purchase nor a coupon is active
        if (!presenter.sharedPreferences.getBoolean("purchase_active", false)
            && !presenter.sharedPreferences.getBoolean("coupon_active", false))  {
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            adView.visibility = View.VISIBLE
        } else {
            adView.visibility = View.GONE
        }
    }

    override fun showEmptyPager() {
        // Used when there are no workouts: it shows the same four pages as showTrainings but with
        // zero values, so the pager keeps its shape.
        pager.adapter = StatisticViewPagerAdapter(requireActivity(), setDefaultStatisticItems())
        indicator.setViewPager(pager)
    }

    /**
     * Placeholder values follow the formats of setStatisticItems, with counts as 0 and times as
     * 00:00:00.
     */
    private fun setDefaultStatisticItems(): ArrayList<StatisticItem> {
        return ArrayList<StatisticItem>().apply {
            add(StatisticItem(
            getString(R.string.statistic_first_title),
            "0",
            getString(R.string.statistic_second_title),
            "00:00:00"))
            add(StatisticItem(
            getString(R.string.statistic_third_title),
            "0",
            getString(R.string.statistic_fourth_title),
            "0"))
            add(StatisticItem(
            getString(R.string.statistic_fifth_title),
            "0",
            getString(R.string.statistic_sixth_title),
            "0"))
            add(StatisticItem(
            getString(R.string.statistic_seventh_title),
            "00:00:00",
            getString(R.string.statistic_eighth_title),
            "00:00:00"))
        }
    }

    override fun showTrainings(items: List<WorkoutWithExercises>?) {
        // Collections.reverse reorders the passed list in place, so the caller's list is reversed
        // too. The totals computed below are sums and maxima, so the order does not change them.
        Collections.reverse(items)
        pager.adapter = StatisticViewPagerAdapter(requireActivity(), setStatisticItems(items!!))
        indicator.setViewPager(pager)
    }

    override fun showEmptyView() {}

    private fun setStatisticItems(data: List<WorkoutWithExercises>): ArrayList<StatisticItem> {
        var statistic = ArrayList<StatisticItem>()
        val summDeltaTime: Long = data.map { it.workoutTime }.sum()
        // The summed workoutTime is treated as seconds and divided by the workout count before
        // splitting. For example, 7260 over 2 workouts gives 3630, shown as 01:00:30.
        statistic.add(StatisticItem(getString(R.string.statistic_first_title),
            data.size.toString(),
            getString(R.string.statistic_second_title),
            "${"%02d".format(summDeltaTime/data.size/3600)}:" +
                    "${"%02d".format(summDeltaTime/data.size/60%60)}:" +
                    "${"%02d".format(summDeltaTime/data.size%60)}" /* div middle time*/))

        // Relax time, set count and maxima only count exercises marked DONE. The maxima also only
        // count DONE approaches.
        var totalRelaxTime = 0L
        var maxReps = 0
        var maxWeight = 0.0f
        var summSets = 0
        for (item in data) {
            // summSets counts completed exercises across all workouts, not their approaches.
            summSets += item.exercises.filter { it.done == DONE }.size
            item.exercises.forEach {
                if (it.done == DONE) {
                    totalRelaxTime += it.relaxTime
                    // Cardio exercises still add relax time and set count, but they are left out
                    // of the weight and repetition maxima.
                    if (it.muscle_type != "cardio") {
                        it.approaches.forEach {
                            if (it.done == DONE) {
                                if (maxWeight < it.weight)
                                    maxWeight = it.weight
                                if (maxReps < it.repeatCount)
                                    maxReps = it.repeatCount
                            }
                        }
                    }
                }
            }
        }
        // The per-workout average is formatted with at most two decimals. For example, 5 completed
        // exercises over 2 workouts gives 2.5.
        statistic.add(StatisticItem(getString(R.string.statistic_third_title),
            "$summSets",
            getString(R.string.statistic_fourth_title),
            DecimalFormat(".##").format(summSets.toDouble()/data.size)))
        // maxWeight is a Float, so its text keeps a fraction, for example 80.0.
        statistic.add(StatisticItem(getString(R.string.statistic_fifth_title),
            "$maxWeight",
            getString(R.string.statistic_sixth_title),
            "$maxReps"))
        // Total relax time uses the same hours, minutes and seconds split as the average. For
        // example, 3725 gives 01:02:05, and the second value divides by the workout count first.
        statistic.add(StatisticItem(getString(R.string.statistic_seventh_title),
            "${"%02d".format(totalRelaxTime/3600)}:" +
                    "${"%02d".format(totalRelaxTime/60%60)}:" +
                    "${"%02d".format(totalRelaxTime%60)}",
            getString(R.string.statistic_eighth_title),
            "${"%02d".format(totalRelaxTime/data.size/3600)}:" +
                    "${"%02d".format(totalRelaxTime/data.size/60%60)}:" +
                    "${"%02d".format(totalRelaxTime/data.size%60)}" /* div middle time*/))
        return statistic
    }

    override fun showExercises(items: List<ExerciseWorkout>?) {
        var resultList = ArrayList<ExerciseByMuscleGroup>()
        var tempMap = HashMap<String, ExerciseByMuscleGroup>()

        // Group exercises by muscle group, skipping repeated exercise names
        items!!.forEach {
            // For example, (Chest, Bench), (Chest, Bench), (Back, Row) yields Chest with Bench
            // once and Back with Row.
            if (tempMap.containsKey(it.muscleGroup)) {
                tempMap[it.muscleGroup]!!.exercises.filter { item -> item.name == it.name }.apply {
                    if (isEmpty()) {
                        tempMap[it.muscleGroup]!!.exercises.add(
                            ExerciseByMuscleGroup.Exercise(it.name, it.muscleGroup))
                    }
                }
            } else {
                // The first exercise seen for a muscle group creates the group and is added to it
                // right away.
                tempMap[it.muscleGroup] = ExerciseByMuscleGroup(it.muscleGroup)
                tempMap[it.muscleGroup]?.exercises?.add(
                    ExerciseByMuscleGroup.Exercise(it.name, it.muscleGroup))
            }
        }
        // Groups come out in HashMap iteration order, not in the order the items arrived.
        resultList.addAll(tempMap.values)
        rv.adapter = StatisticAdapter(resultList, presenter)
    }

    override fun navigateTrainingStatistic(muscleGroup: String?, name: String?) {
        // Detail statistics need an active purchase or coupon, which is the reverse of the ad
        // condition in onViewCreated.
        if (presenter.sharedPreferences.getBoolean("purchase_active", false)
            || presenter.sharedPreferences.getBoolean("coupon_active", false)) {
            findNavController()?.navigate(StatisticFragmentDirections.showDetailStatistic(muscleGroup!!, name!!))
        } else {
            // Otherwise a sticky NavigationItem for the settings screen is posted, which EventBus
            // also delivers to subscribers that register later.
            EventBus.getDefault().postSticky(NavigationItem(R.id.settingsFragment))
        }
    }

}
