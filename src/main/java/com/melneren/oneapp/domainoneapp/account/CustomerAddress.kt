/*
 * Carries one deprecated-style customer address as a Parcelable; only city and zipCode may be
 * null.
 */
package com.melneren.oneapp.domainoneapp.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Deprecated("please use UserDetails.Address instead ")
@Parcelize
data class CustomerAddress(
    var addressType: String,
    var address: String,
    var city: String?,
    var zipCode: String?,
    var country: String
) : Parcelable
