package org.forgerock.android.auth.ui.page.social

import android.os.Build
import android.os.Bundle
import com.google.gson.Gson
import java.util.TimeZone
import org.forgerock.android.auth.callback.HiddenValueCallback
import org.forgerock.android.auth.ui.FRNative
import org.forgerock.android.auth.ui.entity.DeviceInfo
import org.forgerock.android.auth.ui.entity.Geolocation
import org.forgerock.android.auth.ui.entity.devicePrintKey
import org.forgerock.android.auth.ui.page.PageFragment

/**
 * Journey stage without a screen: fills the node's hidden values (the device print) and submits the node at once.
 */
class HiddenValuePageFragment : PageFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the hidden values whose key equals devicePrintKey are filled; every other callback
        // is left as it is.
        node?.callbacks?.filterIsInstance<HiddenValueCallback>()
            ?.filter { it.key == devicePrintKey }
            ?.forEach { it.value = Gson().toJson(deviceInfo()) }
        // Runs right after the values are filled, even when no callback matched, so this stage
        // never waits for the user.
        onDataCollected()
    }

    /**
     * Gson leaves null fields out by default, so emulator is never written and geolocation is
     * skipped when there is no current location.
     */
    private fun deviceInfo() = DeviceInfo(
        appId = context?.packageName,
        biometricEnabled = FRNative.biometricSupport,
        deviceType = "android",
        emulator = null,
        geolocation = FRNative.currentLocation?.let { Geolocation(it.latitude, it.longitude) },
        hardwareId = FRNative.deviceId,
        language = FRNative.nativeLocale.toLanguageTag(),
        model = Build.MODEL,
        name = Build.DEVICE,
        pushTokenId = FRNative.pushTokenId,
        systemOS = Build.VERSION.RELEASE,
        timeZone = TimeZone.getDefault().id,
    )
}
