/*
 * Carries one integer id and has no behaviour of its own.
 */
package ru.pellaria.model.data

class NavigationItem(val id: Int)
