/*
 * Draws a drawable resource as a Material Icon, taking either an explicit tint from the caller or
 * the ambient content colour.
 */
package app.glideimage

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

@Composable
fun tintedIcon(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    @DrawableRes iconRes: Int,
    tint: Color? = null,
) {
    // A null tint resolves to LocalContentColor, so by default the icon matches the colour of the
    // surrounding content.
    val finalTint = tint ?: LocalContentColor.current
    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = finalTint
    )
}
