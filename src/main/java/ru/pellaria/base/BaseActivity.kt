/*
 * Defines a shared toolbar elevation constant of zero.
 */
package ru.pellaria.base

const val TOOLBAR_ELEVATION = 0f
