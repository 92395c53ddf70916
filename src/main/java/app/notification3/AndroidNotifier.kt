/*
 * Posts high-priority system notifications that open the app when tapped. show turns string
 * resource ids into text and hands that text to postNotification. postNotification builds the
 * launch intent, creates the notification channel if it is missing and posts the notification
 * under a fresh id. Any exception during this work is logged and not rethrown.
 */
package app.notification3

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.res.DrawableIds
import app.resources3.StringResourceIds
import app.strings.StringResolver
import java.util.concurrent.atomic.AtomicInteger
import oneapp.utilsnative.extensions.logThrowable

@Suppress("TooGenericExceptionCaught")
class AndroidNotifier(
    private val appContext: Context,
    private val stringProvider: StringResolver
) : Notifier {

    private val channelId: String

    init {
        // The channel id is read once, when the object is built, so every notification this
        // instance posts goes to the same channel.
        channelId = stringProvider.getLabel(StringResourceIds.default_notification_channel_id)
    }

    /**
     * incrementAndGet runs before each post, so the first notification gets id 10001 and each
     * later one gets the next number. No post reuses an id and replaces an earlier notification.
     */
    private val notificationIds = AtomicInteger(BASE_NOTIFICATION_ID)

    override fun show(title: Int, message: Int) {
        postNotification(stringProvider.getLabel(title), stringProvider.getLabel(message))
    }

    @SuppressLint("MissingPermission")
    fun postNotification(title: String, message: String) {
        try {
            // The package is cleared and new-task flags are set so the app's entry activity can
            // start from a non-activity context. If the app has no launch intent, the chain yields
            // null.
            val intent = appContext.packageManager
                .getLaunchIntentForPackage(appContext.packageName)
                ?.setPackage(null)
                ?.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            // Request code 0 is shared by every notification, and FLAG_IMMUTABLE stops the
            // receiver from changing the wrapped intent.
            val pendingIntent = PendingIntent.getActivity(
                appContext,
                DEFAULT_REQUEST_CODE,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            val notificationManagerCompat = NotificationManagerCompat.from(appContext)

            // The channel is created only when it is missing, so the first post sets it up and
            // later posts reuse it.
            if (notificationManagerCompat.getNotificationChannel(channelId) == null) {
                notificationManagerCompat.createNotificationChannel(
                    NotificationChannel(
                        channelId,
                        appContext.getString(StringResourceIds.oa_app_name),
                        NotificationManager.IMPORTANCE_HIGH
                    )
                )
            }
            val builder = NotificationCompat.Builder(appContext, channelId)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setTicker(message)
                .setSmallIcon(DrawableIds.oa_ic_app_notification)
                .setContentTitle(title)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

            val notificationId = notificationIds.incrementAndGet()

            notificationManagerCompat.notify(notificationId, builder.build())
        } catch (throwable: Throwable) {
            // A failure while building or posting is logged here and the notification is dropped,
            // so callers of show never receive an exception.
            logThrowable(AndroidNotifier::class.java, throwable)
        }
    }

    companion object {
        private const val DEFAULT_REQUEST_CODE = 0
        private const val BASE_NOTIFICATION_ID = 10000
    }
}
