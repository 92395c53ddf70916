/*
 * Declares one contract for the app's build and identity values, locale details, device and brand
 * lookups, three Boolean validity checks on input strings, and a cache-clearing call.
 */
package app.info

import oneapp.domain.internal.AppBrand

interface AppInfoSource {
    fun getBuildNumber(): Int
    fun getVersionName(): String
    fun getTimestamp(): Long
    fun getToken(): String
    fun getRegion(): String
    fun getCountry(): String
    fun getLocale(): String
    fun isValidEmail(email: String): Boolean
    fun isValidPhone(phone: String): Boolean
    fun isValidUrl(url: String): Boolean
    fun getDeviceId(): String
    fun getBrand(): AppBrand
    fun clearCache()
}
