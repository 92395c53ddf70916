/*
 * Turns a BiometricPrompt error code and message into a sealed result: the user-cancel and
 * negative-button codes get their own subclasses, and any other code becomes Unknown, which keeps
 * the raw code.
 */
package oneapp.utils.providers

import androidx.biometric.BiometricPrompt

sealed class AuthResult {


    /**
     * True for either way the user closed the prompt, so callers can tell a dismissal from a real
     * failure.
     */
    fun isUserDismissed(): Boolean
            = this is ErrorUserCancelled || this is ErrorNegativeButton

    data class Unknown(private val errorCode: Int, override val errorMsg: String) : AuthResult()

    data class ErrorUserCancelled(override val errorMsg: String) : AuthResult() {
        private val code = BiometricPrompt.ERROR_USER_CANCELED
    }

    data class ErrorNegativeButton(override val errorMsg: String) : AuthResult() {
        private val code = BiometricPrompt.ERROR_NEGATIVE_BUTTON
    }

    companion object Factory {
        fun create(errorCode: Int, errorMsg: String): AuthResult {
            return when (errorCode) {
                BiometricPrompt.ERROR_USER_CANCELED -> ErrorUserCancelled(errorMsg)
                BiometricPrompt.ERROR_NEGATIVE_BUTTON -> ErrorNegativeButton(errorMsg)
                else -> Unknown(errorCode, errorMsg)
            }
        }
    }

    abstract val errorMsg: String
}
