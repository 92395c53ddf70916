/*
 * Carries a subscription product's display and consent data between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle fields in the same order: two
 * strings, then three nullable nested objects, then the page title. Each nested object is preceded
 * by an int flag, 0 for null or 1 followed by that object's own fields. CREATOR sends framework
 * unparceling to that constructor.
 */
package com.melneren.oneapp.domainoneapp.combineddataconsent

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class SubscriptionProduct(
    var name: String?,
    var imageUrl: String?,
    var dataShared: DataShared?,
    var moreDetails: ConsentMoreDetailPageUIData?,
    var declineConsent: SubscriptionDecline?,
    var pageTitle: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }
            ?.let { parcelableCreator<DataShared>().createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }
            ?.let { parcelableCreator<ConsentMoreDetailPageUIData>().createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }
            ?.let { parcelableCreator<SubscriptionDecline>().createFromParcel(parcel) },
        parcel.readString()
    )

    override fun writeToParcel(p: Parcel, flags: Int) {
        with(p) {
            writeString(name)
            writeString(imageUrl)
            // The 1 tells the reader that DataShared's fields come next. Dropping the flag, or
            // writing it in a different order, would shift every later read.
            if (dataShared == null) writeInt(0) else with(dataShared) {
                writeInt(1)
                this?.writeToParcel(p, flags)
            }
            if (moreDetails == null) writeInt(0) else with(moreDetails) {
                writeInt(1)
                this?.writeToParcel(p, flags)
            }
            if (declineConsent == null) writeInt(0) else with(declineConsent) {
                writeInt(1)
                this?.writeToParcel(p, flags)
            }
            writeString(pageTitle)
        }
    }

    override fun describeContents() = 0


    companion object CREATOR: Parcelable.Creator<SubscriptionProduct> {
        override fun createFromParcel(parcel: Parcel): SubscriptionProduct {
            return SubscriptionProduct(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionProduct?> {
            return arrayOfNulls(size)
        }

    }
}
