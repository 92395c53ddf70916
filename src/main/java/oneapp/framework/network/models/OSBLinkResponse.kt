/*
 * Response model whose generic payload type is OSBLinkPayload, which holds the link.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseResponse

class OSBLinkResponse : ABaseResponse<OSBLinkPayload>()
