/*
 * Holds an OAuth2 token response, mapping each snake_case JSON key onto a camelCase property; all
 * seven properties are non-nullable, so every key is required.
 */
package com.zenrevo.junoappsdk.network.http.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AbbOAuth2Response(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "token_type") val tokenType: String,
    @Json(name = "expires_in") val expiresIn: Int,
    @Json(name = "scope") val scope: String,
    @Json(name = "uid") val uid: String,
    @Json(name = "username") val username: String,
    @Json(name = "jti") val jti: String,
)
