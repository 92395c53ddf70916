/*
 * Stores the chosen translations source type locally by writing its storage value into the
 * settings store.
 */
package oneapp.framework.sources.translations

import oneapp.domain.data.translations.TranslationsSourceType
import oneapp.translations.data.TranslationsLocalSource
import app.settings.SettingsStore

internal class SharedPreferencesTranslationsSource(
        private val sharedPreferences: SettingsStore
) : TranslationsLocalSource {

    override suspend fun setSelectedTranslationPlatformType(type: TranslationsSourceType) {
        sharedPreferences.launchCount = type.storageValue
    }
}
