// Stand-in for libphonenumber-kotlin: parses, validates and maps country codes by handing on to the served com.googlecode.libphonenumber.
package io.michaelrocks.libphonenumber.kotlin

import android.content.Context
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil as GooglePhoneNumberUtil

class PhoneNumberUtil internal constructor(private val util: GooglePhoneNumberUtil) {

    /** The main region code (e.g. "DE") for a country calling code (e.g. 49), "ZZ" when unknown. */
    fun t(countryCallingCode: Int): String = util.getRegionCodeForCountryCode(countryCallingCode)

    /** Parses [numberToParse], reading it in [defaultRegion] unless it starts with a plus. */
    @Throws(NumberParseException::class)
    fun M(numberToParse: CharSequence?, defaultRegion: String?): Phonenumber.PhoneNumber =
        Phonenumber.PhoneNumber(util.parse(numberToParse, defaultRegion))

    /** Whether [number] is a valid number for its region. */
    fun F(number: Phonenumber.PhoneNumber): Boolean = util.isValidNumber(number.number)

    /** The country calling code (e.g. 49) for a region code (e.g. "DE"), 0 when unknown. */
    fun l(regionCode: String?): Int = util.getCountryCodeForRegion(regionCode)

    companion object
}

/** The shared instance; the metadata ships with the served library, so the context is not needed. */
fun PhoneNumberUtil.Companion.createInstance(context: Context): PhoneNumberUtil =
    PhoneNumberUtil(GooglePhoneNumberUtil.getInstance())
