/*
 * Holds the current toast, the one it replaced, and visibility.
 */
package oneapp.design.compose.widgets.toast

data class OAToastData(
        val visuals: OAToastVisuals?,
        val previousVisuals: OAToastVisuals?,
        val visible: Boolean
)
