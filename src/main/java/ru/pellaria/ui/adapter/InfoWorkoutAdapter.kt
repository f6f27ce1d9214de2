/*
 * Shows a workout's exercises in a RecyclerView with the same three row kinds and layouts as the
 * template screen: a title header, a plain exercise listing only approaches whose done equals
 * DONE, and a superset exercise listing every approach of each member. The item's viewType picks
 * the row kind, onCreateViewHolder builds the holder, and onBindViewHolder casts and binds it.
 * Info icon taps send the item's code to the presenter.
 */
package ru.pellaria.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.list_item_create_template_header.view.*
import kotlinx.android.synthetic.main.list_item_info_template.view.*

import ru.pellaria.R
import ru.pellaria.presenter.InfoWorkoutPresenter
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches
import ru.pellaria.utils.extensions.inflate

/**
 * These must equal the numbers stored in each item's viewType; getItemViewType turns any other
 * value into ITEMS.
 */
private const val HEADER = 1
private const val ITEMS = 0
private const val ITEMS_SUPER = 2

class InfoWorkoutAdapter(
        private val exercises: List<ExerciseWorkoutWithApproaches>,
        private val presenter: InfoWorkoutPresenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        return when (exercises[position].viewType) {
            HEADER -> HEADER
            ITEMS_SUPER -> ITEMS_SUPER
            else -> ITEMS
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {

            HEADER -> HeaderViewHolder(parent.inflate(R.layout.list_item_create_template_header))

            ITEMS_SUPER ->
                SuperTemplateViewHolder(parent.inflate(R.layout.list_item_info_template))

            else ->
                TemplateViewHolder(parent.inflate(R.layout.list_item_info_template))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // holder.itemViewType is the type the holder was created for, so each cast matches the
        // class built in onCreateViewHolder.
        when (holder.itemViewType) {

            HEADER -> (holder as HeaderViewHolder).bind(exercises[position])

            ITEMS_SUPER -> (holder as SuperTemplateViewHolder).bind(exercises[position], position)

            else -> (holder as TemplateViewHolder).bind(exercises[position], position)
        }
    }

    override fun getItemCount(): Int = exercises.size

    /**
     * Exposes the list passed to the constructor.
     */
    fun getItems() = exercises

    inner class HeaderViewHolder(override val containerView: View)
        : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bind(item: ExerciseWorkoutWithApproaches) {

            containerView.titleTemplate.text = item.name
        }
    }

    inner class TemplateViewHolder(override val containerView: View)
        : RecyclerView.ViewHolder(containerView), LayoutContainer {

        val context: Context = containerView.context!!

        fun bind(item: ExerciseWorkoutWithApproaches, position: Int) {

            // Numbering uses the raw adapter position, so a header at position 0 makes the first
            // exercise read "1. " plus its name.
            containerView.tvNameExercise.text = "$position" + ". " + item.name

            containerView.ivInfo.visibility = if (item.code.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Clears rows left over from whatever item this recycled holder showed before; without
            // this, approaches from earlier binds would stay listed.
            containerView.approachLayout.removeAllViews()

            // An exercise with no approach matching DONE keeps an empty approachLayout but still
            // shows its number and name.
            item.approaches.forEach {

                // Only completed approaches are listed
                if (it.done == DONE) {
                    val inflater = LayoutInflater.from(context)
                    val view = inflater.inflate(R.layout.list_item_approach_for_info, null)

                    val nameView = view.findViewById<TextView>(R.id.tvNameApproach)
                    nameView.text = it.name

                    containerView.approachLayout.addView(view)
                }
            }
            // Reachable only while the icon is visible, which requires code to be non-null and
            // non-empty.
            containerView.ivInfo.setOnClickListener {
                presenter.onInfoClick(item.code!!)
            }
        }
    }

    inner class SuperTemplateViewHolder(override val containerView: View)
        : RecyclerView.ViewHolder(containerView), LayoutContainer {

        val context: Context = containerView.context!!

        fun bind(item: ExerciseWorkoutWithApproaches, position: Int) {

            containerView.tvNameExercise.text = "$position" + ". " + item.name

            containerView.ivInfo.visibility = if (item.code.isNullOrEmpty()) View.GONE else View.VISIBLE

            containerView.approachLayout.removeAllViews()

            // No done check is applied here: every approach of each superset member gets its own
            // row labelled with the member's name, so two members with two approaches each give
            // four rows.
            item.superExercises.forEach { super_ex ->

                super_ex.approaches.forEach { it ->

                    val inflater = LayoutInflater.from(context)
                    val view = inflater.inflate(R.layout.list_item_approach_for_info_super, null)

                    val nameExercise = view.findViewById<TextView>(R.id.tvNameExerciseSuper)
                    nameExercise.text = super_ex.name

                    val nameApproach = view.findViewById<TextView>(R.id.tvNameApproachSuper)
                    nameApproach.text = it.name


                    containerView.approachLayout.addView(view)

                }
            }
            containerView.ivInfo.setOnClickListener {
                presenter.onInfoClick(item.code!!)
            }
        }
    }


}
