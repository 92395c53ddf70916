/*
 * Immutable value that pairs a callback type string with its list of outputs.
 */
package org.forgerock.android.auth.exception

data class Callback(
    val output: List<Output>,
    val type: String
)
