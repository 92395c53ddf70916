/*
 * Wraps one accident-details resource so that its SourceActionAggregator base can collect errors
 * by passing that resource to filterAggregators.
 */
package app.accident2

import app.accident.AccidentDetails
import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class GetAccidentAggregator(
    val source: Resource<AccidentDetails>
) : SourceActionAggregator(){
    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(source)
}
