package translationsprovider

import java.util.HashMap

/**
 * Holds the parsed translations in memory. translations are those of the selected locale, apps
 * the default (base) ones used when a key has no translation of its own.
 */
class ResourceProvider(
    private var translations: HashMap<String, CharSequence>,
    private var apps: HashMap<String, CharSequence>,
) {
    fun init(
        parsedData: HashMap<String, CharSequence>,
        baseParsedData: HashMap<String, CharSequence>
    ) {
        translations = parsedData
        apps = baseParsedData
    }

    fun getTranslation(key: String): CharSequence? = translations[key] ?: apps[key]
}
