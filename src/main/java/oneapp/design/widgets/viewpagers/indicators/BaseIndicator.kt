package oneapp.design.widgets.viewpagers.indicators

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.res.DrawableIds
import app.res.StyleableIds
import app.resources2.ColorResources
import gestures.GestureTouchListener
import oneapp.utils.extensions.getColorCompat
import oneapp.utils.extensions.getDrawableCompat
import oneapp.utils.extensions.tintDrawable
import oneapp.utils.listeners.SwipeDirection

/**
 * A base class for indicators that show a row of dots.
 * It creates the dots, tints the selected and unselected ones and forwards dot clicks and swipes
 * to the listeners provided by the subclass. The dot drawables come from [getBackgroundResId] and
 * [getUnselectedBackgroundId], which subclasses may override.
 */
/**
 * Creates a new instance of [BaseIndicator],
 * dot colors start from the color resources and are updated by calls to
 * [setDotSelectedColor] and [setDotUnselectedColor].
 *
 */
abstract class BaseIndicator(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Marks the inner dot view inside each wrapper layout, so the dot can be found again with
     * findViewWithTag.
     */
    private val viewTag = "indicator"
    /**
     * These sizes stay -1 only until readAttributes replaces them during construction.
     */
    private var paddingStart = -1
    private var paddingEnd = -1
    private var paddingTop = -1
    private var paddingBottom = -1
    private var dotSpacing = -1
    private var dotWidth = -1
    private var dotHeight = -1

    @DrawableRes
    private var selectedDrawableRes = 0

    @DrawableRes
    private var unselectedDrawableRes = 0

    private val defaultSelectedBackgroundId = DrawableIds.oa_ic_indicator_selected_dot_anim
    private val defaultUnselectedBackgroundId = DrawableIds.oa_ic_indicator_unselected_dot_scaled

    @ColorInt
    var unselectedColor: Int = getContext().getColorCompat(ColorResources.OA_blackUltralow)
        private set

    @ColorInt
    var selectedColor: Int = getContext().getColorCompat(ColorResources.OA_blackFull)
        private set

    internal var lastPosition: Int = 0

    //region Abstract methods
    /**
     * The listener that's been called when the dot is clicked
     */
    abstract val indicatorClickListener: (Int) -> Unit

    /**
     * The listener that's been called when the dot is swiped
     */
    abstract val indicatorSwipeListener: (SwipeDirection) -> Unit

    /**
     * The current position, this usually returns the value of the current state of the pager that is
     * being indicated by this class.
     */
    abstract fun getCurrentPosition(): Int
    //endregion

    //region Open methods
    /**
     * The dot color for a given index.
     * By default the dot at the current position gets [selectedColor] and every other dot
     * gets [unselectedColor]; override this method to give individual dots their own colors.
     *
     * @param index    Index to get its color.
     * @param position The current position.
     * @return The color for the specific index.
     */
    open fun getDotColor(index: Int, position: Int): Int {
        return if (index == position) selectedColor else unselectedColor
    }

    /**
     * Returns the drawable resource id of the selected dot.
     *
     * @return The drawable resource id of the selected dot.
     */
    open fun getBackgroundResId(): Int {
        return defaultSelectedBackgroundId
    }

    /**
     * Returns the drawable resource id of the un-selected dot.
     *
     * @return The drawable resource id of the un-selected dot.
     */
    open fun getUnselectedBackgroundId(): Int {
        return defaultUnselectedBackgroundId
    }
    //endregion

    open fun setDotSelectedColor(color: Int) {
        selectedColor = color
        updateDotColors()
    }

    open fun setDotUnselectedColor(color: Int) {
        unselectedColor = color
        updateDotColors()
    }

    /**
     * The property initializers above run first, so colors and default drawable ids are set before
     * attributes are read.
     */
    init {
        readAttributes(attrs)
    }

    //region Core components
    @SuppressLint("ClickableViewAccessibility")
    private fun addDot(orientation: Int, @DrawableRes background: Int, color: Int, position: Int) {
        val layout = RelativeLayout(context)
        // The padding sits inside the wrapper, so it enlarges the touch area around the dot
        // without enlarging the dot.
        layout.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
        val view = View(context)
        val drawable: Drawable? = context.getDrawableCompat(background)
        // mutate() gives this dot its own drawable state, so tinting it does not change other
        // drawables loaded from the same resource.
        view.background = drawable?.mutate()
        view.background.tintDrawable(color)
        view.tag = viewTag
        layout.addView(view, dotWidth, dotHeight)
        // The wrapper is the dot plus its padding, e.g. a 37 px dot with 6 px start and end
        // padding gives a 49 px wide wrapper.
        val width: Int = dotWidth + paddingStart + paddingEnd
        val height: Int = dotHeight + paddingTop + paddingBottom
        addView(layout, width, height)
        // The margin goes on both sides, so adjacent dots are 2 * dotSpacing apart, e.g. 16 px
        // spacing gives 32 px between dots.
        val dotParams = layout.layoutParams as LayoutParams
        if (orientation == HORIZONTAL) {
            dotParams.leftMargin = dotSpacing
            dotParams.rightMargin = dotSpacing
        } else {
            dotParams.topMargin = dotSpacing
            dotParams.bottomMargin = dotSpacing
        }
        layout.layoutParams = dotParams
        // The index is fixed when the dot is created, so dots must be recreated if their order
        // changes.
        layout.setOnClickListener { indicatorClickListener(position) }
        layout.setOnTouchListener(SwipeTouchListener(context))

        // A newly added dot starts with its animation stopped.
        if (drawable is Animatable) {
            (drawable as Animatable).stop()
        }
    }

    /**
     * Reads the custom attribute from the XML that are set by the user.
     *
     * @param attrs The [AttributeSet] of the view's XML, used for reading custom
     * attributes.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, StyleableIds.OABaseIndicator)
        var dropWidthAttr = -1
        var dropHeightAttr = -1
        var dotMarginsAttr = -1
        var dotOrientationAttr = -1
        var dotGravityAttr = -1
        var dotStartPaddingAttr = -1
        var dotEndPaddingAttr = -1
        var dotTopPaddingAttr = -1
        var dotBottomPaddingAttr = -1
        try {
            dropWidthAttr = typedArray.getDimensionPixelSize(StyleableIds.OABaseIndicator_dot_width, -1)
            dropHeightAttr = typedArray.getDimensionPixelSize(StyleableIds.OABaseIndicator_dot_height, -1)
            dotMarginsAttr = typedArray.getDimensionPixelSize(StyleableIds.OABaseIndicator_dot_margin, -1)
            dotOrientationAttr = typedArray.getInt(StyleableIds.OABaseIndicator_dots_orientation, -1)
            dotGravityAttr = typedArray.getInt(StyleableIds.OABaseIndicator_dots_gravity, -1)
            dotStartPaddingAttr = typedArray.getDimensionPixelSize(StyleableIds.OABaseIndicator_dot_start_padding, -1)
            dotEndPaddingAttr = typedArray.getDimensionPixelSize(StyleableIds.OABaseIndicator_dot_end_padding, -1)
            dotTopPaddingAttr = typedArray.getDimensionPixelSize(StyleableIds.OABaseIndicator_dot_top_padding, -1)
            dotBottomPaddingAttr = typedArray.getDimensionPixelSize(StyleableIds.OABaseIndicator_dot_bottom_padding, -1)
        } finally {
            // release the TypedArray so that it can be reused.
            typedArray.recycle()
        }
        val metrics = resources.displayMetrics
        // Adding 0.5 rounds to the nearest pixel, e.g. at density 2.625, 14 dp is 36.75 and
        // becomes 37 px, and 6 dp becomes 16 px.
        val fourteenDpsInPixels =
            (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, metrics) + 0.5f).toInt()
        val sixDpsInPixels =
            (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, metrics) + 0.5f).toInt()
        // A negative value means the attribute was not set. An explicit 0 is kept as it is.
        dotWidth = if (dropWidthAttr < 0) fourteenDpsInPixels else dropWidthAttr
        dotHeight = if (dropHeightAttr < 0) fourteenDpsInPixels else dropHeightAttr
        dotSpacing = if (dotMarginsAttr < 0) sixDpsInPixels else dotMarginsAttr
        paddingStart = if (dotStartPaddingAttr < 0) 0 else dotStartPaddingAttr
        paddingEnd = if (dotEndPaddingAttr < 0) 0 else dotEndPaddingAttr
        paddingTop = if (dotTopPaddingAttr < 0) 0 else dotTopPaddingAttr
        paddingBottom = if (dotBottomPaddingAttr < 0) 0 else dotBottomPaddingAttr
        // The minimum height is twice the dot height, e.g. a 37 px dot gives 74 px.
        setMinimumHeight(dotHeight * 2)
        val defaultDrawable = DrawableIds.oa_ic_indicator_selected_dot
        // Overrides of these methods are called here, during construction, so they must not depend
        // on subclass properties. A 0 id means no resource.
        selectedDrawableRes = if (getBackgroundResId() != 0) getBackgroundResId() else defaultDrawable
        unselectedDrawableRes = if (getUnselectedBackgroundId() != 0) getUnselectedBackgroundId() else selectedDrawableRes
        // Only 1 selects vertical. Any other value, including a missing attribute (-1), gives
        // horizontal.
        if (dotOrientationAttr.equals(1)) {
            dotOrientationAttr = VERTICAL
        } else {
            dotOrientationAttr = HORIZONTAL
        }

        val defaultGravity = Gravity.CENTER
        orientation = dotOrientationAttr
        gravity = if (dotGravityAttr < 0) defaultGravity else dotGravityAttr
    }

    /**
     * Updates the background of every dot: the selected dot is tinted with [selectedColor]
     * and the others with [getDotColor].
     */
    private fun updateDotColors() {
        // Every child is assumed to be a dot wrapper. A 0 color leaves the new drawable untinted.
        for (i in 0 until childCount) {
            val drop = getChildAt(i)?.findViewWithTag<View>(viewTag)
            var backgroundDrawable: Drawable?
            if (getCurrentPosition() == i) {
                backgroundDrawable = context.getDrawableCompat(selectedDrawableRes)
                val dotSelectedColor = selectedColor
                if (dotSelectedColor != 0) {
                    backgroundDrawable = backgroundDrawable?.tintDrawable(dotSelectedColor)
                }

                drop?.background = backgroundDrawable
            } else {
                backgroundDrawable = context.getDrawableCompat(unselectedDrawableRes)
                if (unselectedColor != 0) {
                    backgroundDrawable = backgroundDrawable?.tintDrawable(getDotColor(i, getCurrentPosition()))
                }

                drop?.background = backgroundDrawable
            }
        }
    }
    //endregion

    //region Helper methods

    /**
     * Creates N dots from XML.
     *
     * @param count Number of dots that will be created.
     */
    protected fun createDots(count: Int) {
        // Dots are added after any existing children. A count of zero or less adds nothing.
        for (i in 0 until count) {
            val backgroundId = if (getCurrentPosition() == i) selectedDrawableRes else unselectedDrawableRes
            val color = getDotColor(i, getCurrentPosition())
            addDot(orientation, backgroundId, color, i)
        }
    }

    /**
     * The old dot is repainted before the new one, so when position equals lastPosition the
     * selected look wins. An index outside the children finds no view and is skipped. The caller
     * must update lastPosition afterwards.
     */
    internal fun selectDot(position: Int) {
        val view: View?
        if (lastPosition >= 0) {
            view = getChildAt(lastPosition)?.findViewWithTag<View>(viewTag)
            if (view != null) {
                val backgroundDrawable = context.getDrawableCompat(unselectedDrawableRes)
                val dotColor = getDotColor(lastPosition, position)
                backgroundDrawable?.tintDrawable(dotColor)

                view.background = backgroundDrawable
            }
        }
        val currentDrop = getChildAt(position)?.findViewWithTag<View>(viewTag)
        if (currentDrop != null) {
            val backgroundDrawable = context.getDrawableCompat(selectedDrawableRes)
            backgroundDrawable?.tintDrawable(selectedColor)

            currentDrop.background = backgroundDrawable

            // This starts the animation that addDot stopped when the dot was created.
            val currentDropBg = currentDrop.background
            if (currentDropBg is Animatable) {
                (currentDropBg as Animatable).start()
            }
        }
    }
    //endregion

    // Touch listener that reports swipes on a dot to the swipe listener.
    inner class SwipeTouchListener(context: Context?) : GestureTouchListener(context!!) {
        /**
         * Returning true reports the swipe as handled, after the base class has run its own
         * handling.
         */
        override fun onSwipeLeft(): Boolean {
            super.onSwipeLeft()
            indicatorSwipeListener(SwipeDirection.LEFT)
            return true
        }

        override fun onSwipeRight(): Boolean {
            super.onSwipeRight()
            indicatorSwipeListener(SwipeDirection.RIGHT)
            return true
        }
    }

    companion object
}
