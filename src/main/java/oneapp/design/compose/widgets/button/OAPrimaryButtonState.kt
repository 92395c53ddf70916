/*
 * Visual states for a primary button, derived from its loading and enabled flags.
 */
package oneapp.design.compose.widgets.button

enum class OAPrimaryButtonState {
    Default,
    Disabled,
    Loading;

    companion object StateFactory {
        fun stateFor(
            isLoading: Boolean = false,
            isEnabled: Boolean = true,
        ): OAPrimaryButtonState {
            // Loading outranks enabled: stateFor(isLoading = true, isEnabled = false) yields
            // Loading.
            return when {
                isLoading -> Loading
                isEnabled -> Default
                else -> Disabled
            }
        }
    }
}
