/*
 * Drives the app through Robolectric: it launches, starts a workout from a template or an empty
 * one, works through exercises and super sets, rests, then finishes and edits the workout,
 * checking both the screens and what the workout DAO stored. Time is virtual. One TestScheduler
 * stands in for Rx's computation scheduler and is moved forward by tick, while main-looper
 * countdowns are moved with idleFor. Helpers build templates, start a workout and return its id,
 * and read the stored copy back by that id so each step can be compared with the database. Two
 * tests, the DAO one and the formatting one, never navigate.
 */
package ru.pellaria

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.media.MediaPlayer
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import ru.pellaria.base.PellariaApp
import ru.pellaria.roomdb.entity.relation.ExerciseTemplateWithApproaches
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches
import ru.pellaria.roomdb.entity.relation.SuperExTemplateWithApproaches
import ru.pellaria.roomdb.entity.relation.SuperExWorkoutWithApproaches
import ru.pellaria.roomdb.entity.relation.TemplateWithExercises
import ru.pellaria.roomdb.entity.relation.WorkoutWithExercises
import ru.pellaria.roomdb.entity.template.ApproachTemplate
import ru.pellaria.roomdb.entity.template.SuperApproachTemplate
import ru.pellaria.roomdb.entity.workout.ApproachWorkout
import ru.pellaria.roomdb.entity.workout.SuperApproachWorkout
import ru.pellaria.roomdb.entity.workout.Workout
import ru.pellaria.ui.adapter.WorkoutAdapter
import ru.pellaria.ui.service.TimerForegroundService
import ru.pellaria.utils.DecimalTriadFormatter
import ru.pellaria.utils.FormatterUtils
import ru.pellaria.utils.ItemTouchHelperCallback
import ru.pellaria.utils.extensions.mapperToExerciseWorkout
import ru.pellaria.utils.extensions.setTriad
import ru.pellaria.utils.extensions.triad

/**
 * Starting, running, resting, finishing and editing a workout; the workout DAO and the
 * number formatting. On a phone-sized screen: Robolectric's default 320×470 squeezes the lists to nothing.
 */
@Config(qualifiers = "w411dp-h891dp")
class WorkoutTest : AppTest() {
    /**
     * A single virtual clock shared by every Rx ticker in a test. It only moves when advanceTimeBy
     * is called, so elapsed seconds are exact and repeatable.
     */
    private val clock = TestScheduler()
    /**
     * Set only by the tests that run the timer service themselves, and null otherwise. stopTimers
     * destroys it so one test's service does not keep ticking into the next.
     */
    private var service: ServiceController<TimerForegroundService>? = null
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Robolectric's shadow of the application, which records the service intents started and
     * stopped so the tests can assert on them.
     */
    private val services get() = Shadow.extract<ShadowApplication>(app)
    /**
     * The settings the tests write before starting: step sizes for reps ("repay") and weight, and
     * the rest lengths.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * Runs before each test. The scheduler handler must be installed before any ticker subscribes,
     * because subscribers already on the real scheduler would not see the TestScheduler.
     */
    @Before
    fun timers() {
        // The workout and rest tickers run on Rx's computation scheduler: drive them by hand.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // These rest values live on PellariaApp, outside any one screen, so they are zeroed to
        // keep a rest from an earlier test out of this one.
        PellariaApp.minutesRelax = 0
        PellariaApp.secondsRelax = 0
        PellariaApp.relaxData = null
    }

    @After
    fun stopTimers() {
        // Destroying the service before the Rx reset stops its subscription while the test
        // scheduler is still installed.
        service?.destroy()
        RxJavaPlugins.reset()
    }

    /**
     * Reads a string resource, so assertions match whatever the app's resources hold rather than a
     * copied literal.
     */
    private fun str(id: Int) = app.getString(id)

    /**
     * Fires every tick due within the given whole seconds on the shared clock, then calls settle
     * with 100 so the screen catches up before the next assertion.
     */
    private fun tick(seconds: Long) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
        settle(100)
    }

    /**
     * A two-exercise template: Squat with approaches 10 × 50 and 8 × 55, and Bench press with 12 ×
     * 40. Later tests depend on these exact reps and weights, for example the summary total of
     * 1420.
     */
    private fun legs() = TemplateWithExercises(name = "Legs").apply {
        exercises.add(ExerciseTemplateWithApproaches(name = "Squat", code = "squat", muscle_group = "legs", muscle_type = "strength").apply {
            approaches.add(ApproachTemplate("10 × 50.0 kg", repeatCount = 10, weight = 50f))
            approaches.add(ApproachTemplate("8 × 55.0 kg", repeatCount = 8, weight = 55f))
        })
        exercises.add(ExerciseTemplateWithApproaches(name = "Bench press", code = "bench_press", muscle_group = "chest", muscle_type = "strength").apply {
            approaches.add(ApproachTemplate("12 × 40.0 kg", repeatCount = 12, weight = 40f))
        })
    }

    /**
     * Puts a super set second, after a plain Squat, so that opening it has to move the current
     * marker off the first exercise. The super set holds two parts with one 15-rep approach each.
     */
    private fun superSetSecond() = TemplateWithExercises(name = "Core").apply {
        exercises.add(ExerciseTemplateWithApproaches(name = "Squat", code = "squat", muscle_group = "legs", muscle_type = "strength").apply {
            approaches.add(ApproachTemplate("10 × 50.0 kg", repeatCount = 10, weight = 50f))
        })
        exercises.add(ExerciseTemplateWithApproaches(name = "super set", isSuper = true, viewType = 2).apply {
            for ((name, code) in listOf("Push-up" to "push_up", "Crunch" to "crunch"))
                superExercises.add(SuperExTemplateWithApproaches(name = name, code = code, muscle_group = "chest", muscle_type = "strength").apply {
                    approaches.add(SuperApproachTemplate("15 × 0.0 kg", repeatCount = 15))
                })
        })
    }

    /** Launch, then Home → Training → pick the template (if any) → start; returns the new workout's id. */
    private fun startWorkout(template: TemplateWithExercises? = null): Long {
        // start launches the app first; finishWorkout calls openWorkout directly because by then
        // the app is already running.
        start()
        return openWorkout(template)
    }

    private fun openWorkout(template: TemplateWithExercises? = null): Long {
        // The template is saved before navigating so the training screen finds it among the stored
        // templates.
        template?.let { io { db.trainingItemDao().saveTemplate(it) } }
        clickText(str(R.string.start_training))
        waitFor("training screen") { destination == R.id.trainingFragment }
        template?.let {
            waitFor("templates") { it.name in texts() }
            // Picking the template before pressing start makes the new workout a copy of it; with
            // no template, the workout starts empty.
            clickText(it.name!!)
        }
        click(R.id.btnStartNewTraining)
        waitFor("running workout") { destination == R.id.workoutFragment }
        // The workout screen receives the new workout's id in its "id" argument, and every
        // stored(...) lookup uses that id.
        return screen.requireArguments().getLong("id")
    }

    private val workoutList get() = activity.findViewById<RecyclerView>(R.id.recyclerView)
    /**
     * Throws unless the row at that position is currently bound in the list.
     */
    private fun row(position: Int) = workoutList.findViewHolderForAdapterPosition(position)!!.itemView
    /**
     * Loads the workout with its exercises and approaches through getWorkoutForRepeat on the io
     * helper, so assertions see the database and not the adapter.
     */
    private fun stored(id: Long) = io { db.workoutItemDao().getWorkoutForRepeat(id) }
    private fun text(id: Int) = screen.requireView().findViewById<TextView>(id).text.toString()
    /**
     * The progress bar's max is the countdown's full length in seconds, so the tests read a rest's
     * length from bar.max.
     */
    private val bar get() = screen.requireView().findViewById<ProgressBar>(R.id.progressbar)
    /** Seconds a countdown shows (its first tick may already be a moment in). */
    private fun left() = text(R.id.tvTimeCount).split(":").let { it[0].toInt() * 60 + it[1].toInt() }
    @Test
    fun startWorkoutFromTemplate() {
        // Starting a workout also starts TimerForegroundService with the workout's id as the "id"
        // extra.
        val id = startWorkout(legs())
        val started = services.nextStartedService
        assertEquals(TimerForegroundService::class.java.name, started.component!!.className)
        assertEquals(id, started.getLongExtra("id", -1))
        // The template was copied, approaches included (the super set copy is checked in doSuperSet).
        val copy = stored(id).exercises.sortedBy { it.position }
        assertEquals(listOf("Squat", "Bench press"), copy.map { it.name })
        assertEquals(listOf("10 × 50.0 kg", "8 × 55.0 kg"), copy[0].approaches.map { it.name })
        waitFor("exercises listed") { "1. Squat" in texts() && "2. Bench press" in texts() }

        // Robolectric only records the start request, so the service is built from that same
        // intent and started by hand to run its ticker on the test clock.
        service = Robolectric.buildService(TimerForegroundService::class.java, started).create().startCommand(0, 1)
        // 76 ticks show as 01:15, which is 75 seconds, because the first tick counts as second 0.
        tick(76)
        assertEquals("01:15", activity.toolbar.title.toString())
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(101)
        assertEquals("Workout 01:15", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        // Elsewhere the banner shows the time and leads back.
        activity.findViewById<BottomNavigationView>(R.id.bnvMain).selectedItemId = R.id.homeFragment
        waitFor("home") { destination == R.id.homeFragment }
        // One more tick moves 01:15 to 01:16, which proves the banner follows the same running
        // clock.
        tick(1)
        assertTrue(activity.findViewById<View>(R.id.training_info).isShown)
        assertEquals("01:16", activity.findViewById<TextView>(R.id.time).text.toString())
        click(R.id.training_info)
        waitFor("workout reopened") { destination == R.id.workoutFragment }
        assertEquals(id, screen.requireArguments().getLong("id"))
    }

    @Test
    fun runWorkout() {
        // Both exercises are added from the picker, each returning to the workout with a numbered
        // row ending in its name.
        val id = startWorkout() // no template selected: an empty workout
        for (name in listOf("Running", "Cycling")) {
            click(R.id.btnAddExercise)
            waitFor("picker") { destination == R.id.exercisesFragment && name in texts() }
            clickText(name)
            waitFor("$name added") { destination == R.id.workoutFragment && texts().any { it.endsWith(". $name") } }
        }
        // The first exercise is current (no start button, its approach marked), the other not started.
        assertEquals(View.GONE, row(0).findViewById<View>(R.id.btnStart).visibility)
        assertEquals(View.VISIBLE, row(0).findViewById<View>(R.id.ivStatus).visibility)
        assertEquals(View.VISIBLE, row(1).findViewById<View>(R.id.btnStart).visibility)
        assertEquals(View.INVISIBLE, row(1).findViewById<View>(R.id.ivStatus).visibility)

        // A super set row appears empty; its own add area opens the picker, and the chosen
        // exercise becomes one of its parts.
        click(R.id.btnAddSuperExercise)
        waitFor("super set added") { texts().any { it.startsWith("3. ") } }
        row(2).findViewById<View>(R.id.addExerciseLayout).performClick()
        settle()
        waitFor("picker for the super set") { destination == R.id.exercisesFragment && "Jump rope" in texts() }
        clickText("Jump rope")
        waitFor("part added") { destination == R.id.workoutFragment && "Jump rope" in texts() }

        // Drag the first row onto the second.
        val adapter = workoutList.adapter as WorkoutAdapter
        // Drives the drag callback directly. onMove swaps rows 0 and 1, and clearView ends the
        // drag, after which the new positions are expected in the database.
        val drag = ItemTouchHelperCallback(adapter)
        drag.onMove(workoutList, workoutList.findViewHolderForAdapterPosition(0)!!, workoutList.findViewHolderForAdapterPosition(1)!!)
        settle()
        drag.clearView(workoutList, workoutList.findViewHolderForAdapterPosition(1)!!)
        waitFor("new order stored") {
            stored(id).exercises.sortedBy { it.position }.map { it.name }.take(2) == listOf("Cycling", "Running")
        }
        waitFor("new order shown") { "1. Cycling" in texts() && "2. Running" in texts() }

        // After the swap Running is row 1 and still not started, so its start button opens it.
        row(1).findViewById<View>(R.id.btnStart).performClick()
        waitFor("exercise opened") { destination == R.id.detailTrainFragment }
        assertEquals("Running", text(R.id.nameTraining))
        assertTrue(activity.findViewById<View>(R.id.groupCardio).isShown)
        // A cardio exercise counts its approach down (30 s by default).
        assertEquals(30, bar.max)
        // This countdown runs on the main looper, not on the Rx clock, so the looper is idled.
        // After 10 of the 30 seconds, 19 or 20 remain depending on when the first tick landed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(left() in 19..20)
    }

    @Test
    fun doExercise() {
        // With reps step 2 and weight step 2.5, one plus on reps gives 10 + 2 = 12 and one minus
        // on weight gives 50 − 2.5 = 47.5.
        prefs.edit().putInt("repay", 2).putFloat("weight", 2.5f).commit()
        val id = startWorkout(legs())
        waitFor("exercises listed") { "1. Squat" in texts() }
        row(0).performClick()
        waitFor("exercise opened") { destination == R.id.detailTrainFragment }
        assertEquals("Squat", text(R.id.nameTraining))
        assertEquals(2, activity.findViewById<TabLayout>(R.id.tabs).tabCount)
        assertEquals("10", text(R.id.tvRepeatValue))
        assertEquals("50.0", text(R.id.tvWeightValue))
        click(R.id.ivPlusRepeat)
        click(R.id.ivMinusWeight)
        assertEquals("12", text(R.id.tvRepeatValue))
        assertEquals("47.5", text(R.id.tvWeightValue))

        // Ending an approach stores the edited values, 12 reps at 47.5, and marks that approach
        // done while the rest screen opens.
        click(R.id.btnNextApproach)
        waitFor("rest after the approach") { destination == R.id.timerRelaxFragment }
        waitFor("approach stored") { stored(id).exercises.first { it.name == "Squat" }.approaches[0].done == 1 }
        val first = stored(id).exercises.first { it.name == "Squat" }.approaches[0]
        assertEquals(12, first.repeatCount)
        assertEquals(47.5f, first.weight)
        click(R.id.btnRelax)
        waitFor("back to the exercise") { destination == R.id.detailTrainFragment }
        // After the rest, the next approach's stored values are shown: 8 reps.
        assertEquals("8", text(R.id.tvRepeatValue))

        // Closing the exercise marks the exercise and every one of its approaches done, including
        // the 8-rep approach that was never ended on its own.
        click(R.id.btnCloseExercise)
        waitFor("rest after the exercise") { destination == R.id.timerRelaxFragment }
        waitFor("exercise stored") { stored(id).exercises.first { it.name == "Squat" }.done == 1 }
        assertTrue(stored(id).exercises.first { it.name == "Squat" }.approaches.all { it.done == 1 })
        click(R.id.btnRelax)
        waitFor("next exercise opened") { destination == R.id.detailTrainFragment && text(R.id.nameTraining) == "Bench press" }
        // A cleared reps field counts up from 0.
        activity.findViewById<TextView>(R.id.tvRepeatValue).text = ""
        click(R.id.ivPlusRepeat)
        assertEquals("2", text(R.id.tvRepeatValue))
        activity.onBackPressed()
        waitFor("workout list") { destination == R.id.workoutFragment && "1. Squat" in texts() }
        assertEquals(View.GONE, row(0).findViewById<View>(R.id.btnStart).visibility) // done: no start button
        // The adapter's first item is Squat, and its done flag matches the stored one.
        assertEquals(1, (workoutList.adapter as WorkoutAdapter).items[0].done)

        // Reopening the done exercise keeps it done.
        row(0).performClick()
        // Opening a finished exercise makes it current again but must not reset done to 0.
        waitFor("Squat current again") { stored(id).exercises.first { it.name == "Squat" }.isCurrent }
        assertEquals(1, stored(id).exercises.first { it.name == "Squat" }.done)
    }

    @Test
    fun exercise_readsGroupedWeights() {
        // The weight field groups thousands ("1 050.0"); stepping and storing must still read it.
        prefs.edit().putFloat("weight", 500f).commit()
        val id = startWorkout(legs())
        waitFor("exercises listed") { "1. Squat" in texts() }
        row(0).performClick()
        waitFor("exercise opened") { destination == R.id.detailTrainFragment }
        click(R.id.ivPlusWeight)
        click(R.id.ivPlusWeight)
        assertEquals("1 050.0", text(R.id.tvWeightValue))
        // The minus and plus cancel out (1050 − 500 + 500), so the stored weight is again 1050.
        click(R.id.ivMinusWeight)
        click(R.id.ivPlusWeight)
        click(R.id.btnNextApproach)
        waitFor("approach stored") { stored(id).exercises.first { it.name == "Squat" }.approaches[0].done == 1 }
        assertEquals(1050f, stored(id).exercises.first { it.name == "Squat" }.approaches[0].weight)
    }

    @Test
    fun doSuperSet() {
        val id = startWorkout(superSetSecond())
        // Starting a workout copies the super set with both parts and one approach per part.
        val copy = stored(id).exercises.first { it.isSuper }
        assertEquals(listOf("Push-up", "Crunch"), copy.superExercises.map { it.name })
        assertEquals(listOf(1, 1), copy.superExercises.map { it.approaches.size })
        // Records each exercise's position before opening the super set, to prove that making it
        // current does not reorder anything.
        val positions = stored(id).exercises.associate { it.name to it.position }
        waitFor("super set listed") { "Push-up" in texts() }
        row(1).performClick()
        waitFor("super set opened") { destination == R.id.detailSuperWorkoutFragment }
        assertEquals("Push-up", text(R.id.nameSuperExercise))
        // Opening it makes it current in place of the Squat; both keep their positions.
        waitFor("super set current") { stored(id).exercises.first { it.isSuper }.isCurrent }
        assertEquals(positions, stored(id).exercises.associate { it.name to it.position })

        // The next button steps to the second part and hides on the last one, where only ending
        // the super set is left.
        click(R.id.btnNextExercise)
        assertEquals("Crunch", text(R.id.nameSuperExercise))
        assertFalse(activity.findViewById<View>(R.id.btnNextExercise).isShown)
        // Ending the super set marks the set, both parts and each part's single approach done,
        // then opens a rest.
        click(R.id.btnEndSuperSet)
        waitFor("rest after the super set") { destination == R.id.timerRelaxFragment }
        waitFor("super set stored") { stored(id).exercises.first { it.isSuper }.done == 1 }
        val parts = stored(id).exercises.first { it.isSuper }.superExercises
        assertEquals(listOf(1, 1), parts.map { it.done })
        assertEquals(listOf(1, 1), parts.map { it.approaches.single().done })
    }

    @Test
    fun restTimer() {
        // Rests of 60 s after an approach and 90 s after an exercise, changed in steps of 15 s on
        // the rest screen.
        prefs.edit().putInt("relax_approach", 60).putInt("relax_exercise", 90).putInt("relax_step", 15).commit()
        val played = mutableListOf<Pair<MediaPlayer, ShadowMediaPlayer>>()
        // Every created player reports a 1000 ms clip. The create listener keeps each player with
        // its shadow so the test can check which sounds were loaded and in what order.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { player, shadow -> played.add(player to shadow) }
        startWorkout(legs())
        waitFor("exercises listed") { "1. Squat" in texts() }
        row(0).performClick()
        waitFor("exercise opened") { destination == R.id.detailTrainFragment }
        click(R.id.btnNextApproach)
        waitFor("rest") { destination == R.id.timerRelaxFragment }
        assertEquals(60, bar.max) // the rest between approaches from the settings
        assertTrue(left() in 59..60)
        assertEquals(str(R.string.next_approach), text(R.id.title))
        // The rest screen names what comes next: approach 2 of Squat with its stored name.
        assertEquals("№ 2 8 × 55.0 kg", text(R.id.name))
        var before = left()
        // The bar's max becomes the time left plus or minus one step. For example, 59 left and a
        // plus gives a max of 74, then about 74 left and a minus gives about 59.
        click(R.id.plusTv)
        assertEquals(before + 15, bar.max)
        before = left()
        click(R.id.minusTv)
        assertEquals(before - 15, bar.max)

        val looper = shadowOf(Looper.getMainLooper())
        // Idling max − 15 seconds leaves 14 or 15 seconds. By then exactly one sound,
        // R.raw.second, has been created and is playing.
        looper.idleFor(Duration.ofSeconds(bar.max - 15L))
        assertTrue(left() in 14..15)
        assertEquals(listOf(R.raw.second), played.map { it.second.sourceResId })
        assertTrue(played[0].first.isPlaying)
        // Another 16 seconds runs the rest out. R.raw.complete is added after the first sound, and
        // the screen returns to the exercise on its 8-rep approach.
        looper.idleFor(Duration.ofSeconds(16))
        settle()
        assertEquals(listOf(R.raw.second, R.raw.complete), played.map { it.second.sourceResId })
        assertEquals(R.id.detailTrainFragment, destination)
        assertEquals("8", text(R.id.tvRepeatValue))

        // The rest after the exercise, left with Back: the workout's rest button resumes it.
        click(R.id.btnCloseExercise)
        waitFor("rest after the exercise") { destination == R.id.timerRelaxFragment }
        // Closing the exercise starts the 90-second rest, and it names the next exercise, Bench
        // press.
        assertEquals(90, bar.max) // the rest between exercises from the settings
        assertEquals("Bench press", text(R.id.name).substringAfter(" 2 "))
        // Leaving the rest with Back keeps the rest running: 20 ticks on the Rx clock take 90 to
        // 70 seconds, which the workout's rest button shows as 01:10.
        activity.onBackPressed()
        waitFor("workout") { destination == R.id.workoutFragment }
        tick(20)
        val restButton = activity.findViewById<Button>(R.id.btnStartRelax)
        assertTrue(restButton.isShown)
        assertEquals(app.getString(R.string.btn_relax, "01:10"), restButton.text.toString())
        restButton.performClick()
        waitFor("rest resumed") { destination == R.id.timerRelaxFragment }
        // Resuming starts a fresh countdown from the remaining 70 seconds, so the bar's max is 70
        // and not 90.
        assertEquals(70, bar.max)
        click(R.id.btnRelax)
        waitFor("back on the workout") { destination == R.id.workoutFragment }
        // Once the rest is ended with btnRelax, the workout no longer offers to resume it.
        assertFalse(activity.findViewById<View>(R.id.btnStartRelax).isShown)
    }

    @Test
    fun finishWorkout() {
        // Don't save: the workout is deleted and Home shows.
        startWorkout()
        // Finishing an empty workout and declining to save deletes its row and stops the timer
        // service.
        finishAction()
        dialogButton(AlertDialog.BUTTON_NEGATIVE)
        waitFor("home") { destination == R.id.homeFragment }
        waitFor("workout deleted") { count("workout") == 0L }
        assertEquals(TimerForegroundService::class.java.name, services.nextStoppedService.component!!.className)

        // Save: both exercises done on their screens, resting 30 s and 40 s (none after the last), after 2:05.
        val id = openWorkout(legs())
        // The first service was stopped, so the next recorded start belongs to this workout and is
        // run by hand to keep the total time.
        val started = services.nextStartedService
        service = Robolectric.buildService(TimerForegroundService::class.java, started).create().startCommand(0, 1)
        waitFor("exercises listed") { "1. Squat" in texts() }
        row(0).performClick()
        // Each pair is the button that ends an exercise screen and the ticks spent resting after
        // it: Squat's first approach, the end of Squat, then Bench press with no ticks before its
        // rest is skipped.
        for ((end, rest) in listOf(R.id.btnNextApproach to 31L, R.id.btnCloseExercise to 41L, R.id.btnCloseExercise to 0L)) {
            waitFor("exercise opened") { destination == R.id.detailTrainFragment }
            click(end)
            waitFor("rest") { destination == R.id.timerRelaxFragment }
            tick(rest) // the rest ticker counts from 0 at its first second
            click(R.id.btnRelax)
        }
        waitFor("workout list") { destination == R.id.workoutFragment }
        // The loop already spent 31 + 41 + 0 = 72 ticks, so 54 more bring the workout to 126
        // ticks, which shows as 02:05.
        tick(126 - 72)
        finishAction()
        // Saving shows a summary dialog. Its rest total is 30 + 40 = 70 s and its weight is 10×50
        // + 8×55 + 12×40 = 500 + 440 + 480 = 1420.
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        val summary = ShadowDialog.getLatestDialog()
        fun shown(view: Int) = summary.findViewById<TextView>(view).text.toString()
        assertEquals("02:05", shown(R.id.totalTime))
        assertEquals("01:10", shown(R.id.relaxTime)) // each rest counted once
        assertEquals("2", shown(R.id.countExercise))
        assertEquals("1420.0", shown(R.id.totalWeight))
        waitFor("stored as done") { stored(id).done == 1 }
        // The stored time is 125 s, and the name joins the exercises' muscle groups in order:
        // legs, then chest.
        assertEquals(125L, stored(id).workoutTime)
        assertEquals("legs,chest", stored(id).name)

        // The summary's info button opens statistics. The saved workout is then listed on both
        // Home and History under that name.
        summary.findViewById<Button>(R.id.btnInfo).performClick()
        waitFor("statistics") { destination == R.id.statisticFragment }
        activity.findViewById<BottomNavigationView>(R.id.bnvMain).selectedItemId = R.id.homeFragment
        waitFor("listed on home") { destination == R.id.homeFragment && "legs,chest" in texts() }
        activity.findViewById<BottomNavigationView>(R.id.bnvMain).selectedItemId = R.id.historyFragment
        waitFor("listed in history") { destination == R.id.historyFragment && "legs,chest" in texts() }
    }

    private fun finishAction() {
        // The finish action is a custom action view in the toolbar menu, so it is clicked directly
        // rather than through performIdentifierAction.
        activity.toolbar.menu.findItem(R.id.menu_save).actionView!!.performClick()
        settle()
    }

    @Test
    fun editRunningWorkout() {
        val id = startWorkout(legs())
        waitFor("exercises listed") { "1. Squat" in texts() }
        // Opens the edit screen for the running workout, where each approach is listed by name.
        activity.toolbar.menu.performIdentifierAction(R.id.menu_edit, 0)
        waitFor("edit screen") { destination == R.id.actionWorkoutFragment && "10 × 50.0 kg" in texts() }

        // Tapping an approach opens its dialog. One plus changes 10 reps to 11, and addApproach
        // saves it, renaming it 11 × 50.0 kg.
        clickText("10 × 50.0 kg") // edit an approach: one more rep
        dialogView().findViewById<View>(R.id.ivPlusRepeat).performClick()
        dialogView().findViewById<View>(R.id.addApproach).performClick()
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Row 1 holds the Squat approaches' add area. A new approach dialog opens already filled
        // with the values last entered, 11 reps at 50.0.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.addApproachLayout).performClick()
        settle()
        dialogView().findViewById<View>(R.id.addApproach).performClick() // a new approach with the offered values
        settle()
        // Row 2 is Bench press. Its minus asks for confirmation, and the positive button removes
        // it before the exercise list is saved.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.ivMinus).performClick()
        settle()
        dialogButton(AlertDialog.BUTTON_POSITIVE) // delete the bench press
        click(R.id.btnSaveExercise)

        waitFor("back on the workout") { destination == R.id.workoutFragment }
        waitFor("edits stored") { stored(id).exercises.map { it.name } == listOf("Squat") }
        // A new approach offers the values last entered.
        assertEquals(listOf("11 × 50.0 kg", "8 × 55.0 kg", "11 × 50.0 kg"), stored(id).exercises[0].approaches.map { it.name })
        waitFor("edits shown") { texts().count { it == "11 × 50.0 kg" } == 2 && "2. Bench press" !in texts() }
    }

    /**
     * The latest dialog's decor view, searched for the views inside the approach dialog.
     */
    private fun dialogView() = (ShadowDialog.getLatestDialog() as AlertDialog).window!!.decorView

    @Test
    fun workoutDao_savesReadsAndDeletes() {
        val dao = db.workoutItemDao()
        // A workout with one plain exercise holding two approaches and a super set at position 1
        // holding one part with one approach.
        val workout = WorkoutWithExercises(name = "legs", date = 1000).apply {
            exercises.add(ExerciseWorkoutWithApproaches(name = "Squat", muscle_group = "legs").apply {
                approaches.add(ApproachWorkout("10 × 50.0 kg", repeatCount = 10, weight = 50f))
                approaches.add(ApproachWorkout("8 × 55.0 kg", repeatCount = 8, weight = 55f))
            })
            exercises.add(ExerciseWorkoutWithApproaches(name = "super set", isSuper = true, viewType = 2, position = 1).apply {
                superExercises.add(SuperExWorkoutWithApproaches(name = "Push-up").apply { approaches.add(SuperApproachWorkout("15 × 0.0 kg")) })
            })
        }
        // saveTraining returns the new workout's id, which the rest of the test reads back through
        // stored.
        val id = io { dao.saveTraining(workout) }

        // Finishing re-saves the stored workout under its id as done; what was removed meanwhile stays removed.
        val running = stored(id)
        // The stored copy loses its super set and Squat's second approach before being saved again
        // with true.
        running.exercises.removeAll { it.isSuper }
        running.exercises[0].approaches.removeAt(1)
        // Saving with true keeps the same id and marks the workout, its exercise and its remaining
        // approach done. The removed rows are deleted, which is why both super tables count 0.
        assertEquals(id, io { dao.saveTraining(running, true) })
        val done = stored(id)
        assertEquals(1, done.done)
        assertEquals(listOf(1), done.exercises.map { it.done })
        assertEquals(listOf("10 × 50.0 kg" to 1), done.exercises[0].approaches.map { it.name to it.done })
        assertEquals(0L, count("superExerciseWorkoutItem"))
        assertEquals(0L, count("superApproachWorkoutItem"))

        val later = io {
            dao.saveTraining(WorkoutWithExercises(name = "arms", date = 3000, done = 1).apply {
                exercises.add(ExerciseWorkoutWithApproaches(name = "super set", isSuper = true, viewType = 2).apply {
                    superExercises.add(SuperExWorkoutWithApproaches(name = "Dip").apply { approaches.add(SuperApproachWorkout("12 × 0.0 kg")) })
                })
            })
        }
        // saveTrainingDefault creates a workout that is not done. It is the only one getAllDone(0)
        // returns.
        val open = io { dao.saveTrainingDefault() }
        val doneWorkouts = dao.getDoneTrainings().blockingFirst()
        assertEquals(setOf(id, later), doneWorkouts.map { it.id }.toSet())
        assertEquals(1, doneWorkouts.first { it.id == id }.exercises.size)
        // getAllDone(1) lists the dates 3000 then 1000, newest first. The range 1000..3000 still
        // contains both, so the bounds include 3000, while 0..2999 leaves only date 1000.
        assertEquals(listOf(later, id), dao.getAllDone(1).blockingFirst().map { it.id })
        assertEquals(listOf(open), dao.getAllDone(0).blockingFirst().map { it.id })
        assertEquals(listOf(later, id), dao.getAllDone(1, 1000, 3000).blockingFirst().map { it.id })
        assertEquals(listOf(id), dao.getAllDone(1, 0, 2999).blockingFirst().map { it.id })

        // Deleting a workout deletes what is stored under it, and only that.
        io { dao.delete(Workout(id = later)) }
        assertEquals(2L, count("workout"))
        assertEquals(1L, count("exerciseWorkoutItem"))
        assertEquals(1L, count("approachWorkoutItem"))
        assertEquals(0L, count("superExerciseWorkoutItem"))
        assertEquals(0L, count("superApproachWorkoutItem"))
    }

    @Test
    fun numberFormatting() {
        // triad groups the integer part in threes with spaces: 1234567 becomes 1 234 567.
        assertEquals("1 234 567", "1234567".triad())
        assertEquals("1 234.56", "1234.5678".triad()) // the fraction is cut to two digits, not rounded
        assertEquals("-1 234.5", "-1234.5".triad())
        assertEquals("1 234.5", "1 234,5".triad()) // spaces dropped, a comma read as the point
        // Input that is still being typed, such as a trailing point, a lone minus or an empty
        // string, passes through unchanged.
        assertEquals("12.", "12.".triad())
        assertEquals("", "".triad())
        assertEquals("-", "-".triad())
        assertEquals("", DecimalTriadFormatter.format(arrayOf("1", "2", "3"), 2))
        // A 16-digit input keeps only its last digits: the leading "12" is dropped.
        assertEquals("34 567 890 123 456", DecimalTriadFormatter.formatLeft("1234567890123456")) // 14 digits kept

        // setTriad formats the field as the user types. 12345.678 is shown as 12 345.67, and a
        // further digit after two decimals is refused, leaving the text unchanged.
        val weight = EditText(app).apply { setTriad() }
        weight.setText("12345.678")
        assertEquals("12 345.67", weight.text.toString())
        weight.setSelection(weight.text.length)
        weight.text.append("9")
        assertEquals("12 345.67", weight.text.toString())

        // A number in the first layout splits into the part in parentheses and the remaining
        // digits. Any other layout, or an empty string, gives a pair of empty strings.
        assertEquals("29" to "1234567", FormatterUtils.unmaskPhoneNumber("+375 (29) 123-45-67"))
        assertEquals("" to "", FormatterUtils.unmaskPhoneNumber("+7 912 345-67-89"))
        assertEquals("" to "", FormatterUtils.unmaskPhoneNumber(""))
    }
}
