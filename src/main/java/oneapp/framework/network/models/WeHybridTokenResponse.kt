/*
 * Fixes ABaseCommandResponse's type argument to WeHybridTokenPayload for the token response.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

class WeHybridTokenResponse: ABaseCommandResponse<WeHybridTokenPayload>()
