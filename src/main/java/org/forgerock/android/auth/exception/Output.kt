package org.forgerock.android.auth.exception

/**
 * One output entry of a callback: a name with its value.
 */
data class Output(
    val name: String,
    val value: Any?
)
