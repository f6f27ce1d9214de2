/*
 * Supplies two statistic tabs. Each tab is a GraphFragment built for the same muscle group and
 * exercise name, with the tab position passed as its index.
 */
package ru.pellaria.ui.adapter

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import ru.pellaria.ui.fragment.GraphFragment

class PagerAdapterStatistic(
        val context: Context, manager: FragmentManager,
        val muscleGroup: String,
        val name: String
) : FragmentStatePagerAdapter(manager) {

    val charts = mutableListOf<View>()

    override fun getItem(position: Int): GraphFragment = GraphFragment.newInstance(muscleGroup, name, position)

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles are looked up by ordinal in PagerEnum, so position 0 gives weight_tab and
        // position 1 gives repeat_tab. getCount must not exceed the number of entries.
        val showPage = PagerEnum.values()[position]
        return context.getString(showPage.titleResId)
    }

    override fun getCount() = 2

}
