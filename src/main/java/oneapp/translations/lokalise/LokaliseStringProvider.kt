/*
 * Resolves app strings through Lokalise-backed resources, falling back to Android string
 * resources. Integer ids are first turned into their resource entry names, which then act as keys
 * for findString. Each lookup that can throw logs the throwable and returns null instead of
 * propagating it. Per-locale lookups try Lokalise first and otherwise use a cached Resources built
 * for that locale.
 */
package oneapp.translations.lokalise

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import text.StringKey
import app.translations2.AbstractTranslationResolver
import app.units.LanguageCountry
import com.lokalise.sdk.LokaliseResources
import java.util.Locale
import java.util.WeakHashMap
import lokaliseconfig.LokaliseConfig
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isNullOrZero
import oneapp.utilsnative.extensions.logThrowable

class LokaliseStringProvider(
    private val context: Context,
    private val lokaliseTranslationResources: LokaliseConfig,
) : AbstractTranslationResolver() {
    private val lokaliseResources = LokaliseResources(context.applicationContext)
    /**
     * Caches locale-specific Resources with weak keys, so an entry can be dropped once its Locale
     * is unreferenced and is rebuilt on the next request.
     */
    private val resourcesByLocale = WeakHashMap<Locale, Resources>()

    private fun createLocalizedResources(locale: Locale): Resources {
        val configuration = Configuration(context.applicationContext.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration).resources
    }

    private fun getLokaliseResources(): LokaliseResources = lokaliseResources

    @SuppressLint("DiscouragedApi")
    private fun getStringResourceId(key: String): Int {
        return lokaliseResources.getIdentifier(key, "string", context.packageName)
    }

    /**
     * Null and zero ids yield null without touching Lokalise. An id that fails to load is logged
     * and also yields null.
     */
    private fun loadStringResource(resId: Int?): String? =
        resId?.takeUnless { it.isNullOrZero() }?.let {
            try {
                lokaliseResources.getString(it)
            } catch (e: Throwable) {
                logThrowable(LokaliseStringProvider::class.java, e)
                null
            }
        }

    override fun getString(resId: Int): String? {
        if (resId == 0) {
            return null
        }

        return try {
            // Returns the resource entry name, not the translated text; callers use that name as a
            // lookup key.
            lokaliseResources.getResourceEntryName(resId)
        } catch (e: Throwable) {
            logThrowable(LokaliseStringProvider::class.java, e)
            null
        }
    }

    override fun getStringValue(stringId: Int): String {
        // For example, an id whose entry name is greeting returns the translation found for
        // greeting, or the literal greeting when none exists.
        return getStringOrKey(lookupResourceString(stringId))
    }

    override suspend fun getStringsForLocale(strings: List<Int>, locale: LanguageCountry): Map<Int, String?> {
        return strings.associateWith { resId ->
            fetchStringForLocale(resId, locale)
        }
    }

    override fun getLabel(stringRef: Int): String = getStringNullable(stringRef) ?: String.empty

    override fun getStringNullable(stringRef: Int?): String? {
        val defValue = lookupResourceString(stringRef)
        // The order is text loaded by id, then a translation found by the entry name, then the
        // entry name itself. The result is null only when all three are absent.
        return loadStringResource(stringRef) ?: findString(defValue) ?: defValue
    }

    override fun getStringOrKey(stringRef: String?): String = findString(stringRef) ?: stringRef ?: String.empty

    override fun formatStringKey(stringRef: StringKey, vararg args: Any?): String {
        return getFormatted(stringRef.value, *args)
    }

    override fun lookupResourceString(stringId: Int?): String? {
        return stringId?.takeIf { it != 0 }?.let { getString(it) }
    }

    override fun getLocale(): Locale {
        // Uses the first locale of the Lokalise resources configuration, and UK when that list
        // yields none.
        return ConfigurationCompat.getLocales(getLokaliseResources().configuration)[0] ?: Locale.UK
    }

    override fun findTranslationByKey(key: String): String? {
        return findString(key)
    }

    override fun resolveTranslation(key: String, stringId: Int): String? {
        return loadStringResource(stringId) ?: findString(key)
    }

    // Tries the mapped resource id first, then the Lokalise key, then a string resource of that name.
    fun findString(key: String?): String? {
        if (key.isNullOrEmpty()) {
            return null
        }
        return try {
            val result = lokaliseTranslationResources.findResourceId(key)?.let {
                loadStringResource(it)
            }
            // For an unknown name, getIdentifier returns 0, which loadStringResource turns into
            // null.
            result ?: lokaliseResources.getString(key) ?: loadStringResource(getStringResourceId(key))
        } catch (e: Throwable) {
            logThrowable(LokaliseStringProvider::class.java, e)
            null
        }
    }

    suspend fun fetchStringForLocale(resId: Int, locale: LanguageCountry): String? {
        return try {
            lokaliseResources.getString(resId, locale.toLocale())
                ?: locale.toLocale().let { targetLocale ->
                    resourcesByLocale.getOrPut(targetLocale) { createLocalizedResources(targetLocale) }
                }.getString(resId)
        } catch (e: Throwable) {
            logThrowable(LokaliseStringProvider::class.java, e)
            null
        }
    }
}
