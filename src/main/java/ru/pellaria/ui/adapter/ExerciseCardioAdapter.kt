/*
 * Lists dictionary exercises read-only, one row per ExerciseDictionary showing its name and an
 * info icon. Taps go to the ExercisesPresenter: the icon calls onInfoClick and the rest of the row
 * calls onItemClick.
 */
package ru.pellaria.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer

import ru.pellaria.R
import ru.pellaria.presenter.ExercisesPresenter
import ru.pellaria.roomdb.entity.program.ExerciseDictionary
import ru.pellaria.utils.extensions.inflate

class ExerciseCardioAdapter (
    private val exercises: List<ExerciseDictionary>,
    private val presenter: ExercisesPresenter
) : RecyclerView.Adapter<ExerciseCardioAdapter.ExerciseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseViewHolder {
        // There is only one view type, so viewType is ignored.
        val itemView = parent.inflate(R.layout.list_item_exercise_type)
        return ExerciseViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ExerciseViewHolder, position: Int) {
        holder.bind(exercises[position])
    }

    override fun getItemCount(): Int = exercises.size


    inner class ExerciseViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bind(item: ExerciseDictionary) {
            containerView.findViewById<TextView>(R.id.name).text = item.name
            // The icon has its own listener, so a tap on it reaches onInfoClick instead of the
            // row-wide onItemClick.
            containerView.findViewById<ImageView>(R.id.ivInfo).setOnClickListener {
                presenter.onInfoClick(item)
            }
            containerView.setOnClickListener { presenter.onItemClick(item) }
        }
    }
}
