/*
 * Returns "SocialRedirect" when any RedirectCallback is present, whatever else the list holds. The
 * loop scans every callback, but the result only depends on whether one was seen.
 */
package org.forgerock.android.auth.ui.interceptor

import org.forgerock.android.auth.callback.Callback
import org.forgerock.android.auth.callback.RedirectCallback

internal class SocialRedirectInterceptor : FragmentTypeInterceptor {
    override fun filterFragmentType(callbacks: List<Callback>): String? {
        var isRedirectCallback = false
        callbacks.forEach {
            if (it is RedirectCallback) {
                isRedirectCallback = true
            }
        }
        return if (isRedirectCallback) "SocialRedirect" else null
    }
}
