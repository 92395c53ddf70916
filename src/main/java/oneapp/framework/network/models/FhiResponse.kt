/*
 * Response wrapper binding the shared base class to FhiPayload.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

class FhiResponse : ABaseCommandResponse<FhiPayload>()
