package org.forgerock.android.auth.ui.interceptor

import org.forgerock.android.auth.callback.Callback

/**
 * Picks the page type (stage tag) for a node's callbacks, or null when the callbacks are not its kind.
 */
internal interface FragmentTypeInterceptor {
    fun filterFragmentType(callbacks: List<Callback>): String?
}
