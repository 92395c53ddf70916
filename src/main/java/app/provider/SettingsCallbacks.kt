package app.provider

/**
 * Callbacks of a settings check that waits for the user to come back from a settings screen.
 */
data class SettingsCallbacks(
    val onEnabled: (() -> Unit)?,
    val onDisabled: (() -> Unit)?,
)
