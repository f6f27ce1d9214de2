/*
 * Runs the screen for a training in progress: it lists the training's exercises in a
 * WorkoutAdapter, tracks which exercise and approach is current, and navigates to the detail,
 * relax, editor and exercise-picker screens. The presenter delivers exercises through
 * showExercises and persists changes. PellariaApp holds state shared across screens, such as
 * pending relax time, relax navigation data and the timer start. Timer ticks, relax countdown,
 * next-exercise requests and the close request arrive as sticky EventBus events, received only
 * between onResume and onPause and cleared after handling. Finishing either saves the training and
 * shows a summary dialog, or deletes it; both paths stop TimerForegroundService and reset
 * PellariaApp.
 */
package ru.pellaria.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.android.synthetic.main.fragment_train.*
import moxy.presenter.InjectPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ru.pellaria.R
import ru.pellaria.base.BaseActivity
import ru.pellaria.base.BaseFragment
import ru.pellaria.base.BasePresenter
import ru.pellaria.base.PellariaApp
import ru.pellaria.model.data.CloseWorkout
import ru.pellaria.model.data.NavigationItem
import ru.pellaria.model.data.NextExercise
import ru.pellaria.model.data.RelaxData
import ru.pellaria.model.data.RelaxTime
import ru.pellaria.model.data.TrainingTime
import ru.pellaria.presenter.WorkoutPresenter
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches
import ru.pellaria.roomdb.entity.relation.WorkoutWithExercises
import ru.pellaria.roomdb.entity.workout.ExerciseWorkout
import ru.pellaria.ui.adapter.CURRENT
import ru.pellaria.ui.adapter.DEFAULT
import ru.pellaria.ui.adapter.DONE
import ru.pellaria.ui.adapter.WorkoutAdapter
import ru.pellaria.ui.service.TimerForegroundService
import ru.pellaria.utils.BackupAgent
import ru.pellaria.utils.DrawableUtils
import ru.pellaria.utils.ItemTouchHelperCallback
import ru.pellaria.utils.extensions.findNavController
import ru.pellaria.view.TrainView

class WorkoutFragment : BaseFragment(), TrainView {
    override fun getLayout(): Int = R.layout.fragment_train

    override fun getProgressBar(): ProgressBar? = null

    @InjectPresenter
    lateinit var presenter: WorkoutPresenter

    /**
     * Filled by the load callback in onViewCreated. It stays null until an ad loads or after a
     * failed load, and then the save dialog shows no ad.
     */
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Minute and second from the latest TrainingTime event. It is null until the first event; in
     * that case workoutTime keeps its old value and the summary time is blank.
     */
    private var totalTime: Pair<Long, Long>? = null
    /**
     * Null when the fragment has no arguments, and -1 when the bundle has no "id" key; the !! uses
     * further down throw in the first case.
     */
    private val idTraining: Long? by lazy { arguments?.getLong("id", -1L) }
    /**
     * One instance reused by saveWorkout and saveInCompleteWorkout, which overwrite its fields.
     * Because saveWorkout adds to relaxTime, that value carries over between saves.
     */
    val training =
        WorkoutWithExercises()
    /**
     * Becomes true after the one super set allowed without purchase or coupon; from then on the
     * super-set button posts navigation to settings.
     */
    private var isExistSuperExercise = false

    override fun getBaseContent(): ViewGroup = content

    override fun getBasePresenter(): BasePresenter? = presenter

    override fun isVisibleWorkoutView(): Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("onCreate", "OnCreateWorkout")
        // Requests a backup on every creation while the "backup" preference is on.
        if (presenter.sharedPreferences.getBoolean("backup", false)) {
            BackupAgent.requestBackup(requireActivity().applicationContext)
        }
    }

    override fun setupToolbar() {
        (requireActivity() as BaseActivity).toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            inflateMenu(R.menu.save_menu)
            (menu.findItem(R.id.menu_save).actionView as ConstraintLayout).run {
                // The save item uses a custom action view, so its clicks are handled by this
                // listener.
                setOnClickListener {
                    // The negative choice discards the training through deleteWorkout. The
                    // positive choice may show the interstitial and then posts CloseWorkout, whose
                    // handler calls saveWorkout.
                    AlertDialog.Builder(lifecycleActivity!!)
                        .setMessage(getString(R.string.message_not_save))
                        .setNegativeButton(
                            getString(R.string.not_save_workout)
                        ) { _, _ ->
                            deleteWorkout()
                        }
                        .setPositiveButton(
                            getString(R.string.save_workout)
                        ) { _, _ ->
                            run {
                                if (!presenter.sharedPreferences.getBoolean(
                                        "purchase_active",
                                        false
                                    ) && !presenter.sharedPreferences.getBoolean(
                                        "coupon_active",
                                        false
                                    )
                                ) {
                                    // Shows nothing when no ad has loaded, since mInterstitialAd
                                    // is then null.
                                    mInterstitialAd?.show(requireActivity())
                                }
                                // Posted as a sticky event instead of calling saveWorkout
                                // directly; onEvent(CloseWorkout) receives it on the main thread
                                // and then removes it.
                                EventBus.getDefault().postSticky(CloseWorkout())
                            }
                        }
                        .show()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.menu_edit) {
            // Opens the workout editor for this training, sending a missing id as -1.
            findNavController()?.navigate(
                WorkoutFragmentDirections.showActionWorkout(
                    idTraining ?: -1,
                    "current"
                )
            )
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Marks the training finished and fills in its time, relax and exercises. It hands the
     * training to the presenter, then shows a summary dialog. Within this class it is reached only
     * from onEvent(CloseWorkout).
     */
    private fun saveWorkout() {
        training.id = idTraining!!
        training.date = System.currentTimeMillis()
        training.done = 1
        // Duration in seconds: a timer at 12:30 gives 12 * 60 + 30 = 750.
        totalTime?.let { training.workoutTime = it.first * 60 + it.second }
        // Adds the pending relax held in PellariaApp, if no exercise has taken it yet; 1 min 15 s
        // adds 75.
        training.relaxTime =
            training.relaxTime + PellariaApp.takeRelax()
        // Takes the adapter's items, so the saved exercises carry the done marks set on this
        // screen.
        if (recyclerView.adapter != null)
            training.exercises = (recyclerView.adapter as WorkoutAdapter).items

        // mutableSetOf keeps insertion order, so each muscle group appears once in the name, in
        // order of first appearance.
        val groupMuscle = mutableSetOf<String?>()

        val dialogBuilder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_finish, null)

        val btnMain = dialogView.findViewById<Button>(R.id.btnMain)
        val btnInfo = dialogView.findViewById<Button>(R.id.btnInfo)
        val viewTotalTime = dialogView.findViewById<TextView>(R.id.totalTime)
        val viewRelaxTime = dialogView.findViewById<TextView>(R.id.relaxTime)
        val viewCountExercise = dialogView.findViewById<TextView>(R.id.countExercise)
        val viewTotalWeight = dialogView.findViewById<TextView>(R.id.totalWeight)
        var tempTotalWeight = 0F
        var countExercise = 0

        var tempTotalRelax = 0L

        // Only exercises marked DONE count. Their muscle groups, including those of super-set
        // members, go into the name, and their relaxTime goes into the dialog's relax total. For
        // "strength" exercises, repeatCount × weight of each DONE approach is added to the total
        // weight, so three done approaches of 10 × 20 give 600.0.
        for (item in training.exercises) {
            if (item.done == DONE) {
                groupMuscle.add(item.muscle_group)
                for (exercise in item.superExercises) {
                    groupMuscle.add(exercise.muscle_group)
                }
                tempTotalRelax += item.relaxTime
                when (item.muscle_type) {
                    "strength" -> {
                        for (approach in item.approaches) {
                            if (approach.done == DONE) {
                                tempTotalWeight += (approach.repeatCount * approach.weight)
                            }
                        }
                    }
                }
            }
        }
        // Splits the seconds into mm:ss, so 135 s shows as 02:15. This total covers done exercises
        // only and is separate from training.relaxTime set above.
        val relaxMinute = String.format("%02d", tempTotalRelax / 60)
        val sec = String.format("%02d", tempTotalRelax % 60)
        viewRelaxTime.text = "$relaxMinute:$sec"
        viewTotalWeight.text = tempTotalWeight.toString()
        // Muscle groups A then B give the name "A,B".
        training.name = groupMuscle.joinToString(",")

        // The presenter gets the training before the timer service is stopped and PellariaApp is
        // reset. The dialog's time text reads totalTime, a field of this fragment, so the reset
        // does not affect it.
        presenter.saveWorkoutFromDialog(training)
        requireActivity().stopService(
            Intent(
                requireActivity(),
                TimerForegroundService::class.java
            )
        )
        PellariaApp.resetAll()


        viewTotalTime.text = getTimeToString()
        // Counts exercises whose own done flag is DONE; an exercise with some done approaches but
        // not itself DONE is not counted.
        countExercise = training.exercises.filter { it.done == DONE }.size

        viewCountExercise.text = countExercise.toString()

        val dialog = dialogBuilder.setView(dialogView).create()

        dialog.show()
        // Each button closes the dialog and posts a sticky NavigationItem, one for home and one
        // for statistics.
        btnMain.setOnClickListener {
            dialog.dismiss()
            EventBus.getDefault().postSticky(NavigationItem(R.id.homeFragment))
        }
        btnInfo.setOnClickListener {
            dialog.dismiss()
            EventBus.getDefault().postSticky(NavigationItem(R.id.statisticFragment))
        }
    }


    /**
     * Deletes the training through the presenter when an id exists, then stops the timer service,
     * resets PellariaApp and posts navigation home. The save dialog's discard choice calls it.
     */
    fun deleteWorkout() {
        idTraining?.let { idTraining?.let { it1 -> presenter.deleteWorkout(it1) }
        }
        requireActivity().stopService(
            Intent(
                requireActivity(),
                TimerForegroundService::class.java
            )
        )
        PellariaApp.resetAll()
        EventBus.getDefault().postSticky(NavigationItem(R.id.homeFragment))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("onViewCreated", "OnViewCreated")
        val adRequest = AdRequest.Builder().build()

        // The callback stores the loaded ad for the save dialog; a failed load leaves the field
        // null.
        InterstitialAd.load(requireActivity(),
            "ca-app-pub-0000000000000000/0000000000",
            adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                }
            })


        DrawableUtils.setRightDrawable(
            requireActivity(),
            btnStartRelax,
            R.drawable.ic_arrow_purple_in_button
        )
        DrawableUtils.setLeftDrawable(
            requireActivity(),
            btnAddExercise,
            R.drawable.ic_add_purple
        )
        // Hides the relax button while no relax time is pending; a RelaxTime event with a non-zero
        // time shows it again.
        if (PellariaApp.relaxTimeLeft == 0L) {
            btnStartRelax.text = ""
            btnStartRelax.visibility = View.GONE
        }
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter =
            WorkoutAdapter(presenter)
        recyclerView.layoutManager =
            LinearLayoutManager(lifecycleActivity)
        // Long-press drag reorders the exercises; WorkoutAdapter persists the new order.
        ItemTouchHelper(ItemTouchHelperCallback(recyclerView.adapter as WorkoutAdapter)).attachToRecyclerView(recyclerView)
        // Opens the exercise picker with position equal to the current item count, so with 4
        // exercises the new one gets position 4, after the last.
        btnAddExercise.setOnClickListener {
            val idTrainAsLong = idTraining!!
            val size = (recyclerView.adapter as WorkoutAdapter).items.size
            findNavController()?.navigate(
                WorkoutFragmentDirections.showExercises(
                    idTrainAsLong,
                    2,
                    position = size
                )
            )
        }
        // Adds a super set at the end of the list through the presenter. With a purchase or coupon
        // any number can be added; otherwise one is allowed, and later clicks post navigation to
        // settings.
        btnAddSuperExercise.setOnClickListener {
            if (!isExistSuperExercise) {
                if (presenter.sharedPreferences.getBoolean(
                        "purchase_active",
                        false
                    ) || presenter.sharedPreferences.getBoolean("coupon_active", false)
                ) {
                    val idTrainAsLong = idTraining!!
                    val size = (recyclerView.adapter as WorkoutAdapter).items.size
                    presenter.saveSuperExercise(
                        ExerciseWorkout(
                            name = "супер сет",
                            isSuper = true,
                            trainingId = idTrainAsLong,
                            position = size,
                            viewType = 2
                        )
                    )
                } else {
                    // Without a purchase or coupon only one super set can be added
                    isExistSuperExercise = true
                    val idTrainAsLong = idTraining!!
                    val size = (recyclerView.adapter as WorkoutAdapter).items.size
                    presenter.saveSuperExercise(
                        ExerciseWorkout(
                            name = "супер сет",
                            isSuper = true,
                            trainingId = idTrainAsLong,
                            position = size,
                            viewType = 2
                        )
                    )
                }
            } else EventBus.getDefault().postSticky(NavigationItem(R.id.settingsFragment))
        }
        // Opens the relax screen. If navigateToDetail has stored relaxData, the next exercise's
        // name and index are passed along; otherwise the relax is plain, with position -1.
        btnStartRelax.setOnClickListener {
            if (recyclerView.adapter != null)
                findNavController()?.navigate(
                    if (PellariaApp.relaxData != null)
                        WorkoutFragmentDirections.showTimeRelaxFromWorkout(
                            isExercise = true,
                            isEndTraining = false,
                            nextName = PellariaApp.relaxData!!.nextName,
                            position = PellariaApp.relaxData!!.position
                        )
                    else
                        WorkoutFragmentDirections.showTimeRelaxFromWorkout(
                            isExercise = false,
                            isEndTraining = false,
                            nextName = "",
                            position = -1
                        )
                )
        }


        // Skips loading without a bundle, or when it has no "id" key, which is the -1 default.
        if (idTraining != null && idTraining != -1L)
            presenter.getExercises(idTraining!!)

        // Shows the banner ad only when neither purchase nor coupon is active.
        if (presenter.sharedPreferences.getBoolean("purchase_active", false) ||
                presenter.sharedPreferences.getBoolean("coupon_active", false)
        ) {
            adView.visibility = View.GONE
        } else {
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            adView.visibility = View.VISIBLE
        }

    }

    /**
     * Presenter callback. It opens the exercise picker for this training with superId as the third
     * argument, where the add-exercise button passes a position instead.
     */
    override fun transferToExercises(superId: Long) {
        val directions = WorkoutFragmentDirections.showExercises(idTraining!!, 2, superId)
        findNavController()?.navigate(directions)
    }

    /**
     * Finds the first dictionary entry in PellariaApp.rootExercises with this code and opens its
     * detail. A blank code, an unloaded list or no match does nothing.
     */
    override fun onInfoClick(code: String) {
        if (!code.isNullOrEmpty() && PellariaApp.rootExercises != null) {
            val dictionary = PellariaApp.rootExercises!!.firstOrNull { it.code == code }
            if (dictionary != null) {
                val directions = DetailTrainFragmentDirections.showDetailExercise(dictionary)
                findNavController()?.navigate(directions)
            }
        }
    }

    /**
     * Posts navigation home without saving or stopping the timer service.
     */
    override fun finish() {
        EventBus.getDefault().postSticky(NavigationItem(R.id.homeFragment))
    }

    /**
     * Makes the item at position current and opens its detail screen. The first loop clears every
     * other current item: its CURRENT approaches or super-set members go back to DEFAULT, and it
     * takes the pending relax from PellariaApp into its relaxTime. For each item cleared, the
     * clicked item's first DEFAULT entry becomes CURRENT. The last cleared item is passed on as
     * itemOld; if no other item was current, itemOld is null and the clicked item's entries are
     * unchanged.
     */
    override fun showDetailFragment(item: ExerciseWorkoutWithApproaches, position: Int) {
        val adapter = recyclerView.adapter as WorkoutAdapter
        var itemOld: ExerciseWorkoutWithApproaches? = null

        for ((index, it) in adapter.items.withIndex()) {
            if (it.isCurrent && position != index) {
                it.isCurrent = false
                itemOld = it
                if (it.isSuper)
                    for (exercise in it.superExercises) {
                        if (exercise.done == CURRENT)
                            exercise.done = DEFAULT
                    }
                else
                    for (approach in it.approaches) {
                        if (approach.done == CURRENT)
                            approach.done = DEFAULT
                    }
                it.relaxTime = it.relaxTime +
                        PellariaApp.takeRelax()

                if (item.isSuper) {
                    val indexCurrent = item.superExercises.indexOfFirst { it.done == DEFAULT }
                    if (indexCurrent != -1)
                        item.superExercises[indexCurrent].done = CURRENT
                } else {
                    val indexCurrent = item.approaches.indexOfFirst { it.done == DEFAULT }
                    if (indexCurrent != -1)
                        item.approaches[indexCurrent].done = CURRENT
                }
            }
        }
        // Next exercise without done approaches: first look after the position, then before it
        var nextExerciseName = ""
        // An item counts as unstarted when none of its approaches is DONE; super sets are judged
        // by their approaches too. Example: with position 1 and items 2 and 3 unstarted, item 2 is
        // picked and named "№ 3 <name>".
        breaking@ for ((i, it) in adapter.items.withIndex()) {
            if (it.approaches.any { it1 -> it1.done == DONE }) {
                continue@breaking
            } else {
                if (i > position) {
                    nextExerciseName = it.name!!
                    if (nextExerciseName == "") nextExerciseName = ""
                    else nextExerciseName = "№ ${i + 1} $nextExerciseName"
                    // Calls PellariaApp.setTime() before each navigation, as showExercises does
                    // when it makes the first item current.
                    PellariaApp.setTime()
                    // Passes the index of the chosen next item, not the clicked position;
                    // navigateToDetail stores it in RelaxData.
                    navigateToDetail(item, nextExerciseName, itemOld, i)
                    return
                }
            }
        }
        if (nextExerciseName == "") {
            breaking@ for ((i, it) in adapter.items.withIndex()) {
                if (it.approaches.any { it1 -> it1.done == DONE }) {
                    continue@breaking
                } else {
                    if (i < position) {
                        nextExerciseName = it.name!!
                        if (nextExerciseName == "") nextExerciseName = ""
                        else nextExerciseName = "№ ${i + 1} $nextExerciseName"
                        PellariaApp.setTime()
                        navigateToDetail(item, nextExerciseName, itemOld, i)
                        return
                    }
                }
            }
        }
        // No unstarted item was found, so the detail opens with an empty next name and the clicked
        // position.
        if (nextExerciseName == "") {
            PellariaApp.setTime()
            navigateToDetail(item, "", itemOld, position)
        }
    }

    /**
     * Stores RelaxData with the next index and name for the relax button, then opens the detail
     * screen, using the super-set variant for super items. A super set with no member in DEFAULT
     * or CURRENT is not opened, and RelaxData is left as it was.
     */
    private fun navigateToDetail(
        item: ExerciseWorkoutWithApproaches, nameExt: String,
        itemOld: ExerciseWorkoutWithApproaches?, position: Int
    ) {
        findNavController()?.let {
            if (item.isSuper) {
                val cur = item.superExercises.firstOrNull { it1 -> it1.done == DEFAULT || it1.done == CURRENT }
                if (cur != null) {
                    PellariaApp.relaxData = RelaxData(
                        position = position, nextName = nameExt
                    )
                    it.navigate(
                        WorkoutFragmentDirections.showDetailSuperExerciseWorkout(
                            item,
                            itemOld,
                            nameExt,
                            position
                        )
                    )
                }
            } else {
                PellariaApp.relaxData = RelaxData(
                    position = position, nextName = nameExt
                )
                it.navigate(
                    WorkoutFragmentDirections.showDetailExerciseWorkout(
                        item,
                        itemOld,
                        nameExt,
                        position
                    )
                )
            }
        } ?: run {
            // Runs when findNavController() gives null; an empty super set shows the no-exercises
            // toast instead of navigating.
            if (item.isSuper) {
                if (item.superExercises.isNotEmpty()) {
                    PellariaApp.relaxData = RelaxData(
                        position = position, nextName = nameExt
                    )
                    findNavController()?.navigate(
                        WorkoutFragmentDirections.showDetailSuperExerciseWorkout(
                            item,
                            itemOld,
                            nameExt,
                            position
                        )
                    )
                } else {
                    val toast = Toast.makeText(
                        requireActivity(),
                        getString(R.string.error_no_exercises),
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                }
            } else {
                PellariaApp.relaxData = RelaxData(
                    position = position, nextName = nameExt
                )
                findNavController()?.navigate(
                    WorkoutFragmentDirections.showDetailExerciseWorkout(
                        item,
                        itemOld,
                        nameExt,
                        position
                    )
                )
            }
        }
    }


    /**
     * Saves the training as unfinished (done = 0) under the name "default" with the adapter's
     * exercises. Unlike saveWorkout, it leaves workoutTime and relaxTime unchanged and shows no
     * dialog.
     */
    fun saveInCompleteWorkout() {
        training.id = idTraining!!
        training.date = System.currentTimeMillis()
        training.done = 0
        training.name = "default"
        if (recyclerView.adapter != null)
            training.exercises = (recyclerView.adapter as WorkoutAdapter).items
        presenter.saveWorkout(training)

    }

    /**
     * Each handler removes its sticky event after acting, so the next registration in onResume
     * does not replay it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: TrainingTime): Boolean? {
        // Keeps the time for saveWorkout and shows it as mm:ss in the toolbar; minute 5 and second
        // 7 give 05:07.
        totalTime = Pair(event.minute, event.second)
        (requireActivity() as BaseActivity).toolbar.title =
            "${String.format("%02d", event.minute)}:${String.format("%02d", event.second)}"
        return EventBus.getDefault()
            .getStickyEvent(TrainingTime::class.java)?.let { EventBus.getDefault().removeStickyEvent(it) }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseWorkout): Boolean? {
        // Runs on the main thread because saveWorkout builds and shows a dialog.
        saveWorkout()
        return EventBus.getDefault()
            .getStickyEvent(CloseWorkout::class.java)?.let { EventBus.getDefault().removeStickyEvent(it) }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: RelaxTime): Boolean? {
        // The time is in seconds: 0 hides the button, and 95 is shown as 01:35 inside the
        // btn_relax text.
        if (event.time == 0L) {
            btnStartRelax.text = ""
            btnStartRelax.visibility = View.GONE
        } else {
            btnStartRelax.visibility = View.VISIBLE

            btnStartRelax.text =
                String.format(getString(R.string.btn_relax, "${String.format("%02d", event.time / 60)}:${String.format("%02d", event.time % 60)}"))
        }

        return EventBus.getDefault()
            .getStickyEvent(RelaxTime::class.java)?.let { EventBus.getDefault().removeStickyEvent(it) }
    }


    /**
     * Acts only for a position inside 0..size-1 while some exercise is unfinished. The sticky
     * event is removed only when the list is non-empty. An event that arrives before exercises
     * load therefore stays until showExercises fills the list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: NextExercise) {
        // The adapter already exists here, because registration happens in onResume, after
        // onViewCreated has set it.
        val adapter = recyclerView.adapter as WorkoutAdapter
        if (adapter.items.isNotEmpty()) {
            if (adapter.items.size - 1 >= event.position && event.position != -1) {
                if (adapter.items.any { it.done != DONE })
                    showDetailFragment(adapter.items[event.position], event.position)
            }
            EventBus.getDefault()
                .getStickyEvent(NextExercise::class.java)?.let { EventBus.getDefault().removeStickyEvent(it) }
        }
    }

    override fun showEmptyView() {

    }

    /**
     * Presenter callback; a null list throws at the !!. After sorting by position, the current
     * item is the one flagged isCurrent. If none is flagged, the first item becomes current and
     * PellariaApp.setTime() is called. In the current item, the first entry not DONE is marked
     * CURRENT. An empty list leaves the adapter unchanged.
     */
    override fun showExercises(list: List<ExerciseWorkoutWithApproaches>?) {
        val items = list!!.toMutableList()
        items.sortWith(compareBy { it.position })
        if (items.isNotEmpty()) {
            val indexCurrent = items.indexOfFirst { it.isCurrent }
            if (indexCurrent != -1) {
                val index: Int
                if (items[indexCurrent].isSuper) {
                    index = items[indexCurrent].superExercises.indexOfFirst { it.done != DONE }
                    if (index != -1)
                        items[indexCurrent].superExercises[index].done =
                            CURRENT
                } else {
                    index = items[indexCurrent].approaches.indexOfFirst { it.done != DONE }
                    if (index != -1)
                        items[indexCurrent].approaches[index].done = CURRENT
                }
            } else {
                val index: Int
                if (items[0].isSuper) {
                    index = items[0].superExercises.indexOfFirst { it.done != DONE }
                    if (index != -1) items[0].superExercises[index].done = CURRENT
                } else {
                    index = items[0].approaches.indexOfFirst { it.done != DONE }
                    if (index != -1) items[0].approaches[index].done = CURRENT
                }
                items[0].isCurrent = true
                PellariaApp.setTime()
            }
            (recyclerView.adapter as WorkoutAdapter).items = items
            // Replays a NextExercise that arrived before the list loaded, now that its position
            // can be resolved.
            EventBus.getDefault().getStickyEvent(NextExercise::class.java)?.let { onEvent(it) }
        }
    }

    /**
     * Formats totalTime as mm:ss, so 3 and 9 give 03:09; returns an empty string before any
     * TrainingTime event.
     */
    private fun getTimeToString(): String {
        totalTime?.let {
            val minute = it.first.run { String.format("%02d", it.first) }
            val sec = it.second.run { String.format("%02d", it.second) }
            return "$minute:$sec"
        } ?: run { return "" }
    }

    /**
     * Subscribes only while resumed; sticky events posted meanwhile are delivered at the next
     * registration.
     */
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this@WorkoutFragment)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this@WorkoutFragment)
    }

    companion object {
        /**
         * Stores the training id under "id", the key that idTraining reads.
         */
        fun newInstance(currentTraining: Long) = WorkoutFragment()
            .apply {
                arguments = bundleOf("id" to currentTraining)
            }
    }
}
