/*
 * Command response whose payload type is a nullable VehicleSubscriptionsPayload.
 */
package oneapp.framework.network.models.subscriptions

import oneapp.framework.network.models.base.ABaseCommandResponse

class VehicleSubscriptionResponse : ABaseCommandResponse<VehicleSubscriptionsPayload?>()
