package app.locale3

/**
 * The language and region the user chose, as the language preferences store them.
 */
interface LocalizationProvider {
    val language: String
    val regionCode: String
}
