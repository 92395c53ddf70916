/*
 * Keeps the active Locale in memory, resolved at construction from the system locale against the
 * provider's available locales, and exposes it as language and region codes for
 * LocalizationProvider. The user's stored language choices sit separately in HawkStorage under
 * three keys, are read with an empty-string default, and are split on the first dash where a part
 * is needed.
 */
package oneapp.framework.sources.preferences.old

import app.locale2.LocaleProvider
import app.region.RegionInfo
import app.storage.HawkStorage
import app.locale3.LocalizationProvider
import com.melneren.oneapp.domainoneapp.language.RegionItemImpl
import java.io.Serializable
import java.util.Locale
import bu.SupportedLocaleResolver
import oneapp.utilsnative.extensions.empty

class LanguagePreferenceModel(private val localesProvider: LocaleProvider) : LocalizationProvider, Serializable {

  /**
   * Although lazy, it is read as soon as the object is built, because the currentLanguage
   * initializer needs it.
   */
  private val allSupportedLocales by lazy {
    localesProvider.getAvailableLocales()
  }

  /**
   * setLocale replaces this value in memory only; nothing here persists it.
   */
  var currentLanguage: Locale = SupportedLocaleResolver.resolveSystemLocale(allSupportedLocales)

  override val language: String
    get() = currentLanguage.language

  /**
   * A new object is built on each access, with the country code passed for both of the last two
   * arguments.
   */
  val region: RegionInfo
    get() = RegionItemImpl(
      currentLanguage.displayLanguage,
      currentLanguage.country,
      currentLanguage.country,
    )

  override val regionCode: String
    get() = region.regionCode

  fun getUserTalleVikLanguage() = HawkStorage.getOrDefault(USER_CONFIG_LANGUAGE, String.empty)

  /**
   * Returns the part before the first dash: "en-GB" gives "en", and a value with no dash is
   * returned whole.
   */
  fun getUserLanguage() = HawkStorage.getOrDefault(USER_LOCALE, String.empty).substringBefore("-")

  fun getUserLocale() = HawkStorage.getOrDefault(USER_LOCALE, String.empty)

  /**
   * Returns the part after the first dash: "en-GB" gives "GB", but a value without a dash such as
   * "en" is returned whole.
   */
  fun getUserRegion() = HawkStorage.getOrDefault(
    USER_LOCALE,
    String.empty,
  ).substringAfter("-")

  fun getUserUILanguageLocale() = HawkStorage.getOrDefault(USER_UI_LANGUAGE_LOCALE, String.empty)

  fun setLocale(locale: Locale) {
    currentLanguage = locale
  }
  fun setUserTalleVikLanguage(value: String) = HawkStorage.put(USER_CONFIG_LANGUAGE, value)

  /**
   * Writes both keys; updatePreferredLanguage and updateUserUILanguage each change only one of
   * them.
   */
  fun setUserLocale(preferredLanguage: String, uiLanguage: String) {
    HawkStorage.put(USER_LOCALE, preferredLanguage)
    HawkStorage.put(USER_UI_LANGUAGE_LOCALE, uiLanguage)
  }

  fun updatePreferredLanguage(preferredLanguage: String) {
    HawkStorage.put(USER_LOCALE, preferredLanguage)
  }

  fun updateUserUILanguage(value: String) = HawkStorage.put(USER_UI_LANGUAGE_LOCALE, value)

  companion object {
    private const val USER_CONFIG_LANGUAGE = "USER_CONFIG_LANGUAGE"
    private const val USER_LOCALE = "USER_LOCALE"
    private const val USER_UI_LANGUAGE_LOCALE = "USER_UI_LANGUAGE_LOCALE"
  }
}
