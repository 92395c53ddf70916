/*
 * Command response wrapping a single VehicleStatusPayload as its payload.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

class VehicleStatusResponse : ABaseCommandResponse<VehicleStatusPayload>()
