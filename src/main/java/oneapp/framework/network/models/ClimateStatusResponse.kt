/*
 * Binds the shared command response base to the climate status payload.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

class ClimateStatusResponse: ABaseCommandResponse<ClimateStatusPayload>()
