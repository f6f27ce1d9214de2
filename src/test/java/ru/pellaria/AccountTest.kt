/*
 * Robolectric UI tests for programs, past workouts, the actions on a done workout, coupons,
 * purchase, free-user limits, language and backup. Each test may seed the database through io,
 * then start the app and drive it with the helpers from AppTest. It checks navigation
 * destinations, on-screen texts, toasts, stored rows and shared preferences. AdsAsked replaces
 * AdView.loadAd with a counter, and BrowsePaid adds an owned purchase. clearStore resets both
 * after every test, because they are static and would otherwise leak into the next test.
 */
package ru.pellaria

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.app.backup.BackupManager
import android.app.backup.FileBackupHelper
import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BrowsePaid
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.util.Calendar
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowView
import ru.pellaria.roomdb.entity.relation.ExerciseTemplateWithApproaches
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches
import ru.pellaria.roomdb.entity.relation.TemplateWithExercises
import ru.pellaria.roomdb.entity.relation.WorkoutWithExercises
import ru.pellaria.roomdb.entity.template.ApproachTemplate
import ru.pellaria.roomdb.entity.workout.ApproachWorkout
import ru.pellaria.ui.activity.MainActivity
import ru.pellaria.utils.BackupAgent
import ru.pellaria.utils.CouponCodeChecker
import ru.pellaria.utils.RadioIndicatorButton

/** Records each ad request the app's ad views make (the ads stand-in never loads one). */
@Implements(AdView::class)
class AdsAsked : ShadowView() {
    /**
     * Robolectric calls this in place of AdView.loadAd on every ad view, so no ad is loaded and
     * each call only adds one to the counter.
     */
    @Implementation
    fun loadAd(request: AdRequest) {
        count++
    }

    companion object {
        /**
         * The counter is shared by all ad views and kept across activity starts; tests set it back
         * to zero themselves.
         */
        var count = 0
    }
}

/** Programs, past workouts, workout info actions, coupon, purchase, free limits, language, backup. */
@Config(shadows = [AdsAsked::class], qualifiers = "w360dp-h800dp")
class AccountTest : AppTest() {

    /**
     * The app's default shared preferences, fetched again on each access.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    private fun menu(id: Int) {
        // Fires the toolbar menu item as if it had been tapped.
        activity.toolbar.menu.performIdentifierAction(id, 0)
        settle()
    }

    /** Picks an entry of the latest list dialog (the app's selectors). */
    private fun choose(index: Int) {
        // Clicks the entry at this index in the newest AlertDialog, so the indexes follow the
        // order of that dialog's entries.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index)
        settle()
    }

    /**
     * Stores a template with no exercises under the given name.
     */
    private fun seedTemplate(name: String) = io { trainingItemDao().saveTemplate(TemplateWithExercises(name = name)) }

    private fun seedDoneWorkout() = io {
        // One chest workout of an hour (3600 seconds), dated now, with one exercise that has a
        // single set of 10 × 50 kg.
        workoutItemDao().saveTraining(WorkoutWithExercises(name = "chest", date = System.currentTimeMillis(), workoutTime = 3600).apply {
            exercises.add(ExerciseWorkoutWithApproaches(name = "Bench press", code = "bench_press",
                muscle_group = "chest", muscle_type = "strength").apply {
                approaches.add(ApproachWorkout("10 × 50.0 kg", repeatCount = 10, weight = 50f))
            })
        }, true)
    }

    private fun doneWorkouts() = io { workoutItemDao().getAll().blockingFirst() }

    private fun templates() = io { trainingItemDao().getTrainings().blockingFirst() }

    /**
     * A view missing from the screen counts as not shown.
     */
    private fun shown(id: Int) = activity.findViewById<View>(id)?.isShown == true

    @After
    fun clearStore() {
        BrowsePaid.clear()
        AdsAsked.count = 0
    }

    /** Programs tab → the program, once the given template is listed. */
    private fun openProgram(name: String, template: String) {
        tab(R.id.dictionaryFragment)
        waitFor("programs") { name in texts() }
        clickText(name)
        waitFor("the program's templates") { template in texts() }
    }

    @Test
    fun programs() {
        start()
        tab(R.id.dictionaryFragment)
        waitFor("programs") { "Upper and lower" in texts() }
        // Each program row shows its name, its muscle groups and its template count.
        assertTrue(texts().toString(), texts().containsAll(listOf("Full body", "Legs, Chest, Back, Shoulders, Arms", "2 templates",
            "Upper and lower", "Chest, Arms, Shoulders, Legs, Abs, Cardio", "3 templates")))
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)

        clickText("Full body")
        waitFor("the program's templates") { "Day A" in texts() && "Day B" in texts() }
        // Saving a whole program stores each of its templates under the name "program, day".
        click(R.id.btnSaveTemplate)
        waitFor("the templates list") { destination == R.id.trainingFragment && "Full body, Day B" in texts() }
        assertTrue("Full body, Day A" in texts())

        // below the free template limit again, one template of a program
        io { trainingItemDao().deleteAll() }
        // Once the templates are deleted the free limit allows a save again, here of a single
        // template.
        openProgram("Upper and lower", "Lower body")
        clickText("Lower body")
        waitFor("the template's exercises") { "1. Squat" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("2. Lunge", "8 × 50.0 kg", "10 × 10.0 kg")))
        click(R.id.btnSaveTemplate)
        // A single template saved from a program is named "program. template", with a period,
        // unlike the comma in the names from a whole-program save.
        waitFor("the templates list") { destination == R.id.trainingFragment && "Upper and lower. Lower body" in texts() }
        assertEquals(1, templates().size)
    }

    @Test
    fun pastWorkouts() {
        start()
        tab(R.id.historyFragment)
        menu(R.id.menu_add)
        // The first entry of the history add menu opens the editor for a past workout.
        choose(0)
        assertEquals(R.id.actionWorkoutFragment, destination)

        // an exercise from the picker, with one set
        click(R.id.btnAddExercise)
        waitFor("the picker") { "Running" in texts() }
        clickText("Running")
        waitFor("the exercise back") { destination == R.id.actionWorkoutFragment && "Running" in texts() }
        click(R.id.addApproachLayout)
        // The add button lives in the set dialog's window, not in the activity's, so the search
        // starts at the dialog's decor view.
        click(R.id.addApproachCardio, ShadowDialog.getLatestDialog().window!!.decorView)
        // A new cardio set starts at 30 seconds.
        assertTrue(texts().toString(), "30 sec" in texts())

        // refused without a date, then without a time
        click(R.id.btnSaveExercise)
        // The save is refused for a missing date before the time is checked.
        assertEquals(activity.getString(R.string.input_date), ShadowToast.getTextOfLatestToast())
        activity.findViewById<TextInputLayout>(R.id.tilDate).editText!!.performClick()
        val today = Calendar.getInstance()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
            getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        }
        settle()
        click(R.id.btnSaveExercise)
        assertEquals(activity.getString(R.string.input_time), ShadowToast.getTextOfLatestToast())
        activity.findViewById<TextInputLayout>(R.id.tilTime).editText!!.performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(7, 30)
            getButton(TimePickerDialog.BUTTON_POSITIVE).performClick()
        }
        settle()
        // Neither refusal stored anything.
        assertEquals(0, doneWorkouts().size)
        click(R.id.btnSaveExercise)
        waitFor("the workout in history") { destination == R.id.historyFragment && "cardio" in texts() }
        val id = doneWorkouts().single().id
        val saved = io { workoutItemDao().getWorkoutForRepeat(id) }
        // For a past workout, workoutTime holds the picked time of day in seconds: 7 × 3600 + 30 ×
        // 60 = 27000.
        assertEquals(7 * 3600L + 30 * 60, saved.workoutTime)
        assertEquals(today.get(Calendar.DAY_OF_YEAR), Calendar.getInstance().apply { timeInMillis = saved.date }.get(Calendar.DAY_OF_YEAR))
        assertEquals(listOf("Running"), saved.exercises.map { it.name })
        // The 30-second set is stored as cardioTime 30.
        assertEquals(listOf(30L), saved.exercises[0].approaches.map { it.cardioTime })

        // edit the done workout: its set gets one more step
        clickText("cardio")
        waitFor("the workout info") { destination == R.id.infoWorkoutFragment && "1. Running" in texts() }
        menu(R.id.menu_settings)
        choose(0)
        waitFor("the workout editor") { destination == R.id.actionWorkoutFragment && "30 sec" in texts() }
        clickText("30 sec")
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // One tap of plus adds one step to the 30-second set, and the test then expects 60.
        click(R.id.ivPlusCardio, dialog)
        click(R.id.addApproachCardio, dialog)
        click(R.id.btnSaveExercise)
        waitFor("the edit stored") { io { workoutItemDao().getWorkoutForRepeat(id) }.exercises.singleOrNull()?.approaches?.singleOrNull()?.cardioTime == 60L }
        // The edit overwrote the workout in place and did not add a second one.
        assertEquals(1, doneWorkouts().size)
    }

    @Test
    fun workoutInfoActions() {
        seedDoneWorkout()
        start()
        // Goes from history to this workout's info screen and opens its menu; each action below
        // needs that path again.
        fun workoutMenu() {
            tab(R.id.historyFragment)
            waitFor("the workout in history") { "chest" in texts() }
            clickText("chest")
            waitFor("the workout info") { destination == R.id.infoWorkoutFragment && "1. Bench press" in texts() }
            menu(R.id.menu_settings)
        }
        // repeat as a past workout
        workoutMenu()
        // Menu entry 1 (repeat) opens a second list, whose entry 0 makes a copy in the
        // past-workout editor.
        choose(1)
        choose(0)
        waitFor("the copy in the editor") { destination == R.id.actionWorkoutFragment && "10 × 50.0 kg" in texts() }
        click(R.id.btnSaveExercise)
        waitFor("two done workouts") { doneWorkouts().size == 2 }
        // save as template
        workoutMenu()
        // Entry 2 saves the workout as a template and copies its exercises.
        choose(2)
        waitFor("the template") { templates().size == 1 }
        assertEquals(listOf("Bench press"), io { trainingItemDao().getTraining(templates()[0].id).blockingFirst() }.exercises.map { it.name })
        // repeat, start now
        menu(R.id.menu_settings)
        // The info screen is still open after the template save, so its menu is used directly:
        // repeat, then entry 1 starts it now.
        choose(1)
        choose(1)
        waitFor("the running workout") { destination == R.id.workoutFragment }
        // Starting a workout now also starts the timer foreground service.
        assertEquals("ru.pellaria.ui.service.TimerForegroundService",
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.component!!.className)
        // A started workout does not add a done one; the count stays at the two from before.
        assertEquals(2, doneWorkouts().size)
        // delete
        workoutMenu()
        // Entry 3 deletes the workout and leaves the info screen.
        choose(3)
        waitFor("one done workout left") { doneWorkouts().size == 1 }
        assertTrue(destination != R.id.infoWorkoutFragment)
    }

    @Test
    fun wrongCouponRefused() {
        start()
        tab(R.id.settingsFragment)
        click(R.id.couponCodeBtn)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // This code is one that the checker refuses, as rules_couponRefusals shows.
        dialog.findViewById<TextInputLayout>(R.id.input_code)!!.editText!!.setText("########")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        // A refused code still closes the dialog. The coupon stays inactive, the status reads
        // inactive and the coupon button stays on screen.
        assertFalse(dialog.isShowing)
        assertFalse(prefs.getBoolean("coupon_active", false))
        assertEquals(activity.getString(R.string.purchase_inactive), activity.findViewById<TextView>(R.id.titleProStatus).text)
        assertTrue(shown(R.id.couponCodeBtn))
    }

    @Test
    fun purchase() {
        start()
        tab(R.id.settingsFragment)
        click(R.id.purchaseBtn)
        waitFor("the offers") { destination == R.id.purchaseFragment && "Forever" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("Month", "Year", "—")))
        click(R.id.indicatorYear)
        // The three indicators act as one radio group: after a tap on Year, only Year is checked.
        assertEquals(listOf(false, true, false), listOf(R.id.indicatorMonth, R.id.indicatorYear, R.id.indicatorForever)
            .map { activity.findViewById<RadioIndicatorButton>(it).isChecked })
        click(R.id.subscrBtn)
        // Subscribing here ends in the billing error toast, and neither the purchase state nor the
        // purchase_active flag is set.
        assertEquals(activity.getString(R.string.billing_error), ShadowToast.getTextOfLatestToast())
        assertFalse(shown(R.id.purchaseState))
        assertFalse(prefs.getBoolean("purchase_active", false))
    }

    @Test
    fun freeLimitsAndAds() {
        seedTemplate("A")
        seedTemplate("B")
        seedDoneWorkout()
        start()
        // A free user's start requests ads.
        assertTrue(AdsAsked.count > 0)
        // 3rd template
        click(R.id.btnStartTraining)
        waitFor("the templates") { "B" in texts() }
        // With two templates stored, creating a third opens the purchase screen.
        click(R.id.createBtn)
        assertEquals(R.id.purchaseFragment, destination)
        // 2nd super set
        activity.onBackPressed()
        settle()
        click(R.id.createTemplate)
        assertEquals(R.id.createTemplateFragment, destination)
        // The first super set is allowed; the second opens the purchase screen.
        click(R.id.btnAddSuperExercise)
        assertEquals(R.id.createTemplateFragment, destination)
        click(R.id.btnAddSuperExercise)
        assertEquals(R.id.purchaseFragment, destination)
        // detail statistics
        tab(R.id.statisticFragment)
        waitFor("the exercise") { "Bench press" in texts() }
        // For a free user, an exercise's detail statistics open the purchase screen.
        clickText("Bench press")
        assertEquals(R.id.purchaseFragment, destination)

        // a paid user: the store reports the purchase at the app's start
        BrowsePaid.forever()
        // The owned purchase is registered before this second start, which is where the app reads
        // it and sets purchase_active.
        start()
        assertTrue(prefs.getBoolean("purchase_active", false))
        // The counter is reset after start, so only requests from the templates screen on are
        // counted; a paid user gets none and no ad view.
        AdsAsked.count = 0
        click(R.id.btnStartTraining)
        waitFor("the templates") { "B" in texts() }
        assertEquals(0, AdsAsked.count)
        assertFalse(shown(R.id.adView))
        // A paid user can create a third template.
        click(R.id.createBtn)
        assertEquals(R.id.createTemplateFragment, destination)
    }

    @Test
    fun language() {
        // The test changes the global default locale; finally sets it back to Locale.US so later
        // tests still see English texts.
        try {
            start()
            tab(R.id.settingsFragment)
            click(R.id.layoutLanguage)
            waitFor("the languages") { "Deutsch" in texts() }
            assertTrue(texts().containsAll(listOf("Русский", "English", "Español", "Français", "Português")))
            // A row counts as marked when its ivStatus icon is shown. The name comes from the same
            // row, and under Locale.US only English is marked.
            val marked = views().filter { it.id == R.id.ivStatus && it.isShown }
                .map { ((it.parent as View).findViewById<TextView>(R.id.name)).text.toString() }
            assertEquals(listOf("English"), marked)

            clickText("Deutsch")
            // Confirms the alert that showAlert raised.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            settle()
            val restart = shadowOf(activity).nextStartedActivity
            assertEquals(MainActivity::class.java.name, restart.component!!.className)
            // The restart intent clears the task, so the old activity stack does not survive the
            // switch.
            assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
            activity.finish()

            start()
            openProgram("Full body", "Day A")
            clickText("Day A")
            // After the restart the program's exercises come from the German dictionary, where the
            // first exercise is "Kniebeuge" in place of "Squat".
            waitFor("the German dictionary") { "1. Kniebeuge" in texts() }
        } finally {
            Locale.setDefault(Locale.US)
        }
    }

    @Test
    fun backup() {
        start()
        tab(R.id.settingsFragment)
        click(R.id.layoutBackUp)
        // Tapping the backup row turns the backup preference on.
        assertTrue(prefs.getBoolean("backup", false))
        val backup = shadowOf(BackupManager(activity))
        // No change is flagged yet. A template written while backup is on, followed by the home
        // tab, sets the data-changed flag.
        assertFalse(backup.isDataChanged)
        seedTemplate("A")
        tab(R.id.homeFragment)
        assertTrue(backup.isDataChanged)

        // the agent is the manifest's, and backs up the database files, which exist
        val app = RuntimeEnvironment.getApplication()
        assertEquals(BackupAgent::class.java.name, app.applicationInfo.backupAgentName)
        val agent = Robolectric.setupBackupAgent(BackupAgent::class.java)
        // Reflection reads the private dispatcher of the agent's superclass and the helpers map
        // inside it, and then the file list of each FileBackupHelper.
        val helpers = agent.javaClass.superclass.getDeclaredField("mDispatcher").run { isAccessible = true; get(agent) }
            .let { d -> d.javaClass.getDeclaredField("mHelpers").run { isAccessible = true; get(d) as Map<*, *> } }
        val files = helpers.values.flatMap { helper ->
            FileBackupHelper::class.java.getDeclaredField("mFiles").run { isAccessible = true; (get(helper) as Array<*>).toList() }
        }
        // The paths are relative to filesDir and lead into the databases folder; sorting them
        // makes the comparison independent of helper order.
        assertEquals(listOf("../databases/pellaria.db", "../databases/pellaria.db-wal"), files.sortedBy { it.toString() })
        // Each listed path must point to an existing file, which the database opened by start has
        // created.
        files.forEach { assertTrue("$it", File(app.filesDir, it.toString()).exists()) }
    }

    @Test
    fun rules_couponRefusals() {
        // too short, or of characters no day of the month uses
        listOf("", "ST01GHK", "########", "stuvwxyz").forEach { assertFalse(it, CouponCodeChecker.checkCode(it)) }

        // a stored code that no longer checks out is revoked at the app's start
        prefs.edit().putBoolean("coupon_active", true).putString("coupon_code", "########").commit()
        start()
        assertFalse(prefs.getBoolean("coupon_active", true))
        // A revoked code is replaced with an empty string rather than removed; a removed key would
        // give the null default here.
        assertEquals("", prefs.getString("coupon_code", null))

        // an empty code is asked for again
        tab(R.id.settingsFragment)
        click(R.id.couponCodeBtn)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        // An empty code is refused with a toast, and the dialog stays open so the code can be
        // typed.
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.input_data), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rules_templateLimitAtEachGate() {
        seedTemplate("A")
        seedTemplate("B")
        start()
        // choosing from the programs
        click(R.id.btnStartTraining)
        waitFor("the templates") { "A" in texts() }
        // With two templates stored, choosing one from the programs is also blocked.
        click(R.id.chooseBtn)
        assertEquals(R.id.purchaseFragment, destination)
        // one template of a program
        openProgram("Full body", "Day A")
        clickText("Day A")
        waitFor("the template's exercises") { "1. Squat" in texts() }
        click(R.id.btnSaveTemplate)
        // Saving a single template of a program is blocked at the limit.
        assertEquals(R.id.purchaseFragment, destination)
        // all templates of a program
        openProgram("Full body", "Day A")
        click(R.id.btnSaveTemplate)
        // Saving all the templates of a program is blocked as well, and the stored templates stay
        // A and B.
        assertEquals(R.id.purchaseFragment, destination)
        assertEquals(listOf("A", "B"), templates().map { it.name })
    }

    @Test
    fun rules_superSetLimitInRunningWorkout() {
        start()
        click(R.id.btnStartTraining)
        // Starts a new empty workout, which is stored as the one running workout.
        click(R.id.btnStartNewTraining)
        waitFor("the running workout") { destination == R.id.workoutFragment }
        // Counts the exercises flagged isSuper in that single running workout.
        fun superSets() = io { workoutItemDao().getTrainings().blockingFirst() }.single().exercises.count { it.isSuper }
        click(R.id.btnAddSuperExercise)
        waitFor("the super set") { superSets() == 1 }
        click(R.id.btnAddSuperExercise)
        assertEquals(R.id.purchaseFragment, destination)
        // The refused second super set was not stored.
        assertEquals(1, superSets())
    }

    @Test
    fun rules_detailStatisticsLimitInExercise() {
        io {
            // Seeds template T with one bench press exercise that has a single 10 × 50 kg set.
            trainingItemDao().saveTemplate(TemplateWithExercises(name = "T").apply {
                exercises.add(ExerciseTemplateWithApproaches(name = "Bench press", code = "bench_press",
                    muscle_group = "chest", muscle_type = "strength").apply {
                    approaches.add(ApproachTemplate("10 × 50.0 kg", repeatCount = 10, weight = 50f))
                })
            })
        }
        start()
        click(R.id.btnStartTraining)
        waitFor("the template") { "T" in texts() }
        clickText("T")
        click(R.id.btnStartNewTraining)
        waitFor("the workout's exercise") { destination == R.id.workoutFragment && "1. Bench press" in texts() }
        clickText("1. Bench press")
        waitFor("the exercise") { destination == R.id.detailTrainFragment }
        // The statistics icon is looked up inside the current screen's view, not the whole window.
        click(R.id.ivStatistic, screen.requireView())
        assertEquals(R.id.purchaseFragment, destination)
    }
}
