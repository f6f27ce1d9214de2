/*
 * Holds no state; an instance conveys meaning only through its type.
 */
package ru.pellaria.model.data

class CloseWorkout
