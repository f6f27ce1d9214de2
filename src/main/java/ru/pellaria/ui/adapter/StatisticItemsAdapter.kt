/*
 * Shows the exercise history on the detail statistic screen, with one list_item_statistic_history
 * row per ExerciseWorkoutWithApproaches. The shared TemplateViewHolder binds each row.
 */
package ru.pellaria.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.pellaria.R
import ru.pellaria.presenter.DetailStatisticPresenter
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches
import ru.pellaria.utils.extensions.inflate

class StatisticItemsAdapter(
        private val exercises: List<ExerciseWorkoutWithApproaches>,
        private val presenter: DetailStatisticPresenter
) : RecyclerView.Adapter<TemplateViewHolder>() {

    override fun getItemCount() = exercises.size

    /**
     * The holder is bound with both the item and its position in the list.
     */
    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) =
            holder.bind(exercises[position], position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder =
            TemplateViewHolder(parent.inflate(R.layout.list_item_statistic_history))
}
