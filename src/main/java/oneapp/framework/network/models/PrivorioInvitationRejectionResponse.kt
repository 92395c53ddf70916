package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

/**
 * The payload is a single invited user, not the full privorio details.
 */
class PrivorioInvitationRejectionResponse : ABaseCommandResponse<PrivorioDetailsResponsePayload.InvitedUser>()
