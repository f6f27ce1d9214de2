/*
 * Lets the user build a new workout template or edit an existing one, as a Moxy view whose
 * presenter loads and saves it. A template id in the arguments other than -1 makes the fragment
 * load that template into `items`; the list starts with a header row (viewType 1), followed by
 * exercises (viewType 2 when they are super sets). Exercises chosen on another screen come back as
 * sticky EventBus events, received between onStart and onStop. Approaches are added through
 * dialogs that send values to the presenter, or edited in place by dialogs. On save, every
 * non-header item must have at least one approach or sub-exercise, and the fragment fills
 * `training` and hands it to the presenter.
 */
package ru.pellaria.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.android.synthetic.main.fragment_create_template.*

import moxy.presenter.InjectPresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ru.pellaria.R
import ru.pellaria.base.BaseActivity
import ru.pellaria.base.BaseFragment
import ru.pellaria.base.BasePresenter
import ru.pellaria.model.data.NavigationItem
import ru.pellaria.presenter.CreateTemplatePresenter
import ru.pellaria.roomdb.entity.relation.ExerciseTemplateWithApproaches
import ru.pellaria.roomdb.entity.relation.SuperExTemplateWithApproaches
import ru.pellaria.roomdb.entity.relation.TemplateWithExercises
import ru.pellaria.roomdb.entity.template.ApproachTemplate
import ru.pellaria.roomdb.entity.template.ExerciseTemplate
import ru.pellaria.ui.adapter.CreateTemplateAdapter
import ru.pellaria.ui.adapter.ItemTouchHelperAdapter
import ru.pellaria.utils.DrawableUtils
import ru.pellaria.utils.ItemTouchHelperCallback
import ru.pellaria.utils.extensions.getTriadFloat
import ru.pellaria.utils.extensions.findNavController
import ru.pellaria.utils.extensions.getText
import ru.pellaria.utils.extensions.setText
import ru.pellaria.utils.extensions.setTriad
import ru.pellaria.view.CreateTemplateView

/**
 * Serves as the CreateTemplateView for CreateTemplatePresenter: the presenter calls back methods
 * such as addExercises, startNewExercise and saveTemplateDone, while the fragment owns all list
 * and dialog state.
 */
class CreateTemplateFragment : BaseFragment(), CreateTemplateView {
    /**
     * Injected by Moxy before the view is used; the fragment also reads the presenter's
     * sharedPreferences for dialog defaults and step sizes.
     */
    @InjectPresenter
    lateinit var presenter: CreateTemplatePresenter
    /**
     * Only filled on save: id, name, date, viewType, exercises and muscleGroup are written just
     * before presenter.saveTraining.
     */
    val training = TemplateWithExercises()
    /**
     * Null when the fragment has no arguments, -1 when the "id" key is absent; any other value is
     * the id of a template being edited.
     */
    private val idTraining: Long? by lazy { arguments?.getLong("id", -1) }
    /**
     * Passed to the adapter at creation and read again on save; it is a fragment field, so it
     * outlives view recreation while the fragment instance lives.
     */
    val items = mutableListOf<ExerciseTemplateWithApproaches>()
    /**
     * Keeps the loaded template name so onViewCreated can put it back into the name field when the
     * view is rebuilt.
     */
    var title: String? = null
    /**
     * Set only on the branch without a purchase or coupon; it starts false on each new fragment
     * instance and is never stored.
     */
    private var isExistSuperExercise = false

    /**
     * Passes the template id and the list position as navigation arguments to the exercise-picking
     * screen.
     */
    override fun addSuperExercise(position: Int) {
        val action =
                CreateExerciseFragmentDirections.showExercises(idTraining!!, 0, 0, position)
        findNavController()?.navigate(action)
    }

    /**
     * Asks for confirmation, then removes approach positionApproach from the item at position and
     * redraws the whole list.
     */
    override fun deleteApproach(position: Int, positionApproach: Int, name: String) {
        AlertDialog.Builder(getLifecycleActivity()!!)
                .setTitle(getString(R.string.attention))
                .setMessage(String.format(getString(R.string.message_delete_item), name))
                .setNegativeButton(
                        getString(R.string.cancel),
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                )
                .setPositiveButton(
                        getString(R.string.delete),
                        object : DialogInterface.OnClickListener {
                            override fun onClick(di: DialogInterface, i: Int) {
                                val adapter = recyclerView.adapter as CreateTemplateAdapter
                                // Both indexes come from the adapter at the time the dialog
                                // opened, so they must still point at the same item when Delete is
                                // pressed.
                                adapter.getItems()[position].approaches.removeAt(positionApproach)
                                adapter.notifyDataSetChanged()
                            }
                        }
                ).show()
    }

    /**
     * Same confirmation flow as deleteApproach, but removes an entry from the item's
     * superExercises list instead of its approaches.
     */
    override fun deleteSuperApproach(position: Int, positionApproach: Int, name: String) {
        AlertDialog.Builder(getLifecycleActivity()!!)
                .setTitle(getString(R.string.attention))
                .setMessage(String.format(getString(R.string.message_delete_item), name))
                .setNegativeButton(
                        getString(R.string.cancel),
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                )
                .setPositiveButton(
                        getString(R.string.delete),
                        object : DialogInterface.OnClickListener {
                            override fun onClick(di: DialogInterface, i: Int) {
                                val adapter = recyclerView.adapter as CreateTemplateAdapter
                                adapter.getItems()[position].superExercises.removeAt(positionApproach)
                                adapter.notifyDataSetChanged()
                            }
                        }
                ).show()
    }

    /**
     * Removes the whole list item at position after confirmation; the header row is also an item,
     * so positions count it.
     */
    override fun deleteExercise(position: Int, name: String) {
        AlertDialog.Builder(getLifecycleActivity()!!)
                .setTitle(getString(R.string.attention))
                .setMessage(String.format(getString(R.string.message_delete_item), name))
                .setNegativeButton(
                        getString(R.string.cancel),
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                )
                .setPositiveButton(
                        getString(R.string.delete),
                        object : DialogInterface.OnClickListener {
                            override fun onClick(di: DialogInterface, i: Int) {
                                val adapter = recyclerView.adapter as CreateTemplateAdapter
                                adapter.getItems().removeAt(position)
                                adapter.notifyDataSetChanged()
                            }
                        }
                ).create().apply { show() }
    }

    /**
     * Fills the list from a loaded template: header row first, then its exercises, then a sort by
     * each item's position field.
     */
    override fun addExercises(item: TemplateWithExercises) {
        val nameTraining = item.name
        // A null name leaves the name field and title as they were.
        if (nameTraining != null) {
            tilName.setText(nameTraining)
            title = nameTraining
        }
        // Clears first so repeated loads replace the list instead of appending to it.
        items.clear()
        items.add(
                ExerciseTemplateWithApproaches(
                        name = "Упражнения",
                        viewType = 1
                )
        )
        items.addAll(item.exercises)
        // The sort is stable, so items with equal position keep the order in which they were
        // added.
        items.sortWith(compareBy { it.position })

        val adapter = recyclerView.adapter as CreateTemplateAdapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Opens the exercise picker for a plain exercise at the given list position, with the template
     * id as argument.
     */
    override fun startNewExercise(position: Int) {
        val action =
                CreateExerciseFragmentDirections.showExercises(idTraining!!, 0, position = position)
        findNavController()?.navigate(action)
    }

    /**
     * Called by the presenter once saving finishes; returns to the previous screen.
     */
    override fun saveTemplateDone() {
        findNavController()?.navigateUp()
    }

    /**
     * Layout root used by BaseFragment for its content handling.
     */
    override fun getBaseContent(): ViewGroup = content

    override fun getBasePresenter(): BasePresenter = presenter

    override fun getLayout(): Int = R.layout.fragment_create_template

    /**
     * Requires the host activity to be a BaseActivity, since the toolbar is taken from it.
     */
    override fun setupToolbar() {
        val toolbar = (requireActivity() as BaseActivity).getToolbar()
        toolbar.setTitle(getString(R.string.create_template_fragment))
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tells the RecyclerView its size does not depend on adapter content.
        recyclerView.setHasFixedSize(true)

        // Resets the stored dialog defaults to 10 repeats and 10 weight each time the view is
        // created; the add and edit dialogs then overwrite them with the last values entered.
        val sharedPref = presenter.sharedPreferences.edit()
        sharedPref.putInt("repay_value", 10)
        sharedPref.putFloat("weight_value", 10f)
        sharedPref.apply()

        // Passes the current adapter item count, header included, as the position of the new
        // exercise.
        btnAddExercise.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val adapter = recyclerView.adapter as CreateTemplateAdapter
                presenter.createExercise(adapter.getItems().size)
            }
        })

        // Without a purchase or an active coupon only one super set can be added,
        // the next tap opens the settings screen
        btnAddSuperExercise.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!isExistSuperExercise) {
                    val purchase = presenter.sharedPreferences
                            .getBoolean("purchase_active", false)
                    val isCouponActive = presenter.sharedPreferences
                            .getBoolean("coupon_active", false)
                    if (!purchase && !isCouponActive) {
                        // From now on, taps on this button without a purchase or coupon post a
                        // navigation event instead of adding an item.
                        isExistSuperExercise = true
                        val adapter = recyclerView.adapter as CreateTemplateAdapter
                        adapter.getItems().add(
                                ExerciseTemplateWithApproaches(
                                        training_id =
                                        if (idTraining != null && idTraining != -1L)
                                            idTraining!!
                                        else 0,
                                        position = adapter.getItems().size,
                                        name = "супер сет",
                                        viewType = 2,
                                        isSuper = true
                                )
                        )
                        adapter.notifyDataSetChanged()
                    } else {
                        // With a purchase or active coupon the flag stays false, so every tap adds
                        // another super set.
                        val adapter = recyclerView.adapter as CreateTemplateAdapter
                        adapter.getItems().add(
                                ExerciseTemplateWithApproaches(
                                        training_id =
                                        if (idTraining != null && idTraining != -1L)
                                            idTraining!!
                                        else 0,
                                        position = adapter.getItems().size,
                                        name = "супер сет",
                                        viewType = 2,
                                        isSuper = true
                                )
                        )
                        adapter.notifyDataSetChanged()
                    }
                } else EventBus.getDefault().postSticky(NavigationItem(R.id.settingsFragment))
            }
        })

        btnSaveExercise.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val nameTraining = tilName.getText()
                // The name field must hold at least one non-blank character; otherwise the
                // input-name toast is shown.
                if (nameTraining!!.trim().isNotEmpty()) {
                    // Drops the header row (viewType 1), which is not part of the saved template.
                    val withoutTitle = items.filter { it.viewType != 1 }
                    // Finds the first item that would be empty when saved: a plain exercise
                    // without approaches or a super set without sub-exercises. Example: exercise A
                    // with 2 approaches and a super set with none gives the super set here, so the
                    // approach error toast is shown.
                    val firstOrNull = withoutTitle.firstOrNull {
                        if (!it.isSuper) {
                            it.approaches.isEmpty()
                        } else {
                            it.superExercises.isEmpty()
                        }
                    }

                    if (firstOrNull == null) {
                        // Only a real id (not -1) is copied; for a new template training.id is
                        // left as it is.
                        idTraining?.let { if (it != -1L) training.id = idTraining!! }
                        training.name = tilName.getText()
                        training.date = System.currentTimeMillis()
                        training.viewType = 0
                        // Copies the non-header items in their current list order.
                        training.exercises.addAll(items.filter { it.viewType != 1 })

                        // Builds a de-duplicated, insertion-ordered list of muscle groups.
                        // Example: "chest|arms" and "chest" split into {chest, arms}, which
                        // becomes "chest, arms".
                        val muscleGroup = mutableSetOf<String>()
                        training.exercises.forEach {
                            if (it.muscle_group.contains("|")) {
                                muscleGroup.addAll(it.muscle_group.split("|"))
                            } else muscleGroup.add(it.muscle_group)
                        }
                        training.muscleGroup = muscleGroup.joinToString(", ")

                        presenter.saveTraining(training)
                    } else Toast.makeText(
                            requireActivity(),
                            getString(R.string.add_approach_error),
                            Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                            requireActivity(),
                            getString(R.string.input_name_training),
                            Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })

        DrawableUtils.setLeftDrawable(
                requireActivity(),
                btnAddExercise,
                R.drawable.ic_add_purple
        )

        // The adapter must be set here before the cast at the ItemTouchHelperCallback below, which
        // also requires CreateTemplateAdapter to implement ItemTouchHelperAdapter.
        recyclerView.layoutManager = LinearLayoutManager(getLifecycleActivity())
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = CreateTemplateAdapter(items, presenter)

        // Loads from the presenter only when editing and the list is still empty, so a view
        // rebuilt on return from the picker keeps unsaved edits instead of reloading.
        if (idTraining != null && idTraining != -1L) {
            if (items.isEmpty()) presenter.getTraining(idTraining!!)
        }

        // Restores the name taken from a loaded template after view recreation.
        title?.let { tilName.setText(it) }

        // Attaches drag/swipe handling whose callbacks go to the adapter through
        // ItemTouchHelperAdapter.
        val callback = ItemTouchHelperCallback(recyclerView.adapter as ItemTouchHelperAdapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(recyclerView)
    }

    override fun showEmptyView() {}

    override fun addExercise(item: ExerciseTemplate) {

    }

    /**
     * Appends the approach to the item at position; root is part of the view interface and not
     * used here.
     */
    override fun addApproach(root: LinearLayout, position: Int, approach: ApproachTemplate) {
        val adapter = recyclerView.adapter as CreateTemplateAdapter
        adapter.getItems()[position].approaches.add(approach)
        adapter.notifyDataSetChanged()
    }

    override fun isVisibleWorkoutView(): Boolean? {
        return null
    }

    override fun getProgressBar(): ProgressBar? {
        return null
    }

    override fun showTraining(items: MutableList<ExerciseTemplate>) {}

    /**
     * A sticky event is kept by the bus, so a plain exercise posted while this fragment was
     * stopped is delivered once register runs in onStart. The event is appended at the end of the
     * list and then removed from the sticky store, so the next onStart does not add it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: ExerciseTemplateWithApproaches): Boolean? {
        (recyclerView.adapter as CreateTemplateAdapter).getItems().add(event)
        (recyclerView.adapter as CreateTemplateAdapter).notifyDataSetChanged()
        val stickyEvent = EventBus.getDefault()
                .getStickyEvent(ExerciseTemplateWithApproaches::class.java)
        return stickyEvent?.let { EventBus.getDefault().removeStickyEvent(it) }
    }

    /**
     * Adds the received sub-exercise to the superExercises of the item at event.positionToInsert,
     * then clears the sticky copy for the same reason as the handler above.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: SuperExTemplateWithApproaches): Boolean? {
        (recyclerView.adapter as CreateTemplateAdapter).getItems()[event.positionToInsert].superExercises.add(
                event
        )
        (recyclerView.adapter as CreateTemplateAdapter).notifyDataSetChanged()
        val stickyEvent = EventBus.getDefault()
                .getStickyEvent(SuperExTemplateWithApproaches::class.java)
        return stickyEvent?.let { EventBus.getDefault().removeStickyEvent(it) }
    }

    /**
     * Registering here replays any pending sticky events into the onEvent handlers.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    /**
     * Unregistering in onStop means events posted while the fragment is not started wait as sticky
     * events until the next onStart.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Cardio exercises (muscle_type "cardio") edit a duration; all others edit repeat count and
     * weight.
     */
    override fun changeApproach(position: Int, positionApproach: Int, exercise: ExerciseTemplateWithApproaches) {
        if (exercise.muscle_type == "cardio") editDialogApproachCardio(positionApproach, exercise)
        else editDialogApproach(positionApproach, exercise)
    }

    /**
     * Same choice as the overload above, for a sub-exercise of a super set.
     */
    override fun changeApproach(exercise: SuperExTemplateWithApproaches) {
        if (exercise.muscle_type == "cardio") editDialogSuperApproachCardio(exercise)
        else editDialogSuperApproach(exercise)
    }

    /**
     * Dialog for a new cardio approach: the field starts and steps by the stored "cardio" value
     * (default 30).
     */
    override fun showDialogApproachCardio(
            root: LinearLayout,
            position: Int,
            item: ExerciseTemplateWithApproaches
    ) {
        val view = layoutInflater.inflate(R.layout.fragment_approach_cardio, null)
        val tvCardioValue = view.findViewById<EditText>(R.id.tvCardioValue)
        val tempValue = presenter.sharedPreferences.getLong("cardio", 30)
        tvCardioValue.setText(tempValue.toString())
        val ivMinusCardio = view.findViewById<ImageView>(R.id.ivMinusCardio)
        val ivPlusCardio = view.findViewById<ImageView>(R.id.ivPlusCardio)

        val btnAddApproach = view.findViewById<Button>(R.id.addApproachCardio)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = String.format(getString(R.string.add_by_exercise), item.name)

        // tempValue is a Long, so the Long overloads of the step listeners are used.
        ivMinusCardio.setOnClickListener(
                minusListener(tvCardioValue, tempValue, ivMinusCardio)
        )
        ivPlusCardio.setOnClickListener(
                plusListener(tvCardioValue, tempValue, ivMinusCardio)
        )

        val dialog = AlertDialog.Builder(requireActivity())
                .setView(view)
                .create()
        dialog.show()

        btnAddApproach.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Dismissed before the approach is built; the field's views remain readable after
                // dismiss.
                dialog.dismiss()
                val name = String.format(
                        getString(R.string.approach_builder_name_cardio),
                        tvCardioValue.text
                )
                // Non-numeric duration text is stored as 0; the presenter gets root and position
                // along with the new approach.
                presenter.addApproach(
                        root,
                        position,
                        ApproachTemplate(name = name, cardioTime = tvCardioValue.text.toString().toLongOrNull() ?: 0L)
                )
            }
        })

    }

    /**
     * Dialog for a new strength approach: repeats step by "repay" (default 1) and weight by
     * "weight" (default 5); the fields start from the last values entered ("repay_value",
     * "weight_value").
     */
    override fun showDialogApproach(
            root: LinearLayout,
            position: Int,
            item: ExerciseTemplateWithApproaches
    ) {
        val view = layoutInflater.inflate(R.layout.fragment_approach, null)
        val tvRepeatValue = view.findViewById<EditText>(R.id.tvRepeatValue)
        // An Int step, so the Int overloads handle the repeat buttons.
        val tempValueRepies = presenter.sharedPreferences.getInt("repay", 1)
        tvRepeatValue.setText(presenter.sharedPreferences.getInt("repay_value", 10).toString())
        val ivMinusRepeat = view.findViewById<ImageView>(R.id.ivMinusRepeat)
        val ivPlusRepeat = view.findViewById<ImageView>(R.id.ivPlusRepeat)

        val btnAddApproach = view.findViewById<Button>(R.id.addApproach)
        // A Float step, so the Float overloads handle the weight buttons.
        val tempValueWeight = presenter.sharedPreferences.getFloat("weight", 5f)
        val tvWeightValue = view.findViewById<EditText>(R.id.tvWeightValue)
        // Set up through setTriad before the text is set; the weight is read back with
        // getTriadFloat.
        tvWeightValue.setTriad()
        tvWeightValue.setText(presenter.sharedPreferences.getFloat("weight_value", 10f).toString())
        val ivMinusWeight = view.findViewById<ImageView>(R.id.ivMinusWeight)
        val ivPlusWeight = view.findViewById<ImageView>(R.id.ivPlusWeight)

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = String.format(getString(R.string.add_by_exercise), item.name)

        ivMinusRepeat.setOnClickListener(
                minusListener(
                        tvRepeatValue,
                        tempValueRepies,
                        ivMinusRepeat
                )
        )
        ivPlusRepeat.setOnClickListener(
                plusListener(
                        tvRepeatValue,
                        tempValueRepies,
                        ivMinusRepeat
                )
        )
        ivMinusWeight.setOnClickListener(
                minusListener(
                        tvWeightValue,
                        tempValueWeight,
                        ivMinusWeight
                )
        )
        ivPlusWeight.setOnClickListener(
                plusListener(
                        tvWeightValue,
                        tempValueWeight,
                        ivMinusWeight
                )
        )

        var dialog = AlertDialog.Builder(requireActivity())
                .setView(view)
                .create()
        dialog.show()

        btnAddApproach.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dialog.dismiss()
                // Stores the entered values so the next add dialog in this view starts from them;
                // unparsable repeats are stored as 0.
                val sharedPref = presenter.sharedPreferences.edit()
                sharedPref.putInt("repay_value", tvRepeatValue.text.toString().toIntOrNull() ?: 0)
                sharedPref.putFloat("weight_value", tvWeightValue.getTriadFloat())
                sharedPref.apply()

                val name = String.format(
                        getString(R.string.approach_builder_name),
                        tvRepeatValue.text,
                        tvWeightValue.getTriadFloat()
                )
                // The same parsed values go into the name string and the approach fields.
                presenter.addApproach(
                        root,
                        position,
                        ApproachTemplate(
                                name = name,
                                repeatCount = tvRepeatValue.text.toString().toIntOrNull() ?: 0,
                                weight = tvWeightValue.getTriadFloat()
                        )
                )
            }
        })
    }

    /**
     * Edits an existing cardio approach in place, starting from its stored cardioTime rather than
     * the default.
     */
    private fun editDialogApproachCardio(
            positionApproach: Int,
            exercise: ExerciseTemplateWithApproaches
    ) {
        // positionApproach must be a valid index into exercise.approaches.
        val approach = exercise.approaches[positionApproach]
        val view = layoutInflater.inflate(R.layout.fragment_approach_cardio, null)
        val tvCardioValue = view.findViewById<EditText>(R.id.tvCardioValue)
        val tvMainTitle = view.findViewById<TextView>(R.id.tvMainTitle)
        tvMainTitle.text = getString(R.string.edit_approach_title)
        val tempValue = presenter.sharedPreferences.getLong("cardio", 30)
        tvCardioValue.setText(approach.cardioTime.toString())
        val ivMinusCardio = view.findViewById<ImageView>(R.id.ivMinusCardio)
        val ivPlusCardio = view.findViewById<ImageView>(R.id.ivPlusCardio)

        val btnAddApproach = view.findViewById<Button>(R.id.addApproachCardio)
        btnAddApproach.text = getString(R.string.edit)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = String.format(getString(R.string.add_by_exercise), exercise.name)

        ivMinusCardio.setOnClickListener(
                minusListener(tvCardioValue, tempValue, ivMinusCardio)
        )
        ivPlusCardio.setOnClickListener(
                plusListener(tvCardioValue, tempValue, ivMinusCardio)
        )

        val dialog = AlertDialog.Builder(requireActivity())
                .setView(view)
                .create()
        dialog.show()

        btnAddApproach.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dialog.dismiss()
                val adapter = recyclerView.adapter as CreateTemplateAdapter

                val name = String.format(
                        getString(R.string.approach_builder_name_cardio),
                        tvCardioValue.text
                )

                // Changes the approach object of the passed exercise directly and only redraws;
                // the presenter is not called.
                approach.name = name
                approach.cardioTime = tvCardioValue.text.toString().toLongOrNull() ?: 0L

                adapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Edits an existing strength approach in place; the fields start from its repeatCount and
     * weight, while step sizes still come from preferences.
     */
    private fun editDialogApproach(
            positionApproach: Int,
            exercise: ExerciseTemplateWithApproaches
    ) {
        val approach = exercise.approaches[positionApproach]
        val view = layoutInflater.inflate(R.layout.fragment_approach, null)
        val tvRepeatValue = view.findViewById<EditText>(R.id.tvRepeatValue)
        val tvMainTitle = view.findViewById<TextView>(R.id.tvMainTitle)
        tvMainTitle.text = getString(R.string.edit_approach_title)
        val tempValueRepies = presenter.sharedPreferences.getInt("repay", 1)
        tvRepeatValue.setText(approach.repeatCount.toString())
        val ivMinusRepeat = view.findViewById<ImageView>(R.id.ivMinusRepeat)
        val ivPlusRepeat = view.findViewById<ImageView>(R.id.ivPlusRepeat)

        val btnAddApproach = view.findViewById<Button>(R.id.addApproach)
        btnAddApproach.text = getString(R.string.edit)
        val tempValueWeight = presenter.sharedPreferences.getFloat("weight", 5f)
        val tvWeightValue = view.findViewById<EditText>(R.id.tvWeightValue)
        tvWeightValue.setTriad()
        tvWeightValue.setText(approach.weight.toString())
        val ivMinusWeight = view.findViewById<ImageView>(R.id.ivMinusWeight)
        val ivPlusWeight = view.findViewById<ImageView>(R.id.ivPlusWeight)

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = String.format(getString(R.string.add_by_exercise), exercise.name)

        ivMinusRepeat.setOnClickListener(
                minusListener(
                        tvRepeatValue,
                        tempValueRepies,
                        ivMinusRepeat
                )
        )
        ivPlusRepeat.setOnClickListener(
                plusListener(
                        tvRepeatValue,
                        tempValueRepies,
                        ivMinusRepeat
                )
        )
        ivMinusWeight.setOnClickListener(
                minusListener(
                        tvWeightValue,
                        tempValueWeight,
                        ivMinusWeight
                )
        )
        ivPlusWeight.setOnClickListener(
                plusListener(
                        tvWeightValue,
                        tempValueWeight,
                        ivMinusWeight
                )
        )

        var dialog = AlertDialog.Builder(requireActivity())
                .setView(view)
                .create()
        dialog.show()

        btnAddApproach.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dialog.dismiss()
                // Editing also updates the stored defaults, so the next add dialog starts from
                // these values.
                val sharedPref = presenter.sharedPreferences.edit()
                sharedPref.putInt("repay_value", tvRepeatValue.text.toString().toIntOrNull() ?: 0)
                sharedPref.putFloat("weight_value", tvWeightValue.getTriadFloat())
                sharedPref.apply()

                val adapter = recyclerView.adapter as CreateTemplateAdapter

                val name = String.format(
                        getString(R.string.approach_builder_name),
                        tvRepeatValue.text,
                        tvWeightValue.getTriadFloat()
                )

                // Mutates the approach object of the passed exercise; the list shows the change
                // after notifyDataSetChanged.
                approach.name = name
                approach.repeatCount = tvRepeatValue.text.toString().toIntOrNull() ?: 0
                approach.weight = tvWeightValue.getTriadFloat()

                adapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Edits the first approach of a super set's sub-exercise, which must have at least one
     * approach.
     */
    private fun editDialogSuperApproachCardio(exercise: SuperExTemplateWithApproaches) {
        val approach = exercise.approaches[0]
        val view = layoutInflater.inflate(R.layout.fragment_approach_cardio, null)
        val tvCardioValue = view.findViewById<EditText>(R.id.tvCardioValue)
        val tvMainTitle = view.findViewById<TextView>(R.id.tvMainTitle)
        tvMainTitle.text = getString(R.string.edit_approach_title)
        val tempValue = presenter.sharedPreferences.getLong("cardio", 30)
        tvCardioValue.setText(approach.cardioTime.toString())
        val ivMinusCardio = view.findViewById<ImageView>(R.id.ivMinusCardio)
        val ivPlusCardio = view.findViewById<ImageView>(R.id.ivPlusCardio)

        val btnAddApproach = view.findViewById<Button>(R.id.addApproachCardio)
        btnAddApproach.text = getString(R.string.edit)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = String.format(getString(R.string.add_by_exercise), exercise.name)

        ivMinusCardio.setOnClickListener(
                minusListener(
                        tvCardioValue,
                        tempValue,
                        ivMinusCardio
                )
        )
        ivPlusCardio.setOnClickListener(
                plusListener(tvCardioValue, tempValue, ivMinusCardio)
        )

        val dialog = AlertDialog.Builder(requireActivity())
                .setView(view)
                .create()
        dialog.show()

        btnAddApproach.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dialog.dismiss()
                val adapter = recyclerView.adapter as CreateTemplateAdapter

                val name = String.format(
                        getString(R.string.approach_builder_name_cardio),
                        tvCardioValue.text
                )

                // Writes name and duration back into that first approach; text that does not parse
                // as a number gives 0.
                approach.name = name
                approach.cardioTime = tvCardioValue.text.toString().toLongOrNull() ?: 0L

                adapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Strength version for a sub-exercise: edits approaches[0] with the same steps and stored
     * defaults as editDialogApproach.
     */
    private fun editDialogSuperApproach(
            exercise: SuperExTemplateWithApproaches
    ) {
        val approach = exercise.approaches[0]
        val view = layoutInflater.inflate(R.layout.fragment_approach, null)
        val tvRepeatValue = view.findViewById<EditText>(R.id.tvRepeatValue)
        val tvMainTitle = view.findViewById<TextView>(R.id.tvMainTitle)
        tvMainTitle.text = getString(R.string.edit_approach_title)
        val tempValueRepies = presenter.sharedPreferences.getInt("repay", 1)
        tvRepeatValue.setText(approach.repeatCount.toString())
        val ivMinusRepeat = view.findViewById<ImageView>(R.id.ivMinusRepeat)
        val ivPlusRepeat = view.findViewById<ImageView>(R.id.ivPlusRepeat)

        val btnAddApproach = view.findViewById<Button>(R.id.addApproach)
        btnAddApproach.text = getString(R.string.edit)
        val tempValueWeight = presenter.sharedPreferences.getFloat("weight", 5f)
        val tvWeightValue = view.findViewById<EditText>(R.id.tvWeightValue)
        tvWeightValue.setTriad()
        tvWeightValue.setText(approach.weight.toString())
        val ivMinusWeight = view.findViewById<ImageView>(R.id.ivMinusWeight)
        val ivPlusWeight = view.findViewById<ImageView>(R.id.ivPlusWeight)

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = String.format(getString(R.string.add_by_exercise), exercise.name)

        ivMinusRepeat.setOnClickListener(
                minusListener(
                        tvRepeatValue,
                        tempValueRepies,
                        ivMinusRepeat
                )
        )
        ivPlusRepeat.setOnClickListener(
                plusListener(
                        tvRepeatValue,
                        tempValueRepies,
                        ivMinusRepeat
                )
        )
        ivMinusWeight.setOnClickListener(
                minusListener(
                        tvWeightValue,
                        tempValueWeight,
                        ivMinusWeight
                )
        )
        ivPlusWeight.setOnClickListener(
                plusListener(
                        tvWeightValue,
                        tempValueWeight,
                        ivMinusWeight
                )
        )

        val dialog = AlertDialog.Builder(requireActivity())
                .setView(view)
                .create()
        dialog.show()

        btnAddApproach.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dialog.dismiss()
                // Like the other strength dialogs, saves the entered repeats and weight as
                // defaults for the next add dialog.
                val sharedPref = presenter.sharedPreferences.edit()
                sharedPref.putInt("repay_value", tvRepeatValue.text.toString().toIntOrNull() ?: 0)
                sharedPref.putFloat("weight_value", tvWeightValue.getTriadFloat())
                sharedPref.apply()

                val adapter = recyclerView.adapter as CreateTemplateAdapter

                val name = String.format(
                        getString(R.string.approach_builder_name),
                        tvRepeatValue.text,
                        tvWeightValue.getTriadFloat()
                )

                // Only the first approach is changed; others in the sub-exercise stay as they are.
                approach.name = name
                approach.repeatCount = tvRepeatValue.text.toString().toIntOrNull() ?: 0
                approach.weight = tvWeightValue.getTriadFloat()

                adapter.notifyDataSetChanged()
            }
        })
    }

    // Step buttons: change the value in the field by the stored step;
    // the minus button stays active only while the value can still go down
    private fun minusListener(field: EditText, step: Int, ivMinus: ImageView) =
            View.OnClickListener {
                // Unparsable text counts as 0. Example with step 5: 10 becomes 5 and minus stays
                // enabled (5-5=0); the next tap gives 0 and disables minus, because 0-5 < 0.
                val value = (field.text.toString().toIntOrNull() ?: 0) - step
                // A result below zero leaves the text unchanged, so the field never goes negative.
                if (value >= 0) field.setText(value.toString())
                ivMinus.isEnabled = value - step >= 0
            }

    /**
     * Adds one step to the current value (0 if unparsable) and re-enables minus, since the value
     * can again go down.
     */
    private fun plusListener(field: EditText, step: Int, ivMinus: ImageView) =
            View.OnClickListener {
                field.setText(((field.text.toString().toIntOrNull() ?: 0) + step).toString())
                ivMinus.isEnabled = true
            }

    /**
     * Long overload for cardio durations, chosen by the Long step; same rules as the Int version.
     */
    private fun minusListener(field: EditText, step: Long, ivMinus: ImageView) =
            View.OnClickListener {
                val value = (field.text.toString().toLongOrNull() ?: 0L) - step
                if (value >= 0) field.setText(value.toString())
                ivMinus.isEnabled = value - step >= 0
            }

    /**
     * Long counterpart of the plus listener, with the same re-enabling of minus.
     */
    private fun plusListener(field: EditText, step: Long, ivMinus: ImageView) =
            View.OnClickListener {
                field.setText(((field.text.toString().toLongOrNull() ?: 0L) + step).toString())
                ivMinus.isEnabled = true
            }

    /**
     * Float overload for weights. Example with step 5: 7.5 becomes 2.5 and minus is then disabled,
     * because 2.5-5 < 0.
     */
    private fun minusListener(field: EditText, step: Float, ivMinus: ImageView) =
            View.OnClickListener {
                val value = (field.text.toString().toFloatOrNull() ?: 0f) - step
                if (value >= 0f) field.setText(value.toString())
                ivMinus.isEnabled = value - step >= 0f
            }

    /**
     * Float plus step; the text is written with Float.toString, for example 12.5 + 5 gives "17.5".
     */
    private fun plusListener(field: EditText, step: Float, ivMinus: ImageView) =
            View.OnClickListener {
                field.setText(((field.text.toString().toFloatOrNull() ?: 0f) + step).toString())
                ivMinus.isEnabled = true
            }
}
