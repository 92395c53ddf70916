/*
 * Marker annotation for classes, kept only in source and dropped by the compiler.
 */
package app.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.CLASS)
@Retention(value = AnnotationRetention.SOURCE)
annotation class ClassMarker
