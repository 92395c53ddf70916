package oneapp.utils.extensions

/**
 * The device's "biometric for apps" setting as read by getBiometricForAppStatus: MISSING when it
 * is unset or unreadable.
 */
enum class BiometricForAppResult {
    ENABLED,
    DISABLED,
    MISSING
}
