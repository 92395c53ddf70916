package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

/**
 * A single engine status payload
 */
class EngineStatusResponse : ABaseCommandResponse<EngineStatusPayload>()
