/*
 * Wraps the fetched feature-set resource so the aggregator base can report its errors.
 */
package features3

import app.aggregation.SourceActionAggregator
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.internal.bases.source.Resource

/**
 * JvmSuppressWildcards keeps the Java-facing type as Set<AppFeature>, without a wildcard.
 */
data class FeatureConfigurationSourceAggregator(
    val featureSourceResult: Resource<Set<@JvmSuppressWildcards AppFeature>>
) : SourceActionAggregator() {
    /**
     * Passes the single feature source to filterAggregators.
     */
    override fun collectSources(): List<Resource.Error<*>> =
        filterAggregators(featureSourceResult)
}
