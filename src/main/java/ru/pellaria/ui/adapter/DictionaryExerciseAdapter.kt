/*
 * Shows a list of exercise names as plain strings, one row each. A tap on a row sends the
 * presenter the training type given to the adapter together with that row's name.
 */
package ru.pellaria.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.list_item_dictionary_exercise.view.*

import ru.pellaria.R
import ru.pellaria.presenter.ExercisesPresenter
import ru.pellaria.utils.extensions.inflate

class DictionaryExerciseAdapter(
    private val exercises: List<String>,
    private val typeTraining: String,
    private val presenter: ExercisesPresenter
) : RecyclerView.Adapter<DictionaryExerciseAdapter.ExerciseViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseViewHolder =
      ExerciseViewHolder(parent.inflate(R.layout.list_item_dictionary_exercise))

  override fun onBindViewHolder(holder: ExerciseViewHolder, position: Int) {
    holder.bind(exercises[position])
  }

  /**
   * The row count follows the list given at construction, and this adapter has no method that
   * replaces that list.
   */
  override fun getItemCount(): Int = exercises.size

  inner class ExerciseViewHolder(override val containerView: View) : RecyclerView.ViewHolder(
      containerView), LayoutContainer {

    fun bind(item: String) {
      containerView.name.text = item
      // Every row sends the same typeTraining, so only the exercise name tells the rows apart. The
      // listener is set again on every bind, so a recycled row reports its current name.
      containerView.setOnClickListener { presenter.onItemClick(typeTraining, item) }
    }
  }
}
