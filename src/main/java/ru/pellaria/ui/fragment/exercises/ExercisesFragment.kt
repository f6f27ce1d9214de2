/*
 * Lets the user pick an exercise, either from the saved exercises or from the bundled dictionary,
 * and hands the pick to the screen that opened this one. The fragment arguments set the mode. type
 * selects Template, Workout or Workout_Current, superId chooses between a plain exercise and a
 * super exercise, and the position and id arguments say where the pick goes. Template and Workout
 * picks are posted as sticky EventBus events before navigating up. Workout_Current picks get a
 * default approach built from the presenter's shared preferences and are passed to the presenter
 * to store. The view asks the presenter for the saved exercises, and both showExercises and
 * showEmptyView then build the strength and cardio lists from PellariaApp.rootExercises.
 */
package ru.pellaria.ui.fragment.exercises

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.moshi.Moshi
import java.io.IOException
import moxy.presenter.InjectPresenter
import org.greenrobot.eventbus.EventBus
import ru.pellaria.R
import ru.pellaria.base.BaseActivity
import ru.pellaria.base.BaseFragment
import ru.pellaria.base.BasePresenter
import ru.pellaria.base.PellariaApp
import ru.pellaria.model.data.BaseExercise
import ru.pellaria.presenter.ExercisesPresenter
import ru.pellaria.roomdb.entity.exercise.Exercise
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
import ru.pellaria.ui.adapter.DictionaryExerciseAdapter
import ru.pellaria.ui.adapter.ExerciseCardioAdapter
import ru.pellaria.ui.adapter.ExercisesAdapter
import ru.pellaria.ui.fragment.DetailTrainFragmentDirections
import ru.pellaria.utils.extensions.findNavController
import ru.pellaria.utils.extensions.toggleElevation
import ru.pellaria.view.ExercisesView

/**
 * Implements ExercisesView so the presenter can drive it. Every RecyclerView and button is looked
 * up through requireView() at the moment it is needed rather than kept in a field, so the methods
 * that touch views must only run while the fragment's view exists.
 */
class ExercisesFragment : BaseFragment(), ExercisesView {


    /**
     * True while the edit toggle is on; the same value is written into the isChecked flag of every
     * row in the saved-exercise list.
     */
    private var isCancel = false

    /**
     * Values of the "type" argument, matched in both onItemClick overloads. Template and Workout
     * post the pick as a sticky event and go back, while Workout_Current has the presenter store
     * it.
     */
    companion object {
        const val Template = 0
        const val Workout = 1
        const val Workout_Current = 2
    }

    @InjectPresenter
    lateinit var presenter: ExercisesPresenter

    /**
     * Each argument is read lazily on first use and is null only when the fragment has no
     * arguments bundle, because Bundle getters return 0 for a missing key; for example, a bundle
     * without "type" yields 0, which is Template.
     */
    private val idTraining by lazy { arguments?.getLong("id") }
    private val positionToInsertInTemplate by lazy { arguments?.getInt("position") }
    /**
     * -1 means the pick is a plain exercise; any other value is used as the id of the super
     * exercise the pick joins.
     */
    private val superId by lazy { arguments?.getLong("superId") }
    private val type by lazy { arguments?.getInt("type") }


    override fun getLayout() = R.layout.fragment_exercises

    override fun getBaseContent(): ViewGroup = requireView().findViewById<LinearLayout>(R.id.content)

    override fun getBasePresenter(): BasePresenter? = presenter

    override fun getProgressBar(): ProgressBar? = null

    override fun isVisibleWorkoutView(): Boolean? = null


    /**
     * Restyles the activity's shared toolbar for this screen; elevation is toggled only from
     * Lollipop (API 21) on, the first level with view elevation.
     */
    override fun setupToolbar() {
        with((requireActivity() as BaseActivity).toolbar) {
            title = getString(R.string.dictionary_exercises)
            setTitleTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
            setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.main_back))
            setNavigationIcon(R.drawable.ic_arrow_back)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                (requireActivity() as BaseActivity).appBarLayout.toggleElevation(true)
            }

        }
    }

    /**
     * With no saved exercises to show, only the dictionary lists are built.
     */
    override fun showEmptyView() {
        createDictionary()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // rv holds the saved exercises, rvWeight the strength muscle groups and rvCardio the
        // cardio dictionary entries, as filled in by showExercises and setAdapter.
        requireView().findViewById<RecyclerView>(R.id.rv).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rv).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(lifecycleActivity)
        val drawable = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.rv).addItemDecoration(drawable)

        requireView().findViewById<RecyclerView>(R.id.rvCardio).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rvCardio).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rvCardio).layoutManager = LinearLayoutManager(lifecycleActivity)
        requireView().findViewById<RecyclerView>(R.id.rvCardio).addItemDecoration(drawable)

        requireView().findViewById<RecyclerView>(R.id.rvWeight).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rvWeight).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rvWeight).layoutManager = LinearLayoutManager(lifecycleActivity)
        requireView().findViewById<RecyclerView>(R.id.rvWeight).addItemDecoration(drawable)
        // A rebuilt view lists the exercises out of edit mode, so the toggle starts over with it.
        isCancel = false
        // The layout's original label is captured once, so that turning the toggle off restores it
        // instead of a hardcoded string.
        val editLabel = requireView().findViewById<TextView>(R.id.btnEdit).text
        requireView().findViewById<TextView>(R.id.btnEdit).setOnClickListener {
            isCancel = !isCancel
            requireView().findViewById<TextView>(R.id.btnEdit).text = if (isCancel) getString(R.string.cancel) else editLabel
            // The saved list has an adapter only after showExercises received a non-empty list;
            // otherwise the toggle changes just the button text. When the adapter exists, every
            // row's isChecked follows isCancel and the whole list is rebound.
            if (requireView().findViewById<RecyclerView>(R.id.rv).adapter != null) {
                (requireView().findViewById<RecyclerView>(R.id.rv).adapter as ExercisesAdapter).items.map { it?.isChecked = isCancel }
                requireView().findViewById<RecyclerView>(R.id.rv).adapter?.notifyDataSetChanged()
            }

        }
        requireView().findViewById<LinearLayout>(R.id.addExerciseLayout).setOnClickListener {
            // Opening the create screen without an argument starts a new exercise; editItem opens
            // the same destination with an existing one.
            val directions = ExercisesFragmentDirections.showCreateExercise()
            findNavController()?.let { it.navigate(directions) }

        }
        // Asks the presenter for the saved exercises; the lists configured above stay empty until
        // a view callback such as showExercises fills them.
        presenter.getExercise()
    }





    /**
     * Asks for confirmation before deleting the row at position. The dialog reads
     * adapter.items[position] both for the message and, on confirm, for the id sent to
     * onDeleteFromDB, so the list must not change while the dialog is open.
     */
    override fun showDeleteItem(position: Int) {
        val adapter = requireView().findViewById<RecyclerView>(R.id.rv).adapter as ExercisesAdapter
        lifecycleActivity!!.let {
            AlertDialog.Builder(it)
                    .setTitle(getString(R.string.attention))
                    .setMessage(String.format(getString(R.string.message_delete_item), adapter.items[position].name))
                    .setNegativeButton(getString(R.string.cancel)) { dialog, id -> dialog.dismiss() }
                    .setPositiveButton(getString(R.string.delete)) { dialog, id -> presenter.onDeleteFromDB(adapter.items[position].id)
                        // After the database request, the row is also removed from the in-memory
                        // list. For example, deleting position 2 out of 5 rows leaves 4, so the
                        // range rebound below covers positions 2 and 3.
                        adapter.items.removeAt(position)
                        adapter.notifyItemRemoved(position)
                        // Rows below shift up; rebinding them refreshes the positions their listeners use.
                        adapter.notifyItemRangeChanged(position, adapter.items.size - position)
                        // The edit toggle is hidden once nothing is left to delete.
                        if (adapter.items.isEmpty()) {
                            requireView().findViewById<TextView>(R.id.btnEdit).visibility = GONE
                        }

                    }
                    .create().show()
        }
    }

    /**
     * Editing reuses the create screen and passes the chosen exercise as its argument.
     */
    override fun editItem(item: Exercise) {
        val directions = ExercisesFragmentDirections.showCreateExercise(item)
        findNavController()?.let { it.navigate(directions) }
    }

    /**
     * A non-empty list gets a new ExercisesAdapter over a mutable copy, so showDeleteItem can
     * remove rows; an empty list hides the myTraining card and the edit button. In both cases the
     * strength spinner is shown and then hidden again by createDictionary, which rebuilds the
     * dictionary lists.
     */
    override fun showExercises(items: List<Exercise>) {
        if (items.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rv).adapter = ExercisesAdapter(items.toMutableList(), presenter)
            requireView().findViewById<TextView>(R.id.btnEdit).visibility = VISIBLE

        } else {
            requireView().findViewById<CardView>(R.id.myTraining).visibility = GONE
            requireView().findViewById<TextView>(R.id.btnEdit).visibility = GONE
        }
        requireView().findViewById<ProgressBar>(R.id.pbWeight).visibility = VISIBLE
        createDictionary()
    }

    /**
     * Handles a pick from the saved list. In Template mode nothing is stored: a template holder is
     * posted, and a super exercise also gets one starter approach. Workout mode posts a holder
     * with no approaches, and only when idTraining is set. Workout_Current builds a default
     * approach and hands it to the presenter together with the new exercise row.
     */
    override fun onItemClick(exercise: Exercise) {
        when (type) {
            Template -> {
                val pickedExercise = if (superId != -1L) {
                    SuperExTemplateWithApproaches(

                            name = exercise.name,
                            muscle_group = exercise.muscleGroup,
                            muscle_type = exercise.muscleType
                    ).apply {
                        // The starter approach depends on muscleType. "cardio" takes cardioTime
                        // from the "cardio" preference (30 when unset); anything else takes
                        // "repay" and "weight" (10 and 10F when unset). For example, with nothing
                        // saved, a strength pick gets repeatCount 10 and weight 10.0, and the same
                        // numbers are formatted into its name.
                        approaches.add(
                                when (exercise.muscleType) {
                                    "cardio" -> {
                                        SuperApproachTemplate(
                                                name = String.format(getString(R.string.approach_builder_name_cardio),presenter.sharedPreferences.getLong("cardio",30).toString()),
                                                cardioTime = presenter.sharedPreferences.getLong("cardio",30)
                                        )
                                    }
                                    else -> {
                                        SuperApproachTemplate(
                                                name = String.format(getString(R.string.approach_builder_name), presenter.sharedPreferences.getInt("repay",10).toString(),presenter.sharedPreferences.getFloat("weight",10F)),
                                                repeatCount = presenter.sharedPreferences.getInt("repay",10),
                                                weight = presenter.sharedPreferences.getFloat("weight",10F)
                                        )
                                    }
                                }
                        ).apply { positionToInsert = positionToInsertInTemplate ?: 0 }
                    }
                } else {
                    ExerciseTemplateWithApproaches(
                            name = exercise.name,
                            muscle_group = exercise.muscleGroup,
                            muscle_type = exercise.muscleType
                    )
                }
                // postSticky keeps the event held by EventBus after posting, so a subscriber that
                // registers later, such as the screen shown after navigateUp, still receives it.
                EventBus.getDefault().postSticky(pickedExercise)
                findNavController()?.let {
                    it.navigateUp()
                }
            }
            Workout -> {
                // Without a training id, the pick is dropped and the screen stays open.
                idTraining?.let {
                    val pickedExercise = if (superId != -1L) {
                        SuperExWorkoutWithApproaches(
                                super_exercise_id = superId!!,
                                name = exercise.name,
                                muscle_group = exercise.muscleGroup,
                                muscle_type = exercise.muscleType
                        ).apply { positionToInsert = positionToInsertInTemplate ?: 0 }
                    } else {
                        ExerciseWorkoutWithApproaches(
                                position = positionToInsertInTemplate ?: 0,
                                name = exercise.name,
                                muscle_group = exercise.muscleGroup,
                                muscle_type = exercise.muscleType
                        )
                    }
                    EventBus.getDefault().postSticky(pickedExercise)
                    findNavController()?.let {
                        it.navigateUp()
                    }

                }
            }
            Workout_Current -> {
                // Defaults here differ from Template mode: an unset "repay" gives 1 repetition and
                // an unset "weight" gives 5F, while cardio still defaults to 30. idTraining is
                // unwrapped with !!, so it must be present.
                if (superId != -1L) {
                    val approach = when (exercise.muscleType) {
                        "cardio" -> {
                            SuperApproachWorkout(
                                    name = String.format(getString(R.string.approach_builder_name_cardio), presenter.sharedPreferences.getLong("cardio",30).toString()),
                                    cardioTime = presenter.sharedPreferences.getLong("cardio",30)
                            )
                        }
                        else -> {
                            SuperApproachWorkout(
                                    name = String.format(getString(R.string.approach_builder_name), presenter.sharedPreferences.getInt("repay",1).toString(),presenter.sharedPreferences.getFloat("weight",5F)),
                                    repeatCount = presenter.sharedPreferences.getInt("repay",1),
                                    weight = presenter.sharedPreferences.getFloat("weight",5F)
                            )
                        }
                    }
                    // The approach and the super exercise row are handed over together; storing
                    // them is left to the presenter.
                    presenter.createSuperExerciseWorkout(
                            approach,
                            SuperExerciseWorkout(
                                    superExerciseId = superId!!,
                                    name = exercise.name,
                                    viewType = exercise.viewType,
                                    muscleGroup = exercise.muscleGroup,
                                    muscleType = exercise.muscleType,
                                    trainingId = idTraining!!
                            )
                    )
                } else {
                    val approach = when (exercise.muscleType) {
                        "cardio" -> {
                            ApproachWorkout(
                                    name = String.format(getString(R.string.approach_builder_name_cardio),presenter.sharedPreferences.getLong("cardio",30).toString()),
                                    cardioTime = presenter.sharedPreferences.getLong("cardio",30)
                            )
                        }
                        else -> {
                            ApproachWorkout(
                                    name = String.format(getString(R.string.approach_builder_name), presenter.sharedPreferences.getInt("repay",1).toString(),presenter.sharedPreferences.getFloat("weight",5F)),
                                    repeatCount = presenter.sharedPreferences.getInt("repay",1),
                                    weight = presenter.sharedPreferences.getFloat("weight",5F)
                            )
                        }
                    }
                    // A plain exercise is placed at positionToInsertInTemplate, or at 0 when that
                    // argument is absent.
                    presenter.createDefaultExerciseWorkout(
                            approach,
                            ExerciseWorkout(
                                    viewType = exercise.viewType,
                                    name = exercise.name,
                                    position = positionToInsertInTemplate ?: 0,
                                    muscleGroup = exercise.muscleGroup,
                                    muscleType = exercise.muscleType,
                                    trainingId = idTraining!!
                            )
                    )
                }

            }
        }

    }

    /**
     * Opens the exercise list for a single muscle group and forwards every argument of this
     * screen; each !! requires the arguments bundle to be present.
     */
    override fun onItemClick(typeTraining: String, muscles: String) {
        val directions = ExercisesFragmentDirections.showExercisesType(idTraining!!,type!!,typeTraining,muscles,superId!!,positionToInsertInTemplate!!)
        findNavController()?.let { it.navigate(directions) }
    }

    /**
     * The info action only shows details and does not pick the exercise.
     */
    override fun onInfoClick(exercise: ExerciseDictionary) {
        val directions = DetailTrainFragmentDirections.showDetailExercise(exercise)
        findNavController()?.let { it.navigate(directions) }
    }

    /**
     * Applies the same three modes to a dictionary entry, which also carries its code; its type
     * field plays the role of muscleType. In Workout mode, a super exercise pick here also gets a
     * starter approach using the defaults of 10 and 10F.
     */
    override fun onItemClick(exercise: ExerciseDictionary) {
        when (type) {
            Template -> {
                val pickedExercise = if (superId != -1L) {
                    SuperExTemplateWithApproaches(
                            name = exercise.name,
                            code = exercise.code,
                            muscle_group = exercise.muscleGroups,
                            muscle_type = exercise.type
                    ).apply {
                        approaches.add(
                                when (exercise.type) {
                                    "cardio" -> {
                                        // Uses the same preference keys and defaults as the
                                        // Template branch for saved exercises.
                                        SuperApproachTemplate(
                                                name = String.format(getString(R.string.approach_builder_name_cardio),presenter.sharedPreferences.getLong("cardio",30).toString()),
                                                cardioTime = presenter.sharedPreferences.getLong("cardio",30)
                                        )
                                    }
                                    else -> {
                                        SuperApproachTemplate(
                                                name = String.format(getString(R.string.approach_builder_name), presenter.sharedPreferences.getInt("repay",10).toString(),presenter.sharedPreferences.getFloat("weight",10F)),
                                                repeatCount = presenter.sharedPreferences.getInt("repay",10),
                                                weight = presenter.sharedPreferences.getFloat("weight",10F)
                                        )
                                    }
                                }
                        ).apply { positionToInsert = positionToInsertInTemplate ?: 0 }
                    }
                } else {
                    ExerciseTemplateWithApproaches(
                            name = exercise.name,
                            code = exercise.code,
                            muscle_group = exercise.muscleGroups,
                            muscle_type = exercise.type
                    )
                }
                EventBus.getDefault().postSticky(pickedExercise)
                findNavController()?.let {
                    it.navigateUp()
                }
            }
            Workout -> {
                val pickedExercise = if (superId != -1L) {
                    val approach = when (exercise.type) {
                        "cardio" -> {
                            SuperApproachWorkout(
                                    name = String.format(getString(R.string.approach_builder_name_cardio), presenter.sharedPreferences.getLong("cardio",30).toString()),
                                    cardioTime = presenter.sharedPreferences.getLong("cardio",30)
                            )
                        }
                        else -> {
                            SuperApproachWorkout(
                                    name = String.format(getString(R.string.approach_builder_name), presenter.sharedPreferences.getInt("repay",10).toString(),presenter.sharedPreferences.getFloat("weight",10F)),
                                    repeatCount = presenter.sharedPreferences.getInt("repay",10),
                                    weight = presenter.sharedPreferences.getFloat("weight",10F)
                            )
                        }
                    }
                    // Both position and positionToInsert receive the requested slot, falling back
                    // to 0.
                    SuperExWorkoutWithApproaches(
                            super_exercise_id = superId!!,
                            position = positionToInsertInTemplate ?: 0,
                            name = exercise.name,
                            code = exercise.code,
                            muscle_group = exercise.muscleGroups,
                            muscle_type = exercise.type
                    ).apply { this.approaches.add(approach);this.positionToInsert = positionToInsertInTemplate ?: 0 }
                } else {
                    ExerciseWorkoutWithApproaches(
                            position = positionToInsertInTemplate ?: 0,
                            name = exercise.name,
                            code = exercise.code,
                            muscle_group = exercise.muscleGroups,
                            muscle_type = exercise.type
                    )

                }
                EventBus.getDefault().postSticky(pickedExercise)
                findNavController()?.let {
                    it.navigateUp()
                }
            }
            Workout_Current -> {

                // idTraining and exercise.name are unwrapped with !!, so this branch needs both to
                // be set.
                if (superId != -1L) {
                    val approach = when (exercise.type) {
                        "cardio" -> {
                            SuperApproachWorkout(
                                    name = String.format(getString(R.string.approach_builder_name_cardio), presenter.sharedPreferences.getLong("cardio",30).toString()),
                                    cardioTime = presenter.sharedPreferences.getLong("cardio",30)
                            )
                        }
                        else -> {
                            SuperApproachWorkout(
                                    name = String.format(getString(R.string.approach_builder_name),presenter.sharedPreferences.getInt("repay",1).toString(),presenter.sharedPreferences.getFloat("weight",5F)),
                                    repeatCount = presenter.sharedPreferences.getInt("repay",1),
                                    weight = presenter.sharedPreferences.getFloat("weight",5F)
                            )
                        }
                    }
                    presenter.createSuperExerciseWorkout(
                            approach,
                            SuperExerciseWorkout(
                                    code = exercise.code,
                                    muscleGroup = exercise.muscleGroups,
                                    muscleType = exercise.type,
                                    superExerciseId = superId!!,
                                    name = exercise.name!!,
                                    trainingId = idTraining!!,
                                    position = positionToInsertInTemplate ?: 0
                            )
                    )

                } else {
                    val approach = when (exercise.type) {
                        "cardio" -> {
                            ApproachWorkout(
                                    name = String.format(getString(R.string.approach_builder_name_cardio),presenter.sharedPreferences.getLong("cardio",30).toString()),
                                    cardioTime = presenter.sharedPreferences.getLong("cardio",30)
                            )
                        }
                        else -> {
                            ApproachWorkout(
                                    name = String.format(getString(R.string.approach_builder_name), presenter.sharedPreferences.getInt("repay",1).toString(),presenter.sharedPreferences.getFloat("weight",5F)),
                                    repeatCount = presenter.sharedPreferences.getInt("repay",1),
                                    weight = presenter.sharedPreferences.getFloat("weight",5F)
                            )
                        }
                    }
                    presenter.createDefaultExerciseWorkout(
                            approach,
                            ExerciseWorkout(
                                    code = exercise.code,
                                    muscleGroup = exercise.muscleGroups,
                                    muscleType = exercise.type,
                                    name = exercise.name!!,
                                    trainingId = idTraining!!,
                                    position = positionToInsertInTemplate ?: 0
                            )
                    )
                }
            }
        }
    }

    /**
     * Reads the whole pellaria.json asset as text and parses it into a BaseExercise with a new
     * Moshi adapter. A failure while opening or reading the asset prints the stack trace and
     * returns null; malformed JSON is not caught and surfaces from fromJson.
     */
    @Throws(IOException::class)
    fun readJSONFromAsset(): BaseExercise? {
        val jsonString = try {
            requireActivity().assets.open("pellaria.json").bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        val moshi: Moshi = Moshi.Builder().build()
        val jsonAdapter = moshi.adapter(BaseExercise::class.java)
        return jsonAdapter.fromJson(jsonString)
    }

    @Throws(IOException::class)
    fun readJSONFromAssetOther(code: String): BaseExercise? {
        // Each listed language code selects its own asset, and any other code falls back to the
        // English file; for example, "it" reads pellaria-en.json.
        val pathAsset = when (code) {
            "de" -> "pellaria-de.json"
            "en" -> "pellaria-en.json"
            "es" -> "pellaria-es.json"
            "fr" -> "pellaria-fr.json"
            "pt" -> "pellaria-pr.json"
            else -> "pellaria-en.json"
        }
        val jsonString = try {
            requireActivity().assets.open(pathAsset).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        val moshi: Moshi = Moshi.Builder().build()
        val jsonAdapter = moshi.adapter(BaseExercise::class.java)
        val baseExercise = jsonAdapter.fromJson(jsonString)
        // After parsing, exercises is filled from exerciseList.
        baseExercise?.let { it.exercises = it.exerciseList }
        return baseExercise
    }

    /**
     * The id is not used; the callback only returns to the previous screen.
     */
    override fun onFinish(id: Long) {
        findNavController()?.let {
            it.navigateUp()

        }
    }

    /**
     *  Отображаем корневые мышечные группы
     */
    private fun createDictionary() {
        // rootExercises is unwrapped with !!, so it must be loaded before showExercises or
        // showEmptyView runs.
        setAdapter(PellariaApp.rootExercises!!)

    }


    /**
     * Splits each entry's muscleGroups on "|" into the strength or the cardio name list according
     * to its type; for example, a strength entry "chest|triceps" adds "chest" and "triceps".
     * Strength names are de-duplicated with toSet, which keeps first-seen order, and shown as
     * muscle-group rows. The cardio names only decide visibility, because the cardio adapter
     * receives the cardio entries themselves.
     */
    private fun setAdapter(items: List<ExerciseDictionary>) {
        val listSheets = mutableListOf<String>()
        val listSheetsCardio = mutableListOf<String>()
        items.map {
            if (it.type == "cardio") {
                if (it.muscleGroups.contains("|")) {
                    listSheetsCardio.addAll(it.muscleGroups.split("|"))
                } else {
                    listSheetsCardio.add(it.muscleGroups)
                }
            } else {
                if (it.muscleGroups.contains("|")) {
                    listSheets.addAll(it.muscleGroups.split("|"))
                } else {
                    listSheets.add(it.muscleGroups)
                }
            }
        }
        // Each spinner is hidden whichever way its list turns out, and an empty group also hides
        // its RecyclerView.
        if (listSheets.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rvWeight).visibility = VISIBLE
            requireView().findViewById<ProgressBar>(R.id.pbWeight).visibility = GONE
            requireView().findViewById<RecyclerView>(R.id.rvWeight).adapter = DictionaryExerciseAdapter(listSheets.toSet().toList(), "strength", presenter)
        } else {
            requireView().findViewById<RecyclerView>(R.id.rvWeight).visibility = GONE
            requireView().findViewById<ProgressBar>(R.id.pbWeight).visibility = GONE
        }
        if (listSheetsCardio.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rvCardio).visibility = VISIBLE
            requireView().findViewById<ProgressBar>(R.id.pbCardio).visibility = GONE
            requireView().findViewById<RecyclerView>(R.id.rvCardio).adapter = ExerciseCardioAdapter(items.filter { it.type == "cardio" }, presenter)
        } else {
            requireView().findViewById<RecyclerView>(R.id.rvCardio).visibility = GONE
            requireView().findViewById<ProgressBar>(R.id.pbCardio).visibility = GONE
        }
    }
}
