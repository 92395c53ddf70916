/*
 * Vertical sheet content that, in a task posted after construction, finds its parent
 * BottomSheetHost and registers a callback with it. It then reports the sheet's position to an
 * optional BottomSheetDataListener as a BottomSheetMeasuredInfo. The host's top is mapped linearly
 * to a fraction that is 1 at the anchor top and 0 one anchor height lower, and slides and settled
 * states recompute it. Without a host, measure passes and visibility changes report the view's own
 * height instead.
 */
package oneapp.design.widgets.bottomsheets

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.LinearLayoutCompat
import bottomSheet.BottomSheetMeasuredInfo
import app.bottomsheet.controller.BottomSheetController
import app.bottomsheet.controller.BottomSheetDataListener
import app.bottomsheet.controller.BottomSheetHost
import java.lang.ref.WeakReference
import oneapp.design.R
import oneapp.design.databinding.OaBottomsheetTopbarViewBinding
import oneapp.utils.extensions.getBooleanOrDefault
import oneapp.utils.extensions.getDimensionPixelSizeOrDefault
import oneapp.utils.extensions.inflateBindingInGroup
import oneapp.utilsnative.extensions.orZero

class OABottomSheetView(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

	companion object {}

	/**
	 * On a draggable sheet a tap steps COLLAPSED to ANCHORED, ANCHORED to EXPANDED and EXPANDED
	 * back to ANCHORED, and ignores other states. On a non-draggable sheet it only re-reports the
	 * offset. Nothing happens before a host is found.
	 */
	private val topBarClickListener = View.OnClickListener {
		parentRef?.get()?.let {
			if (it.bottomSheetBehavior.isDraggable()) {
				when (it.bottomSheetBehavior.getState()) {
					BottomSheetState.COLLAPSED -> setSheetState(BottomSheetState.ANCHORED)
					BottomSheetState.ANCHORED -> setSheetState(BottomSheetState.EXPANDED)
					BottomSheetState.EXPANDED -> setSheetState(BottomSheetState.ANCHORED)
					else -> { /* no-op */ }
				}
			} else updateOffsetFromParent(it)
		}
	}

	/**
	 * Set at the end of the posted setup. Until then onMeasure skips the hidden report, which
	 * would otherwise fire while parentRef is still null even though a host exists.
	 */
	private var laidOut = false

	/**
	 * Set only when the parent implements BottomSheetHost. Every use goes through get() and does
	 * nothing on null.
	 */
	internal var parentRef: WeakReference<BottomSheetHost<*>>? = null
	internal var onOffsetFromPeekToAnchorChangeCallback: BottomSheetDataListener? = null
	private var minusDimension = 0

	/**
	 * 0-1 - % where it is between the anchor point
	 */
	private var offsetSlope = 0.0
	/**
	 * With offsetSlope this gives position = slope * top + intercept. Both stay 0 until setup, so
	 * any earlier report has position 0.
	 */
	private var offsetIntercept = 0.0
	private var anchorHeight = 0.0
	private var peekHeight = 0.0

	private var minimumHeightAtAnchor = false

	private var topBarBinding: OaBottomsheetTopbarViewBinding? = null

	init {
		applyAttributes(attrs = attrs)
	}

	private val scrollCallback = object : AnchorBottomSheetBehavior.BottomSheetCallback {

		private var lastSlideTime = 0L

		// Both callbacks behave the same way. A state arriving within 1000 ms of the last slide is
		// dropped because that slide already reported the offset, and only EXPANDED, ANCHORED and
		// COLLAPSED trigger a report.
		override fun onStateChanged(newState: BottomSheetState) {
			// Ignore states reported within a second after the last slide
			if (SystemClock.elapsedRealtime() - lastSlideTime <= 1000L) return

			when (newState) {
				BottomSheetState.EXPANDED,
				BottomSheetState.ANCHORED,
				BottomSheetState.COLLAPSED -> updateOffsetFromParent(parentRef?.get())
				else -> { /* no-op */ }
			}
		}

		override fun onSlide(slideOffset: Float) {
			lastSlideTime = SystemClock.elapsedRealtime()
			updateOffsetFromParent(parentRef?.get())
		}
	}

	private val staticCallback = object : AnchorBottomSheetBehavior.BottomSheetCallback {

		private var lastSlideTime = 0L

		override fun onStateChanged(newState: BottomSheetState) {
			// Ignore states reported within a second after the last slide
			if (SystemClock.elapsedRealtime() - lastSlideTime <= 1000L) return

			when (newState) {
				BottomSheetState.EXPANDED,
				BottomSheetState.ANCHORED,
				BottomSheetState.COLLAPSED -> updateOffsetFromParent(parentRef?.get())
				else -> { /* no-op */ }
			}
		}

		override fun onSlide(slideOffset: Float) {
			lastSlideTime = SystemClock.elapsedRealtime()
			updateOffsetFromParent(parentRef?.get())
		}
	}

	/**
	 * Hosts of any other type get no callback, so their offset is reported only by the explicit
	 * calls in this class.
	 */
	private fun registerWithContainer(parentCast: BottomSheetHost<*>) {
		if (parentCast is OABottomSheetScrollableContainer) {
			parentCast.addCallback(scrollCallback)
		} else if (parentCast is OABottomSheetStaticContainer) {
			parentCast.addCallback(staticCallback)
		}
	}

	private fun updateOffsetFromParent(bottomSheetContainer: BottomSheetHost<*>?) {
		// Example: a parent bottom of 2000 and an anchor height of 600 give slope -1/600 and
		// intercept 10/3. A top of 1700 then gives position 0.5, px 300, percent 25 and collapsePx
		// max(peek, min(600, 300)). A null host counts as top 0.
		val position = offsetSlope * (bottomSheetContainer?.topPos ?: 0) + offsetIntercept

		val px = anchorHeight * position
		val collapsePx = Math.max(peekHeight, Math.min(anchorHeight, px))
		val percent = 50 * position

		onOffsetFromPeekToAnchorChangeCallback?.onDataChanged(BottomSheetMeasuredInfo(
				percent,
				px.toDouble(),
				collapsePx
		))
	}

	/**
	 * Only used when no parent host is available
	 */
	private fun updateHiddenOffset() {
		if(parentRef?.get() == null) {
			val px = (bottom - top - minusDimension).toDouble()
			// A missing host reports the full fraction 1.0, with this view's height minus
			// minusDimension as both pixel values.
			onOffsetFromPeekToAnchorChangeCallback?.onDataChanged(BottomSheetMeasuredInfo(1.0, px, px))
		}
	}

	private fun applyAttributes(attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
		// Set default orientation
		orientation = VERTICAL

		//Set default background
		setBackgroundResource(R.drawable.oa_bottomsheet_background)

		var collapsableHeight: Int? = null
		if (attrs != null) {
			val a = context.theme.obtainStyledAttributes(attrs, R.styleable.OABottomSheetView, defStyleAttr, defStyleRes)

			minusDimension = a.getDimensionPixelSizeOrDefault(R.styleable.OABottomSheetView_minusDimensionForCallbackLinear, minusDimension)
			collapsableHeight = a.getDimensionPixelSizeOrDefault(R.styleable.OABottomSheetView_collapsableHeight, -1)
			minimumHeightAtAnchor = a.getBooleanOrDefault(R.styleable.OABottomSheetView_setMinimumHeightAtAnchor, minimumHeightAtAnchor)

			a.recycle()
		}

		post {
			// Check null if BottomSheetHost was not implemented
			val host = parent as? BottomSheetHost<*>
			host?.let {
				parentRef = WeakReference(it)
			}

			host?.let {
				registerWithContainer(it)

				setCollapsableHeight(collapsableHeight)

				if (minimumHeightAtAnchor) {
					minimumHeight = it.bottomSheetBehavior.getAnchorHeight()
				}

				anchorHeight = it.bottomSheetBehavior.getAnchorHeight().toDouble()
				peekHeight = it.bottomSheetBehavior.getPeekHeight().toDouble()

				// start is the top at rest on the anchor: the host's parent's bottom minus the
				// anchor height, or the host's current top if that parent is not a ViewGroup. end
				// is one anchor height lower.
				val start = (it.viewParent as? ViewGroup)
						?.let { vg -> vg.bottom - it.bottomSheetBehavior.getAnchorHeight() }
						?.toDouble()
						?: it.topPos.toDouble()
				val end = anchorHeight + start

				// AnchorHeight is now 100%, rather than 0%
				offsetSlope = 1.0 / (start - end)
				// Solving through both points gives position = (end - top) / anchorHeight, which
				// is 1 at start and 0 at end.
				offsetIntercept = -offsetSlope * end

				updateOffsetFromParent(it)
			} ?: run {
				// No bottom sheet host as parent
				updateHiddenOffset()
			}

			laidOut = true
		}
	}

	private fun setCollapsableHeight(collapse: Int?) {
		if (collapse != null && collapse >= 0) {
			parentRef?.get()?.bottomSheetBehavior?.setPeekHeight(collapse)
		}
	}

	private fun setHideable(hideable: Boolean) {
		parentRef
				?.get()
				?.bottomSheetBehavior
				?.setHideable(hideable)
	}

	@VisibleForTesting
	fun getCurrentState() = parentRef
			?.get()
			?.bottomSheetBehavior
			?.getState()

	fun setSheetState(state: BottomSheetState) {
		// Hideable is switched on before HIDDEN is requested, and this method never switches it
		// back off.
		if (state == BottomSheetState.HIDDEN) {
			parentRef
					?.get()
					?.bottomSheetBehavior
					?.setHideable(true)
		}

		parentRef
				?.get()
				?.bottomSheetBehavior
				?.setState(state)
	}

	override fun onDetachedFromWindow() {
		val host = parentRef?.get()
		host?.reset()

		super.onDetachedFromWindow()
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		if (laidOut) {
			updateHiddenOffset()
		}
	}

	/**
	 * Updates or sets title maximum lines.
	 */
	internal fun setTitleMaxLines(maxLines: Int) {
		// Because the update is posted, it only takes effect if the top bar is bound by the time
		// the task runs.
		post {
			topBarBinding?.titleView?.maxLines = maxLines
		}
	}

	/**
	 * Inflates the top bar and binds it to the view model.
	 */
	internal fun setTopBarBindings(viewModel: BottomSheetController) {
		// Prepare top bar binding
		topBarBinding = inflateBindingInGroup<OaBottomsheetTopbarViewBinding>(R.layout.oa_bottomsheet_topbar_view).apply {
			rootLayout.setOnClickListener(topBarClickListener)

			setViewModel(viewModel)

			addView(root, 0)
		}

		// Update dimension of collapsable height based on
		// height of the top bar binding
		post {
			// Runs after layout so the top bar's measured height becomes the peek height, or 0 if
			// there is none. The peek height is then re-read from the behavior before the offset
			// is reported again.
			setCollapsableHeight(topBarBinding?.rootLayout?.height.orZero())
			parentRef?.get()?.let {
				peekHeight = it.bottomSheetBehavior.getPeekHeight().toDouble()
				updateOffsetFromParent(it)
			}
		}
	}

	override fun setVisibility(visibility: Int) {
		super.setVisibility(visibility)
		// Each visibility change re-sends the hidden report, which only has an effect when there
		// is no host.
		updateHiddenOffset()
	}
}
