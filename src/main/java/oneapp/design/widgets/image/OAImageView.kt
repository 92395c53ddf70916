/*
 * Extends the AppCompat image view so its image and background can follow layout-direction
 * mirroring. Attributes read at construction, or the two public setters, fill an optional override
 * for the image drawable and an on/off flag for the background. Every image, background or state
 * change then runs applyMirrorState to push both values onto the current drawables. draw flips the
 * canvas itself when the background should mirror but cannot do so on its own.
 */
package oneapp.design.widgets.image

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import oneapp.utils.extensions.getBooleanOrDefault
import oneapp.utils.extensions.getBooleanOrNull
import oneapp.utils.extensions.setAutoMirroredIfChanged
import app.res.StyleableIds

@StabilityInferred(parameters = 0)
open class OAImageView : AppCompatImageView {
    /**
     * Null means no override was given. Once setIsAutoMirrored stores a value, nothing in this
     * class sets it back to null, so the manual flip in draw stays off from then on.
     */
    private var autoMirrorOverride: Boolean? = null
    private var backgroundAutoMirrored: Boolean = false
    private val mirrorMatrix = Matrix()

    constructor(context: Context) : super(context) {
        readAttributes(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs, 0)
    }

    /**
     * Both constructors pass 0 as defStyleAttr. With a null AttributeSet nothing is read, which
     * leaves no override and the background flag false.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.let {
            val array = context.theme.obtainStyledAttributes(
                it, StyleableIds.OAImageView, defStyleAttr, 0
            )
            autoMirrorOverride = array.getBooleanOrNull(StyleableIds.OAImageView_android_autoMirrored, false)
            setIsAutoMirroredBackgroundInternal(
                array.getBooleanOrDefault(StyleableIds.OAImageView_autoMirroredBackground, false)
            )
            array.recycle()
        }
    }

    // Mirror manually only when the background can't mirror itself and no explicit override is set.
    private fun shouldMirrorDraw(): Boolean {
        // For example, the flag set, no override and a background whose isAutoMirrored is false
        // gives true. A null background gives false through the elvis, and so does any non-null
        // override.
        return backgroundAutoMirrored && autoMirrorOverride == null && background?.isAutoMirrored?.not() ?: false
    }

    /**
     * This sets the field without calling applyMirrorState. Clearing willNotDraw keeps the view's
     * draw pass from being skipped once flipping may be needed.
     */
    private fun setIsAutoMirroredBackgroundInternal(isAutoMirrored: Boolean) {
        backgroundAutoMirrored = isAutoMirrored
        if (backgroundAutoMirrored) setWillNotDraw(false)
    }

    /**
     * The flip wraps super.draw, so the background, the image and anything else the view draws are
     * mirrored together, not only the background.
     */
    override fun draw(canvas: Canvas) {
        if (shouldMirrorDraw()) {
            mirrorMatrix.reset()
            // This flips horizontally about the view centre: for a width of 200 the pivot is
            // x=100, so x=0 maps to x=200.
            mirrorMatrix.preScale(-1f, 1f, width * 0.5f, height * 0.5f)
            // Save before changing the matrix so restore after super.draw puts the canvas back.
            canvas.save()
            canvas.concat(mirrorMatrix)
        }
        super.draw(canvas)
        if (shouldMirrorDraw()) {
            canvas.restore()
        }
    }

    /**
     * Re-applies the flags after a state change, as the overrides below do after each new image or
     * background, since a freshly set drawable carries its own isAutoMirrored value.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        applyMirrorState()
    }

    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
        applyMirrorState()
    }

    @Deprecated("Deprecated in Java")
    override fun setBackgroundDrawable(background: Drawable?) {
        super.setBackgroundDrawable(background)
        applyMirrorState()
    }

    override fun setBackgroundResource(resId: Int) {
        super.setBackgroundResource(resId)
        applyMirrorState()
    }

    override fun setBackgroundTintList(tint: ColorStateList?) {
        super.setBackgroundTintList(tint)
        applyMirrorState()
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        applyMirrorState()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        applyMirrorState()
    }

    override fun setImageResource(@DrawableRes resId: Int) {
        super.setImageResource(resId)
        applyMirrorState()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        applyMirrorState()
    }

    fun setIsAutoMirrored(isAutoMirrored: Boolean) {
        this.autoMirrorOverride = isAutoMirrored
        applyMirrorState()
    }

    fun setIsAutoMirroredBackground(isAutoMirrored: Boolean) {
        setIsAutoMirroredBackgroundInternal(isAutoMirrored)
        applyMirrorState()
    }

    private fun applyMirrorState() {
        // The image drawable gets the override, which may still be null, and the background gets
        // the background flag.
        drawable.setAutoMirroredIfChanged(autoMirrorOverride)
        background.setAutoMirroredIfChanged(backgroundAutoMirrored)
    }
}
