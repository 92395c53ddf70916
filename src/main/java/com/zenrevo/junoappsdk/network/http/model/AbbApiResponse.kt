package com.zenrevo.junoappsdk.network.http.model

import com.squareup.moshi.Json

/**
 * Sealed class representing different types of API responses.
 *
 * It includes success, business error, and exception response cases.
 */
sealed class AbbApiResponse<out T> {

    /**
     * Represents a successful API response.
     *
     * @property rid Request ID
     * @property sign Signature value
     * @property result The data returned by the API
     */
    data class Success<out T>(
        @Json(name = "rid")
        val rid: String,

        @Json(name = "sign")
        val sign: String,

        @Json(name = "result")
        val result: T
    ) : AbbApiResponse<T>()

    /**
     * Represents a business-level error from the API.
     *
     * @property status Status code
     * @property error Error value
     * @property msg Error message
     */
    data class BizError<out T>(
        @Json(name = "status")
        val status: Int,

        @Json(name = "error")
        val error: String,

        @Json(name = "msg")
        val msg: String
    ) : AbbApiResponse<T>()

    /**
     * Represents an exception response.
     *
     * @property throwable The throwable error
     */
    data class ExceptionResponse<out T>(
        val throwable: Throwable
    ) : AbbApiResponse<T>() {
        /**
         * Overridden so the log label reads "Exception(throwable=...)" instead of the data class
         * default "ExceptionResponse(throwable=...)".
         */
        override fun toString(): String = "Exception(throwable=$throwable)"
    }

    /**
     * An empty companion still lets extension functions be declared as AbbApiResponse.Companion
     * members and called as AbbApiResponse.name(...).
     */
    companion object {

    }
}
