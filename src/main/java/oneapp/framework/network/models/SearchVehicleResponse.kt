package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

/**
 * Response class for the search vehicle API call.
 * Extends ABaseCommandResponse with a SearchVehiclePayloadResponse.
 */
class SearchVehicleResponse : ABaseCommandResponse<SearchVehiclePayloadResponse>()
