/*
 * Reads four BLE identifiers from the app's manifest meta-data on first access and caches each in
 * a lazy property, and also holds one short string value. BleEnvironment.applicationContext must
 * be set before any of the four is read, and a missing key makes the read throw.
 */
package com.zenrevo.cdblesdk.internal

import android.content.pm.PackageManager

internal object BeldaLiaConfig {

    /**
     * A Kotlin lazy initializer that throws caches nothing, so the manifest is read again on the
     * next access.
     */
    val service: String by lazy { readMetaData("service") }
    val characteristic: String by lazy { readMetaData("characteristic") }
    val characteristicConfig: String by lazy { readMetaData("characteristic_config") }
    val descriptor: String by lazy { readMetaData("descriptor") }

    // Empty values and values longer than 15 characters are stored as null
    var storedValue: String? = null
        set(value) {
            field = if (value.isNullOrEmpty() || value.length > 15) null else value
        }

    /**
     * Returns the string stored under the key in the application's meta-data, and throws a plain
     * Exception when that key has no string value.
     */
    private fun readMetaData(key: String): String {
        val ai = BleEnvironment.applicationContext.packageManager.getApplicationInfo(
            BleEnvironment.applicationContext.packageName,PackageManager.GET_META_DATA);
        val value: String? = ai.metaData.getString(key)
        return value ?: throw Exception(
            "Cannot get meta data from application. Make sure you "
                    + "have BeldaLiaDevice related meta data on AndroidManifest.xml"
        )
    }
}
