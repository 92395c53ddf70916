/*
 * Room DAO that replaces the stored PaymentMethodsEntity together with its records and reads them
 * back as a PaymentMethodsRelation. replaceAll takes a PaymentRecordDAO as an argument so that
 * writes to both tables run inside one transaction.
 */
package oneapp.framework.db.daos.payments

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.payments.PaymentMethodsEntity
import app.payment2.PaymentMethodsRelation

@Keep
@Dao
abstract class PaymentMethodsDAO : InsertOrUpdateDAO<PaymentMethodsEntity>() {

    @Transaction
    open suspend fun replaceAll(paymentMethodsEntity: PaymentMethodsEntity, paymentRecordDAO: PaymentRecordDAO) {
        // Clearing before the insert leaves only the new row once the transaction commits. If any
        // later step throws, @Transaction rolls back and the old data remains.
        deleteAll()
        // The value insertOrReplace returns becomes each record's paymentId, linking the
        // records to the new row.
        with(insertOrReplace(paymentMethodsEntity)) {
            paymentMethodsEntity.records.forEach {
                paymentRecordDAO.insertOrReplace(it.copy(paymentId = this))
            }
        }
    }

    @Transaction
    @Query("SELECT * FROM PaymentMethodsEntity LIMIT 1")
    abstract suspend fun findFirst(): PaymentMethodsRelation?

    @Query("DELETE FROM PaymentMethodsEntity")
    abstract suspend fun deleteAll()
}
