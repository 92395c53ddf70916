/*
 * Parcelable token response that extends BaseResponse and maps snake_case JSON keys such as
 * access_token and id_token onto five string fields.
 */
package com.melneren.oneapp.domainoneapp.account

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.melneren.oneapp.domainoneapp.base.BaseResponse
import kotlinx.parcelize.Parcelize

/**
 * expiresIn stays a String and is not converted into a number.
 */
@Parcelize
data class IDPTokenExchangeResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("expires_in")
    val expiresIn: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("id_token")
    val idToken: String
) : BaseResponse(), Parcelable
