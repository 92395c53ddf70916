/*
 * Wraps a single AccountUpdateCustomer as a Parcelable request.
 */
package com.melneren.oneapp.domainoneapp.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountUpdateRequest (
    val customer: AccountUpdateCustomer
): Parcelable
