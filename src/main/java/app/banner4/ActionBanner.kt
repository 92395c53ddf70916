package app.banner4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import app.glideimage.tintedIcon
import app.res.DrawableIds
import app.theme.AppTheme
import app.theme.DesignTokens.DpTokens
import app.ui.text.StyledText

/**
 * Shows a message with an optional leading icon and up to two underlined tappable links below it.
 * Both callbacks default to doing nothing, so a link shown without its callback does nothing when
 * tapped.
 */
@Composable
fun ActionBanner(
    text: String,
    modifier: Modifier = Modifier,
    icon: Int? = DrawableIds.oa_ic_info,
    backgroundColor: Color = AppTheme.colors.bannerBackground,
    actionText: String? = null,
    secondActionText: String? = null,
    action: () -> Unit = {},
    secondAction: () -> Unit = {}
) {
    // Background comes before padding, so the color also fills the padded area. Reversing the
    // order would leave the padding uncolored.
    Row(
        modifier = modifier
            .background(backgroundColor)
            .padding(DpTokens.contentPadding()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Passing null for icon drops the icon and its end spacing, so the text starts at the
        // row's padding edge.
        icon?.let {
            // The icon takes the message's primary text color whatever backgroundColor is.
            tintedIcon(
                modifier = Modifier
                    .padding(end = DpTokens.itemSpacing()),
                iconRes = it,
                tint = AppTheme.colors.textPrimary
            )
        }
        // Top alignment in the outer Row keeps the icon level with the message's first line rather
        // than centred on the message and links together.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            StyledText(
                text = text,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body
            )
            // If both action texts are null, this Row still composes but stays empty.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The end padding separates the first link from the second. It is applied even
                // when no second link follows.
                actionText?.let {
                    // clickable comes after padding, so only the text itself, not its padding,
                    // responds to taps.
                    StyledText(
                        text = it,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.link,
                        textDecoration = TextDecoration.Underline,
                        modifier = Modifier
                            .padding(top = DpTokens.itemSpacing(), end = DpTokens.contentPadding())
                            .clickable(
                                onClick = { action() }
                            )
                    )
                }
                // The second link has no end padding and can appear even when the first is absent.
                secondActionText?.let {
                    StyledText(
                        text = it,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.link,
                        textDecoration = TextDecoration.Underline,
                        modifier = Modifier
                            .padding(top = DpTokens.itemSpacing())
                            .clickable(
                                onClick = { secondAction() }
                            )
                    )
                }
            }
        }
    }
}
