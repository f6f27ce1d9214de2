/*
 * Callbacks an adapter implements for moving items and for order changes.
 */
package ru.pellaria.ui.adapter

interface ItemTouchHelperAdapter {

    fun onItemMove(fromPosition: Int, toPosition: Int)

    fun onChangeOrder()
}
