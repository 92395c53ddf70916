/*
 * Typed response wrapper whose payload is EvPhevCommandResponsePayload, via the shared base class.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

class EvPhevCommandResponse : ABaseCommandResponse<EvPhevCommandResponsePayload>()
