/*
 * Supplies locale settings: the app locale is fixed at EN/GB, and the supported list is read from
 * the device's system locale configuration.
 */
package oneapp.framework

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import app.locale.LanguageCountry
import app.locale.toLanguageCountry
import app.locale2.LocaleSettings

class LocaleProvider: LocaleSettings {
  override fun getAppLocale(): LanguageCountry {
    return LanguageCountry("EN", "GB")
  }

  /**
   * Walks the system locale list by index, keeping the system's order, and drops null entries.
   */
  override fun getSupportedLocales(): List<LanguageCountry> =
    ConfigurationCompat.getLocales(Resources.getSystem().configuration)
      .run {
        (0 until size()).map { index ->
          get(index)?.toLanguageCountry()
        }
      }.filterNotNull()

}
