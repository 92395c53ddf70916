/*
 * Contract for parsing translation input into a locale timestamp, a timestamp paired with a
 * key-to-text map, or migrated content; inputs may be null.
 */
package app.translations4

import java.io.InputStream
import java.util.HashMap

interface TranslationReader {
    fun readTimestamp(input: InputStream?, parsedLocale: String): Long
    fun readTranslations(input: InputStream?): Pair<Long, HashMap<String, CharSequence>>
    fun migrateContent(old: InputStream?, localeStorageKey: String): String?
}
