package gestures

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Touch listener that reports horizontal flings as swipes: onSwipeLeft for a right-to-left fling,
 * onSwipeRight for a left-to-right one. A fling counts when it moves more horizontally than
 * vertically, by at least SWIPE_THRESHOLD pixels at SWIPE_VELOCITY_THRESHOLD pixels per second.
 */
open class GestureTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val start = e1 ?: return false
            val diffX = e2.x - start.x
            val diffY = e2.y - start.y
            if (abs(diffX) <= abs(diffY) || abs(diffX) < SWIPE_THRESHOLD || abs(velocityX) < SWIPE_VELOCITY_THRESHOLD) {
                return false
            }
            return if (diffX > 0) onSwipeRight() else onSwipeLeft()
        }
    })

    override fun onTouch(view: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    open fun onSwipeLeft(): Boolean = false

    open fun onSwipeRight(): Boolean = false

    private companion object {
        const val SWIPE_THRESHOLD = 100
        const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
