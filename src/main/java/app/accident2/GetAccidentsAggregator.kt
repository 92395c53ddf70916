/*
 * Wraps the accident-list resource and hands it alone to filterAggregators, so the
 * SourceActionAggregator base can gather its errors.
 */
package app.accident2

import app.accident.Accident
import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class GetAccidentsAggregator(
    val source: Resource<List<Accident>>
) : SourceActionAggregator(){
    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(source)
}
