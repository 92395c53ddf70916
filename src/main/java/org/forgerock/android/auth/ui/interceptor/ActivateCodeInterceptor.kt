/*
 * Chooses the "VerifyAccount" fragment type for a step whose callbacks include exactly one
 * NameCallback, and whose prompt is one of a fixed set of OTP prompt names compared ignoring case;
 * any other step yields null.
 */
package org.forgerock.android.auth.ui.interceptor

import org.forgerock.android.auth.callback.Callback
import org.forgerock.android.auth.callback.NameCallback

internal class ActivateCodeInterceptor : FragmentTypeInterceptor {
    override fun filterFragmentType(callbacks: List<Callback>): String? {
        var size = 0
        var prompt: String? = null

        callbacks.forEach {
            if (it is NameCallback) {
                size++
                prompt = it.prompt
            }
        }

        // The prompt held here belongs to the last NameCallback, but size == 1 ensures it is the
        // only one. With no NameCallback, prompt stays null, and equals with a null argument is
        // false, so the result is null.
        return if (("Input OTP code".equals(prompt, true)
                    || "Dealer Otp".equals(prompt, true)
                    || "Phone Otp".equals(prompt, true)
                    || "Email Otp".equals(prompt, true)
                    || "ResetPassOTP".equals(prompt, true)
                    || "DealerValidationOtp".equals(prompt, true)
                    || "OtpLoginValidationOtp".equals(prompt, true)
                    || "PhoneValidationOtp".equals(prompt, true)
                    || "GeoValidationOtp".equals(prompt, true)
                    || "EmailValidationOtp".equals(prompt, true))
            && size == 1
        ) {
            "VerifyAccount"
        } else null
    }
}
