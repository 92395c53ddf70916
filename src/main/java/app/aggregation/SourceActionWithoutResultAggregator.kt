/*
 * Lists its single Boolean? resource as an error source only if it is Resource.Error.
 */
package app.aggregation

import oneapp.domain.internal.bases.source.Resource

data class SourceActionWithoutResultAggregator(val sourceData: Resource<Boolean?>) :
    SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(sourceData)
}
