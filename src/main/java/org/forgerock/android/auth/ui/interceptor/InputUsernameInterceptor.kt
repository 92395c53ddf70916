/*
 * Returns "InputUsername" for a step that has both a ChoiceCallback and a NameCallback prompted
 * "User Name", ignoring case.
 */
package org.forgerock.android.auth.ui.interceptor

import org.forgerock.android.auth.callback.Callback
import org.forgerock.android.auth.callback.ChoiceCallback
import org.forgerock.android.auth.callback.NameCallback

internal class InputUsernameInterceptor : FragmentTypeInterceptor {
    override fun filterFragmentType(callbacks: List<Callback>): String? {
        var containsOneChoiceCallback = false
        var containsOneNameCallback = false
        var nameCallbackPrompt: String? = null

        callbacks.forEach {
            if (it is ChoiceCallback) {
                containsOneChoiceCallback = true
            } else if (it is NameCallback){
                containsOneNameCallback = true
                nameCallbackPrompt = it.prompt
            }
        }

        // The flags record presence only, not a count of one. The prompt compared is the last
        // NameCallback's, so a later NameCallback with a different prompt makes the result null.
        return if (containsOneChoiceCallback && containsOneNameCallback && "User Name".equals(nameCallbackPrompt, true)) "InputUsername" else null
    }
}
