/*
 * Holds the two required navigation arguments of the payment method screen and rebuilds them from
 * a Bundle. equals, hashCode and toString are overridden because the data class defaults treat the
 * array by identity; these use the java.util.Arrays content methods instead. fromBundle throws
 * IllegalArgumentException when either key is absent or holds null.
 */
package com.melneren.oneapp.ui.payment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melneren.oneapp.domainoneapp.subscription.PaymentRecord
import java.io.Serializable
import java.util.Arrays

data class PaymentMethodFragmentArgs(
    val paymentRecord: PaymentRecord,
    val paymentRecords: Array<PaymentRecord>,
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethodFragmentArgs) return false

        if (paymentRecord != other.paymentRecord) return false
        // Compares element by element, so two instances holding different arrays with equal
        // records in the same order are equal.
        if (!Arrays.equals(paymentRecords, other.paymentRecords)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = paymentRecord.hashCode()
        // Combines the content hash of the array with the record's hash, so equal instances by
        // equals get equal hashes.
        result = 31 * result + Arrays.hashCode(paymentRecords)
        return result
    }

    override fun toString(): String {
        return "PaymentMethodFragmentArgs(paymentRecord=$paymentRecord, paymentRecords=${Arrays.toString(
            paymentRecords
        )})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentMethodFragmentArgs {
            // The records are unmarshalled with this class's loader, so their class can be
            // resolved.
            bundle.classLoader = PaymentMethodFragmentArgs::class.java.classLoader
            val __paymentRecord : PaymentRecord?
            if (bundle.containsKey("payment_record")) {
                // This is a runtime check on the PaymentRecord class; if the class is neither
                // Parcelable nor Serializable, reading fails with UnsupportedOperationException
                // even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(PaymentRecord::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentRecord::class.java)) {
                    __paymentRecord = bundle.get("payment_record") as PaymentRecord?
                } else {
                    throw UnsupportedOperationException(PaymentRecord::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                if (__paymentRecord == null) {
                    throw IllegalArgumentException("Argument \"payment_record\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payment_record\" is missing and does not have an android:defaultValue")
            }

            val __paymentRecords : Array<PaymentRecord>?
            if (bundle.containsKey("payment_records")) {
                // Each element is cast to PaymentRecord, so a foreign element throws
                // ClassCastException. A null or non-array value yields null and is rejected below,
                // while an empty array is accepted as an empty argument.
                __paymentRecords = bundle.getParcelableArray("payment_records")?.map { it as PaymentRecord }?.toTypedArray()
                if (__paymentRecords == null) {
                    throw IllegalArgumentException("Argument \"payment_records\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payment_records\" is missing and does not have an android:defaultValue")
            }

            return PaymentMethodFragmentArgs(__paymentRecord, __paymentRecords)
        }
    }
}
