/*
 * Supplies brand, version-name and region aggregators as properties, while the auth aggregator
 * needs a suspending call.
 */
package app.domain.aggregators

interface AggregatorProvider {
    val appBrandAggregator: AppBrandSourceAggregator
    val appVersionNameAggregator: AppVersionNameSourceAggregator
    val customerRegionAggregator: CustomerRegionSourceAggregator

    // MARK: - Auth

    suspend fun getAuthAggregator(): AuthDataSourceAggregator
}
