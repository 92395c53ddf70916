/*
 * Returns "missInformation" whenever there are fewer than three NameCallbacks, including an empty
 * list; three or more give null.
 */
package org.forgerock.android.auth.ui.interceptor

import org.forgerock.android.auth.callback.Callback
import org.forgerock.android.auth.callback.NameCallback

internal class MissingInfoInterceptor: FragmentTypeInterceptor {
    override fun filterFragmentType(callbacks: List<Callback>): String? {
        var containsLessThanThreeNameCallback = false
        var nameCallbackCount = 0

        callbacks.forEach {
            if (it is NameCallback) nameCallbackCount++
        }

        // This threshold is the exact complement of RegisterInterceptor's: for any list, exactly
        // one of the two returns a type.
        if (nameCallbackCount < 3) {
            containsLessThanThreeNameCallback = true
        }

        return if (containsLessThanThreeNameCallback) {
            "missInformation"
        } else {
            null
        }
    }
}
