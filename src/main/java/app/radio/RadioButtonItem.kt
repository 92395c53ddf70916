/*
 * Draws one choice in a radio group: a radio indicator next to an optional title and subtitle,
 * with an optional divider underneath. The outer Column carries the selectable modifier, so a tap
 * anywhere on the item reports the click, while the inner RadioButton only mirrors the selected
 * and enabled state. Colors, text styles and spacing come from AppTheme and DesignTokens.
 */
package app.radio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.theme.AppTheme
import app.theme.DesignTokens
import ui.coloredBox
import app.ui.text.StyledText

/**
 * A null onClick still leaves the item selectable, but a tap then does nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RadioButtonItem(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: (() -> Unit)?,
    enabled: Boolean = true,
    title: String? = null,
    subtitle: String? = null,
    showDivider: Boolean = true
) {
    // Role.RadioButton gives accessibility services radio semantics for the whole item, and
    // enabled = false also blocks the tap here.
    Column(
        modifier = modifier
            .selectable(
                selected = selected,
                enabled = enabled,
                role = Role.RadioButton,
                onClick = { onClick?.invoke() }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Radio button without the enforced minimum touch target size
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                // With onClick null the RadioButton takes no clicks of its own, so every tap is
                // handled by the outer selectable Column.
                RadioButton(
                    selected = selected,
                    onClick = null, // no ripple
                    modifier = Modifier.padding(end = DesignTokens.ButtonSizeTokens.itemSpacing),
                    enabled = enabled,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = AppTheme.colors.primary,
                        unselectedColor = AppTheme.colors.inactive,
                        disabledSelectedColor = AppTheme.colors.inactive,
                        disabledUnselectedColor = AppTheme.colors.disabled,
                    )
                )
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title and subtitle are each optional; with both null only the indicator is
                // drawn.
                if (title!=null)
                    app.ui.text.StyledText(
                        text = title,
                        color = AppTheme.colors.primary,
                        style = AppTheme.typography.title
                    )
                if (subtitle != null)
                    app.ui.text.StyledText(
                        text = subtitle,
                        color = AppTheme.colors.secondary,
                        style = AppTheme.typography.subtitle
                    )
            }
        }
        // The divider is spaced from the content by the same itemSpacing that separates the
        // indicator from the text.
        if (showDivider) {
            coloredBox(
                modifier = Modifier.padding(top = DesignTokens.ButtonSizeTokens.itemSpacing)
            )
        }
    }
}
