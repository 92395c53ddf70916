/*
 * Shows a status indicator as either a spinning loader or a single icon, chosen from four loading
 * states. The inflated layout supplies the icon and spinner children, and the base button calls
 * applyTypedArray. That call reads optional icon overrides and an initial state from XML, then
 * renders it through setState. Later calls to setState switch which child is visible and which
 * drawable the icon shows. Idle, Error and Success each show one of three replaceable icons.
 */
package oneapp.design.widgets.progress

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.StyleableIds
import app.res.ViewIds
import oneapp.design.widgets.button.base.OABaseButton
import oneapp.design.widgets.image.OAImageView
import oneapp.utils.extensions.getIntOrNull

@StabilityInferred(parameters = 0)
class OALoadingImageStateView(
    context: Context,
    attrs: AttributeSet?,
) : OABaseButton(context, attrs) {

    /**
     * Looked up in the inflated layout on every access, so it only resolves once the layout from
     * getLayoutId has been inflated.
     */
    private val icon: OAImageView
        get() = findViewById(ViewIds.state_image)

    private val spinner: OASmallSpinner
        get() = findViewById(ViewIds.state_spinner)

    /**
     * Closed set of display states; each is a singleton object, so setState can compare them by
     * identity in its when branches.
     */
    @StabilityInferred(parameters = 1)
    sealed class LoadingState {

        companion object {
            // Maps the XML state attribute value to a state; unknown values fall back to Idle
            fun fromValue(value: Int?): LoadingState = when (value) {
                1 -> Loading
                2 -> Success
                3 -> Error
                else -> Idle
            }
        }

        @StabilityInferred(parameters = 1)
        object Idle : LoadingState()

        @StabilityInferred(parameters = 1)
        object Loading : LoadingState()

        @StabilityInferred(parameters = 1)
        object Success : LoadingState()

        @StabilityInferred(parameters = 1)
        object Error : LoadingState()
    }

    /**
     * Set only from the XML attribute in applyTypedArray; setState does not write it.
     */
    private var state: LoadingState = LoadingState.Idle

    @DrawableRes
    private var successIcon: Int = DrawableIds.oa_circular_check

    @DrawableRes
    private var errorIcon: Int = DrawableIds.oa_circular_error

    @DrawableRes
    private var disabledIcon: Int = DrawableIds.oa_circular_grey_with_dot

    /**
     * The icon overrides are read before setState runs, so the initial render already uses any
     * drawable given in XML rather than the defaults.
     */
    override fun applyTypedArray(attrs: TypedArray) {
        super.applyTypedArray(attrs)

        val state = attrs.getIntOrNull(StyleableIds.OALoadingImageStateView_loading_imageview_state)

        attrs.getIntOrNull(StyleableIds.OALoadingImageStateView_errorIcon)?.run {
            errorIcon = this
        }

        attrs.getIntOrNull(StyleableIds.OALoadingImageStateView_successIcon)?.run {
            successIcon = this
        }

        attrs.getIntOrNull(StyleableIds.OALoadingImageStateView_disabledIcon)?.run {
            disabledIcon = this
        }

        // A missing attribute gives null and an unknown number such as 7 gives anything else, and
        // both resolve to Idle.
        this.state = LoadingState.fromValue(state)

        setState(this.state)
    }

    override fun getLayoutId(): Int = LayoutIds.oa_loading_image_state_view

    override fun getStyleableId(): IntArray = StyleableIds.OALoadingImageStateView

    /**
     * A null argument falls through to the else branch and leaves both children as they were.
     */
    fun setState(state: LoadingState?) {
        when (state) {
            LoadingState.Idle -> {
                spinner.visibility = View.GONE
                icon.visibility = VISIBLE
                icon.setImageResource(disabledIcon)
            }

            LoadingState.Error -> {
                spinner.visibility = View.GONE
                icon.visibility = VISIBLE
                icon.setImageResource(errorIcon)
            }

            // Only the visibility changes here; the icon keeps its last drawable, which reappears
            // once the state leaves Loading.
            LoadingState.Loading -> {
                spinner.visibility = View.VISIBLE
                icon.visibility = View.GONE
            }

            LoadingState.Success -> {
                spinner.visibility = View.GONE
                icon.visibility = VISIBLE
                icon.setImageResource(successIcon)
            }

            else -> Unit
        }
    }
}
