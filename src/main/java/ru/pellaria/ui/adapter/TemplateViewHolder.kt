/*
 * Binds one exercise workout entry: its date, shown as day.month.year in the default locale, and
 * one inflated row per approach, labelled with that approach's name.
 */
package ru.pellaria.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import ru.pellaria.R
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches
import java.text.SimpleDateFormat
import java.util.Locale

class TemplateViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    val context: Context = containerView.context

    fun bind(item: ExerciseWorkoutWithApproaches, position: Int) {
        containerView.findViewById<TextView>(R.id.date).text = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(item.date)
        // Old rows are cleared before new ones are added, because a recycled holder would
        // otherwise keep the previous item's rows; a null approaches list leaves the layout
        // untouched.
        if (item.approaches != null) {
            containerView.findViewById<LinearLayout>(R.id.approachLayout).removeAllViews()
            for (workout in item.approaches!!) {
                val v = LayoutInflater.from(context)
                        .inflate(R.layout.list_item_approach_for_statistic, null)
                v.findViewById<TextView>(R.id.tvNameApproach).text = workout.name
                containerView.findViewById<LinearLayout>(R.id.approachLayout).addView(v)
            }
        }
    }

}
