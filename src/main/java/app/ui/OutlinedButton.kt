/*
 * Draws an outlined Material 3 button whose colours come from the app theme, with an inverted mode
 * that uses the inverse surface as its background and the surface colour as its text colour. A
 * remembered interaction source is handed to the Material button, so its press state can switch
 * the border to the pressed colour while the button is enabled. The label is placed between
 * optional leading and trailing icons, and each icon brings its own spacer.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import app.theme.DesignTokens.ButtonSizeTokens
import app.theme.DesignTokens.IconSizeTokens
import app.theme.DesignTokens.SpacingTokens
import app.ui.text.StyledText

@Composable
fun OutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    inverted: Boolean = false,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    val textColor = if (inverted) AppTheme.colors.surface else AppTheme.colors.outlinedContent
    // In inverted mode the disabled text keeps the surface colour, so only the border shows that
    // the button is disabled.
    val disabledTextColor = if (inverted) AppTheme.colors.surface else AppTheme.colors.outlinedDisabledContent
    val backgroundColor = if (inverted) AppTheme.colors.inverseSurface else AppTheme.colors.surface
    val pressedBorderColor = AppTheme.colors.outlinedPressedBorder
    val borderColor = AppTheme.colors.outlinedBorder
    val disabledBorderColor = AppTheme.colors.outlinedDisabledBorder

    // Remembered so the same source lives across recompositions; the Material button emits press
    // events into it and collectIsPressedAsState turns them into state.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Shadows the parameter so the minimum height is added to whatever modifier the caller passed.
    val modifier = modifier.defaultMinSize(minHeight = IconSizeTokens.buttonMinHeight())

    val border = BorderStroke(
        width = SpacingTokens.borderWidth(),
        color = if (isPressed && enabled) {
            pressedBorderColor
        } else if (enabled) {
            borderColor
        } else {
            disabledBorderColor
        },
    )

    val shape = RoundedCornerShape(SpacingTokens.cornerRadius())

    androidx.compose.material3.OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor,
            contentColor = textColor,
            disabledContainerColor = backgroundColor,
            disabledContentColor = disabledTextColor,
        ),
        border = border,
        contentPadding = PaddingValues(horizontal = ButtonSizeTokens.paddingMedium(), vertical = ButtonSizeTokens.paddingSmall()),
        interactionSource = interactionSource,
    ) {
        // The spacer sits inside the let, so no gap is left when there is no leading icon.
        leadingIcon?.let {
            leadingIcon.invoke()
            Spacer(modifier = Modifier.width(ButtonSizeTokens.iconGap()))
        }
        // The label's colour is passed to StyledText directly, matching the content colours given
        // to the button above.
        val textColorValue = if (enabled) textColor else disabledTextColor
        StyledText(
            text = text,
            color = textColorValue,
            style = AppTheme.typography.outlinedButtonLabel,
            textAlign = TextAlign.Center,
        )
        // The spacer comes before the trailing icon and is skipped when there is none.
        trailingIcon?.let {
            Spacer(modifier = Modifier.width(ButtonSizeTokens.iconGap()))
            trailingIcon.invoke()
        }
    }
}
