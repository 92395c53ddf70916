package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

/**
 * One stored payment method as the legacy payments service returns it. type is "CreditCard" for a
 * card; the card fields are empty for a bank account and the ACH mask is empty for a card.
 */
data class PaymentRecord(
    val id: String? = null,
    val accountId: String? = null,
    val type: String? = null,
    val defaultPaymentMethod: Boolean? = null,
    val achAccountNumberMask: String? = null,
    val creditCardMaskNumber: String? = null,
    val creditCardType: String? = null,
    val creditCardHolderName: String? = null,
    val creditCardExpirationMonth: Int? = null,
    val creditCardExpirationYear: Int? = null,
    val creditCardAddress1: String? = null,
    val creditCardCity: String? = null,
    val creditCardState: String? = null,
    val creditCardPostalCode: String? = null,
    val creditCardCountry: String? = null
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them. Nullable Boolean and Int values are
     * preceded by an int flag: 0 for null, 1 for present.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(accountId)
        parcel.writeString(type)
        writeNullableInt(parcel, defaultPaymentMethod?.let { if (it) 1 else 0 })
        parcel.writeString(achAccountNumberMask)
        parcel.writeString(creditCardMaskNumber)
        parcel.writeString(creditCardType)
        parcel.writeString(creditCardHolderName)
        writeNullableInt(parcel, creditCardExpirationMonth)
        writeNullableInt(parcel, creditCardExpirationYear)
        parcel.writeString(creditCardAddress1)
        parcel.writeString(creditCardCity)
        parcel.writeString(creditCardState)
        parcel.writeString(creditCardPostalCode)
        parcel.writeString(creditCardCountry)
    }

    private fun writeNullableInt(parcel: Parcel, value: Int?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentRecord> {
        override fun createFromParcel(parcel: Parcel): PaymentRecord {
            return PaymentRecord(parcel)
        }

        override fun newArray(size: Int): Array<PaymentRecord?> {
            return arrayOfNulls(size)
        }
    }
}
