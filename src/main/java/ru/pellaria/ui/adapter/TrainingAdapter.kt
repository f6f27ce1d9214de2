/*
 * Lists workouts in a RecyclerView with a single row type, showing each workout's name and date.
 * Tapping a row hands the workout object itself to HomePresenter. The adapter takes the workouts
 * as a read-only List, so it never changes them.
 */
package ru.pellaria.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import ru.pellaria.R
import ru.pellaria.presenter.HomePresenter
import ru.pellaria.roomdb.entity.relation.WorkoutWithExercises
import ru.pellaria.utils.extensions.inflate
import java.text.SimpleDateFormat
import java.util.Locale

class TrainingAdapter(private val trainings: List<WorkoutWithExercises>, private val presenter: HomePresenter) : RecyclerView.Adapter<TrainingAdapter.TrainingViewHolder>() {
    override fun getItemCount(): Int = trainings.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TrainingViewHolder(parent.inflate(R.layout.list_item_training))

    /**
     * Each position maps straight to the workout at the same index, since there is no footer or
     * header row.
     */
    override fun onBindViewHolder(holder: TrainingViewHolder, position: Int) = holder.bind(trainings[position])


    inner class TrainingViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bind(item: WorkoutWithExercises) {
            containerView.findViewById<TextView>(R.id.name).text = item.name
            // A new formatter is built on each bind; its pattern gives a two-digit day and month
            // and a four-digit year.
            containerView.findViewById<TextView>(R.id.date).text = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(item.date)
            containerView.setOnClickListener { presenter.onItemClick(item) }
        }
    }
}
