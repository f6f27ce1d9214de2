/*
 * Shows a numbered list of step texts in a RecyclerView, with one list_item_steps row per string.
 */
package ru.pellaria.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.list_item_steps.*

import ru.pellaria.R
import ru.pellaria.utils.extensions.inflate

class StepsAdapter(private val steps: List<String>) : RecyclerView.Adapter<StepsAdapter.TrainingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TrainingViewHolder(parent.inflate(R.layout.list_item_steps))

    override fun onBindViewHolder(holder: TrainingViewHolder, position: Int) = holder.bind(steps[position], position)

    override fun getItemCount(): Int = steps.size

    inner class TrainingViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        val context: Context = containerView.context

        fun bind(item: String, position: Int) {
            name.text = item
            // Steps are numbered from one: position 0 shows "1" and position 4 shows "5". The
            // number comes from the adapter position, so it follows list order and not any number
            // inside the text.
            step.text = "${position + 1}"
        }
    }

}
