/*
 * Turns an optional drawable resource id into a DrawableSource, where null becomes EmptyDrawable.
 */
package drawable

import androidx.annotation.DrawableRes
import kotlin.jvm.JvmStatic

object DrawableFactory {

    /**
     * JvmStatic lets Java callers invoke this directly on the class.
     */
    @JvmStatic
    fun fromDrawableRes(@DrawableRes drawableRes: Int?): DrawableSource =
        drawableRes?.let { DrawableSource.ResourceDrawable(it) } ?: DrawableSource.EmptyDrawable
}
