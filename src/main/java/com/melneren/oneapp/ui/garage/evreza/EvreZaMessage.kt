/*
 * Draws a centred, full-screen message: a fixed tinted icon above a title line and a description
 * line, stacked in one column. The composable takes only the two strings; sizes, spacing, colours
 * and text styles all come from the app theme and design tokens.
 */
package com.melneren.oneapp.ui.garage.evreza

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.glideimage.tintedIcon
import app.res.DrawableIds
import app.ui.text.StyledText
import app.theme.AppTheme
import app.theme.DesignTokens.ButtonSizeTokens
import app.theme.DesignTokens.IconSizeTokens

/**
 * Shows a full-screen message view, displaying [title] and [description].
 */
@Composable
internal fun showMessage(
    title: String,
    description: String
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier.align(Alignment.Center) overrides the Box's TopStart content alignment for this
        // child, so the column sits in the middle of the screen.
        Column(
            modifier = Modifier
                .padding(horizontal = ButtonSizeTokens.horizontalPadding)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The column's Start alignment would left-align its children, so each child, starting
            // with this icon, sets CenterHorizontally itself.
            tintedIcon(
                Modifier
                    .size(IconSizeTokens.large())
                    .align(Alignment.CenterHorizontally),
                null,
                DrawableIds.oa_ic_raltato_share_key,
                AppTheme.colors.iconColor,
            )
            // Gaps use button size tokens, not fixed dp values, so changing a token changes this
            // layout.
            Spacer(modifier = Modifier.height(ButtonSizeTokens.iconSpacing))
            StyledText(
                title,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.titleStyle,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(ButtonSizeTokens.textSpacing))
            // The secondary colour and body style set the description apart from the title above
            // it.
            StyledText(
                description,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.bodyStyle,
                textAlign = TextAlign.Center
            )
        }
    }
}
