/*
 * Lets the user build or edit a workout as a list of exercises, each holding approaches or, for a
 * superset row, super exercises, and then hands the result to the presenter for saving. The
 * `items` list is given to the EditWorkoutAdapter when the view is created, and the fragment
 * changes the adapter's list directly after events and dialogs. A loaded workout arrives through
 * addExercises, which fills `items` behind a header row. New exercises arrive as sticky EventBus
 * events while the fragment is started. Approach values come from stepper dialogs that read their
 * step sizes and starting values from the presenter's shared preferences. The save button checks
 * the rows and chooses the presenter call from the `type` argument, and past-workout modes also
 * need a date and a time taken from the picker callbacks.
 */
package ru.pellaria.ui.fragment

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.text.TextUtils
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import moxy.presenter.InjectPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ru.pellaria.R
import ru.pellaria.base.BaseActivity
import ru.pellaria.base.BaseFragment
import ru.pellaria.base.BasePresenter
import ru.pellaria.presenter.ActionWorkoutPresenter
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches
import ru.pellaria.roomdb.entity.relation.SuperExWorkoutWithApproaches
import ru.pellaria.roomdb.entity.relation.WorkoutWithExercises
import ru.pellaria.roomdb.entity.workout.ApproachWorkout
import ru.pellaria.roomdb.entity.workout.ExerciseWorkout
import ru.pellaria.ui.adapter.DONE
import ru.pellaria.ui.adapter.EditWorkoutAdapter
import ru.pellaria.utils.DrawableUtils
import ru.pellaria.utils.extensions.getTriadFloat
import ru.pellaria.utils.extensions.findNavController
import ru.pellaria.utils.extensions.getText
import ru.pellaria.utils.extensions.setText
import ru.pellaria.utils.extensions.setTriad
import ru.pellaria.view.EditWorkoutView

/**
 * Screen for composing or editing a workout. It acts as the EditWorkoutView for
 * ActionWorkoutPresenter and also as the listener for its own date and time picker dialogs.
 */
@Suppress("DEPRECATION")
class ActionWorkoutFragment : BaseFragment(), EditWorkoutView, DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {
    /**
     * Uses view!!, so it may only be called while the fragment has a view.
     */
    override fun getBaseContent(): ViewGroup = view!!.findViewById<ConstraintLayout>(R.id.content)
    @InjectPresenter
    lateinit var presenter: ActionWorkoutPresenter
    override fun getBasePresenter(): BasePresenter = presenter
    /**
     * This screen shows no progress bar of its own, so the base class gets null.
     */
    override fun getProgressBar(): ProgressBar? {
        return null
    }

    override fun isVisibleWorkoutView(): Boolean? = false

    override fun startNewExercise() {
        // The second argument is 1, as in addSuperExercise, which also passes a row position.
        // Throws if the fragment was created without arguments, because idTraining is then null.
        val action = ActionWorkoutFragmentDirections.showExercises(idTraining!!, 1)
        findNavController()?.navigate(action)
    }

    override fun setupToolbar() {
        val toolbar = (requireActivity() as BaseActivity).toolbar
        if (idTraining != null)
            // An id of -1 means nothing is stored yet, so the title reads "new". With no arguments
            // bundle at all, the title is not changed.
            toolbar.title = getString(if (idTraining == -1L) R.string.new_training else R.string.edit_training)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_create_template
    }

    /**
     * Workout passed to the presenter on save. addExercises replaces it with the loaded one and
     * then empties its exercises, and save fills them again from `items`.
     */
    var workout = WorkoutWithExercises()
    /**
     * -1 when the bundle has no "id", and null when there is no bundle. Both mean there is no
     * stored training to load or keep.
     */
    private val idTraining by lazy { arguments?.getLong("id", -1) }
    /**
     * Chooses the mode, one of the companion constants. It controls which fields are shown, what
     * save checks and which presenter method it calls.
     */
    private val type by lazy { arguments?.getString("type", "") }

    /**
     * Rows shown in the list. A row with viewType 1 is the header from addExercises and is left
     * out on save; viewType 2 marks a superset row.
     */
    val items: MutableList<ExerciseWorkoutWithApproaches> = mutableListOf()
    /**
     * Shared by both pickers and their callbacks, so a picked date keeps the last set hour and
     * minute, and the other way round.
     */
    val calendar: Calendar = Calendar.getInstance()
    /**
     * Text forms shown in the time and date fields. They are kept on the fragment so onViewCreated
     * can put them back when the view is recreated.
     */
    var curTime: String = ""
    var curDate: String = ""
    /**
     * Time of day in seconds since midnight, for example 14:30 gives 52200. date is in epoch
     * milliseconds, and 0 means no date has been picked.
     */
    var time: Long = 0
    var date: Long = 0
    override fun showEmptyView() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        view.findViewById<TextInputLayout>(R.id.tilDate).setText(curDate)
        view.findViewById<TextInputLayout>(R.id.tilTime).setText(curTime)
        view.findViewById<TextInputLayout>(R.id.tilName).visibility = View.GONE

        // Resets the remembered repeat and weight starting values to 10 each time the view is
        // created. showDialogApproach reads them, and confirming an approach overwrites them.
        val ed = presenter.sharedPreferences.edit()
        ed.putInt("repay_value", 10)
        ed.putFloat("weight_value", 10F)
        ed.apply()

        // Only the two past-workout modes make the date and time fields visible here. Save with
        // CURRENT does not read these fields.
        if (type == EDIT_PAST || type == SAVE_PAST) {
            view.findViewById<TextInputLayout>(R.id.tilDate).visibility = View.VISIBLE
            view.findViewById<TextInputLayout>(R.id.tilTime).visibility = View.VISIBLE
        }

        view.findViewById<TextInputLayout>(R.id.tilDate).editText?.setOnClickListener {

            // Opens the picker on the date already chosen or loaded, or on today while date is
            // still 0.
            calendar.timeInMillis = if (date > 0) date else System.currentTimeMillis()
            DatePickerDialog(requireActivity(), this,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
        view.findViewById<TextInputLayout>(R.id.tilTime).editText?.setOnClickListener {

            // Presets the picker from the stored seconds. For example, 52200 / 3600 gives hour 14
            // and (52200 / 60) % 60 gives minute 30. While time is 0 it opens at 00:00.
            calendar.set(Calendar.HOUR_OF_DAY, (time / 3600).toInt())
            calendar.set(Calendar.MINUTE, ((time / (60)) % 60).toInt())
            // The final true puts the picker in 24-hour mode, which matches the 0 to 23 hourOfDay
            // value that onTimeSet stores.
            val dialog = TimePickerDialog(requireActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar, this,
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE), true
            )
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()
        }

        //УПРАЖНЕНИЕ
        view.findViewById<Button>(R.id.btnAddExercise).setOnClickListener {
            presenter.createExercise()
        }

        //СУПЕРСЕТ
        view.findViewById<Button>(R.id.btnAddSuperExercise).setOnClickListener {
            // Appends an empty superset row. The third argument is the list size before adding,
            // which is the index the new row gets: with a header and two exercises it is 3. A new
            // training (id -1) gets training id 0.
            val adapter = view.findViewById<RecyclerView>(R.id.recyclerView).adapter as EditWorkoutAdapter
            adapter.getItems().add(ExerciseWorkoutWithApproaches(0, if (idTraining != -1L) idTraining!! else 0L,
                    (view.findViewById<RecyclerView>(R.id.recyclerView).adapter as EditWorkoutAdapter).getItems().size,
                    name = "супер сет", viewType = 2, isSuper = true))
            adapter.notifyDataSetChanged()
        }
        //СОХРАНИТЬ
        view.findViewById<Button>(R.id.btnSaveExercise).setOnClickListener {
            // every exercise (except the header row) needs at least one approach
            if (items.filter { it.viewType != 1 }.any {
                        if (!it.isSuper) it.approaches.isEmpty()
                        else it.superExercises.isEmpty()
                    }
            )
                Toast.makeText(requireActivity(), getString(R.string.add_approach_error), Toast.LENGTH_SHORT).show()
            else {
                // CURRENT saves right away, without a date, a time or a derived name.
                if (type == CURRENT) {
                    // Keeps the stored id when editing; for a new training (-1) the workout's own
                    // id stays as it is.
                    idTraining?.let { if (it != -1L) workout.id = it }
                    workout.exercises.addAll(items.filter { it.viewType != 1 })
                    presenter.saveWorkout(workout)
                } else if ((!TextUtils.isEmpty(view.findViewById<TextInputLayout>(R.id.tilDate).getText()))) {
                    if ((!TextUtils.isEmpty(view.findViewById<TextInputLayout>(R.id.tilTime).getText()))) {
                        idTraining?.let { if (it != -1L) workout.id = it }
                        if (!TextUtils.isEmpty(curDate)) {
                            // curDate is only ever written in this same dd.MM.yyyy pattern, so it
                            // parses to local midnight of that day, and the time of day goes into
                            // workoutTime on its own. While curDate is empty, workout.date keeps
                            // its earlier value.
                            val dataForm = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).parse(curDate)
                            workout.date = dataForm.time
                        }
                        workout.workoutTime = time
                        workout.exercises.addAll(items.filter { it.viewType != 1 })
                        // Every exercise is stamped with the workout's date so it matches the
                        // workout it is saved with.
                        workout.exercises.forEach { it.date = workout.date }
                        // workout name is the list of distinct muscle groups
                        val muscleGroups = mutableSetOf<String?>()
                        for (exercise in workout.exercises) {
                            muscleGroups.add(exercise.muscle_group)
                            for (superExercise in exercise.superExercises) {
                                muscleGroups.add(superExercise.muscle_group)
                            }
                        }
                        workout.name = muscleGroups.joinToString(",")
                        // Each past mode has its own presenter save method.
                        when (type) {
                            EDIT_PAST -> presenter.saveEditPastWorkout(workout)
                            SAVE_PAST -> presenter.savePastWorkout(workout)
                            CURRENT -> presenter.saveWorkout(workout)
                        }
                    } else Toast.makeText(requireActivity(), getString(R.string.input_time), Toast.LENGTH_SHORT).show()
                } else
                    Toast.makeText(requireActivity(), getString(R.string.input_date), Toast.LENGTH_SHORT).show()
            }
        }


        DrawableUtils.setLeftDrawable(requireActivity(), view.findViewById<Button>(R.id.btnAddExercise), R.drawable.ic_add_purple)
        view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(lifecycleActivity)
        view.findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = EditWorkoutAdapter(items, presenter)
        // Loads from storage only for a real id and only while `items` is empty. Because `items`
        // lives on the fragment, coming back to a recreated view does not reload the training and
        // drop rows added in the meantime.
        if (idTraining != null && idTraining != -1L) {
            if (items.isEmpty())
                presenter.getTraining(idTraining!!)
        }
    }

    /**
     * Appends the approach to the row at position and redraws the list. This is the view-side step
     * after the dialogs pass a new approach to presenter.addApproach.
     */
    override fun addApproach(root: LinearLayout, position: Int, approach: ApproachWorkout) {
        val adapter = view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter as EditWorkoutAdapter
        adapter.getItems()[position].approaches.add(approach)
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds a date picker that cannot go past the current moment. Its listener does nothing, so a
     * chosen date is not kept.
     */
    private fun showDates() {
        val c = Calendar.getInstance()

        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        val dialog = DatePickerDialog(requireActivity(), DatePickerDialog.OnDateSetListener { _, _, _, _ -> }, year, month, day)
        val datePicker = dialog.datePicker
        datePicker.maxDate = c.timeInMillis
        dialog.setTitle("")
        dialog.show()
    }

    /**
     * Sticky delivery lets an exercise posted while another screen was open arrive once onStart
     * registers again. The row is appended at the end, and the sticky copy is removed so the next
     * onStart does not add it a second time. Returns the removal result, or null when no sticky
     * event is left.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: ExerciseWorkoutWithApproaches): Boolean? {
        val adapter = view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter as EditWorkoutAdapter
        adapter.getItems().add(event)
        adapter.notifyDataSetChanged()
        return EventBus.getDefault().getStickyEvent(ExerciseWorkoutWithApproaches::class.java)?.let { EventBus.getDefault().removeStickyEvent(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: SuperExWorkoutWithApproaches): Boolean? {
        val adapter = view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter as EditWorkoutAdapter
        // Puts the super exercise into the superExercises of the row at the index the event
        // carries, not at the end of the list. Throws if that index is outside the adapter's list.
        adapter.getItems()[event.positionToInsert].superExercises.add(event)
        adapter.notifyDataSetChanged()
        return EventBus.getDefault().getStickyEvent(SuperExWorkoutWithApproaches::class.java)?.let { EventBus.getDefault().removeStickyEvent(it) }
    }

    override fun onStart() {
        super.onStart()
        // Events are handled only between onStart and onStop. Sticky events posted while stopped
        // are delivered when this registration happens again.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Dialog for adding a cardio approach. The step is the "cardio" preference (30 by default) and
     * the field starts at one step. Minus never shows a negative value and disables itself once
     * the result is 0 or below: 30 goes to 0 and the button is disabled. Plus enables minus again.
     */
    override fun showDialogApproachCardio(root: LinearLayout, position: Int, item: ExerciseWorkoutWithApproaches) {
        val builder = AlertDialog.Builder(requireActivity())
        val view = layoutInflater.inflate(R.layout.fragment_approach_cardio, null)
        builder.setView(view)
        val tvCardio = view.findViewById<EditText>(R.id.tvCardioValue)
        val minutes = presenter.sharedPreferences.getLong("cardio", 30L)
        tvCardio.setText("$minutes")

        val ivMinusCardio = view.findViewById<ImageView>(R.id.ivMinusCardio)
        val ivPlusCardio = view.findViewById<ImageView>(R.id.ivPlusCardio)
        val addApproachCardio = view.findViewById<Button>(R.id.addApproachCardio)
        view.findViewById<TextView>(R.id.tvTitle).text = String.format(getString(R.string.add_by_exercise), item.name)
        ivMinusCardio.setOnClickListener {
            // Text that is not a number counts as 0, so minus on such text gives a negative
            // result: nothing is written and the button is disabled.
            val value = (tvCardio.text.toString().toLongOrNull() ?: 0L) - minutes
            if (value >= 0) tvCardio.setText("$value")
            ivMinusCardio.isEnabled = value > 0
        }
        ivPlusCardio.setOnClickListener {
            tvCardio.setText("${(tvCardio.text.toString().toLongOrNull() ?: 0L) + minutes}")
            ivMinusCardio.isEnabled = true
        }
        val dialog = builder.create()
        dialog.show()
        // The listener is set after show, on a view inside the dialog, and a press closes the
        // dialog before the approach is built. Non-numeric text becomes a cardio time of 0.
        addApproachCardio.setOnClickListener {
            dialog.dismiss()
            val name = String.format(getString(R.string.approach_builder_name_cardio), tvCardio.text)
            val cardioTime = tvCardio.text.toString().toLongOrNull() ?: 0L
            presenter.addApproach(root, position, ApproachWorkout(name, cardioTime = cardioTime))
        }
    }

    /**
     * Dialog for adding a strength approach. Repeats step by the "repay" preference (1 by default)
     * and weight by "weight" (5 by default). The starting values come from "repay_value" and
     * "weight_value", which onViewCreated sets to 10 and which each confirm replaces.
     */
    override fun showDialogApproach(root: LinearLayout, position: Int, item: ExerciseWorkoutWithApproaches) {
        val builder = AlertDialog.Builder(requireActivity())
        val view = layoutInflater.inflate(R.layout.fragment_approach, null)
        builder.setView(view)
        val tvRepeat = view.findViewById<EditText>(R.id.tvRepeatValue)
        val repayInit = presenter.sharedPreferences.getInt("repay", 1)
        tvRepeat.setText("${presenter.sharedPreferences.getInt("repay_value", 10)}")

        val ivMinusRepeat = view.findViewById<ImageView>(R.id.ivMinusRepeat)
        val ivPlusRepeat = view.findViewById<ImageView>(R.id.ivPlusRepeat)
        val addApproach = view.findViewById<Button>(R.id.addApproach)
        val weight = presenter.sharedPreferences.getFloat("weight", 5F)
        val tvWeight = view.findViewById<EditText>(R.id.tvWeightValue)
        tvWeight.setTriad()
        tvWeight.setText("${presenter.sharedPreferences.getFloat("weight_value", 10F)}")
        val ivMinusWeight = view.findViewById<ImageView>(R.id.ivMinusWeight)
        val ivPlusWeight = view.findViewById<ImageView>(R.id.ivPlusWeight)
        view.findViewById<TextView>(R.id.tvTitle).text = String.format(getString(R.string.add_by_exercise), item.name)
        ivMinusRepeat.setOnClickListener {
            val value = (tvRepeat.text.toString().toIntOrNull() ?: 0) - repayInit
            if (value >= 0) tvRepeat.setText("$value")
            ivMinusRepeat.isEnabled = value > 0
        }
        ivPlusRepeat.setOnClickListener {
            tvRepeat.setText("${(tvRepeat.text.toString().toIntOrNull() ?: 0) + repayInit}")
            ivMinusRepeat.isEnabled = true
        }
        // Weight is read through getTriadFloat. With a step of 5, a value of 10 goes to 5 and then
        // to 0, and at 0 minus is disabled.
        ivMinusWeight.setOnClickListener {
            val value = tvWeight.getTriadFloat() - weight
            if (value >= 0) tvWeight.setText("$value")
            ivMinusWeight.isEnabled = value > 0
        }
        ivPlusWeight.setOnClickListener {
            tvWeight.setText("${tvWeight.getTriadFloat() + weight}")
            ivMinusWeight.isEnabled = true
        }
        val dialog = builder.create()
        dialog.show()
        addApproach.setOnClickListener {
            dialog.dismiss()
            // Saves the entered values as the starting values for the next add dialog, until
            // onViewCreated resets them to 10.
            val e = presenter.sharedPreferences.edit()
            e.putInt("repay_value", tvRepeat.text.toString().toIntOrNull() ?: 0)
            e.putFloat("weight_value", tvWeight.getTriadFloat())
            e.apply()
            val name = String.format(getString(R.string.approach_builder_name), tvRepeat.text, tvWeight.getTriadFloat())
            val repeatCount = tvRepeat.text.toString().toIntOrNull() ?: 0
            val weightApproach = tvWeight.getTriadFloat()

            // The weight is read again here, so the name and the stored weight come from the same
            // field text.
            presenter.addApproach(root, position, ApproachWorkout(name, repeatCount = repeatCount, weight = weightApproach))
        }
    }

    /**
     * Deletes only after the user confirms, by removing the approach at positionApproach from the
     * row at position.
     */
    override fun deleteApproach(position: Int, positionApproach: Int, name: String) {
        AlertDialog.Builder(lifecycleActivity!!)
                .setTitle(getString(R.string.attention))
                .setMessage(String.format(getString(R.string.message_delete_item), name))
                .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(getString(R.string.delete)
                ) { _, _ ->
                    val adapter = view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter as EditWorkoutAdapter
                    adapter.getItems()[position].approaches.removeAt(positionApproach)
                    adapter.notifyDataSetChanged()
                }
                .show()
    }

    /**
     * Despite the name, this removes the entry at positionApproach from the row's superExercises,
     * not from its approaches.
     */
    override fun deleteSuperApproach(position: Int, positionApproach: Int, name: String) {
        AlertDialog.Builder(lifecycleActivity!!)
                .setTitle(getString(R.string.attention))
                .setMessage(String.format(getString(R.string.message_delete_item), name))
                .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(getString(R.string.delete)
                ) { _, _ ->
                    val adapter = view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter as EditWorkoutAdapter
                    adapter.getItems()[position].superExercises.removeAt(positionApproach)
                    adapter.notifyDataSetChanged()
                }
                .show()
    }

    /**
     * Removing the row shifts later rows down by one index. Positions such as positionToInsert
     * that were recorded before the deletion can then point to a different row.
     */
    override fun deleteExercise(position: Int, name: String) {
        AlertDialog.Builder(lifecycleActivity!!)
                .setTitle(getString(R.string.attention))
                .setMessage(String.format(getString(R.string.message_delete_item), name))
                .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(getString(R.string.delete)
                ) { _, _ ->
                    val adapter = view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter as EditWorkoutAdapter
                    adapter.getItems().removeAt(position)
                    adapter.notifyDataSetChanged()
                }
                .create().show()
    }

    /**
     * Fills the screen from a loaded workout. For example, workoutTime 52200 is shown as "14 : 30
     * : 00", and the date is shown as dd.MM.yyyy.
     */
    override fun addExercises(item: WorkoutWithExercises) {
        curDate = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(item.date).toString()
        time = item.workoutTime
        date = item.date
        val hour = String.format("%02d", time / 3600)
        val minute = String.format("%02d", (time / (60)) % 60)
        val second = String.format("%02d", time % 60)
        curTime = "$hour : $minute : $second"
        view!!.findViewById<TextInputLayout>(R.id.tilDate).setText(curDate)
        view!!.findViewById<TextInputLayout>(R.id.tilTime).setText(curTime)
        // The header row goes first, at index 0, so loaded exercises start at index 1.
        items.clear()
        // header row of the list
        items.add(ExerciseWorkoutWithApproaches(muscle_type = "Упражнения", viewType = 1))

        workout = item

        // EDIT_PAST lists only exercises marked DONE. addAll copies the elements into `items`, so
        // clearing workout.exercises afterwards leaves the rows in place.
        items.addAll(
                if (type == EDIT_PAST)
                    item.exercises.filter { it.done == DONE }
                else item.exercises)

        (view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter as EditWorkoutAdapter).notifyDataSetChanged()
        // Save adds every non-header row back into workout.exercises, so without this clear the
        // loaded exercises would be saved twice.
        workout.exercises.clear()
    }

    /**
     * Called after a save; goes back to the previous screen.
     */
    override fun saveWorkoutDone() {
        findNavController()?.navigateUp()
    }

    override fun addSuperExercise(position: Int) {
        // Also passes the superset row's position and 0L, so the exercise picked on the next
        // screen can be placed into that row.
        val action = ActionWorkoutFragmentDirections.showExercises(idTraining!!, 1, 0L, position)
        findNavController()?.navigate(action)
    }

    override fun addExercise(item: ExerciseWorkout) {
    }

    /**
     * Chooses the cardio or the strength edit dialog by the exact muscle_type text "cardio".
     */
    override fun changeApproach(positionApproach: Int, exercise: ExerciseWorkoutWithApproaches) {
        if (exercise.muscle_type == "cardio")
            editDialogApproachCardio(positionApproach, exercise)
        else
            editDialogApproach(positionApproach, exercise)
    }

    override fun changeApproach(exercise: SuperExWorkoutWithApproaches) {
        if (exercise.muscle_type == "cardio")
            editDialogSuperApproachCardio(exercise)
        else
            editDialogSuperApproach(exercise)
    }

    /**
     * Edits a cardio approach in place by changing the approach object inside the row and
     * redrawing the list. The presenter is not called, so the change is stored only when the
     * workout is saved.
     */
    private fun editDialogApproachCardio(positionApproach: Int, exercise: ExerciseWorkoutWithApproaches) {
        val approach = exercise.approaches[positionApproach]
        val builder = AlertDialog.Builder(requireActivity())
        val view = layoutInflater.inflate(R.layout.fragment_approach_cardio, null)
        builder.setView(view)
        val tvCardio = view.findViewById<EditText>(R.id.tvCardioValue)
        view.findViewById<TextView>(R.id.tvMainTitle).text = getString(R.string.edit_approach_title)
        val minutes = presenter.sharedPreferences.getLong("cardio", 30L)
        // Starts from the approach's current value, while the step still comes from the "cardio"
        // preference.
        tvCardio.setText("${approach.cardioTime}")

        val ivMinusCardio = view.findViewById<ImageView>(R.id.ivMinusCardio)
        val ivPlusCardio = view.findViewById<ImageView>(R.id.ivPlusCardio)
        val addApproachCardio = view.findViewById<Button>(R.id.addApproachCardio)
        addApproachCardio.text = getString(R.string.edit)
        view.findViewById<TextView>(R.id.tvTitle).text = String.format(getString(R.string.add_by_exercise), exercise.name)
        ivMinusCardio.setOnClickListener {
            val value = (tvCardio.text.toString().toLongOrNull() ?: 0L) - minutes
            if (value >= 0) tvCardio.setText("$value")
            ivMinusCardio.isEnabled = value > 0
        }
        ivPlusCardio.setOnClickListener {
            tvCardio.setText("${(tvCardio.text.toString().toLongOrNull() ?: 0L) + minutes}")
            ivMinusCardio.isEnabled = true
        }
        val dialog = builder.create()
        dialog.show()
        addApproachCardio.setOnClickListener {
            dialog.dismiss()
            val adapter = this.view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter as EditWorkoutAdapter
            approach.name = String.format(getString(R.string.approach_builder_name_cardio), tvCardio.text)
            approach.cardioTime = tvCardio.text.toString().toLongOrNull() ?: 0L
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * Edits a strength approach in place, starting from its saved repeats and weight and using the
     * preference step sizes. Like the add dialog, confirming also stores the entered values as the
     * next starting values.
     */
    private fun editDialogApproach(positionApproach: Int, exercise: ExerciseWorkoutWithApproaches) {
        val approach = exercise.approaches[positionApproach]
        val builder = AlertDialog.Builder(requireActivity())
        val view = layoutInflater.inflate(R.layout.fragment_approach, null)
        builder.setView(view)
        val tvRepeat = view.findViewById<EditText>(R.id.tvRepeatValue)
        view.findViewById<TextView>(R.id.tvMainTitle).text = getString(R.string.edit_approach_title)
        val repayInit = presenter.sharedPreferences.getInt("repay", 1)
        tvRepeat.setText("${approach.repeatCount}")

        val ivMinusRepeat = view.findViewById<ImageView>(R.id.ivMinusRepeat)
        val ivPlusRepeat = view.findViewById<ImageView>(R.id.ivPlusRepeat)
        val addApproach = view.findViewById<Button>(R.id.addApproach)
        addApproach.text = getString(R.string.edit)

        val weight = presenter.sharedPreferences.getFloat("weight", 5F)
        val tvWeight = view.findViewById<EditText>(R.id.tvWeightValue)
        tvWeight.setTriad()
        tvWeight.setText("${approach.weight}")
        val ivMinusWeight = view.findViewById<ImageView>(R.id.ivMinusWeight)
        val ivPlusWeight = view.findViewById<ImageView>(R.id.ivPlusWeight)
        view.findViewById<TextView>(R.id.tvTitle).text = String.format(getString(R.string.add_by_exercise), exercise.name)
        ivMinusRepeat.setOnClickListener {
            val value = (tvRepeat.text.toString().toIntOrNull() ?: 0) - repayInit
            if (value >= 0) tvRepeat.setText("$value")
            ivMinusRepeat.isEnabled = value > 0
        }
        ivPlusRepeat.setOnClickListener {
            tvRepeat.setText("${(tvRepeat.text.toString().toIntOrNull() ?: 0) + repayInit}")
            ivMinusRepeat.isEnabled = true
        }
        ivMinusWeight.setOnClickListener {
            val value = tvWeight.getTriadFloat() - weight
            if (value >= 0) tvWeight.setText("$value")
            ivMinusWeight.isEnabled = value > 0
        }
        ivPlusWeight.setOnClickListener {
            tvWeight.setText("${tvWeight.getTriadFloat() + weight}")
            ivMinusWeight.isEnabled = true
        }
        val dialog = builder.create()
        dialog.show()
        addApproach.setOnClickListener {
            dialog.dismiss()
            val e = presenter.sharedPreferences.edit()
            e.putInt("repay_value", tvRepeat.text.toString().toIntOrNull() ?: 0)
            e.putFloat("weight_value", tvWeight.getTriadFloat())
            e.apply()
            val adapter = this.view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter as EditWorkoutAdapter
            approach.name = String.format(getString(R.string.approach_builder_name), tvRepeat.text, tvWeight.getTriadFloat())
            approach.repeatCount = tvRepeat.text.toString().toIntOrNull() ?: 0
            approach.weight = tvWeight.getTriadFloat()

            adapter.notifyDataSetChanged()
        }
    }

    /**
     * A super exercise is edited through its first approach only, so it must have at least one
     * approach, or index 0 throws.
     */
    private fun editDialogSuperApproachCardio(exercise: SuperExWorkoutWithApproaches) {
        val approach = exercise.approaches[0]
        val builder = AlertDialog.Builder(requireActivity())
        val view = layoutInflater.inflate(R.layout.fragment_approach_cardio, null)
        builder.setView(view)
        val tvCardio = view.findViewById<EditText>(R.id.tvCardioValue)
        view.findViewById<TextView>(R.id.tvMainTitle).text = getString(R.string.edit_approach_title)
        val minutes = presenter.sharedPreferences.getLong("cardio", 30L)
        tvCardio.setText("${approach.cardioTime}")

        val ivMinusCardio = view.findViewById<ImageView>(R.id.ivMinusCardio)
        val ivPlusCardio = view.findViewById<ImageView>(R.id.ivPlusCardio)
        val addApproachCardio = view.findViewById<Button>(R.id.addApproachCardio)
        addApproachCardio.text = getString(R.string.edit)
        view.findViewById<TextView>(R.id.tvTitle).text = String.format(getString(R.string.add_by_exercise), exercise.name)
        ivMinusCardio.setOnClickListener {
            val value = (tvCardio.text.toString().toLongOrNull() ?: 0L) - minutes
            if (value >= 0) tvCardio.setText("$value")
            ivMinusCardio.isEnabled = value > 0
        }
        ivPlusCardio.setOnClickListener {
            tvCardio.setText("${(tvCardio.text.toString().toLongOrNull() ?: 0L) + minutes}")
            ivMinusCardio.isEnabled = true
        }
        val dialog = builder.create()
        dialog.show()
        addApproachCardio.setOnClickListener {
            dialog.dismiss()
            val adapter = this.view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter as EditWorkoutAdapter
            approach.name = String.format(getString(R.string.approach_builder_name_cardio), tvCardio.text)
            approach.cardioTime = tvCardio.text.toString().toLongOrNull() ?: 0L
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Strength version for a super exercise. It changes approaches[0] in place and also updates
     * the "repay_value" and "weight_value" starting values.
     */
    private fun editDialogSuperApproach(exercise: SuperExWorkoutWithApproaches) {
        val approach = exercise.approaches[0]
        val builder = AlertDialog.Builder(requireActivity())
        val view = layoutInflater.inflate(R.layout.fragment_approach, null)
        builder.setView(view)
        val tvRepeat = view.findViewById<EditText>(R.id.tvRepeatValue)
        view.findViewById<TextView>(R.id.tvMainTitle).text = getString(R.string.edit_approach_title)
        val repayInit = presenter.sharedPreferences.getInt("repay", 1)
        tvRepeat.setText("${approach.repeatCount}")

        val ivMinusRepeat = view.findViewById<ImageView>(R.id.ivMinusRepeat)
        val ivPlusRepeat = view.findViewById<ImageView>(R.id.ivPlusRepeat)
        val addApproach = view.findViewById<Button>(R.id.addApproach)
        addApproach.text = getString(R.string.edit)

        val weight = presenter.sharedPreferences.getFloat("weight", 5F)
        val tvWeight = view.findViewById<EditText>(R.id.tvWeightValue)
        tvWeight.setTriad()
        tvWeight.setText("${approach.weight}")
        val ivMinusWeight = view.findViewById<ImageView>(R.id.ivMinusWeight)
        val ivPlusWeight = view.findViewById<ImageView>(R.id.ivPlusWeight)
        view.findViewById<TextView>(R.id.tvTitle).text = String.format(getString(R.string.add_by_exercise), exercise.name)
        ivMinusRepeat.setOnClickListener {
            val value = (tvRepeat.text.toString().toIntOrNull() ?: 0) - repayInit
            if (value >= 0) tvRepeat.setText("$value")
            ivMinusRepeat.isEnabled = value > 0
        }
        ivPlusRepeat.setOnClickListener {
            tvRepeat.setText("${(tvRepeat.text.toString().toIntOrNull() ?: 0) + repayInit}")
            ivMinusRepeat.isEnabled = true
        }
        ivMinusWeight.setOnClickListener {
            val value = tvWeight.getTriadFloat() - weight
            if (value >= 0) tvWeight.setText("$value")
            ivMinusWeight.isEnabled = value > 0
        }
        ivPlusWeight.setOnClickListener {
            tvWeight.setText("${tvWeight.getTriadFloat() + weight}")
            ivMinusWeight.isEnabled = true
        }
        val dialog = builder.create()
        dialog.show()
        addApproach.setOnClickListener {
            dialog.dismiss()
            val e = presenter.sharedPreferences.edit()
            e.putInt("repay_value", tvRepeat.text.toString().toIntOrNull() ?: 0)
            e.putFloat("weight_value", tvWeight.getTriadFloat())
            e.apply()
            val adapter = this.view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter as EditWorkoutAdapter
            approach.name = String.format(getString(R.string.approach_builder_name), tvRepeat.text, tvWeight.getTriadFloat())
            approach.repeatCount = tvRepeat.text.toString().toIntOrNull() ?: 0
            approach.weight = tvWeight.getTriadFloat()

            adapter.notifyDataSetChanged()
        }
    }

    /**
     * date takes the calendar's current hour and minute along with the picked day. Save stores the
     * midnight value it parses from curDate instead, so the two can differ.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        date = calendar.time.time
        val inFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        curDate = inFormat.format(calendar.time).toString()
        this.view!!.findViewById<TextInputLayout>(R.id.tilDate).setText(curDate)
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        // Minutes and hours become seconds, for example 14:30 gives 14*3600 + 30*60 = 52200. The
        // picker has no seconds, so the shown seconds are always 00.
        time = hourOfDay * 60 * 60L + minute * 60L
        val hour = String.format("%02d", time / 3600)
        val minutes = String.format("%02d", (time / (60)) % 60)
        val second = String.format("%02d", time % 60)
        curTime = "$hour : $minutes : $second"
        this.view!!.findViewById<TextInputLayout>(R.id.tilTime).setText(curTime)
    }

    /**
     * Allowed values of the "type" argument. Any other value, or a missing one, shows no date or
     * time fields and is checked like a past workout on save, but no presenter save is called.
     */
    companion object {
        const val EDIT_PAST = "edit_past"
        const val SAVE_PAST = "save_past"
        const val CURRENT = "current"
    }
}
