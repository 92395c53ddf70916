/*
 * Scales and fades ViewPager2 pages as they move off centre, pivoting each page on the edge
 * nearest the centre.
 */
package oneapp.design.helpers

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ScalePageTransformerV2 : ViewPager2.PageTransformer {

    companion object;

    override fun transformPage(page: View, position: Float) {
        val allowance = -0.19999999f
        val scale = if (position < 0) abs(allowance) else allowance
        val alphaChange = if (position < 0) abs(0.6f) else -0.6f
        // Both signs give a drop of about 0.2 in scale and 0.6 in alpha per page of offset: at
        // position -1 or 1 the scale is 0.8 and the alpha is 0.4.
        val scaleFactor = 1 + (position * scale)
        val alpha = 1 + (position * alphaChange)
        page.pivotX = if (position < 0) page.width.toFloat() else 0F
        page.pivotY = page.height.toFloat() / 2
        page.scaleX = scaleFactor
        page.scaleY = scaleFactor
        page.alpha = kotlin.math.abs(alpha)
    }
}
