package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

/**
 * Response for remote climate control command.
 */
class RemoteClimateControlResponse : ABaseCommandResponse<RemoteClimateControlPayload>()
