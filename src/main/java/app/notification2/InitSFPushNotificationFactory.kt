/*
 * Declares one factory method that turns init push-notification data into a user aggregator.
 */
package app.notification2

import app.profile2.InitSFPushNotificationData

interface InitSFPushNotificationFactory {
    fun createInitSFPushAggregator(initSFPushNotificationData: InitSFPushNotificationData): InitSFPushNotificationUserAggregator
}
