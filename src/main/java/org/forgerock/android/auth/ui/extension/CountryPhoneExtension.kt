/*
 * Builds dial-code lists for country pickers from localized strings. Each country name from
 * CountryNames becomes a resource key, which a StringResolver looks up; the result is parsed into
 * CountryPhoneData and sorted with a locale-aware collator. getPrefix instead picks one country
 * from the device locale and returns only its dial code.
 */
package org.forgerock.android.auth.ui.extension

import android.content.Context
import android.content.res.Resources

import androidx.core.os.ConfigurationCompat

import app.tallevik.CountryNames
import app.resources3.StringResourceIds
import app.strings.StringResolver

import java.text.Collator

import oneapp.utils.extensions.getStringByKey

import org.forgerock.android.auth.ui.FRNative

fun CountryNames.getCountryPhoneData(stringProvider: StringResolver?, sorted: Boolean = true): List<CountryPhoneData> {
    val data = getCountriesSortedByName()
        .entries
        .map {
            stringProvider?.run {
                // With a null stringProvider every entry becomes null, so filterNotNull leaves an
                // empty list.
                getStringOrKey(getFormattedString(StringResourceIds.CountryPhoneList, it.value.asKeyPart()))
            }
        }
        .filterNotNull()
        .map {
            CountryPhoneData(it)
        }
    return data.sort(sorted)
}

fun CountryNames.getPhonePrefixWithCountryName(
    stringProvider: StringResolver?,
    inverted: Boolean = false,
    sorted: Boolean = true
): List<String> {
    return getCountryPhoneData(stringProvider, sorted).map {
        it.getDisplay(inverted)
    }
}

fun CountryNames.getPrefix(context: Context?): String {
    // Uses the first system locale and falls back to FRNative.nativeLocale when there is none.
    val sysLocale = ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)
    val locale = sysLocale ?: FRNative.nativeLocale
    val countries = getCountriesSortedByName()
    // Looks up the locale's region lowercased, so "GB" becomes "gb". The default, the first entry
    // of the sorted map, is computed even when the key is found, and first() throws if the map is
    // empty.
    return countries
        .getOrDefault(
            locale.country.lowercase(),
            getCountriesSortedByName().entries.first().value
        )
        .let {
            // A null context yields null, and that null is what extractDialCode receives.
            context?.getStringByKey(context.getString(StringResourceIds.CountryPhoneList, it.asKeyPart()))
        }
        .let { extractDialCode(it) }
}

/**
 * A country's name as its strings' keys hold it: "Bosnia-Herzegovina" is keyed
 * CountryPhoneList_Bosnia_Herzegovina, "Czech Republic" CountryPhoneList_Czech_Republic.
 */
private fun String.asKeyPart(): String = replace(Regex("[^A-Za-z0-9]"), "_")

fun List<CountryPhoneData>.sort(inverted: Boolean = false): List<CountryPhoneData> {
    val sysLocale = Resources.getSystem()
        ?.configuration
        ?.let { config -> ConfigurationCompat.getLocales(config).get(0) }
    val locale = sysLocale ?: FRNative.nativeLocale
    // PRIMARY strength compares base letters only, so case and accents don't change the order and
    // "Åland" and "aland" compare as equal.
    val collator = Collator.getInstance(locale).apply {
        strength = Collator.PRIMARY
    }
    return sortedWith { o1, o2 ->
        collator.compare(
            o1.getDisplay(inverted),
            o2.getDisplay(inverted)
        )
    }
}
