/*
 * Draws the layer revealed behind a row as it is swiped: a box filling the whole slot in the
 * destructive color. A trash icon tinted in the on-destructive color sits vertically centred
 * against the end edge, where an end-to-start swipe uncovers it first.
 */
package oneapp.design.compose.widgets.swipe

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.glideimage.tintedIcon
import app.res.DrawableIds
import app.theme.AppTheme
import app.theme.DesignTokens

internal object SwipeTrashBackground {

    @Composable
    fun RowScope.Content() {
        // Padding comes after background in the chain, so the color reaches every edge while only
        // the icon is inset from the end.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.destructive)
                .padding(end = DesignTokens.DpTokens.contentPadding),
            contentAlignment = Alignment.CenterEnd,
        ) {
            // The icon's own background matches the box color, so it blends into the layer behind
            // it.
            tintedIcon(
                modifier = Modifier.background(AppTheme.colors.destructive),
                iconRes = DrawableIds.oa_ic_trash,
                tint = AppTheme.colors.onDestructive,
            )
        }
    }
}
