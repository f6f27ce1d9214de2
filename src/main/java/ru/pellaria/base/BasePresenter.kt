/*
 * Lets BaseFragment release a presenter's resources when its view is destroyed.
 */
package ru.pellaria.base

interface BasePresenter {
    fun dispose()
}
