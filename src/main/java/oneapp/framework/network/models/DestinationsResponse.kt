package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

/**
 * A list of destinations payload
 */
class DestinationsResponse : ABaseCommandResponse<List<DestinationPayload>>()
