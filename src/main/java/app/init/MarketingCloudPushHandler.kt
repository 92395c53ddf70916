/*
 * Connects the app's push notifications to the Marketing Cloud SDK. initPushNotification stores
 * the user data and calls initializeMarketingCloud, which configures the SDK for the user's
 * country code. When that succeeds, it fetches the Firebase token, gives it to the SDK, pushes the
 * profile identity and attributes, and subscribes to registration updates. The fields userProfile,
 * syncing and profileId are shared by these steps and by the asynchronous SDK callbacks. Incoming
 * Firebase messages pass through handleRemoteMessage, taps and links go through
 * createPendingIntent, and observeEnabled clears the profile and turns notifications off.
 */
package app.init

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.crashlytics2.Logger2
import app.domain.PushNotificationSource
import app.intents.IntentLauncher
import app.locale.StringCodec
import app.profile2.InitSFPushNotificationData
import app.res.DrawableIds
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.MCLogListener
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.UrlHandler
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.registration.Registration
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.logInfo
import oneapp.utilsnative.extensions.logThrowable
import oneapp.utilsnative.extensions.safeLet

/**
 * Serves two roles: as MessagingCallbacks it receives Firebase tokens and messages, and as
 * PushNotificationSource it is told when to start or stop pushes.
 */
class MarketingCloudPushHandler(
    private val context: Context,
    private val encryptor: StringCodec,
    private val configManager: InitConfigProvider,
    private val crashlyticsManager: Logger2
) : MessagingCallbacks, PushNotificationSource {

    /**
     * Set by initPushNotification and cleared by observeEnabled. SDK callbacks read it when they
     * run, not when they are queued, so they see the latest value.
     */
    private var userProfile: InitSFPushNotificationData? = null
    /**
     * Blocks overlapping configure attempts. It is true from the moment configure starts until its
     * completion callback runs.
     */
    private var syncing: Boolean = false

    /**
     * Holds the country code of the last successful configure, not a user id. It is compared with
     * userProfile's country code to decide whether to configure again.
     */
    private var profileId: String? = null

    /**
     * Notifications use the app icon, and a tap opens the message's url through the same intent
     * builder as in-message links.
     */
    private val notificationOptions: NotificationCustomizationOptions =
        NotificationCustomizationOptions
            .create(DrawableIds.oa_ic_app_notification, { context, message ->
                createPendingIntent(context, message.url())
            }, null)

    /**
     * The third handler argument is ignored, so every url is opened the same way.
     */
    private val urlHandler: UrlHandler =
        UrlHandler { context, url, _ ->
            createPendingIntent(context, url)
        }

    // Opens the given url (or restarts the app) and passes the current user along
    private fun createPendingIntent(context: Context, url: String?): PendingIntent {
        // Falls back in order: a view intent for the url, then the app's restart intent, then a
        // bare Intent. A null url is turned into an empty string before it is passed on.
        val intent = (IntentLauncher.buildViewIntent(context, url ?: String.empty, false)
            ?: IntentLauncher.getRestartIntent(context) ?: Intent()).apply {
            putExtra(
                "NOTIFICATION_USER",
                userProfile?.email ?: String.empty
            )
        }
        // The request code is fixed, so FLAG_UPDATE_CURRENT reuses any matching PendingIntent and
        // replaces its extras with the current user's. FLAG_IMMUTABLE stops the receiver from
        // changing the intent.
        return PendingIntent.getActivity(
            context,
            4534,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun fetchFirebaseToken() {
        try {
            com.google.firebase.messaging.FirebaseMessaging.getInstance()
                .token.addOnCompleteListener { result ->
                    runCatching {
                        when {
                            // In a complete listener this is already true. If the task failed,
                            // reading result throws, and runCatching logs the error below.
                            result.isComplete -> {
                                val token = result.result as String
                                // The order matters: the SDK gets the push token first, then the
                                // profile (whose contact key releases the delayed registration),
                                // and only then the registration listener.
                                onNewToken(token)
                                syncProfile()
                                registerForRegistration()
                            }
                        }
                    }.onFailure {
                        logInfo(
                            javaClass,
                            "Marketing Cloud market init failed:\n${it}",
                            true
                        )
                        crashlyticsManager.logException("Marketing Cloud market init failed.", it)
                    }
                }.addOnFailureListener {
                    // A failed task also reaches the complete listener, so both listeners report
                    // it.
                    crashlyticsManager.logException(error = it)
                    logThrowable(MarketingCloudPushHandler::class.java, it)
                }
        } catch (it: Exception) {
            crashlyticsManager.logException(error = it)
            logThrowable(MarketingCloudPushHandler::class.java, it)
        }
    }

    private fun onRegistrationUpdated(registration: Registration) {
        // Notifications are switched on only when the registration's contact key equals the stored
        // email. Registrations for any other key leave the notification state as it is.
        SFMCSdk.requestSdk { sdk ->
            if (registration.contactKey() == userProfile?.email) {
                sdk.mp { pushMessageManager ->
                    pushMessageManager.notificationManager.enableNotifications()
                }
            }
        }
        with(registration) {
            logInfo(
                MarketingCloudPushHandler::class.java,
                "Marketing Cloud update occurred.",
                true
            )
            logInfo(MarketingCloudPushHandler::class.java, "Device ID:${deviceId()}", true)
            logInfo(MarketingCloudPushHandler::class.java, "Device Token:${systemToken()}", true)
            logInfo(MarketingCloudPushHandler::class.java, "Subscriber key:${contactKey()}", true)
            attributes().forEach { (key, value) ->
                logInfo(
                    MarketingCloudPushHandler::class.java,
                    "Attribute $key: [$value]",
                    true
                )
            }
            logInfo(MarketingCloudPushHandler::class.java, "Tags: ${tags()}", true)
            logInfo(MarketingCloudPushHandler::class.java, "Language: ${locale()}", true)
            // This logs the time the log line is written, not a value read from the registration.
            logInfo(
                MarketingCloudPushHandler::class.java,
                String.format("Last sent: %1\$d", System.currentTimeMillis()),
                true
            )
        }
    }

    private fun syncProfile() {
        userProfile?.let { info ->
            SFMCSdk.requestSdk { sdk ->
                with(sdk.identity) {
                    // The email becomes the SDK contact key. Because registration is delayed until
                    // the contact key is set, this call is what lets registration go ahead.
                    info.email?.let { setProfileId(it) }
                    info.firstName?.let { setProfileAttribute("FirstName", it) }
                    info.lastName?.let { setProfileAttribute("LastName", it) }
                    info.locale?.let { setProfileAttribute("Locale", it) }
                }
            }
        }
    }

    fun initializeMarketingCloud() {
        runCatching {
            // Configures when the SDK is not ready, or is ready for a different country, provided
            // no configure is running. Example: ready with profileId "DE" and a user in "FR" means
            // reconfigure. Ready with "FR" and "FR" means the else branch, which only syncs the
            // profile. If the SDK is still initializing, nothing happens.
            if (!(MarketingCloudSdk.isReady() && profileId == userProfile?.countryCode)
                && !MarketingCloudSdk.isInitializing()
                && !syncing
            ) {
                // Set before the asynchronous configure so that repeat calls in the meantime skip
                // this branch.
                syncing = true
                val config = configManager.getInitConfig(userProfile?.countryCode ?: String.empty())
                // The block receives the app id and access token as its two arguments.
                safeLet(config.appId, config.accessToken) { appId, accessToken ->
                    MarketingCloudSdk.setLogLevel(config.logType)
                    MarketingCloudSdk.setLogListener(MCLogListener.AndroidLogListener())

                    SFMCSdk.configure(
                        context,
                        SFMCSdkModuleConfig.build {
                            // The registration delay ties SDK registration to syncProfile's
                            // setProfileId call.
                            pushModuleConfig =
                                MarketingCloudConfig.builder()
                                    .setApplicationId(appId)
                                    .setAccessToken(accessToken)
                                    .setAnalyticsEnabled(true)
                                    .setInboxEnabled(true)
                                    .setPiAnalyticsEnabled(true)
                                    .setGeofencingEnabled(true)
                                    .setProximityEnabled(false)
                                    .setMarketingCloudServerUrl(encryptor.encode(""))
                                    .setNotificationCustomizationOptions(notificationOptions)
                                    .setUrlHandler(urlHandler)
                                    .setDelayRegistrationUntilContactKeyIsSet(true)
                                    .build(context)
                        }
                    ) {
                        // On failure profileId is left unchanged, so the next call tries to
                        // configure again.
                        if (it.status != InitializationStatus.SUCCESS) {
                            logInfo(
                                javaClass,
                                "Marketing Cloud Sdk init failed. ${it.status}",
                                true
                            )
                            crashlyticsManager.logException(error = Exception("Marketing Cloud Sdk init failed. ${it.status}"))
                        } else {
                            // Records the country that was configured, for the check in the
                            // condition above.
                            profileId = userProfile?.countryCode
                            fetchFirebaseToken()
                        }
                        // Cleared after both success and failure, which allows a later attempt.
                        syncing = false
                    }
                }
            } else {
                if (MarketingCloudSdk.isReady()) {
                    // The SDK is already set up for this country, so only the profile identity and
                    // attributes are refreshed.
                    syncProfile()
                }
            }
        }.onFailure {
            logInfo(
                MarketingCloudPushHandler::class.java,
                "Marketing Cloud Sdk init failed. ${it.message}",
                true
            )
            crashlyticsManager.logException("Marketing Cloud Sdk init failed.", it)
        }
    }

    private fun disableNotificationsOnSdk() {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { pushMessageManager ->
                pushMessageManager.notificationManager.disableNotifications()
            }
        }
    }

    private fun clearProfileAttributes() {
        // Clears the same three attribute names that syncProfile sets.
        SFMCSdk.requestSdk { sdk ->
            sdk.identity.clearProfileAttributes(
                listOf(
                    "FirstName",
                    "LastName",
                    "Locale"
                )
            )
        }
    }

    private fun registerForRegistration() {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { pushMessageManager ->
                pushMessageManager.registrationManager.registerForRegistrationEvents {
                    onRegistrationUpdated(it)
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { pushMessageManager ->
                pushMessageManager.pushMessageManager.setPushToken(token)
            }
        }
    }

    override fun handleRemoteMessage(message: RemoteMessage): Boolean {
        // Returns true only for Marketing Cloud pushes, so the caller can route any other message
        // elsewhere.
        return if (PushMessageManager.isMarketingCloudPush(message)) {
            SFMCSdk.requestSdk { sdk ->
                sdk.mp { pushMessageManager ->
                    pushMessageManager.pushMessageManager.handleMessage(message)
                }
            }
            true
        } else {
            false
        }
    }

    override fun initPushNotification(initSFPushNotificationData: InitSFPushNotificationData?): Resource<Boolean> {
        return runForResult(DataSource2.SDK()) {
            // This must be stored first, because initializeMarketingCloud reads its country code
            // and email.
            userProfile = initSFPushNotificationData
            initializeMarketingCloud()
            true
        }
    }

    override fun observeEnabled(): Resource<Boolean> {
        return runForResult(DataSource2.SDK()) {
            // Cleared first, so later syncProfile calls do nothing and new pending intents carry
            // no email.
            userProfile = null
            // Exceptions from the SDK calls are logged, and the result is still true.
            try {
                disableNotificationsOnSdk()
                clearProfileAttributes()
            } catch (exception: Exception) {
                crashlyticsManager.logException(error = exception)
                logThrowable(MarketingCloudPushHandler::class.java, exception)
            }
            true
        }
    }

    companion object
}
