/*
 * Use-case state whose hidden-card list is typed as service-history records.
 */
package dashboard.observe

import app.servicehistory.ServiceHistorySummary
import oneapp.domain.internal.bases.usecase.UseCaseState

interface HiddenCardsProvider : UseCaseState {

    fun getHiddenCards(): List<ServiceHistorySummary.ServiceHistory>
}
