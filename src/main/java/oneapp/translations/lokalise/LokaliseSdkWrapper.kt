/*
 * Thin instance wrapper over the static Lokalise SDK calls for logging, project initialisation,
 * locale selection and translation updates.
 */
package oneapp.translations.lokalise

import android.content.Context
import com.lokalise.sdk.Lokalise
import java.util.Locale

class LokaliseSdkWrapper {
    fun setLogsEnabled(logsEnabled: Boolean) {
        Lokalise.logsEnabled = logsEnabled
    }

    fun initialize(
        appContext: Context,
        sdkToken: String,
        projectId: String,
        preRelease: Boolean
    ) {
        // The application context is passed even when an activity context is given. Pre-release
        // mode is applied only after init has run.
        Lokalise.init(appContext.applicationContext, sdkToken, projectId)
        Lokalise.setPreRelease(preRelease)
    }

    fun setLocale(context: Context, locale: Locale) {
        Lokalise.setLocale(
            locale.language,
            locale.country,
            locale.variant,
            context
        )
    }

    fun updateTranslations() {
        Lokalise.updateTranslations()
    }
}
