/*
 * Immutable value that holds an authentication id and its list of callbacks.
 */
package org.forgerock.android.auth.exception

data class FRException(
    val authId: String,
    val callbacks: List<Callback>
) {

}
