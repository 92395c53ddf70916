/*
 * Supplies the label slot for a swipe row: fixed text in the on-destructive color, with label
 * typography and content padding.
 */
package oneapp.design.compose.widgets.swipe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.text.StyledText
import app.theme.AppTheme
import app.theme.DesignTokens

internal object SwipeLabelContent {

    /**
     * Declared on RowScope so it can fill SwipeToDismissBox's row-scoped content slot.
     */
    @Composable
    fun RowScope.Content() {
        StyledText(
            text = "OASwipeToDelete",
            modifier = Modifier.padding(DesignTokens.DpTokens.contentPadding),
            color = AppTheme.colors.onDestructive,
            style = AppTheme.typography.label,
        )
    }
}
