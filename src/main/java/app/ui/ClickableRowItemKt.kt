/*
 * Draws a tappable row on the surface color, with a text label that fills the free width and a
 * trailing icon. The row is wrapped in a Column that holds the padding, the click handling and the
 * ripple, followed by a padded coloredBox. When enabled is false, clicks are turned off and the
 * text and icon switch to dimmer theme colors.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.glideimage.tintedIcon
import app.res.DrawableIds
import app.theme.AppTheme
import app.theme.DesignTokens
import app.ui.text.StyledText
import ui.coloredBox

@Composable
fun ClickableRowItem(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Remembered so the same source lives across recompositions; it is passed to clickable
    // together with a ripple in the theme's contentPrimary color.
    val interactionSource = remember { MutableInteractionSource() }
    // Modifier order matters here. Background comes before clickable, so the ripple draws over the
    // surface. Padding comes after clickable, so the padded area is clickable too. No bottom
    // padding is set; the padded coloredBox below supplies that spacing.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
        modifier = modifier
            .background(AppTheme.colors.surface)
            .clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(
                    color = AppTheme.colors.contentPrimary
                ),
                enabled = enabled,
                onClick = onClick
            )
            .padding(
                start = DesignTokens.ButtonSizeTokens.horizontalPadding(),
                top = DesignTokens.ButtonSizeTokens.verticalPadding(),
                end = DesignTokens.ButtonSizeTokens.horizontalPadding()
            )) {
        Row(verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween) {
            // weight(1f) gives the text all width left after the icon is measured, so long labels
            // wrap instead of pushing the icon out; disabled text uses contentSecondary.
            StyledText(text = text, style = AppTheme.typography.body,
                color = if(enabled) AppTheme.colors.contentPrimary else AppTheme.colors.contentSecondary, modifier = Modifier.weight(1f))
            // padding comes before size, so the icon's drawn box is iconSize and its total width
            // is iconSize plus iconSpacing; the disabled tint is contentTertiary, one step dimmer
            // than the disabled text.
            tintedIcon(
                Modifier.padding(start = DesignTokens.DpTokens.iconSpacing())
                    .size(DesignTokens.DpTokens.iconSize()),
                null,
                tint = if(enabled) AppTheme.colors.contentPrimary else AppTheme.colors.contentTertiary,
                iconRes = DrawableIds.oa_ic_next
            )
        }
        // Its top padding equals the Column's top padding, so the spacing above and below the Row
        // matches.
        coloredBox(Modifier.padding(top = DesignTokens.ButtonSizeTokens.verticalPadding()))
    }
}
