/*
 * Holds a String resource; collectSources returns the errors that the inherited filterAggregators
 * extracts.
 */
package translations

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class TranslationsSourceAggregator(val sourceData: Resource<String>)
    : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(sourceData)
}
