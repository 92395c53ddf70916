/*
 * A small text button with optional start and end icons, a spinner in each icon slot and an end
 * text, all looked up by id in the inflated oa_mini_button layout. applyTypedArray reads enabled,
 * chip style, padding, text, icons, selection and icon size from XML. chipStyle is read before
 * setButtonSelected because it picks the unselected background. setButtonSelected swaps the
 * container background and tints the icons, spinners and text between a white set and a black set.
 * One loading flag is shared by both loading setters and setLoadingState. The icon setters hide a
 * newly set icon while that flag is true.
 */
package oneapp.design.widgets.button

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import app.binding2.ViewBindings2.bindHeight
import app.binding2.ViewBindings2.bindWidth
import app.res.ColorIds
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.StyleableIds
import app.res.ViewIds
import app.resources2.ColorResources
import app.resources2.DimenResources
import oneapp.design.widgets.button.base.OABaseTextButton
import oneapp.design.widgets.image.OAImageView
import oneapp.design.widgets.progress.OASmallSpinner
import oneapp.design.widgets.text.OATextView
import oneapp.utils.extensions.getBooleanOrDefault
import oneapp.utils.extensions.getDimensionOrDefault
import oneapp.utils.extensions.getDrawableOrNull
import oneapp.utils.extensions.getStringOrNull
import oneapp.utils.extensions.setVisibleOrHidden

/**
 * A small button with optional start and end icons, spinners and end text.
 */
class OAMiniButton(
    context: Context,
    attrs: AttributeSet?
) : OABaseTextButton(context, attrs) {

    /**
     * Shared by both ends, so each loading setter overwrites the value the other one left.
     */
    private var loading = false
    /**
     * Only chooses the unselected background in setButtonSelected.
     */
    private var chipStyle = false

    private fun setTextPadding(
        start: Int,
        top: Int,
        end: Int,
        bottom: Int,
    ) {
        oaTextView.setPaddingRelative(start, top, end, bottom)
    }

    private fun setEndIconSize(
        size: Float,
    ) {
        // The spinner gets the icon's size so switching between them keeps the same footprint.
        endIcon.bindWidth(size)
        endIcon.bindHeight(size)
        endSpinner.bindWidth(size)
        endSpinner.bindHeight(size)
    }

    private fun setEndIconSrc(drawable: Drawable?) {
        // A null drawable leaves the icon's current image and visibility as they were.
        drawable?.let {
            if (loading) {
                endIcon.isVisible = false
            } else {
                endIcon.isVisible = true
            }
            // Auto-mirroring flips the image in right-to-left layouts.
            drawable.isAutoMirrored = true
            endIcon.setImageDrawable(drawable)
        }
    }

    private fun setStartIconSize(
        size: Float,
    ) {
        startIcon.bindWidth(size)
        startIcon.bindHeight(size)
        startSpinner.bindWidth(size)
        startSpinner.bindHeight(size)
    }

    private fun setStartIconSrc(drawable: Drawable?) {
        drawable?.let {
            if (loading) {
                startIcon.isVisible = false
            } else {
                startIcon.isVisible = true
            }
            drawable.isAutoMirrored = true
            startIcon.setImageDrawable(drawable)
        }
    }

    override fun getLayoutId() = LayoutIds.oa_mini_button

    override fun getStyleableId() = StyleableIds.OAMiniButton

    override fun applyTypedArray(attrs: TypedArray) {
        // Defaults to enabled when the attribute is absent.
        isEnabled = attrs.getBooleanOrDefault(StyleableIds.OAMiniButton_android_enabled, true)
        // Must be read before setButtonSelected runs below.
        chipStyle = attrs.getBooleanOrDefault(StyleableIds.OAMiniButton_isChipStyle, false)

        // Each side falls back to the padding the text view already has from the layout. toInt
        // truncates, so 12.7px becomes 12.
        setTextPadding(
            start = attrs.getDimensionOrDefault(
                StyleableIds.OAMiniButton_textPaddingStart,
                oaTextView.paddingStart.toFloat(),
            ).toInt(),
            top = attrs.getDimensionOrDefault(
                StyleableIds.OAMiniButton_textPaddingTop,
                oaTextView.paddingTop.toFloat(),
            ).toInt(),
            end = attrs.getDimensionOrDefault(
                StyleableIds.OAMiniButton_textPaddingEnd,
                oaTextView.paddingEnd.toFloat(),
            ).toInt(),
            bottom = attrs.getDimensionOrDefault(
                StyleableIds.OAMiniButton_textPaddingBottom,
                oaTextView.paddingBottom.toFloat(),
            ).toInt(),
        )

        text = attrs.getStringOrNull(context, StyleableIds.OAMiniButton_android_text)

        setStartIconSrc(
            attrs.getDrawableOrNull(StyleableIds.OAMiniButton_startImage),
        )

        setEndIconSrc(
            attrs.getDrawableOrNull(StyleableIds.OAMiniButton_endImage),
        )

        // Applied after chipStyle and the icons are set, so the tints and background match the
        // final state.
        setButtonSelected(
            attrs.getBooleanOrDefault(StyleableIds.OAMiniButton_isSelected, false)
        )

        // Start and end share the single iconSize attribute, with oa_medium_item_size as the
        // fallback.
        setStartIconSize(
            attrs.getDimension(
                StyleableIds.OAMiniButton_iconSize,
                resources.getDimension(DimenResources.oa_medium_item_size),
            )
        )

        setEndIconSize(
            attrs.getDimension(
                StyleableIds.OAMiniButton_iconSize,
                resources.getDimension(DimenResources.oa_medium_item_size),
            )
        )

    }

    /**
     * sets the state of the Container type button if selected or not
     * @param selected : [Boolean] value to represent the state of the button
     */
    fun setButtonSelected(selected: Boolean) {
        if (selected) {
            container.background = AppCompatResources.getDrawable(
                context,
                DrawableIds.oa_mini_button_selected_background,
            )
            // In the selected state the icons, spinners and text are all tinted OA_whiteFull.
            startIcon.imageTintList = context.getColorStateList(
                ColorResources.OA_whiteFull,
            )
            endIcon.imageTintList = context.getColorStateList(
                ColorResources.OA_whiteFull,
            )
            oaTextView.setTextColor(
                context.getColorStateList(ColorResources.OA_whiteFull)
            )
            startSpinner.imageTintList = context.getColorStateList(
                ColorResources.OA_whiteFull,
            )
            endSpinner.imageTintList = context.getColorStateList(
                ColorResources.OA_whiteFull,
            )
        } else {
            // In the unselected state chip style picks its own background; otherwise the plain
            // mini button background is used.
            container.background = AppCompatResources.getDrawable(
                context,

                if (chipStyle) DrawableIds.oa_mini_button_chip_style_background
                else DrawableIds.oa_mini_button_background,
            )
            startIcon.imageTintList = context.getColorStateList(
                ColorResources.OA_blackFull,
            )
            endIcon.imageTintList = context.getColorStateList(
                ColorResources.OA_blackFull,
            )
            // Unlike the icons, the unselected text uses a color selector instead of a flat color.
            oaTextView.setTextColor(
                context.getColorStateList(ColorIds.oa_secondary_button_text_selector)
            )
            startSpinner.imageTintList = context.getColorStateList(
                ColorResources.OA_blackFull,
            )
            endSpinner.imageTintList = context.getColorStateList(
                ColorResources.OA_blackFull,
            )
        }
    }

    override var text: CharSequence?
        get() = super.text
        set(value) {
            super.text = value
            // New text can change the text view's size, so it is re-measured.
            oaTextView.requestLayout()
        }


    /**
     * sets the status of the loading indicator at the start of the MiniButton
     * @param isLoading: [Boolean] status of the loading indicator
     */
    fun setStartLoading(isLoading: Boolean) {
        loading = isLoading
        // Only one spinner shows at a time: the end spinner is hidden even when start loading is
        // turned off, and the end icon is left as it was.
        endSpinner.visibility = GONE
        if (isLoading) {
            startSpinner.visibility = VISIBLE
            startIcon.visibility = GONE
        } else {
            startSpinner.visibility = GONE
            // Turning loading off shows the start icon even if no drawable was ever set.
            startIcon.visibility = VISIBLE
        }
    }

    /**
     * sets the status of the loading indicator at the end of the MiniButton
     * @param isLoading: [Boolean] status of the loading indicator
     */
    fun setEndLoading(isLoading: Boolean) {
        loading = isLoading
        // Hides the start spinner in either case, mirroring setStartLoading.
        startSpinner.visibility = GONE
        if (isLoading) {
            endSpinner.visibility = VISIBLE
            endIcon.visibility = GONE
        } else {
            endSpinner.visibility = GONE
            endIcon.visibility = VISIBLE
        }
    }

    /**
     * Sets the end Text
     * @param text : [String] to be set as the end Text
     */
    fun setEndText(text: String) {
        endText.text = text
        // Text that is empty or only whitespace counts as blank and hides the end text.
        endText.setVisibleOrHidden(text.isNotBlank())
    }

    /**
     * Returns the loading state of the miniButton
     */
    fun isLoadingState(): Boolean = loading

    /**
     * Sets loading state to the miniButton
     * @param isLoading : [Boolean] of Loading indicator
     */
    fun setLoadingState(isLoading: Boolean) {
        // Changes only the flag read by isLoadingState and the icon setters; no spinner or icon
        // visibility is touched.
        loading = isLoading
    }

    // the end spinner of the mini button
    internal val endSpinner: OASmallSpinner
        get() = findViewById(ViewIds.OA_Button_Spinner_Trailing)

    // the start spinner of the mini button
    internal val startSpinner: OASmallSpinner
        get() = findViewById(ViewIds.OA_Button_Spinner_Leading)

    // the container of the mini button
    internal val container: FrameLayout
        get() = findViewById(ViewIds.OA_Button_Container)

    // the start Icon of the mini button
    internal val startIcon: OAImageView
        get() = findViewById(ViewIds.OA_Button_Icon_Leading)

    // the end Text of the mini button
    internal val endText: OATextView
        get() = findViewById(ViewIds.OA_Button_Text_Trailing)

    // the endIcon of the mini button
    internal val endIcon: OAImageView
        get() = findViewById(ViewIds.OA_Button_Icon_Trailing)

}
