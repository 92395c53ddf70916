package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseResponse

/**
 * Fixes the base response's payload type to RSAContactsPayload.
 */
class RSAContactsResponse() : ABaseResponse<RSAContactsPayload>()
