package oneapp.app

import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * The device's biometric prompt for a crypto-bound authentication (a test's @Config shadow): as on a device, a
 * successful authentication hands back the CryptoObject (the signature) it was given. Robolectric's own shadow drops
 * it, so the app's signature-bound prompts would get none.
 */
@Implements(BiometricPrompt::class)
class ShadowSigningBiometricPrompt : ShadowBiometricPrompt() {

    @Implementation
    override fun authenticate(
        crypto: BiometricPrompt.CryptoObject,
        cancel: CancellationSignal,
        executor: Executor,
        callback: BiometricPrompt.AuthenticationCallback,
    ) {
        session = Triple(crypto, executor, callback)
    }

    companion object {
        @Volatile
        private var session: Triple<BiometricPrompt.CryptoObject, Executor, BiometricPrompt.AuthenticationCallback>? = null

        /** Whether a crypto-bound prompt is showing. */
        fun showing(): Boolean = session != null

        /** The user cancels the prompt. */
        fun cancel() {
            val (_, executor, callback) = session ?: throw AssertionError("no biometric prompt is showing")
            session = null
            executor.execute { callback.onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled") }
        }

        /** The user authenticates: the prompt's callback gets its CryptoObject back. */
        fun authenticate() {
            val (crypto, executor, callback) = session ?: throw AssertionError("no biometric prompt is showing")
            session = null
            val result = BiometricPrompt.AuthenticationResult::class.java
                .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.javaPrimitiveType)
                .apply { isAccessible = true }
                .newInstance(crypto, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
            executor.execute { callback.onAuthenticationSucceeded(result) }
        }
    }
}
