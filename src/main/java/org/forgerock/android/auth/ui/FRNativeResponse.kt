/*
 * Outcome of a token request: success flag, token, optional error.
 */
package org.forgerock.android.auth.ui

import org.forgerock.android.auth.AccessToken

data class FRNativeResponse(val success: Boolean,
                            val accessToken: AccessToken?,
                            val message: String? = null)
