/*
 * Binds the command response base to the user payload type.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

class UserResponse : ABaseCommandResponse<UserPayload>()
