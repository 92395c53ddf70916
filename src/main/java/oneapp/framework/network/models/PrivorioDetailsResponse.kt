/*
 * Command response whose payload deserializes as a PrivorioDetailsResponsePayload object.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

class PrivorioDetailsResponse : ABaseCommandResponse<PrivorioDetailsResponsePayload>()
