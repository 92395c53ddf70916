package oneapp.framework.transformations

import support.SupportForm
import oneapp.framework.network.models.support.SupportFormRequest

/**
 * Arguments are positional, so their order must match the SupportFormRequest constructor.
 */
fun SupportForm.toSupportFormRequest(): SupportFormRequest =
	SupportFormRequest(msg, appVersion, vin, osVersion, appFeature, devicePlatform, deviceModel)
