/*
 * An image button that reads an autoMirrored flag from XML and keeps the current image drawable in
 * line with it. Any call that can replace the image or change drawable state is overridden to run
 * applyAutoMirror after the superclass has acted. Drawables set later therefore get the stored
 * flag, not only the drawable present during construction.
 */
package oneapp.design.widgets.button

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageButton
import app.res.StyleableIds
import oneapp.utils.extensions.getBooleanOrDefault
import oneapp.utils.extensions.setAutoMirroredIfChanged

class OAImageButton(
    context: Context,
    attr: AttributeSet?
) : AppCompatImageButton(context, attr) {

    private var autoMirrored: Boolean = false

    init {
        readAttributes(context, attr, defStyleAttr = 0)
    }

    private fun applyAutoMirror() {
        drawable.setAutoMirroredIfChanged(autoMirrored)
    }

    /**
     * With a null AttributeSet nothing is read and autoMirrored keeps its false default. The
     * TypedArray is recycled once the flag is read, so it must not be used after that.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.let {
            val array: TypedArray = context.theme.obtainStyledAttributes(
                /* set         = */ it,
                /* attrs       = */ StyleableIds.OAImageButton,
                /* defStyleAttr= */ defStyleAttr,
                /* defStyleRes = */ 0
            )

            setIsAutoMirrored(
                array.getBooleanOrDefault(
                    index = StyleableIds.OAImageButton_autoMirrored,
                    defValue = false
                )
            )

            array.recycle()
        }
    }

    /**
     * Stores the flag before applying it so that later drawable changes reuse the same value.
     */
    private fun setIsAutoMirrored(isAutoMirrored: Boolean) {
        autoMirrored = isAutoMirrored

        applyAutoMirror()
    }

    /**
     * Runs after the superclass has refreshed drawable state for pressed, focused and similar
     * changes.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()

        applyAutoMirror()
    }

    /**
     * Reapplies to the image drawable, not to the new background.
     */
    override fun setBackground(background: Drawable?) {
        super.setBackground(background)

        applyAutoMirror()
    }

    override fun setBackgroundResource(resid: Int) {
        super.setBackgroundResource(resid)

        applyAutoMirror()
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)

        applyAutoMirror()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)

        applyAutoMirror()
    }

    override fun setImageResource(@DrawableRes resId: Int) {
        super.setImageResource(resId)

        applyAutoMirror()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)

        applyAutoMirror()
    }

}
