/*
 * Wraps an OAMaterialButtonToggleGroup with an error text that shows only while buttons exist and
 * none is selected. An internal callback re-checks this on every selection change. It is
 * registered when the first error message is set, and it is added or removed with window attach
 * and detach only while error text is non-empty. Selection callbacks and single-selection mode are
 * passed straight to the group.
 */
package oneapp.design.widgets.button

import android.content.Context
import android.util.AttributeSet
import app.res.LayoutIds
import app.res.ViewIds
import oneapp.design.widgets.button.base.OABaseButton
import oneapp.design.widgets.text.OATextView
import oneapp.utils.extensions.getContextString
import ui.segmentedbutton.SegmentedButtonModel

/**
 * A chunk of [MaterialButton]s arranged in a [LinearLayout]
 */
class OASegmentedButtons(
    context: Context,
    attrs: AttributeSet?,
) : OABaseButton(context, attrs) {

    // refreshes the error visibility whenever the selection changes
    private val errorListener = object : SegmentedButtonsCallback {
        override fun onSelectionChanged(buttonsSelected: List<SegmentedButtonModel>) {
            refreshErrorVisibility()
        }
    }

    override fun getLayoutId() = LayoutIds.oa_segmented_buttons

    /**
     * No styleable attributes are read for this view.
     */
    override fun getStyleableId() = intArrayOf()

    fun addSelectionListener(listener: SegmentedButtonsCallback) {
        buttonGroup.addSelectionListener(listener)
    }

    fun setSingleSelected(value: Boolean) {
        buttonGroup.internalSingleSelected = value
    }

    fun removeSelectionListener(listener: SegmentedButtonsCallback) {
        buttonGroup.removeSelectionListener(listener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without an error message there is nothing to show, so no callback is registered.
        if (error.text.isNotEmpty()) {
            addSelectionListener(errorListener)
        }
        refreshErrorVisibility()
    }

    override fun onDetachedFromWindow() {
        // Uses the same condition as attach, so the callback is removed only where attach would
        // have added it.
        if (error.text.isNotEmpty()) {
            removeSelectionListener(errorListener)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Example with error text set: two buttons and none selected gives VISIBLE; one selected gives
     * INVISIBLE, which keeps its space; no buttons gives INVISIBLE. Empty error text leaves
     * visibility untouched.
     */
    internal fun refreshErrorVisibility() {
        if (error.text.isNotEmpty()) {
            error.visibility = if (buttonGroup.areButtonsSet &&
                buttonGroup.selectedButtons.isEmpty()
            ) {
                VISIBLE
            } else {
                INVISIBLE
            }
        }
    }

    fun setButtons(buttons: List<SegmentedButtonModel>) {
        buttonGroup.setButtons(buttons)
        // Rebuilding clears the selection, so the error is re-evaluated at once.
        refreshErrorVisibility()
    }

    fun setErrorMsg(msg: String) {
        // Registers only on the first message; later messages reuse the existing registration.
        if (error.text.isEmpty()) {
            addSelectionListener(errorListener)
        }
        error.text = msg
        refreshErrorVisibility()
    }

    fun setErrorMsg(msgResId: Int) {
        if (error.text.isEmpty()) {
            addSelectionListener(errorListener)
        }
        // Same as the String overload, resolving the resource id to text first.
        error.text = context.getContextString(msgResId)
        refreshErrorVisibility()
    }

    private val buttonGroup: OAMaterialButtonToggleGroup
        get() = findViewById(ViewIds.OA_Segmented_Buttons)

    private val error: OATextView
        get() = findViewById(ViewIds.OA_Segmented_Buttons_Error)

    interface SegmentedButtonsCallback {
        fun onSelectionChanged(buttonsSelected: List<SegmentedButtonModel>)
    }

}
