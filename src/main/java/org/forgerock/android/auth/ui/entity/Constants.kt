/*
 * Holds fixed string values for HTML encoding, content type and an error label.
 */
package org.forgerock.android.auth.ui.entity

object Constants {
    const val encoding = "UTF-8"
    const val mimeType = "text/html"
    const val userAuthError = "UserAuthenticationError"
}
