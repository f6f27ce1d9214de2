/*
 * Pairs two label strings with two value strings, all kept as text.
 */
package ru.pellaria.model.data

class StatisticItem(val firstText: String, val firstValue: String, val secondText: String, val secondValue: String)
