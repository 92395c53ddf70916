/*
 * Privately wraps the Boolean result resource of a notes update; collectSources passes only that
 * resource to filterAggregators.
 */
package app.accident2

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class UpdateAccidentNotesAggregator(
    private val source: Resource<Boolean>
) : SourceActionAggregator(){
    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(source)
}
