/*
 * Suspending fetch that returns the service history result wrapped in its aggregator.
 */
package app.servicehistory2

interface ServiceHistorySource {
    suspend fun fetchServiceHistory(): ServiceHistoryListAggregator
}
