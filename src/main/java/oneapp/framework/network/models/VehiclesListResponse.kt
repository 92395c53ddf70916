/*
 * Command response whose payload is a list of VehiclePayloadResponse entries.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

class VehiclesListResponse : ABaseCommandResponse<List<VehiclePayloadResponse>>()
