// Stand-in for the Salesforce Marketing Cloud SDK (sfmcsdk): configures at once and hands out modules that record nothing.
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.registration.RegistrationManager

class SFMCSdk private constructor() {
    val identity: Identity = Identity()

    private val pushModule = PushModuleInterface()

    /** Hands the push module to [ready]. */
    fun mp(ready: (PushModuleInterface) -> Unit) {
        ready(pushModule)
    }

    companion object {
        private val sdk = SFMCSdk()

        @JvmStatic
        fun configure(context: Context, config: SFMCSdkModuleConfig, onInitialized: (InitializationStatus) -> Unit) {
            // Marks the SDK ready and reports success at once without reading config, unlike the
            // Marketing Cloud SDK, which sets up its modules first and can report failure.
            MarketingCloudSdk.ready = true
            onInitialized(InitializationStatus(InitializationStatus.SUCCESS))
        }

        @JvmStatic
        fun requestSdk(ready: (SFMCSdk) -> Unit) {
            ready(sdk)
        }
    }
}

class SFMCSdkModuleConfig private constructor(val pushModuleConfig: MarketingCloudConfig?) {
    class Builder internal constructor() {
        var pushModuleConfig: MarketingCloudConfig? = null
    }

    companion object {
        @JvmStatic
        fun build(block: Builder.() -> Unit): SFMCSdkModuleConfig =
            SFMCSdkModuleConfig(Builder().apply(block).pushModuleConfig)
    }
}

/** Outcome of [SFMCSdk.configure]; [SUCCESS] when it worked. */
class InitializationStatus(val status: Int) {
    companion object {
        const val SUCCESS = 1
    }
}

/** The contact's profile (the stand-in keeps none). */
class Identity internal constructor() {
    fun setProfileId(profileId: String) {
    }

    fun setProfileAttribute(key: String, value: String) {
    }

    fun clearProfileAttributes(keys: List<String>) {
    }
}

/** The push module's managers. */
class PushModuleInterface internal constructor() {
    val pushMessageManager: PushMessageManager = PushMessageManager()
    val registrationManager: RegistrationManager = RegistrationManager()
    val notificationManager: NotificationManager = NotificationManager()
}
