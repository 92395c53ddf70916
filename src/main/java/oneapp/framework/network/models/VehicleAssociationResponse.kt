/*
 * Command response that fixes its base's generic type to VehicleAssociationPayload.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

class VehicleAssociationResponse : ABaseCommandResponse<VehicleAssociationPayload>()
