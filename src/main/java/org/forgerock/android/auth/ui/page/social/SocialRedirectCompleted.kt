/*
 * Holds a social redirect outcome: success flag plus optional node, result or error.
 */
package org.forgerock.android.auth.ui.page.social

import org.forgerock.android.auth.Node

data class SocialRedirectCompleted(
    val success: Boolean,
    val node: Node? = null,
    val result: Any? = null,
    val error: Exception? = null
)
