/*
 * Specialises ABaseCommandResponse with TariffConfigurationPayload as its type argument, adding no
 * members of its own.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

class TariffConfigurationResponse : ABaseCommandResponse<TariffConfigurationPayload>()
