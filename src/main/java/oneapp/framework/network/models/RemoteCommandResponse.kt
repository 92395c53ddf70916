/*
 * Command response whose payload is typed as RemoteCommandPayload through ABaseCommandResponse's
 * type argument.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

class RemoteCommandResponse : ABaseCommandResponse<RemoteCommandPayload>()
