/*
 * Parcelable request body pairing a PIN with a guid, both non-null strings under matching JSON
 * keys.
 */
package com.melneren.oneapp.domainoneapp.account

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PinRegisterRequest(
    @SerializedName("pin")
    val pin: String,
    @SerializedName("guid")
    val guid: String
) : Parcelable
