/*
 * Base for the Robolectric tests that launch MainActivity and drive it. start builds the activity
 * through its full lifecycle, and every click helper then calls settle so that posted and
 * background work can land. waitFor polls a condition while it idles the main looper. io runs
 * database code on another thread and hands back its result or its exception. stopApp runs after
 * each test: it unregisters EventBus subscribers, destroys the activity and resets the app's
 * static state so that tests stay independent.
 */
package ru.pellaria

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.fail
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import ru.pellaria.base.PellariaApp
import ru.pellaria.roomdb.AppDatabase
import ru.pellaria.ui.activity.MainActivity

/** Starts the app as the launcher does and drives it through its screens. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var activity: MainActivity
    private var controller: ActivityController<MainActivity>? = null

    fun start(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller!!.get()
        settle()
        return activity
    }

    /** Runs the main looper while background work (Room, Rx, doAsync) lands. */
    fun settle(millis: Long = 400) {
        // The looper is idled for the whole period even when nothing is queued, because background
        // threads can post later. The default 400 ms gives about forty rounds of idling and 10 ms
        // sleeps.
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    fun waitFor(what: String, millis: Long = 8000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!condition()) {
            // The failure message lists the texts on screen, to show where the app stopped.
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what; screen shows ${texts()}")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A short settle after the condition holds lets the work that follows it land.
        settle(100)
    }

    val db: AppDatabase get() = PellariaApp.appComponent.roomDatabase()

    val destination get() = activity.navHostController.currentDestination?.id

    /** Room refuses the main (test) thread: runs database work on another one. */
    fun <T> io(block: AppDatabase.() -> T): T {
        var result: Result<T>? = null
        // runCatching keeps an exception from the thread, and getOrThrow raises it again on the
        // test thread; join makes the call synchronous.
        Thread { result = runCatching { db.block() } }.apply { start(); join() }
        return result!!.getOrThrow()
    }

    fun count(table: String) = io {
        // The table name is inserted into the SQL text unquoted, so only table names belong here.
        openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getLong(0) }
    }

    val screen: Fragment
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    fun click(id: Int, root: View = activity.window.decorView) {
        root.findViewById<View>(id).performClick()
        settle()
    }

    /** Taps a bottom navigation tab by its destination id. */
    fun tab(id: Int) = click(id, activity.findViewById(R.id.bnvMain))

    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
    }

    fun dialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        settle()
    }

    fun clickText(text: String) {
        // Takes the first shown TextView with exactly this text, in the depth-first order of
        // views.
        val view = views().firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
            ?: fail("no \"$text\" on screen; it shows ${texts()}")
        var clickable: View? = view as View
        // Climbs to the nearest clickable ancestor, because list rows usually take clicks on the
        // row rather than on the text. If no ancestor is clickable, the text view itself is
        // clicked.
        while (clickable != null && !clickable.isClickable) clickable = clickable.parent as? View
        (clickable ?: view).performClick()
        settle()
    }

    fun views(root: View = activity.window.decorView): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    fun texts(root: View = activity.window.decorView): List<String> =
        views(root).filter { it is TextView && it.isShown && it.text.isNotBlank() }.map { (it as TextView).text.toString() }

    @After
    fun stopApp() {
        // Screens left open would stay subscribed to the next test's events
        val bus = EventBus.getDefault()
        // runCatching covers a test that never called start, which leaves the lateinit activity
        // unset.
        runCatching { activity }.getOrNull()?.let { a ->
            (listOf<Any>(a) + a.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments })
                .filter { bus.isRegistered(it) }.forEach { bus.unregister(it) }
        }
        // Tearing down can throw when the activity is already finished, as in the language test,
        // so errors are ignored.
        controller?.let { runCatching { it.pause().stop().destroy() } }
        EventBus.getDefault().removeAllStickyEvents()
        PellariaApp.resetAll()
        PellariaApp.resetRelax()
    }
}
