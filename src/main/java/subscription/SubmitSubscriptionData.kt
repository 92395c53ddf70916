/*
 * Groups a nullable subscription payload with nullable lists of vehicle capabilities and product
 * code strings.
 */
package subscription

import oneapp.domain.dto.vehicle.VehicleFeatures

data class SubmitSubscriptionData(
    val subscriptionPayload: SubscriptionPayload?,
    val capabilities: List<VehicleFeatures.Capability>?,
    val productCodes: List<String>?,
)
