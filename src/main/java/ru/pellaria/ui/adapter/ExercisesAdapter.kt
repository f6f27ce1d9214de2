/*
 * Shows a mutable list of Exercise rows and passes every user action to ExercisesPresenter. A row
 * tap goes to onItemClick, the edit icon goes to editItem, and the delete icon goes to
 * showDeleteItem with the row's index. Each row shows the exercise's name and muscle group. The
 * exercise's isChecked flag decides whether the row offers the arrow or the edit and delete icons.
 */
package ru.pellaria.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.list_item_exercise.*

import ru.pellaria.R
import ru.pellaria.presenter.ExercisesPresenter
import ru.pellaria.roomdb.entity.exercise.Exercise
import ru.pellaria.utils.extensions.inflate

class ExercisesAdapter(
    private val exercises: MutableList<Exercise>,
    val presenter: ExercisesPresenter
) : RecyclerView.Adapter<ExercisesAdapter.ExerciseViewHolder>() {

    override fun getItemCount(): Int {
        return exercises.size
    }

    /**
     * Returns the backing list itself rather than a copy, so edits made through it change what the
     * adapter shows once the adapter is notified.
     */
    val items: MutableList<Exercise>
        get() = exercises

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseViewHolder {
        return ExerciseViewHolder(parent.inflate(R.layout.list_item_exercise))
    }

    override fun onBindViewHolder(holder: ExerciseViewHolder, position: Int) {
        holder.bind(exercises[position], position)
    }

    inner class ExerciseViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {


        fun bind(item: Exercise, position: Int) {
            name.text = item.name
            // Both branches set all three icons because holders are reused, and a row must not
            // keep icons from its previous item; a checked row swaps the arrow for edit and
            // delete.
            if (item.isChecked) {
                ivArrow.visibility = View.GONE
                ivEdit.visibility = View.VISIBLE
                ivDelete.visibility = View.VISIBLE
            } else {
                ivArrow.visibility = View.VISIBLE
                ivEdit.visibility = View.GONE
                ivDelete.visibility = View.GONE
            }
            ivEdit.setOnClickListener {
                presenter.editItem(item)
            }
            ivDelete.setOnClickListener {
                presenter.showDeleteItem(position)
            }
            description.text = item.muscleGroup
            containerView.setOnClickListener {
                presenter.onItemClick(item)
            }
        }

    }
}
