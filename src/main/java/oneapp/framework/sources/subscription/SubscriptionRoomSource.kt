package oneapp.framework.sources.subscription

import oneapp.domain.internal.bases.source.DataSource2
import oneapp.framework.db.daos.subscription.ExternalSubscriptionDAO
import oneapp.framework.db.daos.subscription.SubscriptionComponentsDAO
import oneapp.framework.db.daos.subscription.SubscriptionGoodwillIdsDAO
import oneapp.framework.db.daos.subscription.SubscriptionPackageDAO
import oneapp.framework.db.daos.subscription.SubscriptionProductsIdsDAO
import oneapp.framework.db.daos.subscription.SubscriptionTagsDAO
import oneapp.framework.db.daos.subscription.SubscriptionsDAO
import oneapp.framework.db.daos.subscription.VehicleSubscriptionsDAO
import oneapp.framework.transformations.entitiesToExternalSubscriptions
import oneapp.framework.transformations.entityToVehicleSubscriptions
import oneapp.framework.transformations.externalSubscriptionsToEntities
import oneapp.framework.transformations.vehicleSubscriptionsToEntity
import subscription.ExternalSubscriptions
import subscription.VehicleSubscriptions
import app.domain.subscription.SubscriptionSource

/**
 * Subscription store keyed by VIN. Every call runs as DataSource2.Local, so only local storage is
 * read or written.
 */
internal class SubscriptionRoomSource(
    private val externalSubscriptionDAO: ExternalSubscriptionDAO,
    private val subscriptionGoodwillIdsDAO: SubscriptionGoodwillIdsDAO,
    private val subscriptionProductsIdsDAO: SubscriptionProductsIdsDAO,
    private val subscriptionsDAO: SubscriptionsDAO,
    private val subscriptionTagsDAO: SubscriptionTagsDAO,
    private val vehicleSubscriptionsDAO: VehicleSubscriptionsDAO,
    private val subscriptionComponentsDAO: SubscriptionComponentsDAO,
    private val subscriptionPackageDAO: SubscriptionPackageDAO
) : SubscriptionSource {

    override suspend fun getVehicleSubscriptions(vin: String) = executeRequest(
        DataSource2.Local()
    ) {
        // Yields null when no row exists for this VIN, rather than an empty subscriptions object.
        vehicleSubscriptionsDAO.findByVin(vin)?.toEntity()?.let { vehicleSubscriptions ->
            entityToVehicleSubscriptions(vehicleSubscriptions)
        }
    }

    override suspend fun getExternalSubscriptions(vin: String) =
        executeRequest(DataSource2.Local()) {
            // Unlike getVehicleSubscriptions, there is no null check here; the mapper receives the
            // DAO result as is.
            entitiesToExternalSubscriptions(externalSubscriptionDAO.findByVin(vin))
        }

    override suspend fun saveVehicleSubscriptions(
        vin: String,
        vehicleSubscriptions: VehicleSubscriptions
    ) = executeRequest(DataSource2.Local()) {
        vehicleSubscriptionsToEntity(vehicleSubscriptions, vin).let {
            // Saving replaces what is stored for this VIN instead of merging. Each child DAO is
            // handed over so that tags, product ids, goodwill ids, components and packages are
            // rewritten along with the subscriptions.
            vehicleSubscriptionsDAO.replaceAll(
                vin = vin,
                vehicleSubscriptionsEntity = it,
                subscriptionDao = subscriptionsDAO,
                subscriptionTagDao = subscriptionTagsDAO,
                subscriptionProductsIdsDao = subscriptionProductsIdsDAO,
                subscriptionGoodwillIdsDao = subscriptionGoodwillIdsDAO,
                subscriptionComponentsDao = subscriptionComponentsDAO,
                subscriptionPackageDao = subscriptionPackageDAO
            )
        }
    }

    override suspend fun saveExternalSubscriptions(
        vin: String,
        externalSubscriptions: ExternalSubscriptions
    ) = executeRequest(DataSource2.Local()) {
        externalSubscriptionsToEntities(externalSubscriptions, vin).let {
            // This likewise replaces, rather than merges, the external subscriptions stored for
            // this VIN.
            externalSubscriptionDAO.replaceAll(vin, it)
        }
    }
}
