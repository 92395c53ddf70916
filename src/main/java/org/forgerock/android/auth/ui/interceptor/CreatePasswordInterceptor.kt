/*
 * Returns "CreatePassword" when the first PasswordCallback's trimmed prompt contains
 * "CreatePassword" ignoring case, and null otherwise.
 */
package org.forgerock.android.auth.ui.interceptor

import org.forgerock.android.auth.callback.Callback
import org.forgerock.android.auth.callback.PasswordCallback

internal class CreatePasswordInterceptor : FragmentTypeInterceptor {
    override fun filterFragmentType(callbacks: List<Callback>): String? {
        for (callback in callbacks) {
            if (callback is PasswordCallback) {
                // Only the first PasswordCallback is examined: a null or non-matching prompt
                // returns null at once without checking any later PasswordCallback.
                return if (callback.prompt?.trim()?.contains("CreatePassword", true) == true) {
                    "CreatePassword"
                } else null
            }
        }
        return null
    }
}
