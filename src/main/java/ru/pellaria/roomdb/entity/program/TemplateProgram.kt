package ru.pellaria.roomdb.entity.program

/**
 * A template of a program, stored in the table template; programId points at program.id.
 */
data class TemplateProgram(var name: String = "",
                           var nameResources: String = "",
                           var groupMuscle: String = "",
                           var programId: Long = 0,
                           var id: Long = 0)
