/*
 * Carries one visibility flag and holds no other state or behaviour.
 */
package ru.pellaria.model.data

class WorkoutInfoView(val isVisible: Boolean)
