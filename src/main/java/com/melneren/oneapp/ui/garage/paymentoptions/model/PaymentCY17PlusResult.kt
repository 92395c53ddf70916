/*
 * A parcelable result carrying a payment id, a default-payment flag and an optional payment
 * record; CREATOR rebuilds it by reading the fields in the order writeToParcel writes them.
 */
package com.melneren.oneapp.ui.garage.paymentoptions.model

import android.os.Parcel
import android.os.Parcelable
import com.melneren.oneapp.domainoneapp.subscription.PaymentRecord

data class PaymentCY17PlusResult(
    val paymentId: String,
    val isDefaultPayment: Boolean,
    val paymentRecord: PaymentRecord?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(paymentId)
            // The flag is stored as 1 or 0; reading treats any nonzero int as true.
            writeInt(if (isDefaultPayment) 1 else 0)
            writeParcelable(paymentRecord, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCY17PlusResult> = PaymentCY17PlusResultCreator()
    }

    class PaymentCY17PlusResultCreator : Parcelable.Creator<PaymentCY17PlusResult> {
        override fun createFromParcel(parcel: Parcel) = PaymentCY17PlusResult(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readParcelable(PaymentCY17PlusResult::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<PaymentCY17PlusResult?> = arrayOfNulls(size)
    }
}
