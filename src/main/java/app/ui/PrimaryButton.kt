/*
 * Draws the app's filled primary button in one of three states: Default, Loading or Disabled. Each
 * state picks the background and text colours before the Material Button is drawn, and only
 * Default also looks at the press state. The button is clickable only in Default, so a Loading
 * button ignores taps. In Loading, a spinner the height of one text line is drawn before the
 * label.
 */
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.code.toDp
import app.theme.AppTheme
import app.theme.DesignTokens.ButtonSizeTokens
import app.theme.DesignTokens.SpacingTokens
import app.ui.text.StyledText
import ui.spinner.LoadingSpinner
import oneapp.design.compose.widgets.button.OAPrimaryButtonState

@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    state: OAPrimaryButtonState = OAPrimaryButtonState.Default,
    maxLines: Int = 3,
    onClick: () -> Unit,
) {
    val textColor = AppTheme.colors.surface
    val backgroundColor = AppTheme.colors.primaryContainer
    val pressedBackgroundColor = AppTheme.colors.primaryPressedContainer
    val disabledBackgroundColor = AppTheme.colors.inverseSurface
    // Holds the primary disabled container colour. It is both the starting background and the
    // Disabled background.
    val transparent = AppTheme.colors.primaryDisabledContainer

    // Each branch of the when below can overwrite these. The text colour changes only in Disabled.
    var currentTextColor = textColor
    var currentBackgroundColor = transparent

    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    when (state) {
        OAPrimaryButtonState.Default -> {
            currentBackgroundColor = if (isPressed) {
                pressedBackgroundColor
            } else {
                backgroundColor
            }
        }

        // isPressed is not read here, so a Loading button keeps the normal background colour.
        OAPrimaryButtonState.Loading -> {
            currentBackgroundColor = backgroundColor
        }

        OAPrimaryButtonState.Disabled -> {
            currentBackgroundColor = transparent
            // In Disabled, the label uses the colour held in disabledBackgroundColor, which is the
            // inverse surface.
            currentTextColor = disabledBackgroundColor
        }
    }

    val shape = RoundedCornerShape(SpacingTokens.cornerRadius())

    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = modifier,
        enabled = state == OAPrimaryButtonState.Default,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = currentBackgroundColor,
            contentColor = currentBackgroundColor,
            disabledContainerColor = currentBackgroundColor,
            disabledContentColor = currentBackgroundColor,
        ),
        elevation = null,
        contentPadding = PaddingValues(horizontal = ButtonSizeTokens.paddingLarge(), vertical = ButtonSizeTokens.paddingMedium()),
        interactionSource = interactionSource,
    ) {
        val typographyItem = AppTheme.typography.primaryButtonLabel
        if (state == OAPrimaryButtonState.Loading) {
            // The label style's line height is turned into dp and used as the spinner size, so the
            // spinner is as tall as one line of text.
            LoadingSpinner(Modifier.size(typographyItem.style.lineHeight.toDp()), color = currentTextColor)
            Spacer(Modifier.width(ButtonSizeTokens.paddingSmall()))
        }
        // The text is cut off with an ellipsis after maxLines lines (three by default).
        StyledText(
            text = text,
            color = currentTextColor,
            style = typographyItem,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
        )
    }
}
