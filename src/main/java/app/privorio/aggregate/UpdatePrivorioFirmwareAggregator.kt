/*
 * Wraps one Boolean remote result; the error list reported by collectSources is what
 * filterAggregators returns for it alone.
 */
package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class UpdatePrivorioFirmwareAggregator(
    val remoteSource: Resource<Boolean>
): SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(
            remoteSource
        )
    }
}
