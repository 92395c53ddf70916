/*
 * Holds a nullable locations JSON string together with the skipGaTag flag.
 */
package app.destinations

data class DestinationsResult(
    val locationsJson: String?,
    val skipGaTag: Boolean,
)
