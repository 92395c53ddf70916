/*
 * Maps each supported hash or MAC to the name Java security lookups accept.
 */
package com.zenrevo.junoappsdk.utils

enum class Algorithm(val algorithmName: String) {
    MD5("MD5"),
    SHA256("SHA-256"),
    HMAC_SHA256("HmacSHA256")
}
