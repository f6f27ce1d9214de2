/*
 * Groups two flags, defaulting true and false, a name, and a required position.
 */
package ru.pellaria.model.data

class RelaxData(val isExercise: Boolean = true, val isEndTraining: Boolean = false, val nextName: String = "", val position: Int)
