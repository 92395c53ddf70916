/*
 * Response model whose generic payload type is OSBSliderPayload, which holds the slider data.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseResponse

class OSBSliderResponse : ABaseResponse<OSBSliderPayload>()
