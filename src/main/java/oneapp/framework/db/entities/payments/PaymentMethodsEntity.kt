/*
 * Stores payment methods in two Room tables: a parent row with a generated id and the method id,
 * and child Record rows linked to it by paymentId. The parent's records list is not stored as a
 * column, so records are written and read on their own and put back into that list.
 */
package oneapp.framework.db.entities.payments

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign a new key on insert, and that key is what each Record's paymentId
 * must hold.
 */
@Entity
data class PaymentMethodsEntity (
   @PrimaryKey(autoGenerate = true) var id: Long = 0,
   var paymentMethodId: String? = null,
   @Ignore var records: List<Record> = emptyList()
) {
   /**
    * Deleting a parent row also deletes its records, and the index on paymentId keeps lookups by
    * parent from scanning the whole table.
    */
   @Entity(
         foreignKeys = [ForeignKey(
               entity = PaymentMethodsEntity::class,
               parentColumns = ["id"],
               childColumns = ["paymentId"],
               onDelete = ForeignKey.CASCADE
         )],
         indices = [Index(value = ["paymentId"])]
   )
   /**
    * The String id is not generated, so inserting a Record whose id already exists conflicts with
    * that row.
    */
   data class Record(
      @PrimaryKey val id: String,
      val paymentId: Long = 0,
      val accountId: String?,
      val achAbaCode: String?,
      val achAccountName: String?,
      val achAccountNumberMask: String?,
      val achAccountType: String?,
      val achAddress1: String?,
      val achBankName: String?,
      val active: Boolean?,
      val bankIdentificationNumber: String?,
      val createdById: String?,
      val createdDate: String?,
      val creditCardAddress1: String?,
      val creditCardCity: String?,
      val creditCardCountry: String?,
      val creditCardExpirationMonth: Int?,
      val creditCardExpirationYear: Int?,
      val creditCardHolderName: String?,
      val creditCardMaskNumber: String?,
      val creditCardPostalCode: String?,
      val creditCardState: String?,
      val creditCardType: String?,
      val defaultPaymentMethod: Boolean?,
      val email: String?,
      val lastTransactionDateTime: String?,
      val lastTransactionStatus: String?,
      val nickname: String?,
      val numConsecutiveFailures: Int?,
      val paymentMethodStatus: String?,
      val phone: String?,
      val totalNumberOfErrorPayments: Int?,
      val totalNumberOfProcessedPayments: Int?,
      val type: String?,
      val updatedById: String?,
      val updatedDate: String?,
      val useDefaultRetryRule: Boolean?,
      val expireStatus: String?
   )
}
