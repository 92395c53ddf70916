package oneapp.translations.fetch

import app.settings.SettingsStore
import oneapp.domain.data.translations.TranslationsSourceType

/**
 * Resolves which translation source to fetch from
 * based on the onboarding status and the stored launch count.
 */
object TranslationSourceResolver {
  /**
   * Determines the translation source type based on onboarding completion status.
   * - If onboarding is done, it uses the persisted [SettingsStore.launchCount].
   * - Otherwise, it defaults to [TranslationsSourceType.Lokalise].
   */
  fun resolveSourceType(appSharedPreference: SettingsStore): TranslationsSourceType {
    return if (appSharedPreference.isOnboardingDone) {
      // The stored launchCount is passed to fromStorageValue as the source value, so that number picks
      // the source.
      TranslationsSourceType.fromStorageValue(appSharedPreference.launchCount)
    } else {
      // Before onboarding is done, the stored launchCount is ignored.
      TranslationsSourceType.Lokalise
    }
  }
}
