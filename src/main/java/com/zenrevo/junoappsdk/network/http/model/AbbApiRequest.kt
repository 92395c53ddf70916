package com.zenrevo.junoappsdk.network.http.model

import com.zenrevo.junoappsdk.utils.createMoshiBuilder
import com.zenrevo.junoappsdk.utils.currentTimeSeconds
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AbbApiRequest(
    @Json(name = "data") val data: String,
    @Json(name = "random") val random: String,
    @Json(name = "timestamp") val timestamp: Long
) {
    companion object Factory {
        /**
         * Creates a new request object stamped with the current time
         * @return AbbApiRequest
         */
        fun create(data: String, random: String): AbbApiRequest {
            // The time is taken in seconds when the object is created, so a request sent later
            // still carries its creation time.
            val timestamp = currentTimeSeconds()
            return AbbApiRequest(
                data = data,
                random = random,
                timestamp = timestamp)
        }

    }

    /**
     * Converts request object to json string via Moshi library
     * @return json string
     */
    fun toJsonString() : String = createMoshiBuilder()
        .build()
        .adapter(AbbApiRequest::class.java)
        .toJson(this)
}
