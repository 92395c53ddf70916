/*
 * Turns null or empty strings into null; whitespace-only strings pass through unchanged.
 */
package app.mapbox.ext

fun String?.nullIfEmpty(): String? {
    return if (this == null || isEmpty()) {
        null
    } else {
        this
    }
}
