/*
 * Lowercases text with the ROOT locale and keeps only the part after the delimiter.
 */
package app.subscriptions2

import java.util.Locale
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.underscore

/**
 * substringAfter returns the whole lowercased string when the delimiter is missing, and a null
 * receiver falls through to orEmpty.
 */
fun String?.toLowerAfterDelimiter(): String =
    this?.lowercase(Locale.ROOT)?.substringAfter(String.underscore()).orEmpty()
