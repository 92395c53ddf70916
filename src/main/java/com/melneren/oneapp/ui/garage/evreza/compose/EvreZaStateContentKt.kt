/*
 * Renders a centered activation status that animates between two layouts when isActivated changes.
 * When activated, a row pairs an icon with a label, and isHighlighted decides both the icon tint
 * and the label text. When inactive, a column stacks a connect icon with a neutral tint above the
 * inactive text. Theme colors and token sizes are read once, outside the animated block, and both
 * branches share them.
 */
package com.melneren.oneapp.ui.garage.evreza.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.glideimage.tintedIcon
import app.res.DrawableIds
import app.theme.AppTheme
import app.theme.DesignTokens
import app.ui.text.StyledText
import androidx.compose.foundation.layout.Column

@Composable
public fun EvreZaStateContent(isActivated: Boolean, isHighlighted: Boolean, labelHolder: EvreZaLabels, modifier: Modifier = Modifier) {
    // These are read in the outer composable scope so the content lambda below can capture them
    // for either branch.
    val primaryColor = AppTheme.colors.primary
    val neutralColor = AppTheme.colors.neutral
    val highlightTextColor = AppTheme.colors.highlightText
    val activationIconSize = DesignTokens.DpTokens.iconSize()
    val stateSpacing = DesignTokens.ButtonSizeTokens.itemSpacing()
    // AnimatedContent is keyed on isActivated. During a transition, the outgoing and incoming
    // content are composed together, each with its own isCurrentlyActivated value, so branch
    // choices inside must use that parameter rather than isActivated.
    AnimatedContent(
        targetState = isActivated,
        label = "raltato_activation_state",
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) { isCurrentlyActivated ->
        if (isCurrentlyActivated) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Absolute.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // The icon follows the activation state this content was composed for
                val iconSrc = if (isCurrentlyActivated) DrawableIds.oa_ic_dk_bluetooth else DrawableIds.oa_ic_raltato_connect
                // Highlighting changes only the tint here: true gives highlightTextColor and false
                // gives primaryColor.
                val iconTint = if (isHighlighted) highlightTextColor else primaryColor
                tintedIcon(
                    modifier = Modifier.size(activationIconSize),
                    contentDescription = null,
                    iconRes = iconSrc,
                    tint = iconTint
                )

                Spacer(modifier = Modifier.width(stateSpacing))

                // True picks activeInRangeText and false picks activeOutOfRangeText. Both use the
                // label style, while the inactive branch uses body.
                val labelText = if (isHighlighted) labelHolder.activeInRangeText else labelHolder.activeOutOfRangeText
                StyledText(
                    text = labelText,
                    color = AppTheme.colors.bodyText,
                    style = AppTheme.typography.label
                )
            }
        } else {
            // The inactive state stacks vertically, so the same spacing token becomes a height
            // rather than a width, and isHighlighted has no effect here.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                tintedIcon(
                    modifier = Modifier.size(activationIconSize),
                    contentDescription = null,
                    iconRes = DrawableIds.oa_ic_raltato_connect,
                    tint = neutralColor
                )

                Spacer(modifier = Modifier.height(stateSpacing))

                StyledText(
                    text = labelHolder.inactiveText,
                    color = AppTheme.colors.bodyText,
                    style = AppTheme.typography.body
                )
            }
        }
    }
}
