/*
 * Lets a CoordinatorLayout child act as a draggable bottom sheet that can rest collapsed,
 * expanded, half expanded, hidden or at an anchored height. onLayoutChild measures the parent and
 * recomputes every resting top from it, then places the sheet for the current state. Touches go
 * through onInterceptTouchEvent and onTouchEvent into a ViewDragHelper, whose callback decides
 * when to capture the sheet and where to clamp it. The nested scroll methods move the sheet when
 * the inner content reaches its scroll limit. Both paths end in settleView, which animates to a
 * target chosen by calculateSettleTarget; each real state change reaches the registered callbacks
 * through updateState.
 */
package oneapp.design.widgets.bottomsheets

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewParent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild
import androidx.core.view.ViewCompat
import androidx.customview.view.AbsSavedState
import androidx.customview.widget.ViewDragHelper
import app.bottomsheet.controller.BottomSheetHost
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.max
import oneapp.utils.extensions.getIntOrNull
import oneapp.utils.extensions.readBooleanCompat
import oneapp.utils.extensions.writeBooleanCompat
import oneapp.utilsnative.extensions.logInfo
import oneapp.utilsnative.extensions.logThrowable
import oneapp.utilsnative.extensions.logTraceIf
import app.res.StyleableIds

/**
 * Bottom sheet behavior that, besides the collapsed, expanded, half expanded and hidden states,
 * can rest at an anchored height.
 */
@Suppress(
    "INAPPLICABLE_JVM_NAME",
    "ProtectedInFinal",
)
class AnchorBottomSheetBehavior<V : ViewGroup> : CoordinatorLayout.Behavior<V> {

    /**
     * Weak reference to the nested scrolling descendant. onLayoutChild sets it to the first
     * NestedScrollingChild it finds, onStartNestedScroll replaces it with the real target, and
     * resetNestedScroll clears it after a nested settle. While it points to a live view,
     * tryCaptureView refuses to capture, so nested scrolling moves the sheet instead.
     */
    private var nestedScrollingChildRef: WeakReference<View>? = null
    /**
     * Reset when a nested scroll starts and set once onNestedPreScroll has moved or checked the
     * sheet; onStopNestedScroll settles only when it is true.
     */
    private var nestedScrolled: Boolean = false
    /**
     * True from an ACTION_DOWN inside the nested scrolling child until ACTION_UP or ACTION_CANCEL,
     * and blocks drag capture for that gesture.
     */
    private var touchInNestedChild: Boolean = false

    /**
     * Manual peek height in pixels, never stored negative; while peekHeightAuto is set, layout
     * uses peekHeightComputed instead.
     */
    private var peekHeight: Int = 0

    private var hideable: Boolean = false

    private var fitToContents = true

    private var draggable = true

    private var anchorEnabled = false

    private var skipAnchored = false

    private var skipCollapsed: Boolean = false

    private var layoutRequested: Boolean = false

    private var peekHeightAuto: Boolean = false

    /**
     * Loaded from the material minimum peek dimension on the first auto peek layout; 0 means it
     * has not been loaded yet.
     */
    private var peekHeightMin: Int = 0

    /**
     * Peek height that layout actually uses: the manual value, or in auto mode max(peekHeightMin,
     * parentHeight - width * 9 / 16). For a 1080 by 1920 parent that is 1920 - 607 = 1313.
     */
    private var peekHeightComputed: Int = 0

    /**
     * All offsets below are top positions in parent coordinates, derived from this height, so a
     * larger offset means a lower, smaller sheet.
     */
    private var parentHeight: Int = 0

    /**
     * Height used for the hidden position: the first child's height for a BottomSheetHost,
     * otherwise the parent height.
     */
    private var childHeight: Int = 0

    /**
     * Top of the sheet when expanded with fitToContents on: parentHeight minus the child height,
     * at least 0, or the anchor offset when anchorEnabled is set.
     */
    private var fitToContentsOffset: Int = 0

    //can be change if collapsed size changes
    private var collapsedOffset: Int = 0

    /**
     * Half the parent height, so a 2000 px parent puts the half expanded top at 1000.
     */
    private var halfExpandedOffset: Int = 0

    /**
     * A non-zero pixel anchor height wins over anchorHeightRatio; see getAnchorHeight.
     */
    private var anchorHeight: Int = 0

    private var anchorHeightRatio: Float = 0f

    /**
     * Stays null until the first onLayoutChild; applyState and notifyCallbacks treat null as "not
     * laid out yet".
     */
    private var viewRef: WeakReference<V?>? = null

    /**
     * Created in the first onLayoutChild, so the touch methods check isInitialized before using
     * it.
     */
    private lateinit var dragHelper: ViewDragHelper

    private var velocityTracker: VelocityTracker? = null

    /**
     * Pointer whose velocity getFlingVelocity reads; set on a down inside the nested child and
     * reset on up, cancel and each new down.
     */
    private var activePointerId: Int = ViewDragHelper.INVALID_POINTER

    private var initialTouchX: Int = 0

    private var initialTop: Int = 0

    private var lastTouchY: Int = 0

    /**
     * Marks a gesture that should not move the sheet (sheet hidden, not draggable, or down outside
     * it); while true, events are not handed to the drag helper and onTouchEvent returns false.
     */
    private var touchOutsideSheet: Boolean = false

    /**
     * Fling thresholds in pixels per second, scaled for the screen density by ViewConfiguration.
     */
    private var minFlingVelocity: Int = 0

    private var maxFlingVelocity: Int = 0


    /**
     * Current state as reported to callbacks; change it through updateState so callbacks fire,
     * except where callbacks are notified explicitly afterwards.
     */
    private var state: BottomSheetState = BottomSheetState.COLLAPSED

    public constructor()

    @SuppressLint("PrivateResource")
    public constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        // Reads the standard material bottom sheet attributes first, then this behavior's own
        // anchor attributes from a second styled array.
        val a = context.obtainStyledAttributes(
            attrs,
            com.google.android.material.R.styleable.BottomSheetBehavior_Layout
        )
        val value: TypedValue? = a.peekValue(com.google.android.material.R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight)
        // A peek height stored as the raw value PEEK_HEIGHT_AUTO means auto mode; any other value
        // is read as a dimension.
        if (value != null && value.data == PEEK_HEIGHT_AUTO) {
            setPeekHeight(value.data)
        } else {
            setPeekHeight(
                a.getDimensionPixelSize(
                    com.google.android.material.R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight,
                    PEEK_HEIGHT_AUTO
                )
            )
        }
        setHideable(
            a.getBoolean(
                com.google.android.material.R.styleable.BottomSheetBehavior_Layout_behavior_hideable,
                false
            )
        )
        setFitToContents(
            a.getBoolean(
                com.google.android.material.R.styleable.BottomSheetBehavior_Layout_behavior_fitToContents,
                true
            )
        )
        skipCollapsed = a.getBoolean(
            com.google.android.material.R.styleable.BottomSheetBehavior_Layout_behavior_skipCollapsed,
            false
        )

        a.recycle()

        val aA = context.obtainStyledAttributes(attrs, StyleableIds.AnchorBottomSheetBehavior_Layout)
        skipAnchored = aA.getBoolean(StyleableIds.AnchorBottomSheetBehavior_Layout_behavior_skipAnchored, false)
        anchorHeightRatio = aA.getFloat(StyleableIds.AnchorBottomSheetBehavior_Layout_behavior_anchorHeightPercentage, 0.0f)
        anchorHeight = aA.getDimension(StyleableIds.AnchorBottomSheetBehavior_Layout_behavior_anchorHeight, 0.0f).toInt()
        // No view exists yet, so setState only records a stable default state here; it is applied
        // at the first layout.
        aA.getIntOrNull(StyleableIds.AnchorBottomSheetBehavior_Layout_behavior_defaultState)?.let { default ->
            setState(BottomSheetState.fromId(default.toInt()))
        }
        aA.recycle()

        val configuration = ViewConfiguration.get(context)
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity
        minFlingVelocity = configuration.scaledMinimumFlingVelocity
    }

    /**
     * Drops the active pointer and recycles the tracker, so velocity from one gesture never leaks
     * into the next.
     */
    private fun resetTouchState() {
        activePointerId = ViewDragHelper.INVALID_POINTER
        if (velocityTracker != null) {
            velocityTracker!!.recycle()
        }
        velocityTracker = null
    }

    /**
     * Ignores repeats, so callbacks get one onStateChanged per real change.
     */
    private fun updateState(newState: BottomSheetState) {
        if (state == newState) {
            return
        }
        state = newState
        notifyCallbacks(null)
    }

    /**
     * Nested scroll settles use smoothSlideViewTo because no view is captured then; drag releases
     * use settleCapturedViewAt, which ViewDragHelper allows only for the captured view during
     * onViewReleased. When the helper reports motion, the state becomes SETTLING and
     * SettleRunnable reports targetState once motion ends; otherwise the target state is set at
     * once.
     */
    private fun settleView(sheet: View, isNestedScroll: Boolean, velocity: Pair<Float, Float>) {

        val (settleTopPixel, targetState) = calculateSettleTarget(sheet, velocity.first, velocity.second)

        val settling: Boolean = if (isNestedScroll) {
            dragHelper.smoothSlideViewTo(sheet, sheet.left, settleTopPixel)
        } else {
            dragHelper.settleCapturedViewAt(sheet.left, settleTopPixel)
        }
        if (settling) {
            updateState(BottomSheetState.SETTLING)
            ViewCompat.postOnAnimation(sheet, SettleRunnable(sheet, targetState))
        } else {
            updateState(targetState)
        }
    }

    private fun shouldCollapseFling(
        child: View,
        yvel: Float
    ): Boolean {
        // With no usable anchor (skipped, not below the expanded top, or not above the collapsed
        // top) a downward fling always collapses. A sheet already below the anchor also collapses.
        // Above it, the top is projected 0.2 s ahead: top 300 at 1000 px/s lands at 500, and the
        // sheet collapses only if that passes the anchor offset.
        return if (skipAnchored || fitToContentsOffset >= getAnchorOffset() || getAnchorOffset() >= collapsedOffset) {
            true
        } else {
            if (child.top > getAnchorOffset()) {
                true
            } else {
                val newY = child.top + yvel * 0.2f
                newY > getAnchorOffset()
            }
        }
    }

    /**
     * Mirrors shouldCollapseFling for upward flings: without a usable anchor the sheet always
     * expands, a sheet already above the anchor expands, and otherwise the top is projected 0.2 s
     * ahead. At top 1500 with anchor offset 1200, -2000 px/s projects to 1100, which passes the
     * anchor, so it expands; -1000 px/s projects to 1300, so it anchors.
     */
    private fun shouldExpandFling(
        child: View,
        yvel: Float
    ): Boolean {
        return if (skipAnchored || fitToContentsOffset >= getAnchorOffset()) {
            true
        } else {
            if (child.top < getAnchorOffset()) {
                true
            } else {
                val newY = child.top + yvel * 0.2f
                newY < getAnchorOffset()
            }
        }
    }

    /**
     * Turns a requested state into a top offset and moves there. ANCHORED falls back to EXPANDED
     * when the anchor is not below the expanded top, and HALF_EXPANDED becomes EXPANDED when
     * fitToContents already rests at or above the half height. Any state without a resting top
     * (DRAGGING, SETTLING, or HIDDEN while not hideable) is ignored.
     */
    private fun moveViewToState(
        child: View,
        bottomSheetState: BottomSheetState,
        forceWithoutAnimation: Boolean
    ) {
        var currentState = bottomSheetState

        val top: Int
        if (currentState == BottomSheetState.COLLAPSED) {
            top = collapsedOffset
        } else if (currentState == BottomSheetState.EXPANDED) {
            top = getExpandedOffset()
        } else if (currentState == BottomSheetState.ANCHORED) {
            if (getAnchorOffset() > fitToContentsOffset) {
                top = getAnchorOffset()
            } else {
                top = getExpandedOffset()
                currentState = BottomSheetState.EXPANDED
            }
        } else if (currentState == BottomSheetState.HALF_EXPANDED) {
            if (fitToContents && halfExpandedOffset <= fitToContentsOffset) {
                top = fitToContentsOffset
                currentState = BottomSheetState.EXPANDED
            } else {
                top = halfExpandedOffset
            }
        } else {
            if (!hideable || currentState != BottomSheetState.HIDDEN) {
                return
            }
            // Hidden puts the top at the larger of the parent and child heights, so the whole
            // sheet sits below the parent.
            top = max(parentHeight, childHeight)
        }

        // A forced move jumps straight to the top without animation and reports the final state.
        if (layoutRequested || forceWithoutAnimation) {
            ViewCompat.offsetTopAndBottom(child, top - child.top)
        }
        if (!forceWithoutAnimation) {
            if (dragHelper.smoothSlideViewTo(child, child.left, top)) {
                updateState(BottomSheetState.SETTLING)
                ViewCompat.postOnAnimation(child, SettleRunnable(child, currentState))
            } else {
                updateState(currentState)
            }
        } else {
            updateState(currentState)
        }
    }

    /**
     * Reports a slide offset of 0 at the collapsed top, 1 at the expanded top and negative values
     * below collapsed. With collapsed 1700, expanded 0 and parent 2000: top 850 gives 850 / 1700 =
     * 0.5, and top 1850 gives -150 / 300 = -0.5.
     */
    private fun dispatchOnSlide(top: Int) {
        val bottomSheet = viewRef?.get()
        if (bottomSheet != null) {
            val range = if (top > collapsedOffset) {
                parentHeight - collapsedOffset
            } else {
                collapsedOffset - getExpandedOffset()
            }
            callbacks.forEach {
                it.onSlide((collapsedOffset - top).toFloat() / (range))
            }
        }
    }

    /**
     * Set of listeners, so adding the same callback twice registers it once.
     */
    private val callbacks: MutableSet<BottomSheetCallback> = mutableSetOf()

    @Suppress("MemberVisibilityCanBePrivate")
    public fun removeCallback(callback: BottomSheetCallback) {
        callbacks.remove(callback)
    }

    private val dragCallback: ViewDragHelper.Callback = object : ViewDragHelper.Callback() {

        // Finds the first visible view under (x, y) that can scroll in the given direction,
        // searching depth first and checking children from last to first, since later children are
        // drawn on top. Coordinates are shifted by each child's left and top before recursing.
        private fun findScrollableAt(view: View, x: Int, y: Int, direction: Int): View? {
            if (view.visibility != View.VISIBLE || !dragHelper.isViewUnder(view, x, y)) {
                return null
            }
            if (view.canScrollVertically(direction)) {
                return view
            }
            if (view is ViewGroup) {
                val group: ViewGroup = view
                val childCount: Int = group.childCount
                for (i in childCount - 1 downTo 0) {
                    val scrollChild: View = group.getChildAt(i)
                    findScrollableAt(scrollChild, x - scrollChild.left, y - scrollChild.top, direction)?.let {
                        return it
                    }
                }
            }
            return null
        }

        // Decides whether a drag may take the sheet. It refuses while already dragging, always
        // recaptures a settling sheet, and refuses while a nested scrolling child is known or the
        // touch began in one. A collapsed sheet is captured if hideable or if dy is negative.
        // Otherwise it is captured only when no view under the touch could scroll in direction
        // -dy, so inner scrolling keeps priority.
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            if (state == BottomSheetState.DRAGGING) {
                return false
            }
            if (dragHelper.viewDragState == ViewDragHelper.STATE_SETTLING) {
                return true
            }
            if (nestedScrollingChildRef != null && nestedScrollingChildRef!!.get() != null) {
                return false
            }
            if (touchInNestedChild) {
                return false
            }
            val dy: Int = (initialTop - lastTouchY)
            if (dy == 0) {
                return false
            }
            if (state == BottomSheetState.COLLAPSED) {
                if (isHideable()) {
                    return true
                }
                if (dy < 0) {
                    return true
                }
            }
            if (findScrollableAt(child, initialTouchX, initialTop, -dy) != null) {
                return false
            }
            return true
        }

        // Keeps the top between the expanded offset and either the parent height (hideable) or the
        // collapsed offset. With expanded 0 and collapsed 1700, a drag to 1800 on a non-hideable
        // sheet is held at 1700.
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return top.coerceIn(getExpandedOffset(), if (isHideable()) parentHeight else collapsedOffset)
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return child.left
        }

        override fun getViewVerticalDragRange(child: View): Int {
            return (if (isHideable()) parentHeight else collapsedOffset) - getExpandedOffset()
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            dispatchOnSlide(top)
        }

        // Only the start of a drag is mapped here; the settled state comes from settleView when
        // the view is released.
        override fun onViewDragStateChanged(state: Int) {
            if (state == ViewDragHelper.STATE_DRAGGING) {
                updateState(BottomSheetState.DRAGGING)
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            settleView(releasedChild, false, Pair(xvel, yvel))
        }
    }

    /**
     * Picks where a released sheet should rest. An upward fling faster than minFlingVelocity and
     * mostly vertical expands or anchors, a hideable sheet that passes shouldHide hides, and a
     * downward fling collapses or anchors. Otherwise the nearest resting top wins, with ties going
     * to collapsed.
     */
    private fun calculateSettleTarget(child: View, xvel: Float, yvel: Float): Pair<Int, BottomSheetState> {

        val (settleTop, targetState) =
            if ((yvel < 0.0f) && abs(yvel) > minFlingVelocity && abs(yvel) > abs(xvel)) {
                // Moving up
                if (shouldExpandFling(child, yvel)) {
                    getExpandedOffset() to BottomSheetState.EXPANDED
                } else {
                    getAnchorOffset() to BottomSheetState.ANCHORED
                }
            } else if (hideable && shouldHide(child, yvel)) {
                parentHeight to BottomSheetState.HIDDEN
            } else if (yvel > 0.0f && abs(yvel) > minFlingVelocity && abs(yvel) > abs(xvel)) {
                // Moving down
                if (shouldCollapseFling(child, yvel)) {
                    collapsedOffset to BottomSheetState.COLLAPSED
                } else {
                    getAnchorOffset() to BottomSheetState.ANCHORED
                }
            } else {
                // With expanded 0, anchor 1200, collapsed 1700 and top 1000, the distances are
                // 1000, 200 and 700, so the sheet anchors; the anchor counts only while it lies
                // below fitToContentsOffset.
                val currentTop = child.top
                val expandedDistance = abs(currentTop - getExpandedOffset())
                val collapsedDistance = abs(currentTop - collapsedOffset)
                val anchoredDistance = abs(currentTop - getAnchorOffset())
                when {
                    getAnchorOffset() > fitToContentsOffset && anchoredDistance < expandedDistance && anchoredDistance < collapsedDistance -> getAnchorOffset() to BottomSheetState.ANCHORED
                    expandedDistance < collapsedDistance -> getExpandedOffset() to BottomSheetState.EXPANDED
                    else -> collapsedOffset to BottomSheetState.COLLAPSED
                }
            }

        return settleTop to targetState
    }

    /**
     * skipCollapsed always allows hiding. A sheet above the collapsed top never hides. Otherwise
     * the top is projected by HIDE_FRICTION times the velocity and compared with half the peek
     * height: top 1700, collapsed 1700, 2000 px/s and peek 300 give 1900, and 200 / 300 = 0.67 >
     * 0.5, so it hides.
     */
    private fun shouldHide(
        child: View,
        yVelocity: Float
    ): Boolean {
        if (skipCollapsed) {
            return true
        }
        if (child.top < collapsedOffset) {
            // It should not hide, but collapse.
            return false
        }
        val newTop = child.top + yVelocity * HIDE_FRICTION
        return (abs(newTop - collapsedOffset) / peekHeight.toFloat() > HIDE_THRESHOLD)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    public fun setState(value: BottomSheetState) {
        applyState(value, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    @Suppress("RedundantValueArgument")
    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        // A sheet that is not shown or not draggable marks the gesture as outside and never
        // intercepts.
        if (!child.isShown || !draggable) {
            touchOutsideSheet = true
            return false
        }
        val action: Int = event.actionMasked
        // Each new gesture starts from a fresh tracker and no active pointer; the tracker then
        // records every event of the gesture.
        if (action == MotionEvent.ACTION_DOWN) {
            resetTouchState()
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                val initialX: Int = event.x.toInt()
                lastTouchY = event.y.toInt()
                // A down that lands in the nested scrolling child (unless the sheet is settling)
                // records its pointer and marks the gesture as inside the nested child, so
                // tryCaptureView leaves it to nested scrolling.
                if (state != BottomSheetState.SETTLING) {
                    val scroll: View? = nestedScrollingChildRef?.get()
                    if (scroll != null && parent.isPointInChildBounds(scroll, initialX, lastTouchY)) {
                        activePointerId = event.getPointerId(event.actionIndex)
                        touchInNestedChild = true
                    }
                }

                //TODO check what this is for
                touchOutsideSheet = activePointerId == ViewDragHelper.INVALID_POINTER && !parent.isPointInChildBounds(child, initialX, lastTouchY)

            }

            // Up and cancel end the gesture; an outside gesture clears its flag here and is not
            // intercepted.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                touchInNestedChild = false
                activePointerId = ViewDragHelper.INVALID_POINTER
                if (touchOutsideSheet) {
                    touchOutsideSheet = false
                    return false
                }

            }
        }
        if (!touchOutsideSheet) {
            if (dragHelper.shouldInterceptTouchEvent(event)) {
                return true
            }
        }

        // We have to handle cases that the dragHelper does not capture the bottom sheet because
        // it is not the top most view of its parent. This is not necessary when the touch event is
        // happening over the scrolling content as nested scrolling logic handles that case.
        val scroll: View? = nestedScrollingChildRef?.get()
        // Past this point only moves can be intercepted, and only when the finger is over the
        // sheet but outside the nested child, the sheet is not already dragging, and the vertical
        // travel from the down exceeds the drag helper's touch slop.
        if (action != MotionEvent.ACTION_MOVE) {
            return false
        }
        val actionState = state
        if (scroll == null || touchOutsideSheet || !::dragHelper.isInitialized || actionState == BottomSheetState.DRAGGING ||
            parent.isPointInChildBounds(scroll, event.x.toInt(), event.y.toInt())
        ) {
            return false
        }
        val yDiff: Float = abs(lastTouchY - event.y)
        if (yDiff > dragHelper.touchSlop) {
            return true
        }
        return false
    }

    override fun onTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        // Returns false only when the sheet is neither draggable nor shown.
        if (!draggable && !child.isShown) {
            return false
        }
        val action: Int = event.actionMasked
        // A new down during a drag is consumed without going to the drag helper.
        if (state == BottomSheetState.DRAGGING && action == MotionEvent.ACTION_DOWN) {
            return true
        }
        if (::dragHelper.isInitialized) {
            dragHelper.processTouchEvent(event)
        }

        // The drag helper sees the event before the tracker is reset on a new down.
        if (action == MotionEvent.ACTION_DOWN) {
            resetTouchState()
        }

        // Record the velocity
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }

        velocityTracker!!.addMovement(event)
        // The ViewDragHelper tries to capture only the top-most View. We have to explicitly tell it
        // to capture the bottom sheet in case it is not captured and the touch slop is passed.
        if (action == MotionEvent.ACTION_MOVE && !touchOutsideSheet) {
            val yDiff: Float = abs(lastTouchY - event.y)
            if (yDiff > dragHelper.touchSlop) {
                dragHelper.captureChildView(child, event.getPointerId(event.actionIndex))
            }
        }
        // Touches that started on the sheet are consumed so later events of the gesture keep
        // coming here.
        return !touchOutsideSheet
    }

    /**
     * Lays the child out through the parent, then recomputes parentHeight, childHeight,
     * peekHeightComputed and all resting offsets from the new sizes, and offsets the sheet for the
     * current state. It also creates the drag helper on first use and looks up the nested
     * scrolling child. Any throwable is logged and false returned, leaving the parent's own
     * placement.
     */
    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: V,
        layoutDirection: Int
    ): Boolean {
        try {
            if (parent.fitsSystemWindows && !child.fitsSystemWindows) {
                child.fitsSystemWindows = true
            }

            // The top and height before layout are kept to restore a dragging or settling sheet
            // and to detect size changes around the anchor.
            val savedTop: Int = child.top
            val savedHeight: Int = child.height
            // First let the parent lay it out
            parent.onLayoutChild(child, layoutDirection)
            // Offset the bottom sheet
            parentHeight = parent.height
            childHeight = if (child is BottomSheetHost<*>) {
                child.getChildAt(0)?.height ?: parentHeight
            } else {
                parentHeight
            }
            // The two corrections below assign state directly, so this flag makes sure callbacks
            // still hear about it after layout: a sheet shorter than the anchor height stops being
            // ANCHORED, and an expanded sheet that grew from at most the anchor height while
            // sitting below the anchor becomes ANCHORED.
            var needNotifyCallback = false

            //TODO fix bugs with anchor states

            if (child.height < getAnchorHeight() && savedTop >= getAnchorOffset() && state == BottomSheetState.ANCHORED) {
                AnchorBottomSheetBehavior::class.java.logTraceIf("FOUND BUG WITH HIGHER THEN ANCHOR fixing", internalEnabled = true)
                state = BottomSheetState.EXPANDED
                needNotifyCallback = true
            }

            if (savedTop > getAnchorOffset() && savedHeight < child.height && savedHeight <= getAnchorHeight() && state == BottomSheetState.EXPANDED) {
                AnchorBottomSheetBehavior::class.java.logTraceIf("FOUND BUG WITH CHANGED SIZE fixing", internalEnabled = true)
                state = BottomSheetState.ANCHORED
                needNotifyCallback = true
            }
            if (peekHeightAuto) {
                if (peekHeightMin == 0) {
                    peekHeightMin = parent.resources.getDimensionPixelSize(
                        com.google.android.material.R.dimen.design_bottom_sheet_peek_height_min
                    )
                }
                peekHeightComputed = max(peekHeightMin, parentHeight - parent.width * 9 / 16)
            } else {
                peekHeightComputed = peekHeight
            }
            fitToContentsOffset = max(0, parentHeight - child.height)
            if (anchorEnabled) {
                fitToContentsOffset = getAnchorOffset()
            }
            halfExpandedOffset = parentHeight / 2
            // Collapsed must be computed after fitToContentsOffset, since fitToContents keeps it
            // no higher than that offset.
            collapsedOffset = calculateCollapsedOffset()

            val collapsedOffset = collapsedOffset
            val currentState = state
            // The offsets are applied relative to where the parent just placed the child; dragging
            // and settling shift by savedTop - child.top to keep the pre-layout top.
            if (currentState == BottomSheetState.EXPANDED) {
                ViewCompat.offsetTopAndBottom(child, getExpandedOffset())
            } else if (currentState == BottomSheetState.HALF_EXPANDED) {
                ViewCompat.offsetTopAndBottom(child, halfExpandedOffset)
            } else if (hideable && currentState == BottomSheetState.HIDDEN) {
                ViewCompat.offsetTopAndBottom(child, parentHeight)
            } else if (currentState == BottomSheetState.COLLAPSED) {
                ViewCompat.offsetTopAndBottom(child, collapsedOffset)
            } else if (currentState == BottomSheetState.DRAGGING || currentState == BottomSheetState.SETTLING) {
                ViewCompat.offsetTopAndBottom(child, savedTop - child.top)
            } else if (currentState == BottomSheetState.ANCHORED) {
                ViewCompat.offsetTopAndBottom(child, getAnchorOffset())
            }

            viewRef = WeakReference(child)

            if (!::dragHelper.isInitialized) {
                dragHelper = ViewDragHelper.create(parent, dragCallback)
            }
            nestedScrollingChildRef = WeakReference(findScrollingChild(child))

            if (needNotifyCallback) {
                notifyCallbacks(null)
            }
            return true
        } catch (ex: Throwable) {
            AnchorBottomSheetBehavior::class.java.logThrowable(ex)
        }
        return false
    }

    /**
     * Depth first search that returns the first NestedScrollingChild in child order, or null when
     * none exists.
     */
    private fun findScrollingChild(view: View): View? {
        if (view is NestedScrollingChild) {
            return view
        }
        if (view is ViewGroup) {
            val parent: ViewGroup = view
            run {
                var i: Int = 0
                val count: Int = parent.childCount
                while (i < count) {
                    val scrollingChild: View? = findScrollingChild(parent.getChildAt(i))
                    if (scrollingChild != null) {
                        return scrollingChild
                    }
                    i++
                }
            }
        }
        return null
    }

    /**
     * Accepts only vertical nested scrolls whose direct target is this sheet, and only while
     * draggable; the scrolling view becomes the tracked nested child.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        nestedScrolled = false
        return if (draggable && viewRef?.get() == directTargetChild && (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0) {
            nestedScrollingChildRef = WeakReference(target)
            true
        } else {
            false
        }
    }

    /**
     * Moves the sheet before the inner view scrolls. Fling phases (TYPE_NON_TOUCH) and other
     * targets are ignored. With positive dy the sheet rises first: top 500, expanded 0 and dy 600
     * would give -100, so only 500 is consumed and the sheet stops EXPANDED. With negative dy the
     * sheet drops only once the content cannot scroll further up, and stops at collapsed unless
     * hideable.
     */
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            return
        }
        val scrollingChild: View? = nestedScrollingChildRef?.get()
        if (target != scrollingChild) {
            return
        }
        val currentTop: Int = child.top
        val newTop = currentTop - dy
        if (dy > 0) {
            if (newTop < getExpandedOffset()) {
                consumed[1] = (currentTop - getExpandedOffset())
                ViewCompat.offsetTopAndBottom(child, -consumed[1])
                updateState(BottomSheetState.EXPANDED)
            } else {
                consumed[1] = dy
                ViewCompat.offsetTopAndBottom(child, -dy)
                updateState(BottomSheetState.DRAGGING)
            }
        } else if (dy < 0) {
            if (!target.canScrollVertically(-1)) {
                if (newTop > collapsedOffset && !hideable) {
                    consumed[1] = (currentTop - collapsedOffset)
                    ViewCompat.offsetTopAndBottom(child, -consumed[1])
                    updateState(BottomSheetState.COLLAPSED)
                } else {
                    consumed[1] = dy
                    ViewCompat.offsetTopAndBottom(child, -dy)
                    updateState(BottomSheetState.DRAGGING)
                }
            }
        }
        dispatchOnSlide(child.top)
        nestedScrolled = true
    }

    /**
     * A sheet stopped exactly at the expanded top is marked EXPANDED without settling. Otherwise
     * it settles with the tracked velocity only when this scroll came from the tracked child and
     * actually moved through onNestedPreScroll, then the tracked child is cleared.
     */
    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        type: Int
    ) {
        if (child.top == getExpandedOffset()) {
            updateState(BottomSheetState.EXPANDED)
            return
        }
        if (nestedScrollingChildRef == null || target != nestedScrollingChildRef!!.get() || !nestedScrolled) {
            return
        }
        settleView(child, true, getFlingVelocity())
        resetNestedScroll()
    }

    private fun resetNestedScroll() {
        nestedScrolled = false
        nestedScrollingChildRef = null
    }

    /**
     * Velocity in pixels per second (1000 ms units), capped at maxFlingVelocity, for the active
     * pointer; with no tracker it is zero on both axes.
     */
    private fun getFlingVelocity(): Pair<Float, Float> {
        return velocityTracker?.run {
            computeCurrentVelocity(FLING_VELOCITY_UNIT, maxFlingVelocity.toFloat())
            getXVelocity(activePointerId) to getYVelocity(activePointerId)
        } ?: (0f to 0f)
    }

    /**
     * Swallows the fling from the tracked child unless the sheet is expanded, so the content
     * flings only when the sheet is fully open.
     */
    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return draggable && target == nestedScrollingChildRef?.get() && (state != BottomSheetState.EXPANDED || super.onNestedPreFling(
            coordinatorLayout, child, target, velocityX, velocityY
        ))
    }

    override fun onRestoreInstanceState(
        parent: CoordinatorLayout,
        child: V,
        state: Parcelable
    ) {
        AnchorBottomSheetBehavior::class.java.logInfo("onRestoreInstanceState", internalEnabled = true)
        val ss: SavedState = state as SavedState
        super.onRestoreInstanceState(parent, child, ss.superState ?: Bundle.EMPTY)
        // Intermediate states are restored as collapsed state
        val previousState = ss.state

        // Restores the settings before the state, so setHideable and setFitToContents act on the
        // state as it was before this restore.
        draggable = ss.isDraggable2
        setPeekHeight(ss.peekHeight)
        setFitToContents(ss.isFitToContents)
        setHideable(ss.isHideable2)
        skipCollapsed = ss.skipCollapsed

        this.state = if (previousState == BottomSheetState.DRAGGING ||
            ss.state == BottomSheetState.SETTLING
        ) {
            BottomSheetState.COLLAPSED
        } else {
            previousState
        }
    }

    /**
     * Saves getPeekHeight, which is PEEK_HEIGHT_AUTO in auto mode, so the restore turns auto mode
     * back on.
     */
    override fun onSaveInstanceState(
        parent: CoordinatorLayout,
        child: V
    ): Parcelable {
        AnchorBottomSheetBehavior::class.java.logInfo("onSaveInstanceState", internalEnabled = true)
        return SavedState(
            super.onSaveInstanceState(parent, child) ?: Bundle.EMPTY,
            state,
            getPeekHeight(),
            fitToContents,
            hideable,
            skipCollapsed,
            draggable
        )
    }

    /**
     * With fitToContents off, the expanded sheet reaches the parent's top edge.
     */
    private fun getExpandedOffset(): Int {
        return if (fitToContents) fitToContentsOffset else 0
    }

    /**
     * Before the first layout only stable states are stored (HIDDEN only if hideable), to be
     * applied by onLayoutChild. After layout, if the parent has a pending layout and the sheet is
     * attached, the move is posted so it uses offsets from that layout.
     */
    private fun applyState(value: BottomSheetState, forceWithoutAnimation: Boolean) {
        val reference = viewRef
        if (reference == null) {
            if (value == BottomSheetState.COLLAPSED || value == BottomSheetState.EXPANDED ||
                value == BottomSheetState.ANCHORED || value == BottomSheetState.HALF_EXPANDED ||
                hideable && value == BottomSheetState.HIDDEN
            ) {
                state = value
            }
            return
        }
        val bottomSheet = reference.get() ?: return
        val parent: ViewParent? = bottomSheet.parent
        if (parent != null && parent.isLayoutRequested && bottomSheet.isAttachedToWindow) {
            bottomSheet.post { moveViewToState(bottomSheet, value, forceWithoutAnimation) }
        } else {
            moveViewToState(bottomSheet, value, forceWithoutAnimation)
        }
    }

    /**
     * Parent 2000 and peek 300 give 1700; with fitToContents and a 200 px tall child,
     * fitToContentsOffset is 1800, so collapsed is 1800.
     */
    private fun calculateCollapsedOffset(): Int {
        return if (fitToContents) max(parentHeight - peekHeightComputed, fitToContentsOffset) else parentHeight - peekHeightComputed
    }

    public interface BottomSheetCallback {

        public fun onStateChanged(newState: BottomSheetState) {}

        public fun onSlide(slideOffset: Float) {}
    }

    /**
     * The parcel holds the state id, the peek height and four booleans; writeToParcel and the
     * Parcel constructor must keep the same field order.
     */
    public class SavedState : AbsSavedState {
        val state: BottomSheetState
        val peekHeight: Int
        val isFitToContents: Boolean
        val isHideable2: Boolean
        val skipCollapsed: Boolean
        val isDraggable2: Boolean

        public constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            state = BottomSheetState.fromId(source.readInt())
            peekHeight = source.readInt()
            isFitToContents = source.readBooleanCompat()
            isHideable2 = source.readBooleanCompat()
            skipCollapsed = source.readBooleanCompat()
            isDraggable2 = source.readBooleanCompat()
        }

        public constructor(
            superState: Parcelable,
            state: BottomSheetState,
            peekHeight: Int,
            isFitToContents: Boolean,
            isHideable: Boolean,
            skipCollapsed: Boolean,
            isDraggable: Boolean
        ) : super(superState) {
            this.state = state
            this.peekHeight = peekHeight
            this.isFitToContents = isFitToContents
            this.isHideable2 = isHideable
            this.skipCollapsed = skipCollapsed
            this.isDraggable2 = isDraggable
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(state.id)
            dest.writeInt(peekHeight)
            dest.writeBooleanCompat(isFitToContents)
            dest.writeBooleanCompat(isHideable2)
            dest.writeBooleanCompat(skipCollapsed)
            dest.writeBooleanCompat(isDraggable2)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState {
                    return SavedState(source, loader)
                }

                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel, null)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    public fun getState(): BottomSheetState = state

    /**
     * Skips all calls until a laid out view exists. A null callback notifies every registered
     * callback, and a given one is notified alone.
     */
    private fun notifyCallbacks(callback: BottomSheetCallback?) {
        if (viewRef?.get() == null) {
            return
        }
        if (callback == null) {
            callbacks.forEach {
                it.onStateChanged(getState())
            }
        } else {
            callback.onStateChanged(getState())
        }
    }

    /** Continues settling the sheet on every animation frame until it reaches the target state. */
    private inner class SettleRunnable constructor(
        private val view: View,
        private val targetState: BottomSheetState
    ) : Runnable {
        /**
         * Keeps stepping the drag helper each animation frame while it still moves, then reports
         * the target state.
         */
        override fun run() {
            if (dragHelper.continueSettling(true)) {
                view.postOnAnimation(this)
            } else {
                updateState(targetState)
            }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    public fun addCallback(callback: BottomSheetCallback) {
        callbacks.add(callback)
        notifyCallbacks(callback)
    }

    public fun clearCallbacks() {
        callbacks.clear()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    public fun setDraggable(draggable: Boolean) {
        this.draggable = draggable
    }

    @Suppress("MemberVisibilityCanBePrivate")
    public fun setFitToContents(fitToContents: Boolean) {
        if (this.fitToContents == fitToContents) {
            return
        }
        this.fitToContents = fitToContents
        // If the sheet was half-expanded and fit to contents turns on, it moves to expanded
        if (viewRef != null) {
            collapsedOffset = calculateCollapsedOffset()
        }
        val fitToContentsNewState = if (this.fitToContents && state == BottomSheetState.HALF_EXPANDED) {
            BottomSheetState.EXPANDED
        } else {
            state
        }
        updateState(fitToContentsNewState)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    public fun setHideable(hideable: Boolean) {
        if (this.hideable != hideable) {
            this.hideable = hideable
            if (!hideable && state == BottomSheetState.HIDDEN) {
                setState(BottomSheetState.COLLAPSED)
            }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    public fun setPeekHeight(peekHeight: Int) {
        if (peekHeight == PEEK_HEIGHT_AUTO) {
            if (peekHeightAuto) {
                return
            }
            peekHeightAuto = true
        } else {
            if (peekHeightAuto || this.peekHeight != peekHeight) {
                peekHeightAuto = false
                this.peekHeight = max(0, peekHeight)
                collapsedOffset = parentHeight - peekHeight
            } else {
                return
            }
        }
        if (state == BottomSheetState.COLLAPSED || state == BottomSheetState.HIDDEN) {
            viewRef?.get()?.requestLayout()
        }
    }

    public fun isDraggable(): Boolean = draggable

    /**
     * Anchor height 0 falls back to the ratio: 0.4 of a 2000 px parent is 800, and getAnchorOffset
     * then gives 1200.
     */
    public fun getAnchorHeight(): Int = if (anchorHeight == 0) (parentHeight * anchorHeightRatio).toInt() else anchorHeight

    private fun getAnchorOffset() = parentHeight - getAnchorHeight()

    public fun getPeekHeight(): Int = if (peekHeightAuto) {
        PEEK_HEIGHT_AUTO
    } else {
        peekHeight
    }

    public fun isHideable(): Boolean = hideable

    public companion object BehaviorLookup {

        private const val PEEK_HEIGHT_AUTO: Int = -1

        private const val HIDE_THRESHOLD: Float = 0.5f

        private const val HIDE_FRICTION: Float = 0.1f

        private const val FLING_VELOCITY_UNIT = 1000

        /**
         * Looks up the behavior attached to a view's CoordinatorLayout parameters; it throws
         * IllegalArgumentException when the view is not in a CoordinatorLayout or has another
         * behavior.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmName("getBehavior")
        public fun <V : ViewGroup> getBehavior(view: V): AnchorBottomSheetBehavior<V> {
            requireNotNull(view.layoutParams as? CoordinatorLayout.LayoutParams) { "view is not a child of CoordinatorLayout" }.let {
                return requireNotNull(it.behavior as? AnchorBottomSheetBehavior<V>) { "view not associated with this behavior" }
            }
        }
    }
}
