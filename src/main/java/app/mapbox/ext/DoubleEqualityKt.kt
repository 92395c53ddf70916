/*
 * Null-safe double equality: two nulls match, one null never matches.
 */
package app.mapbox.ext

fun Double?.equalsNullable(other: Double?): Boolean =
    if (this == null) {
        other == null
    } else {
        other?.let { compareTo(it) == 0 } ?: false
    }
