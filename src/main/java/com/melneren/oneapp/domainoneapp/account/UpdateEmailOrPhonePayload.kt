package com.melneren.oneapp.domainoneapp.account

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * class represents update email or phone payload
 *
 */
@Deprecated("please use UpdateAndVerifyProfileDataRequest instead")
class UpdateEmailOrPhonePayload(val customer: CustomerUpdate) : Parcelable {

    companion object CREATOR : Parcelable.Creator<UpdateEmailOrPhonePayload> {
        override fun createFromParcel(parcel: Parcel): UpdateEmailOrPhonePayload {
            return UpdateEmailOrPhonePayload(parcelableCreator<CustomerUpdate>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<UpdateEmailOrPhonePayload?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The customer's fields are written directly with no wrapper, so createFromParcel can rebuild
     * it through CustomerUpdate's creator. Both sides must stay symmetric.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        customer.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

}
