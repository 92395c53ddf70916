/*
 * Parcelable request body of seven string fields for a token exchange, each mapped by Gson's
 * SerializedName to a snake_case JSON key such as grant_type or redirect_uri.
 */
package com.melneren.oneapp.domainoneapp.account

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is non-null, so callers must supply all seven.
 */
@Parcelize
data class IDPTokenExchangeRequest(
    @SerializedName("grant_type")
    val grantType: String,
    @SerializedName("response_type")
    val responseType: String,
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("redirect_uri")
    val redirectUri: String,
    @SerializedName("scope")
    val scope: String,
    @SerializedName("username")
    val userName: String,
    @SerializedName("password")
    val password: String
) : Parcelable
