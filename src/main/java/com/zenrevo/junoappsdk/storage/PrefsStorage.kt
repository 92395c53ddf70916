package com.zenrevo.junoappsdk.storage

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.logging7.CDLog
import com.zenrevo.junoappsdk.SdkState

/**
 * This class stores string values in encrypted shared preferences.
 */
internal object PrefsStorage {

    /**
     * Used for creating and obtaining master key from android keyStore
     */
    private val masterKeyAlias: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

    /**
     * Holds references to encrypted shared preferences key-value pairs.
     */
    private val preferences = createPreferences()

    /**
     * Initializes an encrypted key-value preferences used to store the values.
     */
    private fun createPreferences(): SharedPreferences {
        // Runs on the object's first use, so SdkState.applicationContext must already be set.
        return try {
            EncryptedSharedPreferences.create(
                "junoappsdk_pref",
                masterKeyAlias,
                SdkState.applicationContext,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            // If we can't decrypt the values we just delete the preferences and create new ones
            CDLog.error("junoappsdk_pref was detected that cannot be decrypted. This file will be rebuilt. ")
            CDLog.error(e.stackTraceToString())
            // Deleting the file drops every stored value, so callers then get their default
            // values.
            SdkState.applicationContext.deleteSharedPreferences("junoappsdk_pref")
            EncryptedSharedPreferences.create(
                "junoappsdk_pref",
                masterKeyAlias,
                SdkState.applicationContext,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }
    }

    /**
     * Obtains string from secured shared preferences.
     *
     * @param key Key of the stored value.
     * @param defaultValue Default value if key is not found.
     * @return the stored value, or defaultValue if key is not found.
     */
    fun getString(key: String, defaultValue: String? = null): String? {
        // defaultValue is returned only when the key is absent; a stored value always wins.
        return preferences.getString(key, defaultValue)
    }

    /**
     * Saves string to secured shared preferences.
     *
     * @param key Key of the stored value.
     * @param value Value to store.
     */
    fun putString(key: String, value: String) {
        // apply() saves asynchronously: later reads in this process see the value at once, but a
        // process kill right after may lose it.
        preferences.edit().putString(key, value).apply()
    }

}
