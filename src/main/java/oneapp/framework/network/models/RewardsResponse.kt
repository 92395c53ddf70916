/*
 * Command response whose payload is typed as RewardsPayload through ABaseCommandResponse's type
 * argument.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

class RewardsResponse : ABaseCommandResponse<RewardsPayload>()
