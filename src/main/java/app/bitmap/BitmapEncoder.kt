/*
 * Shrinks a bitmap so its shorter side is at most minSideSize while keeping the aspect ratio,
 * compresses the result as JPEG at the given quality, and returns the bytes as Base64 text.
 */
package app.bitmap

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream
import kotlin.math.roundToInt

fun Bitmap.encodeToBase64(encodeOptions: BitmapEncodeOptions): String {
    // Limit the shorter side to minSideSize and scale the other side to keep the aspect ratio
    val (targetWidth, targetHeight) = if (width <= height) {
        val scaledWidth = width.coerceAtMost(encodeOptions.minSideSize)
        // Example: 800x1200 with minSideSize 400 gives 400x600, while 300x900 stays 300x900, since
        // coerceAtMost never enlarges a side.
        scaledWidth to (scaledWidth.toFloat() / width * height).roundToInt()
    } else {
        val scaledHeight = height.coerceAtMost(encodeOptions.minSideSize)
        (scaledHeight.toFloat() / height * width).roundToInt() to scaledHeight
    }
    val resizedBitmap = Bitmap.createScaledBitmap(
        this,
        targetWidth,
        targetHeight,
        true
    )
    val stream = ByteArrayOutputStream()
    resizedBitmap.compress(
        Bitmap.CompressFormat.JPEG,
        encodeOptions.compressQuality,
        stream
    )
    val imageBytes = stream.toByteArray()
    // Base64.DEFAULT inserts line breaks into the output, so callers get wrapped text rather than
    // a single line.
    return Base64.encodeToString(imageBytes, Base64.DEFAULT) ?: ""
}
