/*
 * Shows workout templates in a RecyclerView as either a template card or a footer row. The row
 * type is chosen per position from each item's own viewType field, not from the item's place in
 * the list. Each bound view sends taps to TrainingPresenter: the row position for selecting and
 * deleting, the item id for editing, and the whole item for the info screen. Edit mode is read
 * from each item's isEdit flag, so the card controls and the footer button only switch once the
 * items are changed and rebound.
 */
package ru.pellaria.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import ru.pellaria.R
import ru.pellaria.presenter.TrainingPresenter
import ru.pellaria.roomdb.entity.relation.TemplateWithExercises
import ru.pellaria.utils.extensions.inflate

/**
 * These are the adapter's view type codes. FOOTER equals the item viewType value 1 that selects
 * it, but the mapping itself is done by the when in getItemViewType.
 */
private const val ITEMS = 0

private const val FOOTER = 1

class TemplateAdapter(private val templates: MutableList<TemplateWithExercises>, private val presenter: TrainingPresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = templates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        FOOTER -> FooterViewHolder(parent.inflate(R.layout.list_item_template_footer))
        else -> TemplateViewHolder(parent.inflate(R.layout.list_item_template))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // The footer still takes a slot in templates, so it reads its edit state from the item
            // at its own position.
            FOOTER -> (holder as FooterViewHolder).bind(templates[position])
            else -> (holder as TemplateViewHolder).bind(templates[position], position)
        }
    }

    /**
     * Any item viewType other than 1 is drawn as a template card; for example, 0 or 2 both give
     * ITEMS.
     */
    override fun getItemViewType(position: Int): Int {
        return when (templates[position].viewType) {
            1 -> FOOTER
            else -> ITEMS
        }
    }

    /**
     * Returns the adapter's own backing list, not a copy, so changes made through it alter what is
     * shown once the adapter is notified.
     */
    val items: MutableList<TemplateWithExercises>
        get() = templates

    inner class TemplateViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        val context: Context = containerView.context

        fun bind(item: TemplateWithExercises, position: Int) {
            // In edit mode the edit group shows, the radio is disabled and row taps are cleared,
            // and the other branch reverses all three. Both branches must set each of these
            // because holders are recycled and would otherwise keep the previous row's state.
            if (item.isEdit) {
                containerView.findViewById<Group>(R.id.groupEdit).visibility = View.VISIBLE
                containerView.findViewById<AppCompatRadioButton>(R.id.radio).isEnabled = false
                containerView.setOnClickListener(null)
            } else {
                containerView.findViewById<Group>(R.id.groupEdit).visibility = View.GONE
                containerView.findViewById<AppCompatRadioButton>(R.id.radio).isEnabled = true
                containerView.setOnClickListener {
                    presenter.onItemClick(position)
                }
            }
            containerView.findViewById<TextView>(R.id.title).text = item.name
            containerView.findViewById<TextView>(R.id.name).text = item.muscleGroup
            // Checked and unchecked rows differ in both the radio state and the card background,
            // and both are set on every bind for the same recycling reason.
            if (item.isChecked) {
                containerView.findViewById<AppCompatRadioButton>(R.id.radio).isChecked = true
                containerView.findViewById<CardView>(R.id.emptyTemplate).setBackgroundResource(R.drawable.background_cardview_corner)
            } else {
                containerView.findViewById<AppCompatRadioButton>(R.id.radio).isChecked = false
                containerView.findViewById<CardView>(R.id.emptyTemplate).setBackgroundResource(R.drawable.background_cardview_default_corner)
            }

            // These four listeners are replaced on every bind, and the position they capture is
            // the one passed in at bind time.
            containerView.findViewById<ImageView>(R.id.ivEdit).setOnClickListener { presenter.createTraining(item.id) }
            containerView.findViewById<ImageView>(R.id.ivDelete).setOnClickListener { presenter.onItemDelete(position) }
            containerView.findViewById<AppCompatRadioButton>(R.id.radio).setOnClickListener { presenter.onItemClick(position) }
            containerView.findViewById<TextView>(R.id.tvInfo).setOnClickListener { presenter.navigateInfoActivity(item) }
        }
    }

    inner class FooterViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bind(item: TemplateWithExercises) {
            if (item.isEdit) {
                containerView.findViewById<Button>(R.id.btnDone).visibility = View.VISIBLE
            } else {
                containerView.findViewById<Button>(R.id.btnDone).visibility = View.GONE
            }
            containerView.findViewById<Button>(R.id.btnDone).setOnClickListener {
                presenter.finishEdit()
            }
        }
    }
}
