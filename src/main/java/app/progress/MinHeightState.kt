package app.progress

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp

/**
 * State holder for tracking the minimum height within a Compose UI.
 *
 * This class provides a way to keep track of the largest observed height for a specific
 * composable or element. It's useful for ensuring that a layout maintains a consistent
 * height even as its content changes.
 */

class MinHeightState(minHeight: Dp? = null) {
    /**
     * Backed by Compose state, so recording a new height recomposes whatever reads it.
     */
    internal var minHeight: Dp? by mutableStateOf(minHeight)
}
