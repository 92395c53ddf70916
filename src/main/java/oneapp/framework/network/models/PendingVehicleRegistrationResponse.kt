/*
 * Command-response wrapper whose payload is parsed as a PendingVehicleRegistrationPayLoad.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

class PendingVehicleRegistrationResponse :
    ABaseCommandResponse<PendingVehicleRegistrationPayLoad>()
