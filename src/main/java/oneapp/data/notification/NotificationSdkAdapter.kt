package oneapp.data.notification

import app.notification2.InitSFPushNotificationFactory
import app.notification2.InitSFPushNotificationUserAggregator
import app.domain.PushNotificationSource
import app.profile2.InitSFPushNotificationData

class NotificationSdkAdapter(
    private val sdkSource: PushNotificationSource
) : InitSFPushNotificationFactory {

    /**
     * initPushNotification runs on every call, so repeated calls are not deduplicated or reused.
     */
    override fun createInitSFPushAggregator(
        initSFPushNotificationData: InitSFPushNotificationData
    ): InitSFPushNotificationUserAggregator {
        return InitSFPushNotificationUserAggregator(
            sdkSource.initPushNotification(initSFPushNotificationData)
        )
    }

}
