package com.melneren.oneapp.util

import java.net.URLEncoder

/**
 * Encodes a value for a URL query (UTF-8); a null value stays null.
 */
class UrlEncoder {

    fun encode(value: String?): String? = value?.let { URLEncoder.encode(it, Charsets.UTF_8.name()) }
}
