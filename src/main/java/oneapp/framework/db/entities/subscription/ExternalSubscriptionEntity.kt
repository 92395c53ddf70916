/*
 * Room table storing one external subscription per vehicle and product.
 */
package oneapp.framework.db.entities.subscription

import androidx.room.Entity
import org.joda.time.DateTime

/**
 * The composite key makes each vin and productCode pair unique.
 */
@Entity(primaryKeys = ["vin", "productCode"])
data class ExternalSubscriptionEntity(
    val vin: String,
    val productCode: String,
    val imageURL: String?,
    val redirectURL: String?,
    val startDate: DateTime?,
    val status: String?
)
