/*
 * Renders the second section's header as a lazy-list item in body typography and the theme's
 * primary text color, padded from design tokens.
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
 * Second section header item composable wrapper.
 */
internal class SecondSectionHeaderItem(private val text: String) {
    @Composable
    fun LazyItemScope.Content() {
        val spacing = DesignTokens.Spacing
        // Small spacing above and below, with regular spacing at the sides, makes this header
        // vertically tighter than the first section header.
        val modifier = Modifier.padding(
            start = spacing.regular,
            top = spacing.small,
            end = spacing.regular,
            bottom = spacing.small
        )
        StyledText(
            text,
            modifier,
            AppTheme.colors.textPrimary,
            AppTheme.typography.body
        )
    }
}
