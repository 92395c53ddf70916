/*
 * Holds one constant, whose key keeps the v2 suffix in lowercase.
 */
package oneapp.framework.optimizely.models

enum class GDPRVariables(val key: String) {
    GDPR_URLS_V2("gdpr_urls_v2"),
}
