/*
 * Answers locale questions for the app by matching stored user preferences against locales built
 * from the configured countries and languages. That list is loaded from the LocaleProvider once,
 * lazily, and most lookups filter it by country, language or tag, falling back to the provider's
 * default locale when nothing matches. The stored language and region together form the fallback
 * locale, whose language is used for display names. resetLocale picks a supported locale from the
 * system settings, stores it and applies it.
 */
package com.melneren.oneapp.util

import android.content.Context
import android.text.TextUtils
import app.tallevik.TalleVikRepository
import app.locale2.LocaleProvider
import app.region.RegionInfo
import app.units.LanguageCountry
import app.units.toLocaleCode
import com.melneren.oneapp.app.IKotlinToyotaApplication
import com.melneren.oneapp.domainoneapp.language.LanguageItemImpl
import com.melneren.oneapp.domainoneapp.language.RegionItemImpl
import app.locale3.LocaleProvider as LocaleManager
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utilsnative.extensions.capitalize
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orEmpty
import bu.SupportedLocaleResolver
import java.util.Locale

/**
 * Manages the users locale including: country, language and region
 */
class LocaleManagerImpl(
    private val sharePreferenceManager: PreferenceHolder,
    private val context: Context,
    private val localesProvider: LocaleProvider,
    private val talleVikUtils: TalleVikRepository
) : LocaleManager {

    /**
     * The JvmName gives the generated getter a different name, so it does not clash on the JVM
     * with the private getLocales() function.
     */
    @get:JvmName("localesLazy")
    private val locales: List<Locale> by lazy {
        // Runs only on first access; the list is then kept for the lifetime of this object.
        localesProvider.getAvailableLocales()
    }

    private fun getLocales(): List<Locale> = locales

    private fun findLocaleByLanguage(languageCode: String): Locale {
        // Returns the first locale with that language, ignoring case, so when several countries
        // share a language the list order decides; no match gives currentLocale.
        return getLocales().find { it.language equalsIgnoreCase languageCode } ?: currentLocale
    }

    private fun findLocaleInCountry(countryCode: String, languageCode: String): Locale {
        val countryLocales = getLocales().filter { it.country equalsIgnoreCase countryCode }
        // Country first, then language within it: with en-GB and cy-GB, ("gb", "fr") gives en-GB,
        // the country's first locale; an unknown country gives currentLocale.
        return if (countryLocales.isEmpty()) currentLocale
        else countryLocales.find { it.language equalsIgnoreCase languageCode } ?: countryLocales.first()
    }

    private fun findLocaleInCountryOrNull(countryCode: String, languageCode: String): Locale? {
        val countryLocales = getLocales().filter { it.country equalsIgnoreCase countryCode }
        // The same search, but an unknown country gives null.
        return countryLocales.find { it.language equalsIgnoreCase languageCode } ?: countryLocales.firstOrNull()
    }

    private fun buildRegionItems(): ArrayList<RegionInfo> {
        val regions = ArrayList<RegionInfo>()
        // Rebuilt on every call: one region item per configured country, with each of its
        // languages mapped to a display name.
        talleVikUtils.all.forEach { country ->
            regions.add(RegionItemImpl(getCountryName(country.countryCode.name), country.countryCode.name,
                                       country.countryCode.name).apply {
                            languages = country.languages.mapTo(arrayListOf()) {
                            LanguageItemImpl(getLanguageTag(it.name), it.name)
                        }
            })
           }
        return regions
    }

    private fun applyLocale(locale: Locale) {
        // Sets the locale on the context's resource configuration, then has the application update
        // its locale; applicationContext must be an IKotlinToyotaApplication or the cast throws.
        context.resources.configuration.apply {
            this.setLocale(locale)
        }.let(context::createConfigurationContext)
        (context.applicationContext as IKotlinToyotaApplication).updateLocale()
    }

    /**
     * Without vehicle info, or with a region that matches no locale, this ends at currentLocale.
     */
    override val systemLocale: Locale
        get() = sharePreferenceManager.getVehicleInfo()?.let { info -> getLocaleForCountry(info.region.orEmpty()) }
            ?: currentLocale

    override fun getLanguageDisplayName(language: String?): String {
        // Reduces the input to a bare language and returns the tag of that language's first
        // locale, e.g. "en-gb" → "en" → "en-GB".
        return findLocaleByLanguage(formatLocale(language)).toLocaleTag()
    }

    override val displayCountry: String
        get() = sharePreferenceManager.getLanguagePreferenceModel().getUserRegion()

    override val currentLocale: Locale
        get() = localesProvider.getDefaultLocale()

    override fun reset() {

        applyLocale(sharePreferenceManager.getLanguagePreferenceModel().currentLanguage)
    }

    override val languages: LanguageCountry
        get() = preferredLocale.toLocaleCode()

    override fun isSupportedLanguage(code: String): Boolean {
        val languageCode = parseLocale(code)
        // When the parsed locale's display language equals the fallback locale's, the display
        // country must match too; any other language returns true.
        return if (getFallbackLocale().displayLanguage == languageCode.displayLanguage) getFallbackLocale().displayCountry == languageCode.displayCountry else true
    }

    /**
     * Like preferredLocale, but null when the stored region has no locales.
     */
    override val defaultLocale: Locale?
        get() = findLocaleInCountryOrNull(countries.regionCode, localeTag)

    override val countries: RegionInfo
        get() = sharePreferenceManager.getLanguagePreferenceModel().region

    override fun createLocale(countryCode: String?, languageCode: String?): Locale {
        // Null arguments take the matching part of preferredLocale, so (null, null) resolves to
        // the preferred locale again.
        val preferredLocale = preferredLocale
        return findLocaleInCountry(countryCode ?: preferredLocale.country, languageCode ?: preferredLocale.language)
    }

    override fun isValidCountryCode(code: String): Boolean {
        val countryCode = parseLocale(code)
        // Only display languages are compared; the country in the code plays no part.
        return getFallbackLocale().displayLanguage == countryCode.displayLanguage
    }

    override fun getLanguageFromLocale(formattedLocale: String): String {
        val countryCode = parseLocale(formattedLocale)
        // The parsed locale's language name, written in the fallback locale's language.
        return countryCode.getDisplayLanguage(getFallbackLocale())
    }

    override fun changeLanguage(newLanguage: String): Boolean {
        return newLanguage equalsIgnoreCase localeTag
    }

    override fun getCountryName(regionCode: String, useDefaultLocale: Boolean): String {
        // The country name is written in currentLocale's language when useDefaultLocale is set,
        // otherwise in the fallback locale's, and is then capitalised.
        val locale = if (useDefaultLocale) currentLocale else getFallbackLocale()
        return getLocaleForCountry(regionCode).getDisplayCountry(locale).capitalize()
    }

    override val languageName: String
        get() = sharePreferenceManager.getLanguagePreferenceModel().getUserUILanguageLocale()

    override fun getCountryCode(formattedLocale: String?): String {
        return parseLocale(formattedLocale).country
    }

    override fun getRegionCountries(regionCode: String): RegionInfo? {
        // Builds the full region list on each call and returns the first entry whose code matches,
        // or null.
        return buildRegionItems().firstOrNull { it.regionCode equalsIgnoreCase regionCode }
    }

    override fun getLanguageTag(languageCode: String): String {
        return findLocaleByLanguage(languageCode).getDisplayLanguage(getFallbackLocale()).capitalize()
    }

    override val preferredLocale: Locale
        get() = findLocaleInCountry(countries.regionCode, localeTag)

    override val currentLanguageCode: String
        get() {
            // A missing country in the configuration locale is filled from currentLocale, e.g.
            // "de" with a GB default gives "de-GB".
            val locale: Locale = context.resources.configuration.locales[0]
            val country: String = if (TextUtils.isEmpty(locale.country)) { currentLocale.country } else { locale.country }
            return locale.language.lowercase(Locale.ROOT) + "-" + country.uppercase(Locale.ROOT)
        }

    override val currentCountryCode: String
        get() = getFallbackLocale().toLocaleTag()

    override val availableLanguages: LanguageCountry
        get() = LanguageCountry(localeTag, countries.regionCode)

    override val displayLanguage: String
        get() = sharePreferenceManager.getLanguagePreferenceModel().getUserLanguage()

    override fun resetLocale() {
        // The chosen locale is saved in the language preferences before it is applied to the
        // context.
        val locale = SupportedLocaleResolver.resolveSystemLocale(getLocales())
        sharePreferenceManager.getLanguagePreferenceModel().setLocale(locale)
        applyLocale(locale)
    }

    override fun getLocaleForCountry(countryCode: String): Locale {
        return getLocales().firstOrNull { it.country equalsIgnoreCase countryCode } ?: currentLocale
    }

    /**
     * The stored language "en" and region "GB" give the tag "en-GB", which is then looked up; an
     * unmatched pair gives currentLocale.
     */
    override fun getFallbackLocale(): Locale =
        parseLocale("$localeTag-" + countries.regionCode)

    override fun parseLocale(formattedLocale: String?): Locale {
        // Matches whole tags, ignoring case; unmatched input gives currentLocale.
        return getLocales().firstOrNull { it.toLocaleTag() equalsIgnoreCase formattedLocale } ?: currentLocale
    }

    override fun formatLocale(formattedLocale: String?): String {
        return parseLocale(formattedLocale).language
    }

    override val localeTag: String
        get() = sharePreferenceManager.getLanguagePreferenceModel().language

    override val primaryLocale: Locale
        get() = preferredLocale

    override fun initialize() {
        // Forces the lazy locale list to load now rather than on the first lookup.
        getLocales()
    }

    override fun refresh() {
        resetLocale()
    }
}
