/*
 * Binds ContractsPayload as the type parameter of ABaseCommandResponse.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

class ContractsResponse : ABaseCommandResponse<ContractsPayload>()
