/*
 * Renders the first section's heading as a lazy-list item, padded by design-token spacing and
 * styled with the theme's primary text color and heading typography.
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
 * First section header item composable wrapper.
 */
internal class FirstSectionHeaderItem(private val text: String) {
    @Composable
    fun LazyItemScope.Content() {
        val spacing = DesignTokens.Spacing
        // Regular padding on three sides but only small padding below keeps the heading close to
        // the items that follow it.
        val modifier = Modifier.padding(
            start = spacing.regular,
            top = spacing.regular,
            end = spacing.regular,
            bottom = spacing.small
        )
        StyledText(
            text,
            modifier,
            AppTheme.colors.textPrimary,
            AppTheme.typography.heading
        )
    }
}
