/*
 * Shows one dictionary exercise: its name in the toolbar, a preview text, an animated GIF from the
 * app assets, a list of steps, and a button that opens its video through an ACTION_VIEW intent.
 * The exercise comes from the fragment arguments. If it is absent, the toolbar title is null and
 * none of the content, adapter or button listener is set up. The presenter is injected through
 * Moxy and handed to the base class through getBasePresenter.
 */
package ru.pellaria.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import moxy.presenter.InjectPresenter
import ru.pellaria.R
import ru.pellaria.base.BaseActivity
import ru.pellaria.base.BaseFragment
import ru.pellaria.base.BasePresenter
import ru.pellaria.presenter.DetailExercisePresenter
import ru.pellaria.roomdb.entity.program.ExerciseDictionary
import ru.pellaria.ui.adapter.StepsAdapter
import ru.pellaria.utils.extensions.toggleElevation
import ru.pellaria.view.DetailExerciseView

class DetailExerciseFragment : BaseFragment(), DetailExerciseView {

    @InjectPresenter
    lateinit var presenter: DetailExercisePresenter

    /**
     * Read once on first access and then cached. It is null when there are no arguments or no
     * "exercise" entry.
     */
    private val exercise by lazy { arguments?.getParcelable<ExerciseDictionary>("exercise") }

    override fun getBaseContent(): ViewGroup? =
            requireView().findViewById(R.id.content) as ConstraintLayout?

    override fun getBasePresenter(): BasePresenter = presenter!!

    override fun isVisibleWorkoutView(): Boolean? = null

    override fun getLayout(): Int = R.layout.fragment_detail_exercise

    override fun getProgressBar(): ProgressBar? = null

    override fun setupToolbar() {
        (requireActivity() as BaseActivity).toolbar.run {
            title = exercise?.name
            setTitleTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
            setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.main_back))
            setNavigationIcon(R.drawable.ic_arrow_back)
        }
        // Elevation is toggled only on API 21 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            (requireActivity() as BaseActivity).appBarLayout.toggleElevation(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        exercise?.let { exercise ->
            requireView().findViewById<Button>(R.id.btnShowYoutube).setOnClickListener {
                startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=${exercise.videoUrl}"))
                )
            }
            // The button is hidden when videoUrl is null or empty, so the listener above can only
            // be triggered with a non-empty id appended to the URL.
            requireView().findViewById<Button>(R.id.btnShowYoutube).visibility =
                    if (exercise.videoUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The stored preview uses '|' as a line break, so "a|b" shows as two lines.
            val description = exercise.preview.replace("|", "\n")
            (requireView().findViewById<TextView>(R.id.description)).text = description
            // The GIF is looked up in assets by the exercise code: code "x" loads x.gif.
            Glide.with(this).load(Uri.parse("file:///android_asset/${exercise.code}.gif")).into(requireView().findViewById<ImageView>(R.id.gif))

            // Nested scrolling is turned off so the list moves with its parent's scrolling. Each
            // '|'-separated piece of desc becomes one step, so "a|b|c" gives three items.
            requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(requireActivity())
                adapter = StepsAdapter(exercise.desc.split("|"))
            }
        }
    }
}
