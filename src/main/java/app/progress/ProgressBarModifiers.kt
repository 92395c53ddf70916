/*
 * Keeps a composable at the tallest height measured so far. Size changes are stored in
 * MinHeightState and applied back as its default minimum.
 */
package app.progress

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import app.theme.DesignTokens

internal fun Modifier.trackMinHeight(
    state: MinHeightState,
    density: Density
): Modifier {
    return this
        .onSizeChanged {
            recordMeasuredHeight(density, state, it)
        }
        .defaultMinSize(minHeight = state.minHeight ?: Dp.Unspecified)
}


private fun recordMeasuredHeight(density: Density, state: MinHeightState, size: IntSize) {
    val dh = with(density) { size.height.toDp() }
    // Until a height is stored, only heights above the typography token's minHeight are kept.
    if (dh > (state.minHeight ?: DesignTokens.TypographyTokens.minHeight)) {
        state.minHeight = dh
    }
}
