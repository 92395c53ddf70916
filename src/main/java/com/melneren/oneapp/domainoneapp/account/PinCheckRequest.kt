/*
 * Parcelable request body holding only a guid, mapped to the JSON key guid.
 */
package com.melneren.oneapp.domainoneapp.account

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PinCheckRequest(
    @SerializedName("guid")
    val guid: String
) : Parcelable
