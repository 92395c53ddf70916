/*
 * Formats a Locale as lowercase language, hyphen and uppercase country, e.g. "en-GB".
 */
package com.melneren.oneapp.util

import java.util.Locale

fun Locale.toLocaleTag(): String {
    return language.lowercase(Locale.ROOT) + "-" + country.uppercase(Locale.ROOT)
}
