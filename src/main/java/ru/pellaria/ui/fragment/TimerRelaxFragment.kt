/*
 * Runs a rest countdown between workout sets or exercises. onViewCreated reads the durations,
 * sound flag and step size from the presenter's shared preferences and picks a starting duration.
 * setTimer stores it, and startTimer runs a CountDownTimer that updates a progress bar and an
 * mm:ss label. The seconds field holds the remaining time; every tick rewrites it, and the plus
 * and minus buttons change it and restart the timer. setTimer must run before startTimer because
 * it fills totalTimeCountInMilliseconds. Ending, by button or on finish, goes through endRelax,
 * which posts a sticky EventBus event naming the next step and navigates up.
 */
package ru.pellaria.ui.fragment

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import moxy.presenter.InjectPresenter

import org.greenrobot.eventbus.EventBus

import ru.pellaria.R
import ru.pellaria.base.BaseActivity
import ru.pellaria.base.BaseFragment
import ru.pellaria.base.BasePresenter
import ru.pellaria.base.PellariaApp
import ru.pellaria.model.data.CloseWorkout
import ru.pellaria.model.data.NextApproach
import ru.pellaria.model.data.NextExercise
import ru.pellaria.model.data.RelaxTime
import ru.pellaria.presenter.RelaxPresenter
import ru.pellaria.utils.DrawableUtils
import ru.pellaria.utils.extensions.findNavController

class TimerRelaxFragment : BaseFragment(), View.OnClickListener {

    @InjectPresenter
    lateinit var presenter: RelaxPresenter
    /**
     * Flipped on every tick inside the final stretch, so the label alternates between visible and
     * invisible.
     */
    private var blink: Boolean = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Whole seconds remaining, truncated from each tick's milliseconds; 89 600 ms gives 89.
     */
    private var seconds: Long = 0
    private var totalTimeCountInMilliseconds: Long = 0
    /**
     * Below this many milliseconds left, the label blinks and the tick sound may start.
     */
    private var timeBlinkInMilliseconds: Long = 20 * 1000
    private var betweenApproach: Int = 0//секунды
    private var betweenExercise: Int = 0//секунды
    private var mSecondsPlayer: MediaPlayer? = null
    /**
     * Lets the tick sound be created only once per countdown; plus and minus set it back to true
     * so it can start again under the new time.
     */
    private var isPlaySecondsPlayer = true
    private var isSoundPlay: Boolean = false
    /**
     * Seconds added or removed per button press; defaults to 30.
     */
    private var relaxStep: Int = 0
    private var isShowmInterstitialAd: Boolean = false
    private var basePresenter: BasePresenter? = null

    /**
     * These arguments are read once on first use and are null if the fragment has no arguments
     * bundle; the !! uses below rely on a bundle being present.
     */
    private val nextTrainName: String? by lazy {
        arguments?.getString("nextName", "")
    }
    /**
     * Chooses both the default duration and which event endRelax posts.
     */
    private val isExercise: Boolean? by lazy {
        arguments?.getBoolean("isExercise", false)
    }
    private val isEndTraining: Boolean? by lazy {
        arguments?.getBoolean("isEndTraining", false)
    }
    /**
     * Forwarded in NextExercise; -1 when the key is absent.
     */
    private val currentExercisePosition: Int? by lazy {
        arguments?.getInt("position", -1)
    }

    override fun isVisibleWorkoutView(): Boolean {
        return false
    }

    override fun getBasePresenter(): BasePresenter? {
        return null
    }

    override fun getBaseContent(): ViewGroup {
        return requireView().findViewById<ConstraintLayout>(R.id.content)
    }

    override fun getProgressBar(): ProgressBar? {
        return null
    }

    override fun getLayout(): Int = R.layout.fragment_timer_relax

    fun setBasePresenter(basePresenter: BasePresenter?) {
        this.basePresenter = basePresenter
    }

    override fun setupToolbar() {
        val toolbar = (requireActivity() as BaseActivity).getToolbar()
        toolbar.title = getString(R.string.relax)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        PellariaApp.setTimeRelax()

        DrawableUtils.setTopDrawable(
            requireActivity(),
            requireView().findViewById(R.id.plusTv),
            R.drawable.ic_pellaria_add_purple
        )
        DrawableUtils.setTopDrawable(
            requireActivity(),
            requireView().findViewById(R.id.minusTv),
            R.drawable.ic_pellaria_minus_purple
        )
        // Defaults are 90 seconds between approaches and 150 between exercises.
        betweenApproach =
            presenter.sharedPreferences.getInt("relax_approach", 90)
        betweenExercise =
            presenter.sharedPreferences.getInt("relax_exercise", 150)
        isSoundPlay = presenter.sharedPreferences.getBoolean("sound", true)
        relaxStep = presenter.sharedPreferences.getInt("relax_step", 30)

        // The ad stays hidden if either the purchase flag or the coupon flag is set; otherwise it
        // is loaded 500 ms later.
        if (presenter.sharedPreferences.getBoolean("purchase_active", false)) {
            requireView().findViewById<AdView>(R.id.adView).visibility = View.GONE
        } else {
            if (presenter.sharedPreferences.getBoolean("coupon_active", false)) {
                requireView().findViewById<AdView>(R.id.adView).visibility = View.GONE
            } else {
                val adRequest: AdRequest = AdRequest.Builder().build()
                // The view is read before posting: the screen may be gone when the load runs.
                val adView = requireView().findViewById<AdView>(R.id.adView)
                adView.postDelayed({
                    adView.loadAd(adRequest)
                }, 500)
                requireView().findViewById<AdView>(R.id.adView).visibility = View.VISIBLE
            }
        }


        requireView().findViewById<TextView>(R.id.minusTv).setOnClickListener(this)
        // Both buttons show the same step value through the same format string.
        requireView().findViewById<TextView>(R.id.minusTv).text = String.format(
            this.getString(R.string.approach_builder_name_cardio),
            relaxStep.toString()
        )
        requireView().findViewById<TextView>(R.id.plusTv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.plusTv).text = String.format(
            getString(R.string.approach_builder_name_cardio),
            relaxStep.toString()
        )
        requireView().findViewById<Button>(R.id.btnRelax).setOnClickListener(this)

        // A nonzero relaxTimeLeft, the last duration passed to setTimer, takes precedence over the
        // configured defaults.
        val time =
            if (PellariaApp.relaxTimeLeft != 0L) PellariaApp.relaxTimeLeft else if (isExercise!!) betweenExercise.toLong() else betweenApproach.toLong()

        // With relaxTimeLeft at 0 and isExercise true, this gives 150 seconds: the progress max
        // becomes 150 and the countdown runs for 150 000 ms.
        setTimer(time)

        startTimer()

        // The next-item card shows only when a next name was passed, and its title is replaced
        // only for an approach.
        if (nextTrainName.isNullOrEmpty()) {
            requireView().findViewById<CardView>(R.id.nextItem).visibility =
                View.GONE
        } else {
            requireView().findViewById<CardView>(R.id.nextItem).visibility =
                View.VISIBLE
            if (!isExercise!!) {
                requireView().findViewById<TextView>(R.id.title).text =
                    getString(R.string.next_approach)
            }
            requireView().findViewById<TextView>(R.id.name).text = nextTrainName

        }

    }

    /**
     * Both callers pass true, so app-level relax state is cleared and RelaxTime(0) is posted
     * first. isEndTraining wins over isExercise, and an approach is the fallback.
     */
    private fun endRelax(isClearRelax: Boolean) {
        if (isClearRelax) {
            PellariaApp.resetRelax()
            PellariaApp.relaxData = null
            EventBus.getDefault().postSticky(RelaxTime(0))
        }
        isShowmInterstitialAd = true

        if (isEndTraining!!) {
            EventBus.getDefault().postSticky(CloseWorkout())
        } else if (isExercise!!) {
            EventBus.getDefault().postSticky(NextExercise(currentExercisePosition!!))
        } else {
            EventBus.getDefault().postSticky(NextApproach())
        }

        // If no controller is found, the events are still posted but the screen stays.
        val controller: NavController? = this.findNavController()
        controller?.navigateUp()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnRelax -> endRelax(true)
            R.id.plusTv -> addTime()
            R.id.minusTv -> minusTime()
        }
    }

    private fun addTime() {
        // Cancelling first keeps the old timer's ticks from overwriting seconds. With 40 s left
        // and a step of 30, the timer restarts at 70 s with a progress max of 70, and blinking
        // returns only below 20 s.
        countDownTimer!!.cancel()
        if (mSecondsPlayer != null) {
            mSecondsPlayer!!.stop()
        }
        isPlaySecondsPlayer = true
        seconds += relaxStep
        setTimer(seconds)
        startTimer()
    }

    private fun minusTime() {
        // Only a full step can be removed, so seconds never goes negative. At exactly 30 s with a
        // step of 30, it becomes 0; a CountDownTimer of 0 ms calls onFinish at once, which ends
        // the rest.
        if (seconds >= relaxStep) {
            if (mSecondsPlayer != null) {
                mSecondsPlayer!!.stop()
            }
            isPlaySecondsPlayer = true
            countDownTimer!!.cancel()
            seconds -= relaxStep
            setTimer(seconds)
            startTimer()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setTimer(time: Long) {
        // Stored app-wide so the next creation of this screen starts from this duration. The
        // progress bar counts in seconds, while CountDownTimer needs milliseconds.
        PellariaApp.relaxTimeLeft = time

        requireView().findViewById<ProgressBar>(R.id.progressbar).max = time.toInt()
        totalTimeCountInMilliseconds = time * 1000
    }

     private fun startTimer() {
        countDownTimer =
            object : CountDownTimer(totalTimeCountInMilliseconds, 500) {
                @SuppressLint("SetTextI18n")
                override fun onTick(leftTimeInMilliseconds: Long) {
                    seconds = leftTimeInMilliseconds / 1000

                    requireView().findViewById<ProgressBar>(R.id.progressbar).progress =
                        seconds.toInt()
                    requireView().findViewById<TextView>(R.id.tvTimeCount).visibility =
                        View.VISIBLE

                    if (leftTimeInMilliseconds < timeBlinkInMilliseconds) {
                        // The player loops until it is stopped by plus, minus or destroy, or
                        // released by onFinish.
                        if (isPlaySecondsPlayer && isSoundPlay) {
                            mSecondsPlayer?.release()
                            mSecondsPlayer =
                                MediaPlayer.create(requireActivity(), R.raw.second)
                            mSecondsPlayer!!.isLooping = true
                            mSecondsPlayer?.start()
                            isPlaySecondsPlayer = false
                        }
                        if (blink) {
                            requireView().findViewById<TextView>(R.id.tvTimeCount).visibility =
                                View.VISIBLE
                        } else {
                            requireView().findViewById<TextView>(R.id.tvTimeCount).visibility =
                                View.INVISIBLE
                        }
                        blink = !blink
                    }

                    // 125 seconds is shown as "02:05".
                    requireView().findViewById<TextView>(R.id.tvTimeCount).text = String.format(
                        "%02d",
                        seconds / 60
                    ) + ":" + String.format("%02d", seconds % 60)
                }

                @SuppressLint("SetTextI18n")
                override fun onFinish() {
                    // Release the looping tick player before its reference is replaced by the
                    // completion sound.
                    mSecondsPlayer?.release()
                    mSecondsPlayer = null
                    if (isSoundPlay) {
                        mSecondsPlayer = MediaPlayer.create(requireActivity(), R.raw.complete)
                        mSecondsPlayer?.start()
                    }

                    // The completion sound starts before endRelax posts the next-step event and
                    // navigates away.
                    endRelax(true)
                    requireView().findViewById<TextView>(R.id.tvTimeCount).visibility =
                        View.VISIBLE
                }
            }.start()
    }

    /**
     * Cancelling stops further ticks from touching a destroyed view, and the player is stopped and
     * released here.
     */
    override fun onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        if (mSecondsPlayer != null) {
            mSecondsPlayer!!.stop()
            mSecondsPlayer!!.release()
            mSecondsPlayer = null
        }
        super.onDestroyView()
    }
}
