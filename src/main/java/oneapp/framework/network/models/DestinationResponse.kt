package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

/**
 * A single destination object payload
 */
class DestinationResponse : ABaseCommandResponse<DestinationPayload>()
