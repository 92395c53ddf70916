package oneapp.design.widgets.button.base

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.annotation.StyleableRes

/**
 * A base class for all custom buttons.
 *
 * @see [onViewInflated]
 */
abstract class OABaseButton(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Layout id of the button.
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * [R.styleable] style id of the button.
     */
    @StyleableRes
    abstract fun getStyleableId(): IntArray

    /**
     * Optional default style id of the button.
     */
    @StyleRes
    open fun getDefaultStyleId(): Int = 0

    /**
     * Runs during superclass construction, before subclass initializers, so overrides of getLayoutId,
     * getStyleableId and getDefaultStyleId must not read subclass fields.
     */
    init {
        initViews(context, attrs = attrs, defStyleAttr = 0)
    }

    private fun initViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        isClickable = true
        isFocusable = true
        // Lets children draw outside the padding and this view's bounds.
        clipToPadding = false
        clipChildren = false

        // The layout's views become direct children of this FrameLayout.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)

        // Layout previews skip attributes and onViewInflated.
        if (isInEditMode) {
            return
        }

        // With no attrs, as when built in code, nothing is applied, but onViewInflated still runs.
        attrs?.let { set ->
            context.theme.obtainStyledAttributes(
                set,
                getStyleableId(),
                defStyleAttr,
                getDefaultStyleId()
            ).apply {
                applyTypedArray(attrs = this)
                applyAttributes(attrs = set)
                // Recycled after both hooks; the TypedArray must not be used afterwards.
                recycle()
            }
        }

        onViewInflated()
    }

    /**
     * Called at the end of [initViews], outside edit mode.
     */
    open fun onViewInflated() = Unit

    /**
     * Apply data from [android.content.res.TypedArray] to the underlying layout variables.
     */
    open fun applyTypedArray(attrs: TypedArray) = Unit

    /**
     * Apply view attributes specified in layout.
     */
    open fun applyAttributes(attrs: AttributeSet) = Unit
}
