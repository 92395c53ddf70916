/*
 * Shows a title and a description as an error-state block, padded from the top by the given
 * spacing, with an optional gap below it the height of one icon.
 */
package com.melneren.oneapp.ui.garage.evreza.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.theme.DesignTokens.DpTokens
import app.theme.DesignTokens.IconSizeTokens
import app.ui.state.StatusIcon
import app.ui.state.showStateContent

@Composable
internal fun showTitleAndDescription(
    modifier: Modifier,
    title: String,
    description: String,
    spacing: Dp = DpTokens.titleTopPadding(),
    showSpacer: Boolean = false
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The status is fixed to Error, so callers cannot choose another icon. The spacing
            // parameter becomes the top padding of the state block.
            showStateContent(
                status = StatusIcon.Error,
                title = title,
                subtitle = description,
                topPadding = spacing
            )
            // The gap is off by default. When showSpacer is true, a blank of
            // IconSizeTokens.iconSize is added under the text, inside the same column.
            if (showSpacer) Spacer(modifier = Modifier.height(IconSizeTokens.iconSize))
        }
    }
}
