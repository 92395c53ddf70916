/*
 * Frame layout that acts as a non-scrolling bottom sheet host, reporting its top, bottom, scroll
 * offset and parent to the sheet logic. Its AnchorBottomSheetBehavior is looked up lazily, and
 * that lookup is forced from a task posted once construction ends. The draggable flag is passed to
 * the behavior and also gates touch handling. Reset and callback registration are delegated to the
 * BottomSheetHost interface's own implementations.
 */
package oneapp.design.widgets.bottomsheets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewParent
import android.widget.FrameLayout
import app.bottomsheet.controller.BottomSheetHost
import oneapp.design.R

class OABottomSheetStaticContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), BottomSheetHost<OABottomSheetStaticContainer> {

	var draggable: Boolean = true
		set(value) {
			field = value
			bottomSheetBehavior.setDraggable(value)
		}

	private val behaviorLazy = lazy { AnchorBottomSheetBehavior.getBehavior(this) }


	init {
		applyAttributes(attrs = attrs)
	}

	override fun get() = this

	private fun applyAttributes(attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
		if (attrs != null) {
			val a = context.theme.obtainStyledAttributes(attrs, R.styleable.OABottomSheetScrollableContainer, defStyleAttr, defStyleRes)

			a.recycle()
		}

		// Creates the behavior after construction
		post { bottomSheetBehavior }
	}

	override fun reset() = super<BottomSheetHost>.reset()

	override fun addCallback(callback: AnchorBottomSheetBehavior.BottomSheetCallback) = super<BottomSheetHost>.addCallback(callback)

	override fun removeCallback(callback: AnchorBottomSheetBehavior.BottomSheetCallback) = super<BottomSheetHost>.removeCallback(callback)

	override val bottomPos get() = bottom

	override val bottomSheetBehavior: AnchorBottomSheetBehavior<OABottomSheetStaticContainer> get() = behaviorLazy.value

	override val scrollYPos get() = scrollY

	override val topPos get() = top

	override val viewParent: ViewParent get() = parent

	/**
	 * When not draggable, returning false here and in onTouchEvent means this layout neither
	 * intercepts nor handles the touch.
	 */
	override fun onInterceptTouchEvent(ev: MotionEvent?) = if (draggable) super.onInterceptTouchEvent(ev) else false

	override fun onTouchEvent(ev: MotionEvent?) = if (draggable) super.onTouchEvent(ev) else false
}
