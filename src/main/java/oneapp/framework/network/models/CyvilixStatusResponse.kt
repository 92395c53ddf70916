package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

/*
 * Response models based on API response
 */
class CyvilixStatusResponse() :
    ABaseCommandResponse<CyvilixStatusPayload>()
