/*
 * Shows a workout as a scrolling list of a header row, single-exercise cards and superset cards,
 * picking each row's layout from the item's `viewType`. Data comes in through the `items` setter,
 * which swaps the list reference and redraws everything. Drag-and-drop calls `onItemMove`, which
 * reorders the same list in place and reports each step to the presenter, while `onChangeOrder`
 * hands the whole list back. Each bind rebuilds a card's approach rows with status icons, and
 * every click is forwarded to the presenter.
 */
package ru.pellaria.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import java.util.Collections

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.list_item_approach_for_train.view.tvNameApproach
import kotlinx.android.synthetic.main.list_item_approach_for_train_super.view.tvNameExercise
import kotlinx.android.synthetic.main.list_item_create_template_header.titleTemplate
import kotlinx.android.synthetic.main.list_item_train.approachLayout
import kotlinx.android.synthetic.main.list_item_train.btnStart
import kotlinx.android.synthetic.main.list_item_train.card
import kotlinx.android.synthetic.main.list_item_train.ivInfo
import kotlinx.android.synthetic.main.list_item_train.tvNameExercise
import kotlinx.android.synthetic.main.list_item_train_super.addExerciseLayout
import kotlinx.android.synthetic.main.list_item_train_super.approachLayoutSuper
import kotlinx.android.synthetic.main.list_item_train_super.btnStartSuper
import kotlinx.android.synthetic.main.list_item_train_super.tvNameExerciseSuper

import ru.pellaria.R
import ru.pellaria.presenter.WorkoutPresenter
import ru.pellaria.roomdb.entity.relation.ExerciseWorkoutWithApproaches
import ru.pellaria.roomdb.entity.relation.SuperExWorkoutWithApproaches
import ru.pellaria.roomdb.entity.workout.ApproachWorkout
import ru.pellaria.roomdb.entity.workout.SuperApproachWorkout
import ru.pellaria.utils.extensions.inflate

// Approach status values
const val DEFAULT = 0
/**
 * Status codes compared against `done` on approaches, super exercises and items: `DONE` shows the
 * check icon and hides the start button, `CURRENT` shows the current-approach icon.
 */
const val DONE = 1
const val CURRENT = 2

// View types
private const val HEADER = 1
private const val ITEMS_SUPER = 2
/**
 * `ITEMS` is 0 and is also the fallback for any `viewType` other than `HEADER` or `ITEMS_SUPER`.
 */
private const val ITEMS = 0

class WorkoutAdapter constructor(private val presenter: WorkoutPresenter) : RecyclerView.Adapter<ViewHolder>(), ItemTouchHelperAdapter {
    /**
     * Owned by the adapter and reordered in place by drags; the `items` setter replaces this
     * reference without copying.
     */
    private var exercises: MutableList<ExerciseWorkoutWithApproaches> = ArrayList()

    /**
     * Moves the dragged item by swapping neighbours one step at a time, so the items in between
     * each shift by one. For example, with [A,B,C,D] a move from 1 to 3 gives [A,C,B,D] and then
     * [A,C,D,B].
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
        // After the swaps, `toPosition` holds the dragged item and `fromPosition` holds the
        // neighbour that slid into its old slot. In the example above the presenter receives (C,
        // B).
        presenter.changeOrder(exercises[fromPosition], exercises[toPosition])
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onChangeOrder() {
        // Sends the full current order to the presenter, including any header row the list
        // contains.
        presenter.updateItems(exercises)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            when (viewType) {
                HEADER -> HeaderViewHolder(parent.inflate(R.layout.list_item_create_template_header))
                ITEMS_SUPER -> SuperSetViewHolder(parent.inflate(R.layout.list_item_train_super))
                else -> TemplateViewHolder(parent.inflate(R.layout.list_item_train))
            }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // These casts hold because `onCreateViewHolder` builds the holder class for the same
            // view type.
            HEADER -> (holder as HeaderViewHolder).bind(exercises[position])
            ITEMS_SUPER -> (holder as SuperSetViewHolder).bind(exercises[position], position)
            else -> (holder as TemplateViewHolder).bind(exercises[position], position)
        }
    }

    /**
     * Replacing the list redraws every row with no diffing, and later drags reorder the caller's
     * own list object.
     */
    var items: MutableList<ExerciseWorkoutWithApproaches>
        get() = exercises
        set(value) {
            exercises = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = exercises.size

    /**
     * Collapses the item's `viewType` to one of three types, so an unexpected value still gets a
     * plain exercise card.
     */
    override fun getItemViewType(position: Int): Int = when (exercises[position].viewType) {
        HEADER -> HEADER
        ITEMS_SUPER -> ITEMS_SUPER
        else -> ITEMS
    }

    inner class HeaderViewHolder(override val containerView: View) : ViewHolder(containerView), LayoutContainer {
        fun bind(item: ExerciseWorkoutWithApproaches) {
            titleTemplate.text = item.name
        }
    }

    inner class TemplateViewHolder(override val containerView: View) : ViewHolder(containerView), LayoutContainer {
        val context: Context = containerView.context
        /**
         * Saved once when the holder is created, before any bind. Restoring it clears the
         * highlight when a recycled holder is bound to a non-current item.
         */
        private val cardBackground = card.background

        @SuppressLint("SetTextI18n")
        fun bind(item: ExerciseWorkoutWithApproaches, position: Int) {
            // The number is the adapter position plus one, so the row at position 3 reads "4.
            // name".
            tvNameExercise.text = "${(position + 1)}. ${item.name}"
            // Recycled holders still hold the previous item's rows, and without clearing them the
            // rows would pile up.
            approachLayout.removeAllViews()
            if (item.approaches != null) {
                item.approaches?.forEach { approach: ApproachWorkout ->
                    val layoutInflater = LayoutInflater.from(context)
                    // Inflated with no parent and attached by `addView` below, so each approach
                    // gets a fresh view with no leftover status.
                    val approachView = layoutInflater.inflate(R.layout.list_item_approach_for_train, null)
                    approachView.tvNameApproach.text = approach.name
                    val ivStatus: AppCompatImageView = approachView.findViewById(R.id.ivStatus)
                    // A `done` value other than the three constants leaves the icon as inflated.
                    when (approach.done) {
                        DEFAULT -> {
                            ivStatus.visibility = View.INVISIBLE
                        }
                        DONE -> {
                            ivStatus.visibility = View.VISIBLE
                            ivStatus.setImageDrawable(VectorDrawableCompat.create(ivStatus.resources, R.drawable.ic_complete, null))
                        }

                        CURRENT -> {
                            ivStatus.visibility = View.VISIBLE
                            ivStatus.setImageDrawable(VectorDrawableCompat.create(ivStatus.resources, R.drawable.ic_current_pellaria, null))
                        }
                    }
                    approachLayout.addView(approachView)
                }
            }
            // Shows the info icon only when the item has a non-empty `code`. A view set to GONE
            // gets no clicks, so the `!!` below runs only when `code` is present.
            if (item.code.isNullOrEmpty()) {
                ivInfo.visibility = View.GONE
            } else {
                ivInfo.visibility = View.VISIBLE
            }
            ivInfo.setOnClickListener {
                presenter.onInfoClick(item.code!!)
            }
            // No start button for the item already in progress or one marked done.
            btnStart.visibility = if (item.isCurrent || item.done == DONE) View.GONE else View.VISIBLE
            // The current item gets a rounded highlight background, and every other item gets back
            // the saved one.
            if (item.isCurrent) card.setBackgroundResource(R.drawable.background_cardview_corner) else card.background = cardBackground
            // The button and the whole card open the same detail view for this item and position.
            btnStart.setOnClickListener {
                presenter.showDetailFragment(item, position)
            }
            containerView.setOnClickListener {
                presenter.showDetailFragment(item, position)
            }
        }
    }

    inner class SuperSetViewHolder(override val containerView: View) : ViewHolder(containerView), LayoutContainer {
        val context: Context = containerView.context
        private val cardBackground = card.background

        @SuppressLint("SetTextI18n")
        fun bind(item: ExerciseWorkoutWithApproaches, position: Int) {
            tvNameExerciseSuper.text = "${(position + 1)}. ${item.name}"
            approachLayoutSuper.removeAllViews()
            // Makes one row per approach of each super exercise, labelled with the exercise name.
            // The icon comes from the super exercise's `done`, so all approaches of one exercise
            // share it. For example, two exercises with three approaches each give six rows.
            item.superExercises.forEach { superExercise: SuperExWorkoutWithApproaches ->
                superExercise.approaches.forEach { superApproachWorkout: SuperApproachWorkout ->
                    val layoutInflater = LayoutInflater.from(context)
                    val approachView = layoutInflater.inflate(R.layout.list_item_approach_for_train_super, null)
                    approachView.tvNameExercise.text = superExercise.name
                    approachView.tvNameApproach.text = superApproachWorkout.name
                    val ivStatus: AppCompatImageView = approachView.findViewById(R.id.ivStatus)
                    when (superExercise.done) {
                        DEFAULT -> {
                            ivStatus.visibility = View.INVISIBLE
                        }
                        DONE -> {
                            ivStatus.visibility = View.VISIBLE
                            ivStatus.setImageDrawable(VectorDrawableCompat.create(ivStatus.resources, R.drawable.ic_complete, null))
                        }

                        CURRENT -> {
                            ivStatus.visibility = View.VISIBLE
                            ivStatus.setImageDrawable(VectorDrawableCompat.create(ivStatus.resources, R.drawable.ic_current_pellaria, null))
                        }
                    }
                    approachLayoutSuper.addView(approachView)
                }
            }
            btnStartSuper.visibility = if (item.isCurrent || item.done == DONE) View.GONE else View.VISIBLE
            // Same highlight and restore as in the single-exercise card, using the background
            // saved when this holder was created.
            if (item.isCurrent) card.setBackgroundResource(R.drawable.background_cardview_corner) else card.background = cardBackground
            btnStartSuper.setOnClickListener {
                presenter.showDetailFragment(item, position)
            }
            // Asks the presenter to add an exercise to this superset, identified by the item's
            // `id`.
            addExerciseLayout.setOnClickListener {
                presenter.addSuperExercise(item.id)
            }
            // Tapping anywhere on the superset card opens the same detail view as its start
            // button.
            containerView.setOnClickListener {
                presenter.showDetailFragment(item, position)
            }
        }
    }

}
