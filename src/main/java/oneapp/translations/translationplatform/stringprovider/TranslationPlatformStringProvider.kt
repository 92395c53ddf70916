/*
 * Resolves Android string resource ids and string keys to text for AbstractTranslationResolver. An
 * id is first turned into its resource entry name, and that name serves as the key into
 * ResourceProvider's translations. When no non-empty translation exists, lookups fall back to the
 * app's own Android string and then to the key itself. Id 0, empty text and failed resource calls
 * all count as missing, and the failures are logged. Per-locale lookups read the key from
 * CountryTranslationsProvider's map for that locale instead.
 */
package oneapp.translations.translationplatform.stringprovider

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.util.Locale
import app.units.LanguageCountry
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.logThrowable
import text.StringKey
import app.translations2.AbstractTranslationResolver
import app.localisation.CountryTranslationsProvider
import translationsprovider.ResourceProvider

class TranslationPlatformStringProvider(
    private val resources: ResourceProvider,
    private val resourcesAndroid: Resources,
    private val countryTranslationsProvider: CountryTranslationsProvider,
    private val packageName: String,
) : AbstractTranslationResolver() {

    /** Cached resource entry names keyed by resource id. */
    private val stringCache: MutableMap<Int, String?> = HashMap()

    /**
     * Maps both null and empty text to null, so the callers' elvis chains move on to their next
     * fallback.
     */
    private fun CharSequence?.toNonEmptyString(): String? {
        if (isNullOrEmpty()) return null
        return toString()
    }

    private fun lookupStringByKey(key: String?): String? {
        // An empty key skips the provider call entirely.
        if (key.isNullOrEmpty()) return null
        return resources.getTranslation(key).toNonEmptyString()
    }

    private fun getStringResource(resId: Int): String? {
        // Resource id 0 never names a resource, so it is rejected before Resources is asked.
        if (resId == 0) return null
        return try {
            resourcesAndroid.getString(resId).toNonEmptyString()
        } catch (throwable: Throwable) {
            // Any failure, such as an unknown id, is logged and turned into null, so callers fall
            // back instead of throwing.
            logThrowable(TranslationPlatformStringProvider::class.java, throwable)
            null
        }
    }

    override fun getString(resId: Int): String? {
        if (resId == 0) return null
        return try {
            // Returns the resource's entry name, not its text; that name is what the translations
            // are keyed by.
            resourcesAndroid.getResourceEntryName(resId)
        } catch (throwable: Throwable) {
            logThrowable(TranslationPlatformStringProvider::class.java, throwable)
            null
        }
    }

    override fun getStringValue(stringId: Int): String {
        val key = lookupResourceString(stringId)
        // The order is translation, then entry name, then "". For example, an id named "title"
        // with no translation returns "title".
        return lookupStringByKey(key) ?: key ?: String.empty()
    }

    /**
     * Ids are resolved one after another; a repeated id ends up as a single map entry.
     */
    override suspend fun getStringsForLocale(
        strings: List<Int>,
        locale: LanguageCountry,
    ): Map<Int, String?> =
        strings.associateWith { stringId ->
            provideStringForLocale(stringId, locale)
        }

    override fun getLabel(resId: Int): String = getStringNullable(resId) ?: String.empty()

    override fun getStringNullable(resId: Int?): String? {
        val key = lookupResourceString(resId)
        val translationKey = lookupStringByKey(key)
        // A null or 0 id yields null, because every step in the chain is then null.
        return translationKey ?: resId?.let(this::getStringResource) ?: key
    }

    override fun getStringOrKey(key: String?): String {
        // A key the translations do not hold falls back to the app's string of that name (as the
        // Lokalise provider's findString does), then to the key itself.
        @SuppressLint("DiscouragedApi")
        val named = key?.let { resourcesAndroid.getIdentifier(it, "string", packageName) } ?: 0
        // getIdentifier returns 0 for an unknown name, and getStringResource turns that 0 into
        // null.
        return lookupStringByKey(key) ?: getStringResource(named) ?: key ?: String.empty()
    }

    override fun formatStringKey(key: StringKey, vararg formatArgs: Any?): String {
        return getFormatted(key.value, *formatArgs)
    }

    override fun lookupResourceString(resId: Int?): String? {
        if (resId == null || resId == 0) return null
        // getOrPut treats a stored null as absent, so an id whose name lookup fails is looked up
        // again on every call.
        return stringCache.getOrPut(resId) { getString(resId) }
    }

    /**
     * Uses the first locale of the current configuration, or Locale.UK when that list gives none.
     */
    override fun getLocale(): Locale =
        ConfigurationCompat.getLocales(resourcesAndroid.configuration).get(0) ?: Locale.UK

    override fun findTranslationByKey(key: String): String? {
        return lookupStringByKey(key)
    }

    /**
     * Unlike getStringOrKey, this never falls back to the key text itself.
     */
    override fun resolveTranslation(
        key: String,
        resId: Int,
    ): String? = lookupStringByKey(key) ?: getStringResource(resId)

    /**
     * Looks up the translation for the resource entry name of [resId]
     * among the country translations of the given [locale].
     */
    suspend fun provideStringForLocale(resId: Int, locale: LanguageCountry): String? {
        val key = lookupResourceString(resId)
        val translations = countryTranslationsProvider.getTranslations(locale.toLocale())
        // Only the locale's map is consulted, with no fallback to resource text or to the key.
        return translations[key]?.toString()
    }
}
