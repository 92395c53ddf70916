/*
 * Clips the map view's drawing to a rounded rectangle. The radius and the top-only option come
 * from the OAMapView styleable attributes, read in init(attrs) after the superclass's own init.
 * onSizeChanged rebuilds the clip path from the new size, and dispatchDraw applies it before
 * children draw. With the default radius of zero the view is not clipped.
 */
package oneapp.mapboxmap.viewcomponents

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import oneapp.utils.extensions.getBooleanOrDefault
import oneapp.utils.extensions.getDimensionPixelSizeOrDefault
import app.res.StyleableIds

abstract class MapRoundedCorners(context: Context) : MapAreaCircleView(context) {
    /**
     * Null when no rounding applies. It is built only in onSizeChanged, so attributes applied
     * later take effect at the next size change.
     */
    private var clipPath: Path? = null
    private var cornerRadius: Int = 0
    private var onlyTopRoundedCorners: Boolean = false

    init {
        // Called with null from the constructor, which keeps the zero and false defaults.
        applyAttributes(null)
    }

    fun applyAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray: TypedArray = context.theme.obtainStyledAttributes(
                attrs,
                StyleableIds.OAMapView, 0, 0
            )
            cornerRadius =
                typedArray.getDimensionPixelSizeOrDefault(StyleableIds.OAMapView_roundedCorners, 0)
            onlyTopRoundedCorners = typedArray.getBooleanOrDefault(
                StyleableIds.OAMapView_onlyTopRoundedCorners,
                false
            )
            // The TypedArray is recycled after reading, as the platform requires.
            typedArray.recycle()
        }
    }

    override fun init(attrs: AttributeSet?) {
        super.init(attrs)
        applyAttributes(attrs)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Child views drawn by super.dispatchDraw are cut to the path.
        clipPath?.let { canvas.clipPath(it) }
        super.dispatchDraw(canvas)
    }

    public override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        if (cornerRadius > 0) {
            clipPath = Path().apply {
                val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
                val radius = cornerRadius.toFloat()
                if (onlyTopRoundedCorners) {
                    // Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left. A
                    // 16 px radius gives 16,16,16,16,0,0,0,0: a rounded top and a square bottom.
                    addRoundRect(
                        rect,
                        floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f),
                        Path.Direction.CW
                    )
                } else {
                    addRoundRect(rect, radius, radius, Path.Direction.CW)
                }
            }
        } else {
            clipPath = null
        }
    }
}
