/*
 * Static map pixel size, with each dimension clamped into 1..1280, so 0 becomes 1 and 2000 becomes
 * 1280.
 */
package app.staticmap

import androidx.annotation.IntRange

class MapResolution(
    @IntRange(from = 1, to = 1280) width: Int,
    @IntRange(from = 1, to = 1280) height: Int
) {
    val width: Int = width.coerceIn(1, 1280)
    val height: Int = height.coerceIn(1, 1280)
}
