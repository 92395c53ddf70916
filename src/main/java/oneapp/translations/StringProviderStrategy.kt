/*
 * Resolves strings by asking one or two translation providers in turn and taking the first
 * acceptable answer. The providers are chosen on each call from the configured source type. Each
 * public lookup delegates to one of two shared loops, one plain and one suspending. It passes the
 * call to make on each provider, a value that counts as an untranslated echo, and an acceptance
 * test. A value is taken when it differs from the echo and passes the test, and the last
 * provider's value is returned whatever it is.
 */
package oneapp.translations

import text.StringKey
import app.strings.StringResolver
import app.units.LanguageCountry
import app.translations2.AbstractTranslationResolver
import app.translations2.TranslationSource
import oneapp.domain.data.translations.TranslationsSourceType
import oneapp.translations.lokalise.LokaliseStringProvider
import oneapp.translations.translationplatform.stringprovider.TranslationPlatformStringProvider
import oneapp.utilsnative.extensions.empty

class StringProviderStrategy(
    tpStringProvider: TranslationPlatformStringProvider,
    lokaliseStringProvider: LokaliseStringProvider,
    sourceTypeProvider: TranslationSource
) : StringResolver {

    private val translationPlatformProvider = tpStringProvider
    private val lokaliseProvider = lokaliseStringProvider
    private val sourceTypeProvider = sourceTypeProvider

    /**
     * Order matters: with All, lokaliseProvider is tried first and translationPlatformProvider
     * second. The source type is read on each lookup, so a change takes effect on the next call.
     */
    private fun getSources(): List<AbstractTranslationResolver> = when (sourceTypeProvider.getSourceType()) {
        TranslationsSourceType.All -> listOf(lokaliseProvider, translationPlatformProvider)
        TranslationsSourceType.TranslationPlatform -> listOf(translationPlatformProvider)
        TranslationsSourceType.Lokalise -> listOf(lokaliseProvider)
    }

    /**
     * Example with All: getStringOrKey("k") gets "k" from lokaliseProvider, which equals the key
     * and is skipped. translationPlatformProvider then returns "Hi", which is returned. Had it
     * returned "k" as well, "k" would still come back, because it is the last source.
     */
    private fun <T> iterateThroughSources(
        defaultValue: T,
        callbackFun: (AbstractTranslationResolver) -> T?,
        keyRetrieve: (AbstractTranslationResolver) -> String?,
        condition: (T?) -> Boolean
    ): T? {
        val sources = getSources()
        sources.forEachIndexed { i, it ->
            val value = callbackFun(it)

            // forEachIndexed is inline, so this return leaves the whole function. The index check
            // lets the final source's value through even when it is null, empty or the echo.
            if ((value != keyRetrieve(it) && condition(value)) || i == sources.size - 1) {
                return value
            }
        }
        // Reached only with an empty source list, which no branch of getSources produces.
        return defaultValue
    }

    /**
     * Same loop with a suspending callback. The sources are awaited one after another, so the next
     * one is asked only after the previous result is rejected.
     */
    private suspend fun <T> iterateThroughSourcesAsync(
        defaultValue: T,
        callbackFun: suspend (AbstractTranslationResolver) -> T?,
        keyRetrieve: (AbstractTranslationResolver) -> String?,
        condition: (T?) -> Boolean
    ): T? {
        val sources = getSources()
        sources.forEachIndexed { i, it ->
            val value = callbackFun(it)

            if ((value != keyRetrieve(it) && condition(value)) || i == sources.size - 1) {
                return value
            }
        }
        return defaultValue
    }

    override suspend fun getStringsForLocale(
        strings: List<Int>,
        locale: LanguageCountry
    ): Map<Int, String?> {

        val defaultValue = emptyMap<Int, String?>()

        // keyRetrieve gives null, so the echo check rejects only a null map. The first non-empty
        // map wins, and a null from the last source becomes the empty default.
        return iterateThroughSourcesAsync(
            defaultValue = defaultValue,
            callbackFun = { it.getStringsForLocale(strings, locale) },
            keyRetrieve = { null },
            condition = { map -> map?.isNotEmpty() == true }
        ) ?: defaultValue
    }

    override fun getLabel(resId: Int): String {
        if (resId == 0) return String.empty()

        val defaultValue = String.empty()
        // A label equal to the source's plain getString text counts as untranslated and falls
        // through to the next source.
        return iterateThroughSources(
            defaultValue = defaultValue,
            callbackFun = { it.getLabel(resId) },
            keyRetrieve = { it.getString(resId) },
            condition = { value -> !value.isNullOrEmpty() }
        ) ?: defaultValue
    }

    override fun getStringOrKey(key: String?): String {
        val defaultValue = String.empty()
        // The key itself counts as the echo, both through keyRetrieve and in the condition, so a
        // source that merely returns the key is passed over unless it is last.
        return iterateThroughSources(
            defaultValue = defaultValue,
            callbackFun = { it.getStringOrKey(key) },
            keyRetrieve = { key },
            condition = { value -> !value.isNullOrEmpty() && value != key }
        ) ?: defaultValue
    }

    override fun getFormatted(key: String?, vararg formatArgs: Any?): String {
        val defaultValue = String.empty()
        return iterateThroughSources(
            defaultValue = defaultValue,
            callbackFun = { it.getFormatted(key, *formatArgs) },
            keyRetrieve = { key },
            condition = { value -> !value.isNullOrEmpty() && value != key }
        ) ?: defaultValue
    }

    override fun getStringValue(stringId: Int): String {
        val defaultValue = String.empty()
        // As in getLabel, a value matching the source's own getString text falls through to the
        // next source.
        return iterateThroughSources(
            defaultValue = defaultValue,
            callbackFun = { it.getStringValue(stringId) },
            keyRetrieve = { it.getString(stringId) },
            condition = { value -> !value.isNullOrEmpty() }
        ) ?: defaultValue
    }

    override fun getStringNullable(resId: Int?): String? {
        // With a null resId, keyRetrieve yields null, so any non-empty value is accepted. There is
        // no elvis fallback here, so a null from the last source is returned as null.
        return iterateThroughSources(
            defaultValue = null,
            callbackFun = { it.getStringNullable(resId) },
            keyRetrieve = { resId?.let { id -> it.getString(id) } },
            condition = { !it.isNullOrEmpty() }
        )
    }

    override fun getString(resId: Int): String? {
        // Id 0 returns null at once; otherwise the first non-null string wins, even an empty one.
        if (resId == 0) return null
        val defaultValue = null
        return iterateThroughSources(
            defaultValue = defaultValue,
            callbackFun = { it.getString(resId) },
            keyRetrieve = { null },
            condition = { value -> value != null }
        ) ?: defaultValue
    }

    override fun formatStringKey(key: StringKey, vararg formatArgs: Any?): String {
        val defaultValue = String.empty()
        return iterateThroughSources(
            defaultValue = defaultValue,
            callbackFun = { it.formatStringKey(key, *formatArgs) },
            keyRetrieve = { key.value },
            condition = { value -> !value.isNullOrEmpty() && value != key.value }
        ) ?: defaultValue
    }

    override fun getFormattedString(resId: Int, vararg formatArgs: Any?): String {
        // A zero id short-circuits to an empty string. Otherwise the source's unformatted
        // getString text serves as the echo, as in getLabel.
        if (resId == 0) return String.empty()

        val defaultValue = String.empty()
        return iterateThroughSources(
            defaultValue = defaultValue,
            callbackFun = { it.getFormattedString(resId, *formatArgs) },
            keyRetrieve = { it.getString(resId) },
            condition = { value -> !value.isNullOrEmpty() }
        ) ?: defaultValue
    }
}
