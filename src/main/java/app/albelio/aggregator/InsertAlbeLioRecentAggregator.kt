/*
 * Holds the Boolean Resource of a recent insert privately and exposes it only through
 * collectSources and filterAggregators.
 */
package app.albelio.aggregator

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class InsertAlbeLioRecentAggregator(
    private val value: Resource<Boolean>
) : SourceActionAggregator() {

    override fun collectSources() = filterAggregators(value)
}
