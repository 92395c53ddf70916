/*
 * Draws a full-width horizontal bar whose height is the design tokens' divider height, filled with
 * the theme's divider color unless the caller passes another color.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import app.theme.DesignTokens

/**
 * The caller's modifier comes first in the chain, so any padding it adds lies outside the colored
 * area.
 */
@Composable
fun coloredBox(modifier: Modifier = Modifier, color: Color = AppTheme.colors.dividerColor) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(DesignTokens.DpTokens.dividerHeight())
            .background(color)
    )
}
