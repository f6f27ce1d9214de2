/*
 * Holds minute and second counts as Long alongside a Long id.
 */
package ru.pellaria.model.data

class TrainingTime(val minute: Long, val second: Long, val id: Long)
