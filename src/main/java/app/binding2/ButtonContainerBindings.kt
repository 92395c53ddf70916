/*
 * Supplies Android data binding adapters that set up an OAButtonContainer from layout attributes,
 * with one adapter for each combination of text types for the start and end labels. All five
 * adapters declare the same eleven attributes, so data binding picks the one whose parameter types
 * match the bound expressions. Each adapter runs the same sequence. It passes the nine non-text
 * options to the shared private applyButtonOptions, then sets the start and end texts, then calls
 * updateButtonsState and finally adjustMargins. Because requireAll is false, a layout may bind any
 * subset of the attributes. Omitted ones arrive as null for nullable parameters and as zero or
 * false for primitive ones.
 */
@file:JvmName("ButtonContainerBindings")

package app.binding2

import android.view.View.OnClickListener
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import oneapp.design.helpers.BindingTextSource
import oneapp.design.widgets.button.OAButtonContainer
import oneapp.design.widgets.button.OAButtonContainer.ButtonType
import oneapp.utils.extensions.resolveText

/**
 * The same attribute list is repeated on every adapter below, so only the types bound to textStart
 * and textEnd decide which adapter runs.
 */
@BindingAdapter(
    value = [
    "textStart",
    "textEnd",
    "orientation",
    "startClickListener",
    "endClickListener",
    "startButtonEnabled",
    "endButtonEnabled",
    "startButtonClickable",
    "endButtonClickable",
    "startButtonType",
    "endButtonType"
    ],
    requireAll = false
)
/**
 * Used when textStart is bound to a string resource id and textEnd to a nullable resource id. If
 * textStart is omitted, the Int parameter receives 0, which goes straight to setStartButtonText. A
 * missing textEnd arrives as null.
 */
fun OAButtonContainer.bindTextResources(
    @StringRes textStartResId: Int,
    @StringRes textEndResId: Int?,
    orientation: Int?,
    startClickListener: OnClickListener?,
    endClickListener: OnClickListener?,
    startButtonEnabled: Boolean?,
    endButtonEnabled: Boolean?,
    startButtonClickable: Boolean?,
    endButtonClickable: Boolean?,
    startButtonType: ButtonType?,
    endButtonType: ButtonType?
) {
    // Options are applied before any text. Each null option is skipped, so the container keeps
    // whatever value it already had for it.
    applyButtonOptions(
        orientation = orientation,
        startClickListener = startClickListener,
        endClickListener = endClickListener,
        startButtonEnabled = startButtonEnabled,
        endButtonEnabled = endButtonEnabled,
        startButtonClickable = startButtonClickable,
        endButtonClickable = endButtonClickable,
        startButtonType = startButtonType,
        endButtonType = endButtonType
    )

    // Both texts are always set, even when textEnd is null, so a rebinding with no end text still
    // calls setEndButtonText with null.
    setStartButtonText(textStartResId)
    setEndButtonText(textEndResId)
    // updateButtonsState and adjustMargins run last, after the options and both labels are in
    // place, and in this same order in every adapter.
    updateButtonsState()
    adjustMargins()
}

@BindingAdapter(
    value = [
    "textStart",
    "textEnd",
    "orientation",
    "startClickListener",
    "endClickListener",
    "startButtonEnabled",
    "endButtonEnabled",
    "startButtonClickable",
    "endButtonClickable",
    "startButtonType",
    "endButtonType"
    ],
    requireAll = false
)
/**
 * Chosen for CharSequence expressions. The start text is declared non-null, while the end text may
 * be null.
 */
fun OAButtonContainer.bindTextCharSequences(
    textStart: CharSequence,
    textEnd: CharSequence?,
    orientation: Int?,
    startClickListener: OnClickListener?,
    endClickListener: OnClickListener?,
    startButtonEnabled: Boolean?,
    endButtonEnabled: Boolean?,
    startButtonClickable: Boolean?,
    endButtonClickable: Boolean?,
    startButtonType: ButtonType?,
    endButtonType: ButtonType?
) {
    applyButtonOptions(
        orientation = orientation,
        startClickListener = startClickListener,
        endClickListener = endClickListener,
        startButtonEnabled = startButtonEnabled,
        endButtonEnabled = endButtonEnabled,
        startButtonClickable = startButtonClickable,
        endButtonClickable = endButtonClickable,
        startButtonType = startButtonType,
        endButtonType = endButtonType
    )

    setStartButtonText(textStart)
    setEndButtonText(textEnd)
    updateButtonsState()
    adjustMargins()
}

@BindingAdapter(
    value = [
    "textStart",
    "textEnd",
    "orientation",
    "startClickListener",
    "endClickListener",
    "startButtonEnabled",
    "endButtonEnabled",
    "startButtonClickable",
    "endButtonClickable",
    "startButtonType",
    "endButtonType"
    ],
    requireAll = false
)
/**
 * Mixed variant that takes a plain String for the start label and a nullable string resource id
 * for the end label. Each is passed to the matching setter overload.
 */
fun OAButtonContainer.bindStartTextAndEndResource(
    textStart: String,
    @StringRes textEndResId: Int?,
    orientation: Int?,
    startClickListener: OnClickListener?,
    endClickListener: OnClickListener?,
    startButtonEnabled: Boolean?,
    endButtonEnabled: Boolean?,
    startButtonClickable: Boolean?,
    endButtonClickable: Boolean?,
    startButtonType: ButtonType?,
    endButtonType: ButtonType?
) {
    applyButtonOptions(
        orientation = orientation,
        startClickListener = startClickListener,
        endClickListener = endClickListener,
        startButtonEnabled = startButtonEnabled,
        endButtonEnabled = endButtonEnabled,
        startButtonClickable = startButtonClickable,
        endButtonClickable = endButtonClickable,
        startButtonType = startButtonType,
        endButtonType = endButtonType
    )

    setStartButtonText(textStart)
    setEndButtonText(textEndResId)
    updateButtonsState()
    adjustMargins()
}

@BindingAdapter(
    value = [
    "textStart",
    "textEnd",
    "orientation",
    "startClickListener",
    "endClickListener",
    "startButtonEnabled",
    "endButtonEnabled",
    "startButtonClickable",
    "endButtonClickable",
    "startButtonType",
    "endButtonType"
    ],
    requireAll = false
)
/**
 * Variant for two String labels, where the end label may be null.
 */
fun OAButtonContainer.bindTextStrings(
    textStart: String,
    textEnd: String?,
    orientation: Int?,
    startClickListener: OnClickListener?,
    endClickListener: OnClickListener?,
    startButtonEnabled: Boolean?,
    endButtonEnabled: Boolean?,
    startButtonClickable: Boolean?,
    endButtonClickable: Boolean?,
    startButtonType: ButtonType?,
    endButtonType: ButtonType?
) {
    applyButtonOptions(
        orientation = orientation,
        startClickListener = startClickListener,
        endClickListener = endClickListener,
        startButtonEnabled = startButtonEnabled,
        endButtonEnabled = endButtonEnabled,
        startButtonClickable = startButtonClickable,
        endButtonClickable = endButtonClickable,
        startButtonType = startButtonType,
        endButtonType = endButtonType
    )

    setStartButtonText(textStart)
    setEndButtonText(textEnd)
    updateButtonsState()
    adjustMargins()
}

/**
 * Binds the given text sources, resolving them to strings with the view context.
 */
@BindingAdapter(
    "textStart",
    "textEnd",
    "orientation",
    "startClickListener",
    "endClickListener",
    "startButtonEnabled",
    "endButtonEnabled",
    "startButtonClickable",
    "endButtonClickable",
    "startButtonType",
    "endButtonType",
    requireAll = false
)
fun OAButtonContainer.bindTextSources(
    textStart: BindingTextSource,
    textEnd: BindingTextSource?,
    orientation: Int?,
    startClickListener: OnClickListener?,
    endClickListener: OnClickListener?,
    startButtonEnabled: Boolean?,
    endButtonEnabled: Boolean?,
    startButtonClickable: Boolean?,
    endButtonClickable: Boolean?,
    startButtonType: ButtonType?,
    endButtonType: ButtonType?
) {
    applyButtonOptions(
        orientation = orientation,
        startClickListener = startClickListener,
        endClickListener = endClickListener,
        startButtonEnabled = startButtonEnabled,
        endButtonEnabled = endButtonEnabled,
        startButtonClickable = startButtonClickable,
        endButtonClickable = endButtonClickable,
        startButtonType = startButtonType,
        endButtonType = endButtonType
    )
    // The view's context is read once and shared by both resolveText calls.
    val context = context

    setStartButtonText(textStart.resolveText(context))
    // The safe call skips resolveText for a null textEnd, so null is passed through to
    // setEndButtonText.
    setEndButtonText(textEnd?.resolveText(context))
    updateButtonsState()
    adjustMargins()
}

/**
 * Shared by all five adapters. It applies each option only when it is non-null, so an omitted
 * attribute never resets the container. Button types are set first, then click listeners, then the
 * enabled and clickable flags, and orientation last.
 */
private fun OAButtonContainer.applyButtonOptions(
    orientation: Int?,
    startClickListener: OnClickListener?,
    endClickListener: OnClickListener?,
    startButtonEnabled: Boolean?,
    endButtonEnabled: Boolean?,
    startButtonClickable: Boolean?,
    endButtonClickable: Boolean?,
    startButtonType: ButtonType?,
    endButtonType: ButtonType?
) {
    startButtonType?.let { setStartButtonType(it) }
    endButtonType?.let { setEndButtonType(it) }
    startClickListener?.let { setOnStartClickListener(it) }
    endClickListener?.let { setOnEndClickListener(it) }
    startButtonEnabled?.let { setStartButtonEnabled(it) }
    endButtonEnabled?.let { setEndButtonEnabled(it) }
    startButtonClickable?.let { setStartButtonClickable(it) }
    endButtonClickable?.let { setEndButtonClickable(it) }
    // Orientation is a raw Int forwarded unchanged to setOrientation.
    orientation?.let { setOrientation(it) }
}
