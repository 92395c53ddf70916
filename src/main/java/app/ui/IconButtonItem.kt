/*
 * Wraps a Material 3 IconButton around tintedIcon, passing the drawable resource and optional tint
 * through unchanged, so clicks go directly to onClick and a null color is handled by tintedIcon.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.glideimage.tintedIcon

@Composable
fun IconButtonItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    @DrawableRes iconRes: Int,
    color: Color? = null,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        tintedIcon(
            iconRes = iconRes,
            tint = color
        )
    }
}
