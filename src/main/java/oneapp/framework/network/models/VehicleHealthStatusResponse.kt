/*
 * Binds the vehicle health status payload to the shared base response type.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseResponse

class VehicleHealthStatusResponse : ABaseResponse<VehicleHealthStatusPayloadResponse>()
