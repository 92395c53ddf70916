/*
 * Draws an outlined button with centered, ellipsized text whose border color follows enabled and
 * pressed state. One remembered interaction source is shared by the button and the pressed-state
 * reader, so presses on the button change the border. Fill stays the surface color in every state,
 * and the text color is set directly on StyledText.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme
import app.theme.DesignTokens
import app.ui.text.StyledText

@Composable
fun OutlinedTextButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    maxLines: Int = 3,
    onClick: () -> Unit = {}
) {
    val commonColor = AppTheme.colors.contentPrimary

    val containerColor = AppTheme.colors.surface
    val borderPressed = AppTheme.colors.contentSecondary
    val borderEnabled = AppTheme.colors.contentTertiary
    val borderDisabled = AppTheme.colors.contentQuaternary
    val textDisabled = AppTheme.colors.contentTertiary
    // This exact instance must also go to OutlinedButton; a separate source would never report
    // presses, so isPressed would stay false.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // A delegated State read; each press or release recomposes and rebuilds the border.
    val isPressed by interactionSource.collectIsPressedAsState()
    // Enabled and pressed gives contentSecondary, enabled and idle gives contentTertiary, and
    // disabled gives contentQuaternary, whatever the press state.
    val border = BorderStroke(
        width = DesignTokens.SpacingTokens.borderWidth(), color =
        when (enabled) {
            true -> if (isPressed) {
                borderPressed
            } else {
                borderEnabled
            }

            false -> borderDisabled
        }
    )
    // elevation = null removes the shadow, and all four colors are containerColor, so the button's
    // own content color adds nothing visible.
    OutlinedButton(
        onClick = onClick, modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(DesignTokens.SpacingTokens.cornerRadius()),
        elevation = null,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = containerColor,
            disabledContainerColor = containerColor,
            disabledContentColor = containerColor
        ),
        border = border,
        contentPadding = PaddingValues(
            horizontal = DesignTokens.ButtonSizeTokens.horizontalPadding(),
            vertical = DesignTokens.ButtonSizeTokens.verticalPadding()
        ),
        interactionSource = interactionSource
    ) {
        // With the default maxLines of 3, text that needs a fourth line is cut and ends in an
        // ellipsis; disabled text uses contentTertiary.
        StyledText(
            text = text,
            style = AppTheme.typography.button,
            textAlign = TextAlign.Center,
            color = if (enabled) commonColor else textDisabled,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines
        )
    }
}
