/*
 * Returns "LinkExistAccount" when the first PasswordCallback's trimmed prompt contains
 * "AccountLinkPassword" ignoring case, and null otherwise.
 */
package org.forgerock.android.auth.ui.interceptor

import org.forgerock.android.auth.callback.Callback
import org.forgerock.android.auth.callback.PasswordCallback

internal class LinkExistAccountInterceptor : FragmentTypeInterceptor {
    override fun filterFragmentType(callbacks: List<Callback>): String? {
        for (callback in callbacks) {
            if (callback is PasswordCallback) {
                // Any later PasswordCallback is never examined, because the first one decides the
                // result either way, including when its prompt is null.
                return if (callback.prompt?.trim()?.contains("AccountLinkPassword", true) == true)
                    "LinkExistAccount" else null
            }
        }
        return null
    }
}
