/*
 * Draws a bar chart of one exercise's history. The exercise key comes from the fragment arguments,
 * the presenter is asked for its workouts, and showExercises turns the result into one point per
 * date. showExercises fills firstData and dateLabels, and renderBarChart reads both, so they must
 * be set before the render runs. Rendering is posted to the UI thread and is skipped if the view
 * no longer exists.
 */
package ru.pellaria.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.core.os.bundleOf

import com.github.mikephil.charting.charts.BarChart

import moxy.presenter.InjectPresenter

import ru.pellaria.R
import ru.pellaria.base.BaseFragment
import ru.pellaria.base.BasePresenter
import ru.pellaria.model.data.ExerciseItemGraph
import ru.pellaria.presenter.GraphPresenter
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches
import ru.pellaria.ui.adapter.DONE
import ru.pellaria.utils.extensions.dateFormat
import ru.pellaria.utils.extensions.formatDate
import ru.pellaria.utils.extensions.initChart
import ru.pellaria.utils.extensions.setData
import ru.pellaria.view.GraphView

class GraphFragment : BaseFragment(), GraphView {

    @InjectPresenter
    lateinit var presenter: GraphPresenter


    override fun getBasePresenter(): BasePresenter = presenter

    private val muscleGroup: String? by lazy {
        arguments?.getString("muscleGroup")
    }
    private val name: String? by lazy {
        arguments?.getString("name")
    }
    /**
     * Bundle.getInt returns 0 when the key is absent, so a missing type behaves like type 0
     * (weight).
     */
    private val type: Int? by lazy {
        arguments?.getInt("type")
    }


    override fun getLayout(): Int = R.layout.view_graph

    override fun getBaseContent(): ViewGroup? = null

    override fun getProgressBar(): ProgressBar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This throws if either argument is missing; newInstance always sets both.
        presenter.getExercises(muscleGroup!!, name!!)

    }

    override fun isVisibleWorkoutView(): Boolean? = null

    lateinit var firstData: MutableList<ExerciseItemGraph>

    /**
     * The work passes through a worker thread back to the UI thread, and the view check drops the
     * render if the view was destroyed in between.
     */
    private fun renderChartThread() {
        Thread(Runnable {
            lifecycleActivity?.runOnUiThread { if (view != null) renderBarChart(firstData) }
        }).start()
    }

    var dateLabels: List<String> = listOf()

    internal fun renderBarChart(items: MutableList<ExerciseItemGraph>) {
        view!!.findViewById<BarChart>(R.id.chart).initChart(getString(R.string.no_data_for_history),dateLabels)
        // The chart is always reset with the labels and the no-data text, and points are set only
        // when at least one exists.
        if (items.isNotEmpty()) view!!.findViewById<BarChart>(R.id.chart).setData(items)
    }

    override fun showExercises(items: List<ExerciseWorkoutWithApproaches>) {
        firstData = mutableListOf()
        items.forEach {
            it.date.dateFormat()
        }
        items.groupBy {
            it.date
        }.toList().forEach {
            it.second.forEach {

            }
        }

        // One point per workout: the maximum weight (type 0) or the maximum repeat count (type 1)
        items.forEach { exerciseWorkoutWithApproaches ->
            val find = firstData.find { it.date.dateFormat() == exerciseWorkoutWithApproaches.date.dateFormat() && exerciseWorkoutWithApproaches.done == DONE }
            // Type values other than 0 and 1 add no point, which leaves the chart empty. Entries
            // with the same formatted date are merged only when the current item is DONE, and the
            // later value replaces the earlier one: weights of 60 and then 50 on one day give a
            // single point of 50.
            if (type == 0 || type == 1){
                val count = if (type == 0) exerciseWorkoutWithApproaches.approaches.maxByOrNull { it.weight }?.weight
                        ?: 0f else exerciseWorkoutWithApproaches.approaches.maxByOrNull { it.repeatCount }?.repeatCount?.toFloat()
                        ?: 0f
                if (find != null)
                    find.value = count
                else
                    firstData.add(ExerciseItemGraph(count, exerciseWorkoutWithApproaches.date))
            }
        }
        // There is one label per point, in the same order as firstData.
        dateLabels = firstData.map {  formatDate(it.date) }
        renderChartThread()
    }

    override fun showEmptyView() {


    }

    companion object {
        fun newInstance(muscleGroup: String, name: String, type: Int) = GraphFragment().apply {
            arguments = bundleOf(
                    "muscleGroup" to muscleGroup,
                    "name" to name,
                    "type" to type
            )
        }
    }
}
