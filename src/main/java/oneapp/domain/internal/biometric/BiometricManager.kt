/*
 * Declares biometric capability checks, each asked separately for the strong or weak authenticator
 * class.
 */
package oneapp.domain.internal.biometric

interface BiometricManager {

    fun isHardwareAvailable(authenticator: Authenticators): Boolean

    fun canAuthenticate(authenticator: Authenticators): Boolean

    fun hasEnrolledBiometrics(authenticator: Authenticators): Boolean

    enum class Authenticators {
        STRONG,
        WEAK,
    }
}
