package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseResponse

/**
 * Response class for the search dealers API call.
 * Extends ABaseResponse with a list of DealerItemResponse.
 */
class SearchDealerResponse : ABaseResponse<List<DealerItemResponse>>()
