/*
 * Builds a form for creating or editing an exercise, with a name field, a strength/cardio tab pair
 * and one radio button per muscle group. The groups come from PellariaApp.rootExercises, split and
 * deduplicated. When an Exercise arrives under the "item" argument, its name, type and groups
 * prefill the form. Saving checks that a name is entered and a group is checked, then passes the
 * trimmed name, the checked group text and a type string to the presenter. The addExercise view
 * callback closes the screen by navigating up.
 */
package ru.pellaria.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout

import moxy.presenter.InjectPresenter

import ru.pellaria.R
import ru.pellaria.base.BaseActivity
import ru.pellaria.base.BaseFragment
import ru.pellaria.base.BasePresenter
import ru.pellaria.base.PellariaApp
import ru.pellaria.presenter.CreateExercisePresenter
import ru.pellaria.roomdb.entity.exercise.Exercise
import ru.pellaria.utils.extensions.findNavController
import ru.pellaria.utils.extensions.getText
import ru.pellaria.utils.extensions.setText
import ru.pellaria.view.CreateExerciseView

class CreateExerciseFragment : BaseFragment(), CreateExerciseView {

    @InjectPresenter
    lateinit var presenter: CreateExercisePresenter

    private var muscleGroup = ""

    /**
     * This is null when the screen opens without an "item" argument, and the same value, null or
     * not, goes to the presenter on save.
     */
    private val exercise by lazy {
        arguments?.getParcelable<Exercise>("item")
    }

    override fun getBaseContent() = requireView().findViewById<ConstraintLayout>(R.id.content)
    override fun getBasePresenter() = presenter
    override fun getLayout() = R.layout.fragment_create_exercise
    override fun getProgressBar() = null
    override fun isVisibleWorkoutView() = null

    override fun setupToolbar() {
        (requireActivity() as BaseActivity).toolbar.apply {
            title = getString(R.string.create_exercise_fragment)
            setNavigationIcon(R.drawable.ic_arrow_back)
        }
    }

    override fun addExercise(name: String, muscleGroup: String, muscle_type: String) {
        findNavController()?.navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If rootExercises is null, no radio buttons are added, so saving with a name then always
        // ends at the muscle-group toast.
        PellariaApp.rootExercises?.run {
            val listGroup = mutableSetOf<String>()
            forEach {
                // A value such as "Chest|Arms" adds both parts. The set drops repeats, so "Arms"
                // from another exercise is listed once, in first-seen order.
                if (it.muscleGroups.contains("|")) listGroup.addAll(it.muscleGroups.split("|"))
                else listGroup.add(it.muscleGroups)
            }
            listGroup.toList().forEachIndexed { index, item ->
                LayoutInflater.from(context).inflate(R.layout.list_item_radio, null).run {
                    findViewById<AppCompatRadioButton>(R.id.radio).text = item
                    // The stored group is split on commas, so an exercise holding "Chest,Arms"
                    // starts with each matching button checked.
                    if (exercise?.muscleGroup?.split(",")?.contains(item) == true) {
                        (this as AppCompatRadioButton).isChecked = true
                    }
                    // Distinct ids let the RadioGroup track the checked button; the third group
                    // gets id 1002.
                    id = index + 1000
                    requireView().findViewById<RadioGroup>(R.id.radioGroup).addView(this)
                }
            }
        }

        exercise?.run {
            requireView().findViewById<TabLayout>(R.id.tlType)
                .getTabAt(if (muscleType == "cardio") 1 else 0)?.select()
            requireView().findViewById<TextInputLayout>(R.id.tilNameExercise).setText(name)
        }

        requireView().findViewById<Button>(R.id.btnSaveExercise).setOnClickListener {
            val name = requireView().findViewById<TextInputLayout>(R.id.tilNameExercise).getText()
            if (name.trim().isEmpty()) {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.input_name_exercise),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (requireView().findViewById<RadioGroup>(R.id.radioGroup)
                    .checkedRadioButtonId == -1
            ) {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.input_group_muscle),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                if (requireView().findViewById<TabLayout>(R.id.tlType).selectedTabPosition == 0) {
                    val name =
                        requireView().findViewById<TextInputLayout>(R.id.tilNameExercise).getText()
                    presenter.addExercise(
                        exercise,
                        name.trim(),
                        getTextFromRadioButton(),
                        "strength"
                    )
                } else {
                    val name =
                        requireView().findViewById<TextInputLayout>(R.id.tilNameExercise).getText()
                    presenter.addExercise(
                        exercise,
                        name.trim(),
                        getTextFromRadioButton(),
                        "cardio"
                    )
                }
            }
        }
    }

    /**
     * Returns the text of the first checked child, or an empty string when none is checked, a case
     * the save handler rules out beforehand.
     */
    private fun getTextFromRadioButton(): String {
        requireView().findViewById<RadioGroup>(R.id.radioGroup).children.forEach {
            if (it is AppCompatRadioButton && it.isChecked) {
                return it.text.toString()
            }
        }
        return ""
    }
}
