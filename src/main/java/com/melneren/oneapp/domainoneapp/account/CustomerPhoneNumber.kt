/*
 * Carries one phone number as a Parcelable; every field except the verified flag is nullable.
 */
package com.melneren.oneapp.domainoneapp.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Deprecated("please use UserDetails.PhoneNumber instead ")
@Parcelize
data class CustomerPhoneNumber(
    var phoneNumber: String?,
    var phoneType: String?,
    var phoneVerified: Boolean,
    var countryCode: String?
) : Parcelable
