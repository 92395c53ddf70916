/*
 * Positions a single sticky ViewGroup child against a bottom sheet's offset. Each offset update
 * moves the child vertically: it follows the sheet's edge but is never placed above its own
 * resting spot.
 */
package oneapp.design.widgets.stickycontent

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import bottomSheet.BottomSheetMeasuredInfo

internal class OAStickyContentContainer : FrameLayout {

    private val childError = Exception("sticky container view should has only one child (ViewGroup)")

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Re-checked on every read, and throws unless the container holds exactly one child that is a
     * ViewGroup.
     */
    val stickyContentView: ViewGroup
        get() = if (childCount == 1 && getChildAt(0) is ViewGroup) {
            getChildAt(0) as ViewGroup
        } else {
            throw childError
        }

    fun setBottomSheetOffsetData(data: BottomSheetMeasuredInfo) {
        setStickyContentPosition(data)
    }

    private fun setStickyContentPosition(data: BottomSheetMeasuredInfo) {
        val stickyViewHeight = stickyContentView.height.toFloat()
        val bottomSheetOffset = data.getOffset().toFloat()
        val bottomOverlapWithNav = (bottom - stickyContentView.bottom).coerceAtLeast(0)

        // The larger y wins. With bottom 1000, offset 300, height 200 and overlap 0, this gives
        // max(700, 800) = 800, the resting spot. With offset 100 it gives 900, so the content
        // moves down with the sheet.
        stickyContentView.y = maxOf(
            bottom - bottomSheetOffset,
            bottom - stickyViewHeight - bottomOverlapWithNav
        )
    }
}
