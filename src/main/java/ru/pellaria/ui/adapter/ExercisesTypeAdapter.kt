/*
 * Lists ExerciseDictionary entries by name and reports taps to ExercisesTypePresenter with that
 * row's entry. A tap on the info icon goes to onInfoClick, and a tap anywhere else on the row goes
 * to onItemClick. The list is fixed at construction and nothing here changes it.
 */
package ru.pellaria.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.list_item_exercise_type.*

import ru.pellaria.R
import ru.pellaria.presenter.ExercisesTypePresenter
import ru.pellaria.roomdb.entity.program.ExerciseDictionary
import ru.pellaria.utils.extensions.inflate

class ExercisesTypeAdapter(
        private val exercises: List<ExerciseDictionary>,
        val presenter: ExercisesTypePresenter) : RecyclerView.Adapter<ExercisesTypeAdapter.ExerciseViewHolder>() {

    override fun getItemCount(): Int {
        return exercises.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseViewHolder {
        return ExerciseViewHolder(parent.inflate(R.layout.list_item_exercise_type))
    }

    override fun onBindViewHolder(holder: ExerciseViewHolder, position: Int) {
        holder.bind(exercises[position])
    }

    inner class ExerciseViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bind(item: ExerciseDictionary) {
            name.text = item.name
            // Listeners are set again on every bind so that a recycled holder reports the entry it
            // now shows, not the one it held before.
            ivInfo.setOnClickListener {
                presenter.onInfoClick(item)
            }
            containerView.setOnClickListener {
                presenter.onItemClick(item)
            }
        }

    }
}
