/*
 * Room DAO for subscription tag rows that declares no queries, so all access goes through the
 * InsertOrUpdateDAO base.
 */
package oneapp.framework.db.daos.subscription

import androidx.annotation.Keep
import androidx.room.Dao
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.subscription.VehicleSubscriptionsEntity

@Dao
@Keep
abstract class SubscriptionTagsDAO :
    InsertOrUpdateDAO<VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity>()
