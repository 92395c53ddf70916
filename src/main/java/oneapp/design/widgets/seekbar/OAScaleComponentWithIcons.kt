/*
 * A scale component that adds left and right icon views, each with its own image and background
 * drawable, and keeps a minimum horizontal frame padding. Icon resources come from XML attributes
 * or the public setters. While alreadyInited is false, the setters only store the ids in fields.
 * markInited replays them onto the views in the inflated layout, and after that the setters write
 * straight to the views.
 */
package oneapp.design.widgets.seekbar

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import oneapp.design.widgets.image.OAImageView
import oneapp.utils.extensions.getDimenPixelSize
import oneapp.utils.extensions.getResourceIdOrDefault
import app.res.LayoutIds
import app.res.StyleableIds
import app.res.ViewIds
import app.resources2.DimenResources

class OAScaleComponentWithIcons(context: Context, attrs: AttributeSet?) : OABaseScaleComponent(context, attrs) {

    /**
     * Pending resource ids, used only before initialization; null means nothing was requested.
     */
    private var leftIconBackground: Int? = null
    private var rightIconBackground: Int? = null
    private var leftIcon: Int? = null
    private var rightIcon: Int? = null

    private val minimumHorizontalPaddings: Int get() = context.getDimenPixelSize(DimenResources.oa_scale_min_horizontal_padding)

    /**
     * The views are looked up on every access; if the layout lacks an id, the setters do nothing.
     */
    private val leftIconView: OAImageView? get() = findViewById(ViewIds.OA_SeekBar_Left_Icon)
    private val rightIconView: OAImageView? get() = findViewById(ViewIds.OA_SeekBar_Right_Icon)

    override fun getLayoutId(): Int {
        return LayoutIds.oa_scale_component_with_icons
    }

    override fun setFramePadding(start: Int, top: Int, end: Int, bottom: Int) {
        val min = minimumHorizontalPaddings
        // Start and end are raised to the minimum, while top and bottom pass through unchanged.
        // For example, with a 16px minimum, a start of 4 becomes 16 and a start of 20 stays 20.
        super.setFramePadding(start.coerceAtLeast(min), top, end.coerceAtLeast(min), bottom)
    }

    override fun applyAttributes(set: AttributeSet) {
        super.applyAttributes(set)

        // getDefaultStyleId() is the default style resource, so attributes missing from the XML
        // fall back to that style.
        val array = context.theme.obtainStyledAttributes(
            set,
            StyleableIds.OASeekBar_WithIcons,
            0,
            getDefaultStyleId()
        )

        readColorAttributes(array)

        array.recycle()
    }

    override fun markInited() {
        super.markInited()

        // The replay goes through the public setters, which write to the views only when
        // alreadyInited is true.
        leftIconBackground?.let(::setLeftIconBackground)
        rightIconBackground?.let(::setRightIconBackground)
        leftIcon?.let(::setLeftIcon)
        rightIcon?.let(::setRightIcon)
    }

    private fun readColorAttributes(attr: TypedArray) {
        with(attr) {
            // -1 marks an absent attribute, so only ids that are actually set are forwarded.
            getResourceIdOrDefault(StyleableIds.OASeekBar_WithIcons_leftIconBackground, -1).let {
                if (it != -1) {
                    setLeftIconBackground(it)
                }
            }

            getResourceIdOrDefault(StyleableIds.OASeekBar_WithIcons_rightIconBackground, -1).let {
                if (it != -1) {
                    setRightIconBackground(it)
                }
            }

            getResourceIdOrDefault(StyleableIds.OASeekBar_WithIcons_leftIcon, -1).let {
                if (it != -1) {
                    setLeftIcon(it)
                }
            }

            getResourceIdOrDefault(StyleableIds.OASeekBar_WithIcons_rightIcon, -1).let {
                if (it != -1) {
                    setRightIcon(it)
                }
            }
        }
    }

    fun setLeftIcon(@DrawableRes resourceId: Int) {
        if (alreadyInited) {
            leftIconView?.setImageResource(resourceId)
        } else {
            leftIcon = resourceId
        }
    }

    fun setRightIcon(@DrawableRes resourceId: Int) {
        if (alreadyInited) {
            rightIconView?.setImageResource(resourceId)
        } else {
            rightIcon = resourceId
        }
    }

    fun setLeftIconBackground(@DrawableRes resourceId: Int) {
        if (alreadyInited) {
            leftIconView?.setBackgroundResource(resourceId)
        } else {
            leftIconBackground = resourceId
        }
    }

    fun setRightIconBackground(@DrawableRes resourceId: Int) {
        if (alreadyInited) {
            rightIconView?.setBackgroundResource(resourceId)
        } else {
            rightIconBackground = resourceId
        }
    }
}
