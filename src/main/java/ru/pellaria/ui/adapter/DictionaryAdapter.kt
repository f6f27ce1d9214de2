/*
 * Shows a fixed list of programs with their templates in a RecyclerView. Each row shows the
 * program name, its muscle group, a plural-aware count of templates and an image from the app
 * assets. A tap on a row is passed to the presenter together with that row's program.
 */
package ru.pellaria.ui.adapter

import android.net.Uri
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.list_item_dictionary.view.*

import ru.pellaria.R
import ru.pellaria.presenter.DictionaryPresenter
import ru.pellaria.roomdb.entity.program.relation.ProgramWithTemplates
import ru.pellaria.utils.extensions.inflate

class DictionaryAdapter(
    private val programs: List<ProgramWithTemplates>,
    private val presenter: DictionaryPresenter
) : RecyclerView.Adapter<DictionaryAdapter.ExerciseViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseViewHolder =
      ExerciseViewHolder(parent.inflate(R.layout.list_item_dictionary))

  override fun onBindViewHolder(holder: ExerciseViewHolder, position: Int) {
    holder.bind(programs[position])
  }

  override fun getItemCount(): Int = programs.size

  inner class ExerciseViewHolder(override val containerView: View) : RecyclerView.ViewHolder(
      containerView), LayoutContainer {

    fun bind(item: ProgramWithTemplates) {
      containerView.title.text = item.name
      containerView.description.text = item.groupMuscle
      // The template count is passed twice: once to choose the locale's plural form and once as
      // the format argument, so 1 and 5 templates can use different wording.
      containerView.number.text = containerView.context.resources
          .getQuantityString(R.plurals.plurals, item.templateList.size, item.templateList.size)
      Glide.with(containerView.context)
          .load(Uri.parse("file:///android_asset/" + item.imageName + ".jpg"))
          .into(containerView.image)
      // The listener is set again on every bind, so a recycled row reports its current program and
      // not the one it showed before.
      containerView.setOnClickListener { presenter.onItemClick(item) }
    }
  }
}
