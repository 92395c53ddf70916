/*
 * Holds a composable lambda that draws an empty Box sized by design tokens, giving a fixed-size
 * blank area.
 */
package oneapp.app.ui.accident.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.DesignTokens

internal object ComposableSingletons {
    /**
     * Kept as a val in an object, so every access returns the same lambda instance.
     */
    val accidentBoxLambda: @Composable () -> Unit = {
        Box(
            Modifier
                .size(
                    DesignTokens.DpTokens.boxWidth(),
                    DesignTokens.DpTokens.boxHeight(),
                ),
        )
    }
}
