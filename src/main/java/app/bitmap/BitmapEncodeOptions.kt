/*
 * Holds the shorter-side limit and compression quality for bitmap encoding; init throws
 * IllegalStateException when either falls outside its annotated range.
 */
package app.bitmap

import androidx.annotation.IntRange

data class BitmapEncodeOptions(
    @IntRange(
        from = 1
    ) val minSideSize: Int,

    @IntRange(
        from = 0,
        to = 100
    ) val compressQuality: Int,
) {
    init {
        check(minSideSize > 0) { "minSideSize should be greater than 0!" }
        check(compressQuality in 0..100) { "Compress quality should be in [0..100] range!" }
    }
}
