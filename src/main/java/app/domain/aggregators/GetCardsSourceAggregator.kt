/*
 * Wraps one Resource whose card list may be null and may hold null DashboardCard entries;
 * collectSources filters only that Resource.
 */
package app.domain.aggregators

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dashboard.DashboardCard

data class GetCardsSourceAggregator(val cards: Resource<List<DashboardCard?>?>) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(cards)
}
