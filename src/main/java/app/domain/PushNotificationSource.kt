/*
 * Declares a source that starts push notifications from nullable init data and returns a
 * Resource<Boolean> without suspending.
 */
package app.domain

import app.profile2.InitSFPushNotificationData
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface PushNotificationSource : Source {

    fun initPushNotification(initSFPushNotificationData: InitSFPushNotificationData?): Resource<Boolean>
}
