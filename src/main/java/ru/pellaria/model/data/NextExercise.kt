/*
 * Wraps one integer position and has no behaviour beyond holding it.
 */
package ru.pellaria.model.data

class NextExercise(val position: Int)
