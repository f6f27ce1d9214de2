/*
 * Shows a program's exercises as numbered rows, each with its own approaches rendered inside it. A
 * tap on the info icon is sent to InfoProgramPresenter.onInfoClick with the exercise's code. Every
 * position reports the ITEMS view type, so every row is inflated from list_item_info_template and
 * bound through TemplateViewHolder. On each bind, approach rows are inflated into approachLayout
 * after it is cleared.
 */
package ru.pellaria.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.list_item_info_template.*

import ru.pellaria.R
import ru.pellaria.presenter.InfoProgramPresenter
import ru.pellaria.roomdb.entity.program.relation.ExerciseWithApproach
import ru.pellaria.utils.extensions.inflate

private const val HEADER = 1
private const val ITEMS = 0

class InfoProgramAdapter(
        private val exercises: List<ExerciseWithApproach>,
        val presenter: InfoProgramPresenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return exercises.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType != HEADER)
            TemplateViewHolder(parent.inflate(R.layout.list_item_info_template))
        else
            TemplateViewHolder(parent.inflate(R.layout.list_item_info_template))
    }

    override fun getItemViewType(position: Int): Int {
        exercises[position].viewType
        return ITEMS
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType != ITEMS)
            (holder as TemplateViewHolder).bind(exercises[position], position)
        else
            (holder as TemplateViewHolder).bind(exercises[position], position)


    }

    fun getItems(): List<ExerciseWithApproach> {
        return exercises
    }

    inner class HeaderViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bind(item: ExerciseWithApproach) {
            containerView.findViewById<TextView>(R.id.titleTemplate).text = item.name
        }

    }

    inner class TemplateViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        val context = containerView.context
        fun bind(item: ExerciseWithApproach, position: Int) {
            // The info icon is hidden whenever the exercise's code is null or empty.
            ivInfo.visibility = if (item.code.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // Numbering is one-based, so position 0 with the name "Squat" shows "1. Squat".
            tvNameExercise.text = "${position + 1}. ${item.name}"
            if (item.approachList != null) {
                // Clearing first matters because the holder may be recycled; without it, the
                // approach rows of a previously shown exercise would stay above the new ones.
                approachLayout.removeAllViews()
                item.approachList!!.forEach {
                    val approachList = LayoutInflater.from(context).inflate(R.layout.list_item_approach_for_info, null)
                    // An approach counts as cardio only when cardioTime is non-empty and not "0".
                    // For example, cardioTime "15" uses the cardio string. A cardioTime of "0" or
                    // null falls back to the repeat-count and weight string, where an empty or
                    // null weight is shown as 0.0.
                    approachList.findViewById<TextView>(R.id.tvNameApproach).text = if (!it.cardioTime.isNullOrEmpty() && it.cardioTime != "0")
                        String.format(context.getString(R.string.approach_builder_name_cardio), it.cardioTime)
                    else
                        String.format(context.getString(R.string.approach_builder_name), it.repeatCount, if (it.weight.isNullOrEmpty()) 0.0f else it.weight!!.toFloat())
                    approachLayout.addView(approachList)
                }
            }
            ivInfo.setOnClickListener {
                presenter.onInfoClick(item.code)
            }
        }

    }
}
