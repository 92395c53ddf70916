/*
 * Applies a given Typeface to spanned text both when it is drawn and when it is measured. Bold or
 * italic that the old typeface had and the new one lacks is imitated with fake bold and a text
 * skew.
 */
package org.forgerock.android.auth.ui.extension

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * A span which changes the [Typeface] of the *text* it's attached to.
 *
 */
class CustomTypefaceSpan(
    family: String? = null,
    private val newType: Typeface
) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    companion object {
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            paint.typeface.also {
                val oldStyle = it?.style ?: 0
                // These are the style bits set in the old typeface but not the new one: an old
                // BOLD_ITALIC (3) with a new ITALIC (2) leaves 1, which is BOLD, so fake bold is
                // switched on.
                val fake = oldStyle and tf.style.inv()

                if (fake and Typeface.BOLD != 0) {
                    paint.isFakeBoldText = true
                }
                if (fake and Typeface.ITALIC != 0) {
                    // A negative skew slants the glyphs rightward, like an oblique face.
                    paint.textSkewX = -0.25f
                }
            }
            paint.typeface = tf
        }
    }

}
