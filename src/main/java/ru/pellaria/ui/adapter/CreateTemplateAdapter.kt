package ru.pellaria.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.Collections

import kotlinx.android.extensions.LayoutContainer

import ru.pellaria.R
import ru.pellaria.presenter.CreateTemplatePresenter
import ru.pellaria.roomdb.entity.relation.ExerciseTemplateWithApproaches
import ru.pellaria.roomdb.entity.template.ApproachTemplate
import ru.pellaria.utils.extensions.inflate

private const val HEADER = 1
private const val ITEMS = 0
private const val ITEMS_SUPER = 2

/**
 * Adapter over a mutable list of exercise templates that renders a header, plain exercises or
 * supersets, and forwards every edit and drag reorder to the presenter.
 */
class CreateTemplateAdapter(private val exercises: MutableList<ExerciseTemplateWithApproaches>, val presenter: CreateTemplatePresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {

    /**
     * Any view type other than HEADER or ITEMS_SUPER, including ITEMS, gets the plain exercise
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER -> HeaderViewHolder(parent.inflate(R.layout.list_item_create_template_header))
            ITEMS_SUPER -> SuperTemplateViewHolder(parent.inflate(R.layout.list_item_create_template_super))
            else -> TemplateViewHolder(parent.inflate(R.layout.list_item_create_template))
        }
    }


    /**
     * The header holder takes no data, so only the exercise rows read exercises[position].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            ITEMS_SUPER -> (holder as SuperTemplateViewHolder).bind(exercises[position], position)
            HEADER -> {
                (holder as HeaderViewHolder).bind()
            }
            else -> (holder as TemplateViewHolder).bind(exercises[position], position)
        }
    }

    /**
     * Returns the adapter's own list, so reorders made in onItemMove show up for any caller
     * holding this reference.
     */
    fun getItems() = exercises

    override fun getItemCount() = exercises.size

    // Maps the entity's view type (1 = header, 2 = superset) to the adapter's view types
    override fun getItemViewType(position: Int) = when (exercises[position].viewType) {
        1 -> HEADER
        2 -> ITEMS_SUPER
        else -> ITEMS
    }

    /**
     * Builds one plain exercise row: its name, a delete button and a child row for each approach.
     */
    inner class TemplateViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        val context: Context
            get() {
                return containerView.context
            }


        fun bind(item: ExerciseTemplateWithApproaches, position: Int) {

            containerView.findViewById<TextView>(R.id.tvNameExercise).text = item.name

            containerView.findViewById<ImageView>(R.id.ivMinus).setOnClickListener {
                // The listener reads adapterPosition when clicked rather than the bound position,
                // so it reports the row's current index after moves; item.name!! throws if the
                // name is null.
                presenter.deleteExercise(adapterPosition, item.name!!)
            }

            containerView.findViewById<LinearLayout>(R.id.approachLayout).run {

                // Recycled holders still carry the approach rows of the previous item, so they are
                // cleared before rebuilding or rows would pile up.
                removeAllViews()

                item.approaches.forEachIndexed { index: Int, aproach: ApproachTemplate ->
                    val approachView = LayoutInflater.from(context).inflate(R.layout.list_item_approach, null)

                    approachView.findViewById<TextView>(R.id.tvNameApproach).apply {
                        text = aproach.name
                        setOnClickListener {
                            // index is the approach's place in item.approaches at bind time; the
                            // presenter also receives the whole item.
                            presenter.changeAproach(adapterPosition, index, item)
                        }
                    }

                    approachView.findViewById<ImageView>(R.id.ivMinus).setOnClickListener {
                        presenter.deleteAproach(adapterPosition, index, aproach.name)
                    }

                    addView(approachView)
                }
            }

            containerView.findViewById<LinearLayout>(R.id.addApproachLayout).setOnClickListener {
                // Exercises whose muscle_type is exactly "cardio" open the cardio approach dialog.
                // Either dialog receives the approach container and the current row index.
                if (item.muscle_type == "cardio") {
                    presenter.showDialogApproachCardio(containerView.findViewById(R.id.approachLayout), adapterPosition, item)
                } else {
                    presenter.showDialogApproach(containerView.findViewById(R.id.approachLayout), adapterPosition, item)
                }
            }
        }

    }

    /**
     * Flattens a superset into one child row per approach across all its super exercises. For
     * example, two super exercises with 3 and 2 approaches give 5 rows, each showing its exercise
     * name.
     */
    inner class SuperTemplateViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        val context: Context
            get() {
                return containerView.context
            }


        fun bind(item: ExerciseTemplateWithApproaches, position: Int) {

            containerView.findViewById<TextView>(R.id.tvNameExerciseSuper).text = item.name

            containerView.findViewById<ImageView>(R.id.ivMinusSuper).setOnClickListener {
                presenter.deleteExercise(adapterPosition, item.name!!)
            }

            containerView.findViewById<LinearLayout>(R.id.exerciseLayoutSuper).run {

                removeAllViews()
                item.superExercises.forEachIndexed { index, superEx ->


                    superEx.approaches.forEach { aproach ->
                        val approachView = LayoutInflater.from(context).inflate(R.layout.list_item_approach_for_template_super, null)

                        approachView.findViewById<TextView>(R.id.tvNameExercise).text = superEx.name

                        approachView.findViewById<TextView>(R.id.tvNameApproach).apply {
                            text = aproach.name
                            setOnClickListener {
                                // This overload gets only the super exercise, with no row or
                                // approach index.
                                presenter.changeAproach(superEx)
                            }
                        }

                        approachView.findViewById<ImageView>(R.id.ivMinus).setOnClickListener {
                            // index here counts super exercises, not approaches, so the presenter
                            // gets the exercise index plus the approach name.
                            presenter.deleteSuperAproach(adapterPosition, index, aproach.name)
                        }

                        addView(approachView)

                    }


                }

            }

            containerView.findViewById<LinearLayout>(R.id.addExerciseLayoutSuper).setOnClickListener {
                presenter.addSuperExercise(adapterPosition)
            }


        }

    }


    /**
     * The header layout is static, so bind sets nothing.
     */
    inner class HeaderViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bind() {

        }

    }

    /**
     * Moves the item by swapping adjacent neighbours step by step. Moving from 1 to 3 swaps (1,2)
     * and then (2,3), so the item lands at 3 and the items that were at 2 and 3 shift to 1 and 2.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(exercises, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(exercises, i, i - 1)
            }
        }
        // After the swaps, exercises[toPosition] is the moved item and exercises[fromPosition] is
        // the neighbour that shifted into its old slot, which is the original item 2 in the
        // example above.
        presenter.changeOrder(exercises[fromPosition], exercises[toPosition])
        // Called after the list is updated so that RecyclerView's move matches the data.
        notifyItemMoved(fromPosition, toPosition)
    }


    /**
     * Does nothing here; reorders reach the presenter only through onItemMove.
     */
    override fun onChangeOrder() {

    }

}
