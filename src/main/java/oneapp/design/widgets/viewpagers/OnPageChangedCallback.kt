/*
 * Forwards each page selection to onPageChanged. firstInvoke is true only for the first selection
 * this instance receives, because the flag is never reset.
 */
package oneapp.design.widgets.viewpagers

import androidx.viewpager2.widget.ViewPager2
import java.util.concurrent.atomic.AtomicBoolean

abstract class OnPageChangedCallback : ViewPager2.OnPageChangeCallback() {
    private val firstInvokeFlag = AtomicBoolean(true)

    open fun onPageChanged(firstInvoke: Boolean, position: Int) {

    }

    final override fun onPageSelected(position: Int) {
        onPageChanged(firstInvokeFlag.getAndSet(false), position)
    }
}
