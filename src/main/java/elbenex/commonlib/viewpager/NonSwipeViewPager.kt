/*
 * ViewPager whose swiping can be switched off. While swipeable is false, it neither intercepts nor
 * consumes touch events, so touches still reach its children. setCurrentItem still changes the
 * page.
 */
package elbenex.commonlib.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * context must be non-null, or the !! throws.
 */
class NonSwipeViewPager(context: Context?, attrs: AttributeSet?) : ViewPager(context!!, attrs) {

    /**
     * Starts as true, so the pager behaves like a plain ViewPager until setSwipeable(false) is
     * called.
     */
    private var swipeable = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (swipeable) {
            super.onInterceptTouchEvent(event)
        } else {
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        return if (swipeable) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }

    fun setSwipeable(swipe: Boolean) {
        swipeable = swipe
    }
}
