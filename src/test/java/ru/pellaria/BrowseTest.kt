/*
 * Robolectric UI tests for the tabs, home, history and its calendar, statistics, detail
 * statistics, settings, and the date ranges from DatePickerUtils. seed stores finished workouts at
 * chosen times before start, then each test reads on-screen texts by view id and compares them
 * with values derived from those seeds. Times are relative to now and cut to local midnight with
 * dayStart, and dates are compared as dayText strings, so the tests hold on any day. The purchase
 * added by BrowsePaid is removed after each test.
 */
package ru.pellaria

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.BrowsePaid
import com.applandeo.materialcalendarview.CalendarView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarDataSet
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches
import ru.pellaria.roomdb.entity.relation.WorkoutWithExercises
import ru.pellaria.roomdb.entity.workout.ApproachWorkout
import ru.pellaria.ui.fragment.GraphFragment
import ru.pellaria.ui.fragment.HistoryFragment
import ru.pellaria.ui.fragment.HomeFragment
import ru.pellaria.ui.fragment.SettingsFragment
import ru.pellaria.ui.fragment.StatisticFragment
import ru.pellaria.ui.fragment.programs.DictionaryFragment
import ru.pellaria.utils.DatePickerUtils

/**
 * Start and tabs, home, history, statistics, detail statistics and settings, and the date ranges they use.
 * A common phone screen, so the lists under the pagers have room for their rows.
 */
@Config(qualifiers = "w360dp-h800dp")
class BrowseTest : AppTest() {
    private val now = System.currentTimeMillis()
    /**
     * One day in milliseconds: 24 × 3,600,000 = 86,400,000.
     */
    private val day = 24 * 3600_000L

    @After
    fun unpay() = BrowsePaid.clear()

    /** Stores a finished workout as WorkoutFragment does: done, with a done exercise per entry. */
    private fun seed(name: String, date: Long, vararg exercises: Triple<String, String, Float>) {
        val workout = WorkoutWithExercises(name = name, date = date, workoutTime = 1800)
        exercises.forEachIndexed { i, (exercise, group, weight) ->
            workout.exercises.add(ExerciseWorkoutWithApproaches(name = exercise, code = exercise, muscle_group = group,
                muscle_type = "strength", position = i, date = date, relaxTime = 60).apply {
                // The reps come from the weight: for 60 kg, (100 − 60) / 5 = 8 reps at 50 kg, then
                // 6 reps at 60 kg. A heavier weight gives fewer reps.
                val reps = (100 - weight).toInt() / 5
                approaches.add(ApproachWorkout("$reps × ${weight - 10} kg", repeatCount = reps, weight = weight - 10))
                approaches.add(ApproachWorkout("${reps - 2} × $weight kg", repeatCount = reps - 2, weight = weight))
            })
        }
        io { workoutItemDao().saveTraining(workout, true) }
    }

    private fun bench(weight: Float) = Triple("Bench press", "chest", weight)

    /**
     * The local midnight of the day that time falls on.
     */
    private fun dayStart(time: Long) = Calendar.getInstance().apply {
        timeInMillis = time; set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Two times format the same way only when they fall on the same local day.
     */
    private fun dayText(time: Long) = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(time)

    private fun <T : View> find(id: Int): T = screen.requireView().findViewById(id)

    /** Texts of the views with this id inside root, in screen order. */
    private fun textsOf(root: View, id: Int) = views(root).filter { it.id == id }.map { (it as TextView).text.toString() }

    /** A statistics pager value by its title; the pager is swiped to the page holding it. */
    private fun stat(title: String): String {
        val pager = find<ViewPager>(R.id.pager)
        // Pages are walked in order, and settle(50) lets each page's views be built before they
        // are searched.
        for (page in 0 until pager.adapter!!.count) {
            pager.currentItem = page
            settle(50)
            val label = views(pager).firstOrNull { it is TextView && it.text == title }
            // The value is taken as the second child of the title's parent, so each pager item
            // must hold its title and value in that layout.
            if (label != null) return ((label.parent as ViewGroup).getChildAt(1) as TextView).text.toString()
        }
        throw AssertionError("no \"$title\" in the pager")
    }

    private fun toolbarTitle() = activity.toolbar.title.toString()

    @Test
    fun startAndTabs() {
        start()
        assertEquals(R.id.homeFragment, destination)
        assertTrue(screen is HomeFragment)
        listOf(R.id.dictionaryFragment to DictionaryFragment::class.java, R.id.historyFragment to HistoryFragment::class.java,
            R.id.statisticFragment to StatisticFragment::class.java, R.id.settingsFragment to SettingsFragment::class.java,
            R.id.homeFragment to HomeFragment::class.java).forEach { (id, type) ->
            tab(id)
            assertEquals(id, destination)
            assertEquals(type, screen.javaClass)
        }
        val home = screen
        tab(R.id.homeFragment)
        // Tapping the tab that is already selected keeps the same fragment instance.
        assertSame(home, screen)
    }

    @Test
    fun home() {
        start()
        // Before any seeding, the empty view is shown and the first statistic reads 0.
        assertTrue(find<View>(R.id.groupEmptyView).isShown)
        assertEquals("0", stat(activity.getString(R.string.statistic_first_title)))
        click(R.id.btnStartDefaultTraining)
        assertEquals(R.id.trainingFragment, destination)

        // Gives W1 44 kg 4 days back, W2 43 kg 3 days back and W3 42 kg 2 days back; W4 follows an
        // hour ago with 60 kg.
        listOf(4, 3, 2).forEach { seed("W${5 - it}", now - it * day, bench(40f + it)) }
        seed("W4", now - 3600_000, bench(60f))
        back()
        assertEquals(R.id.homeFragment, destination)
        // Home lists the three newest workouts, newest first, and the fifth statistic shows the
        // heaviest seeded weight, 60.0.
        waitFor("the last workouts") { textsOf(find(R.id.rv), R.id.name) == listOf("W4", "W3", "W2") }
        assertFalse(find<View>(R.id.groupEmptyView).isShown)
        assertEquals("4", stat(activity.getString(R.string.statistic_first_title)))
        assertEquals("60.0", stat(activity.getString(R.string.statistic_fifth_title)))

        clickText("W3")
        assertEquals(R.id.infoWorkoutFragment, destination)
        assertEquals("W3", toolbarTitle())
        back()
        click(R.id.btnShowAll)
        assertEquals(R.id.allTrainsFragment, destination)
        // The full list holds all four workouts, newest first.
        waitFor("all workouts") { textsOf(find(R.id.rv), R.id.name) == listOf("W4", "W3", "W2", "W1") }
    }

    /** The calendar page's day cells (grid of the shown month) with their dates. */
    private fun calendarCells(): List<Pair<Date, View>> {
        val calendar = find<CalendarView>(R.id.calendarView)
        val month = calendar.currentPageDate.get(Calendar.MONTH)
        // The calendar keeps neighbouring month pages as grids too; the grid whose item 14 lies in
        // the shown month is that month's page, since a middle cell never belongs to a
        // neighbouring month.
        val grid = views(calendar).filterIsInstance<GridView>().first { (it.adapter.getItem(14) as Date).month == month }
        // Each visible child is paired with its adapter item at firstVisiblePosition plus its
        // index. Leading and trailing days of other months are then dropped.
        return (0 until grid.childCount).map { grid.adapter.getItem(grid.firstVisiblePosition + it) as Date to grid.getChildAt(it) }
            .filter { it.first.month == month }
    }

    private fun clickDay(time: Long) {
        val (_, cell) = calendarCells().first { dayText(it.first.time) == dayText(time) }
        val grid = cell.parent as GridView
        // performItemClick with the cell's position fires the calendar's item listener as a tap
        // does.
        grid.performItemClick(cell, grid.getPositionForView(cell), 0)
        settle()
    }

    @Test
    fun history() {
        // Keeps "today" both today and in the past: at 00:00:30, one minute ago would be
        // yesterday, so one millisecond past midnight is used instead.
        val today = maxOf(dayStart(now) + 1, now - 60_000)
        // Two days back stays in the current month only after the 2nd. On the 1st or 2nd, one
        // millisecond before today keeps B on today's date, which the day list at 944 allows for.
        val earlier = if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) > 2) now - 2 * day else today - 1
        seed("Old", now - 40 * day, bench(40f))
        seed("C", now - 20 * day, bench(45f))
        seed("B", earlier, bench(50f))
        seed("A", today, bench(55f))
        start()
        tab(R.id.historyFragment)
        // The expected list holds C, B and A but not Old, which is 40 days back.
        waitFor("the month's workouts") { textsOf(find(R.id.recyclerView), R.id.name) == listOf("C", "B", "A") }
        assertTrue(textsOf(find(R.id.approachLayout), R.id.name).contains("A"))

        val marked = calendarCells().filter { (_, cell) -> views(cell).any { it is ImageView && it.drawable != null } }
            .map { dayText(it.first.time) }.toSet()
        val shown = calendarCells().map { dayText(it.first.time) }
        // Marked cells must be exactly the seeded days that fall in the shown month; C, 20 days
        // back, may lie in the month before and is then filtered out.
        assertEquals(listOf(today, earlier, now - 20 * day).map { dayText(it) }.filter { it in shown }.toSet(), marked)

        clickDay(earlier)
        val dayList = textsOf(find(R.id.approachLayout), R.id.name)
        assertEquals(if (dayText(earlier) == dayText(today)) listOf("B", "A") else listOf("B"), dayList)
        clickText("B")
        assertEquals(R.id.infoWorkoutFragment, destination)
        assertEquals("B", toolbarTitle())
        back()
        waitFor("the month's list again") { textsOf(find(R.id.recyclerView), R.id.name) == listOf("C", "B", "A") }
        // Clicks the list row itself, the ancestor whose parent is the RecyclerView, rather than
        // the text.
        views(find(R.id.recyclerView)).first { it is TextView && it.text == "C" && it.id == R.id.name }.let { row ->
            generateSequence(row) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        }
        settle()
        assertEquals("C", toolbarTitle())
    }

    /** Group name → its exercises, as the statistics list shows them. */
    private fun statisticGroups(): Map<String, List<String>> = (0 until find<RecyclerView>(R.id.rv).childCount).associate {
        val row = find<RecyclerView>(R.id.rv).getChildAt(it)
        textsOf(row, R.id.name).first() to textsOf(row.findViewById(R.id.exerciseLayout), R.id.name)
    }

    @Test
    fun statistics() {
        // Bench press appears in both workouts but is listed once under chest; the first statistic
        // counts the two workouts.
        seed("chest,back", now - 2 * day, bench(50f), Triple("Pull-up", "back", 20f))
        seed("chest", now - day, bench(60f), Triple("Push-up", "chest", 10f))
        start()
        tab(R.id.statisticFragment)
        waitFor("exercises by muscle group") { statisticGroups().size == 2 }
        assertEquals(mapOf("chest" to listOf("Bench press", "Push-up"), "back" to listOf("Pull-up")), statisticGroups())
        assertEquals("2", stat(activity.getString(R.string.statistic_first_title)))

        clickText("Bench press")
        assertEquals("a free user gets the purchase screen", R.id.purchaseFragment, destination)

        BrowsePaid.forever()
        tab(R.id.settingsFragment)
        // Opening settings and waiting for the forever status lets the app pick up the new
        // purchase before statistics are tried again.
        waitFor("the paid status") { texts().contains(activity.getString(R.string.subs_active, activity.getString(R.string.in_app_forever))) }
        tab(R.id.statisticFragment)
        waitFor("exercises by muscle group") { statisticGroups().size == 2 }
        clickText("Bench press")
        assertEquals(R.id.detailStatisticFragment, destination)
        assertEquals("Bench press", toolbarTitle())
    }

    /** Dates of the sessions the detail statistics list shows. */
    private fun sessions() = textsOf(find(R.id.rv), R.id.date)

    private fun choosePeriod(index: Int) {
        activity.toolbar.menu.performIdentifierAction(R.id.menu_select_period, 0)
        settle()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index)
        settle()
    }

    private fun chart(type: Int): List<Float> {
        val graph = screen.childFragmentManager.fragments.filterIsInstance<GraphFragment>().first { it.requireArguments().getInt("type") == type }
        val data = graph.requireView().findViewById<BarChart>(R.id.chart).data ?: return emptyList()
        return (data.getDataSetByIndex(0) as BarDataSet).values.map { it.y }
    }

    @Test
    fun detailStatistics() {
        BrowsePaid.forever()
        // past is a midnight, so a picked one-day range has to include its start.
        val past = dayStart(now - 50 * day) // a past workout is stored at its day's midnight
        // Seeds at 120, 50, 20 and 3 days back and one minute ago. The week holds the last two,
        // the month the last three and 90 days the last four, in date order.
        val times = listOf(now - 120 * day, past, now - 20 * day, now - 3 * day, now - 60_000)
        // Bench weights rise by 5 per session, from 50 kg to 70 kg.
        times.forEachIndexed { i, time -> seed("chest", time, bench(50f + 5 * i)) }
        start()
        tab(R.id.statisticFragment)
        waitFor("the exercise") { texts().contains("Bench press") }
        clickText("Bench press")
        assertEquals(R.id.detailStatisticFragment, destination)

        waitFor("this week's sessions") { sessions() == times.takeLast(2).map { dayText(it) } }
        val (from, to) = DatePickerUtils.showWeek()
        assertEquals("${dayText(from)} – ${dayText(to)}", find<TextView>(R.id.periodTitle).text.toString())
        choosePeriod(1)
        waitFor("this month's sessions") { sessions() == times.takeLast(3).map { dayText(it) } }
        choosePeriod(2)
        waitFor("90 days' sessions") { sessions() == times.takeLast(4).map { dayText(it) } }

        fun pickDay(time: Long) {
            choosePeriod(3)
            val picker = ShadowDialog.getLatestDialog() as AlertDialog
            val day = Calendar.getInstance().apply { timeInMillis = time }
            // Every DatePicker in the dialog is set to the same day, which picks a one-day range;
            // the title then shows that day twice.
            views(picker.window!!.decorView).filterIsInstance<DatePicker>()
                .forEach { it.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)) }
            picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            settle()
        }
        pickDay(past)
        waitFor("the picked day's session") { sessions() == listOf(dayText(past)) }
        assertEquals("${dayText(past)} – ${dayText(past)}", find<TextView>(R.id.periodTitle).text.toString())

        waitFor("the charts") { chart(0).isNotEmpty() && chart(1).isNotEmpty() }
        // Even with a one-day range picked, the charts cover all five sessions. Chart 0 holds each
        // session's heaviest weight and chart 1 the reps of its first set, for example (100 − 50)
        // / 5 = 10.
        assertEquals(listOf(50f, 55f, 60f, 65f, 70f), chart(0))
        assertEquals(listOf(10f, 9f, 8f, 7f, 6f), chart(1))
        // Ten days after past falls 40 days back, where no session was seeded.
        pickDay(past + 10 * day)
        waitFor("a period without sessions lists none") { sessions().isEmpty() }
    }

    /** Opens a settings row's number dialog, types the value and saves it. */
    private fun setNumber(row: Int, value: String) {
        click(row)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.findViewById<TextInputLayout>(R.id.input)!!.editText!!.setText(value)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
    }

    @Test
    fun settings() {
        start()
        tab(R.id.settingsFragment)
        val shown = listOf(R.id.valueWeight, R.id.valueRepay, R.id.valueCardio, R.id.valueBetweenApproach, R.id.valueBetweenExercise, R.id.valueRelaxStep)
        assertEquals(listOf("5.0 kg", "1", "30 sec", "90 sec", "150 sec", "30 sec"), shown.map { find<TextView>(it).text.toString() })
        waitFor("the pro status") { find<TextView>(R.id.titleProStatus).text == activity.getString(R.string.purchase_inactive) }

        click(R.id.layoutWeight)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.findViewById<TextInputLayout>(R.id.input)!!.editText!!.setText("")
        // An empty value is refused with a toast and the dialog stays open, so the test closes it
        // itself.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(activity.getString(R.string.input_data), ShadowToast.getTextOfLatestToast())
        assertTrue("an empty value keeps the dialog open", dialog.isShowing)
        dialog.dismiss()

        setNumber(R.id.layoutWeight, "7.5")
        setNumber(R.id.layoutRepay, "12")
        setNumber(R.id.layoutCardio, "45")
        setNumber(R.id.layoutBetweenApproach, "60")
        setNumber(R.id.layoutBetweenExercise, "120")
        setNumber(R.id.layoutRelaxStep, "15")
        click(R.id.layoutSound)
        // Sound starts on and backup off; one tap on each inverts both.
        click(R.id.switchBackup)
        val expected = listOf("7.5 kg", "12", "45 sec", "60 sec", "120 sec", "15 sec")
        assertEquals(expected, shown.map { find<TextView>(it).text.toString() })

        // Leaving the tab and coming back checks that the values are read back from storage, not
        // just kept on screen.
        tab(R.id.homeFragment)
        tab(R.id.settingsFragment)
        assertEquals(expected, shown.map { find<TextView>(it).text.toString() })
        assertFalse(find<SwitchCompat>(R.id.switchSound).isChecked)
        assertTrue(find<SwitchCompat>(R.id.switchBackup).isChecked)
        val prefs = (screen as SettingsFragment).presenter.sharedPreferences
        // Each setting is stored under its own key and type: weight as a float, cardio as a long,
        // the rest as ints and booleans.
        assertEquals(listOf(7.5f, 12, 45L, 60, 120, 15, false, true), listOf(prefs.getFloat("weight", 0f), prefs.getInt("repay", 0),
            prefs.getLong("cardio", 0), prefs.getInt("relax_approach", 0), prefs.getInt("relax_exercise", 0), prefs.getInt("relax_step", 0),
            prefs.getBoolean("sound", true), prefs.getBoolean("backup", false)))
    }

    /** The ranges History and detail statistics query with: each reaches back over whole days, a picked range holds its days whole. */
    @Test
    fun datePickerRanges() {
        // Both ends of the range are inclusive.
        fun Pair<Long, Long>.holds(time: Long) = time in first..second
        // A range reaches the midnight `days` back and now, but not the midnight `notDays` back.
        // The week therefore starts between 6 and 8 whole days back.
        fun Pair<Long, Long>.reaches(days: Int, notDays: Int) = holds(dayStart(now - days * day)) && holds(now) && !holds(dayStart(now - notDays * day))
        assertTrue(DatePickerUtils.showWeek().reaches(6, 8))
        assertTrue(DatePickerUtils.showMonth().reaches(27, 32))
        assertTrue(DatePickerUtils.show90Days().reaches(89, 91))

        val start = dayStart(now - 10 * day)
        val picked = Calendar.getInstance().apply { timeInMillis = start }
        val (y, m, d) = Triple(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH))
        // Start and end are the same date, which makes a one-day range.
        val one = DatePickerUtils.formatHandSet(y, m, d, y, m, d)
        assertTrue("a one-day range holds its midnight", one.holds(start))
        // Adding a day and an hour before cutting to midnight reaches the next midnight even
        // across a one-hour clock shift. Minus one second is the day's last second.
        assertTrue("a one-day range holds its last second", one.holds(dayStart(start + day + 3600_000) - 1000))
        // The range ends before the next midnight and does not start before its own.
        assertFalse(one.holds(start - 1) || one.holds(dayStart(start + day + 3600_000)))
    }
}
