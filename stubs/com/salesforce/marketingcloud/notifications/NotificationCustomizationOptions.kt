// Stand-in for the Salesforce Marketing Cloud SDK: how push notifications look and what they open (none are shown here).
package com.salesforce.marketingcloud.notifications

import android.app.PendingIntent
import android.content.Context

class NotificationCustomizationOptions private constructor(
    val smallIconResId: Int,
    val launchIntentProvider: NotificationLaunchIntentProvider?,
    val channelIdProvider: NotificationChannelIdProvider?,
) {
    fun interface NotificationLaunchIntentProvider {
        fun getNotificationPendingIntent(context: Context, notificationMessage: NotificationMessage): PendingIntent?
    }

    fun interface NotificationChannelIdProvider {
        fun getNotificationChannelId(context: Context, notificationMessage: NotificationMessage): String
    }

    companion object {
        @JvmStatic
        fun create(
            smallIconResId: Int,
            launchIntentProvider: NotificationLaunchIntentProvider?,
            channelIdProvider: NotificationChannelIdProvider?,
        ): NotificationCustomizationOptions =
            NotificationCustomizationOptions(smallIconResId, launchIntentProvider, channelIdProvider)
    }
}

/** A received push message. */
class NotificationMessage(private val url: String?) {
    fun url(): String? = url
}

/** Turns the showing of push notifications on and off (the stand-in shows none). */
class NotificationManager internal constructor() {
    fun enableNotifications() {
    }

    fun disableNotifications() {
    }
}
