/*
 * Maps a callback list to the "AccountLocked" fragment type when any TextOutputCallback has
 * exactly the message "Account Locked", and to null otherwise. The comparison is case-sensitive,
 * and the first match returns at once.
 */
package org.forgerock.android.auth.ui.interceptor

import org.forgerock.android.auth.callback.Callback
import org.forgerock.android.auth.callback.TextOutputCallback

internal class AccountLockInterceptor : FragmentTypeInterceptor {

    override fun filterFragmentType(callbacks: List<Callback>): String? {
        for (callback in callbacks) {
            if (callback is TextOutputCallback && callback.message == "Account Locked") {
                return "AccountLocked"
            }
        }
        return null
    }
}
