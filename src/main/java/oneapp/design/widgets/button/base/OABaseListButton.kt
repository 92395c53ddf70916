/*
 * Provides an abstract list-row button built on OABaseButton. It reads styled attributes once in
 * applyTypedArray, then lets callers change titles, captions, leading and trailing items and click
 * handling. Every text setter writes into both the short and long title or caption views and then
 * calls refreshLayout, which sets the vertical bias of the start and end containers and picks
 * which variant is shown. That choice depends on the subclass's isCompactMode, the two centering
 * flags and whether a label is showing. The trailing item type sets inToggleMode, which together
 * with separateToggleAction decides whether the row gets a ripple. Row clicks go through one
 * combined listener that can also click the visible switch or radio before running the internal
 * and then the external action.
 */
package oneapp.design.widgets.button.base

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import app.binding2.RadioButtonBindings
import app.resources2.DimenResources
import app.ui.endaction.EndActionConfig
import oneapp.design.widgets.checkable.OACheckbox
import oneapp.design.widgets.checkable.OASwitchButton
import oneapp.design.widgets.image.OAImageView
import oneapp.design.widgets.infobanner.OAContentInfoBanner
import oneapp.design.widgets.progress.OASmallSpinner
import oneapp.design.widgets.radiobutton.OARadioButton
import oneapp.design.widgets.text.OAEllipsizedActionTextView
import oneapp.design.widgets.text.OATextView
import oneapp.utils.extensions.getBooleanOrDefault
import oneapp.utils.extensions.getContextString
import oneapp.utils.extensions.getDrawableOrNull
import oneapp.utils.extensions.getIntOrNull
import oneapp.utils.extensions.getResourceIdOrDefault
import oneapp.utils.extensions.getStringOrNull
import oneapp.utils.extensions.setTintColorRes
import oneapp.utilsnative.extensions.isNotBlank
import oneapp.utilsnative.extensions.isNotNullOrZero
import app.res.ColorIds
import app.res.DrawableIds
import app.res.StyleableIds
import app.res.ViewIds
import resources.ColorResources

/**
 * Subclasses must supply isCompactMode and may override contentInfoBanner, actionInternal and
 * rippleView; when those are not overridden they stay null, and the methods that use them skip
 * them.
 */
abstract class OABaseListButton(
    context: Context,
    attrSet: AttributeSet?,
) :
    OABaseButton(context, attrSet) {
    internal open val contentInfoBanner: OAContentInfoBanner? = null
    /**
     * Holds the last non-null listener passed to setOnClickListener, so setClickable can rebuild
     * the combined row listener without losing it.
     */
    internal var actionExternal: OnClickListener? = null
    /**
     * Runs before actionExternal inside the combined row listener.
     */
    internal open val actionInternal: OnClickListener? = null
    /**
     * When non-null, the ripple foreground is put on this view instead of on the button, and the
     * button's own foreground is cleared to transparent.
     */
    internal open val rippleView: View? = null

    private var startSectionCentered: Boolean = false
    private var endSectionCentered: Boolean = false
    /**
     * True only after the TOGGLE, END_LOADER_TOGGLE or BOTTOM_TOGGLE trailing types, or after
     * setInToggleMode; while true the row gets no ripple unless separateToggleAction is also true.
     */
    private var inToggleMode: Boolean = false
    /**
     * When false, a row click also clicks the visible switch or radio, and the switches mirror the
     * row's pressed state; the setter pushes the new value into the switches at once.
     */
    var separateToggleAction = false
        set(value) {
            field = value
            updateSwitchStates()
        }

    /**
     * Has an effect only together with separateToggleAction: the switches become clickable and
     * focusable on their own only when both flags are true.
     */
    var separateToggleClickable = true
        set(value) {
            field = value
            updateSwitchStates()
        }

    /**
     * Both title variants get the same text because updateVisibilities decides which one shows;
     * without the refresh, going from blank to non-blank text would not change any visibility.
     */
    fun setText(text: String?) {
        textShort.text = text
        textLong.text = text
        refreshLayout()
    }

    /**
     * A null id is ignored and the current text stays.
     */
    fun setText(@StringRes resId: Int?) {
        resId?.let {
            setText(context.getContextString(it))
        }
    }

    /**
     * Compact mode and a centered start section both use bias 0.5, which centers the container
     * vertically; otherwise bias 0 pins it to the top.
     */
    private fun alignStartContainer() {
        when {
            isCompactMode() -> {
                startContainer.updateLayoutParams<ConstraintLayout.LayoutParams> { verticalBias = 0.5f }
            }

            startSectionCentered -> {
                startContainer.updateLayoutParams<ConstraintLayout.LayoutParams> { verticalBias = 0.5f }
            }

            else -> {
                startContainer.updateLayoutParams<ConstraintLayout.LayoutParams> { verticalBias = 0f }
            }
        }
    }

    /**
     * Works like alignStartContainer but also moves endText; in compact mode the bias of endText
     * is left unchanged.
     */
    private fun alignEndContainer() {
        when {
            isCompactMode() -> {
                endContainer.updateLayoutParams<ConstraintLayout.LayoutParams> { verticalBias = 0.5f }
            }

            endSectionCentered -> {
                endContainer.updateLayoutParams<ConstraintLayout.LayoutParams> { verticalBias = 0.5f }
                endText.updateLayoutParams<ConstraintLayout.LayoutParams> { verticalBias = 0.5f }
            }

            else -> {
                endContainer.updateLayoutParams<ConstraintLayout.LayoutParams> { verticalBias = 0f }
                endText.updateLayoutParams<ConstraintLayout.LayoutParams> { verticalBias = 0f }
            }
        }

    }

    /**
     * Blank text hides a view, so an empty view takes no space. Trace for a non-compact,
     * non-centered row with label "Account" and text "Name": the label is visible, so textShort
     * becomes GONE and textLong VISIBLE. Without a label, textShort shows instead.
     */
    private fun updateVisibilities() {
        when {
            // Compact rows never show the label and always use the short title with the long
            // caption.
            isCompactMode() -> {
                textShort.visibility = if (textShort.text.isNotBlank()) View.VISIBLE else GONE
                textLong.visibility = GONE
                label.visibility = GONE
                endText.visibility = if (endText.text.isNotBlank()) View.VISIBLE else GONE
                captionShort.visibility = GONE
                captionLong.visibility = if (captionLong.text.isNotBlank()) View.VISIBLE else GONE
            }

            else -> {
                label.visibility = if (label.text.isNotBlank()) View.VISIBLE else GONE
                endText.visibility = if (endText.text.isNotBlank()) View.VISIBLE else GONE

                // A centered end section always uses the short title and short caption, whether or
                // not a label is present.
                if (endSectionCentered) {
                    textLong.visibility = GONE
                    captionLong.visibility = GONE
                    textShort.visibility = if (textShort.text.isNotBlank()) View.VISIBLE else GONE
                    captionShort.visibility =
                        if (captionShort.text.isNotBlank()) View.VISIBLE else GONE
                } else {
                    // This reads the label visibility set a few lines above, so that assignment
                    // must stay before this check.
                    if (label.visibility == View.VISIBLE) {
                        textShort.visibility = GONE
                        textLong.visibility = if (textLong.text.isNotBlank()) View.VISIBLE else GONE
                    } else {
                        textShort.visibility = if (textShort.text.isNotBlank()) View.VISIBLE else GONE
                        textLong.visibility = GONE
                    }

                    captionShort.visibility = GONE
                    // The visibility follows captionShort's text, which setCaptionText always
                    // keeps equal to captionLong's.
                    captionLong.visibility =
                        if (captionShort.text.isNotBlank()) View.VISIBLE else GONE
                }
            }
        }
    }

    /**
     * Runs after every change to text, centering or max lines; the visibilities are recomputed
     * from the texts as they stand at that moment.
     */
    private fun refreshLayout() {
        alignEndContainer()
        alignStartContainer()
        updateVisibilities()
    }

    /**
     * Acts only when endText is blank. It anchors the bottom switch container to the parent's end,
     * aligns it vertically with captionLong's top and bottom, and makes captionLong end at the
     * container's start. When endText has text, the layout params stay as they were.
     */
    private fun updateBottomSwitchLayout() {
        val endTextIsEmpty = endText.text.isNullOrBlank()
        if (endTextIsEmpty) {
            val captionId = captionLong.id

            bottomSwitchContainer.visibility = View.VISIBLE
            val params = bottomSwitchContainer.layoutParams as ConstraintLayout.LayoutParams
            // Clearing the start and top-to-bottom anchors leaves the container placed only by the
            // constraints set below.
            params.startToStart = ConstraintLayout.LayoutParams.UNSET
            params.topToBottom = ConstraintLayout.LayoutParams.UNSET

            params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToBottom = captionId
            params.topToTop = captionId
            bottomSwitchContainer.layoutParams = params

            val captionLongParams = captionLong.layoutParams as ConstraintLayout.LayoutParams
            captionLongParams.endToStart = bottomSwitchContainer.id
            captionLong.layoutParams = captionLongParams
        }
    }

    /**
     * Installs the combined row listener with no external action, so row clicks can already toggle
     * switches and run actionInternal before any caller sets a listener.
     */
    override fun onViewInflated() {
        setOnClickListener(null)
        super.onViewInflated()
    }

    /**
     * Every one of these getters calls findViewById on each access, with no caching; an id absent
     * from the inflated layout fails at the point of access, because the types are non-null.
     */
    internal val buttonContent: View
        get() = findViewById(ViewIds.OA_Button_Content)

    internal val mainContainer: ConstraintLayout
        get() = findViewById(ViewIds.OA_Button_Container)

    internal val startContainer: LinearLayoutCompat
        get() = findViewById(ViewIds.OA_Button_Start_Container)

    internal val endContainer: View
        get() = findViewById(ViewIds.OA_Button_End_Container)

    internal val centerContainer: View
        get() = findViewById(ViewIds.OA_Button_Center_Container)

    internal val divider: View
        get() = findViewById(ViewIds.OA_Button_Divider)

    internal val label: OATextView
        get() = findViewById(ViewIds.OA_Button_Label)

    internal val textShort: OATextView
        get() = findViewById(ViewIds.OA_Button_Text_Short)

    internal val textLong: OATextView
        get() = findViewById(ViewIds.OA_Button_Text_Long)

    internal val captionShort: OAEllipsizedActionTextView
        get() = findViewById(ViewIds.OA_Button_Caption_Short)

    internal val captionLong: OAEllipsizedActionTextView
        get() = findViewById(ViewIds.OA_Button_Caption_Long)

    internal val endText: OATextView
        get() = findViewById(ViewIds.OA_Button_End_Text)

    internal val startCheckbox: OACheckbox
        get() = findViewById(ViewIds.OA_Button_Checkbox)

    internal val endIcon: OAImageView
        get() = findViewById(ViewIds.OA_Button_Icon)

    internal val startSmallIcon: OAImageView
        get() = findViewById(ViewIds.OA_Button_Small_Icon)

    internal val startLargeIcon: OAImageView
        get() = findViewById(ViewIds.OA_Button_Large_Icon)

    internal val startNumber: OATextView
        get() = findViewById(ViewIds.OA_Button_Number)

    internal val endSwitch: OASwitchButton
        get() = findViewById(ViewIds.OA_Button_Switch)

    internal val bottomSwitch: OASwitchButton
        get() = findViewById(ViewIds.OA_Button_Bottom_Switch)

    internal val bottomSwitchContainer: FrameLayout
        get() = findViewById(ViewIds.OA_Button_Bottom_Switch_Container)

    internal val endSpinner: OASmallSpinner
        get() = findViewById(ViewIds.OA_Button_Spinner)

    internal val endArrow: OAImageView
        get() = findViewById(ViewIds.OA_Button_Arrow_Icon)

    internal val endRadio: OARadioButton
        get() = findViewById(ViewIds.OA_Button_Radio)

    /**
     * Final, so every subclass reads the same OAListButtonBase attribute set.
     */
    final override fun getStyleableId(): IntArray {
        return StyleableIds.OAListButtonBase
    }

    /**
     * True makes refreshLayout center both containers and show only the short title and the long
     * caption.
     */
    abstract fun isCompactMode(): Boolean

    /**
     * The text setters run before the centering flags, and each of them refreshes the layout, so
     * the layout is computed again once the flags are applied. The trailing type is applied after
     * endText, so BOTTOM_TOGGLE's bottom-switch layout sees the final end text.
     */
    final override fun applyTypedArray(typedArray: TypedArray) {
        typedArray.getBoolean(StyleableIds.OAListButtonBase_android_checked, false).let {
            setChecked(it)
        }

        val startSmallImageSrc =
            typedArray.getDrawableOrNull(StyleableIds.OAListButtonBase_startSmallImageSrc)
        setStartSmallImageSrc(startSmallImageSrc)

        val startLargeImageSrc =
            typedArray.getDrawableOrNull(StyleableIds.OAListButtonBase_startLargeImageSrc)
        setStartLargeImageSrc(startLargeImageSrc)

        typedArray.getBooleanOrDefault(
            StyleableIds.OAListButtonBase_tintableLargeIcon,
            false
        ).let(::setLargeStartIconTintingMode)

        val startText = typedArray.getStringOrNull(
            context,
            StyleableIds.OAListButtonBase_startText
        )
        setStartText(startText)

        val label = typedArray.getStringOrNull(context, StyleableIds.OAListButtonBase_labelText)
        setLabelText(label)

        val text = typedArray.getStringOrNull(context, StyleableIds.OAListButtonBase_android_text)
        setText(text)

        val endText =
            typedArray.getStringOrNull(context, StyleableIds.OAListButtonBase_endText)
        setEndText(endText)

        val captionText =
            typedArray.getStringOrNull(context, StyleableIds.OAListButtonBase_captionText)
        setCaptionText(captionText)

        val contentInfoBannerText = typedArray.getStringOrNull(
            context,
            StyleableIds.OAListButtonBase_contentInfoBannerText
        )
        setContentInfoBannerText(contentInfoBannerText)

        typedArray.getBooleanOrDefault(
            StyleableIds.OAListButtonBase_rightSectionCentered,
            false
        ).let(::setRightSectionCentralized)

        typedArray.getBooleanOrDefault(
            StyleableIds.OAListButtonBase_leftSectionCentered,
            false
        ).let(::setLeftSectionCentralized)

        // A missing attribute gives null, which fromMode maps to NONE.
        typedArray.getIntOrNull(StyleableIds.OAListButtonBase_leadingItemType)
            .let { mode ->
                LeadingItemType.fromMode(mode = mode)
                    .let(::setLeadingItemType)
            }

        typedArray.getIntOrNull(StyleableIds.OAListButtonBase_trailingItemType)
            .let { mode ->
                TrailingItemType.fromMode(mode = mode)
                    .let(::setTrailingItemType)
            }

        // The cap defaults to true, which means two lines; an explicit maxLines attribute read
        // just after it overrides the cap.
        typedArray.getBooleanOrDefault(
            StyleableIds.OAListButtonBase_titleLinesCapEnabled,
            true
        ).let(::setTitleLinesCapEnabled)

        typedArray.getIntOrNull(StyleableIds.OAListButtonBase_android_maxLines)
            .let(::setTextMaxLines)

        isEnabled = typedArray.getBoolean(StyleableIds.OAListButtonBase_android_enabled, true)
        // Assigning isClickable goes through the overridden setClickable, which reinstalls the row
        // listener and resets the ripple.
        isClickable = typedArray.getBoolean(StyleableIds.OAListButtonBase_android_clickable, true)
        // Set after isEnabled, so the setter's updateSwitchStates copies the enabled state just
        // read.
        separateToggleAction =
            typedArray.getBoolean(StyleableIds.OAListButtonBase_separateToggleAction, false)
        separateToggleClickable =
            typedArray.getBoolean(StyleableIds.OAListButtonBase_separateToggleClickable, true)
        typedArray.getBoolean(StyleableIds.OAListButtonBase_instantToggleTransition, true).let {
            bottomSwitch.instantTransition = it
            endSwitch.instantTransition = it
        }

        // Recomputed here because setTrailingItemType ran before enabled, clickable and
        // separateToggleAction were read.
        setRippleBackground(isEnabled)

        // Without the attribute, the default selector resource is used; ContextCompat.getColor
        // resolves it to a single color int.
        setCaptionTextTint(
            ContextCompat.getColor(
                context,
                typedArray.getResourceIdOrDefault(
                    StyleableIds.OAListButtonBase_captionTextTint,
                    ColorIds.oa_list_button_secondary_text_selector
                )
            )
        )

        setEndIconDrawableRes(
            typedArray.getDrawableOrNull(
                StyleableIds.OAListButtonBase_endIconDrawableRes
            )
        )

        // The default tint is black when the attribute is absent.
        setEndIconTintRes(
            typedArray.getResourceIdOrDefault(
                StyleableIds.OAListButtonBase_endIconTintRes,
                ColorResources.black_full
            )
        )
    }

    /**
     * Sets all four checkable children so that whichever leading or trailing item is visible shows
     * the same state.
     */
    fun setChecked(checked: Boolean) {
        startCheckbox.setChecked(checked)
        endSwitch.setChecked(checked)
        bottomSwitch.setChecked(checked)
        endRadio.isChecked = checked
    }

    /**
     * startNumber is shown only with LeadingItemType.TEXT.
     */
    fun setStartText(text: String?) {
        startNumber.text = text
    }

    fun setEndText(text: String?) {
        endText.text = text
        refreshLayout()
    }

    fun setLabelText(text: String?) {
        label.text = text
        refreshLayout()
    }

    fun setCaptionText(text: String?) {
        captionShort.text = text
        captionLong.text = text
        refreshLayout()
    }

    /**
     * Null or blank text hides the banner; when no banner is provided, nothing happens.
     */
    fun setContentInfoBannerText(text: String?) {
        if (!text.isNullOrBlank()) {
            contentInfoBanner?.setText(text)
            contentInfoBanner?.visibility = View.VISIBLE
        } else {
            contentInfoBanner?.visibility = View.GONE
        }
    }

    /**
     * Null keeps the current image; auto-mirroring flips the drawable in right-to-left layouts.
     */
    fun setStartSmallImageSrc(drawable: Drawable?) {
        drawable?.let {
            it.isAutoMirrored = true
            startSmallIcon.setImageDrawable(it)
        }
    }

    /**
     * A value of zero is treated as no tint and is skipped.
     */
    fun setStartSmallImageTintColor(@ColorRes tintColor: Int) {
        if (tintColor.isNotNullOrZero()) {
            startSmallIcon.setTintColorRes(tintColor)
        }
    }

    /**
     * Unlike the small icon, this drawable is not set to auto-mirror.
     */
    fun setStartLargeImageSrc(drawable: Drawable?) {
        drawable?.let {
            startLargeIcon.setImageDrawable(it)
        }
    }

    /**
     * The listeners are registered only if the row is enabled and clickable at call time. The
     * callback receives the switch's isCheckedState at the moment of the click.
     */
    fun setOnSwitchClickChanged(action: (Boolean) -> Unit) {
        if (isEnabled && isClickable) {
            endSwitch.setOnClickListener { action(endSwitch.isCheckedState) }
            bottomSwitch.setOnClickListener { action(bottomSwitch.isCheckedState) }
        }
    }

    fun setOnCheckboxClickChanged(action: (Boolean) -> Unit) {
        if (isEnabled && isClickable) {
            startCheckbox.setOnClickListener { action(startCheckbox.isCheckedState) }
        }
    }

    /**
     * Same enabled-and-clickable gate as setOnCheckboxClickChanged; null is passed through to the
     * checkbox.
     */
    fun setOnCheckboxClickListener(action: OnClickListener?) {
        if (isEnabled && isClickable) {
            startCheckbox.setOnClickListener(action)
        }
    }

    /**
     * One listener is shared by both switches and the radio, under the same enabled-and-clickable
     * gate.
     */
    fun setOnSwitchClickListener(action: OnClickListener?) {
        if (isEnabled && isClickable) {
            endSwitch.setOnClickListener(action)
            bottomSwitch.setOnClickListener(action)
            endRadio.setOnClickListener(action)
            with(RadioButtonBindings) {
                endRadio.bindOnClick(action)
            }
        }
    }

    /**
     * A null argument keeps the previously stored external action. The combined listener is
     * installed only while the row is enabled and clickable; otherwise whatever listener was set
     * before stays.
     */
    override fun setOnClickListener(actionExternal: OnClickListener?) {
        actionExternal?.let { this.actionExternal = it }

        // A click on the row also toggles the visible switch or radio unless the toggle acts separately
        val mainAction = OnClickListener { view ->
            if (!separateToggleAction) {
                // The toggles are clicked before the actions run, so the actions see the new
                // checked state.
                if (endSwitch.visibility == View.VISIBLE) {
                    endSwitch.performClick()
                }
                if (bottomSwitch.visibility == View.VISIBLE) {
                    bottomSwitch.performClick()
                }
                if (endRadio.visibility == View.VISIBLE) {
                    endRadio.performClick()
                }
            }
            // The internal action always runs before the external one.
            actionInternal?.onClick(view)
            actionExternal?.onClick(view)
        }

        if (isEnabled && isClickable) {
            super.setOnClickListener(mainAction)
        }
    }

    /**
     * Making the row clickable while enabled reinstalls the combined listener with the stored
     * external action and restores the ripple; making it non-clickable only removes the ripple.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        if (isEnabled && clickable) {
            setRippleBackground(true)
            setOnClickListener(actionExternal)
        } else {
            setRippleBackground(false)
        }
    }

    /**
     * Centering the end section also makes updateVisibilities use the short title and short
     * caption.
     */
    fun setRightSectionCentralized(centralize: Boolean) {
        endSectionCentered = centralize
        refreshLayout()
    }

    fun setLeftSectionCentralized(centralize: Boolean) {
        startSectionCentered = centralize
        refreshLayout()
    }

    /**
     * Each type leaves at most one leading child visible; NONE hides all four.
     */
    fun setLeadingItemType(mode: LeadingItemType) {
        when (mode) {
            LeadingItemType.NONE -> {
                startCheckbox.visibility = GONE
                startSmallIcon.visibility = GONE
                startLargeIcon.visibility = GONE
                startNumber.visibility = GONE
            }

            LeadingItemType.SMALL_ICON -> {
                startCheckbox.visibility = GONE
                startSmallIcon.visibility = View.VISIBLE
                startLargeIcon.visibility = GONE
                startNumber.visibility = GONE
            }

            LeadingItemType.LARGE_ICON -> {
                startCheckbox.visibility = GONE
                startSmallIcon.visibility = GONE
                startLargeIcon.visibility = View.VISIBLE
                startNumber.visibility = GONE
            }

            LeadingItemType.TEXT -> {
                startCheckbox.visibility = GONE
                startSmallIcon.visibility = GONE
                startLargeIcon.visibility = GONE
                startNumber.visibility = View.VISIBLE
            }

            LeadingItemType.CHECKBOX -> {
                startCheckbox.visibility = View.VISIBLE
                startSmallIcon.visibility = GONE
                startLargeIcon.visibility = GONE
                startNumber.visibility = GONE
            }
        }
    }

    /**
     * Every branch sets inToggleMode and leaves at most one trailing item visible. The ripple is
     * recomputed at the end because toggle modes drop it; for example, TOGGLE with
     * separateToggleAction false leaves a transparent foreground.
     */
    fun setTrailingItemType(mode: TrailingItemType) {
        when (mode) {
            TrailingItemType.ARROW -> {
                inToggleMode = false
                endSwitch.visibility = GONE
                bottomSwitchContainer.visibility = GONE
                endArrow.visibility = View.VISIBLE
                endArrow.setIsAutoMirrored(true)
                endArrow.rotation = 0f
                endSpinner.visibility = GONE
                endRadio.visibility = GONE
                endIcon.visibility = GONE
            }

            TrailingItemType.TOGGLE -> {
                inToggleMode = true
                endSwitch.visibility = View.VISIBLE
                bottomSwitchContainer.visibility = GONE
                endArrow.visibility = GONE
                endSpinner.visibility = GONE
                endRadio.visibility = GONE
                endIcon.visibility = GONE
            }

            // Same as TOGGLE, except the switch's loader is placed at Gravity.END.
            TrailingItemType.END_LOADER_TOGGLE -> {
                inToggleMode = true
                endSwitch.visibility = View.VISIBLE
                endSwitch.setLoaderGravity(Gravity.END)
                bottomSwitchContainer.visibility = GONE
                endArrow.visibility = GONE
                endSpinner.visibility = GONE
                endRadio.visibility = GONE
                endIcon.visibility = GONE
            }

            TrailingItemType.BOTTOM_TOGGLE -> {
                inToggleMode = true
                endSwitch.visibility = GONE
                bottomSwitchContainer.visibility = View.VISIBLE
                endArrow.visibility = GONE
                endSpinner.visibility = GONE
                endRadio.visibility = GONE
                // Called after the container is made visible; it relies on endText already holding
                // its final text.
                updateBottomSwitchLayout()
                endIcon.visibility = GONE
            }

            TrailingItemType.SPINNER -> {
                inToggleMode = false
                endSwitch.visibility = GONE
                bottomSwitchContainer.visibility = GONE
                endArrow.visibility = GONE
                endSpinner.visibility = View.VISIBLE
                endRadio.visibility = GONE
                endIcon.visibility = GONE
            }

            // The chevrons reuse the arrow image rotated 90 degrees (down) or -90 degrees (up),
            // with auto-mirroring off; ARROW mirrors in right-to-left layouts and has no rotation.
            TrailingItemType.CHEVRON_DOWN -> {
                inToggleMode = false
                endSwitch.visibility = GONE
                bottomSwitchContainer.visibility = GONE
                endArrow.visibility = View.VISIBLE
                endArrow.setIsAutoMirrored(false)
                endArrow.rotation = 90f
                endSpinner.visibility = GONE
                endRadio.visibility = GONE
                endIcon.visibility = GONE
            }

            TrailingItemType.CHEVRON_UP -> {
                inToggleMode = false
                endSwitch.visibility = GONE
                bottomSwitchContainer.visibility = GONE
                endArrow.setIsAutoMirrored(false)
                endArrow.visibility = View.VISIBLE
                endArrow.rotation = -90f
                endSpinner.visibility = GONE
                endRadio.visibility = GONE
                endIcon.visibility = GONE
            }

            TrailingItemType.RADIO -> {
                inToggleMode = false
                endSwitch.visibility = GONE
                bottomSwitchContainer.visibility = GONE
                endArrow.visibility = GONE
                endSpinner.visibility = GONE
                endRadio.visibility = View.VISIBLE
                endIcon.visibility = GONE
            }

            TrailingItemType.ICON -> {
                inToggleMode = false
                endSwitch.visibility = GONE
                bottomSwitchContainer.visibility = GONE
                endArrow.visibility = GONE
                endSpinner.visibility = GONE
                endRadio.visibility = GONE
                endIcon.visibility = View.VISIBLE
            }

            TrailingItemType.NONE -> {
                inToggleMode = false
                endSwitch.visibility = GONE
                bottomSwitchContainer.visibility = GONE
                endArrow.visibility = GONE
                endSpinner.visibility = GONE
                endRadio.visibility = GONE
                endIcon.visibility = GONE
            }
        }

        setRippleBackground(isEnabled)
    }

    /**
     * Only the two switches take the loading flag.
     */
    fun setLoading(flag: Boolean) {
        endSwitch.setLoading(flag)
        bottomSwitch.setLoading(flag)
    }

    /**
     * Returns the long title when it is non-blank, otherwise the short one.
     */
    @Deprecated("Use only for deprecated views")
    val text: String?
        get() = if (textLong.text.isNotBlank()) textLong.text?.toString() else textShort.text?.toString()

    /**
     * Picks the long caption when textLong is non-blank, otherwise the short caption.
     */
    @Deprecated("Use only for deprecated views")
    val captionText: String?
        get() = if (textLong.text.isNotBlank()) captionLong.text?.toString() else captionShort.text?.toString()

    /**
     * mode is the integer that fromMode matches against values read from attributes.
     */
    enum class TrailingItemType(val mode: Int) {
        NONE(0),
        ARROW(1),
        TOGGLE(2),
        BOTTOM_TOGGLE(3),
        SPINNER(4),
        CHEVRON_DOWN(5),
        CHEVRON_UP(6),
        RADIO(7),
        ICON(8),
        END_LOADER_TOGGLE(9);

        companion object {
            /**
             * A null or unknown mode falls back to NONE; for example, 3 gives BOTTOM_TOGGLE and 42
             * gives NONE.
             */
            fun fromMode(mode: Int?): TrailingItemType {
                return TrailingItemType.values().firstOrNull {
                    mode != null && it.mode == mode
                } ?: NONE
            }
        }
    }

    enum class LeadingItemType(val mode: Int) {
        NONE(0),
        SMALL_ICON(1),
        LARGE_ICON(2),
        TEXT(3),
        CHECKBOX(4);

        companion object {
            /**
             * Same lookup as TrailingItemType; for example, 4 gives CHECKBOX and null gives NONE.
             */
            fun fromMode(mode: Int?): LeadingItemType {
                return LeadingItemType.values().firstOrNull { mode != null && it.mode == mode }
                    ?: NONE
            }
        }
    }

    /**
     * Both title variants get the movement method, since either one may be the visible view.
     */
    fun setMovementMethod(movementMethod: MovementMethod?) {
        textLong.movementMethod = movementMethod
        textShort.movementMethod = movementMethod
    }

    fun setCaptionMovementMethod(movementMethod: MovementMethod?) {
        captionShort.movementMethod = movementMethod
        captionLong.movementMethod = movementMethod
    }

    /**
     * Same flow as setText, but the spans are kept.
     */
    fun setSpannableText(text: Spannable?) {
        textShort.text = text
        textLong.text = text
        refreshLayout()
    }

    /**
     * Null is ignored; the layout is not refreshed afterwards.
     */
    fun setTextAppearance(@StyleRes resId: Int?) {
        resId?.let {
            textShort.setTextAppearance(resId)
            textLong.setTextAppearance(resId)
        }
    }

    /**
     * Both caption variants get the same config, since either one may be shown.
     */
    fun setEndActionCaptionConfig(endActionConfig: EndActionConfig?) {
        captionShort.setEndActionConfig(endActionConfig)
        captionLong.setEndActionConfig(endActionConfig)
    }

    fun setCaptionTextTint(color: Int) {
        captionShort.setTextColor(color)
        captionLong.setTextColor(color)
    }

    /**
     * Expects one of the View visibility constants.
     */
    fun setDividerVisibility(visibility: Int) {
        divider.visibility = visibility
    }

    /**
     * Only the start padding changes: oa_margin when true, 0 when false; the top, end and bottom
     * padding stay as they are.
     */
    fun setIndentation(haveIndentation: Boolean) {
        val startPadding =
            if (haveIndentation) resources.getDimensionPixelSize(DimenResources.oa_margin) else 0
        buttonContent.setPaddingRelative(
            startPadding,
            buttonContent.paddingTop,
            buttonContent.paddingEnd,
            buttonContent.paddingBottom
        )
    }

    /**
     * A tintable icon gets the selector tint and no foreground; a non-tintable icon loses its tint
     * and gets the foreground drawable instead.
     */
    fun setLargeStartIconTintingMode(isTintable: Boolean) {
        if (isTintable) {
            startLargeIcon.imageTintList =
                context.getColorStateList(ColorIds.oa_list_button_large_icon_tint_selector)
            startLargeIcon.foreground = null
        } else {
            startLargeIcon.imageTintList = null
            startLargeIcon.foreground = AppCompatResources.getDrawable(
                context,
                DrawableIds.oa_list_button_large_icon_foreground
            )
        }
    }

    /**
     * Sets two lines or no limit on both title variants; the layout is not refreshed.
     */
    fun setTitleLinesCapEnabled(isCapped: Boolean) {
        if (isCapped) {
            textShort.maxLines = 2
            textLong.maxLines = 2
        } else {
            textShort.maxLines = Integer.MAX_VALUE
            textLong.maxLines = Integer.MAX_VALUE
        }
    }

    /**
     * Null keeps the current limit; any other value overrides the two-line cap on both title
     * variants.
     */
    fun setTextMaxLines(maxLines: Int?) {
        maxLines?.let {
            textShort.maxLines = maxLines
            textLong.maxLines = maxLines
            refreshLayout()
        }
    }

    /**
     * Null keeps the current icon; a non-null drawable is set to auto-mirror.
     */
    fun setEndIconDrawableRes(drawable: Drawable?) {
        drawable?.let {
            it.isAutoMirrored = true
            endIcon.setImageDrawable(it)
        }
    }

    fun setEndIconTintRes(@ColorRes color: Int) {
        endIcon.setTintColorRes(color)
    }

    private fun setInstantToggleTransition(value: Boolean) {
        bottomSwitch.instantTransition = value
        endSwitch.instantTransition = value
    }

    /**
     * The ripple is shown only when addRipple is true and either the row is not in toggle mode or
     * the toggle acts separately. The ripple resource is resolved from the theme's
     * selectableItemBackground, and the TypedArray is recycled after reading. When rippleView
     * exists, the button's own foreground is cleared first.
     */
    private fun setRippleBackground(addRipple: Boolean) {
        if (rippleView != null) {
            foreground = ColorDrawable(context.getColor(android.R.color.transparent))
        }
        if (addRipple && (!inToggleMode || separateToggleAction)) {
            val attrs = intArrayOf(android.R.attr.selectableItemBackground)
            val ta = context.obtainStyledAttributes(attrs)
            val backgroundResource = ta.getResourceId(0, 0)
            if (rippleView != null) {
                rippleView?.foreground = AppCompatResources.getDrawable(context, backgroundResource)
            } else {
                foreground = AppCompatResources.getDrawable(context, backgroundResource)
            }
            ta.recycle()
        } else {
            if (rippleView != null) {
                rippleView?.foreground = ColorDrawable(context.getColor(android.R.color.transparent))
            } else {
                foreground = ColorDrawable(context.getColor(android.R.color.transparent))
            }
        }
    }

    /**
     * These protected setters change the flags without refreshing the layout or the ripple; the
     * change shows only after a later call that does.
     */
    protected fun setStartSectionCentered(centered: Boolean) {
        startSectionCentered = centered
    }

    protected fun setEndSectionCentered(centered: Boolean) {
        endSectionCentered = centered
    }

    protected fun setInToggleMode(toggleMode: Boolean) {
        inToggleMode = toggleMode
    }

    /**
     * The switches are clickable and focusable only when the toggle acts separately and
     * separateToggleClickable is true. Otherwise they copy the row's pressed state, and the row
     * listener drives them through performClick.
     */
    private fun updateSwitchStates() {
        endSwitch.isEnabled = isEnabled
        endSwitch.isClickable = separateToggleAction && separateToggleClickable
        endSwitch.isFocusable = separateToggleAction && separateToggleClickable
        endSwitch.isDuplicateParentStateEnabled = !separateToggleAction
        bottomSwitch.isEnabled = isEnabled
        bottomSwitch.isClickable = separateToggleAction && separateToggleClickable
        bottomSwitch.isFocusable = separateToggleAction && separateToggleClickable
        bottomSwitch.isDuplicateParentStateEnabled = !separateToggleAction
    }

    companion object
}
