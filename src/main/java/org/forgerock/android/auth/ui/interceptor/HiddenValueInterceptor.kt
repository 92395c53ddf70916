/*
 * Picks the "HiddenValue" fragment type when the callbacks include a HiddenValueCallback, at most
 * one NameCallback and no RedirectCallback.
 */
package org.forgerock.android.auth.ui.interceptor

import org.forgerock.android.auth.callback.Callback
import org.forgerock.android.auth.callback.HiddenValueCallback
import org.forgerock.android.auth.callback.NameCallback
import org.forgerock.android.auth.callback.RedirectCallback

internal class HiddenValueInterceptor : FragmentTypeInterceptor {

    override fun filterFragmentType(callbacks: List<Callback>): String? {

        var isHiddenValue = false
        var nameCallbackCount = 0
        var isRedirect = false

        callbacks.forEach {
            if (it is HiddenValueCallback) isHiddenValue = true
            if (it is NameCallback) nameCallbackCount++
            if (it is RedirectCallback) isRedirect = true
        }
        // Any RedirectCallback rules out this layout, so a step that mixes a HiddenValueCallback
        // with a redirect yields null. One HiddenValueCallback plus two NameCallbacks also yields
        // null.
        return if(!isRedirect && isHiddenValue && nameCallbackCount < 2) {
            "HiddenValue"
        } else {
            null
        }
    }
}
