/*
 * Binds the command response base to an OrdersList payload.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

class VOTResponse : ABaseCommandResponse<OrdersList>()
