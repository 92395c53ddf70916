/*
 * Draws one themed list row: an optional leading element, a block of up to three text lines, and
 * an optional trailing element, followed by a bottom element. ListItemLayout is the only public
 * entry. It builds the surface, click handling and padding, then lays out one Row that calls
 * leadingItem, listItemText and trailingItem in that order. The kind of each side slot comes from
 * the ListItemContent and ListItemControl values the caller passes, and each `when` picks exactly
 * one composable per value. Every child gets the same `enabled` flag so text, controls and click
 * handling stay in step.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import app.util4.AnalyticsTracker
import app.glideimage.ResourceImage
import app.radio.RadioButtonItem
import app.res.DrawableIds
import app.theme.AppTheme
import app.theme.DesignTokens
import app.ui.controls.drawLabeledCheckbox
import app.ui.controls.drawSwitchOrLoader
import app.ui.text.StyledText
import ui.coloredBox
import ui.spinner.LoadingSpinner

/**
 * Draws the oa_ic_next drawable tinted with the theme icon colour; trailingItem reuses it and
 * rotates it for some of its cases.
 */
@Composable
private fun chevronIcon(modifier: Modifier = Modifier) {
    ResourceImage(
        modifier = modifier,
        placeholder = DrawableIds.oa_ic_next,
        color = AppTheme.colors.icon
    )
}

/**
 * Stacks the headline, supporting text and caption in a column, skipping any that is null. With
 * all three null, the column is empty but still takes the weight its caller gives it.
 */
@Composable
private fun listItemText(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    headlineText: String?,
    supportingText: String?,
    textDirection: TextDirection?,
    caption: Caption?,
    supportingMaxLines: Int?,
    captionMaxLines: Int?
) {
    Column(modifier = modifier) {
        // The headline is always cut to one line with an ellipsis, whatever length the caller
        // passes.
        if (headlineText != null) {
            StyledText(
                text = headlineText,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title.withTextDirection(textDirection),
                enabled = enabled,
                linkColor = AppTheme.colors.linkPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // A null supportingMaxLines becomes Int.MAX_VALUE, so the text is effectively unlimited.
        // The Ellipsis overflow then only matters when the caller sets a limit.
        if (supportingText != null) {
            StyledText(
                text = supportingText,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body.withTextDirection(textDirection),
                enabled = enabled,
                linkColor = AppTheme.colors.linkSecondary,
                maxLines = supportingMaxLines ?: Int.MAX_VALUE,
                overflow = TextOverflow.Ellipsis
            )
        }
        // The caption falls back to textPrimary when its own colour is null. Its overflow follows
        // its limit. With captionMaxLines = 2 it is cut with an ellipsis after two lines. With
        // null it gets Int.MAX_VALUE lines and Clip.
        if (caption != null) {
            StyledText(
                text = caption.text,
                modifier = Modifier.padding(
                    top = DesignTokens.DpTokens.innerTopPadding()
                ),
                color = caption.color
                    ?: AppTheme.colors.textPrimary,
                style = AppTheme.typography.title.withTextDirection(textDirection),
                enabled = enabled,
                linkColor = AppTheme.colors.linkPrimary,
                maxLines = captionMaxLines ?: Int.MAX_VALUE,
                overflow = if (captionMaxLines == null) TextOverflow.Clip else TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Maps the leading slot value to one composable. SmallIcon and LargeIcon differ only in the size
 * token applied on top of the caller's modifier.
 */
@Composable
private fun leadingItem(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    leadingItemType: ListItemContent
) {
    when (leadingItemType) {
        is ListItemContent.Checkbox -> {
            drawLabeledCheckbox(
                modifier = modifier,
                checked = leadingItemType.checked,
                onCheckedChange = leadingItemType.onCheckedChange
            )
        }
        is ListItemContent.SmallIcon -> {
            ResourceImage(
                modifier = modifier
                    .size(
                        DesignTokens.IconSizeTokens.small()
                    ),
                placeholder = leadingItemType.id,
                color = leadingItemType.tint
            )
        }
        is ListItemContent.LargeIcon -> {
            ResourceImage(
                modifier = modifier
                    .size(
                        DesignTokens.IconSizeTokens.large()
                    ),
                placeholder = leadingItemType.id,
                color = leadingItemType.tint
            )
        }
        // This branch calls AnalyticsTracker.onEmptySlot rather than any image or text composable.
        // Separator is ListItemLayout's default leading value.
        ListItemContent.Separator -> {
            AnalyticsTracker.onEmptySlot()
        }
        is ListItemContent.Text -> {
            caption(
                modifier = modifier,
                text = leadingItemType.text,
                enabled = enabled
            )
        }
    }
}

/**
 * Plain body-style text used for the Text leading case. Unlike listItemText, it sets no max lines
 * or text direction.
 */
@Composable
private fun caption(modifier: Modifier = Modifier, text: String, enabled: Boolean) {
    StyledText(
        text = text,
        modifier = modifier,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.body,
        enabled = enabled,
        linkColor = AppTheme.colors.linkPrimary
    )
}

/**
 * Maps the trailing slot value to one composable, passing the row's enabled flag only to the
 * switch and radio controls.
 */
@Composable
private fun trailingItem(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    trailingItemType: ListItemControl
) {
    // Spacer, Placeholder and Loader all draw the same chevron, unrotated, rotated by 90 degrees
    // or by -90 degrees respectively.
    when (trailingItemType) {
        ListItemControl.Spacer -> chevronIcon(modifier)
        ListItemControl.Placeholder -> chevronIcon(modifier.rotate(90f))
        ListItemControl.Loader -> chevronIcon(modifier.rotate(-90f))
        is ListItemControl.EndLoaderToggle -> {
            drawSwitchOrLoader(
                modifier = modifier,
                loading = trailingItemType.loading,
                checked = trailingItemType.checked,
                enabled = enabled,
                onCheckedChange = trailingItemType.onCheckedChange
            )
        }
        is ListItemControl.Icon -> {
            ResourceImage(
                modifier = modifier,
                placeholder = trailingItemType.id,
                color = trailingItemType.tint
            )
        }
        // Like the leading Separator case, this calls AnalyticsTracker.onEmptySlot. Header2 is
        // ListItemLayout's default trailing value.
        ListItemControl.Header2 -> {
            AnalyticsTracker.onEmptySlot()
        }
        is ListItemControl.Radio -> {
            RadioButtonItem(
                modifier = modifier,
                selected = trailingItemType.selected,
                onClick = trailingItemType.onClick,
                enabled = enabled
            )
        }
        // Arrow is the case that draws LoadingSpinner.
        ListItemControl.Arrow -> {
            LoadingSpinner(modifier = modifier)
        }
        is ListItemControl.Toggle -> {
            drawSwitchOrLoader(
                modifier = modifier,
                checked = trailingItemType.checked,
                enabled = enabled,
                onCheckedChange = trailingItemType.onCheckedChange
            )
        }
    }
}

/**
 * Public row composable. All content parameters default to null or to the slot values whose
 * branches only call AnalyticsTracker.onEmptySlot. The row is clickable only if onClick is given.
 */
@Composable
fun ListItemLayout(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingItemType: ListItemContent = ListItemContent.Separator,
    trailingItemType: ListItemControl = ListItemControl.Header2,
    headlineText: String? = null,
    supportingText: String? = null,
    textDirection: TextDirection? = null,
    caption: Caption? = null,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    supportingMaxLines: Int? = null,
    captionMaxLines: Int? = null,
    onClick: (() -> Unit)? = null
) {
    // Modifier order matters here. Background and the click target are applied before the padding,
    // so both cover the padded area. The padding then insets the content inside them.
    Column(
        modifier = modifier
            .background(AppTheme.colors.surface)
            .fillMaxWidth()
            .let { base ->
                // Only clickable when a click handler is given
                onClick?.let { click ->
                    val handleClick = remember(click) { { click() } }
                    // The wrapper lambda is remembered and keyed on click, so the same instance is
                    // passed to clickable across recompositions until a different click is
                    // supplied.
                    base.clickable(enabled = enabled, onClick = handleClick)
                } ?: base
            }
            .padding(top = DesignTokens.DpTokens.itemVerticalPadding())
            .padding(horizontal = DesignTokens.DpTokens.horizontalPadding())
    ) {
        // The Row applies the caller's verticalAlignment (Top by default) to all three slots.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = verticalAlignment) {
            leadingItem(
                modifier = Modifier.padding(
                    top = DesignTokens.DpTokens.innerTopPadding(),
                    end = DesignTokens.DpTokens.itemSpacing()
                ),
                enabled = enabled,
                leadingItemType = leadingItemType
            )
            // weight(1f) makes the text take only the width left after the leading and trailing
            // slots are measured. Long text therefore wraps or ellipsizes instead of pushing the
            // trailing control out of the row.
            listItemText(
                modifier = Modifier.weight(1f),
                enabled = enabled,
                headlineText = headlineText,
                supportingText = supportingText,
                textDirection = textDirection,
                caption = caption,
                supportingMaxLines = supportingMaxLines,
                captionMaxLines = captionMaxLines
            )
            // The start padding keeps itemSpacing between the text block and the trailing control.
            // The leading slot gets the matching end spacing above.
            trailingItem(
                modifier = Modifier.padding(start = DesignTokens.DpTokens.itemSpacing()),
                enabled = enabled,
                trailingItemType = trailingItemType
            )
        }
        // The outer Column pads only the top, so this element's top padding supplies the vertical
        // gap between the Row and what is drawn below it.
        coloredBox(
            modifier = Modifier.padding(top = DesignTokens.DpTokens.itemVerticalPadding())
        )
    }
}
