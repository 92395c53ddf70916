// Stand-in for Mapbox common: a settings store kept in memory.
package com.mapbox.common

import com.mapbox.bindgen.Value

enum class SettingsServiceStorageType { PERSISTENT }

interface SettingsServiceInterface {
    fun set(key: String, value: Value)
}

object SettingsServiceFactory {
    private val services = HashMap<SettingsServiceStorageType, SettingsServiceInterface>()

    @JvmStatic
    fun getInstance(storageType: SettingsServiceStorageType): SettingsServiceInterface = synchronized(services) {
        services.getOrPut(storageType) {
            object : SettingsServiceInterface {
                /**
                 * Kept in memory only; the library's PERSISTENT store survives app restarts.
                 */
                private val values = HashMap<String, Value>()
                override fun set(key: String, value: Value) {
                    synchronized(values) { values[key] = value }
                }
            }
        }
    }
}
