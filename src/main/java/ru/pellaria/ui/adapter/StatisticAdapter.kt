/*
 * Lists muscle groups in a RecyclerView. Each row shows its group name above a column of exercise
 * rows that are built by hand inside exerciseLayout. Each exercise row reuses list_item_training
 * with its date hidden. A tap on an exercise row calls StatisticPresenter.onItemClick with that
 * exercise's muscle group and name. The nested rows are not recycled; they are rebuilt from
 * scratch on every bind.
 */
package ru.pellaria.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.list_item_training_statistic.*

import ru.pellaria.R
import ru.pellaria.model.data.ExerciseByMuscleGroup
import ru.pellaria.presenter.StatisticPresenter
import ru.pellaria.utils.extensions.inflate

class StatisticAdapter(private val muscleGroups: List<ExerciseByMuscleGroup>,
                       private val presenter: StatisticPresenter) : RecyclerView.Adapter<StatisticAdapter.TrainingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TrainingViewHolder(parent.inflate(R.layout.list_item_training_statistic))

    override fun onBindViewHolder(holder: TrainingViewHolder, position: Int) = holder.bind(muscleGroups[position])

    override fun getItemCount(): Int {
        return muscleGroups.size
    }


    inner class TrainingViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        val context: Context = containerView.context

        fun bind(item: ExerciseByMuscleGroup) {
            name.text = item.name
            // Holders are recycled, so child rows from the previous bind are cleared first, even
            // for an empty group; without this, rows would pile up on every rebind.
            exerciseLayout.removeAllViews()
            if (item.exercises.isNotEmpty()) {
                item.exercises.forEach { exercise ->
                    val child = LayoutInflater.from(context).inflate(R.layout.list_item_training, null)
                    // The shared row layout has a date field that this list does not use.
                    child.findViewById<TextView>(R.id.date).apply {
                        visibility = View.GONE
                    }

                    child.findViewById<TextView>(R.id.name).apply {
                        text = exercise.name
                    }
                    // The click listener is set on the child's root, so the whole nested row can
                    // be tapped.
                    child.findViewById<ConstraintLayout>(R.id.rootLayout).apply {
                        setOnClickListener {
                            presenter.onItemClick(exercise.muscleGroup, exercise.name)
                        }
                    }
                    exerciseLayout.addView(child)
                }
            }
        }
    }

}
