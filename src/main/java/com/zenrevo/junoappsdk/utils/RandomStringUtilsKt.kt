/*
 * Builds a random string from lowercase letters, optionally adding uppercase letters and digits.
 */
package com.zenrevo.junoappsdk.utils

fun randomString(length: Int, hasUppercase: Boolean, hasDigit: Boolean): String {
    val allowedChars = mutableListOf<Char>().apply {
        addAll('a'..'z')

        if (hasUppercase) {
            addAll('A'..'Z')
        }

        if (hasDigit) {
            addAll('0'..'9')
        }
    }

    return when {
        // A zero or negative length yields an empty string.
        length < 1 -> ""
        else -> (1..length).map { allowedChars.random() }.joinToString("")
    }
}
