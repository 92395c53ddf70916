/*
 * Keeps each locale's translation JSON in app-private storage, seeded from bundled assets and
 * updated through the TranslationReader. clearCache reads the supported locale list and copies
 * each locale's shipped strings.json, writing "{}" instead when the copy fails. openLocale creates
 * an empty "{}" file on first access, so writeContent and getLastModified can read a locale that
 * was never seeded. Every file name comes from localeFileName.
 */
package app.translations3

import android.content.Context
import app.translations4.TranslationReader
import app.translations4.TranslationsStorage
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.Locale
import java.util.Scanner
import oneapp.utilsnative.extensions.empty

class TranslationStore(
    private val context: Context,
    private val parser: TranslationReader
) : TranslationsStorage {
    private val assets = context.assets

    companion object {
        private const val SUPPORTED_FILE = "supported_translations.txt"
    }

    private fun readFirstToken(inputStream: InputStream): String {
        // Scanner splits on whitespace, so only text up to the first whitespace is returned.
        val scanner = Scanner(inputStream, "UTF-8")
        return if (scanner.hasNext()) scanner.next() else String.empty()
    }

    private fun writeEmptyJson(filename: String) {
        context.openFileOutput(filename, Context.MODE_PRIVATE).use { out ->
            out.write("{}".toByteArray(Charsets.UTF_8))
        }
    }

    private fun copyToFile(filename: String, content: InputStream) {
        context.openFileOutput(filename, Context.MODE_PRIVATE).use { out ->
            out.write(content.readBytes())
        }
    }

    private fun localeFileName(country: String): String {
        // For example, "en/gb" becomes "EN_GB_strings.json"; Locale.ROOT keeps the uppercasing the
        // same whatever the device locale is.
        return "${country.uppercase(Locale.ROOT).replace("/", "_")}_strings.json"
    }

    private fun readSupportedLocales(): List<String> {
        return assets.open(SUPPORTED_FILE).use { supported ->
            readFirstToken(supported).split(",")
        }
    }

    override fun writeContent(locale: String, content: String) {
        val curFile = openLocale(locale)
        // When the reader returns null nothing is written; otherwise the returned text replaces
        // the locale's file.
        val migrated = parser.migrateContent(curFile, content)
        if (migrated != null) {
            val filename = localeFileName(locale)
            context.openFileOutput(filename, Context.MODE_PRIVATE).use { out ->
                out.write(migrated.toByteArray(Charsets.UTF_8))
            }
        }
    }

    override fun clearCache() {
        val supportedLanguages = readSupportedLocales()
        supportedLanguages.forEach { country ->
            val filename = localeFileName(country)

            try {
                // Any exception while opening or copying, not only a missing asset, leads to an
                // empty JSON file for that locale.
                assets.open("translations/$country/strings.json").use { content ->
                    copyToFile(filename, content)
                }
            } catch (e: Exception) {
                // translation not shipped with the app: fall back to an empty JSON file
                writeEmptyJson(filename)
            }
        }
    }

    override fun openLocale(locale: String): FileInputStream {
        return try {
            context.openFileInput(localeFileName(locale))
        } catch (e: FileNotFoundException) {
            writeEmptyJson(localeFileName(locale))
            context.openFileInput(localeFileName(locale))
        }
    }

    override fun getLastModified(parsedLocale: String): Long {
        return parser.readTimestamp(openLocale(parsedLocale), parsedLocale)
    }
}
