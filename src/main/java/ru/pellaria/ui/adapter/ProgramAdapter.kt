/*
 * Lists program templates in a RecyclerView, showing each template's name and muscle group. A tap
 * on a row passes that row's whole TemplateWithExercises to ProgramPresenter.onItemClick. The
 * adapter keeps the list it was given and reads it by position, so a change to the list shows only
 * after the adapter is notified.
 */
package ru.pellaria.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.list_program_exercise.*

import ru.pellaria.R
import ru.pellaria.presenter.ProgramPresenter
import ru.pellaria.roomdb.entity.program.relation.TemplateWithExercises
import ru.pellaria.utils.extensions.inflate

class ProgramAdapter(
        private val templates: List<TemplateWithExercises>,
        private val presenter: ProgramPresenter
) : RecyclerView.Adapter<ProgramAdapter.ExerciseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseViewHolder =
            ExerciseViewHolder(parent.inflate(R.layout.list_program_exercise))

    override fun onBindViewHolder(holder: ExerciseViewHolder, position: Int) =
            holder.bind(templates[position])

    override fun getItemCount() = templates.size

    inner class ExerciseViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
            LayoutContainer {

        fun bind(item: TemplateWithExercises) {
            name.text = item.name
            description.text = item.groupMuscle
            // The listener covers the whole row and is replaced on every bind, so a recycled
            // holder reports the item it shows now.
            containerView.setOnClickListener {
                presenter.onItemClick(item)
            }
        }
    }
}
