/*
 * Holds two composable lambdas for previews: one draws a loading spinner in the primary color at
 * the token icon size, and the other just calls showPreview.
 */
package app.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.spinner.LoadingSpinner
import app.theme.AppTheme
import app.theme.DesignTokens

object ComposableSamples {
    val dialogPreview: @Composable () -> Unit = {
        LoadingSpinner(
            modifier = Modifier.size(DesignTokens.IconSizeTokens.iconSize),
            color = AppTheme.colors.primary,
        )
    }
    val emptyPreview: @Composable () -> Unit = { showPreview() }
}
