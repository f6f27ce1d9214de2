package ru.pellaria.roomdb.entity.template

/**
 * A saved template (table trainings). Its exercises live in exerciseTemplateItem under
 * training_id = id.
 */
data class Template(
        var name: String = "",
        var viewType: Int = 0,
        var muscleGroup: String = "",
        var date: Long = 0L,
        var template: String = "",
        var id: Long = 0L
)
