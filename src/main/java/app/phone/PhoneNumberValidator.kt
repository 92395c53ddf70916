package app.phone

import app.locale3.LocaleProvider
import app.phone2.PhoneNumberParser
import io.michaelrocks.libphonenumber.kotlin.PhoneNumberUtil
import io.michaelrocks.libphonenumber.kotlin.Phonenumber.PhoneNumber
import oneapp.utilsnative.extensions.dash
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.plus

class PhoneNumberValidator(
    private val phoneNumberUtil: PhoneNumberUtil,
    private val appLocalesUtils: LocaleProvider,
) : PhoneNumberParser {

    private fun parseNumber(
        numberToParse: String?,
        countryCode: String? = null,
    ): PhoneNumber? {
        // Any exception makes the result null, including a country code that is not a number once
        // the plus is dropped. For example, "+49" is read as 49.
        return runCatching {
            // Region from the country code, falling back to the region of the app locale
            val region = countryCode?.replace(String.plus, String.empty)?.toInt()
                ?.let { phoneNumberUtil.t(it) }
                ?: appLocalesUtils.languageName.substringAfter(String.dash)
            phoneNumberUtil.M(
                numberToParse,
                region,
            )
        }.getOrNull()
    }

    override fun isValidNumber(
        numberToParse: String,
        countryCode: String,
    ): Boolean {
        // A null or empty number counts as valid, while one that fails to parse counts as invalid.
        if (numberToParse.isNullOrEmpty()) return true
        return parseNumber(
            numberToParse = numberToParse,
            countryCode = countryCode
        )?.let(phoneNumberUtil::F) ?: false
    }

    override fun getVersion(): String {
        return String.plus + phoneNumberUtil.l(
            appLocalesUtils.languageName.substringAfter(String.dash),
        )
    }

    override fun formatNumber(numberToParse: String): String {
        if (numberToParse.isNullOrEmpty()) return String.empty
        // When parsing fails, an empty string is returned.
        return parseNumber(numberToParse)
            ?.nationalNumber?.toString() ?: String.empty
    }

    override fun normalizeNumber(
        numberToParse: String
    ): String {
        // This returns only the country code, and null or empty input is not short-circuited here;
        // when parsing fails, an empty string is returned.
        return parseNumber(numberToParse)
            ?.countryCode?.toString() ?: String.empty
    }
}
