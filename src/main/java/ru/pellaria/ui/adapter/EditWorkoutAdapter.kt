/*
 * Shows an editable workout as a RecyclerView list in which each ExerciseWorkoutWithApproaches
 * entry becomes a header row, a single-exercise row or a superset row, chosen from the entry's
 * viewType. Every row reads the same mutable list by position. Every click is handed to the
 * ActionWorkoutPresenter together with the adapter position captured at bind time, whether it
 * removes an exercise or approach, edits an approach, opens an add dialog or adds a superset
 * exercise. The adapter itself never edits the list. Approach rows are inflated straight into a
 * LinearLayout inside the holder on each bind rather than through a nested adapter.
 */
package ru.pellaria.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer

import ru.pellaria.R
import ru.pellaria.presenter.ActionWorkoutPresenter
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches
import ru.pellaria.utils.extensions.inflate

/**
 * Row kinds returned by getItemViewType; their values line up with the entry viewType codes 1 and
 * 2, and anything else falls back to 0.
 */
private const val ITEMS = 0
private const val HEADER = 1
private const val ITEMS_SUPER = 2

class EditWorkoutAdapter(
    private val exercises: MutableList<ExerciseWorkoutWithApproaches>,
    private val presenter: ActionWorkoutPresenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Picks the layout from the row kind; an unknown kind gets the plain exercise row, matching
     * the fallback in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
             HEADER -> HeaderViewHolder(parent.inflate(R.layout.list_item_create_template_header))
            ITEMS_SUPER -> SuperTemplateViewHolder(parent.inflate(R.layout.list_item_create_template_super))
            else -> TemplateViewHolder(parent.inflate(R.layout.list_item_create_template))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder.itemViewType){
            // Header entries sit in the same list as exercises, so positions for all rows index
            // exercises directly; the header binds no data.
            HEADER -> (holder as HeaderViewHolder).bind()
            ITEMS_SUPER -> (holder as SuperTemplateViewHolder).bind(exercises[position], position)
            else -> (holder as TemplateViewHolder).bind(exercises[position], position)
        }
    }

    /**
     * Returns the same list the adapter reads from, so changes made through it change what the
     * rows show.
     */
    fun getItems() = exercises

    override fun getItemCount(): Int = exercises.size

    /**
     * Maps the entry's own code to a row kind, for example viewType 2 gives ITEMS_SUPER, while 0,
     * 5 or any other value gives ITEMS.
     */
    override fun getItemViewType(position: Int): Int {
        return when (exercises[position].viewType) {
            1 -> HEADER
            2 -> ITEMS_SUPER
            else -> ITEMS
        }
    }

    /**
     * Row for one exercise, with its approaches listed under the name and a button that opens the
     * add-approach dialog.
     */
    inner class TemplateViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        val context = containerView.context

        fun bind (item: ExerciseWorkoutWithApproaches, position: Int){
            containerView.findViewById<TextView>(R.id.tvNameExercise).text = item.name
            containerView.findViewById<ImageView>(R.id.ivMinus).setOnClickListener {
                presenter.deleteExercise(position, item.name!!)
            }
            // Holders are recycled, so approach rows left by the previously bound item are
            // removed before these are added, even when this item has no approaches.
            containerView.findViewById<LinearLayout>(R.id.approachLayout).removeAllViews()
            if(item.approaches != null){
                // Each approach row keeps its index i, so delete and edit clicks tell the
                // presenter which approach of this exercise was hit.
                item.approaches!!.forEachIndexed { i, approach ->
                    val itemView: View = LayoutInflater.from(context)
                        .inflate(R.layout.list_item_approach, null)
                    itemView.findViewById<ImageView>(R.id.ivMinus).setOnClickListener {
                        presenter.deleteApproach(position, i, approach.name)
                    }
                    itemView.findViewById<TextView>(R.id.tvNameApproach).text = approach.name
                    itemView.findViewById<TextView>(R.id.tvNameApproach).setOnClickListener {
                        presenter.changeApproach(i, item) }
                    containerView.findViewById<LinearLayout>(R.id.approachLayout).addView(itemView)
                }
            }
            containerView.findViewById<LinearLayout>(R.id.addApproachLayout).setOnClickListener {
                // Cardio exercises get their own approach dialog; both dialogs receive the
                // approach layout and the row position.
                if (item.muscle_type == "cardio") {
                    presenter.showDialogApproachCardio(containerView.findViewById(R.id.approachLayout), position, item)
                } else {
                    presenter.showDialogApproach(containerView.findViewById(R.id.approachLayout), position, item)
                }
            }
        }
    }

    /**
     * Row for a superset, where each approach of each sub-exercise becomes one line labelled with
     * that sub-exercise's name.
     */
    inner class SuperTemplateViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        val context = containerView.context

        fun bind (item: ExerciseWorkoutWithApproaches, position: Int){
            containerView.findViewById<TextView>(R.id.tvNameExerciseSuper).text = item.name
            containerView.findViewById<ImageView>(R.id.ivMinusSuper).setOnClickListener {
                presenter.deleteExercise(position, item.name!!)
            }
            // Clears rows left by a previously bound superset before rebuilding.
            containerView.findViewById<LinearLayout>(R.id.exerciseLayoutSuper).removeAllViews()
            // Here i counts sub-exercises, not approaches, so deleteSuperApproach gets the
            // sub-exercise index plus the approach name.
            item.superExercises.forEachIndexed { i, superExcercise ->
                superExcercise.approaches.forEach { approach ->
                    val itemView: View = LayoutInflater.from(context)
                        .inflate(R.layout.list_item_approach_for_template_super, null)
                    itemView.findViewById<TextView>(R.id.tvNameExercise).text = superExcercise.name
                    itemView.findViewById<TextView>(R.id.tvNameApproach).text = approach.name
                    itemView.findViewById<TextView>(R.id.tvNameApproach).setOnClickListener {
                        // Unlike the single-exercise row, editing passes only the sub-exercise,
                        // with no approach index.
                        presenter.changeApproach(superExcercise)
                    }
                    itemView.findViewById<ImageView>(R.id.ivMinus).setOnClickListener {
                        presenter.deleteSuperApproach(position, i, approach.name)
                    }
                    containerView.findViewById<LinearLayout>(R.id.exerciseLayoutSuper).addView(itemView)
                }
            }
            containerView.findViewById<LinearLayout>(R.id.addExerciseLayoutSuper).setOnClickListener {
                presenter.addSuperExercise(position)
            }
        }
    }

    inner class HeaderViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer{
        fun bind(){

        }
    }
}
