/*
 * Shows one exercise of a running workout and lets the user log its approaches one at a time.
 * onViewCreated reads step sizes from the presenter's shared preferences and picks cardio or
 * strength controls from muscle_type. It makes sure the approaches list holds an editable approach
 * and builds one tab per approach. Selecting a tab loads that approach into the fields through
 * setData. The next-approach and close buttons copy the edited values into currentApproach and
 * pass it to the presenter, while sticky EventBus events, received only between onStart and
 * onStop, update the toolbar clock and restart the cardio countdown.
 */
package ru.pellaria.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.core.os.bundleOf

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.AdRequest
import com.google.android.material.tabs.TabLayout

import kotlinx.android.synthetic.main.fragment_detail_train.*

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
import ru.pellaria.presenter.DetailWorkoutPresenter
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches
import ru.pellaria.roomdb.entity.workout.ApproachWorkout
import ru.pellaria.roomdb.entity.workout.ExerciseWorkout
import ru.pellaria.ui.adapter.CURRENT
import ru.pellaria.ui.adapter.DONE
import ru.pellaria.utils.DrawableUtils
import ru.pellaria.utils.extensions.getTriadFloat
import ru.pellaria.utils.extensions.findNavController
import ru.pellaria.utils.extensions.setTriad
import ru.pellaria.view.DetailWorkoutView

/**
 * Serves as the Moxy view for DetailWorkoutPresenter and as the single click listener for every
 * step and action button wired in initBtnClick.
 */
class DetailTrainFragment : BaseFragment(), DetailWorkoutView, View.OnClickListener {

    companion object {
        /**
         * Packs the exercise, the previous exercise (may be null), the next exercise's name and
         * this exercise's position into arguments; the lazy properties below read them back by the
         * same keys.
         */
        fun newInstance(
            item: ExerciseWorkoutWithApproaches,
            nextTrainName: String,
            itemOld: ExerciseWorkoutWithApproaches?,
            position:Int
        ) = DetailTrainFragment().apply {
            arguments = bundleOf(
                "item" to item,
                "itemOld" to itemOld,
                "nextName" to nextTrainName,
                "position" to position
            )
        }
    }

    /**
     * After onViewCreated this refers to item's own approaches list, so approaches added here also
     * change the item held in memory.
     */
    private var approaches = mutableListOf<ApproachWorkout>()
    /**
     * Index of the selected tab and of currentApproach within approaches; each tab's tag holds the
     * same index.
     */
    private var position = 0
    /**
     * Last index whose approach has done value 2 while tabs are built; stays 0 when there is none.
     */
    private var defaultPosition = 0
    private var price = ""
    private var countDownTimer: CountDownTimer? = null
    /**
     * Seconds left on the cardio countdown, rewritten on every tick; addTime and minusTime shift
     * it and restart from it.
     */
    private var seconds: Long = 0
    private var blink: Boolean = false
    private var currentApproach: ApproachWorkout? = null
    /**
     * Step for the repeat buttons, from preference "repay", default 1.
     */
    private var repay = 0
    /**
     * Step for the weight buttons, from preference "weight", default 5.0.
     */
    private var weight = 0f
    /**
     * Cardio duration in seconds that is saved into the approach; the time buttons move it, but
     * ticking never lowers it.
     */
    private var totalTime = 0L
    /**
     * Step in seconds for the time buttons, from preference "cardio" (default 30), the same key
     * new cardio approaches read their duration from.
     */
    private var cardio = 0L
    private var timeBlinkInMilliseconds: Long = 0

    /**
     * Falls back to -1 when the argument is missing; null only when arguments itself is null.
     */
    private val currentExercisePosition by lazy { arguments?.getInt("position", -1) }
    private val item by lazy { arguments?.getParcelable<ExerciseWorkoutWithApproaches>("item") }
    private val itemOld by lazy { arguments?.getParcelable<ExerciseWorkoutWithApproaches>("itemOld") }
    private val nextTrainName by lazy { arguments?.getString("nextName", "") }
    /**
     * Last minute and second pair received from a TrainingTime event.
     */
    private var totalTimeToolbar: Pair<Long, Long>? = null

    override fun setupToolbar() {
        (requireActivity() as BaseActivity).toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
        }
    }

    @Suppress("SENSELESS_COMPARISON")
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Step sizes are read here, before the click listeners that use them are attached.
        repay = presenter.sharedPreferences.getInt("repay", 1)
        weight = presenter.sharedPreferences.getFloat("weight", 5.0f)
        cardio = presenter.sharedPreferences.getLong("cardio", 30)
        tvWeightValue.setTriad()
        // Flags the opened exercise as current and hands it, with the previous exercise, to the
        // presenter.
        item?.let {
            ivInfo.isVisible = it.code?.isNotEmpty() == true
            it.isCurrent = true
            presenter.setCurrentFlagExercise(it, itemOld)
        }
        // Opens the exercise description only when the code is non-empty and rootExercises holds
        // an entry with the same code; otherwise the tap does nothing.
        ivInfo.setOnClickListener {
            item?.code.apply {
                if (!isNullOrEmpty() && PellariaApp.rootExercises != null) {
                    val exercise =
                        PellariaApp.rootExercises!!.firstOrNull { it.code == item?.code }
                    if (exercise != null) {
                        val action =
                            DetailTrainFragmentDirections.Companion.showDetailExercise(exercise)
                        findNavController()?.navigate(action)
                    }
                }
            }
        }
        // Without an active purchase or coupon, posts a sticky NavigationItem for settingsFragment
        // instead of opening statistics.
        ivStatistic.setOnClickListener {
            if (!presenter.sharedPreferences.getBoolean("purchase_active", false) && !presenter.sharedPreferences.getBoolean(
                    "coupon_active",
                    false
                )
            ) {
                EventBus.getDefault().postSticky(NavigationItem(R.id.settingsFragment))
            } else {
                item?.let {
                    findNavController()?.navigate(
                        DetailTrainFragmentDirections.Companion.showDetailStatistic(
                            it.muscle_group,
                            it.name ?: ""
                        )
                    )
                }
            }
        }
        DrawableUtils.setTopDrawable(requireActivity(), plusTv, R.drawable.ic_pellaria_add_purple)
        DrawableUtils.setTopDrawable(requireActivity(), minusTv, R.drawable.ic_pellaria_minus_purple)

        // Both time buttons show the cardio step formatted with the cardio approach name string.
        plusTv.text =
            String.format(getString(R.string.approach_builder_name_cardio), cardio.toString())
        minusTv.text =
            String.format(getString(R.string.approach_builder_name_cardio), cardio.toString())
        initBtnClick()

        item?.let { exercise ->
            nameTraining.text = exercise.name

            // Cardio exercises show only the timer group, and every other muscle_type shows the
            // repeat and weight group.
            if (exercise.muscle_type == "cardio") {
                groupCardio.visibility = View.VISIBLE
                groupNotCardio.visibility = View.GONE
                approaches = item!!.approaches
                // An exercise with no approaches gets one seeded approach, marked CURRENT, whose
                // duration comes from preference "cardio".
                if (approaches.isNullOrEmpty()) {
                    approaches.add(
                        ApproachWorkout(
                            name = String.format(
                                getString(R.string.approach_builder_name_cardio), presenter.sharedPreferences.getLong(
                                    "cardio", 30
                                )
                            ),
                            exerciseId = exercise.id,
                            cardioTime = presenter.sharedPreferences.getLong(
                                "cardio", 30
                            ),
                            done = CURRENT
                        )
                    )
                }
                // When no approach is marked CURRENT, a fresh one is appended so there is always
                // an approach to edit; approaches[0] exists because the list was made non-empty
                // above.
                currentApproach = approaches.firstOrNull { it.done == CURRENT }
                if (currentApproach == null) {
                    currentApproach =
                        ApproachWorkout(
                            name = String.format(
                                getString(R.string.approach_builder_name_cardio), presenter.sharedPreferences.getLong(
                                    "cardio", 30
                                )
                            ),
                            exerciseId = approaches[0].exerciseId,
                            cardioTime = presenter.sharedPreferences.getLong("cardio", 30),
                            done = CURRENT
                        )

                    approaches.add(
                        currentApproach!!
                    )
                }
            } else {
                groupCardio.visibility = View.GONE
                groupNotCardio.visibility = View.VISIBLE
                approaches = item!!.approaches
                if (approaches.isNullOrEmpty()) {
                    // A fresh strength exercise first resets the stored repeat and weight to 10,
                    // so its first approach always starts at 10 repeats and 10 weight.
                    presenter.sharedPreferences.edit().apply {
                        putInt("repay_value", 10)
                        putFloat("weight_value", 10f)
                        apply()
                    }
                    approaches!!.add(
                        ApproachWorkout(
                            name = String.format(
                                getString(R.string.approach_builder_name),
                                presenter.sharedPreferences.getInt("repay_value", 10).toString(),
                                presenter.sharedPreferences.getFloat("weight_value", 10f)
                            ),
                            exerciseId = exercise.id,
                            repeatCount = presenter.sharedPreferences.getInt(
                                "repay_value",
                                10
                            ),
                            weight = presenter.sharedPreferences.getFloat("weight_value", 10f),
                            done = CURRENT
                        )
                    )
                }
                // Same rule as the cardio branch: append a new CURRENT approach when none is
                // marked.
                currentApproach = approaches.firstOrNull { it.done == CURRENT }
                if (currentApproach == null) {
                    currentApproach =
                        ApproachWorkout(
                            name = String.format(
                                getString(R.string.approach_builder_name),
                                presenter.sharedPreferences.getInt("repay_value", 10).toString(),
                                presenter.sharedPreferences.getFloat("weight_value", 10f)
                            ),
                            exerciseId = approaches[0].exerciseId,
                            repeatCount = presenter.sharedPreferences.getInt(
                                "repay_value",
                                10
                            ),
                            weight = presenter.sharedPreferences.getFloat("weight_value", 10f),
                            done = CURRENT
                        )

                    approaches.add(
                        currentApproach!!
                    )
                }
            }
            if (approaches.isNotEmpty()) {
                // One tab per approach, labelled with its 1-based number; the tag carries the
                // 0-based index that onTabSelected reads back.
                approaches.forEachIndexed { index, approach ->
                    val count = index + 1
                    val tv = requireActivity().layoutInflater
                        .inflate(R.layout.custom_tab_layout, null) as TextView
                    tv.text = count.toString()
                    // Done value 1 and done value 2 each get their own colour, and value 2 also
                    // records the index; any other value keeps the layout's colour.
                    when (approach.done) {
                        1 -> tv.setTextColor(
                            Color.parseColor("#43e1a6")
                        )
                        2 -> {
                            tv.setTextColor(
                                Color.parseColor("#ff2c54")
                            )
                            defaultPosition = index
                        }
                    }
                    tabs.addTab(tabs.newTab().setTag(index).setCustomView(tv))
                }
                // Tab views swallow touches, so tabs change only through select() calls in code.
                disableTabs()
                tabs.isSmoothScrollingEnabled = true
                tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Reads the index from the tag and moves currentApproach and the fields to
                        // that approach.
                        position = tab.tag as Int
                        tabs.setScrollPosition(position, 0f, true)
                        currentApproach = approaches[position]
                        setData()
                        // Action buttons appear only for done value 2; values 1 and 0 hide them,
                        // and any other value leaves them as they were.
                        when (approaches[position].done) {
                            1, 0 -> {disableBtn()}
                            2 -> {enableBtn()}

                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {

                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {

                    }
                })
                if (tabs.childCount != 0) {
                    // The initial tab is applied here by hand because the listener was attached
                    // after the tabs were added.
                    position = defaultPosition
                    tabs.setScrollPosition(position, 0f, true)
                    // Posted so it runs after layout, when the width is known, scrolling the strip
                    // to its end.
                    tabs.post { tabs.scrollX = tabs.width }
                    currentApproach = approaches[position]
                    // A cardio exercise starts its countdown at once from the selected approach's
                    // cardioTime.
                    currentApproach?.let {
                        if (item?.muscle_type == "cardio") {
                            countDownTimer?.cancel()
                            totalTime = it.cardioTime
                            setTimer(totalTime)
                            startTimer()
                        }
                    }
                    setData()
                    when (approaches[position].done) {
                        1, 0 -> {disableBtn()}
                        2 -> {enableBtn()}

                    }
                }
            }
            // Loads the animation from the asset named by the exercise code plus ".gif". A failed
            // load or an empty code hides the gif view and shows the ad view instead. Both
            // listener methods return false, so Glide still handles the result itself.
            exercise.code?.let { code ->
                if (code.isNotEmpty())
                    Glide
                        .with(this)
                        .load(Uri.parse("file:///android_asset/${code}.gif"))
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                gif.isVisible = false
                                adView.isVisible = true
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
                else {
                    gif.isVisible = false
                    adView.isVisible = true
                }
            }
        }
        // Ads load only when neither a purchase nor a coupon is active; otherwise the ad view is
        // hidden.
        if (!presenter.sharedPreferences.getBoolean(
                "purchase_active",
                false
            ) && !presenter.sharedPreferences.getBoolean("coupon_active", false)
        ) {
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
        } else {
            adView.isVisible = false
        }
    }

    override fun onBackPressed() {
        // Back goes to the relax screen with the next exercise's name and this exercise's
        // position.
        findNavController()?.navigate(
            DetailTrainFragmentDirections.Companion.showTimeRelax(
                true,
                false,
                nextTrainName!!,
                currentExercisePosition!!
            )
        )
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: TrainingTime): Boolean? {
        // Shows the elapsed workout time as mm:ss in the toolbar, for example 3 and 7 become
        // "03:07". It then removes the sticky event so it is not delivered again on the next
        // register. The return value is removeStickyEvent's result, or null when no sticky event
        // is stored.
        totalTimeToolbar = Pair(event.minute, event.second)
        (requireActivity() as BaseActivity).toolbar.title =
            "${String.format("%02d", event.minute)}:${String.format("%02d", event.second)}"
        val stickyEvent = EventBus.getDefault().getStickyEvent(TrainingTime::class.java)

        return if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent)
        } else null
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: NextApproach): Boolean? {
        // Restarts the cardio countdown from the current approach's stored duration; for other
        // exercises it only clears the sticky event.
        currentApproach?.let {
            if (item?.muscle_type == "cardio") {
                countDownTimer?.cancel()
                totalTime = it.cardioTime
                setTimer(totalTime)
                startTimer()
            }
        }

        val stickyEvent = EventBus.getDefault().getStickyEvent(NextApproach::class.java)

        return if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent)
        } else null
    }

    /**
     * Builds the finished exercise from item and adds the pending relax and elapsed time to the
     * stored totals. For example, exerciseTime 120 with minutes 2 and seconds 5 gives 120 + 125 =
     * 245. The record is stamped with the current time and DONE.
     */
    override fun navigateSaveExercise() {
        item?.let {
            presenter.updateExercise(
                ExerciseWorkout(
                    name = it.name!!,
                    code = it.code ?: "",
                    position = it.position,
                    viewType = it.viewType,
                    muscleGroup = it.muscle_group,
                    muscleType = it.muscle_type ?: "",
                    trainingId = it.training_id,
                    relaxTime = (it.relaxTime + PellariaApp.takeRelax()),
                    exerciseTime = (it.exerciseTime + (PellariaApp.minutes * 60) + PellariaApp.seconds),
                    date = System.currentTimeMillis(),
                    done = DONE,
                    id = it.id,
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Subscribing only while started bounds event delivery; sticky events posted while stopped
        // arrive as soon as this registers again.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Adds the pending relax time to the item in memory, then moves to the next approach,
     * creating one when the current approach is the last.
     */
    @SuppressLint("SetTextI18n")
    override fun navigateNextApproach() {
        item?.let {
            it.relaxTime =
                (it.relaxTime + PellariaApp.takeRelax())
        }
        val navController = findNavController()
        // Not on the last approach: mark the next one CURRENT and build its title with a 1-based
        // number, so position 0 gives "№ 2 <name>".
        if ((approaches.size - 1) != position) {
            approaches[position + 1].done = CURRENT
            val nextApproachTitle =
                "№ ${(position + 2)} ${approaches[(position + 1)].name}"

            // Recolours the finished tab and the next tab, then selects the next tab, which runs
            // onTabSelected to move position and currentApproach.
            val indicator = tabs.getTabAt(position)?.customView as TextView
            indicator.setTextColor(Color.parseColor("#43e1a6"))
            val indicator2 = tabs.getTabAt(position + 1)?.customView as TextView
            indicator2.setTextColor(Color.parseColor("#ff2c54"))
            tabs.getTabAt(position + 1)?.select()
            disableTabs()
            navController?.navigate(
                DetailTrainFragmentDirections.Companion.showTimeRelaxApproach(
                    false,
                    false,
                    nextApproachTitle, currentExercisePosition!!
                )
            )
        } else {
            // On the last approach a new one is appended; a strength approach takes the repeat and
            // weight values the button handler has just stored.
            val approach = if (item?.muscle_type == "cardio") {
                ApproachWorkout(
                    name = String.format(
                        getString(R.string.approach_builder_name_cardio), presenter.sharedPreferences.getLong(
                            "cardio", 30
                        )
                    ),
                    exerciseId = approaches[0].exerciseId,
                    cardioTime = presenter.sharedPreferences.getLong(
                        "cardio", 30
                    ),
                    done = CURRENT
                )
            } else {
                ApproachWorkout(
                    name = String.format(
                        getString(R.string.approach_builder_name),
                        presenter.sharedPreferences.getInt("repay_value", 10).toString(),
                        presenter.sharedPreferences.getFloat("weight_value", 10f)
                    ),
                    exerciseId = approaches[0].exerciseId,
                    repeatCount = presenter.sharedPreferences.getInt(
                        "repay_value",
                        10
                    ),
                    weight = presenter.sharedPreferences.getFloat("weight_value", 10f),
                    done = CURRENT
                )
            }
            approaches.add(approach)

            val tv = requireActivity().layoutInflater
                .inflate(R.layout.custom_tab_layout, null) as TextView
            tv.text = approaches.size.toString()
            tv.setTextColor(
                Color.parseColor("#ff2c54")
            )
            // The tag is the new last index, matching what onTabSelected expects.
            tabs.addTab(tabs.newTab().setTag(approaches.size - 1).setCustomView(tv))
            // position still points at the finished approach here, because the new tab is selected
            // only below.
            val indicator = tabs.getTabAt(position)?.customView as TextView
            indicator.setTextColor(Color.parseColor("#43e1a6"))
            tabs.getTabAt(approaches.size - 1)?.select()
            // The new tab view was created after the last disableTabs call, so touch blocking must
            // be applied again.
            disableTabs()
            tabs.post { tabs.scrollX = tabs.width }
            navController?.navigate(
                DetailTrainFragmentDirections.Companion.showTimeRelaxApproach(
                    false, false,
                    "№ ${approaches.size} ${approaches[approaches.size - 1].name}",
                    currentExercisePosition!!
                )
            )
        }
    }

    /**
     * Child 0 is taken as the tab strip, and each tab view gets a touch listener that consumes
     * every event.
     */
    fun disableTabs() {
        val tabStrip = tabs.getChildAt(0) as LinearLayout
        for (i in 0 until tabStrip.childCount)
            (tabStrip.getChildAt(i).setOnTouchListener { v, event -> true })
    }

    @SuppressLint("SetTextI18n")
    private fun setData() {
        // Copies the approach into the fields; the cardio time shows raw seconds until the first
        // tick replaces it with mm:ss.
        currentApproach?.apply {
            tvTimeCount.text = cardioTime.toString()
            tvWeightValue.setText(weight.toString())
            tvRepeatValue.setText(repeatCount.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("onCreate", "OnCreateDetail")
    }

    @InjectPresenter
    lateinit var presenter: DetailWorkoutPresenter

    override fun getBasePresenter(): BasePresenter {
        return presenter
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.minusTv -> {
                this.minusTime()
            }
            R.id.plusTv -> {
                this.addTime()
            }

            R.id.ivMinusRepeat -> {
                // Subtracts the step and hides the minus button instead when the result would be
                // negative. For example, with step 1, a value of 1 becomes 0, while 0 hides the
                // button. Unparseable text counts as 0.
                val repay = (tvRepeatValue.text.toString().toIntOrNull() ?: 0).minus(this.repay)
                if (repay < 0) {
                    ivMinusRepeat.visibility = View.INVISIBLE
                    ivMinusRepeat.isClickable = false
                } else {
                    tvRepeatValue.setText(repay.toString())
                }
            }
            R.id.ivPlusRepeat -> {
                // Any positive result is shown and brings the minus button back.
                val repay = (tvRepeatValue.text.toString().toIntOrNull() ?: 0).plus(this.repay)
                if (repay > 0) {
                    ivMinusRepeat.isVisible = true
                    ivMinusRepeat.isClickable = true
                    tvRepeatValue.setText(repay.toString())
                }
            }
            R.id.ivMinusWeight -> {
                // Same rule as the repeat buttons, applied to the weight field with the weight
                // step.
                val weight = (tvWeightValue.getTriadFloat()).minus(this.weight)
                if (weight < 0) {
                    ivMinusWeight.visibility = View.INVISIBLE
                    ivMinusWeight.isClickable = false
                } else {
                    tvWeightValue.setText(weight.toString())
                }
            }
            R.id.ivPlusWeight -> {
                val weight = (tvWeightValue.getTriadFloat()).plus(this.weight)
                if (weight > 0) {
                    ivMinusWeight.isVisible = true
                    ivMinusWeight.isClickable = true
                    tvWeightValue.setText(weight.toString())
                }
            }
            // Finishes the exercise: marks the current approach DONE, copies the edited values
            // into it and passes it to updateApproachWithSave.
            R.id.btnCloseExercise -> {
                currentApproach?.let { approach ->
                    approach.done = DONE
                    // if cardio
                    if (item?.muscle_type == "cardio") {
                        // The saved duration is totalTime, including time-button changes, not the
                        // seconds still left.
                        approach.cardioTime = totalTime
                        approach.name = String.format(
                            getString(R.string.approach_builder_name_cardio),
                            totalTime
                        )
                    } else {
                        // Stores the edited values so the next appended approach starts from them.
                        presenter.sharedPreferences.edit().apply {
                            putInt("repay_value", tvRepeatValue.text.toString().toIntOrNull() ?: 0)
                            putFloat("weight_value", tvWeightValue.getTriadFloat())
                            apply()
                        }
                        approach.weight = tvWeightValue.getTriadFloat()
                        approach.repeatCount = tvRepeatValue.text.toString().toIntOrNull() ?: 0
                        approach.name = String.format(
                            getString(R.string.approach_builder_name),
                            tvRepeatValue.text,
                            tvWeightValue.getTriadFloat()
                        )
                    }
                    presenter.updateApproachWithSave(approach)
                }
            }
            // Copies the edited values like the close button, then marks the approach DONE and
            // passes it to updateApproach.
            R.id.btnNextApproach -> {
                currentApproach?.let {
                    if (item?.muscle_type == "cardio") {
                        it.cardioTime = totalTime
                        it.name = String.format(
                            getString(R.string.approach_builder_name_cardio),
                            totalTime
                        )
                    } else {
                        presenter.sharedPreferences.edit().apply {
                            putInt("repay_value", tvRepeatValue.text.toString().toIntOrNull() ?: 0)
                            putFloat("weight_value", tvWeightValue.getTriadFloat())
                            apply()
                        }
                        it.weight = tvWeightValue.getTriadFloat()
                        it.repeatCount = tvRepeatValue.text.toString().toIntOrNull() ?: 0
                        it.name = String.format(
                            getString(R.string.approach_builder_name),
                            tvRepeatValue.text,
                            tvWeightValue.getTriadFloat()
                        )
                    }
                    it.done = DONE
                    presenter.updateApproach(it)
                }

            }
        }
    }

    /**
     * Extends both the saved duration and the remaining time by one step and restarts from the
     * remaining time; with 40 s left and a 30 s step it restarts at 70 s. It expects a timer
     * already started.
     */
    private fun addTime() {
        countDownTimer!!.cancel()
        totalTime += cardio
        seconds += cardio
        setTimer(seconds)
        startTimer()
    }

    private fun minusTime() {
        // Acts only when at least one full step remains: 40 s left with a 30 s step becomes 10 s,
        // while 20 s left stays unchanged.
        if (seconds >= cardio) {
            countDownTimer!!.cancel()
            seconds -= cardio
            totalTime -= cardio
            setTimer(seconds)
            startTimer()
        }
    }

    private var totalTimeCountInMilliseconds: Long = 0

    /**
     * The progress maximum is the duration in seconds, so progress equals seconds left; must run
     * before startTimer, which reads the millisecond total.
     */
    private fun setTimer(time: Long) {
        progressbar.max = time.toInt()
        totalTimeCountInMilliseconds = time * 1000
        timeBlinkInMilliseconds = 30 * 1000L
    }

    private fun startTimer() {
        // Ticks every 500 ms; seconds is the whole seconds left, shown as mm:ss, so 95000 ms
        // becomes "01:35".
        countDownTimer = object : CountDownTimer(totalTimeCountInMilliseconds, 500) {

            @SuppressLint("SetTextI18n")
            override fun onTick(leftTimeInMilliseconds: Long) {
                seconds = leftTimeInMilliseconds / 1000

                progressbar.progress = (seconds).toInt()
                tvTimeCount.visibility = View.VISIBLE

                tvTimeCount.text =
                    "${String.format("%02d", seconds / 60)}:${
                        String.format(
                            "%02d",
                            (seconds % 60)
                        )
                    }"
            }

            override fun onFinish() {
                tvTimeCount.visibility = View.VISIBLE
            }
        }.start()
    }

    override fun onDestroyView() {
        // Cancels the timer so no tick touches views after they are gone.
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    private fun initBtnClick() {
        // All these clicks go to onClick, which dispatches by view id.
        btnNextApproach.setOnClickListener(this)
        btnCloseExercise.setOnClickListener(this)
        ivMinusRepeat.setOnClickListener(this)
        ivMinusWeight.setOnClickListener(this)
        ivPlusRepeat.setOnClickListener(this)
        ivPlusWeight.setOnClickListener(this)
        minusTv.setOnClickListener(this)
        plusTv.setOnClickListener(this)
    }

    /**
     * Shows every action and step button together; onClick may hide the minus buttons again
     * afterwards.
     */
    private fun enableBtn() {
        btnNextApproach.visibility = View.VISIBLE
        btnCloseExercise.visibility = View.VISIBLE
        ivMinusRepeat.visibility = View.VISIBLE
        ivPlusRepeat.visibility = View.VISIBLE
        ivMinusWeight.visibility = View.VISIBLE
        ivPlusWeight.visibility = View.VISIBLE
    }

    private fun disableBtn() {
        btnNextApproach.visibility = View.GONE
        btnCloseExercise.visibility = View.GONE
        ivMinusRepeat.visibility = View.GONE
        ivPlusRepeat.visibility = View.GONE
        ivMinusWeight.visibility = View.GONE
        ivPlusWeight.visibility = View.GONE
    }

    override fun getBaseContent(): ViewGroup = content

    override fun getProgressBar(): ProgressBar? = null

    override fun isVisibleWorkoutView(): Boolean {
        return false
    }

    override fun getLayout(): Int {
        return R.layout.fragment_detail_train
    }

    override fun showExercises(items: List<ExerciseWorkoutWithApproaches>) {

    }

    override fun showEmptyView() {

    }
}
