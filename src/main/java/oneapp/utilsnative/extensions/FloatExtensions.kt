/*
 * Maps a null Float to 0f and leaves any other value unchanged.
 */
package oneapp.utilsnative.extensions

fun Float?.orZero(): Float = this ?: 0f
