package oneapp.utils.extensions

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/**
 * A safe way to call [Drawable.setAutoMirrored].
 * If [this] drawable is `null` or `isAutoMirrored` is `null`, then nothing will happen.
 * @param isAutoMirrored Boolean value to set @android::AutoMirrored.
 */
fun Drawable?.setAutoMirroredIfChanged(isAutoMirrored: Boolean?) {
    if (isAutoMirrored == null) return

    // Only writes when the value differs. A null drawable is ignored.
    if (this != null && this.isAutoMirrored != isAutoMirrored) {
        this.isAutoMirrored = isAutoMirrored
    }
}

fun Drawable.tintDrawable(@ColorInt color: Int): Drawable {
    // The tint is set on the wrapped drawable, so callers should use the returned instance rather
    // than the receiver.
    val wrappedDrawable = DrawableCompat.wrap(this)
    DrawableCompat.setTint(wrappedDrawable, color)
    return wrappedDrawable
}
