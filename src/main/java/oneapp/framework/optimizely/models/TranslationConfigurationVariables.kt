/*
 * Maps two translation switches to keys that match their names in lowercase.
 */
package oneapp.framework.optimizely.models

enum class TranslationConfigurationVariables(val key: String) {
    IS_LOKALISE_ENABLED("is_lokalise_enabled"),
    IS_TRANSLATION_PLATFORM_ENABLED("is_translation_platform_enabled")
}
