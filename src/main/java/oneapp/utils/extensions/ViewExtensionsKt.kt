/*
 * View and ViewParent helpers for visibility, height animations, backgrounds, margins and ancestor
 * lookup. collapseAndHide and expandFromZero drive layoutParams.height from a custom Animation and
 * request a layout on every frame. The collapse ends in GONE and the expand ends in WRAP_CONTENT.
 * Both set their duration to one millisecond per dp of height.
 */
package oneapp.utils.extensions

import android.content.res.TypedArray
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import androidx.annotation.ColorInt
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.config.AnimationResources

inline fun View.collapseAndHide() {
    // This uses the last measured height, so a view that was never measured yields 0 and a
    // zero-length animation.
    val heightPixels = measuredHeight
    object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // On the final frame the view leaves the layout instead of keeping a zero height, and
            // layoutParams.height keeps the previous frame's value.
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                layoutParams.height = heightPixels - (heightPixels * interpolatedTime).toInt()
                requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean = true
    }.apply {
        // 1dp/ms
        duration = (heightPixels / context.resources.displayMetrics.density).toLong()
    }.also { startAnimation(it) }
}

inline fun View.expandFromZero() {
    // Measures at the parent's exact width with unbounded height to find the full content height.
    // The parent must be a View, or the cast throws.
    measure(
        View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val heightPixels = measuredHeight

    layoutParams.height = 1
    visibility = View.VISIBLE

    object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // The last frame switches to WRAP_CONTENT, so later content changes can resize the
            // view instead of leaving it pinned at the measured height.
            layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (heightPixels * interpolatedTime).toInt()
            requestLayout()
        }

        override fun willChangeBounds(): Boolean = true
    }.apply {
        // 1dp/ms
        duration = (heightPixels / context.resources.displayMetrics.density).toLong()
    }.also { startAnimation(it) }
}

fun View.fadeOutAnimation(duration: Long = 300, visibility: Int = View.INVISIBLE, callback: (() -> Unit)? = null) {
    // Alpha stays at 0 afterwards, so showing the view again needs alpha restored. The end action
    // runs only if the animation finishes.
    animate().alpha(0F).setDuration(duration).withEndAction {
        this.visibility = visibility
        callback?.invoke()
    }
}

fun ViewParent.findAncestorOfType(klass: Class<*>): View? {
    // Checks this parent first and then walks upward, so the nearest match wins; null comes back
    // once the chain ends.
    return if (klass.isAssignableFrom(javaClass)) {
        this as View
    } else {
        parent?.findAncestorOfType(klass)
    }
}

fun View.getScreenY(): Int {
    // The y value is the top edge in absolute screen coordinates, not relative to the window or
    // the parent.
    val coordinates: IntArray = intArrayOf(0, 0)
    getLocationOnScreen(coordinates)
    val (_: Int, y: Int) = coordinates

    return y
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * If `true`, sets this view's visibility to [View.VISIBLE] - otherwise the view will either be [View.GONE] or [View.INVISIBLE], if
 * [notVisibleState] is defined so.
 */
fun View.setVisibleOrHidden(isVisible: Boolean, notVisibleState: Int = View.GONE) {
    visibility = when {
        isVisible -> View.VISIBLE
        else -> notVisibleState
    }
}

fun View.setBackgroundCompat(drawable: Drawable) {
    background = drawable
}

fun View.tintBackground(@ColorInt color: Int) {
    // mutate keeps the tint off the shared constant state, so other views using the same resource
    // are not changed. A null background makes this a no-op.
    background?.mutate()?.let {
        it.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
        setBackgroundCompat(it)
    }
}

@Suppress("LongMethod")
fun View.setRippleClickable(clickable: ClickableWithRipple) = when (clickable) {
    ClickableWithRipple.DISABLED -> {
        isClickable = false

        val transparentColor: Int = context.getColorCompat(android.R.color.transparent)

        background = ColorDrawable(transparentColor)
    }
    else -> {
        isClickable = true

        // effectId is resolved as a theme attribute to a drawable resource id, and 0 is the
        // fallback when it is unset. The TypedArray must be recycled after reading.
        val attr: IntArray = intArrayOf(clickable.effectId)
        val typedArray: TypedArray = context.obtainStyledAttributes(attr)

        val effectResource: Int = typedArray.getResourceId(0, 0)
        background = context.getDrawableCompat(effectResource)

        typedArray.recycle()
    }
}

@Suppress("NOTHING_TO_INLINE") inline fun View.setMargins(marginStart: Int? = null, marginTop: Int? = null, marginEnd: Int? = null, marginBottom: Int? = null) {
    // A null argument keeps the current margin. Start and end are also set as relative margins, so
    // in right-to-left layouts they land on the mirrored sides. Reassigning layoutParams applies
    // the change, and params that are not MarginLayoutParams make the cast throw.
    layoutParams?.let {
        (it as ViewGroup.MarginLayoutParams).apply {
            setMargins((marginStart ?: leftMargin), (marginTop ?: topMargin), (marginEnd ?: rightMargin), (marginBottom ?: bottomMargin))
            marginStart?.let { it1 -> setMarginStart(it1) }
            marginEnd?.let { it1 -> setMarginEnd(it1) }
        }
        layoutParams = it
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.startSlowRotate() = startAnimation(AnimationUtils.loadAnimation(context, AnimationResources.slow_rotate))
