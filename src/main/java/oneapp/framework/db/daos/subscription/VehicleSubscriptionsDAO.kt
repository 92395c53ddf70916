package oneapp.framework.db.daos.subscription

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.subscription.VehicleSubscriptionsEntity
import subscriptions.relation.VehicleSubscriptionsRelation

/**
 * Vehicle subscription rows keyed by vin; subscriptions and their child rows hang off the vehicle
 * row through cascading foreign keys.
 */
@Keep
@Dao
abstract class VehicleSubscriptionsDAO : InsertOrUpdateDAO<VehicleSubscriptionsEntity>() {

    /**
     * Deleting the vehicle row removes its subscriptions and their child rows by cascade, so the
     * given entity is then written whole: the vehicle row, each subscription, and each
     * subscription's tags, product ids, goodwill ids, components and packages linked to the id the
     * subscription row got.
     */
    @Transaction
    open suspend fun replaceAll(
        vin: String,
        vehicleSubscriptionsEntity: VehicleSubscriptionsEntity,
        subscriptionDao: SubscriptionsDAO,
        subscriptionTagDao: SubscriptionTagsDAO,
        subscriptionProductsIdsDao: SubscriptionProductsIdsDAO,
        subscriptionGoodwillIdsDao: SubscriptionGoodwillIdsDAO,
        subscriptionComponentsDao: SubscriptionComponentsDAO,
        subscriptionPackageDao: SubscriptionPackageDAO
    ) {
        deleteByVin(vin)
        insertOrReplace(vehicleSubscriptionsEntity)
        vehicleSubscriptionsEntity.subscriptions.forEach { subscription ->
            val subscriptionEntityId = subscriptionDao.insertOrReplace(subscription)
            subscriptionTagDao.insertOrReplace(subscription.tags.map { it.copy(subscriptionEntityId = subscriptionEntityId) })
            subscriptionProductsIdsDao.insertOrReplace(subscription.productIds.map { it.copy(subscriptionEntityId = subscriptionEntityId) })
            subscriptionGoodwillIdsDao.insertOrReplace(subscription.goodwillIds.map { it.copy(subscriptionEntityId = subscriptionEntityId) })
            subscriptionComponentsDao.insertOrReplace(subscription.components.map { it.copy(subscriptionEntityId = subscriptionEntityId) })
            subscriptionPackageDao.insertOrReplace(subscription.packages.map { it.copy(subscriptionEntityId = subscriptionEntityId) })
        }
    }

    @Transaction
    @Query("SELECT * FROM VehicleSubscriptionsEntity WHERE vin = :vin")
    abstract suspend fun findByVin(vin: String): VehicleSubscriptionsRelation?

    @Query("DELETE FROM VehicleSubscriptionsEntity WHERE vin = :vin")
    abstract suspend fun deleteByVin(vin: String)
}
