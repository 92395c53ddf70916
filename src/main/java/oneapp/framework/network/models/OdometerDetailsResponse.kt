/*
 * Response wrapper whose payload is parsed as an OdometerDetailsPayload.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseResponse

class OdometerDetailsResponse : ABaseResponse<OdometerDetailsPayload>()
