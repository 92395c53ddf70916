/*
 * A NestedScrollView whose top and bottom fading edges stay off unless an XML attribute turns each
 * one on. The constructor reads both flags once from the styled attributes. The fading-edge
 * strength overrides check those flags on every query, and pass the platform strength through only
 * when the matching flag is true.
 */
package oneapp.design.widgets.scroll

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import oneapp.utils.extensions.getBooleanOrDefault
import app.res.StyleableIds

/**
 * 可通过属性启用上下渐隐边缘的滑动控件.
 */
class OAScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {

    /**
     * Both flags default to false, so an edge without its attribute never fades, even when fading
     * edges are enabled on the view.
     */
    private var requiresTopFadingEdge = false
    private var requiresBottomFadingEdge = false

    init {
        initAttributes(context, attrs, 0)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        readAttributes(context, attrs, defStyle)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        with(context.theme.obtainStyledAttributes(attrs, StyleableIds.OAScrollView, defStyle, 0)) {
            requiresTopFadingEdge = getBooleanOrDefault(
                StyleableIds.OAScrollView_requiresFadingEdgeTop,
                false
            )
            requiresBottomFadingEdge = getBooleanOrDefault(
                StyleableIds.OAScrollView_requiresFadingEdgeBottom,
                false
            )

            // The TypedArray is not touched after recycling, so both flags must be read before
            // this call.
            recycle()
        }
    }

    override fun getTopFadingEdgeStrength(): Float {
        return when (requiresTopFadingEdge) {
            true -> super.getTopFadingEdgeStrength()
            false -> 0f
        }
    }

    override fun getBottomFadingEdgeStrength(): Float {
        return when (requiresBottomFadingEdge) {
            true -> super.getBottomFadingEdgeStrength()
            false -> 0f
        }
    }
}
