/*
 * Sets up a ViewPager2 so that neighbouring pages show beside the current one. setShowSideItems
 * turns off clipping, keeps three pages alive off screen and installs a transformer that calls
 * applyPageTransform for each page as it scrolls.
 */
package com.melneren.oneapp.util

import android.content.res.Resources
import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

object ViewPagerSideItems {

    fun Float.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

    fun ViewPager2.setShowSideItems(pageMarginPx: Int, offsetPx: Int) {
        clipToPadding = false
        clipChildren = false
        offscreenPageLimit = 3

        setPageTransformer { page, position ->
            applyPageTransform(
                offsetPx = offsetPx, pageMarginPx = pageMarginPx, viewPager = this, scaleFactor = 0.8f, alphaFactor = 0.75f, page = page, position = position
            )
        }
    }

    /**
     * Shifts the page so that the neighbouring pages peek in, and scales and fades it by its distance from the centre.
     */
    private fun applyPageTransform(
        offsetPx: Int,
        pageMarginPx: Int,
        viewPager: ViewPager2,
        scaleFactor: Float,
        alphaFactor: Float,
        page: View,
        position: Float
    ) {
        // Pulls each page toward the centre in proportion to its position. For example, offsetPx
        // 20 and pageMarginPx 10 give -50, so the page at position 1 moves 50px back; in RTL
        // layouts the sign flips.
        val myOffset = -(2 * offsetPx + pageMarginPx).toFloat()
        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            when (ViewCompat.getLayoutDirection(viewPager)) {
                ViewCompat.LAYOUT_DIRECTION_RTL -> page.translationX = -myOffset * position
                else -> page.translationX = myOffset * position
            }
        } else {
            page.translationY = myOffset * position
        }

        // This is linear on both sides, so 1 at the centre and scaleFactor at ±1. With 0.8, both
        // position 1 and -1 give 0.8.
        val scaleFactor2 = if (position < 0f) (1f - scaleFactor) * position + 1f else (scaleFactor - 1f) * position + 1f
        val alphaFactor2 = if (position < 0f) (1f - alphaFactor) * position + 1f else (alphaFactor - 1f) * position + 1f

        page.scaleX = scaleFactor2
        page.scaleY = scaleFactor2
        // abs keeps alpha non-negative once the position goes past ±4.
        page.alpha = abs(alphaFactor2)
    }
}
