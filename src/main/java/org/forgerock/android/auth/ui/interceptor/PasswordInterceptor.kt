/*
 * Classifies password steps, tried in order, as "validateCode" (a one-time-password prompt with a
 * ConfirmationCallback), "Password" (with a ChoiceCallback) or "ResetGetPassword" (a password
 * prompt without one). The companion status is shared by every instance and gates the first
 * branch, so that branch can match only after status has been moved off INVALID_STAGE. Callback
 * kinds are recorded only as present or absent.
 */
package org.forgerock.android.auth.ui.interceptor

import org.forgerock.android.auth.callback.Callback
import org.forgerock.android.auth.callback.ChoiceCallback
import org.forgerock.android.auth.callback.ConfirmationCallback
import org.forgerock.android.auth.callback.NameCallback
import org.forgerock.android.auth.callback.PasswordCallback

internal class PasswordInterceptor: FragmentTypeInterceptor {
    override fun filterFragmentType(callbacks: List<Callback>): String? {

        var containsOnePrasswordCallback = false
        var nameCallbackCount = 0
        var containsOneConfirmationCallback = false
        var containsOneChoiceCallback = false
        var passwordCallbackPrompt: String? = null

        callbacks.forEach {
            if (it is PasswordCallback) {
                containsOnePrasswordCallback = true
                // The trimmed prompt of the last PasswordCallback wins, and a null prompt fails
                // every contains check that requires true.
                passwordCallbackPrompt = it.prompt?.trim()
            } else if (it is NameCallback) {
                nameCallbackCount++
            } else if (it is ConfirmationCallback) {
                containsOneConfirmationCallback = true
            } else if (it is ChoiceCallback) {
                containsOneChoiceCallback = true
            }
        }

        // validationOtp: one PasswordCallback(OTP) one ConfirmationCallback
        return if (containsOnePrasswordCallback
            && passwordCallbackPrompt?.contains("One Time Password", true) == true
            && containsOneConfirmationCallback
            && status != STAGE.INVALID_STAGE) {
            "validateCode"
        // password: fewer than 3 NameCallbacks, one PasswordCallback, one ChoiceCallback
        } else if (containsOnePrasswordCallback
            && nameCallbackCount < 3
            && passwordCallbackPrompt?.contains("CreatePassword", true) != true
            && passwordCallbackPrompt?.contains("AccountLinkPassword", true) != true
            && containsOneChoiceCallback
        ) {
            "Password"
        // resetPassGetPassword: one PasswordCallback, no ChoiceCallback
        } else if (containsOnePrasswordCallback
            && !(nameCallbackCount == 5 || nameCallbackCount == 8)
            && passwordCallbackPrompt?.contains("Password", true) == true
            && !containsOneChoiceCallback
        ) {
            "ResetGetPassword"
        } else {
            // This is also reached when the list has no PasswordCallback, since every branch
            // requires one.
            null
        }
    }

    companion object {
        /**
         * This field defaults to INVALID_STAGE, which blocks "validateCode". For example, if
         * status is still unset, a "One Time Password" prompt with a ConfirmationCallback and no
         * ChoiceCallback skips the first branch; because the prompt contains "Password", it
         * becomes "ResetGetPassword" unless there are exactly 5 or 8 NameCallbacks.
         */
        var status: STAGE = STAGE.INVALID_STAGE

        /**
         * Only VALIDATION gives true; RESET_PASSWORD, RESET_CODE and INVALID_STAGE all give false.
         */
        fun isValidationStage(stage: STAGE) = when (stage) {
            STAGE.VALIDATION -> true
            else -> false
        }
    }

    enum class STAGE {
        VALIDATION,
        RESET_PASSWORD,
        RESET_CODE,
        INVALID_STAGE
    }

}
