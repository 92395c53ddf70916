/*
 * Adds spacing sizes to ElevationTokens; every public spacing value here is zero dp.
 */
package ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ElevationTokens

class SpacingTokens : ElevationTokens() {
    val smallSpacing: Dp = 0.dp
    private val borderWidth: Dp = 2.dp
    val mediumSpacing: Dp = 0.dp
    val largeSpacing: Dp = 0.dp
    val extraLargeSpacing: Dp = 0.dp
}
