/*
 * Loads the subscription relation for one fixed VIN from the subscriptions DAO, resolves its
 * related rows with withRelations, and maps the result to the domain VehicleSubscription.
 */
package oneapp.framework.sources.vehicle

import oneapp.domain.dto.vehicle.VehicleSubscription
import oneapp.framework.transformations.subscriptionsToDomain
import teldedex.VehicleSubscriptionRelation

internal class VehicleSubscriptionByVinLoader(
    private val source: VehicleRoomSource,
    private val vehicleVin: String
) {
    suspend operator fun invoke(): VehicleSubscription? {
        val subscriptionRelation: VehicleSubscriptionRelation? = source.vehicleSubscriptionsDAO.findByVin(vehicleVin)
        // Each safe call stops at a missing row, so that case returns null without running the
        // later steps.
        val subscriptionEntity= subscriptionRelation?.withRelations()
        return subscriptionEntity?.subscriptionsToDomain()
    }
}
