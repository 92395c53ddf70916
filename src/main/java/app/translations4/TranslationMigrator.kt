/*
 * Contract for translation migration. checkMigration returns a Boolean computed from settings, app
 * locale, context and date formatter, and migrate takes a context and formatter to carry it out.
 */
package app.translations4

import android.content.Context
import app.datetime.DateFormatter
import app.locale.LanguageCountry
import app.settings.SettingsStore

interface TranslationMigrator {
    fun checkMigration(
        sharedPrefs: SettingsStore,
        appLocale: LanguageCountry,
        context: Context,
        dateTimeManager: DateFormatter
    ): Boolean

    fun migrate(
        context: Context,
        dateTimeManager: DateFormatter
    )
}
