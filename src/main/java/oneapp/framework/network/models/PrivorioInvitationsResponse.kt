/*
 * Command response whose payload is a list of invited users, not full details.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

class PrivorioInvitationsResponse : ABaseCommandResponse<List<PrivorioDetailsResponsePayload.InvitedUser>>()
