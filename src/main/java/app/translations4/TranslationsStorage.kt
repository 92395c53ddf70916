/*
 * Per-locale storage contract: openLocale may return null, content is written by locale, and
 * clearCache may throw IOException.
 */
package app.translations4

import java.io.FileInputStream
import java.io.IOException

interface TranslationsStorage {
    fun openLocale(locale: String): FileInputStream?
    fun writeContent(locale: String, content: String)
    @Throws(IOException::class)
    fun clearCache()
    fun getLastModified(parsedLocale: String): Long
}
