/*
 * Draws a themed checkbox with an optional label beside it, in a row aligned to the top. The
 * checkbox colors come from the app theme. The label color follows the same checked flag, so the
 * box and the text change look together. The caller owns the checked state and gets the requested
 * new value through onCheckedChange.
 */
package app.ui.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.DesignTokens.DpTokens
import app.ui.text.StyledText

/**
 * The opt-in is needed because LocalMinimumInteractiveComponentEnforcement is an experimental
 * Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun drawLabeledCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    enabled: Boolean = true,
    text: String? = null,
) {
    // A disabled checked box takes the same outline color as an enabled unchecked border, so when
    // disabled it is told apart mostly by its checkmark.
    val colors =
        CheckboxDefaults.colors(
            checkedColor = AppTheme.colors.accent,
            uncheckedColor = AppTheme.colors.outline,
            checkmarkColor = AppTheme.colors.onAccent,
            disabledCheckedColor = AppTheme.colors.outline,
            disabledUncheckedColor = AppTheme.colors.disabledOutline,
        )
    // Top alignment keeps the box level with the first line of the label when the label wraps to
    // its second line.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Create a Checkbox without the enforced minimum touch target size
        CompositionLocalProvider(
            LocalMinimumInteractiveComponentEnforcement provides false,
        ) {
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled,
                colors = colors,
            )
        }
        // A null text draws only the checkbox, but an empty string still adds a padded label.
        if (text != null) {
            // The label has no click handler, so only the checkbox itself toggles. Text longer
            // than two lines is cut with an ellipsis.
            StyledText(
                text = text,
                modifier =
                    Modifier.padding(
                        start = DpTokens.labelStartPadding(),
                        top = DpTokens.labelVerticalPadding(),
                        end = 0.dp,
                        bottom = DpTokens.labelVerticalPadding(),
                    ),
                color = if (checked) AppTheme.colors.accent else AppTheme.colors.textSecondary,
                style = AppTheme.typography.ttBodyMedium,
                enabled = enabled,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}
