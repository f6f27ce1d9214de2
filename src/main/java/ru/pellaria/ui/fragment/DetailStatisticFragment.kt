/*
 * Shows statistics for one exercise, identified by the muscleGroup and name arguments, over a
 * chosen date period. A ViewPager with tabs shows pages from PagerAdapterStatistic, and a
 * RecyclerView lists the exercises that the presenter returns through showExercises. A period is
 * turned into a (start, end) pair of longs. That pair sets the period title and is sent with
 * muscleGroup and name to presenter.getExercises. onCreate builds the pager adapter, onCreateView
 * attaches it, and onViewCreated sets up the list and loads the current week.
 */
package ru.pellaria.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.borax12.materialdaterangepicker.date.DatePickerDialog
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import kotlinx.android.synthetic.main.fragment_dateil_statistic.*
import kotlinx.android.synthetic.main.fragment_dateil_statistic.view.*

import moxy.presenter.InjectPresenter

import org.jetbrains.anko.selector

import ru.pellaria.R
import ru.pellaria.base.BaseActivity
import ru.pellaria.base.BaseFragment
import ru.pellaria.base.BasePresenter
import ru.pellaria.presenter.DetailStatisticPresenter
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches
import ru.pellaria.ui.adapter.PagerAdapterStatistic
import ru.pellaria.ui.adapter.StatisticItemsAdapter
import ru.pellaria.utils.DatePickerUtils
import ru.pellaria.utils.extensions.dateFormat
import ru.pellaria.view.DetailStatisticView

class DetailStatisticFragment : BaseFragment(), DetailStatisticView, OnChartValueSelectedListener,
    DatePickerDialog.OnDateSetListener {
    @InjectPresenter
    lateinit var presenter: DetailStatisticPresenter

    private lateinit var adapter: PagerAdapterStatistic

    override fun showExercises(items: List<ExerciseWorkoutWithApproaches>) {
        // A new adapter is set on every result instead of updating the old one.
        rv.adapter = StatisticItemsAdapter(items, presenter)
    }

    /**
     * An empty list clears whatever rows were shown before.
     */
    override fun showEmptyView() {
        showExercises(emptyList())
    }

    override fun getBaseContent(): ViewGroup = content
    /**
     * Returning null here means this screen supplies no progress bar of its own.
     */
    override fun getProgressBar(): ProgressBar? = null
    override fun isVisibleWorkoutView(): Boolean? = null

    override fun getBasePresenter(): BasePresenter = presenter

    override fun setupToolbar() {
        (requireActivity() as BaseActivity).toolbar.apply {
            // The title is the name argument, read lazily from the fragment arguments.
            title = name
            setNavigationIcon(R.drawable.ic_arrow_back)
            setBackgroundColor(ContextCompat.getColor(requireActivity(),
                R.color.main_back))
            setTitleTextColor(ContextCompat.getColor(requireActivity(),
                R.color.colorPrimary))
            inflateMenu(R.menu.menu_select_date)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_select_period -> showDatePicker()
        }
        // The super result is returned even for the period item, so that item is not reported as
        // consumed here.
        return super.onOptionsItemSelected(item)
    }

    override fun getLayout(): Int = R.layout.fragment_dateil_statistic
    /**
     * The "" default only covers a missing key; if arguments are null the value is null, and the
     * !! in onCreate and getTrainings then throws.
     */
    private val muscleGroup by lazy { arguments?.getString("muscleGroup", "") }
    private val name by lazy { arguments?.getString("name", "") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is made once per fragment instance using childFragmentManager, so its pages
        // belong to this fragment and the adapter is reused when the view is rebuilt.
        adapter = PagerAdapterStatistic(requireActivity(),
            childFragmentManager, muscleGroup!!, name!!
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayout(), container, false)
        view.vp.adapter = adapter
        // The tabs take their labels from the adapter's page titles.
        view.tabsType.setupWithViewPager(view.vp)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rv.setHasFixedSize(true)
        rv.isNestedScrollingEnabled = false
        rv.layoutManager = LinearLayoutManager(lifecycleActivity)
        // Every new view starts on the current week.
        showWeek()
    }

    private fun showDatePicker() {
        with(requireActivity()) {
            // The index i of the tapped entry in history_calendar_items goes to the presenter, so
            // the array order has to match what onMenuItemClicked expects for each index.
            selector(getString(R.string.select_period), resources.getStringArray(R.array.history_calendar_items).toList()) { _, i ->
                presenter.onMenuItemClicked(i)
            }
        }
    }

    private fun getTrainings(date: Pair<Long, Long>) {
        presenter.getExercises(muscleGroup!!, name!!, date)
    }

    override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int,
                           dayOfMonth: Int, yearEnd: Int, monthOfYearEnd: Int, dayOfMonthEnd: Int) {
        // The six date parts become one (start, end) pair, used for both the query and the title.
        DatePickerUtils.formatHandSet(year, monthOfYear, dayOfMonth, yearEnd, monthOfYearEnd, dayOfMonthEnd).apply {
            getTrainings(this)
            setTitlePeriod(this)
        }
    }

    override fun showWeek() {
        val date = DatePickerUtils.showWeek()
        setTitlePeriod(date)
        getTrainings(date)
    }

    override fun showMonth() {
        val date = DatePickerUtils.showMonth()
        setTitlePeriod(date)
        getTrainings(date)
    }

    override fun show90Days() {
        val date = DatePickerUtils.show90Days()
        setTitlePeriod(date)
        getTrainings(date)
    }

    override fun showHandSet() {
        // The range picked here comes back through onDateSet, since this fragment is passed as the
        // listener.
        DatePickerUtils.showHandSet(this, requireActivity())
    }

    private fun setTitlePeriod(date: Pair<Long, Long>) {
        // Both bounds are shown through dateFormat inside the title_period template, in start then
        // end order.
        periodTitle.text = String.format(getString(R.string.title_period), date.first.dateFormat(), date.second.dateFormat())
    }

    /**
     * The chart selection callbacks are required by OnChartValueSelectedListener and do nothing
     * here.
     */
    override fun onNothingSelected() { }

    override fun onValueSelected(e: Entry?, h: Highlight?) { }

    /**
     * getBasePresenter returns the injected presenter, not this field, which is only set through
     * setBasePresenter.
     */
    private var basePresenter: BasePresenter? = null

    fun setBasePresenter(basePresenter: BasePresenter?) {
        this.basePresenter = basePresenter
    }
}
