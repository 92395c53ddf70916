/*
 * Types a command response whose payload is a nullable UbiPayload, via ABaseCommandResponse.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

class UbiResponse : ABaseCommandResponse<UbiPayload?>()
