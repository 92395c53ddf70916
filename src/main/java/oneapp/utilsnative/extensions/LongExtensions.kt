/*
 * Maps a null Long to 0L.
 */
package oneapp.utilsnative.extensions

fun Long?.orZero(): Long = this ?: 0L
