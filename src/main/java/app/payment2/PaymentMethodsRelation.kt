/*
 * Room relation that loads a payment methods row together with every record whose paymentId
 * matches that row's id.
 */
package app.payment2

import androidx.room.Embedded
import androidx.room.Relation
import oneapp.framework.db.entities.payments.PaymentMethodsEntity

data class PaymentMethodsRelation(
    @Embedded val paymentMethods: PaymentMethodsEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "paymentId"
    )
    val records: List<PaymentMethodsEntity.Record>
) {

    /**
     * Returns the payment methods entity carrying the related records.
     */
    fun toPaymentMethods() = paymentMethods.copy(records = records)
}
