/*
 * Wraps one Resource holding a nullable version-name String; collectSources passes only it to the
 * inherited filterAggregators.
 */
package app.domain.aggregators

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class AppVersionNameSourceAggregator(val appVersionNameSourceData: Resource<String?>) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(appVersionNameSourceData)
}
