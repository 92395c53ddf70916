/*
 * Holds the errors, a loading flag and the service history list, and getHiddenCards returns that
 * same list unchanged to HiddenCardsProvider callers.
 */
package oneapp.usecases.servicehistory

import dashboard.observe.HiddenCardsProvider
import oneapp.domain.internal.bases.source.Resource
import app.servicehistory.ServiceHistorySummary

data class GetServiceHistoryListUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val list: List<ServiceHistorySummary.ServiceHistory> = emptyList()
) : HiddenCardsProvider {
    override fun getHiddenCards(): List<ServiceHistorySummary.ServiceHistory> = list
}
