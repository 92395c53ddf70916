// Stand-in for the Salesforce Marketing Cloud SDK: the push module settings, kept as given.
package com.salesforce.marketingcloud

import android.content.Context
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions

class MarketingCloudConfig private constructor(
    val applicationId: String,
    val accessToken: String,
) {
    class Builder internal constructor() {
        private var applicationId: String = ""
        private var accessToken: String = ""

        fun setApplicationId(applicationId: String): Builder = apply { this.applicationId = applicationId }
        fun setAccessToken(accessToken: String): Builder = apply { this.accessToken = accessToken }
        /**
         * These setters drop their argument, unlike the Marketing Cloud SDK builder, which keeps
         * each setting in the built config.
         */
        fun setAnalyticsEnabled(enabled: Boolean): Builder = this
        fun setInboxEnabled(enabled: Boolean): Builder = this
        fun setPiAnalyticsEnabled(enabled: Boolean): Builder = this
        fun setGeofencingEnabled(enabled: Boolean): Builder = this
        fun setProximityEnabled(enabled: Boolean): Builder = this
        fun setMarketingCloudServerUrl(url: String): Builder = this
        fun setNotificationCustomizationOptions(options: NotificationCustomizationOptions): Builder = this
        fun setUrlHandler(urlHandler: UrlHandler): Builder = this
        fun setDelayRegistrationUntilContactKeyIsSet(delay: Boolean): Builder = this
        fun build(context: Context): MarketingCloudConfig = MarketingCloudConfig(applicationId, accessToken)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
