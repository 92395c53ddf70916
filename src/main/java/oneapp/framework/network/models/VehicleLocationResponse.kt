/*
 * Location response extends ABaseResponse, unlike the sibling models built on
 * ABaseCommandResponse.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseResponse

class VehicleLocationResponse : ABaseResponse<VehicleLocationPayload>()
