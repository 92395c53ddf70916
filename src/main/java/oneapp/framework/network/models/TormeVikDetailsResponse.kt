/*
 * Fixes ABaseCommandResponse's payload type to TormeVikDetailsResponsePayload and adds no members
 * of its own.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

class TormeVikDetailsResponse : ABaseCommandResponse<TormeVikDetailsResponsePayload>()
