/*
 * Runs one super-set exercise during a workout. The user steps through its sub-exercises and
 * records repeats and weight, or runs a cardio countdown, for each one's first approach.
 * newInstance packs the arguments that the lazy properties read back. onViewCreated loads step
 * sizes from shared preferences, picks the sub-exercise marked CURRENT and calls
 * setDataForNextSuperExercise, which rebuilds the tabs, the input fields, the timer and the gif.
 * Clicks go through onClick: saveApproach writes the screen values into currentApproach before the
 * presenter gets it, and the view callbacks navigateNextExercise and navigateSaveExercise move on
 * or store the whole exercise. Sticky EventBus events, received only between onStart and onStop,
 * update the toolbar clock and restart the cardio countdown.
 */
package ru.pellaria.ui.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.edit
import androidx.core.os.bundleOf

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import kotlinx.android.synthetic.main.fragment_detail_super_workout.*

import moxy.presenter.InjectPresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ru.pellaria.R
import ru.pellaria.base.BaseActivity
import ru.pellaria.base.BaseFragment
import ru.pellaria.base.BasePresenter
import ru.pellaria.base.PellariaApp
import ru.pellaria.model.data.NavigationItem
import ru.pellaria.model.data.NextApproach
import ru.pellaria.model.data.TrainingTime
import ru.pellaria.presenter.DetailSuperWorkoutPresenter
import ru.pellaria.roomdb.entity.program.ExerciseDictionary
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches
import ru.pellaria.roomdb.entity.relation.SuperExWorkoutWithApproaches
import ru.pellaria.roomdb.entity.workout.ExerciseWorkout
import ru.pellaria.roomdb.entity.workout.SuperApproachWorkout
import ru.pellaria.roomdb.entity.workout.SuperExerciseWorkout
import ru.pellaria.ui.adapter.CURRENT
import ru.pellaria.ui.adapter.DEFAULT
import ru.pellaria.ui.adapter.DONE
import ru.pellaria.utils.DrawableUtils
import ru.pellaria.utils.extensions.getTriadFloat
import ru.pellaria.utils.extensions.findNavController
import ru.pellaria.utils.extensions.setTriad
import ru.pellaria.view.DetailSuperWorkoutView

class DetailSuperWorkoutFragment : BaseFragment(), DetailSuperWorkoutView, View.OnClickListener {

    @InjectPresenter
    lateinit var presenter: DetailSuperWorkoutPresenter

    /**
     * Null when the fragment has no arguments and -1 when the key is absent. onBackPressed unwraps
     * it with !!, so the arguments bundle must be set.
     */
    private val currentExercisePosition by lazy {
        arguments?.getInt("position", -1)
    }

    private val item by lazy {
        arguments?.getParcelable<ExerciseWorkoutWithApproaches>("item")
    }

    private val itemOld by lazy {
        arguments?.getParcelable<ExerciseWorkoutWithApproaches>("itemOld")
    }

    /**
     * The value is non-null whenever arguments exist, because of the "" default. onBackPressed
     * still unwraps it with !!.
     */
    private val nextTrainName by lazy {
        arguments?.getString("nextName", "")
    }

    private var position = 0
    private var defaultPosition = 0

    /**
     * Seconds left on the running countdown. Each tick rewrites it, and plus or minus shift it by
     * the cardio step before the timer restarts from it.
     */
    private var seconds = 0L
    private var price: String = ""

    private var totalTimeToolbar: Pair<Long, Long>? = null

    private var timeBlinkInMilliseconds: Long = 0

    /**
     * Duration of the next CountDownTimer. setTimer fills it, and startTimer reads it, so setTimer
     * must run first.
     */
    private var totalTimeCountInMilliseconds: Long = 0

    private var countDownTimer: CountDownTimer? = null

    private var superExercises: List<SuperExWorkoutWithApproaches> = mutableListOf()
    private var currentSuperExercise: SuperExWorkoutWithApproaches? = null
    private var currentApproach: SuperApproachWorkout? = null
    /**
     * Cardio length in seconds that saveApproach stores, kept apart from the remaining seconds.
     * Example: cardioTime 120, step 30, 50 s elapsed so seconds is 70. Pressing plus gives
     * totalTime 150 and restarts the countdown from 100.
     */
    private var totalTime = 0L

    /**
     * Step sizes read in onViewCreated from preferences: repeats default to 1, weight to 5, and
     * cardio to 30 seconds.
     */
    private var repay = 0
    private var weight = 0F
    private var cardio = 0L

    override fun getProgressBar(): ProgressBar? = null

    override fun getBaseContent(): ViewGroup = content

    override fun getLayout(): Int = R.layout.fragment_detail_super_workout

    override fun getBasePresenter(): BasePresenter? = presenter

    /**
     * Leaves through the super relax screen, passing the next exercise name and this exercise's
     * position. The !! unwraps throw if the arguments are missing.
     */
    override fun onBackPressed() {
        findNavController()?.navigate(
                DetailSuperWorkoutFragmentDirections.showSuperTimeRelax(
                        true,
                        false,
                        nextTrainName!!,
                        currentExercisePosition!!

                )
        )
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: TrainingTime): Boolean? {
        // Keeps the last minute and second pair; the toolbar title shows them zero-padded, for
        // example minute 3 and second 7 become "03:07".
        totalTimeToolbar = Pair(event.minute, event.second)
        (requireActivity() as BaseActivity).toolbar.title =
                "${"%02d".format(event.minute)}:${"%02d".format(event.second)}"
        // Removing the sticky event keeps it from being delivered again on the next register in
        // onStart.
        return EventBus.getDefault().getStickyEvent(TrainingTime::class.java)?.let {
            EventBus.getDefault().removeStickyEvent(it)
        }
    }

    /**
     * NextApproach only restarts the countdown when the current super exercise is cardio, as
     * setDataForNextSuperExercise checks. The event is then removed so it is not replayed on the
     * next onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: NextApproach): Boolean? {
        currentApproach?.let {
            if (currentSuperExercise?.muscle_type == "cardio") {
                countDownTimer?.cancel()
                // The countdown restarts from the approach's stored cardioTime, which saveApproach
                // may already have replaced with the adjusted totalTime.
                totalTime = currentApproach!!.cardioTime
                setTimer(totalTime)
                startTimer()
            }
        }
        return EventBus.getDefault().getStickyEvent(NextApproach::class.java)?.let {
            EventBus.getDefault().removeStickyEvent(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Preferences are read once per view; values changed elsewhere are picked up only when the
        // view is created again.
        repay = presenter.sharedPreferences.getInt("repay", 1)
        weight = presenter.sharedPreferences.getFloat("weight", 5F)
        cardio = presenter.sharedPreferences.getLong("cardio", 30)
        // Both the plus and minus labels show the same cardio step through the same format string.
        plusTv.text = String.format(getString(R.string.approach_builder_name_cardio), cardio.toString())
        minusTv.text = String.format(getString(R.string.approach_builder_name_cardio), cardio.toString())

        tvWeightValue.setTriad()

        ivInfo.setOnClickListener {
            item?.let {
                // The info screen opens only when the item's code matches an entry in
                // PellariaApp.rootExercises.
                if (!it.code.isNullOrEmpty() && PellariaApp.rootExercises != null) {
                    val currentExercise: ExerciseDictionary? = PellariaApp.rootExercises!!.firstOrNull { exerciseDictionary ->
                        exerciseDictionary.code == it.code
                    }
                    currentExercise?.let {
                        val action = DetailTrainFragmentDirections.showDetailExercise(it)
                        findNavController()?.navigate(action)
                    }
                }
            }


        }

        ivStatistic.setOnClickListener {
            // Statistics open only when purchase_active or coupon_active is true. Otherwise a
            // sticky NavigationItem for the settings destination is posted for whichever
            // subscriber handles navigation.
            if (presenter.sharedPreferences.getBoolean("purchase_active", false) || presenter.sharedPreferences.getBoolean("coupon_active", false)) {
                item?.let {
                    val muscleGroup = it.muscle_group
                    val exerciseName = it.name
                    val action =
                            DetailStatisticFragmentDirections.showDetailStatistic(
                                    muscleGroup,
                                    exerciseName ?: ""
                            )
                    findNavController()?.navigate(action)
                }

            } else {
                EventBus.getDefault().postSticky(
                        NavigationItem(
                                R.id.settingsFragment
                        )
                )
            }


        }

        DrawableUtils.setTopDrawable(requireActivity(), plusTv, R.drawable.ic_pellaria_add_purple)
        DrawableUtils.setTopDrawable(requireActivity(), minusTv, R.drawable.ic_pellaria_minus_purple)
        initBtnClick()
        // Without an item nothing is filled in. If no sub-exercise is marked CURRENT,
        // currentSuperExercise stays null, and the next and end buttons do nothing because
        // currentApproach is null.
        item?.let {
            ivInfo.visibility = if (it.code.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The flag is set on the parceled item before it goes to the presenter together with
            // the previous item.
            it.isCurrent = true
            presenter.setCurrentFlagExercise(it, itemOld)
            nameTraining.text = it.name
            superExercises = it.superExercises
            currentSuperExercise = superExercises.firstOrNull { se -> se.done == CURRENT }
            currentSuperExercise?.let { setDataForNextSuperExercise() }
        }
    }

    override fun setupToolbar() {
        (requireActivity() as BaseActivity).toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
    }

    override fun isVisibleWorkoutView(): Boolean? {
        return false
    }

    override fun onStart() {
        // Registering here, not in onCreate, makes sticky events posted while the screen was
        // stopped arrive when it becomes visible again.
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Stores the parent exercise as DONE. It adds PellariaApp.takeRelax() to relaxTime and the
     * elapsed workout clock to exerciseTime; for example minutes 2 and seconds 15 add 135.
     */
    override fun navigateSaveExercise() {
        item?.let {
            presenter.updateExercise(
                    ExerciseWorkout(
                            name = it.name ?: "",
                            code = it.code ?: "",
                            position = it.position,
                            isSuper = it.isSuper,
                            viewType = it.viewType,
                            muscleGroup = it.muscle_group,
                            muscleType = it.muscle_type ?: "",
                            trainingId = it.training_id,
                            relaxTime = it.relaxTime + PellariaApp.takeRelax(),
                            exerciseTime = it.exerciseTime + PellariaApp.minutes * 60 + PellariaApp.seconds,
                            date = System.currentTimeMillis(),
                            done = DONE,
                            id = it.id
                    )
            )
        }
    }

    /**
     * Marks the shown sub-exercise DONE and moves to the first one still DEFAULT. The new one is
     * not marked CURRENT, so indexOfFirst finds its own index. Example: [DONE, CURRENT, DEFAULT]
     * becomes index 2, which equals size - 1, so the next button is hidden. With no DEFAULT left,
     * the button is hidden and the view is not refilled.
     */
    override fun navigateNextExercise() {
        currentSuperExercise?.done = DONE
        currentSuperExercise = superExercises.firstOrNull { se -> se.done == DEFAULT }
        if (currentSuperExercise != null) {
            setDataForNextSuperExercise()
            val currentIndexExercise = superExercises.indexOfFirst { se -> se.done == DEFAULT }
            if (currentIndexExercise == superExercises.size - 1) {
                btnNextExercise.visibility = View.GONE
            }
        } else {
            btnNextExercise.visibility = View.GONE
        }
    }

    /**
     * Only the first approach of the sub-exercise becomes currentApproach; the tabs list every
     * approach but do not change the selection.
     */
    private fun setDataForNextSuperExercise() {
        currentSuperExercise?.let {
            nameSuperExercise.text = currentSuperExercise!!.name
            if (!it.approaches.isNullOrEmpty()) {
                currentApproach = it.approaches[0]
            } else {
                currentApproach = null
            }
            if (it.muscle_type == "cardio") {
                groupCardio.visibility = View.VISIBLE
                groupNotCardio.visibility = View.GONE
            } else {
                groupCardio.visibility = View.GONE
                groupNotCardio.visibility = View.VISIBLE
                // Non-cardio sub-exercises reset repay_value and weight_value to 10 in preferences
                // each time they are shown.
                presenter.sharedPreferences.edit {
                    putInt("repay_value", 10)
                    putFloat("weight_value", 10f)
                }
            }
            // Tabs from the previous sub-exercise are cleared first. Each new tab is tagged with
            // its zero-based index and labelled with that index plus one.
            tabs.removeAllTabs()
            it.approaches.forEachIndexed { index, _ ->
                val tabView =
                        requireActivity().layoutInflater.inflate(R.layout.custom_tab_layout, null) as TextView
                tabView.apply {
                    this.text = (index + 1).toString()
                    this.setTextColor(Color.parseColor("#ff2c54"))
                }
                tabs.addTab(
                        tabs.newTab()
                                .setTag(index)
                                .setCustomView(tabView)
                )
            }
            // With no approaches, no tabs exist. The timer and fields then keep whatever the
            // previous sub-exercise left.
            if (tabs.tabCount != 0) {
                currentApproach?.let {
                    if (currentSuperExercise!!.muscle_type == "cardio") {
                        // The old timer is cancelled first; otherwise two timers would both write
                        // seconds and the progress bar.
                        countDownTimer?.cancel()
                        totalTime = currentApproach!!.cardioTime
                        setTimer(totalTime)
                        startTimer()
                    }
                }
                setData()

            }
            // The gif is loaded from the app assets by the sub-exercise code. An empty code or a
            // failed load hides the view.
            currentSuperExercise!!.code?.let { code ->
                if (code.isNotEmpty()) {
                    Glide.with(this)
                            .load(Uri.parse("file:///android_asset/$code.gif"))
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        isFirstResource: Boolean
                                ): Boolean {
                                    gif.visibility = View.GONE
                                    // Returning false lets Glide continue its normal failure
                                    // handling on the target after the view is hidden.
                                    return false
                                }

                                override fun onResourceReady(
                                        resource: Drawable?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource?,
                                        isFirstResource: Boolean
                                ): Boolean {
                                    return false
                                }
                            })
                            .into(gif)
                } else {
                    gif.visibility = View.GONE
                }
            }

        }
    }

    /**
     * The time field first shows raw seconds, for example "90". The first timer tick replaces it
     * with "01:30".
     */
    private fun setData() {
        currentApproach?.let {
            tvTimeCount.text = it.cardioTime.toString()
            tvWeightValue.setText(it.weight.toString())
            tvRepeatValue.setText(it.repeatCount.toString())
        }
    }

    /**
     * All eight buttons from initBtnClick arrive here. The next and end buttons run saveApproach
     * before the presenter call, as its contract requires.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.minusTv -> {
                minusTime()
            }
            R.id.plusTv -> {
                addTime()
            }
            R.id.btnNextExercise -> {
                currentApproach?.let {
                    saveApproach(it)
                    presenter.updateSuperExercise(it, getExercise())
                }
            }
            R.id.btnEndSuperSet -> {
                currentApproach?.let {
                    saveApproach(it)
                    presenter.updateSuperExerciseWithSave(it, getExercise())
                }
            }
            R.id.ivPlusRepeat -> {
                // Empty or non-numeric text counts as 0, so "8" with a step of 1 becomes 9. A
                // positive result also shows the minus button again.
                val newValue = (tvRepeatValue.text.toString().toIntOrNull() ?: 0) + repay
                if (newValue > 0) {
                    ivMinusRepeat.apply {
                        visibility = View.VISIBLE
                        isClickable = true
                    }
                    tvRepeatValue.setText(newValue.toString())

                }
            }
            R.id.ivMinusRepeat -> {
                // A result below zero leaves the text unchanged and hides the minus button.
                // Example: "0" minus 1 gives -1. Zero itself is accepted.
                val newValue = (tvRepeatValue.text.toString().toIntOrNull() ?: 0) - repay
                if (newValue < 0) {
                    ivMinusRepeat.apply {
                        visibility = View.INVISIBLE
                        isClickable = false
                    }
                } else {
                    tvRepeatValue.setText(newValue.toString())
                }
            }
            R.id.ivPlusWeight -> {
                // The weight goes through the triad extension read and is written back with
                // Float.toString, so 12.5 plus 5 shows "17.5".
                val newValue = tvWeightValue.getTriadFloat() + weight
                if (newValue > 0) {
                    ivMinusWeight.apply {
                        visibility = View.VISIBLE
                        isClickable = true
                    }
                    tvWeightValue.setText(newValue.toString())
                }
            }
            R.id.ivMinusWeight -> {
                // Works like the repeat minus: a result below zero hides the button and keeps the
                // old value.
                val newValue = tvWeightValue.getTriadFloat() - weight
                if (newValue < 0) {
                    ivMinusWeight.apply {
                        visibility = View.INVISIBLE
                        isClickable = false
                    }
                } else {
                    tvWeightValue.setText(newValue.toString())
                }
            }
        }
    }

    /**
     * Builds a DONE snapshot of the shown sub-exercise with the elapsed workout clock added to
     * exerciseTime. Returns null when no sub-exercise is current.
     */
    private fun getExercise(): SuperExerciseWorkout? {
        return currentSuperExercise?.let {
            SuperExerciseWorkout(
                name = ((it.name ?: "")),
                code = it.code ?: "",
                superExerciseId = it.super_exercise_id,
                position = it.position,
                viewType = it.viewType,
                muscleGroup = it.muscle_group,
                muscleType = it.muscle_type ?: "",
                trainingId = it.training_id,
                exerciseTime = it.exerciseTime + PellariaApp.minutes * 60 + PellariaApp.seconds,
                date = System.currentTimeMillis(),
                done = DONE,
                id = it.id
            )
        }
    }

    /**
     * Mutates the passed approach in place. Callers must run this before handing it to the
     * presenter, or stale values are saved. Empty or non-numeric text in the repeat or weight
     * fields is saved as 0.
     */
    private fun saveApproach(currentApproach: SuperApproachWorkout) {
        // Cardio approaches keep totalTime, the adjusted length, not the seconds still left.
        if (currentSuperExercise?.muscle_type == "cardio") {
            currentApproach.cardioTime = totalTime
            currentApproach.name = String.format(getString(R.string.approach_builder_name_cardio), totalTime)
        } else {
            // The entered repeat and weight are also written to preferences, under the same keys
            // that setDataForNextSuperExercise resets to 10.
            val editor = presenter.sharedPreferences.edit()
            editor.putInt("repay_value", tvRepeatValue.text.toString().toIntOrNull() ?: 0)
            editor.putFloat("weight_value", tvWeightValue.getTriadFloat())
            editor.apply()

            currentApproach.weight = tvWeightValue.getTriadFloat()
            currentApproach.repeatCount = tvRepeatValue.text.toString().toIntOrNull() ?: 0
            currentApproach.name = String.format(
                    getString(R.string.approach_builder_name),
                    tvRepeatValue.text,
                    tvWeightValue.getTriadFloat()
            )
        }
        currentApproach.done = DONE
    }

    /**
     * Requires an existing timer, which only cardio sub-exercises create. Example: seconds 70 and
     * step 30 restart the countdown from 100.
     */
    private fun addTime() {
        countDownTimer!!.cancel()
        totalTime += cardio
        seconds += cardio
        setTimer(seconds)
        startTimer()
    }

    private fun minusTime() {
        // Decreasing is ignored when fewer seconds than one step remain, so the countdown never
        // goes negative. Example: 20 left with a step of 30 changes nothing.
        if (seconds >= cardio) {
            countDownTimer!!.cancel()
            seconds -= cardio
            totalTime -= cardio
            setTimer(seconds)
            startTimer()
        }
    }

    private fun setTimer(time: Long) {
        // The progress bar is scaled in whole seconds to match the onTick updates; the timer
        // itself runs in milliseconds.
        progressbar.max = time.toInt()
        totalTimeCountInMilliseconds = 1000 * time
        timeBlinkInMilliseconds = 30 * 1000L
    }

    private fun startTimer() {
        // Ticks every 500 ms. Whole seconds come from integer division, so 89600 ms left shows
        // "01:29" and the bar drops to 89.
        countDownTimer = object : CountDownTimer(totalTimeCountInMilliseconds, 500) {
            override fun onTick(leftTimeInMilliseconds: Long) {
                seconds = leftTimeInMilliseconds / 1000
                progressbar.progress = seconds.toInt()
                tvTimeCount.visibility = View.VISIBLE

                // format the textview to show the easily readable format
                tvTimeCount!!.text = ("%02d".format((seconds / 60))
                        + ":" + "%02d".format((seconds % 60)))
            }

            // Finishing changes nothing but visibility, so the last tick's text and seconds stay
            // as they were.
            override fun onFinish() {

                // this function will be called when the timecount is finished
                tvTimeCount.visibility = View.VISIBLE

            }

        }
        (countDownTimer as CountDownTimer).start()
    }

    override fun onDestroyView() {
        // The timer is cancelled before the view goes, so no tick touches views that are
        // destroyed.
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    private fun initBtnClick() {
        btnNextExercise.setOnClickListener(this)
        btnEndSuperSet.setOnClickListener(this)
        ivMinusRepeat.setOnClickListener(this)
        ivMinusWeight.setOnClickListener(this)
        ivPlusRepeat.setOnClickListener(this)
        ivPlusWeight.setOnClickListener(this)
        minusTv.setOnClickListener(this)
        plusTv.setOnClickListener(this)
    }

    private fun enableBtn() {
        btnNextExercise.visibility = View.VISIBLE
        btnEndSuperSet.visibility = View.VISIBLE
        ivMinusRepeat.visibility = View.VISIBLE
        ivPlusRepeat.visibility = View.VISIBLE
        ivMinusWeight.visibility = View.VISIBLE
        ivPlusWeight.visibility = View.VISIBLE
    }

    private fun disableBtn() {
        btnNextExercise.visibility = View.GONE
        btnEndSuperSet.visibility = View.GONE
        ivMinusRepeat.visibility = View.GONE
        ivPlusRepeat.visibility = View.GONE
        ivMinusWeight.visibility = View.GONE
        ivPlusWeight.visibility = View.GONE
    }

    companion object {

        /**
         * The bundle keys must match the ones the lazy properties read.
         */
        fun newInstance(
                item: ExerciseWorkoutWithApproaches,
                nextTrainName: String,
                itemOld: ExerciseWorkoutWithApproaches?,
                position: Int
        ) = DetailSuperWorkoutFragment().apply {
            arguments = bundleOf(
                    "item" to item,
                    "itemOld" to itemOld,
                    "nextName" to nextTrainName,
                    "position" to position
            )
        }
    }
}
