/*
 * Builds the network support form request from the app's SupportForm.
 */
package oneapp.framework.transformations

import app.support.SupportForm
import oneapp.framework.network.models.support.SupportFormRequest

/**
 * Arguments are positional, so their order must match SupportFormRequest's parameter order.
 */
fun SupportForm.toSupportFormRequest(): SupportFormRequest =
	SupportFormRequest(feedbackMessage, appVersion, vin, osVersion, appFeature, devicePlatform, deviceModel)
