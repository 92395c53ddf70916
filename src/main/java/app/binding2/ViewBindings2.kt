/*
 * Binding adapters for any View. They cover throttled clicks, size and margins, visibility, the
 * selected state and layout-change listeners. The size adapters rewrite the existing layoutParams
 * and assign them back. The margin adapters resolve dimension resource ids. The layout listener
 * adapter uses ListenerUtil tracking so that rebinding swaps listeners rather than stacking them.
 */
package app.binding2

import android.view.View
import androidx.annotation.DimenRes
import androidx.databinding.BindingAdapter
import androidx.databinding.adapters.ListenerUtil
import listeners.ButtonClickListener
import app.res.ViewIds
import kotlin.math.roundToInt
import oneapp.utils.extensions.getDimenPixelSize
import oneapp.utils.extensions.setMargins

object ViewBindings2 {

    @JvmStatic
    @BindingAdapter("onThrottleClick", requireAll = false)
    fun View.bindThrottledClick(callback: View.OnClickListener?) {
        // The callback is wrapped in ButtonClickListener even when it is null, so a click listener
        // is always installed.
        setOnClickListener(ButtonClickListener(callback))
    }

    @JvmStatic
    @BindingAdapter("android:layout_height")
    fun View.bindHeight(height: Float) {
        // The Float pixel value is rounded, so 12.5f becomes 13. The view must already have layout
        // params, and assigning them back makes the view request a new layout.
        this.layoutParams = this.layoutParams.apply { this.height = height.roundToInt() }
    }

    @JvmStatic
    @BindingAdapter("android:layout_width")
    fun View.bindWidth(width: Float) {
        this.layoutParams = this.layoutParams.apply { this.width = width.roundToInt() }
    }

    @JvmStatic
    @BindingAdapter("android:layout_width")
    fun View.bindWidthRes(@DimenRes width: Int) {
        // This shares the attribute with bindWidth. Data binding chooses between them by type: an
        // Int dimension resource id comes here, while a Float pixel value goes to bindWidth.
        this.layoutParams = this.layoutParams.apply { this.width = context.getDimenPixelSize(width) }
    }

    @JvmStatic
    @BindingAdapter("android:visibility", requireAll = false)
    fun View.bindVisibility(isVisible: Boolean?) {
        // Null and false both map to GONE, never to INVISIBLE.
        this.visibility = if (isVisible == true) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("selected")
    fun View.bindSelected(value: Boolean?) {
        // Null counts as not selected.
        this.isSelected = value == true
    }

    @JvmStatic
    @BindingAdapter("android:layout_marginTop", requireAll = false)
    fun View.bindMarginTop(marginRes: Int) {
        // An unset attribute arrives as 0, which is returned early instead of being resolved as a
        // resource id.
        if (marginRes == 0) return
        this.setMargins(marginTop = resources.getDimensionPixelSize(marginRes))
    }

    @JvmStatic
    @BindingAdapter("android:layout_marginBottom", requireAll = false)
    fun View.bindMarginBottom(marginRes: Int) {
        if (marginRes == 0) return
        this.setMargins(marginBottom = resources.getDimensionPixelSize(marginRes))
    }

    /**
     * Attach or detach OnLayoutChangeListener using our custom id to persist listener between revisions
     */
    @JvmStatic
    @BindingAdapter("onLayoutChangeListener", requireAll = false)
    fun View.bindLayoutChangeListener(listener: View.OnLayoutChangeListener?) {
        // trackListener stores the new listener under the ViewIds tag and returns the one stored
        // before. The old listener is removed before the new one is added, so rebinding never
        // leaves two attached, and null simply detaches.
        val oldListener = ListenerUtil.trackListener(this, listener, ViewIds.onLayoutChangeListener)
        oldListener?.let { this.removeOnLayoutChangeListener(oldListener) }
        listener?.let { this.addOnLayoutChangeListener(listener) }
    }
}
