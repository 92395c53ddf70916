/*
 * Resolves a key or resource id to a locale-aware formatted string, with subclasses supplying the
 * lookups and the Locale. Text is formatted only when its count of formatPlaceholder matches the
 * number of arguments, and otherwise a fallback is returned. With no arguments, the text is
 * returned after collapseDoublePercent only.
 */
package app.translations2

import app.strings.StringResolver
import java.util.Locale
import oneapp.utilsnative.extensions.collapseDoublePercent
import oneapp.utilsnative.extensions.countOccurrences
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.formatPlaceholder
import oneapp.utilsnative.extensions.logThrowable

abstract class AbstractTranslationResolver : StringResolver {

    protected abstract fun findTranslationByKey(key: String): String?
    protected abstract fun lookupResourceString(resId: Int?): String?
    protected abstract fun resolveTranslation(key: String, resId: Int): String?
    protected abstract fun getLocale(): Locale

    override fun getFormatted(key: String?, vararg formatArgs: Any?): String {
        if (key.isNullOrEmpty()) return String.empty

        // An unknown key is used as its own text, so both a missing translation and an
        // argument-count mismatch end up returning the key itself.
        val raw = findTranslationByKey(key) ?: key
        return if (raw.isNotEmpty()) {
            if (formatArgs.isEmpty()) {
                raw.collapseDoublePercent()
            } else if (raw.countOccurrences(String.formatPlaceholder) == formatArgs.size) {
                if (formatArgs.isNotEmpty()) raw.collapseDoublePercent().format(getLocale(), *formatArgs)
                else raw.collapseDoublePercent()
            } else key
        } else key
    }

    override fun getFormattedString(resId: Int, vararg formatArgs: Any?): String {
        val raw = lookupResourceString(resId)
        if (raw.isNullOrEmpty()) return String.empty

        // Without a translation the resource string is returned unformatted
        val value = resolveTranslation(raw, resId) ?: return raw

        // A count mismatch or any throwable from formatting gives back the untranslated resource
        // string instead of a partly formatted one.
        return try {
            if (value.isNotEmpty()) {
                if (formatArgs.isEmpty()) {
                    value.collapseDoublePercent()
                } else if (value.countOccurrences(String.formatPlaceholder) == formatArgs.size) {
                    if (formatArgs.isNotEmpty()) value.collapseDoublePercent().format(getLocale(), *formatArgs)
                    else value.collapseDoublePercent()
                } else raw
            } else raw
        } catch (t: Throwable) {
            javaClass.logThrowable(t)
            raw
        }
    }
}
