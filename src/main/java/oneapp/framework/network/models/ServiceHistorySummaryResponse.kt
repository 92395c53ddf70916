/*
 * Ties the shared command-response base type to the service-history summary payload.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

class ServiceHistorySummaryResponse : ABaseCommandResponse<ServiceHistorySummaryPayload>()
