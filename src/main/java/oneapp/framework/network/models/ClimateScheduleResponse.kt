/*
 * Command response whose payload is a ClimateSchedulePayload, with all fields inherited from
 * ABaseCommandResponse.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

class ClimateScheduleResponse: ABaseCommandResponse<ClimateSchedulePayload>()
