/*
 * Builds navigation directions to the edit destination, carrying one PaymentRecord. The companion
 * factory hides the private data class. Its arguments getter packs the record into a new Bundle
 * under the key "payment_record" each time it is read.
 */
package com.melneren.oneapp.ui.payment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources.ViewIds
import com.melneren.oneapp.domainoneapp.subscription.PaymentRecord
import java.io.Serializable

/**
 * Helper methods to create type-safe directions to destinations.
 */
public class PaymentMethodDirections private constructor() {
  public companion object {
    public fun actionEdit(paymentRecord: PaymentRecord): NavDirections =
        ActionEdit(paymentRecord)
  }

  private data class ActionEdit(
    private val paymentRecord: PaymentRecord,
  ) : NavDirections {
    public override val actionId: Int = ViewIds.action_edit

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type is checked at runtime and Parcelable is tried first, so a record implementing
        // both interfaces is stored as Parcelable. A record implementing neither makes reading
        // arguments throw.
        if (Parcelable::class.java.isAssignableFrom(PaymentRecord::class.java)) {
          result.putParcelable("payment_record", this.paymentRecord as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentRecord::class.java)) {
          result.putSerializable("payment_record", this.paymentRecord as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentRecord::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
