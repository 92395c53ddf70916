/*
 * Optional application, session and view identifiers, each defaulting to null.
 */
package app.datadog

data class DatadogRumContext(
    val applicationId: String? = null,
    val sessionId: String? = null,
    val viewId: String? = null,
)
