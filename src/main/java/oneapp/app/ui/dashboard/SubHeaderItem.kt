/*
 * Renders a sub-header as a lazy-list item in heading typography and the theme's primary text
 * color.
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
 * Sub header item composable wrapper.
 */
internal class SubHeaderItem(private val text: String) {
    @Composable
    fun LazyItemScope.Content() {
        val spacing = DesignTokens.Spacing
        // Bottom padding is not given, so it defaults to zero and the text sits directly against
        // whatever item comes next.
        val modifier = Modifier.padding(
            start = spacing.regular,
            top = spacing.regular,
            end = spacing.regular
        )
        StyledText(
            text,
            modifier,
            AppTheme.colors.textPrimary,
            AppTheme.typography.heading
        )
    }
}
