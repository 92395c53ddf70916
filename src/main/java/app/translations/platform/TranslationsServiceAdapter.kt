/*
 * Fulfils the TranslationMigrator contract by forwarding each call to TranslationsService with the
 * same arguments, holding no state of its own.
 */
package app.translations.platform

import android.content.Context
import app.datetime.DateFormatter
import app.locale.LanguageCountry
import app.translations4.TranslationMigrator
import oneapp.translations.translationplatform.service.TranslationsService
import app.settings.SettingsStore

/**
 * Adapter that implements TranslationMigrator using TranslationsService.
 */
object TranslationsServiceAdapter : TranslationMigrator {

    override fun checkMigration(
        sharedPrefs: SettingsStore,
        appLocale: LanguageCountry,
        context: Context,
        dateTimeManager: DateFormatter
    ): Boolean {
        // Whatever refreshSchedule returns becomes the migration check answer unchanged.
        return TranslationsService.refreshSchedule(
            sharedPrefs = sharedPrefs,
            appLocale = appLocale,
            context = context,
            dateTimeManager = dateTimeManager
        )
    }

    /**
     * Migration here consists only of scheduling the repeating translations job with the given
     * context and formatter.
     */
    override fun migrate(context: Context, dateTimeManager: DateFormatter) {
        TranslationsService.scheduleRepeatingJob(context, dateTimeManager)
    }
}
