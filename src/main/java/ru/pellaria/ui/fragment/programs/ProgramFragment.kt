/*
 * Shows one training program from the fragment arguments as a toolbar title, an asset image and a
 * list of its templates, and turns those templates into saved workout templates when the button is
 * pressed. The presenter feeds the fragment through the ProgramView calls: showContent fills the
 * list and hides the progress bar, and countTrainings stores the training count that later limits
 * saving. On a save, each program template goes through saveTemplate(template) and addExercises,
 * is collected in templates, and goes to the presenter as one batch. The presenter answers with
 * saveTemplateDone, which opens the training screen.
 */
package ru.pellaria.ui.fragment.programs

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.fragment_programs.*
import kotlinx.android.synthetic.main.fragment_programs.view.*

import moxy.presenter.InjectPresenter

import org.greenrobot.eventbus.EventBus

import ru.pellaria.R
import ru.pellaria.base.BaseActivity
import ru.pellaria.base.BaseFragment
import ru.pellaria.base.BasePresenter
import ru.pellaria.model.data.NavigationItem
import ru.pellaria.presenter.ProgramPresenter
import ru.pellaria.roomdb.entity.program.relation.ExerciseWithApproach
import ru.pellaria.roomdb.entity.program.relation.ProgramWithTemplates
import ru.pellaria.roomdb.entity.program.relation.TemplateWithExercises as ProgramTemplateWithExercises
import ru.pellaria.roomdb.entity.relation.ExerciseTemplateWithApproaches
import ru.pellaria.roomdb.entity.relation.TemplateWithExercises
import ru.pellaria.roomdb.entity.template.ApproachTemplate
import ru.pellaria.ui.adapter.ProgramAdapter
import ru.pellaria.utils.extensions.findNavController
import ru.pellaria.view.ProgramView

class ProgramFragment : BaseFragment(), ProgramView {

    @InjectPresenter
    lateinit var presenter: ProgramPresenter

    /**
     * Read lazily from the "program" key, which both newInstance and ProgramFragmentArgs.toBundle
     * write; it is null when the fragment has no arguments.
     */
    private val program: ProgramWithTemplates? by lazy { arguments?.getParcelable<ProgramWithTemplates>("program") }

    override fun getLayout() = R.layout.fragment_programs

    override fun getProgressBar(): ProgressBar? = null

    override fun isVisibleWorkoutView(): Boolean? = null

    private val args: ProgramFragmentArgs by navArgs()

    /**
     * Filled by the private saveTemplate(template) and handed whole to the presenter at the end of
     * saveTemplate().
     */
    val templates: MutableList<TemplateWithExercises> = mutableListOf()

    /**
     * Stays null until countTrainings is called; the limit check in saveTemplate() then counts it
     * as 0.
     */
    private var count: Int? = null

    override fun showContent(items: List<ProgramTemplateWithExercises>) {
        // A new adapter is built on every call and receives the presenter along with the items.
        requireView().recyclerView.adapter = ProgramAdapter(items, presenter)
        requireView().pb.visibility = View.GONE
    }

    override fun saveTemplateDone() {
        findNavController()?.navigate(R.id.showTraining)
    }

    override fun countTrainings(count: Int) {
        this.count = count
    }

    override fun getBaseContent(): ViewGroup = requireView().findViewById<ConstraintLayout>(R.id.content)

    override fun getBasePresenter(): BasePresenter = presenter

    override fun setupToolbar() = (requireActivity() as BaseActivity).toolbar.run {
        title = program?.name
        setNavigationIcon(R.drawable.ic_arrow_back)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setHasFixedSize tells RecyclerView that the list size does not depend on the adapter
        // contents, so item changes need no relayout of the list itself.
        requireView().recyclerView.setHasFixedSize(true)
        requireView().recyclerView.isNestedScrollingEnabled = false

        // Program images are stored in the app assets as <imageName>.jpg.
        Glide.with(requireActivity())
                .load(Uri.parse("file:///android_asset/${program?.imageName}.jpg"))
                .into(requireView().image)

        requireView().recyclerView.layoutManager = LinearLayoutManager(lifecycleActivity)

        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        requireView().recyclerView.addItemDecoration(decoration)

        // Falls back to an empty list when no program was passed.
        presenter.getExercises(program?.templateList ?: mutableListOf(), requireContext())
        presenter.getTrainings()

        btnSaveTemplate.setOnClickListener { saveTemplate() }
    }

    /**
     * The local count numbers the template about to be saved, so (saved trainings + count) is the
     * total once it is added. Example: with 1 training saved, the first template gives 1+1=2 and
     * is kept. The second gives 1+2=3 and is skipped when neither flag is set. A skipped template
     * does not advance count, so every later template is skipped as well, and the settings screen
     * is posted once for each.
     */
    private fun saveTemplate() {

        var count = 1

        program?.templateList?.forEach {
            // Beyond two trainings, saving requires an active purchase or coupon
            if (((this.count ?: 0) + count) > 2
                    && !presenter.sharedPreferences.getBoolean("purchase_active", false)
                    && !presenter.sharedPreferences.getBoolean("coupon_active", false)) {
                // Posted as sticky, so a subscriber that registers after this call still receives
                // the navigation request.
                EventBus.getDefault().postSticky(NavigationItem(R.id.settingsFragment))
                // return@forEach ends only this iteration; the loop goes on with the next
                // template.
                return@forEach
            }
            count++
            saveTemplate(it)
        }

        // Sends whatever templates holds. When every template was blocked there is nothing to save,
        // and the purchase screen opened above stays in front instead of the training list.
        if (templates.isNotEmpty()) presenter.saveTemplate(templates)
    }

    /**
     * Opens the info screen for the tapped template and passes the program name, or an empty
     * string when no program is set.
     */
    override fun onItemClick(exercise: ProgramTemplateWithExercises) {
        findNavController()?.navigate(ProgramFragmentDirections.showInfoProgram(exercise, program?.name ?: ""))

    }

    /**
     * Builds a saved template named "<program name>, <template name>" (for example "Mass, Day 1"),
     * stamps it with the current time in milliseconds, and appends it to templates.
     */
    private fun saveTemplate(template: ProgramTemplateWithExercises) {

        val theLastTemplate = TemplateWithExercises()

        theLastTemplate.name = "${program?.name}, ${template.name}"
        theLastTemplate.date = System.currentTimeMillis()
        theLastTemplate.muscleGroup = template.groupMuscle
        theLastTemplate.viewType = 0

        val exercises: List<ExerciseTemplateWithApproaches> = addExercises(template.exerciseList)

        theLastTemplate.exercises.addAll(exercises)

        templates.add(theLastTemplate)
    }

    /**
     * Copies each program exercise into an exercise template and converts its approaches from text
     * fields to numbers; a blank cardio time or weight becomes 0.
     */
    private fun addExercises(items: List<ExerciseWithApproach>): List<ExerciseTemplateWithApproaches> {

        val list: MutableList<ExerciseTemplateWithApproaches> = mutableListOf()

        items.forEach {

            val exerciseWithApproaches = ExerciseTemplateWithApproaches(
                    name = it.name,
                    code = it.code,
                    muscle_type = it.type,
                    muscleTarget = it.muscleTarget,
                    muscleAdditional = it.muscleAdditional,
                    muscle_group = it.muscleGroups
            )

            val approaches = mutableListOf<ApproachTemplate>()


            it.approachList.forEach {
                val count = it.repeatCount.toInt()
                val cardioTime = if (it.cardioTime.isNullOrEmpty()) 0L else it.cardioTime.toLong()
                val weight = if (it.weight.isNullOrEmpty()) 0F else it.weight.toFloat()
                // A blank or zero cardio time marks a strength approach, named from the repeat
                // count and weight; otherwise the cardio format is filled with the raw cardio time
                // text. Example: cardioTime "0", repeatCount "10" and weight "" give weight 0F and
                // the strength name, while cardioTime "300" gives the cardio name.
                val name = if (it.cardioTime.isNullOrEmpty() || it.cardioTime.toLong() == 0L) {
                    String.format(getString(R.string.approach_builder_name), it.repeatCount, if (it.weight.isNullOrEmpty()) 0F else it.weight.toFloat())
                } else {
                    String.format(getString(R.string.approach_builder_name_cardio), it.cardioTime)
                }

                approaches.add(ApproachTemplate(name = name, repeatCount = count, weight = weight, cardioTime = cardioTime))
            }

            exerciseWithApproaches.approaches = approaches

            list.add(exerciseWithApproaches)
        }

        return list
    }

    companion object {
        /**
         * Stores the program under the same "program" key that the lazy program property reads.
         */
        fun newInstance(program: ProgramWithTemplates) = ProgramFragment().apply {
            arguments = bundleOf(
                    "program" to program
            )
        }
    }
}
