/*
 * Base for elevation sets: elevation defaults to DpTokens.dp4 (4 dp), and subclasses may override
 * it.
 */
package app.theme

import androidx.compose.ui.unit.Dp

abstract class ElevationTokens {
    open val elevation: Dp = DesignTokens.DpTokens.dp4
}
