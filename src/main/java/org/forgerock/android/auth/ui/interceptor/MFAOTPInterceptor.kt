/*
 * Selects "MFAOTP" when a step holds a NameCallback, a ChoiceCallback and a MetadataCallback, and
 * the last NameCallback's prompt contains "MFAValidationOtp" ignoring case.
 */
package org.forgerock.android.auth.ui.interceptor

import org.forgerock.android.auth.callback.Callback
import org.forgerock.android.auth.callback.ChoiceCallback
import org.forgerock.android.auth.callback.MetadataCallback
import org.forgerock.android.auth.callback.NameCallback

internal class MFAOTPInterceptor : FragmentTypeInterceptor {
    override fun filterFragmentType(callbacks: List<Callback>): String? {

        var isNameCallback = false
        var isChoiceCallback = false
        var isMetadataCallback = false
        var nameCallbackPrompt: String? = null

        callbacks.forEach {
            if (it is NameCallback) {
                isNameCallback = true
                nameCallbackPrompt = it.prompt
            } else if (it is ChoiceCallback) {
                isChoiceCallback = true
            } else if (it is MetadataCallback) {
                isMetadataCallback = true
            }
        }

        // The prompt check already implies isNameCallback, since the prompt is set only in the
        // NameCallback branch. A null prompt is not equal to true, so it gives null.
        return if (nameCallbackPrompt?.contains("MFAValidationOtp", true) == true
            && isNameCallback && isChoiceCallback && isMetadataCallback) "MFAOTP" else null
    }
}
