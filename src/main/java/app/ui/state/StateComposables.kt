/*
 * Draws a status screen block: a centered column with a status icon on top, then an optional title
 * and an optional subtitle. showStateContent reads the drawable and tint from the given StatusIcon
 * and hands them to the private showIcon, which either draws the icon still or wraps it in an
 * endlessly repeating rotation. The title's top gap can be set by the caller, while the subtitle's
 * gap always comes from the design tokens.
 */
package app.ui.state

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.glideimage.ResourceImage
import app.theme.AppTheme
import app.theme.DesignTokens.DpTokens
import app.ui.text.StyledText

@Composable
public fun showStateContent(
    modifier: Modifier = Modifier,
    status: StatusIcon = StatusIcon.Success,
    spinning: Boolean = false,
    title: String? = null,
    subtitle: String? = null,
    topPadding: Dp = DpTokens.titleTopPadding()
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is drawn on every call, even when both title and subtitle are null, so the
        // block is never empty.
        showIcon(
            modifier = Modifier.size(DpTokens.stateIconSize()),
            iconRes = status.iconRes,
            spinning = spinning,
            tint = status.tint
        )

        // A null title emits nothing, so a subtitle then sits right under the icon with only its
        // own token padding.
        title?.let {
            app.ui.text.StyledText(
                text = it,
                modifier = Modifier.padding(
                    top = topPadding
                ),
                color = AppTheme.colors.titleText,
                style = AppTheme.typography.title,
                textAlign = TextAlign.Center
            )
        }

        subtitle?.let {
            app.ui.text.StyledText(
                text = it,
                modifier = Modifier.padding(
                    top = DpTokens.subtitleTopPadding()
                ),
                color = AppTheme.colors.subtitleText,
                style = AppTheme.typography.subtitle,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
private fun showIcon(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    spinning: Boolean,
    tint: Color?
) {
    // The transition is remembered only inside this branch, so turning spinning off drops it and
    // turning it back on restarts the rotation at 0 degrees.
    if (spinning) {
        val infiniteTransition = rememberInfiniteTransition(
            label = "infiniteDegreeTransition"
        )
        // Linear easing over 2000 ms gives 180 degrees per second, so at 500 ms the icon is at 90
        // degrees; each cycle jumps from 360 back to 0, which looks the same on screen.
        val degree by infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 2000, easing = LinearEasing)
            ),
            label = "degree"
        )
        // The rotation is chained after the caller's modifier, so the icon turns about the center
        // of the already sized box.
        ResourceImage(
            modifier = modifier.rotate(degree),
            placeholder = iconRes,
            color = tint
        )
    } else {
        ResourceImage(
            modifier = modifier,
            placeholder = iconRes,
            color = tint
        )
    }
}
