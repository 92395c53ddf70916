/*
 * A rating bar that rebuilds its progress drawable so each star image becomes a rounded,
 * horizontally tiled bitmap. At construction the drawable tree is walked: wrappers keep their
 * place with rebuilt children, layer lists are copied with their ids, bitmaps become shader-filled
 * ShapeDrawables, clipped only under progress layers, and any other drawable is rasterized first.
 * The first bitmap met is kept in sourceBitmap, and onMeasure uses its width times numStars as the
 * wanted width.
 */
package oneapp.design.widgets.rating

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.graphics.drawable.shapes.Shape
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.view.ViewCompat

import java.util.Locale

class OARatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.ratingBarStyle
) : AppCompatRatingBar(context, attrs, defStyleAttr) {

    private var sourceBitmap: Bitmap? = null

    init {
        // The top call passes clip false, so clipping comes only from each layer's own id.
        progressDrawable = wrapProgressDrawable(progressDrawable, false) as LayerDrawable
    }

    private fun toBitmapDrawable(drawable: Drawable): BitmapDrawable {
        // Two extra transparent columns put a gap between tiles, for example a 24x24 star becomes
        // a 26x24 bitmap.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth + 2,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return BitmapDrawable(resources, bitmap)
    }

    private fun wrapProgressDrawable(drawable: Drawable, clip: Boolean): Drawable = when (drawable) {
        is DrawableWrapper -> {
            val child = drawable.drawable
            if (child != null) {
                // The wrapper itself is reused and only its child is replaced.
                drawable.drawable = wrapProgressDrawable(child, clip)
            }
            drawable
        }
        is LayerDrawable -> LayerDrawable(
            Array(drawable.numberOfLayers) { index ->
                val id = drawable.getId(index)
                wrapProgressDrawable(
                    drawable.getDrawable(index),
                    id == android.R.id.progress || id == android.R.id.secondaryProgress
                )
            }
        ).also { copy ->
            for (i in 0 until drawable.numberOfLayers) {
                // The copy keeps the layer ids so progress layers can still be found by id.
                copy.setId(i, drawable.getId(i))
            }
        }
        is BitmapDrawable -> {
            val bitmap = drawable.bitmap
            // Only the first bitmap in traversal order sets the measuring width.
            if (sourceBitmap == null) {
                sourceBitmap = bitmap
            }
            ShapeDrawable(drawableShape).apply {
                // REPEAT tiles the star across the width, and CLAMP extends the edge row of pixels
                // below the bitmap.
                paint.shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
                // Carries over any tint the source bitmap drew with.
                paint.colorFilter = drawable.paint.colorFilter
            }.let { shapeDrawable ->
                if (clip) {
                    // The drawable shows level/10000 of its width from the start edge, so 3 of 5
                    // stars gives level 6000 and 60% of the width.
                    ClipDrawable(shapeDrawable, gravityForLayoutDirection, ClipDrawable.HORIZONTAL)
                } else {
                    shapeDrawable
                }
            }
        }
        else -> wrapProgressDrawable(toBitmapDrawable(drawable), clip)
    }

    private val drawableShape: Shape
        get() {
            // Eight values give an x and y radius of 5px for each of the four outer corners; a
            // null inner rectangle means no hole.
            val radius = floatArrayOf(5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f)
            return RoundRectShape(radius, null, null)
        }

    private val gravityForLayoutDirection: Int
        get() {
            // In the constructor the direction may not be resolved yet, so the default locale's
            // direction is used instead.
            val direction = if (ViewCompat.isLayoutDirectionResolved(this)) {
                layoutDirection
            } else {
                TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
            }
            return when (direction) {
                View.LAYOUT_DIRECTION_RTL -> Gravity.END
                View.LAYOUT_DIRECTION_LTR -> Gravity.START
                else -> Gravity.START
            }
        }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height stays as super measured it, and only the width is replaced: 5 stars of 26px want
        // 130, which an AT_MOST 100 spec cuts to 100 and flags as too small.
        sourceBitmap?.let { bitmap ->
            val measuredWidth = resolveSizeAndState(
                bitmap.width * numStars,
                widthMeasureSpec,
                0
            )
            setMeasuredDimension(measuredWidth, measuredHeight)
        }
    }
}
