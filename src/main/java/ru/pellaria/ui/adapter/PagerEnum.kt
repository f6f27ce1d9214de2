/*
 * Holds the title string resource for each statistic tab, in tab order.
 */
package ru.pellaria.ui.adapter

import ru.pellaria.R

enum class PagerEnum(val titleResId: Int) {
    First(R.string.weight_tab),
    Second(R.string.repeat_tab)
}
