package com.zenrevo.junoappsdk.storage

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.logging7.CDLog
import com.zenrevo.junoappsdk.SdkState
import org.json.JSONObject
import sdk.SdkBluetoothSessionKey
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * These names are stored inside each saved value; renaming one makes old entries read back with
 * empty strings or zero.
 */
private const val JSON_KEY_SCHEMA_VERSION = "JSON_KEY_SCHEMA_VERSION"
private const val JSON_KEY_SECRET_KEY = "JSON_KEY_SECRET_KEY"
private const val JSON_KEY_SECRET_INFO = "JSON_KEY_SECRET_INFO"
private const val JSON_KEY_EXPIRE_TIME_AMOUNT = "JSON_KEY_EXPIRE_TIME_AMOUNT"
private const val JSON_KEY_EST_EXPIRE_TIME = "JSON_KEY_EST_EXPIRE_TIME"

/**
 * This class provides the ability to change and manage secret keys used for communication with JUNO charging station over Bluetooth.
 */
internal object BleSessionKeyStorage {

    /**
     * Used for creating and obtaining master key from android keyStore.
     */
    private val masterKeyAlias: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

    /**
     * Holds references to encrypted shared preferences key-value pairs.
     */
    private val preferences = createPreferences()

    /**
     * Initializes an encrypted key-value preferences used to store the session keys.
     */
    private fun createPreferences(): SharedPreferences {
        return try {
            openPreferences()
        } catch (e: Exception) {
            // If we can't decrypt the values we just delete the preferences and create new ones
            CDLog.error("junoappsdk_ble_session_keys was detected that cannot be decrypted. This file will be rebuilt. ")
            CDLog.error(e.stackTraceToString())
            // This discards the session keys of every station, not only the unreadable one.
            SdkState.applicationContext.deleteSharedPreferences("junoappsdk_ble_session_keys")
            openPreferences()
        }
    }

    /**
     * Opens the encrypted key-value preferences once, without rebuilding them on failure.
     */
    private fun openPreferences(): SharedPreferences = EncryptedSharedPreferences.create(
        "junoappsdk_ble_session_keys",
        masterKeyAlias,
        SdkState.applicationContext,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    /**
     * Obtains session key from secured shared preferences.
     *
     * @param serialNumber Unique serial number which identifies the charging station whose
     * session key is stored.
     * @return the stored session key, or null if none is saved.
     */
    fun getSessionKey(serialNumber: String): SdkBluetoothSessionKey? {
        return preferences.getString(serialNumber, null)?.let { jsonString ->
            // This is to make previous storing schema backward compatible.
            // For old schema we just parse it as it was before, for new schema we use json.
            try {
                // Missing fields do not throw: optString gives "" and optLong gives 0.
                JSONObject(jsonString).run {
                    val secretKey = optString(JSON_KEY_SECRET_KEY)
                    val secretInfo = optString(JSON_KEY_SECRET_INFO)
                    val expireTimeAmount = optLong(JSON_KEY_EXPIRE_TIME_AMOUNT).toDuration(DurationUnit.MILLISECONDS)
                    val estimateExpireTimeMillis = optLong(JSON_KEY_EST_EXPIRE_TIME)
                    SdkBluetoothSessionKey(secretKey, secretInfo, expireTimeAmount, estimateExpireTimeMillis)
                }
            } catch (e: Exception) {
                // Values that are not JSON use the older "secretKey,secretInfo" form: "a,b" gives
                // "a" and "b", "a" alone gives "a" twice, and "a,b,c" ignores "b".
                val keys = jsonString.split(',')
                SdkBluetoothSessionKey(keys.first(), keys.last(), Duration.ZERO, 0)
            }
        }
    }

    /**
     * Saves session key to secured shared preferences.
     *
     * @param serialNumber Unique serial number which identifies the charging station whose
     * session key is stored.
     * @param value Session key to store.
     */
    fun saveSessionKey(serialNumber: String, value: SdkBluetoothSessionKey) {
        preferences.edit().apply {
            val jsonValue = JSONObject().apply {
                // Reading tells the schemas apart by whether the value parses as JSON, not by this
                // field.
                put(JSON_KEY_SCHEMA_VERSION, "2")
                put(JSON_KEY_SECRET_KEY, value.secretKey)
                put(JSON_KEY_SECRET_INFO, value.secretInfo)
                // Stored in whole milliseconds, so 1.5 ms reads back as 1 ms.
                put(JSON_KEY_EXPIRE_TIME_AMOUNT, value.expireTimeAmount.inWholeMilliseconds)
                put(JSON_KEY_EST_EXPIRE_TIME, value.estimateExpireTimeMillis)
            }.toString()
            putString(serialNumber, jsonValue)
            // apply() writes asynchronously; the new value is visible to reads at once but may not
            // yet be on disk. Saving again for the same serial number overwrites the entry.
            apply()
        }
    }

    /**
     * Deletes saved session key for specific key from user secured shared preferences.
     *
     * @param key Key used for saving session
     */
    fun deleteSessionKey(key: String) {
        preferences.edit().remove(key).apply()
    }

}
