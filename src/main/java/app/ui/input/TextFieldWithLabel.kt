/*
 * Two composables for a labelled single-line text input. The top-level function only translates
 * its parameters for UnderlinedTextField: hint becomes the placeholder, helperText the supporting
 * text, isDisabled is inverted into enabled, and the trailing icon with its click fills the
 * clear-icon slot. The nested function in the object lays out its own field instead: a caption
 * header, a BasicTextField that draws its own underline, then the footer, stacked from the top and
 * aligned to the start.
 */
package app.ui.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import app.theme.AppTheme
import app.theme.DesignTokens.TypographyTokens
import app.ui.text.StyledText
import ui.theme.EmptyStyle

/**
 * Underlined field whose trailing icon takes its own click. The icon stays clickable while the
 * field is disabled, so a disabled field can still open a picker.
 */
@Composable
fun TextFieldWithLabel(
    value: String,
    hint: String,
    label: String,
    onValueChange: (String) -> Unit,
    helperText: String,
    colors: TextFieldColors,
    isDisabled: Boolean,
    trailingIcon: @Composable () -> Unit,
    onTrailingIconClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clear-icon slot is reused for any trailing icon, and showClearIcon is true on every
    // call.
    UnderlinedTextField(
        modifier = modifier,
        placeholder = hint,
        label = label,
        supportingText = helperText,
        value = value,
        enabled = !isDisabled,
        colors = colors,
        showClearIcon = true,
        clearIcon = trailingIcon,
        onClearClick = onTrailingIconClick,
        onValueChange = onValueChange,
    )
}

object UnderlinedTextField {

    /**
     * A header above the text and a footer slot below it; the line under the text is drawn only
     * when shouldDisplayUnderline is true.
     */
    @Composable
    fun TextFieldWithLabel(
        modifier: Modifier = Modifier,
        header: String,
        text: String,
        shouldDisplayUnderline: Boolean,
        readOnly: Boolean,
        onValueChange: (String) -> Unit = { /* no-op */ },
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        footerContent: @Composable () -> Unit = {},
    ) {
        // Colours are fixed to the defaults, so a caller cannot change the header or underline
        // colour.
        val colors = TextFieldColors.DefaultColors
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            StyledText(
                text = header,
                color = colors.labelTextColor,
                style = AppTheme.typography.caption.withContentDirection(),
                textAlign = TextAlign.Start
            )
            // The text follows its content's direction and stays on one line; with readOnly set,
            // the text cannot be edited.
            BasicTextField(
                value = text,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = TypographyTokens.minHeight)
                    .drawBehind {
                        if (shouldDisplayUnderline) {
                            val stroke = TypographyTokens.strokeWidth.toPx()
                            // The stroke is centred on its y, so lifting it by half a stroke keeps
                            // it inside the bounds: a height of 48 px and a stroke of 2 px give y
                            // 47, which paints rows 46 to 48.
                            val verticalOffset = size.height - (stroke / 2)
                            drawLine(
                                colors.lineColor,
                                Offset(0f, verticalOffset),
                                Offset(size.width, verticalOffset),
                                stroke
                            )
                        }
                    },
                readOnly = readOnly,
                textStyle = EmptyStyle.body.style.copy(textDirection = TextDirection.Content),
                keyboardOptions = keyboardOptions,
                singleLine = true,
            )
            // The footer sits under the underline, outside the field's drawn area.
            footerContent()
        }
    }
}
