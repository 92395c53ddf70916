/*
 * Suspending source of the last known location, returned wrapped in an aggregator.
 */
package app.domain.aggregators

interface LocationSource {
    suspend fun getLastKnownLocation(): GetLastKnowUserLocationAggregator
}
