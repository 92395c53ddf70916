/*
 * Sends crash metadata and exceptions to Firebase Crashlytics and mirrors them to a second
 * CrashReporter. initialize() runs setBuildKeys, which reads run and build dates, server settings
 * and locale, and writes each one through setCustomKey, which passes every key to both reporters.
 * If any exception is thrown while these keys are collected, it is logged and swallowed, so keys
 * written before the failure stay set. logException sends errors to both reporters, while setGuid
 * reaches only Crashlytics and setUserGuid reaches only the second reporter.
 */
package app.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.datetime.DateFormatter
import app.info.AppInfoSource
import app.locale3.LocaleProvider
import app.logging5.CrashReporter
import oneapp.domain.internal.crashlytics.CrashlyticsKeys
import oneapp.domain.internal.crashlytics.CrashlyticsKeys.KEY_BUILD_BRANCH
import oneapp.domain.internal.crashlytics.CrashlyticsKeys.KEY_BUILD_DATE
import oneapp.domain.internal.crashlytics.CrashlyticsKeys.KEY_BUILD_HASH
import oneapp.domain.internal.crashlytics.CrashlyticsKeys.KEY_ENVIRONMENT
import oneapp.domain.internal.crashlytics.CrashlyticsKeys.KEY_LOCALE
import oneapp.domain.internal.crashlytics.CrashlyticsKeys.KEY_MOCK_IP
import oneapp.domain.internal.crashlytics.CrashlyticsKeys.KEY_OPTIMIZELY_MOCKED
import oneapp.domain.internal.crashlytics.CrashlyticsKeys.KEY_RUN_DATE
import oneapp.utilsnative.extensions.logThrowable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import app.crashlytics2.Logger2
import app.settings.SettingsStore

class CrashlyticsReporter(
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val dateTimeManager: DateFormatter,
    private val applicationManager: AppInfoSource,
    private val appSharedPreferences: SettingsStore,
    private val appLocalesUtils: LocaleProvider,
    private val dataDogManager: CrashReporter
) : Logger2 {

    /**
     * Sets the build and environment keys used in crash reports.
     */
    private fun setBuildKeys() =
        @Suppress("TooGenericExceptionCaught") try {
            // The run date is the current time in medium format; the build date below is the app
            // timestamp converted in the default time zone.
            val runDate = dateTimeManager.getMediumDateTime(dateTimeManager.getNow())
            val server = appSharedPreferences.server
            setCustomKey(KEY_RUN_DATE, runDate)
            setCustomKey(KEY_BUILD_HASH, applicationManager.getVersionName())
            setCustomKey(KEY_BUILD_BRANCH, applicationManager.getLocale())
            setCustomKey(
                KEY_BUILD_DATE, dateTimeManager.getMediumDateTime(
                    DateTime(applicationManager.getTimestamp(), DateTimeZone.getDefault())
                )
            )
            setCustomKey(KEY_ENVIRONMENT, server.name)
            // The mock IP key is written only for mock servers, so other environments leave it
            // out.
            if (server.isMock) {
                setCustomKey(KEY_MOCK_IP, appSharedPreferences.deviceToken)
            }
            setCustomKey(KEY_OPTIMIZELY_MOCKED, appSharedPreferences.isLoggedIn)
            // The locale key joins the display language and the country code with a hyphen, for
            // example "English" and "US" give "English-US".
            setCustomKey(KEY_LOCALE, "${appLocalesUtils.displayLanguage}-${appLocalesUtils.currentCountryCode}")
        } catch (exception: Exception) {
            logThrowable(CrashlyticsReporter::class.java, exception)
        }

    /**
     * Configura el [guid] en Crashlytics
     */
    override fun setGuid(guid: String) = firebaseCrashlytics.setUserId(guid)

    /**
     * Loguea la excepción [error] en el sistema Crashlytics.
     */
    override fun logException(message: String?, error: Throwable) {
        // A null message skips the breadcrumb log, but the exception is still recorded and
        // mirrored.
        if (message != null) firebaseCrashlytics.log(message)
        firebaseCrashlytics.recordException(error)
        dataDogManager.logException(message, error)
    }

    /**
     * Configura el [guid] en Dd
     */
    override fun setUserGuid(guid: String) {
        dataDogManager.setUserIdentifier(guid)
    }

    fun setCustomKey(key: CrashlyticsKeys, value: Any) {
        // Only String, Double, Int, Boolean and Float values reach Crashlytics; any other type,
        // such as Long, is silently skipped there.
        when (value) {
            is String -> firebaseCrashlytics.setCustomKey(key.displayValue, value)
            is Double -> firebaseCrashlytics.setCustomKey(key.displayValue, value)
            is Int -> firebaseCrashlytics.setCustomKey(key.displayValue, value)
            is Boolean -> firebaseCrashlytics.setCustomKey(key.displayValue, value)
            is Float -> firebaseCrashlytics.setCustomKey(key.displayValue, value)
        }
        // The second reporter receives every value, whatever its type.
        dataDogManager.setCustomKey(key, value)
    }

    override fun initialize() {
        setBuildKeys()
    }
}
