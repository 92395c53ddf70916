/*
 * Returns "RegisterInput" when the step holds three or more NameCallbacks, whatever other callback
 * types are present, and null otherwise.
 */
package org.forgerock.android.auth.ui.interceptor

import org.forgerock.android.auth.callback.Callback
import org.forgerock.android.auth.callback.NameCallback

internal class RegisterInterceptor : FragmentTypeInterceptor {
    override fun filterFragmentType(callbacks: List<Callback>): String? {
        var nameCallbackCount = 0

        callbacks.forEach {
            if (it is NameCallback) {
                nameCallbackCount++
            }
        }

        return if (nameCallbackCount >= 3) "RegisterInput" else null
    }
}
