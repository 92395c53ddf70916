package app.provider

/**
 * Asks for a device setting (location, biometric enrolment) to be on. Each setter replaces the
 * earlier value; nothing runs until dispatch, which passes the callbacks, unset ones as null.
 */
class SettingsCheck(
    private val action: (data: SettingsData) -> Unit
) {
    data class SettingsData(
        val onEnabled: (() -> Unit)?,
        val onDisabled: (() -> Unit)?,
        val onCancel: (() -> Unit)?,
    )

    private var onEnabled: (() -> Unit)? = null
    private var onDisabled: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    fun onEnabled(action: () -> Unit): SettingsCheck {
        onEnabled = action
        return this
    }

    fun onDisabled(action: () -> Unit): SettingsCheck {
        onDisabled = action
        return this
    }

    fun onCancel(action: () -> Unit): SettingsCheck {
        onCancel = action
        return this
    }

    fun dispatch() = action(SettingsData(onEnabled, onDisabled, onCancel))
}
