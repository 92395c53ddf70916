package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Further attributes of the account's customer: whether the terms are accepted.
 */
@Parcelize
data class AdditionalAttributes(
    @SerializedName("isTermsAccepted")
    val isTermsAccepted: Boolean = false
) : Parcelable
