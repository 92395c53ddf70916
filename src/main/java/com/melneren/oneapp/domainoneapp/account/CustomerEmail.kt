/*
 * Carries one email address with its type and verified flag as a Parcelable.
 */
package com.melneren.oneapp.domainoneapp.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Deprecated("please use UserDetails.Email instead ")
@Parcelize
data class CustomerEmail(
    var emailAddress: String,
    var emailType: String,
    var emailVerified: Boolean
) : Parcelable
