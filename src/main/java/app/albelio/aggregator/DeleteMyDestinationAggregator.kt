/*
 * Wraps the Resource result of a delete by id and hands it to filterAggregators as the sole
 * source.
 */
package app.albelio.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class DeleteMyDestinationAggregator(
    val id: Resource<String>
) : SourceActionAggregator() {

    override fun collectSources() = filterAggregators(id)
}
