/*
 * Renders a tappable column whose whole area, including the caller's modifier, answers clicks with
 * a ripple tinted by the theme's onSurface color. It stacks coloredBox above a styled text label,
 * padded by the button size tokens, and passes each tap straight to onClick.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import oneapp.utilsnative.extensions.empty
import app.ui.text.StyledText
import app.theme.AppTheme
import app.theme.DesignTokens
import ui.coloredBox

@Composable
fun ClickableRow(
    modifier: Modifier = Modifier,
    text: String = String.empty(),
    onClick: () -> Unit = { },
) {
    // Remembered so the same interaction source survives recomposition; creating a new one on each
    // pass would lose the ripple's pressed state.
    val source = remember { MutableInteractionSource() }

    Column(
        modifier = modifier.clickable(
            interactionSource = source,
            indication = rememberRipple(
                color = AppTheme.colors.onSurface
            ),
            onClick = onClick,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        coloredBox()

        // Align overrides the column's Start alignment for this child only, centering the label
        // horizontally while other children keep Start.
        StyledText(
            text = text,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    horizontal = DesignTokens.ButtonSizeTokens.horizontal,
                    vertical = DesignTokens.ButtonSizeTokens.vertical
                ),
            color = AppTheme.colors.onSurface,
            style = AppTheme.typography.body,
        )
    }
}
