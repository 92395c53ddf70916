/*
 * A composite switch built on OABaseButton, with a SwitchMaterial toggle and an OASmallSpinner
 * loader inside a FrameLayout container, all found by id on each access. The private loading flag
 * swaps the toggle for the spinner and blocks click-driven toggling while it is set.
 * instantTransition decides whether a programmatic setChecked skips the toggle's state animation.
 * Attributes from the OASwitchButton styleable set enabled, clickable, checked and
 * instantTransition.
 */
package oneapp.design.widgets.checkable

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import app.res.LayoutIds
import app.res.StyleableIds
import app.res.ViewIds
import com.google.android.material.switchmaterial.SwitchMaterial
import oneapp.design.widgets.button.base.OABaseButton
import oneapp.design.widgets.progress.OASmallSpinner
import oneapp.utils.extensions.getBooleanOrDefault

class OASwitchButton(context: Context, attrs: AttributeSet?) : OABaseButton(context, attrs) {

    private val container: FrameLayout
        get() = findViewById(ViewIds.OA_Switch_Container)
    private val progress: OASmallSpinner
        get() = findViewById(ViewIds.OA_Switch_Loader)
    internal val toggle: SwitchMaterial
        get() = findViewById(ViewIds.OA_Switch_Toggle)

    private var loading: Boolean = false
    var instantTransition: Boolean = true

    override fun getLayoutId() = LayoutIds.oa_switch_button

    override fun getStyleableId() = StyleableIds.OASwitchButton

    /**
     * setChecked runs before instantTransition is read from the attributes. At that point the
     * field still holds its initial true, so the initial checked state always jumps without
     * animation.
     */
    override fun applyTypedArray(attrs: TypedArray) {
        super.applyTypedArray(attrs)
        val enabled = attrs.getBooleanOrDefault(StyleableIds.OASwitchButton_android_enabled, true)
        isEnabled = enabled
        isClickable = enabled
        setChecked(attrs.getBooleanOrDefault(StyleableIds.OASwitchButton_android_checked, false))
        instantTransition = attrs.getBooleanOrDefault(StyleableIds.OASwitchButton_instantTransition, true)
    }

    /**
     * The spinner starts GONE so only the toggle shows until setLoading(true) is called; the base
     * hook runs last.
     */
    override fun onViewInflated() {
        progress.visibility = View.GONE
        isClickable = true
        isFocusable = true
        clipToPadding = false
        clipChildren = false

        super.onViewInflated()
    }

    val isCheckedState: Boolean get() = toggle.isChecked

    /**
     * The toggle flips only when the view is not loading and is enabled. super.performClick still
     * runs in every case, so click listeners on this view fire even while loading or disabled.
     */
    override fun performClick(): Boolean {
        if (!loading && isEnabled) toggle.performClick()

        return super.performClick()
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        toggle.setOnCheckedChangeListener(listener)
    }

    /**
     * jumpDrawablesToCurrentState snaps the toggle's drawables straight to the new state instead
     * of animating the change.
     */
    fun setChecked(value: Boolean) {
        toggle.isChecked = value
        if (instantTransition) {
            toggle.jumpDrawablesToCurrentState()
        }
    }

    /**
     * Builds new FrameLayout params that copy only the width and height, so any margins on the
     * spinner's previous params are replaced; only the new gravity is added.
     */
    fun setLoaderGravity(loaderGravity: Int) {
        progress.layoutParams = FrameLayout.LayoutParams(
            progress.layoutParams.width,
            progress.layoutParams.height
        ).apply {
            gravity = loaderGravity
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the toggle's space in the layout, so the container does not
     * change size while the spinner is shown.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
        progress.visibility = if (this.loading) View.VISIBLE else View.GONE
        toggle.visibility = if (this.loading) View.INVISIBLE else View.VISIBLE
    }
}
