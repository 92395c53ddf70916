// Stand-in for libphonenumber-kotlin: a parsed phone number, backed by the served com.googlecode.libphonenumber one.
package io.michaelrocks.libphonenumber.kotlin

import com.google.i18n.phonenumbers.Phonenumber as GooglePhonenumber

object Phonenumber {
    class PhoneNumber internal constructor(internal val number: GooglePhonenumber.PhoneNumber) {
        val countryCode: Int get() = number.countryCode
        val nationalNumber: Long get() = number.nationalNumber
    }
}
