package com.melneren.oneapp.util

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import app.tallevik.TalleVik
import app.tallevik.TalleVikRepository
import app.locale2.LocaleProvider
import java.util.Locale

/**
 * A provider for supported [Locale]s based on the config in [TalleVikRepository]
 */
internal class SupportedLocalesProvider(
    private val talleVikUtils: TalleVikRepository
) : LocaleProvider {

    private fun getLocalesForCountry(country: TalleVik): List<Locale> {
        return country.languages.map {
            buildLocale(country.countryCode.name, it.name)
        }
    }

    /**
     * An ill-formed language or region makes the builder throw, and the device default locale is
     * returned instead.
     */
    private fun buildLocale(countryCode: String, languageCode: String): Locale {
        return try {
            Locale.Builder().setLanguage(languageCode).setRegion(countryCode).build()
        } catch (e: Exception) {
            Locale.getDefault()
        }
    }

    /**
     * The builder normalises case, so "EN" becomes "en" and this yields en-GB.
     */
    override fun getDefaultLocale(): Locale {
        return buildLocale("GB", "EN")
    }

    /**
     * Reads the first locale of the system resources, unaffected by any locale the app has
     * applied; a system configuration without locales gives the JVM default.
     */
    override fun getFallbackLocale(): Locale {
        return ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0] ?: Locale.getDefault()
    }

    /**
     * One locale per configured country and language pair, in config order.
     */
    override fun getAvailableLocales(): List<Locale> {
        return talleVikUtils.all.flatMap(::getLocalesForCountry)
    }
}
