package org.forgerock.android.auth.ui

import org.forgerock.android.auth.Node

/**
 * Lets a page move the auth flow on or stop it.
 */
interface AuthHandler {
    //start next step of view
    fun next(node: Node?)

    //cancel current view
    fun cancel(e: Exception?)
}
