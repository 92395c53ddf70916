/*
 * Reports crashes, errors and context to Datadog. initialize sets up the SDK, then registers a
 * global RUM monitor, then attaches diagnostic attributes. That order is needed because the
 * attribute and error calls go through GlobalRum, which reaches the registered monitor only after
 * the earlier steps. Errors are logged locally and also sent as RUM errors with stack traces.
 * Custom keys become global RUM attributes.
 */
package app.monitoring

import android.content.Context
import app.datetime.DateFormatter
import app.info.AppInfoSource
import app.locale.StringCodec
import app.locale3.LocaleProvider
import app.logging5.CrashReporter
import app.server.ServerSource
import app.settings.SettingsStore
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.GlobalRum
import com.datadog.android.rum.RumErrorSource
import com.datadog.android.rum.RumMonitor
import com.datadog.android.rum.tracking.FragmentViewTrackingStrategy
import oneapp.domain.internal.crashlytics.CrashlyticsKeys
import oneapp.utilsnative.extensions.logThrowable
import oneapp.utilsnative.extensions.logWithTag
import oneapp.utilsnative.extensions.orEmpty
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import tracking.IgnoredFragmentFilter

class DatadogReporter(
    private val applicationContext: Context,
    private val environmentLocalSource: ServerSource,
    private val encryptor: StringCodec,
    private val dateTimeManager: DateFormatter,
    private val applicationManager: AppInfoSource,
    private val appSharedPreferences: SettingsStore,
    private val appLocalesUtils: LocaleProvider
) : CrashReporter {

    private fun configureDatadog() {
        // Enables traces, crash reports, RUM and logs, tracks fragments as RUM views with
        // IgnoredFragmentFilter as the fragment predicate, and sends data to the EU1 Datadog site.
        val config = Configuration.Builder(
            tracesEnabled = true,
            crashReportsEnabled = true,
            rumEnabled = true,
            logsEnabled = true
        ).useViewTrackingStrategy(
            FragmentViewTrackingStrategy(
                true,
                IgnoredFragmentFilter
            )
        )
            .useSite(DatadogSite.EU1)
            .g()
            .i()
            .e(false)
            .build()

        // The environment name falls back through orEmpty when the server has no data.
        val environment = environmentLocalSource.server.data?.name.orEmpty()

        val credentials = Credentials(
            clientToken = encryptor.decode(""),
            envName = environment,
            variant = "exampleAppSwitchOff",
            rumApplicationId = encryptor.decode(""),
            serviceName = "Example App"
        )

        // Passing the application context keeps the SDK from holding an Activity, and GRANTED
        // consent starts collecting and uploading at once.
        Datadog.initialize(
            applicationContext.applicationContext,
            credentials,
            config,
            TrackingConsent.GRANTED
        )
    }

    private fun sendCrashlyticsKeys() {
        // Any exception while reading dates, app info or settings is caught, logged locally and
        // reported as a RUM error; keys set before the failure stay in place.
        try {
            val buildDateTime = dateTimeManager.getMediumDateTime(dateTimeManager.getNow())
            val server = appSharedPreferences.server
            setCustomKey(CrashlyticsKeys.KEY_RUN_DATE, buildDateTime)
            setCustomKey(CrashlyticsKeys.KEY_BUILD_HASH, applicationManager.getVersionName())
            setCustomKey(CrashlyticsKeys.KEY_BUILD_BRANCH, applicationManager.getLocale())
            setCustomKey(
                CrashlyticsKeys.KEY_BUILD_DATE,
                dateTimeManager.getMediumDateTime(
                    DateTime(
                        applicationManager.getTimestamp(),
                        DateTimeZone.getDefault()
                    )
                )
            )
            setCustomKey(CrashlyticsKeys.KEY_ENVIRONMENT, server.name)

            // The mock key is sent only when the selected server is a mock.
            if (server.isMock) setCustomKey(
                CrashlyticsKeys.KEY_MOCK_IP,
                appSharedPreferences.deviceToken
            )
            setCustomKey(CrashlyticsKeys.KEY_OPTIMIZELY_MOCKED, appSharedPreferences.isLoggedIn)
            setCustomKey(
                CrashlyticsKeys.KEY_LOCALE,
                "${appLocalesUtils.displayLanguage}-${appLocalesUtils.currentCountryCode}"
            )
        } catch (exc: Exception) {
            DatadogReporter::class.java.logThrowable(exc)

            logException(error = exc)
        }
    }

    private fun initializeRum() {
        // registerIfAbsent keeps a monitor that is already registered, so calling initialize again
        // does not replace it.
        GlobalRum.registerIfAbsent(
            RumMonitor.Builder().build()
        )
    }

    override fun setUserIdentifier(guid: String) {
        // The guid becomes the Datadog user id attached to later events.
        Datadog.setUserInfo(guid)
    }

    override fun logException(message: String?, error: Throwable) {
        DatadogReporter::class.java.logWithTag(message = message, throwable = error)
        // When message is null, the throwable's own message is used; the full stack trace is sent
        // as text, with no extra attributes.
        GlobalRum.get().addErrorWithStacktrace(
            message = message ?: error.message.orEmpty(),
            source = RumErrorSource.SOURCE,
            stacktrace = error.stackTraceToString(),
            attributes = emptyMap()
        )
    }

    override fun setCustomKey(key: CrashlyticsKeys, value: Any) {
        // Only String, Double, Int, Boolean and Float values become attributes; any other type,
        // such as Long, is ignored without error.
        when (value) {
            is String -> {
                GlobalRum.addAttribute(key.displayValue, value)
            }

            is Double -> {
                GlobalRum.addAttribute(key.displayValue, value)
            }

            is Int -> {
                GlobalRum.addAttribute(key.displayValue, value)
            }

            is Boolean -> {
                GlobalRum.addAttribute(key.displayValue, value)
            }

            is Float -> {
                GlobalRum.addAttribute(key.displayValue, value)
            }
        }
    }

    override fun initialize() {
        configureDatadog()
        initializeRum()

        sendCrashlyticsKeys()
    }
}
