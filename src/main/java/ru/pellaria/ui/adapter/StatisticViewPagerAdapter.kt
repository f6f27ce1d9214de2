/*
 * Pages through statistic summary cards with a plain PagerAdapter, where each page's key object is
 * the inflated view itself. instantiateItem inflates statistic_item_viewpager, fills its two value
 * and title pairs from the StatisticItem at that position, and adds it to the container.
 * destroyItem removes that same view, and isViewFromObject matches by identity.
 */
package ru.pellaria.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import kotlinx.android.synthetic.main.statistic_item_viewpager.view.*

import ru.pellaria.R
import ru.pellaria.model.data.StatisticItem

class StatisticViewPagerAdapter(context: Context,
                                private val items: List<StatisticItem>) : PagerAdapter() {

    private val inflater = LayoutInflater.from(context)

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun getCount() = items.size

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false because the pager expects the adapter to add the page itself,
        // which happens below.
        val layout = inflater.inflate(R.layout.statistic_item_viewpager, container, false)
        if (items.isNotEmpty()) {
            val item = items[position]
            initViews(layout, item)
            container.addView(layout)
        }
        return layout
    }

    private fun initViews(layout: View, item: StatisticItem) {
        layout.numberTrainings.text = item.firstValue
        layout.timesTrainings.text = item.secondValue

        layout.numberTrainingsTitle.text = item.firstText
        layout.timesTrainingsTitle.text = item.secondText
    }

}
