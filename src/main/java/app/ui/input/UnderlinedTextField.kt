/*
 * Renders a text input with a caption label above it, an underline drawn beneath the input row, an
 * optional clear button at the row's end, and optional helper text below. The caller owns the
 * text: the value comes in as a parameter, and every edit, including a clear, goes out through
 * onValueChange, so the field shows only what the caller passes back. Colours for the label,
 * underline and helper text come from the colors parameter, while the placeholder uses the theme's
 * placeholder colour.
 */
package app.ui.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.DesignTokens
import app.theme.DesignTokens.TypographyTokens
import app.ui.text.StyledText
import oneapp.utilsnative.extensions.empty
import ui.theme.EmptyStyle

/**
 * The maxLines default follows singleLine, so it is 1 for a single-line field and unbounded
 * otherwise, unless the caller passes a value.
 */
@Composable
fun UnderlinedTextField(
    modifier: Modifier = Modifier,
    placeholder: String = String.empty(),
    label: String = String.empty(),
    supportingText: String = String.empty(),
    value: String = String.empty(),
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    colors: TextFieldColors = TextFieldColors.DefaultColors,
    showClearIcon: Boolean = false,
    showSupportingText: Boolean = true,
    clearIcon: @Composable () -> Unit = TextFieldPreviews.clearIconLambda,
    onClearClick: (() -> Unit)? = null,
    onValueChange: (String) -> Unit = { /* no-op */ },
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onDone: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label is always composed, even when it is an empty string.
        StyledText(
            text = label,
            color = colors.labelTextColor,
            style = AppTheme.typography.caption.withContentDirection(),
            textAlign = TextAlign.Start
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .drawBehind {
                    // The stroke width is converted to pixels inside the draw scope so it follows
                    // the current screen density.
                    val stroke = TypographyTokens.strokeWidth.toPx()
                    // A line is centred on its y coordinate, so raising it by half the stroke
                    // keeps it inside the row; a 2px stroke on a 48px row is drawn at y=47 and
                    // covers 46 to 48.
                    val verticalOffset = size.height - (stroke / 2)
                    drawLine(
                        colors.lineColor,
                        Offset(0f, verticalOffset),
                        Offset(size.width, verticalOffset),
                        stroke
                    )
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight lets the input take the width left over after the clear button, and the
            // minimum height is the same token that sizes the button.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .defaultMinSize(minHeight = TypographyTokens.minHeight),
                contentAlignment = Alignment.CenterStart
            ) {
                // When onDone is supplied, the single-lambda KeyboardActions runs it for any IME
                // action, not only Done.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                    readOnly = readOnly,
                    textStyle = EmptyStyle.body.style.copy(
                        textDirection = TextDirection.Content,
                        lineHeight = 30.sp
                    ),
                    keyboardOptions = keyboardOptions,
                    keyboardActions = if (onDone != null) KeyboardActions {onDone()} else KeyboardActions.Default,
                    singleLine = singleLine,
                    maxLines = maxLines,
                    minLines = minLines,
                    decorationBox = { innerTextField ->
                        innerTextField()
                        if (value.isEmpty()) {
                            // The placeholder is drawn after the inner text field in the same
                            // decoration box, so it sits over the empty input and vanishes once
                            // value holds any character.
                            StyledText(
                                modifier = Modifier.fillMaxWidth(),
                                text = placeholder,
                                color = AppTheme.colors.textPlaceholder,
                                style = AppTheme.typography.body.withContentDirection(),
                                textAlign = TextAlign.Start
                            )
                        }
                    }
                )
            }

            // The clear button appears whenever there is text; showClearIcon only forces it to
            // show while the field is empty.
            if (showClearIcon || value.isNotEmpty()) {
                IconButton(
                    onClick = onClearClick ?: { if (value.isNotEmpty()) {
                        onValueChange("")
                    } },
                    modifier = Modifier
                        .width(TypographyTokens.minHeight)
                        .height(TypographyTokens.minHeight)
                        .padding(DesignTokens.Spacing.iconPadding)
                ) {
                    // The icon content is supplied by the caller, and its default comes from
                    // TextFieldPreviews.
                    clearIcon()
                }
            }
        }

        // With the flag on, the helper text and its top padding are composed even for an empty
        // supportingText, so the space below the line stays reserved.
        if (showSupportingText) {
            StyledText(
                modifier = Modifier.padding(top = DesignTokens.Spacing.supportingTextTop),
                text = supportingText,
                color = colors.helperTextColor,
                style = AppTheme.typography.caption.withContentDirection(),
                textAlign = TextAlign.Start
            )
        }
    }
}
