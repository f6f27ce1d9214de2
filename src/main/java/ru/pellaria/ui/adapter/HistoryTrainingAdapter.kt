/*
 * Shows past Workout records as rows of name and formatted date, and reports a row tap to
 * HistoryPresenter.onItemClick. The list starts empty. setItems swaps in a new list and clearItems
 * empties it, and both then call notifyDataSetChanged so every visible row is rebound.
 */
package ru.pellaria.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.list_item_history_training.*

import ru.pellaria.R
import ru.pellaria.presenter.HistoryPresenter
import ru.pellaria.roomdb.entity.workout.Workout
import ru.pellaria.utils.extensions.inflate

class HistoryTrainingAdapter(
        val presenter: HistoryPresenter) : RecyclerView.Adapter<HistoryTrainingAdapter.TrainingViewHolder>() {

    private var trainings: List<Workout> = mutableListOf()

    override fun getItemCount(): Int {
        return trainings.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainingViewHolder {
        return TrainingViewHolder(parent.inflate(R.layout.list_item_history_training))
    }

    override fun onBindViewHolder(holder: TrainingViewHolder, position: Int) {
        holder.bind(trainings[position])
    }

    fun setItems(items: List<Workout>) {
        // Stores the caller's list by reference, so later changes to that list appear only after
        // the next notify call.
        trainings = items
        notifyDataSetChanged()
    }

    fun clearItems(){
        trainings = emptyList()
        notifyDataSetChanged()
    }

    inner class TrainingViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {


        fun bind(item: Workout) {
            name.text = item.name
            // Renders the date as a two-digit day, a two-digit month and a four-digit year
            // separated by dots, using the device's default locale; a new formatter is built on
            // each bind.
            date.text = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(item.date)
            containerView.setOnClickListener {
                presenter.onItemClick(item)
            }
        }

    }
}
