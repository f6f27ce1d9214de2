/*
 * Shows the exercises of one program template in a list and lets the user copy that template into
 * their own saved templates. newInstance supplies a TemplateWithExercises parcel and a program
 * name as arguments, and the toolbar and list adapter read from that template. The presenter is
 * asked for the training count and reports it back through countTrainings, and the save button
 * checks that count. On save, saveTemplate and addExercises convert the program-side template into
 * the roomdb relation TemplateWithExercises. The presenter stores it, and saveTemplateDone then
 * opens the training screen. An info tap looks the exercise code up in PellariaApp.rootExercises
 * and opens its detail screen.
 */
package ru.pellaria.ui.fragment.programs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import moxy.presenter.InjectPresenter
import org.greenrobot.eventbus.EventBus
import ru.pellaria.R
import ru.pellaria.base.BaseActivity
import ru.pellaria.base.BaseFragment
import ru.pellaria.base.BasePresenter
import ru.pellaria.base.PellariaApp
import ru.pellaria.model.data.NavigationItem
import ru.pellaria.presenter.InfoProgramPresenter
import ru.pellaria.roomdb.entity.program.ExerciseDictionary
import ru.pellaria.roomdb.entity.program.relation.ExerciseWithApproach
import ru.pellaria.roomdb.entity.program.relation.TemplateWithExercises
import ru.pellaria.roomdb.entity.relation.ExerciseTemplateWithApproaches
import ru.pellaria.roomdb.entity.template.ApproachTemplate
import ru.pellaria.ui.adapter.InfoProgramAdapter
import ru.pellaria.ui.fragment.DetailTrainFragmentDirections
import ru.pellaria.utils.extensions.findNavController
import ru.pellaria.view.InfoProgramView

class InfoProgramFragment : BaseFragment(), InfoProgramView {

    @InjectPresenter
    lateinit var presenter: InfoProgramPresenter

    /**
     * Lazy, so the Bundle is read on first use, after newInstance has attached the arguments. The
     * value is null when there is no "template" entry; then the toolbar title is null and the list
     * gets no adapter.
     */
    private val template by lazy { arguments?.getParcelable<TemplateWithExercises>("template") }
    private val name by lazy { arguments?.getString("name") }
    /**
     * Training count reported by the presenter; it stays null until countTrainings runs.
     */
    private var count: Int? = null

    override fun getBasePresenter(): BasePresenter = presenter
    override fun getBaseContent(): ViewGroup = requireView().findViewById<ConstraintLayout>(R.id.content)

    override fun getLayout() = R.layout.fragment_info_template

    override fun getProgressBar(): ProgressBar? = null

    override fun isVisibleWorkoutView(): Boolean? = null

    /**
     * Casts the host activity to BaseActivity, so this fragment must live inside one.
     */
    override fun setupToolbar() {
        (requireActivity() as BaseActivity).toolbar.apply {
            title = template?.name
            setNavigationIcon(R.drawable.ic_arrow_back)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                LinearLayoutManager(lifecycleActivity as Context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false

        // The adapter is attached only when both the template and its exercise list are non-null.
        // The presenter is passed in as well, which is presumably how onInfoClick is reached.
        template?.exerciseList?.let {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                    InfoProgramAdapter(it, presenter)

        }
        // The count arrives later through countTrainings, which is why a click made before that
        // counts as zero.
        presenter.getTrainings()
        requireView().findViewById<Button>(R.id.btnSaveTemplate).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.btnSaveTemplate).setOnClickListener {
            // Saving is free while count is below 2. The 3rd template needs purchase_active or
            // coupon_active: count 1 saves, count 2 without either flag opens settings. A click
            // before countTrainings arrives saves.
            if ((count ?: 0) >= 2) {
                if (presenter.sharedPreferences.getBoolean("purchase_active", false)
                        || presenter.sharedPreferences.getBoolean("coupon_active", false)) {
                    presenter.saveTemplate(saveTemplate(template!!))
                } else {
                    // Posts a sticky event instead of saving. Because it is sticky, a subscriber
                    // that registers after the post still receives the settings NavigationItem.
                    EventBus.getDefault().postSticky(NavigationItem(R.id.settingsFragment))
                }
            } else {
                // Both save paths rely on the "template" argument being present, because
                // template!! throws without it.
                presenter.saveTemplate(saveTemplate(template!!))
            }
        }
    }

    override fun saveTemplateDone() {
        // Called by the presenter once the save finishes. If findNavController returns null,
        // nothing happens.
        findNavController()?.navigate(R.id.showTraining)
    }

    override fun showEmptyView() {
    }

    override fun showExercises(items: List<ExerciseWithApproach>) {
    }

    /**
     * Empty codes are ignored. An unknown code, or rootExercises still being null, also leads to
     * no navigation.
     */
    override fun onInfoClick(code: String) {
        if (code.isNotEmpty()) {
            find(code)?.let {
                findNavController()?.navigate(DetailTrainFragmentDirections.showDetailExercise(it))
            }
        }
    }
    override fun countTrainings(count: Int) {
        this.count = count
    }
    /**
     * Linear search that returns the first dictionary entry with an equal code. It returns null
     * when rootExercises is null or has no match.
     */
    private fun find(code: String): ExerciseDictionary? =
            if ((PellariaApp.rootExercises == null)) null
            else PellariaApp.rootExercises!!.firstOrNull { it.code == code }

    /**
     * Copies the program template into a new saved template. The name joins the two parts with ".
     * ", so program "Mass" and template "Day 1" give "Mass. Day 1". A missing name argument is
     * interpolated as "null". The date is the current time in milliseconds, and viewType is fixed
     * at 0.
     */
    private fun saveTemplate(templateWithExercises: TemplateWithExercises): ru.pellaria.roomdb.entity.relation.TemplateWithExercises {
        return ru.pellaria.roomdb.entity.relation.TemplateWithExercises().apply {
            name = "${this@InfoProgramFragment.name}. ${templateWithExercises.name}"
            muscleGroup = templateWithExercises.groupMuscle
            date = System.currentTimeMillis()
            viewType = 0
            exercises.addAll(addExercises(templateWithExercises.exerciseList))
        }
    }

    /**
     * Keeps the source order, producing one ExerciseTemplateWithApproaches per
     * ExerciseWithApproach. The name, code, type and muscle fields are copied as they are.
     */
    private fun addExercises(items: MutableList<ExerciseWithApproach>): MutableList<ExerciseTemplateWithApproaches> {
        val result: MutableList<ExerciseTemplateWithApproaches> = mutableListOf()
        items.forEach {
            val name = it.name
            val code = it.code
            val type = it.type
            val muscleTarget = it.muscleTarget
            val muscleAdditional = it.muscleAdditional
            val muscleGroups = it.muscleGroups
            result.add(ExerciseTemplateWithApproaches(name = name,
                    code = code,
                    muscle_type = type,
                    muscleTarget = muscleTarget,
                    muscleAdditional = muscleAdditional,
                    muscle_group = muscleGroups).apply {
                val approaches = mutableListOf<ApproachTemplate>()
                // An approach counts as cardio only when cardioTime is non-empty and parses to a
                // non-zero Long. For example, "90" uses the cardio name format with 90, while
                // null, "" or "0" use the repeat and weight format, with a missing weight shown as
                // 0. A non-numeric cardioTime or weight throws NumberFormatException.
                it.approachList.forEach { approach ->
                    approaches.add(ApproachTemplate(
                            name = if (approach.cardioTime.isNullOrEmpty()
                                    || approach.cardioTime.toLong() == 0L) {
                                String.format(
                                        getString(R.string.approach_builder_name),
                                        approach.repeatCount,
                                        if (approach.weight.isNullOrEmpty()) 0f else approach.weight.toFloat())
                            } else {
                                String.format(
                                        getString(R.string.approach_builder_name_cardio),
                                        approach.cardioTime)
                            },
                            repeatCount = approach.repeatCount.toInt(),
                            cardioTime = if (approach.cardioTime.isNullOrEmpty()) 0L else approach.cardioTime.toLong(),
                            weight = if (approach.weight.isNullOrEmpty()) 0f else approach.weight.toFloat()
                    ))
                }
                // Assigned once after the loop, so the entity receives the complete list in the
                // same order as approachList.
                this.approaches = approaches
            })
        }
        return result
    }

    companion object {
        /**
         * The keys "template" and "name" must match the ones the lazy properties read. The
         * template is stored as a Parcelable.
         */
        fun newInstance(template: TemplateWithExercises, programName: String) =
                InfoProgramFragment().apply {
                    arguments = bundleOf("template" to template, "name" to programName)
                }
    }
}
