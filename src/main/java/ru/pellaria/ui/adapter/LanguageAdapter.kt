/*
 * Shows a list of languages in a RecyclerView and sends a tap on a language that is not current to
 * LanguagePresenter.showAlert with that language's code. The list and the presenter are fixed at
 * construction. Each row is inflated from list_item_language and filled by ViewHolder.bind.
 */
package ru.pellaria.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.list_item_language.*

import ru.pellaria.R
import ru.pellaria.presenter.LanguagePresenter
import ru.pellaria.utils.extensions.inflate

class LanguageAdapter(private val languages: List<LanguageItem>,
                      private val presenter: LanguagePresenter) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent.inflate(R.layout.list_item_language))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(languages[position])

    override fun getItemCount(): Int {
        return languages.size
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        val context: Context = containerView.context

        fun bind(item: LanguageItem) {
            name.text = item.language
            // Only the current language shows the status icon. GONE also removes the icon's space,
            // and the else branch resets a recycled row that last showed the current language.
            ivStatus.visibility = if (item.isCurrent) View.VISIBLE else View.GONE
            content.setOnClickListener {
                // Tapping the language that is already active does nothing.
                if (!item.isCurrent)
                    presenter.showAlert(item.code)
            }
        }
    }

    class LanguageItem(val language: String, val isCurrent: Boolean, val code: String)

}
