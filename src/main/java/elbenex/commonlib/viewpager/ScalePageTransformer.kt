package elbenex.commonlib.viewpager

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * The ViewPager counterpart of ScalePageTransformerV2: neighbouring pages shrink towards 0.8 and
 * fade towards 0.4 at position ±1, pivoting on the edge facing the centre page.
 */
class ScalePageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val scaleFactor = 1 - abs(position) * 0.2f
        val alpha = 1 - abs(position) * 0.6f
        page.pivotX = if (position < 0) page.width.toFloat() else 0f
        page.pivotY = page.height.toFloat() / 2
        page.scaleX = scaleFactor
        page.scaleY = scaleFactor
        page.alpha = abs(alpha)
    }
}
