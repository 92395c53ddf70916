/*
 * Fixes ABaseResponse's type argument to a list of DealerItemResponse, so Gson gets a concrete
 * class to parse into.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseResponse

class SelriVexResponse : ABaseResponse<List<DealerItemResponse>>()
