/*
 * Fetches the service history summary from the dealer service API and returns it as a profile
 * resource marked as coming from a remote source.
 */
package oneapp.framework.sources.servicehistory

import app.network.api.DealerServiceApi
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.transformations.toServiceHistorySummaryDto
import domain.sources.profile.ProfileSource
import app.servicehistory.ServiceHistorySummary

class ServiceHistoryRetrofitSource(
    private val aggregatorOSBServices: DealerServiceApi
) : ProfileSource {

    override suspend fun fetchProfile(): Resource<ServiceHistorySummary> =
        executeRequest(DataSource2.Remote()) {
            // The raw API response is converted through toServiceHistorySummaryDto inside
            // executeRequest.
            aggregatorOSBServices.getServiceHistorySummary().toServiceHistorySummaryDto()
        }
}
