/*
 * Wraps a Unit resource; collectSources passes it to the inherited filterAggregators, which
 * returns errors.
 */
package translations

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class TranslationsSetDataAggregator(private val sourceData: Resource<Unit>) :
    SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(sourceData)
}
