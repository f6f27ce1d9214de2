/*
 * Shows a filtered list of dictionary exercises and turns the tapped one into a new exercise with
 * one first approach. The list comes from PellariaApp.rootExercises, narrowed by the typeTraining
 * and muscles arguments, and is rebuilt on every resume and whenever the presenter reports an
 * empty view. On a tap, the type argument picks where the result goes. Type 2 hands workout
 * entities to ExercisesTypePresenter and leaves through onFinish. Types 1 and 0 post sticky
 * EventBus objects (workout or template) and pop back at once. In all three, superId chooses
 * between a superset and a plain exercise, and the approach defaults are read from the presenter's
 * sharedPreferences.
 */
package ru.pellaria.ui.fragment.exercises

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.fragment_exercises_type.*
import moxy.presenter.InjectPresenter
import org.greenrobot.eventbus.EventBus
import ru.pellaria.R
import ru.pellaria.base.BaseActivity
import ru.pellaria.base.BaseFragment
import ru.pellaria.base.BasePresenter
import ru.pellaria.base.PellariaApp
import ru.pellaria.presenter.ExercisesTypePresenter
import ru.pellaria.roomdb.entity.program.ExerciseDictionary
import ru.pellaria.roomdb.entity.relation.ExerciseTemplateWithApproaches
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches
import ru.pellaria.roomdb.entity.relation.SuperExTemplateWithApproaches
import ru.pellaria.roomdb.entity.relation.SuperExWorkoutWithApproaches
import ru.pellaria.roomdb.entity.template.SuperApproachTemplate
import ru.pellaria.roomdb.entity.workout.ApproachWorkout
import ru.pellaria.roomdb.entity.workout.ExerciseWorkout
import ru.pellaria.roomdb.entity.workout.SuperApproachWorkout
import ru.pellaria.roomdb.entity.workout.SuperExerciseWorkout
import ru.pellaria.ui.adapter.ExercisesTypeAdapter
import ru.pellaria.ui.fragment.DetailTrainFragmentDirections
import ru.pellaria.utils.extensions.findNavController
import ru.pellaria.utils.extensions.toggleElevation
import ru.pellaria.view.ExercisesTypeView

class ExercisesTypeFragment : BaseFragment(), ExercisesTypeView {

    /**
     * Bundle.getLong yields 0 for a missing key, so this and superId are null only when the
     * fragment has no arguments at all.
     */
    private val idTraining: Long? by lazy { arguments?.getLong("id") }
    /**
     * Only exactly -1 selects a plain exercise in onItemClick; any other value, including the 0
     * read from a missing key, selects the superset branch.
     */
    private val superId: Long? by lazy { arguments?.getLong("superId") }
    /**
     * A missing key reads as 0, which selects the template branch; a value other than 0, 1 or 2
     * makes onItemClick do nothing.
     */
    private val type: Int? by lazy { arguments?.getInt("type") }
    /**
     * A missing key also reads as 0, so the ?: 0 fallbacks below only take effect when arguments
     * is null.
     */
    private val positionToInsertInTemplate: Int? by lazy { arguments?.getInt("position") }
    /**
     * Compared for equality with each exercise's type in setAdapter, so it must match the
     * dictionary's type strings exactly.
     */
    private val typeTraining: String? by lazy { arguments?.getString("typeTraining", "") }
    /**
     * Null only when there are no arguments, and in that case setAdapter throws on its !!
     * assertion.
     */
    private val muscles: String? by lazy { arguments?.getString("muscles", "") }

    /**
     * Filled in by the presenter binder; the fragment also passes it to ExercisesTypeAdapter and
     * reads approach defaults from its sharedPreferences.
     */
    @InjectPresenter
    lateinit var presenter: ExercisesTypePresenter

    override fun getBaseContent(): ViewGroup = content
    override fun getBasePresenter(): BasePresenter = presenter
    override fun getLayout(): Int = R.layout.fragment_exercises_type
    /**
     * No progress bar is handed to the base class; setAdapter hides this layout's own pb once rows
     * exist.
     */
    override fun getProgressBar(): ProgressBar? = null
    override fun isVisibleWorkoutView(): Boolean? = null

    override fun setupToolbar() {
        with((requireActivity() as BaseActivity).toolbar) {
            title = getString(R.string.dictionary_exercises)
            setTitleTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
            setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.main_back))
            setNavigationIcon(R.drawable.ic_arrow_back)
            // The app bar elevation is toggled only on API 21 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                (requireActivity() as BaseActivity).appBarLayout.toggleElevation(true)
            }
        }
    }

    /**
     * An empty report does not show a placeholder here; the list is rebuilt from the in-memory
     * dictionary instead.
     */
    override fun showEmptyView() {
        createDictionary()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapter changes do not resize the RecyclerView, and its scrolling is not passed on to a
        // nested-scrolling parent.
        rv.setHasFixedSize(true)
        rv.isNestedScrollingEnabled = false
        rv.layoutManager = LinearLayoutManager(lifecycleActivity)
        // Draws a vertical-list divider between rows.
        val mDividerItemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        rv.addItemDecoration(mDividerItemDecoration)

    }

    /**
     * The list is rebuilt on every resume, so it always reflects the current
     * PellariaApp.rootExercises.
     */
    override fun onResume() {
        super.onResume()
        createDictionary()
    }

    /**
     * This throws if PellariaApp.rootExercises has not been loaded before the fragment shows.
     */
    private fun createDictionary() {
        val exList = PellariaApp.rootExercises
        setAdapter(exList!!)
    }

    /**
     * The id is ignored. Type 2 never pops in onItemClick, so this is that flow's exit. Like types
     * 1 and 0, it removes exercisesFragment and everything above it.
     */
    override fun onFinish(id: Long) {
        findNavController()?.popBackStack(R.id.exercisesFragment, true)
    }

    /**
     * Every branch builds one first approach from shared preferences. A non-cardio exercise gets a
     * label from 'repay' and 'weight', with a cardio value of 0. A cardio exercise gets a label
     * from 'cardio', with 0 repay and 0f weight. Example: in type 2 with nothing stored, a
     * non-cardio exercise gets repay 1 and weight 5.0, and a cardio one gets 30. Types 1 and 0 use
     * defaults of 10 and 10.0 instead, with cardio still 30.
     */
    override fun onItemClick(exercise: ExerciseDictionary) {
        when (type) {
            2 //Упражнение сохраняется в тренировку через презентер
            -> when {
                // Superset unless superId is exactly -1. Because absent arguments read as 0, a
                // caller that wants a plain exercise must pass -1 explicitly.
                superId == null || superId != -1L -> {
                    //Суперсет
                    val approach =
                        SuperApproachWorkout(
                            if (exercise.type != "cardio") {
                                String.format(
                                    getString(R.string.approach_builder_name),
                                    presenter.sharedPreferences.getInt("repay", 1).toString(),
                                    presenter.sharedPreferences.getFloat("weight", 5f)
                                )
                            } else
                                String.format(
                                    getString(R.string.approach_builder_name_cardio),
                                    presenter.sharedPreferences.getLong("cardio", 30).toString()
                                ),
                            0,
                            if (exercise.type != "cardio") {
                                presenter.sharedPreferences.getInt("repay", 1)
                            } else
                                0,
                            if (exercise.type == "cardio") {
                                presenter.sharedPreferences.getLong("cardio", 30)
                            } else
                                0, if (exercise.type != "cardio") {
                                presenter.sharedPreferences.getFloat("weight", 5f)
                            } else
                                0f
                        )

                    // The approach and the super exercise go to the presenter together. The
                    // exercise is tied to superId and to the workout from idTraining, and name,
                    // superId and idTraining are asserted non-null.
                    presenter.createSuperExerciseWorkout(
                        approach,
                        SuperExerciseWorkout(
                            exercise.name!!,
                            exercise.code,
                            superId!!,
                            trainingId = idTraining!!,
                            muscleGroup = exercise.muscleGroups,
                            muscleType = exercise.type
                        )
                    )
                }
                else -> {
                    // The approach values are the same as in the superset branch, built as a plain
                    // ApproachWorkout. The exercise that follows is placed at
                    // positionToInsertInTemplate, or 0.
                    val approach = ApproachWorkout(
                        if (exercise.type != "cardio") {
                            String.format(
                                getString(R.string.approach_builder_name),
                                presenter.sharedPreferences.getInt("repay", 1).toString(),
                                presenter.sharedPreferences.getFloat("weight", 5f)
                            )
                        } else
                            String.format(
                                getString(R.string.approach_builder_name_cardio),
                                presenter.sharedPreferences.getLong("cardio", 30).toString()
                            ),
                        0,
                        if (exercise.type != "cardio") {
                            presenter.sharedPreferences.getInt("repay", 1)
                        } else
                            0,
                        if (exercise.type == "cardio") {
                            presenter.sharedPreferences.getLong("cardio", 30)
                        } else
                            0,
                        if (exercise.type != "cardio") {
                            presenter.sharedPreferences.getFloat("weight", 5f)
                        } else
                            0f
                    )
                    //Не суперсет, тупо создаем обычный сет
                    presenter.createDefaultExerciseWorkout(
                        approach,
                        ExerciseWorkout(
                            exercise.name!!,
                            exercise.code,
                            trainingId = idTraining!!,
                            position = positionToInsertInTemplate ?: 0,
                            muscleGroup = exercise.muscleGroups,
                            muscleType = exercise.type
                        )
                    )
                }
            }

            // Nothing is saved here; a subscriber builds the workout exercise from the event.
            // postSticky keeps the object so that a subscriber registering after this screen
            // closes still receives it.
            1 -> { //Упражнение тренировки передаётся через EventBus
                when {
                    // Only the superset object carries superId, as super_exercise_id; the plain
                    // one has no link to a superset.
                    superId == null || superId != -1L -> {
                        //Суперсет
                        val template =
                            SuperExWorkoutWithApproaches(
                                super_exercise_id = superId!!,
                                name = exercise.name,
                                code = exercise.code,
                                position = positionToInsertInTemplate ?: 0,
                                muscle_group = exercise.muscleGroups,
                                muscle_type = exercise.type
                            )
                        //Создание первого подхода
                        template.approaches.add(
                            SuperApproachWorkout(
                                if (exercise.type != "cardio") {
                                    String.format(
                                        getString(R.string.approach_builder_name),
                                        presenter.sharedPreferences.getInt("repay", 10).toString(),
                                        presenter.sharedPreferences.getFloat("weight", 10f)
                                    )
                                } else
                                    String.format(
                                        getString(R.string.approach_builder_name_cardio),
                                        presenter.sharedPreferences.getLong("cardio", 30).toString()
                                    ),
                                0,
                                if (exercise.type != "cardio") {
                                    presenter.sharedPreferences.getInt("repay", 10)
                                } else
                                    0,
                                if (exercise.type == "cardio") {
                                    presenter.sharedPreferences.getLong("cardio", 30)
                                } else
                                    0,
                                if (exercise.type != "cardio") {
                                    presenter.sharedPreferences.getFloat("weight", 10f)
                                } else
                                    0f
                            )
                        )
                        // positionToInsert is set in addition to the position passed in the
                        // constructor, both to the same value.
                        template.positionToInsert = positionToInsertInTemplate ?: 0
                        // The superset is posted with its one first approach already added.
                        EventBus.getDefault().postSticky(template)
                    }
                    else -> {
                        //Не суперсет, тупо создаем обычный сет
                        val defaultExercise = ExerciseWorkoutWithApproaches(
                            name = exercise.name,
                            code = exercise.code,
                            position = positionToInsertInTemplate ?: 0,
                            muscle_group = exercise.muscleGroups,
                            muscle_type = exercise.type
                        )
                        // The plain workout exercise is posted without any approach added.
                        EventBus.getDefault().postSticky(defaultExercise)
                    }
                }
                // Removes exercisesFragment and all destinations above it, so the dictionary
                // screens close together after posting.
                findNavController()?.popBackStack(R.id.exercisesFragment, true)
            }

            // Same flow as type 1, but with template entities. The superset object gets
            // positionToInsert and no position.
            0 -> { //Упражнение шаблона передаётся через EventBus
                when {
                    // The template superset is not linked to superId; here the id only chooses the
                    // branch.
                    superId == null || superId != -1L -> {
                        //Суперсет
                        val template = SuperExTemplateWithApproaches(
                            name = exercise.name,
                            code = exercise.code,
                            muscle_group = exercise.muscleGroups,
                            muscle_type = exercise.type
                        )
                        //Создание первого подхода
                        template.approaches.add(
                            SuperApproachTemplate(
                                if (exercise.type != "cardio") {
                                    String.format(
                                        getString(R.string.approach_builder_name),
                                        presenter.sharedPreferences.getInt("repay", 10).toString(),
                                        presenter.sharedPreferences.getFloat("weight", 10f)
                                    )
                                } else
                                    String.format(
                                        getString(R.string.approach_builder_name_cardio),
                                        presenter.sharedPreferences.getLong("cardio", 30).toString()
                                    ),
                                0,
                                if (exercise.type != "cardio") {
                                    presenter.sharedPreferences.getInt("repay", 10)
                                } else
                                    0,
                                if (exercise.type == "cardio") {
                                    presenter.sharedPreferences.getLong("cardio", 30)
                                } else
                                    0,
                                if (exercise.type != "cardio") {
                                    presenter.sharedPreferences.getFloat("weight", 10f)
                                } else
                                    0f
                            )
                        )
                        // The template superset has no position of its own, so this field is the
                        // only place its insertion index travels.
                        template.positionToInsert = positionToInsertInTemplate ?: 0
                        EventBus.getDefault().postSticky(template)
                    }
                    else -> {
                        //Не суперсет, тупо создаем обычный сет
                        val defaultExercise = ExerciseTemplateWithApproaches(
                            name = exercise.name,
                            code = exercise.code,
                            muscle_group = exercise.muscleGroups,
                            muscle_type = exercise.type
                        )
                        // The plain template exercise carries neither a position nor any approach.
                        EventBus.getDefault().postSticky(defaultExercise)
                    }
                }
                // The back-stack pop is the same as in type 1.
                findNavController()?.popBackStack(R.id.exercisesFragment, true)
            }

        }

    }

    /**
     * Opens the detail screen for the tapped exercise; no exercise is created and the selection
     * screen stays on the back stack.
     */
    override fun onInfoClick(exercise: ExerciseDictionary) {
        findNavController()?.navigate(
            DetailTrainFragmentDirections.showDetailExercise(
                exercise
            )
        )
    }

    /**
     * Example: with typeTraining "cardio" and muscles "legs", only exercises whose type equals
     * "cardio" and whose muscleGroups contain "legs" remain.
     */
    private fun setAdapter(items: List<ExerciseDictionary>) {
        val sets = items.filter {
            it.type == typeTraining
        }.filter {
            it.muscleGroups.contains(muscles!!)
        }

        // On an empty result the adapter is left as it was and the progress bar stays visible, so
        // an earlier list, if any, remains on screen.
        if(sets.isNotEmpty()) {
            rv.adapter = ExercisesTypeAdapter(sets, presenter)
            pb.visibility = View.GONE
        }

    }

}
