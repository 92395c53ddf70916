/*
 * Holds a URL string together with a token that may be null.
 */
package jalnonia

data class WeHybridData(
    val url: String,
    val token: String?
)
