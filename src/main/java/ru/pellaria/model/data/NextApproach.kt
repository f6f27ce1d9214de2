/*
 * An empty class: instances carry no data, only their type.
 */
package ru.pellaria.model.data

class NextApproach
