/*
 * Holds one credit memo line (service period, pre-tax and tax amounts, charge and product names,
 * refund eligibility, identifiers and reason code) so it can be passed between Android components
 * as a Parcelable. A parcel stores no field names, so writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order. Each nullable number or flag is preceded by a presence
 * int so that null survives the round trip.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date

@Keep()
data class CreditMemoItems(
    val serviceStartDate: Date?,
    val serviceEndDate: Date?,
    val amountWithoutTax: Double? = 0.0,
    val taxAmount: Double? = 0.0,
    val chargeName: String?,
    val productName: String?,
    val refundEligibilityStatus: Boolean?,
    val productRatePlanChargeId: String?,
    val subscriptionNumber: String?,
    val reasonCode: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CreditMemoItems> {
        override fun createFromParcel(parcel: Parcel): CreditMemoItems {
            // Reads follow writeToParcel field by field. When a presence int is 0 the value
            // becomes null, not the 0.0 constructor default, so a null amount stays null after
            // unparcelling.
            return CreditMemoItems(
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CreditMemoItems?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(serviceStartDate)
        parcel.writeSerializable(serviceEndDate)
        if (amountWithoutTax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amountWithoutTax)
        }
        if (taxAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(taxAmount)
        }
        parcel.writeString(chargeName)
        parcel.writeString(productName)
        // A Boolean? takes up to two ints: false is written as 1 then 0, true as 1 then 1, and
        // null as a single 0.
        if (refundEligibilityStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (refundEligibilityStatus) 1 else 0)
        }
        parcel.writeString(productRatePlanChargeId)
        parcel.writeString(subscriptionNumber)
        parcel.writeString(reasonCode)
    }

}
