package oneapp.framework.network.models.privorio.welvivia

import oneapp.framework.network.models.base.ABaseCommandResponse

/**
 * Command response whose payload is read as WelviViaPayload.
 */
class WelviViaResponse: ABaseCommandResponse<WelviViaPayload>()
