/*
 * Renders footer text as a lazy-list item in body typography and the theme's primary text color,
 * with design-token padding.
 */
package oneapp.app.ui.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.text.StyledText
import app.theme.AppTheme
import app.theme.DesignTokens

/**
 * Footer item composable wrapper.
 */
internal class FooterItem(private val text: String) {
    @Composable
    fun LazyItemScope.Content() {
        val spacing = DesignTokens.Spacing
        // Only the top uses small spacing, so the footer sits near the content above while keeping
        // regular space on the other sides.
        val modifier = Modifier.padding(
            start = spacing.regular,
            top = spacing.small,
            end = spacing.regular,
            bottom = spacing.regular
        )
        StyledText(
            text,
            modifier,
            AppTheme.colors.textPrimary,
            AppTheme.typography.body
        )
    }
}
