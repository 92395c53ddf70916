/*
 * Packages a chosen payment record and the full record list into navigation directions for the
 * details action. Callers get it only through the companion factory, and the argument Bundle is
 * built again each time arguments is read.
 */
package com.melneren.oneapp.ui.payment.select

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melneren.oneapp.domainoneapp.subscription.PaymentRecord
import app.resources.ViewIds
import java.io.Serializable

class PaymentSelectDirections private constructor() {
  private data class ActionDetails(
    private val paymentRecord: PaymentRecord,
    private val paymentRecords: Array<PaymentRecord>
  ) : NavDirections {
    override val actionId: Int = ViewIds.actionDetails

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The record is stored as Parcelable when the class implements it, otherwise as
        // Serializable. The check is made on the class, not the instance, so every record takes
        // the same branch.
        if (Parcelable::class.java.isAssignableFrom(PaymentRecord::class.java)) {
          result.putParcelable("payment_record", this.paymentRecord as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentRecord::class.java)) {
          result.putSerializable("payment_record", this.paymentRecord as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentRecord::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putParcelableArray("payment_records", this.paymentRecords as Array<Parcelable>)
        return result
      }
  }

  companion object {
    fun actionDetails(paymentRecord: PaymentRecord, paymentRecords: Array<PaymentRecord>):
        NavDirections = ActionDetails(paymentRecord, paymentRecords)
  }
}
