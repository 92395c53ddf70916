/*
 * Uses the stage of the last MetadataCallback as the fragment type, or null when the list has
 * none.
 */
package org.forgerock.android.auth.ui.interceptor

import org.forgerock.android.auth.callback.Callback
import org.forgerock.android.auth.callback.MetadataCallback

internal class MetadataCallbackInterceptor : FragmentTypeInterceptor {

    override fun filterFragmentType(callbacks: List<Callback>): String? {
        var key: String? = null

        callbacks.forEach {
            if (it is MetadataCallback) {
                // Later MetadataCallbacks overwrite earlier ones, and a null stage also yields
                // null.
                key = it.stage
            }
        }

        return key
    }
}
