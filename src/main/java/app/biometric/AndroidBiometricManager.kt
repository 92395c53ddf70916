/*
 * Adapts the AndroidX BiometricManager to the app's own BiometricManager interface, converting its
 * STRONG and WEAK authenticators to the AndroidX constants through toNativeAuthenticators. Each
 * query builds a fresh AndroidX manager from the stored context and calls canAuthenticate again,
 * so no result is kept between calls. hasEnrolledBiometrics also reads an app-level biometric
 * setting through the content resolver and combines it with hardware availability.
 */
package app.biometric

import android.content.Context
import oneapp.domain.internal.biometric.BiometricManager
import oneapp.utils.extensions.BiometricForAppResult
import oneapp.utils.extensions.getBiometricForAppStatus
import androidx.biometric.BiometricManager as AndroidX

class AndroidBiometricManager(private val appContext: Context) : BiometricManager {
    private fun isAuthenticationAvailable(authenticator: BiometricManager.Authenticators): Boolean {
        val biometricManager = AndroidX.from(appContext)
        // Only the two hardware error codes count as unavailable; any other code, including
        // success or a not-enrolled error, leaves this true.
        return biometricManager.canAuthenticate(authenticator.toNativeAuthenticators()).let {
            it != AndroidX.BIOMETRIC_ERROR_HW_UNAVAILABLE &&
                it != AndroidX.BIOMETRIC_ERROR_NO_HARDWARE
        }
    }

    private fun canAuthenticateWith(
        authenticator: BiometricManager.Authenticators,
        biometricResult: Int
    ) = AndroidX.from(appContext)
        .canAuthenticate(authenticator.toNativeAuthenticators()) == biometricResult

    /**
     * Biometric status of this app, read through the content resolver
     */
    private fun getBiometricForAppResult() = appContext.contentResolver.getBiometricForAppStatus()

    /**
     * True only for BIOMETRIC_SUCCESS; any error code, for example none enrolled, gives false.
     */
    override fun canAuthenticate(authenticator: BiometricManager.Authenticators): Boolean =
        canAuthenticateWith(authenticator, AndroidX.BIOMETRIC_SUCCESS)

    override fun hasEnrolledBiometrics(authenticator: BiometricManager.Authenticators): Boolean {
        val result = getBiometricForAppResult()
        // The system is asked only about hardware here, not enrollment: the result is true when
        // hardware is present and the app setting is MISSING or ENABLED, and any other
        // BiometricForAppResult value gives false.
        return isAuthenticationAvailable(authenticator) &&
            (result == BiometricForAppResult.MISSING || result == BiometricForAppResult.ENABLED)
    }

    override fun isHardwareAvailable(authenticator: BiometricManager.Authenticators): Boolean =
        isAuthenticationAvailable(authenticator)
}

private fun BiometricManager.Authenticators.toNativeAuthenticators(): Int {
    // The when is exhaustive over both enum values, so adding a value stops this from compiling
    // until it is mapped.
    return when (this) {
        BiometricManager.Authenticators.STRONG -> AndroidX.Authenticators.BIOMETRIC_STRONG
        BiometricManager.Authenticators.WEAK -> AndroidX.Authenticators.BIOMETRIC_WEAK
    }
}
