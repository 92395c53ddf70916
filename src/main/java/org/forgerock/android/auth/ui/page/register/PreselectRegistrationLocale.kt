package org.forgerock.android.auth.ui.page.register

import app.locale2.LocaleProvider
import java.util.Locale

internal object PreselectRegistrationLocale {

    private fun fixDeviceLocaleIfNeeded(deviceLocale: Locale): Locale {
        // bs-BA is replaced with hr-BA
        return if (deviceLocale.toLanguageTag() == "bs-BA") {
            Locale.forLanguageTag("hr-BA")
        } else {
            deviceLocale
        }
    }

    /**
     * preselect fallback locale if it is available
     * otherwise use device default
     */
    fun preselectRegistrationLocale(localesProvider: LocaleProvider): Locale {
        val locale = localesProvider.getFallbackLocale() ?: Locale.getDefault()
        return fixDeviceLocaleIfNeeded(locale)
    }
}
