/*
 * Wraps an optional RUM context, which is null unless one is given.
 */
package app.datadog

data class DatadogContext(
    val rum: DatadogRumContext? = null,
)
