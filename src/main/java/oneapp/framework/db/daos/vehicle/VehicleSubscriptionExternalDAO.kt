/*
 * Adds nothing to the inherited insert-or-update operations, which here write
 * ExternalSubscriptionEntity rows, and declares no queries.
 */
package oneapp.framework.db.daos.vehicle

import androidx.annotation.Keep
import androidx.room.Dao
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleSubscriptionsEntity.ExternalSubscriptionEntity

@Keep
@Dao
abstract class VehicleSubscriptionExternalDAO : InsertOrUpdateDAO<ExternalSubscriptionEntity>()
