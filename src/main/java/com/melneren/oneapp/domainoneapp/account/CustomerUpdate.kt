/*
 * Parcelable holder of a customer's objectId and guid, plus emails, phone numbers and a
 * verification code that default to null when omitted.
 */
package com.melneren.oneapp.domainoneapp.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Deprecated(message = "please use UpdateAndVerifyProfileDataRequest instead")
@Parcelize
class CustomerUpdate(
    val objectId: String?,
    val guid: String,
    val emails: List<CustomerEmail>? = null,
    val phoneNumbers: List<CustomerPhoneNumber>? = null,
    val verificationCode: String? = null
) : Parcelable
