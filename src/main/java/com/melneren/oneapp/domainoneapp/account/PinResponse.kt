/*
 * Parcelable response extending BaseResponse whose single non-null Boolean maps to the JSON key
 * result.
 */
package com.melneren.oneapp.domainoneapp.account

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.melneren.oneapp.domainoneapp.base.BaseResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class PinResponse(
    @SerializedName("result")
    val result: Boolean
) : BaseResponse(), Parcelable
