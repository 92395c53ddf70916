/*
 * Gathers optional enable and disable callbacks through chained setters and, on submit, passes
 * them as one Data to the action from its creator; callbacks left unset are passed as null.
 */
package oneapp.utils.providers

class SettingsRequestBuilder(
    private val action: (callbacks: Data) -> Unit
) {
    private var onEnabled: (() -> Unit)? = null
    private var onDisabled: (() -> Unit)? = null

    fun submit() {
        action(
            Data(
                onEnabled,
                onDisabled
            )
        )
    }

    fun setOnDisabled(action: () -> Unit) = this.apply {
        this.onDisabled = action
    }

    fun setOnEnabled(action: () -> Unit) = this.apply {
        this.onEnabled = action
    }

    data class Data(
        val onEnabled: (() -> Unit)?,
        val onDisabled: (() -> Unit)?
    )
}
