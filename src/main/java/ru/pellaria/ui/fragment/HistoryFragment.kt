/*
 * Shows the workout history screen: a month calendar marking workout days, a list of loaded
 * workouts and, under the calendar, the workouts of one chosen day. Every date range goes to
 * presenter.getTrainings, and showTrainings receives the loaded list. Ranges come from resume,
 * calendar page flips, the hand-set picker, and the week, month and 90-day callbacks. The
 * trainings field holds the last loaded list, and day clicks filter it. After setDefaultState
 * clears it, day clicks show nothing until a new list arrives.
 */
package ru.pellaria.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import com.borax12.materialdaterangepicker.date.DatePickerDialog
import com.google.android.gms.ads.AdRequest

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.android.synthetic.main.fragment_calendar.*
import kotlinx.android.synthetic.main.list_item_history_training_current.view.*

import moxy.presenter.InjectPresenter

import org.jetbrains.anko.selector

import ru.pellaria.R
import ru.pellaria.base.BaseActivity
import ru.pellaria.base.BaseFragment
import ru.pellaria.base.BasePresenter
import ru.pellaria.presenter.HistoryPresenter
import ru.pellaria.roomdb.entity.workout.Workout
import ru.pellaria.ui.adapter.HistoryTrainingAdapter
import ru.pellaria.utils.DatePickerUtils
import ru.pellaria.utils.extensions.findNavController
import ru.pellaria.utils.extensions.toggleElevation
import ru.pellaria.view.HistoryView

/**
 * Фрагмент для отображения календаря
 */
class HistoryFragment : BaseFragment(), HistoryView, DatePickerDialog.OnDateSetListener {
    /**
     * Created and bound by Moxy through the generated presenter binder, not by this class.
     */
    @InjectPresenter
    lateinit var presenter: HistoryPresenter

    private var basePresenter: BasePresenter? = null

    /**
     * Created in onViewCreated and null before that, hence the safe calls in showTrainings.
     */
    private var adapter: HistoryTrainingAdapter? = null

    fun setBasePresenter(presenter: BasePresenter) {
        basePresenter = presenter
    }

    /**
     * Hands the injected HistoryPresenter to the base fragment.
     */
    override fun getBasePresenter(): BasePresenter {
        return presenter
    }

    override fun getLayout(): Int = R.layout.fragment_calendar

    override fun getBaseContent(): ViewGroup? = null

    override fun getProgressBar(): ProgressBar? = null

    override fun isVisibleWorkoutView(): Boolean? = null


    /**
     * Настраиваем тулбар
     */
    override fun setupToolbar() {
        // The toolbar belongs to the hosting activity, so this cast requires the fragment to sit
        // in a BaseActivity.
        val toolbar = (requireActivity() as BaseActivity).toolbar
        toolbar.title = getString(R.string.history)
        toolbar.navigationIcon = null
        toolbar.setTitleTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        toolbar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.main_back))

        //Тень для тулбара
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            (requireActivity() as BaseActivity).appBarLayout.toggleElevation(true)
        }

        // Adds the menu holding menu_add, which onOptionsItemSelected turns into the add-workout
        // selector.
        toolbar.inflateMenu(R.menu.menu_history)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_add) {
            showDialog()
        }
        // The base handler still runs, even for menu_add.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Открываем диалог для добавления прошлой/последней тренировки
     *
     */
    private fun showDialog() {

        val activity = requireActivity()
        // Option order in this array matters: the chosen index, not its text, goes to the
        // presenter.
        val items = activity.resources.getStringArray(R.array.action_latest_workout).toList()

        activity.selector(activity.getString(R.string.add_latest_workout), items) { _, i ->
            presenter.onMenuItemHistoryClicked(i)
        }
    }

    companion object {
        fun newInstance() = HistoryFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //  Рецайклер для тренировок
        recyclerView.setHasFixedSize(true)
        // Stops the list from dispatching nested scroll events to a scrolling parent.
        recyclerView.isNestedScrollingEnabled = false

        recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = HistoryTrainingAdapter(presenter)
        recyclerView.adapter = adapter

        val c = Calendar.getInstance()
        val systemTime = System.currentTimeMillis()
        c.time = Date(systemTime)

        // Opens the calendar on today's page.
        calendarView.setDate(Calendar.getInstance())

        // устанавливаем цвет заголовка
        calendarView.setHeaderColor(R.color.text_color_red)

        calendarView.setOnDayClickListener(object : OnDayClickListener {
            override fun onDayClick(eventDay: EventDay) {

                val clickedDayCalendar = eventDay.calendar

                // Rows from the previously picked day are cleared first, so a day with no workouts
                // shows an empty panel.
                approachLayout.removeAllViews()


                // trainings is null between onResume's reset and the next showTrainings, so clicks
                // in that window only clear the panel.
                if (trainings != null) {

                    date.text = SimpleDateFormat("EEE, dd MMMM yyyy", Locale.getDefault()).format(clickedDayCalendar.timeInMillis)

                    // Workouts match by formatted day string in the default locale and time zone,
                    // so the time of day is ignored: workouts stamped 09:00 and 21:30 on the
                    // clicked day both give the same dd.MM.yyyy text, and both appear.
                    val filterList = trainings!!.filter { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(it.date) == SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(clickedDayCalendar.timeInMillis) }

                    for (training in filterList) {
                        // Inflated with no parent, so the row's XML layout params are not applied;
                        // addView gives it default ones.
                        val calendarItem = LayoutInflater.from(context).inflate(R.layout.list_item_history_training_current, null)

                        calendarItem.findViewById<TextView>(R.id.name).text = training.name

                        // Each row's listener captures its own training, so a tap reports that
                        // row's workout.
                        calendarItem.rootLayout.setOnClickListener {
                            presenter.onItemClick(training)
                        }

                        approachLayout.addView(calendarItem)
                    }
                }
            }
        })

        // Flipping forward or back reloads the month shown on the new page, using that page's time
        // in milliseconds.
        calendarView.setOnForwardPageChangeListener(object : OnCalendarPageChangeListener {
            override fun onChange() {
                showMonth(calendarView.currentPageDate.time.time)
            }
        })

        calendarView.setOnPreviousPageChangeListener(object : OnCalendarPageChangeListener {
            override fun onChange() {
                showMonth(calendarView.currentPageDate.time.time)
            }
        })


        // The ad stays hidden when either the purchase flag or the coupon flag is true in the
        // presenter's preferences; missing keys count as false, so an ad loads.
        if (presenter.sharedPreferences.getBoolean("purchase_active", false) ||
            presenter.sharedPreferences.getBoolean("coupon_active", false)) {
            adView.visibility = View.GONE
        }
        else {
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            adView.visibility = View.VISIBLE
        }
    }


    override fun onResume() {
        super.onResume()
        // The reset runs before the reload, so stale events and rows do not stay visible while the
        // current month is fetched.
        setDefaultState()
        showMonth()
    }

    private fun setDefaultState() {
        approachLayout.removeAllViews()
        calendarView.setEvents(emptyList())
        // Null, not empty, marks the list as not loaded for the day-click handler.
        trainings = null
    }

    /**
     * Список тренировок
     */
    private var trainings: List<Workout>? = emptyList()

    /**
     * Отображаем список тренировок. Помечаем точками дни, когда были тренировки
     *
     * @param items
     */
    override fun showTrainings(list: List<Workout>) {
        emptyView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE

        //  переворачиваем список
        val items = list.reversed()

        trainings = items

        val events = arrayListOf<EventDay>()

        // Each workout adds its own EventDay, so a day with two workouts adds two entries for that
        // date.
        for (training in items) {
            val calendar = Calendar.getInstance()
            calendar.time = Date(training.date)

            events.add(EventDay(calendar, R.drawable.calendar_event))

        }
        calendarView.setEvents(events)
        calendarView.invalidate()

        approachLayout.removeAllViews()
        // Old adapter rows and day-panel rows are cleared before refilling, so repeated loads do
        // not stack.
        adapter?.clearItems()

        if (trainings != null) {
            adapter?.setItems(trainings!!)
            // After any load the panel shows today, whichever calendar page triggered the load.
            date.text = SimpleDateFormat("EEE, dd MMMM yyyy", Locale.getDefault()).format(System.currentTimeMillis())

            // Same day-string match as the click handler, checked against the current time instead
            // of a clicked day.
            val filterList = trainings!!.filter { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(it.date) == SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(System.currentTimeMillis()) }

            for (training in filterList) {
                val calendarItem = LayoutInflater.from(context).inflate(R.layout.list_item_history_training_current, null)

                calendarItem.findViewById<TextView>(R.id.name).text = training.name

                calendarItem.rootLayout.setOnClickListener {
                    presenter.onItemClick(training)
                }

                approachLayout.addView(calendarItem)
            }
        }
    }

    /**
     * Переходим на экран с информацией о тренировке
     *
     * @param item
     */
    override fun navigateInfoActivity(item: Workout) {
        // Passes the workout's id and name as navigation arguments to the info screen.
        findNavController()?.navigate(HistoryFragmentDirections.showInfoWorkout(item.id, item.name))
    }

    /**
     * Переходи на экран с тренировкой, чтобы сохранить прошлую тренировку
     *
     */
    override fun newWorkout() {
        // The arguments are fixed: id -1L with the string save_past, so no existing workout is
        // passed.
        findNavController()?.navigate(HistoryFragmentDirections.showActionWorkout(-1L, "save_past"))
    }

    override fun useWorkout() {
        // Only an informational dialog, and OK just dismisses it; activity!! throws if the
        // fragment is detached.
        AlertDialog.Builder(activity!!)
                .setTitle(getString(R.string.add_latest_workout))
                .setMessage(R.string.info_add_last_workout)
                .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
                .show()
    }


    /**
     * Если нет тренировок, то отображаем панель
     *
     */
    override fun showEmptyView() {
        emptyView.visibility = View.VISIBLE
        // Only visibility changes here; calendar events and the day panel keep whatever was last
        // set.
        recyclerView.visibility = View.GONE
    }

    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int, yearEnd: Int, monthOfYearEnd: Int, dayOfMonthEnd: Int) {
        // DatePickerUtils turns the picker's start and end days into a start/end pair, which is
        // then loaded.
        val (start, end) = DatePickerUtils.formatHandSet(year, monthOfYear, dayOfMonth, yearEnd, monthOfYearEnd, dayOfMonthEnd)
        presenter.getTrainings(start, end)
    }


    override fun showWeek() {
        val (start, end) = DatePickerUtils.showWeek()
        presenter.getTrainings(start, end)
    }

    /**
     * Loads the month containing the given moment for page flips, while the no-argument overload
     * below serves onResume.
     */
    private fun showMonth(time: Long) {
        val (start, end) = DatePickerUtils.showMonth(time)
        presenter.getTrainings(start, end)
    }

    override fun showMonth() {
        val (start, end) = DatePickerUtils.showMonth()
        presenter.getTrainings(start, end)
    }

    override fun show90Days() {
        val (start, end) = DatePickerUtils.show90Days()
        presenter.getTrainings(start, end)
    }

    override fun showHandSet() {
        // This fragment is passed as the OnDateSetListener-implementing target, so a chosen range
        // can arrive in onDateSet.
        DatePickerUtils.showHandSet(this, requireActivity())
    }
}
