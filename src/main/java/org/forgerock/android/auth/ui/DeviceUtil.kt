/*
 * Returns a per-install device identifier that stays the same across calls by caching it in
 * private shared preferences. The first call derives it from the platform ANDROID_ID, and later
 * calls read the stored string back.
 */
package org.forgerock.android.auth.ui

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import oneapp.utilsnative.extensions.logInfo
import java.nio.charset.StandardCharsets
import java.util.UUID

object DeviceUtil {
    fun getUUID(context: Context): String {
        var uuid: String?
        val prefs =
            context.getSharedPreferences(AMPrefs.file, Context.MODE_PRIVATE)
        uuid = prefs.getString(AMPrefs.uuid, null)
        if (TextUtils.isEmpty(uuid)) {
            val androidId = String.format(
                "%s",
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            )
            uuid = try {
                // A device reporting the AMDefaultId value gets a random UUID. Any other id is
                // hashed with nameUUIDFromBytes, so the same ANDROID_ID always yields the same
                // UUID, even after the preference is cleared.
                if (AMDefaultId == androidId) {
                    UUID.randomUUID()
                        .toString()
                } else {
                    UUID.nameUUIDFromBytes(androidId.toByteArray(StandardCharsets.UTF_8))
                        .toString()
                }
            } catch (e: Exception) {
                UUID.randomUUID().toString()
            }
            if (!TextUtils.isEmpty(uuid)) {
                prefs.edit().putString(AMPrefs.uuid, uuid).apply()
            }
        }
        logInfo(DeviceUtil::class.java, "uuid=$uuid")
        return uuid ?: UUID.randomUUID().toString()
    }

    private const val AMDefaultId = "9774d56d682e549c"

    private object AMPrefs {
        const val uuid = "UUID"
        const val file = "FRDevicePrefs"
    }
}
