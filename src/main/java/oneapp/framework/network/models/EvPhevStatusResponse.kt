/*
 * Status response wrapper binding the shared base class to EvPhevStatusPayload.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

class EvPhevStatusResponse : ABaseCommandResponse<EvPhevStatusPayload>()
