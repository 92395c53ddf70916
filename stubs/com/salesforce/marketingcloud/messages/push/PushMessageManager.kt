// Stand-in for the Salesforce Marketing Cloud SDK: push token and message handling that records nothing.
package com.salesforce.marketingcloud.messages.push

import com.google.firebase.messaging.RemoteMessage

class PushMessageManager internal constructor() {
    fun setPushToken(pushToken: String) {
    }

    fun handleMessage(message: RemoteMessage): Boolean = false

    companion object {
        /** No message comes from the stand-in cloud. */
        @JvmStatic
        fun isMarketingCloudPush(message: RemoteMessage): Boolean = false
    }
}
