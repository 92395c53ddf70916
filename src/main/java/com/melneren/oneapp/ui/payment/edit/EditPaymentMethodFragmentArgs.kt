/*
 * Holds the single required navigation argument, a PaymentRecord stored under "payment_record",
 * and rebuilds it from a Bundle. Parsing throws if the key is absent, if the record type is
 * neither Parcelable nor Serializable, or if the stored value is null.
 */
package com.melneren.oneapp.ui.payment.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melneren.oneapp.domainoneapp.subscription.PaymentRecord
import java.io.Serializable

data class EditPaymentMethodFragmentArgs(
    val paymentRecord: PaymentRecord
) : NavArgs {

    companion object {
        /**
         * Java callers see this method as fromBundle, while Kotlin callers use parseBundle.
         */
        @JvmStatic
        @kotlin.jvm.JvmName("fromBundle")
        fun parseBundle(bundle: Bundle): EditPaymentMethodFragmentArgs {
            // The bundle's class loader is set so a Parcelable record can be unmarshalled with the
            // app's classes.
            bundle.classLoader = EditPaymentMethodFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("payment_record")) {
                throw IllegalArgumentException("Required argument \"payment_record\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(PaymentRecord::class.java) && !Serializable::class.java.isAssignableFrom(
                        PaymentRecord::class.java
                    )
                ) {
                    throw UnsupportedOperationException(PaymentRecord::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A key that is present but holds null passes the containsKey check and is
                    // rejected only here.
                    val paymentRecord = bundle["payment_record"] as PaymentRecord?
                        ?: throw IllegalArgumentException("Argument \"payment_record\" is marked as non-null but was passed a null value.")
                    return EditPaymentMethodFragmentArgs(paymentRecord)
                }
            }
        }
    }
}
