/*
 * Binds the command response base to the profile update payload.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

class UpdateAndVerifyProfileDataResponse : ABaseCommandResponse<UpdateAndVerifyProfileDataPayload>()
