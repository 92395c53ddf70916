package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

/**
 * Sets ABaseCommandResponse's type argument to a list of PrivorioResponse entries.
 */
class WallboxesResponse: ABaseCommandResponse<List<PrivorioResponse>>()
