/*
 * Parses translation JSON of the form {"timestamp": n, "localisations": [{"translations":
 * {...}}]}, and uses only the first localisation. readTimestamp and readTranslations read the
 * whole stream into one string through readStream and parse it with org.json. readTranslations
 * then converts the translations with Gson and normalizeTranslations. migrateContent merges a
 * stored document into new content. All three overrides catch any exception and return 0, an empty
 * map or null.
 */
package app.localisation.repository

import app.translations4.TranslationReader
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.newline
import org.json.JSONObject

internal class TranslationJsonParser : TranslationReader {

    /**
     * parsedLocale is not used; a null stream, malformed JSON or an absent "timestamp" all give 0.
     */
    override fun readTimestamp(input: InputStream?, parsedLocale: String): Long {
        return try {
            val json = JSONObject(readStream(input))
            json.optLong("timestamp", 0L)
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * The first element is 0 on every path, so only readTimestamp yields the timestamp; any
     * failure gives an empty map.
     */
    override fun readTranslations(input: InputStream?): Pair<Long, HashMap<String, CharSequence>> {
        return try {
            val json = JSONObject(readStream(input))
            val translations = parseTranslations(json)
            0L to translations
        } catch (e: Exception) {
            0L to HashMap()
        }
    }

    /**
     * Returns null for empty new content, for a parse failure, or when old has localisations but
     * new has none. Returns new when there is no old stream or old has no localisations. Example:
     * old translations {a:1,b:2} and new {b:3,c:4} give {a:1,b:3,c:4} inside the otherwise
     * unchanged new document.
     */
    override fun migrateContent(old: InputStream?, new: String): String? {

        if (new == String.empty) {
            return null
        }
        if (old == null) {
            return new
        }

        return try {
            val oldJson = JSONObject(readStream(old))

            if (hasLocalisations(oldJson)) {
                val oldLocalisations = oldJson.optJSONArray("localisations")
                if (oldLocalisations == null || oldLocalisations.length() < 1) {
                    return new
                }
                // opt gives null for a missing key, and any value that is not a JSONObject takes
                // the else branch, so the new document is reserialized without merging.
                val oldTranslations = (oldLocalisations[0] as JSONObject)
                    .opt("translations")

                val newJson = JSONObject(new)
                if (hasLocalisations(newJson)) {
                    // Old translations are kept, entries present in the new content replace them
                    val newTranslations = newJson
                        .getJSONArray("localisations")[0]
                        .let { it as JSONObject }
                        .getJSONObject("translations")
                        .let { obj ->
                            when (oldTranslations) {
                                is JSONObject -> {
                                    // Copies every old key first, then puts each new key over it,
                                    // so new values win on conflicts.
                                    val updatedTranslations = JSONObject(oldTranslations, namesOf(oldTranslations))
                                    for (name in namesOf(obj)) {
                                        updatedTranslations.put(name, obj.get(name))
                                    }
                                    (newJson.getJSONArray("localisations")[0] as JSONObject).put("translations", updatedTranslations)
                                    newJson
                                }
                                else -> newJson
                            }
                        }

                    newTranslations.toString()
                } else {
                    null
                }
            } else {
                new
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * names() returns null for an object without keys, which gives an empty array here.
     */
    private fun namesOf(json: JSONObject): Array<String> =
        mutableListOf<String>().apply {
            json.names()?.let { jsonNames ->
                for (i in 0 until jsonNames.length()) {
                    add(jsonNames.getString(i))
                }
            }
        }.toTypedArray()

    private fun hasLocalisations(json: JSONObject): Boolean =
        json.has("localisations") && json.getJSONArray("localisations").length() > 0

    private fun parseTranslations(json: JSONObject): HashMap<String, CharSequence> {
        if (!hasLocalisations(json)) {
            return HashMap()
        }

        val gson = Gson()
        // If the first element is not an object or lacks translations, this string is "null". Gson
        // then returns null and the non-null cast throws, which readTranslations turns into an
        // empty map.
        val translationsJson = (json.getJSONArray("localisations")[0] as? JSONObject)?.opt("translations").toString()
        val translations = gson.fromJson(translationsJson, HashMap::class.java) as HashMap<String, CharSequence>

        return normalizeTranslations(translations)
    }

    @Throws(IOException::class)
    private fun readStream(input: InputStream?): String {
        // readLine drops line terminators, so lines are joined with no separator.
        val reader = BufferedReader(InputStreamReader(input, "UTF-8"))
        val text = StringBuilder()
        while (true) {
            val line = reader.readLine() ?: break
            text.append(line)
        }
        return text.toString()
    }

    private fun normalizeTranslations(translations: HashMap<String, CharSequence>): HashMap<String, CharSequence> {
        val normalized = HashMap<String, CharSequence>()
        with(translations) {
            for ((key, value) in entries) {
                // Keys are trimmed and each literal backslash-n pair becomes String.newline. When
                // two keys are equal after trimming, the one HashMap iterates last wins.
                normalized[key.trim()] = value.toString().replace("\\n", String.newline)
            }
        }
        return normalized
    }
}
