/*
 * Exercises the workout-template screens end to end under Robolectric, then checks what reached
 * the Room database. Each UI test opens the training screen first, drives it with clicks, and
 * asserts on the navigation destination, toasts, dialogs or shown texts. Rows are found by their
 * visible text and climbed to the RecyclerView child, so icon lookups stay inside one row. Data
 * seeded through the DAOs after a screen is open appears only after a waitFor poll. The last two
 * tests skip the UI and compare stored templates and workouts through a name-and-repeat-count
 * projection.
 */
package ru.pellaria

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.pellaria.base.PellariaApp
import ru.pellaria.presenter.TrainingPresenter
import ru.pellaria.roomdb.entity.exercise.Exercise
import ru.pellaria.roomdb.entity.program.ExerciseDictionary
import ru.pellaria.roomdb.entity.relation.ExerciseTemplateWithApproaches
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches
import ru.pellaria.roomdb.entity.relation.SuperExTemplateWithApproaches
import ru.pellaria.roomdb.entity.relation.SuperExWorkoutWithApproaches
import ru.pellaria.roomdb.entity.relation.TemplateWithExercises
import ru.pellaria.roomdb.entity.relation.WorkoutWithExercises
import ru.pellaria.roomdb.entity.template.ApproachTemplate
import ru.pellaria.roomdb.entity.template.SuperApproachTemplate
import ru.pellaria.roomdb.entity.workout.SuperApproachWorkout
import ru.pellaria.ui.adapter.CreateTemplateAdapter
import ru.pellaria.ui.adapter.ItemTouchHelperAdapter
import ru.pellaria.utils.ItemTouchHelperCallback

/** Templates and template info, the exercise picker, own exercises and exercise detail, and the template DAO and mappers. */
@Config(qualifiers = "w411dp-h2000dp")
class TemplateTest : AppTest() {

    /**
     * blockingFirst takes the first value the DAO stream emits, so the result is a snapshot; later
     * saves need a fresh call.
     */
    private fun template(id: Long): TemplateWithExercises = io { db.trainingItemDao().getTraining(id).blockingFirst() }

    /**
     * Same snapshot read for every template, in the DAO's order, which seedTemplate and the id
     * assertions rely on.
     */
    private fun templates(): List<TemplateWithExercises> = io { db.trainingItemDao().getTrainings().blockingFirst() }

    /**
     * Expected toasts and approach labels are built from the same format resources the screens
     * use, so assertions follow the resource text and not hard-coded copies.
     */
    private fun str(id: Int, vararg args: Any) = activity.getString(id, *args)

    /**
     * editText!! throws if the layout has no inner field; setText goes through the field as typing
     * would, so listeners on it see the change.
     */
    private fun typeInto(tilId: Int, text: String) {
        activity.findViewById<TextInputLayout>(tilId).editText!!.setText(text)
    }

    /**
     * Takes the first shown TextView whose text matches exactly, in views() order, and throws
     * NoSuchElementException if none does; isShown skips views under hidden ancestors.
     */
    private fun textView(text: String, root: View = activity.window.decorView): TextView =
        views(root).first { it is TextView && it.isShown && it.text.toString() == text } as TextView

    /** The list row (direct child of a RecyclerView) that shows [text]. */
    private fun row(text: String, root: View = activity.window.decorView): View {
        // Starts from the matching text and climbs until the parent is a RecyclerView, so the
        // result is the whole row even when the text sits deep inside it.
        var v: View = textView(text, root)
        // If the text is not inside any RecyclerView, the climb leaves the view tree and the cast
        // to View fails.
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /**
     * Every row repeats the same child ids (ivEdit, ivDelete, ivMinus), so the id lookup is
     * limited to one row; settle then lets the click's effects run.
     */
    private fun clickIn(root: View, id: Int) {
        views(root).first { it.id == id && it.isShown }.performClick()
        settle()
    }

    /**
     * The start button's id depends on which one the screen shows, so either is accepted; clicking
     * the first visible one must lead to trainingFragment.
     */
    private fun openTraining() {
        start()
        views().first { (it.id == R.id.btnStartTraining || it.id == R.id.btnStartDefaultTraining) && it.isShown }.performClick()
        waitFor("training screen") { destination == R.id.trainingFragment }
    }

    /**
     * Saves through the DAO, then takes the last template listed as the new one's id; the muscle
     * group is fixed to "legs".
     */
    private fun seedTemplate(name: String, vararg exercises: ExerciseTemplateWithApproaches): Long = io {
        db.trainingItemDao().saveTemplate(TemplateWithExercises(name = name, muscleGroup = "legs").apply { this.exercises.addAll(exercises) })
        db.trainingItemDao().getTrainings().blockingFirst().last().id
    }

    /**
     * One ApproachTemplate per rep count, each at 20 kg, named like the shown label:
     * strength("Squat", "squat", 10, 8) gives "10 × 20.0 kg" and "8 × 20.0 kg".
     */
    private fun strength(name: String, code: String, vararg reps: Int) =
        ExerciseTemplateWithApproaches(name = name, code = code, muscle_group = "legs", muscle_type = "strength").apply {
            reps.forEach { approaches.add(ApproachTemplate(name = "$it × 20.0 kg", repeatCount = it, weight = 20f)) }
        }

    /**
     * A super set item with viewType 2 and isSuper set, where every part gets a single 8 × 10 kg
     * approach, e.g. superSet("Lunge", "Crunch") gives "Lunge 8 × 10.0 kg" and "Crunch 8 × 10.0
     * kg".
     */
    private fun superSet(vararg parts: String) =
        ExerciseTemplateWithApproaches(name = "super set", viewType = 2, isSuper = true).apply {
            parts.forEach { superExercises.add(SuperExTemplateWithApproaches(name = it, muscle_type = "strength").apply {
                approaches.add(SuperApproachTemplate(name = "$it 8 × 10.0 kg", repeatCount = 8, weight = 10f))
            }) }
        }

    @Test
    fun templatesList() {
        openTraining()
        // Empty state: create or choose from programs.
        waitFor("empty state") { activity.findViewById<View>(R.id.selectDoneTemplate).isShown }
        // Both empty-state buttons must navigate away, and back must return to the training
        // screen.
        click(R.id.createTemplate)
        assertEquals(R.id.createTemplateFragment, destination)
        back()
        click(R.id.selectDoneTemplate)
        assertEquals(R.id.dictionaryFragment, destination)
        back()
        assertEquals(R.id.trainingFragment, destination)

        // Templates are seeded while the screen is open, so the assertion waits until both names
        // are listed.
        val first = seedTemplate("Legs day", strength("Squat", "squat", 10))
        val second = seedTemplate("Arms day", strength("Biceps curl", "biceps_curl", 12))
        waitFor("templates listed") { texts().containsAll(listOf("Legs day", "Arms day")) }

        // One selectable: tapping a second template moves the selection.
        row("Legs day").performClick(); settle()
        // After two taps only the second row's radio stays checked: the expected list is [false,
        // true].
        row("Arms day").performClick(); settle()
        val radios = listOf("Legs day", "Arms day").map { views(row(it)).first { v -> v.id == R.id.radio } as CompoundButton }
        assertEquals(listOf(false, true), radios.map { it.isChecked })
        // The start button's label is formatted with the selected template's name.
        assertEquals(str(R.string.new_training_template, "Arms day"), activity.findViewById<TextView>(R.id.btnStartNewTraining).text.toString())

        // Edit mode: edit opens the template, info its details, delete asks and removes it.
        click(R.id.btnEdit)
        // The edit screen must receive the seeded template's id under the "id" argument.
        clickIn(row("Legs day"), R.id.ivEdit)
        assertEquals(R.id.createTemplateFragment, destination)
        assertEquals(first, activity.navHostController.currentBackStackEntry!!.arguments!!.getLong("id"))
        back()
        // Edit mode is entered again after each back, before reaching a row's icons.
        click(R.id.btnEdit)
        clickIn(row("Arms day"), R.id.tvInfo)
        assertEquals(R.id.infoTemplateFragment, destination)
        back()
        click(R.id.btnEdit)
        clickIn(row("Legs day"), R.id.ivDelete)
        // Deletion only happens after the confirmation dialog's positive button.
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        waitFor("template deleted") { "Legs day" !in texts() }
        // The database, not just the list, must hold only the second template.
        assertEquals(listOf(second), templates().map { it.id })
    }

    /**
     * Calls onMove and then clearView on a fresh ItemTouchHelperCallback over the list's adapter
     * instead of faking touch gestures; clearView is where ItemTouchHelper ends a drag, so
     * drop-time work runs there too.
     */
    private fun drag(name: String, onto: String) {
        val rv = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val callback = ItemTouchHelperCallback(rv.adapter as ItemTouchHelperAdapter)
        val from = rv.getChildViewHolder(row(name))
        callback.onMove(rv, from, rv.getChildViewHolder(row(onto)))
        callback.clearView(rv, from)
        settle()
    }

    @Test
    fun createTemplate() {
        openTraining()
        click(R.id.createTemplate)
        assertEquals(R.id.createTemplateFragment, destination)

        // Save refused without a name.
        click(R.id.btnSaveExercise)
        // Name is checked before anything else: the first save shows this toast.
        assertEquals(str(R.string.input_name_training), ShadowToast.getTextOfLatestToast())
        typeInto(R.id.tilName, "Full body")

        // A strength exercise through a muscle group, a cardio one directly.
        click(R.id.btnAddExercise)
        // Strength exercises are reached through their muscle group, and picking one returns to
        // the template screen.
        clickText("legs")
        clickText("Squat")
        assertEquals(R.id.createTemplateFragment, destination)
        click(R.id.btnAddExercise)
        clickText("Running")
        click(R.id.btnAddExercise)
        clickText("abs")
        clickText("Crunch")
        assertTrue(texts().containsAll(listOf("Squat", "Running", "Crunch")))

        // Save refused while an exercise has no approach.
        click(R.id.btnSaveExercise)
        // With a name set, the next refusal is for exercises without approaches.
        assertEquals(str(R.string.add_approach_error), ShadowToast.getTextOfLatestToast())

        // Strength approach: starts at 10 reps and 10 kg, ± steps from settings (1 rep, 5 kg).
        clickIn(row("Squat"), R.id.addApproachLayout)
        var dialog = ShadowDialog.getLatestDialog()
        val reps = dialog.findViewById<TextView>(R.id.tvRepeatValue)
        val weight = dialog.findViewById<TextView>(R.id.tvWeightValue)
        assertEquals("10", reps.text.toString())
        dialog.findViewById<View>(R.id.ivPlusRepeat).performClick()
        dialog.findViewById<View>(R.id.ivPlusRepeat).performClick()
        dialog.findViewById<View>(R.id.ivPlusWeight).performClick()
        dialog.findViewById<View>(R.id.ivMinusRepeat).performClick()
        // Trace: reps 10 + 1 + 1 − 1 = 11; weight 10 + 5 = 15.0.
        assertEquals("11", reps.text.toString())
        assertEquals("15.0", weight.text.toString())
        dialog.findViewById<View>(R.id.addApproach).performClick(); settle()
        // Label built with the count as a string and the weight as a float, matching the arguments
        // of approach_builder_name.
        val squatSet = str(R.string.approach_builder_name, "11", 15f)
        assertTrue(squatSet in texts(row("Squat")))

        // Edit it: tap the approach, change reps.
        textView(squatSet, row("Squat")).performClick(); settle()
        dialog = ShadowDialog.getLatestDialog()
        // The value is set straight into the dialog's text view, so the add button must read the
        // text rather than a counter.
        dialog.findViewById<TextView>(R.id.tvRepeatValue).text = "6"
        dialog.findViewById<View>(R.id.addApproach).performClick(); settle()
        val editedSet = str(R.string.approach_builder_name, "6", 15f)
        // Filtering for "kg" keeps only approach labels; a single entry shows the edit replaced
        // the approach instead of adding one.
        assertEquals(listOf(editedSet), texts(row("Squat")).filter { it.endsWith("kg") })

        // Cardio approach in seconds: 30 plus one step of 30.
        clickIn(row("Running"), R.id.addApproachLayout)
        dialog = ShadowDialog.getLatestDialog()
        // Cardio approaches count seconds: 30 plus one step gives the 60 checked below.
        assertEquals("30", dialog.findViewById<TextView>(R.id.tvCardioValue).text.toString())
        dialog.findViewById<View>(R.id.ivPlusCardio).performClick()
        dialog.findViewById<View>(R.id.addApproachCardio).performClick(); settle()
        assertTrue(str(R.string.approach_builder_name_cardio, "60") in texts(row("Running")))

        // Add a second cardio approach and delete it again.
        clickIn(row("Running"), R.id.addApproachLayout)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.addApproachCardio).performClick(); settle()
        val extra = str(R.string.approach_builder_name_cardio, "30")
        // Climbs from the 30-second label until an ancestor holds an ivMinus, so the minus clicked
        // belongs to that approach and not to the exercise row.
        var extraRow: View = textView(extra, row("Running"))
        while (views(extraRow).none { it.id == R.id.ivMinus }) extraRow = extraRow.parent as View
        clickIn(extraRow, R.id.ivMinus)
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        assertFalse(extra in texts(row("Running")))

        // Delete an exercise.
        clickIn(row("Crunch"), R.id.ivMinus)
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        // Removing the exercise needs the same confirmation as removing an approach.
        assertFalse("Crunch" in texts())

        // A super set with one exercise picked into it (it comes with a first approach).
        click(R.id.btnAddSuperExercise)
        // The super set's name comes from the app, so it is read from the adapter's last item.
        val superName = activity.findViewById<RecyclerView>(R.id.recyclerView).let { rv ->
            (rv.adapter as CreateTemplateAdapter).getItems().last().name!!
        }
        // The super set has its own add button; the picked exercise returns to the template screen
        // inside that set.
        clickIn(row(superName), R.id.addExerciseLayoutSuper)
        clickText("Jump rope")
        assertEquals(R.id.createTemplateFragment, destination)
        assertTrue("Jump rope" in texts(row(superName)))

        // Reorder by drag: Running above Squat.
        drag("Running", "Squat")

        click(R.id.btnSaveExercise)
        // A valid save goes back to the training screen.
        assertEquals(R.id.trainingFragment, destination)
        waitFor("template listed") { "Full body" in texts() }

        // single() fails if saving created more than one template.
        val saved = template(templates().single().id)
        assertEquals("Full body", saved.name)
        // Order is compared by the stored position field, not by the DAO's row order.
        val exercises = saved.exercises.sortedBy { it.position }
        // Running comes before Squat, so the drag's new order was saved.
        assertEquals(listOf("Running", "Squat", superName), exercises.map { it.name })
        // Only the 60-second approach remains; the deleted 30-second one was not stored.
        assertEquals(listOf(60L), exercises[0].approaches.map { it.cardioTime })
        assertEquals(listOf(6 to 15f), exercises[1].approaches.map { it.repeatCount to it.weight })
        assertEquals(listOf("Jump rope"), exercises[2].superExercises.map { it.name })
        // Picking into the super set created exactly one approach for the part.
        assertEquals(1, exercises[2].superExercises[0].approaches.size)

        // Edit the template: removing an exercise keeps it removed.
        click(R.id.btnEdit)
        clickIn(row("Full body"), R.id.ivEdit)
        waitFor("template loaded") { "Squat" in texts() }
        // The delete on a dragged row removes that row's exercise.
        drag("Squat", "Running")
        clickIn(row("Squat"), R.id.ivMinus)
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        click(R.id.btnSaveExercise)
        assertEquals(R.id.trainingFragment, destination)
        // The stored rows are read only after a pause, since the destination check passes before
        // they are compared.
        settle(800)
        val edited = template(saved.id)
        // Squat is gone and the others keep their relative order.
        assertEquals(listOf("Running", superName), edited.exercises.sortedBy { it.position }.map { it.name })
        // Saving an edited template updates it rather than adding a second one.
        assertEquals(1, templates().size)
    }

    /**
     * Path to the exercise picker: training screen, new template, add exercise.
     */
    private fun openPicker() {
        openTraining()
        click(R.id.createTemplate)
        click(R.id.btnAddExercise)
        assertEquals(R.id.exercisesFragment, destination)
    }

    /**
     * Texts of a single list by id, so lists on one screen are checked separately.
     */
    private fun listTexts(rvId: Int) = texts(activity.findViewById<RecyclerView>(rvId))

    /**
     * Reads the adapter's items rather than the screen, dropping items with viewType 1 so indices
     * below count only the rest.
     */
    private fun templateRows() =
        (activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as CreateTemplateAdapter).getItems().filter { it.viewType != 1 }

    @Test
    fun exercisePicker() {
        // An own exercise is stored before the picker opens, so it shows in the own list rv.
        io { db.exerciseItemDao().insert(Exercise(name = "Farmer walk", muscleGroup = "arms", muscleType = "strength")) }
        openPicker()
        waitFor("own exercises") { "Farmer walk" in listTexts(R.id.rv) }
        // Muscle groups and cardio exercises are listed in this exact order.
        assertEquals(listOf("chest", "arms", "back", "legs", "shoulders", "abs"), listTexts(R.id.rvWeight))
        assertEquals(listOf("Running", "Cycling", "Jump rope"), listTexts(R.id.rvCardio))

        // A muscle group lists its exercises; info opens the detail; picking returns to the template.
        row("arms", activity.findViewById(R.id.rvWeight)).performClick(); settle()
        assertEquals(R.id.exercisesTypeFragment, destination)
        assertEquals(listOf("Push-up", "Pull-up", "Biceps curl", "Dips"), listTexts(R.id.rv))
        // The info icon opens the detail; back returns to the group list, where tapping the name
        // picks it.
        clickIn(row("Biceps curl"), R.id.ivInfo)
        assertEquals(R.id.detailExerciseFragment, destination)
        back()
        clickText("Biceps curl")
        assertEquals(R.id.createTemplateFragment, destination)

        // Own and cardio exercises are picked straight from the picker.
        click(R.id.btnAddExercise)
        clickText("Farmer walk")
        click(R.id.btnAddExercise)
        clickIn(row("Cycling"), R.id.ivInfo)
        assertEquals(R.id.detailExerciseFragment, destination)
        back()
        clickText("Cycling")
        assertEquals(R.id.createTemplateFragment, destination)
        // Three template items in pick order; the cardio pick gets "cardio" as both group and
        // type.
        assertEquals(listOf(Triple("Biceps curl", "arms", "strength"), Triple("Farmer walk", "arms", "strength"), Triple("Cycling", "cardio", "cardio")),
            templateRows().map { Triple(it.name, it.muscle_group, it.muscle_type) })
        // A dictionary pick carries its code into the template item.
        assertEquals("biceps_curl", templateRows()[0].code)
    }

    private fun ownExercises() = io { db.exerciseItemDao().getAll().blockingFirst() }

    @Test
    fun createEditAndDeleteOwnExercises() {
        openPicker()
        click(R.id.addExerciseLayout)
        assertEquals(R.id.createExerciseFragment, destination)

        // Refused without a name, then without a muscle group.
        click(R.id.btnSaveExercise)
        // Validation runs in order: name first, then muscle group.
        assertEquals(str(R.string.input_name_exercise), ShadowToast.getTextOfLatestToast())
        typeInto(R.id.tilNameExercise, "Stairs")
        click(R.id.btnSaveExercise)
        assertEquals(str(R.string.input_group_muscle), ShadowToast.getTextOfLatestToast())
        // The second tab is the type stored as "cardio", as the stored Triple below shows.
        activity.findViewById<TabLayout>(R.id.tlType).getTabAt(1)!!.select()
        clickText("legs")
        click(R.id.btnSaveExercise)
        // Both the return to the picker and the new list row are awaited.
        waitFor("back in the picker") { destination == R.id.exercisesFragment && "Stairs" in listTexts(R.id.rv) }
        val created = ownExercises().single()
        assertEquals(Triple("Stairs", "legs", "cardio"), Triple(created.name, created.muscleGroup, created.muscleType))

        // Edit: the form comes prefilled; the change replaces the exercise.
        click(R.id.btnEdit)
        clickIn(row("Stairs"), R.id.ivEdit)
        assertEquals(R.id.createExerciseFragment, destination)
        // The edit form is prefilled with the stored name, tab and checked group.
        assertEquals("Stairs", activity.findViewById<TextInputLayout>(R.id.tilNameExercise).editText!!.text.toString())
        assertEquals(1, activity.findViewById<TabLayout>(R.id.tlType).selectedTabPosition)
        assertTrue((textView("legs") as CompoundButton).isChecked)
        typeInto(R.id.tilNameExercise, "Stair climb")
        click(R.id.btnSaveExercise)
        waitFor("edited exercise listed") { "Stair climb" in listTexts(R.id.rv) }
        // One row with the original id: the edit updated the stored exercise instead of inserting
        // another.
        assertEquals(listOf(created.id to "Stair climb"), ownExercises().map { it.id to it.name })

        // Delete, after a confirmation.
        click(R.id.btnEdit)
        clickIn(row("Stair climb"), R.id.ivDelete)
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        // The row leaves the list first; settle runs before the database is checked empty.
        assertFalse("Stair climb" in listTexts(R.id.rv))
        settle()
        assertEquals(emptyList<Exercise>(), ownExercises())
    }

    @Test
    fun exerciseDetail() {
        openPicker()
        clickText("legs")
        clickIn(row("Squat"), R.id.ivInfo)
        assertEquals(R.id.detailExerciseFragment, destination)
        // The animation loads in the background, so the test waits for a drawable.
        waitFor("image") { activity.findViewById<ImageView>(R.id.gif).drawable != null }
        assertEquals("Squat", activity.findViewById<Toolbar>(R.id.containerToolbar).title)
        // The detail screen shows the dictionary entry's preview as description.
        val squat = PellariaApp.rootExercises!!.first { it.code == "squat" }
        assertEquals(squat.preview, activity.findViewById<TextView>(R.id.description).text.toString())
        // desc holds steps separated by "|"; the list shows each as a number followed by its text,
        // with two steps expected for this entry.
        val steps = squat.desc.split("|")
        assertEquals(listOf("1", steps[0], "2", steps[1]), listTexts(R.id.recyclerView))
        click(R.id.btnShowYoutube)
        // The video button starts an ACTION_VIEW activity, and its data string is checked by
        // suffix.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!.endsWith("v=pellaria-squat"))

        // Without a video link there is no video button.
        back()
        clickIn(row("Lunge"), R.id.ivInfo)
        assertEquals(R.id.detailExerciseFragment, destination)
        // An entry without a link hides the button with GONE.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnShowYoutube).visibility)
    }

    @Test
    fun templateInfo() {
        // Seeded before the screen opens, then shown through the edit-mode info icon.
        seedTemplate("Legs day", strength("Squat", "squat", 10, 8), superSet("Lunge", "Crunch"))
        openTraining()
        waitFor("template listed") { "Legs day" in texts() }
        click(R.id.btnEdit)
        clickIn(row("Legs day"), R.id.tvInfo)
        assertEquals(R.id.infoTemplateFragment, destination)
        waitFor("exercises") { "1. Squat" in texts() }
        val shown = listTexts(R.id.recyclerView)
        // Shown order: template name, then exercises numbered from 1, each followed by its
        // approach labels; a super set lists each part's name before its approaches.
        assertEquals(listOf("Legs day", "1. Squat", "10 × 20.0 kg", "8 × 20.0 kg",
            "2. super set", "Lunge", "Lunge 8 × 10.0 kg", "Crunch", "Crunch 8 × 10.0 kg"), shown)
        clickIn(row("1. Squat"), R.id.ivInfo)
        assertEquals(R.id.detailExerciseFragment, destination)
        // The info icon passes the dictionary entry whose code matches the template exercise, as
        // the "exercise" argument.
        assertEquals("squat", activity.navHostController.currentBackStackEntry!!.arguments!!.getParcelable<ExerciseDictionary>("exercise")!!.code)
    }

    private fun workout(id: Long): WorkoutWithExercises = io { db.workoutItemDao().getWorkout(id).blockingFirst() }

    /** Names of a template's or workout's parts, each with its approaches' repeat counts, in position order. */
    private fun TemplateWithExercises.shape() = exercises.sortedBy { it.position }.map { e ->
        e.name to (if (e.isSuper) e.superExercises.map { it.name to it.approaches.map { a -> a.repeatCount } } else listOf("" to e.approaches.map { it.repeatCount }))
    }

    /**
     * Same projection for workouts, so a workout and a template compare with assertEquals: a plain
     * exercise becomes listOf("" to counts), a super set one pair per part.
     */
    private fun WorkoutWithExercises.shape() = exercises.sortedBy { it.position }.map { e ->
        e.name to (if (e.isSuper) e.superExercises.map { it.name to it.approaches.map { a -> a.repeatCount } } else listOf("" to e.approaches.map { it.repeatCount }))
    }

    @Test
    fun templateDao_readsRelationsAndResavesWithoutRemovedItems() {
        // A second template is stored first, so saving the edited one can be checked to leave it
        // alone.
        val other = seedTemplate("Other", strength("Lunge", "lunge", 12))
        val id = seedTemplate("Legs day", strength("Squat", "squat", 10, 8), superSet("Crunch", "Plank"), strength("Dips", "triceps_dip", 5))
        val saved = template(id)
        assertEquals(listOf("Squat" to listOf("" to listOf(10, 8)), "super set" to listOf("Crunch" to listOf(8), "Plank" to listOf(8)),
            "Dips" to listOf("" to listOf(5))), saved.shape())
        val squat = saved.exercises.first { it.name == "Squat" }
        // Each approach points back to its exercise's id and keeps the 20 kg weight.
        assertTrue(squat.approaches.all { it.exerciseId == squat.id && it.weight == 20f })
        // Templates come in insertion order, with their exercise counts of 1 and 3.
        assertEquals(listOf(other to 1, id to 3), templates().map { it.id to it.exercises.size })

        // Edit: drop an exercise, an approach and a super set part, then save under the same id.
        saved.exercises.removeAll { it.name == "Dips" }
        saved.exercises.first { it.name == "Squat" }.approaches.removeAt(1)
        saved.exercises.first { it.isSuper }.superExercises.removeAt(1)
        io { db.trainingItemDao().saveTemplate(saved) }
        assertEquals(listOf("Squat" to listOf("" to listOf(10)), "super set" to listOf("Crunch" to listOf(8))), template(id).shape())
        assertEquals(listOf("Lunge" to listOf("" to listOf(12))), template(other).shape())
        // Row counts after the save: exercises 3 (Squat, super set, Lunge), approaches 2 (10 and
        // 12 reps), super parts 1 and super approaches 1 (Crunch); the removed rows are gone, not
        // left behind.
        assertEquals(listOf(3L, 2L, 1L, 1L), listOf("exerciseTemplateItem", "approachTemplateItem", "superExerciseTemplateItem", "superApproachTemplateItem").map { count(it) })
    }

    @Test
    fun mappers_templateCopiedIntoWorkoutAndBack() {
        // A workout whose rows hold the same ids the template's rows will have.
        val firstWorkout = io { db.workoutItemDao().saveTraining(WorkoutWithExercises(name = "Earlier").apply {
            exercises.add(ExerciseWorkoutWithApproaches(name = "Earlier set", isSuper = true, viewType = 2).apply {
                superExercises.add(SuperExWorkoutWithApproaches(name = "Row").apply { approaches.add(SuperApproachWorkout(name = "Row set", repeatCount = 3)) })
            })
        }) }
        val before = workout(firstWorkout).shape()
        val id = seedTemplate("Legs day", strength("Squat", "squat", 10, 8), superSet("Crunch", "Plank"))

        // Starting from the template copies it (TrainingPresenter, as the start button does).
        TrainingPresenter().startTraining(id)
        waitFor("workout created") { count("workout") == 2L }
        settle()
        // The copy is the only workout whose id differs from the earlier one.
        val copyId = io { db.workoutItemDao().getTrainings().blockingFirst() }.map { it.id }.single { it != firstWorkout }
        val copy = workout(copyId)
        assertEquals("Legs day", copy.name)
        // The copy keeps every part and repeat count of the template, and the earlier workout
        // stays as it was.
        assertEquals(template(id).shape(), copy.shape())
        assertEquals(before, workout(firstWorkout).shape())

        // A done workout saved as a template copies back the same parts and approaches.
        io { db.workoutItemDao().saveTraining(copy, true) }
        // saveTemplate returns the new template's id, which is compared with the template the
        // workout came from.
        val backId = io { db.workoutItemDao().saveTemplate(workout(copyId)) }
        assertEquals(template(id).shape(), template(backId).shape())
        // The source template itself is unchanged by the round trip.
        assertEquals(listOf("Squat" to listOf("" to listOf(10, 8)), "super set" to listOf("Crunch" to listOf(8), "Plank" to listOf(8))), template(id).shape())
        assertEquals(before, workout(firstWorkout).shape())
    }
}
