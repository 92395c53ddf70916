/*
 * Holds the profile attached to an access token, parsed from JSON by Moshi. Permission checks go
 * through isAuthorized, which reads only the authorize list.
 */
package com.zenrevo.junoappsdk.model

import com.zenrevo.junoappsdk.enums.SdkFunction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter. Every property except Acl.timeDimension is non-null, so JSON
 * that lacks any of them fails to parse.
 */
@JsonClass(generateAdapter = true)
data class TokenProfile(
    @Json(name = "acl")
    val acl: List<Acl>,
    @Json(name = "authorize")
    val authorize: List<String>,
    @Json(name = "configurable")
    val configurable: List<Configurable>,
    @Json(name = "device_prefix")
    val devicePrefix: List<String>,
    @Json(name = "has_orgs")
    val hasOrgs: List<String>,
    @Json(name = "org_id")
    val orgId: String,
    @Json(name = "resource_ids")
    val resourceIds: List<String>,
    @Json(name = "tailor")
    val tailor: List<String>
) {
    @JsonClass(generateAdapter = true)
    data class Acl(
        @Json(name = "key")
        val key: String,
        @Json(name = "time_dimension")
        val timeDimension: String?,
        @Json(name = "type")
        val type: String,
        @Json(name = "value")
        val value: String
    ) {
        companion object
    }

    @JsonClass(generateAdapter = true)
    data class Configurable(
        @Json(name = "key")
        val key: String,
        @Json(name = "type")
        val type: String,
        @Json(name = "value")
        val value: String
    ) {
        companion object
    }

    /**
     * Matches function.code exactly and case-sensitively against the authorize strings, so an
     * empty list denies every function.
     */
    fun isAuthorized(function: SdkFunction): Boolean {
        return authorize.contains(function.code)
    }
}
