/*
 * Defines a Dagger scope annotation, kept at runtime, for bindings that live per fragment.
 */
package ru.pellaria.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFragment
