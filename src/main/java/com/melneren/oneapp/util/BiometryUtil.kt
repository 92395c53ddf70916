/*
 * Shows an androidx BiometricPrompt that accepts either a weak biometric or the device credential,
 * and reports the outcome through the simpler AuthCallback interface. authenticate first checks
 * availability with canAuthenticate. Only when that passes does showPrompt build the prompt and
 * start it. Prompt events run on the main thread through HandlerExecutor2.
 * getAuthenticationCallback folds the library's error codes into cancel, lockout or generic error
 * callbacks.
 */
package com.melneren.oneapp.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import java.security.Signature
import java.util.concurrent.Executor

@Deprecated("please use BiometricServiceProvider/BiometricManager instead")
object BiometryUtil {

    // runs the prompt callbacks on the main thread
    private class HandlerExecutor2 : Executor{
        /**
         * Bound to the main looper, so every prompt callback is posted to the UI thread whatever
         * thread the prompt reports from.
         */
        private val   handler = Handler(Looper.getMainLooper())
        override fun execute(r: Runnable) {
            handler.post(r)
        }

    }

    interface AuthCallback{
        // canceled by the system or by the user
        fun onCanceled()
        // biometric not recognized
        fun onFailed()
        // any other error code
        fun onError(errorCode:Int)
        // locked out, temporarily or permanently
        fun onLockout()
        // authenticated; signature of the crypto object, if any
        fun onSucceeded(signature: Signature?)
    }


    private fun getAuthenticationCallback(callback: AuthCallback?): BiometricPrompt.AuthenticationCallback {
        return object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // Two codes each share a callback: user and system cancellation both become
                // onCanceled, and temporary and permanent lockout both become onLockout. Every
                // other code is passed through raw to onError.
                when (errorCode) {
                    BiometricPrompt.ERROR_CANCELED -> callback?.onCanceled()
                    BiometricPrompt.ERROR_LOCKOUT -> callback?.onLockout()
                    BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> callback?.onLockout()
                    BiometricPrompt.ERROR_USER_CANCELED -> callback?.onCanceled()
                    else -> callback?.onError(errorCode)
                }
            }

            /**
             * The prompt calls this for each rejected attempt while it stays open, so onFailed can
             * fire several times before a final result.
             */
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                callback?.onFailed()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // showPrompt starts authentication without a CryptoObject, so on this path the
                // signature passed on is null.
                callback?.onSucceeded(result.cryptoObject?.signature)

            }

        }
    }

    private fun createExecutor(): Executor {
        return HandlerExecutor2()

    }

    private fun showPrompt(
        context: FragmentActivity,
        title: String?,
        subTitle: String?,
        description: String,
        cancelBtn: String,
        callback: AuthCallback?) {
        val authenticationCallback = getAuthenticationCallback(callback)
        val executor: Executor = createExecutor()
        val biometricPrompt = BiometricPrompt(context, executor, authenticationCallback)
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setDescription(description)
                .setTitle(title ?: "")
                .setSubtitle(subTitle)
                .setAllowedAuthenticators(
                        BiometricManager.Authenticators.DEVICE_CREDENTIAL
                                or BiometricManager.Authenticators.BIOMETRIC_WEAK)
                .build()
        // Cancels any authentication still running for this activity's prompt before the new one
        // starts.
        biometricPrompt.cancelAuthentication()
        biometricPrompt.authenticate(promptInfo)
    }

    //just check the availability !
    @Deprecated("please use BiometricManager instead")
    fun canAuthenticate(context: Context): Boolean {
        val bm = BiometricManager.from(context)
        // Any status other than BIOMETRIC_SUCCESS gives false, for example no hardware or nothing
        // enrolled.
        return bm.canAuthenticate(
                BiometricManager.Authenticators.DEVICE_CREDENTIAL or
                        BiometricManager.Authenticators.BIOMETRIC_WEAK
        ) == BiometricManager.BIOMETRIC_SUCCESS
    }

    @Deprecated("please use BiometricServiceProvider instead")
    fun authenticate(context: FragmentActivity,
                     title: String?,
                     description: String,
                     cancelBtn: String,
                     callback: AuthCallback) {
        val newCtx= context.applicationContext
        // When the check fails, no prompt is shown and no callback method is ever called. The
        // subtitle is always null on this path.
        if (canAuthenticate(newCtx)) {
            showPrompt(context, title,null, description, cancelBtn, callback)
        }
    }
}
