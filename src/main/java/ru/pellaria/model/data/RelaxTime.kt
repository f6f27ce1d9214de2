/*
 * Wraps a single Long time value with no behaviour of its own.
 */
package ru.pellaria.model.data

class RelaxTime(val time: Long)
