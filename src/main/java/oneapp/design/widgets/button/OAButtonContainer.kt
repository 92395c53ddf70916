/*
 * Lays out a pair of text buttons, a caption, an optional shadow and a loading overlay, where the
 * start slot and the end slot can each show a primary-styled or secondary-styled button. XML
 * attributes only choose the two styles, and callers then set texts, listeners, caption and
 * padding through the setters. Whenever a click listener is set, updateButtonsState decides from
 * the two texts which buttons are shown and which listener each one gets. adjustMargins spaces the
 * buttons for the current orientation, and the stored listeners are dropped when the view leaves
 * the window.
 */
package oneapp.design.widgets.button

import android.content.Context
import android.content.res.TypedArray
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.res.LayoutIds
import app.res.StyleableIds
import app.res.ViewIds
import app.resources2.DimenResources
import listeners.ButtonClickListener
import oneapp.design.widgets.button.base.OABaseButton
import oneapp.design.widgets.button.base.OABaseTextButton
import oneapp.design.widgets.extensions.setResIdOrHide
import oneapp.design.widgets.extensions.setStringOrHide
import oneapp.design.widgets.extensions.setTextOrHide
import oneapp.design.widgets.text.OATextView
import oneapp.utils.extensions.getContextString
import oneapp.utils.extensions.getIntOrDefault
import oneapp.utils.extensions.setVisibleOrHidden
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isNotBlank
import oneapp.utilsnative.extensions.isNullOrZero
import oneapp.utilsnative.extensions.logThrowable

class OAButtonContainer(context: Context, attrs: AttributeSet?) : OABaseButton(context, attrs) {

    override fun getStyleableId(): IntArray = StyleableIds.OAButtonContainer

    override fun getLayoutId(): Int = LayoutIds.oa_button_container

    /**
     * Must be assigned, by applyTypedArray or setStartButtonType, before startButton is read,
     * because reading a lateinit property before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var startButtonType: ButtonType
    private lateinit var endButtonType: ButtonType
    /**
     * Wrapped listeners are kept here so updateButtonsState can rebind them when a text moves
     * between slots.
     */
    private var startClickListener: View.OnClickListener? = null
    private var endClickListener: View.OnClickListener? = null
    private val captionText: OATextView
        get() = findViewById(ViewIds.OA_Button_Container_Caption)
    private val content: ConstraintLayout
        get() = findViewById(ViewIds.OA_Button_Container_Content)
    private val shadow: View
        get() = findViewById(ViewIds.OA_Button_Container_Shadow)
    private val loadingContainer: FrameLayout
        get() = findViewById(ViewIds.OA_Button_Container_Loading)
    private val buttonContainer: LinearLayoutCompat
        get() = findViewById(ViewIds.OA_Button_Container)
    /**
     * Resolves to one of two distinct views in the layout each time it is read, so changing
     * startButtonType sends all later text, enabled and listener calls to the other view.
     */
    private val startButton: OABaseTextButton
        get() {
            return when (startButtonType) {
                ButtonType.PRIMARY -> findViewById(ViewIds.OA_Start_Button_Container_Primary)
                ButtonType.SECONDARY -> findViewById(ViewIds.OA_Start_Button_Container_Secondary)
            }
        }
    private val endButton: OABaseTextButton
        get() {
            return when (endButtonType) {
                ButtonType.PRIMARY -> findViewById(ViewIds.OA_End_Button_Container_Primary)
                ButtonType.SECONDARY -> findViewById(ViewIds.OA_End_Button_Container_Secondary)
            }
        }

    override fun applyTypedArray(attrs: TypedArray) {
        // When the attributes are unset, the start button is primary and the end button is
        // secondary.
        startButtonType = readButtonType(
            attrs,
            ButtonType.PRIMARY,
            StyleableIds.OAButtonContainer_startButtonType
        )
        endButtonType = readButtonType(
            attrs,
            ButtonType.SECONDARY,
            StyleableIds.OAButtonContainer_endButtonType
        )
    }

    private fun readButtonType(
        attrs: TypedArray,
        defaultType: ButtonType,
        styleable: Int
    ): ButtonType {
        // An out-of-range integer still yields a type, because fromValue falls back to PRIMARY.
        return ButtonType.fromValue(attrs.getIntOrDefault(
            styleable,
            defValue = defaultType.type
        ))
    }

    /**
     * Margins depend on orientation, so they are recomputed right after it changes.
     */
    internal fun setOrientation(orientation: Int) {
        buttonContainer.orientation = orientation
        adjustMargins()
    }

    /**
     * While loading, the button row is hidden with View.INVISIBLE as its hidden state and the
     * overlay is shown; the two swap back when loading ends.
     */
    fun setLoadingVisibility(isVisible: Boolean) {
        buttonContainer.setVisibleOrHidden(!isVisible, notVisibleState = View.INVISIBLE)
        loadingContainer.isVisible = isVisible
    }

    fun setOnStartClickListener(onClickListener: View.OnClickListener?) {
        // A null listener clears the slot, and the state update then rebinds listeners and may
        // change which buttons are visible.
        startClickListener = onClickListener?.let {
            ButtonClickListener(onClickListener)
        }
        updateButtonsState()
    }

    fun setOnEndClickListener(onClickListener: View.OnClickListener?) {
        endClickListener = onClickListener?.let {
            ButtonClickListener(onClickListener)
        }
        updateButtonsState()
    }

    fun setOnCaptionClickListener(onClickListener: View.OnClickListener?) {
        // Clickability follows the listener, so a caption without a listener is not clickable.
        captionText.isClickable = onClickListener != null
        captionText.setOnClickListener(onClickListener?.let {
            ButtonClickListener(onClickListener)
        })
    }

    fun setWithShadow(isWithShadow: Boolean) {
        shadow.isVisible = isWithShadow
    }

    /**
     * When requested, applies oa_margin on both sides and oa_medium_margin as the top margin and
     * the bottom padding; otherwise all four are zeroed. Layout params that are not
     * MarginLayoutParams are left untouched.
     */
    fun setNeedDefaultPadding(isNeed: Boolean) {
        val params = content.layoutParams

        if (params is ViewGroup.MarginLayoutParams) {
            val hPadding = if (isNeed) context.resources.getDimensionPixelOffset(
                DimenResources.oa_margin
            ) else 0
            val vPadding = if (isNeed) {
                context.resources.getDimensionPixelOffset(DimenResources.oa_medium_margin)
            } else {
                0
            }
            params.marginStart = hPadding
            params.marginEnd = hPadding
            params.topMargin = vPadding
            content.layoutParams = params
            content.setPaddingRelative(0, 0, 0, vPadding)
        }
    }

    /**
     * A null color resource leaves the current caption color as it is.
     */
    fun setCaptionTextTint(@ColorRes colorRes: Int?) {
        colorRes?.let {
            captionText.setTextColor(ContextCompat.getColor(context, colorRes))
        }
    }

    fun setCaptionText(value: String?) {
        captionText.setStringOrHide(value)
    }

    fun setCaptionText(@StringRes resId: Int?) {
        captionText.setResIdOrHide(resId)
    }

    fun setCaptionText(value: CharSequence?) {
        captionText.setTextOrHide(value)
    }

    fun setCaptionMovementMethod(value: MovementMethod?) {
        captionText.movementMethod = value
    }

    /**
     * Only changes which view later calls address; the texts, listeners and margins of the newly
     * chosen view are not copied or recomputed here.
     */
    internal fun setStartButtonType(type: ButtonType) {
        startButtonType = type
    }

    internal fun setEndButtonType(type: ButtonType) {
        endButtonType = type
    }

    fun setStartButtonEnabled(isEnabled: Boolean) {
        startButton.isEnabled = isEnabled
    }

    internal fun setStartButtonClickable(isClickable: Boolean) {
        startButton.isClickable = isClickable
    }

    internal fun setEndButtonEnabled(isEnabled: Boolean) {
        endButton.isEnabled = isEnabled
    }

    internal fun setEndButtonClickable(isClickable: Boolean) {
        endButton.isClickable = isClickable
    }

    fun setStartButtonText(value: String?) {
        startButton.text = value
    }

    internal fun setStartButtonText(@StringRes resId: Int?) {
        // A null or zero resource id becomes an empty label instead of a string lookup.
        startButton.text = if (resId.isNullOrZero()) String.empty() else context.getContextString(resId)
    }

    fun setStartButtonText(value: CharSequence?) {
        startButton.text = value
    }

    internal fun setEndButtonText(value: String?) {
        endButton.text = value
    }

    internal fun setEndButtonText(@StringRes resId: Int?) {
        endButton.text = if (resId.isNullOrZero()) String.empty() else context.getContextString(resId!!)
    }

    internal fun setEndButtonText(value: CharSequence?) {
        endButton.text = value
    }

    /**
     * Sets only the gap between the buttons. In a vertical row this is the start button's bottom
     * margin and the end button's top margin; in a horizontal row it is the start button's end
     * margin and the end button's start margin, and the other axis is zeroed. For example, a
     * horizontal row with a hidden end button gives the start button a marginEnd of 0. Any other
     * orientation value leaves the margins unchanged but still reassigns the params. Nothing is
     * changed unless both buttons have MarginLayoutParams.
     */
    internal fun adjustMargins() {
        val endButtonParams = endButton.layoutParams
        val startButtonParams = startButton.layoutParams
        if (endButtonParams !is ViewGroup.MarginLayoutParams ||
            startButtonParams !is ViewGroup.MarginLayoutParams) {
            return
        }
        val margin = context.resources.getDimensionPixelOffset(DimenResources.oa_small_margin)

        val isVertical = buttonContainer.orientation == LinearLayout.VERTICAL
        val isHorizontal = buttonContainer.orientation == LinearLayout.HORIZONTAL

        if (isVertical) {
            startButtonParams.bottomMargin = if (endButton.isVisible) margin else 0
            endButtonParams.topMargin = margin
            startButtonParams.marginEnd = 0
            endButtonParams.marginStart = 0
        } else if (isHorizontal) {
            startButtonParams.marginEnd = if (endButton.isVisible) margin else 0
            endButtonParams.marginStart = margin
            startButtonParams.bottomMargin = 0
            endButtonParams.topMargin = 0
        }
        startButton.layoutParams = startButtonParams
        endButton.layoutParams = endButtonParams
    }

    /**
     * Chooses the layout from the two texts. If only the end text is set, it moves into the start
     * button along with the end listener and the end button is hidden, so a lone button sits in
     * the start slot. If only the start text is set, the end button is cleared and hidden. If both
     * are set, each button keeps its own listener. If neither is set, the case is logged and both
     * buttons are cleared and hidden. Only the click-listener setters run this; the text setters
     * do not.
     */
    internal fun updateButtonsState() {
        when {
            startButton.text.isNullOrBlank() && !endButton.text.isNullOrBlank() -> {
                startButton.text = endButton.text
                startButton.setOnClickListener(endClickListener)
                endButton.text = String.empty()
                endButton.setOnClickListener(null)

                startButton.isVisible = true
                endButton.isVisible = false
            }
            startButton.text.isNotBlank() && endButton.text.isNullOrBlank() -> {
                startButton.setOnClickListener(startClickListener)
                endButton.text = String.empty()
                endButton.setOnClickListener(null)

                startButton.isVisible = true
                endButton.isVisible = false
            }
            startButton.text.isNotBlank() && endButton.text.isNotBlank() -> {
                startButton.setOnClickListener(startClickListener)
                endButton.setOnClickListener(endClickListener)

                startButton.isVisible = true
                endButton.isVisible = true
            }
            else -> {
                OAButtonContainer::class.java.logThrowable(Exception("wrong config for OAButtonContainer"))
                startButton.text = String.empty()
                startButton.setOnClickListener(null)
                endButton.text = String.empty()
                endButton.setOnClickListener(null)

                startButton.isVisible = false
                endButton.isVisible = false
            }
        }
    }

    /**
     * Each constant's integer is what fromValue matches against the int read from the XML
     * attributes.
     */
    enum class ButtonType(val type: Int) {
        PRIMARY(0),
        SECONDARY(1);

        companion object {
            /**
             * Returns the first constant whose type equals value, and null or any unmatched number
             * gives PRIMARY; for example, 1 gives SECONDARY and 7 gives PRIMARY.
             */
            fun fromValue(value: Int?): ButtonType {
                val returnButtonType = PRIMARY
                values().forEach {
                    if (it.type == value) {
                        return it
                    }
                }
                return returnButtonType
            }
        }
    }

    /**
     * Drops the stored listeners so that a later updateButtonsState call binds none; listeners
     * already set on the buttons are not removed here.
     */
    override fun onDetachedFromWindow() {
        startClickListener = null
        endClickListener = null
        super.onDetachedFromWindow()
    }
}
