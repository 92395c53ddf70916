/*
 * Room DAO for PaymentMethodsEntity.Record rows with no queries of its own.
 * PaymentMethodsDAO.replaceAll writes records through its inherited insertOrReplace.
 */
package oneapp.framework.db.daos.payments

import androidx.annotation.Keep
import androidx.room.Dao
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.payments.PaymentMethodsEntity

@Keep
@Dao
abstract class PaymentRecordDAO : InsertOrUpdateDAO<PaymentMethodsEntity.Record>()
